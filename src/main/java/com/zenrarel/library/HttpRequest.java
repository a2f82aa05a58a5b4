package com.zenrarel.library;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Plain GET requests to the app's own servers. The values given to setupHeaders are sent as headers
 * with every later request.
 */
public class HttpRequest {

	private static String appId, version, platform, uuid;

	/**
	 * Keeps the values that later requests send as the headers "appid", "version", "platform" and
	 * "uuid".
	 */
	public static void setupHeaders(String appId_, String version_, String platform_, String uuid_) {
		appId = appId_;
		version = version_;
		platform = platform_;
		uuid = uuid_;
	}

	/**
	 * Makes a blocking GET request.
	 * 
	 * @return The body of a successful (2xx) answer, else "" (never null).
	 */
	public static String makeHttpRequest(String url) {
		try {
			HttpGet httpGetRequest = new HttpGet(url);
			if (appId != null) {
				httpGetRequest.setHeader("appid", appId);
				httpGetRequest.setHeader("version", version);
				httpGetRequest.setHeader("platform", platform);
				httpGetRequest.setHeader("uuid", uuid);
			}
			HttpClient httpClient = new DefaultHttpClient();
			HttpResponse response = httpClient.execute(httpGetRequest);
			String body = response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), "UTF-8");
			int status = response.getStatusLine().getStatusCode();
			return (status >= 200 && status < 300) ? body : "";
		} catch (Exception e) {
			return "";
		}
	}
}
