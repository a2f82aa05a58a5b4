/*
 * Stand-in for the Facebook Android SDK's AsyncFacebookRunner: the Graph API is not reached.
 * A request for a graph path answers, on a worker thread, the data file stubs/facebook-NAME.json
 * (NAME: the last part of the path, so "me/friends" reads stubs/facebook-friends.json), or the
 * Graph API's error for a session that is not valid.
 */
package com.facebook.android;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;

public class AsyncFacebookRunner {
	private final Facebook facebook;

	public interface RequestListener {
		void onComplete(String response);

		void onIOException(IOException e);

		void onFileNotFoundException(FileNotFoundException e);

		void onMalformedURLException(MalformedURLException e);

		void onFacebookError(FacebookError e);
	}

	public AsyncFacebookRunner(Facebook facebook) {
		this.facebook = facebook;
	}

	public void request(final String graphPath, final RequestListener listener) {
		new Thread() {
			public void run() {
				if (!facebook.isSessionValid()) {
					listener.onComplete("{\"error\":{\"type\":\"OAuthException\",\"message\":\"An active access token must be used.\"}}");
					return;
				}
				File answer = new File("stubs", "facebook-" + graphPath.substring(graphPath.lastIndexOf('/') + 1) + ".json");
				try (InputStream in = new FileInputStream(answer)) {
					listener.onComplete(new String(in.readAllBytes(), "UTF-8"));
				} catch (FileNotFoundException e) {
					listener.onFileNotFoundException(e);
				} catch (IOException e) {
					listener.onIOException(e);
				}
			}
		}.start();
	}
}
