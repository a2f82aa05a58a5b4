/*
 * Posts an achievement to the user's Facebook wall through the Facebook Android SDK. onCreate
 * restores a saved access token and expiry from private preferences. With a valid session it opens
 * the stream.publish dialog at once; otherwise it runs the authorize dialog, whose
 * LoginDialogListener saves the new credentials and then posts. Every listener outcome shows a
 * toast and finishes the activity, so the activity lasts for one share attempt.
 */
package com.zenrarel.apps.pocketbingo.paid;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.Facebook.DialogListener;
import com.facebook.android.FacebookError;

public class ShareOnFacebook extends Activity{
	private Facebook facebook = null;
	private String messageToPost = null;
	private String imageUrl = null;
	private String WEB_URL_ANDROIDMARKET;
	
	// connection key for storing facebook credentials on device 
	private static final String KEY = "facebook-credentials";
	// tokens to get/set in shared preferences
	private static final String TOKEN = "access_token";
	private static final String EXPIRES = "expires_in";

	// Your Facebook application's app_id.
	private static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	private static final String[] PERMISSIONS = new String[] {"publish_stream"};
	
	/**
	 * Stores the current token and expiry under the keys that restoreCredentials reads, returning
	 * the success flag from commit.
	 */
	public boolean saveCredentials(Facebook facebook) {
		Editor editor = getApplicationContext().getSharedPreferences(
			KEY, Context.MODE_PRIVATE).edit();
		editor.putString(TOKEN, facebook.getAccessToken());
		editor.putLong(EXPIRES, facebook.getAccessExpires());
		return editor.commit();
	}

	public boolean restoreCredentials(Facebook facebook) {
		SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences(
			KEY, Context.MODE_PRIVATE);
		// On a first run neither key exists, so the token is set to null and the expiry to 0
		// before isSessionValid decides.
		facebook.setAccessToken(sharedPreferences.getString(TOKEN, null));
		facebook.setAccessExpires(sharedPreferences.getLong(EXPIRES, 0));
		return facebook.isSessionValid();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        facebook = new Facebook(APP_ID);
        
		restoreCredentials(facebook);
		 this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 WEB_URL_ANDROIDMARKET = "https://market.android.com/details?id=com.zenrarel.apps.pocketbingo.paid";
		 // If the extra is absent, string concatenation puts the text "null" into the message.
		 String unlockedAchievement = getIntent().getStringExtra("unlockedAchievement");
		 messageToPost = "I have been playing Pocket Bingo on Android, and have unlocked the achievement "+unlockedAchievement+"\nYou too can play Pocket Bingo and unlock exciting achievements by downloading it from "+WEB_URL_ANDROIDMARKET;
		 
		 imageUrl = "http://images.example/apps/bingo/icon.png";
		// The result of restoreCredentials is not used; the session is checked again here to
		// choose between logging in and posting.
		if (!facebook.isSessionValid()) {
			loginAndPostToWall();
		}
		else {
			postToWall(messageToPost, imageUrl);
		}
	}
	
	public void loginAndPostToWall() {
		facebook.authorize(this, PERMISSIONS, Facebook.FORCE_DIALOG_AUTH, new LoginDialogListener());
	}
	
	/**
	 * The message argument becomes the post's description, while the "message" field always
	 * carries the fixed download text with the store link.
	 */
	public void postToWall(String message, String imageUrl) {
		Bundle parameters = new Bundle();
		parameters.putString("message","Play Pocket Bingo on Android and compete with friends on Open Feint. Download from "+WEB_URL_ANDROIDMARKET);
		parameters.putString("picture", imageUrl);
		parameters.putString("caption", "");
		parameters.putString("description", message);
		parameters.putString("name","Pocket Bingo");
		
		// Opens the SDK's stream.publish dialog; the outcome arrives in WallPostDialogListener.
		facebook.dialog(ShareOnFacebook.this, "stream.publish", parameters, new WallPostDialogListener());
	}
	
	private void showToast(String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}
	
	class LoginDialogListener implements DialogListener {
        public void onComplete(Bundle values) {
            saveCredentials(facebook);
			// messageToPost is set in onCreate before authorize starts, so a successful login is
			// followed by the post.
			if (messageToPost != null) 
				postToWall(messageToPost, imageUrl);
        }

        public void onFacebookError(FacebookError error) {
        	showToast("Authentication with Facebook failed!");
			ShareOnFacebook.this.finish();
        }
        
        public void onError(DialogError error) {
        	showToast("Authentication with Facebook failed!");
            ShareOnFacebook.this.finish();
        }
        
        public void onCancel() {
        	showToast("Authentication with Facebook cancelled!");
			ShareOnFacebook.this.finish();
        }
    }
	
	class WallPostDialogListener implements DialogListener {
		public void onComplete(Bundle values) {
			// A completed dialog with no post_id is reported as cancelled, just as onCancel is.
			final String postId = values.getString("post_id");
			if (postId != null) {
				showToast("Message posted to your facebook wall!");
			}
			else
				showToast("Wall post cancelled!");
			ShareOnFacebook.this.finish();
		}

		public void onFacebookError(FacebookError e) {
			showToast("Failed to post to wall!");
			e.printStackTrace();
			ShareOnFacebook.this.finish();
		}

		public void onError(DialogError e) {
			showToast("Failed to post to wall!");
			e.printStackTrace();
			ShareOnFacebook.this.finish();				
		}

		public void onCancel() {
			showToast("Wall post cancelled!");
			ShareOnFacebook.this.finish();
		}
	}
}
