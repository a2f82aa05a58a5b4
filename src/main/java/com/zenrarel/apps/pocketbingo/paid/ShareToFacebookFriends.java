/*
 * Lets the player pick a Facebook friend and post a game recommendation on that friend's wall,
 * adding 10 to the stored balance when the post succeeds. onCreate restores a saved token and
 * either runs the login dialog or queries the friends list directly. After a login,
 * LoginDialogListener saves the token and then queries. FriendsRequestListener parses the response
 * into Friend objects, sorts them by name and binds the list on the UI thread. A parse error goes
 * through mErrorHandler, which starts the login again. Tapping a friend checks connectivity and
 * opens the wall-post dialog. WallPostDialogListener updates Global and the preferences and closes
 * the screen.
 */
package com.zenrarel.apps.pocketbingo.paid;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.facebook.android.Util;
import com.flurry.android.FlurryAgent;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareToFacebookFriends extends Activity {

	/**
	 * Name of a private preferences file that holds only the token and its expiry, separate from
	 * "PocketbingoPref".
	 */
	private static final String KEY = "facebook-credentials";
	@SuppressWarnings("unused")
	private static final String TOKEN = "access_token";
	@SuppressWarnings("unused")
	private static final String EXPIRES = "expires_in";
	private Facebook facebookObj = null;

	private static final String APP_ID = "YOUR_FACEBOOK_APP_ID";

	public static final int FACEBOOK_ERROR = 1000;

	private static final String[] PERMISSIONS = new String[] { "publish_stream"};

	private ListView listView;

	/**
	 * Entries are only ever appended, so each successful friends response adds to what is already
	 * held here.
	 */
	private final List<Friend> friends = new ArrayList<Friend>();

	private FriendsArrayAdapter friendsArrayAdapter;

	private AsyncFacebookRunner mAsyncRunner;
	private ProgressDialog mSpinner;

	private String imageURL = "http://img.widgetbox.com/thumbs/0095956e-4ce3-4a30-9be6-86c7ae53ff2a.jpg?13";

	private final String IMAGE_BASE_URL = "http://images.example/apps/pocketbingo/openfient/";

	private String WEB_URL_ANDROIDMARKET;

	private String mUnlockedAchievement = "Early Bird";

	/**
	 * Writes the current token and expiry and returns the result of commit, which is true once the
	 * values are stored.
	 */
	public boolean saveCredentials(Facebook facebook) {
		SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences(KEY,Context.MODE_PRIVATE).edit();
		editor.putString(TOKEN, facebook.getAccessToken());
		editor.putLong(EXPIRES, facebook.getAccessExpires());
		return editor.commit();
	}

	/**
	 * Missing values default to null and 0, so on a first run the session is invalid. The return
	 * value is the SDK's validity check after loading.
	 */
	public boolean restoreCredentials(Facebook facebook) {
		SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences(KEY, Context.MODE_PRIVATE);
		facebook.setAccessToken(sharedPreferences.getString(TOKEN, null));
		facebook.setAccessExpires(sharedPreferences.getLong(EXPIRES, 0));
		return facebook.isSessionValid();
	}
	Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.facebook_main);
		WEB_URL_ANDROIDMARKET="https://market.android.com/details?id=com.zenrarel.apps.pocketbingo.paid";
		imageURL="http://images.example/apps/pocketbingo/openfient/icon.png";
		
		// mContext and activity keep the outer activity for the listeners below, where this refers
		// to the anonymous class.
		mContext = this;
		listView = (ListView) findViewById(R.id.friendsview);

		if (APP_ID == null) {
			Util.showAlert(this, "Warning", "Facebook Applicaton ID must be " + "set...");
		}

		// Instantiate the Facebook object
		facebookObj = new Facebook(APP_ID);

		// Restore the previously retrieved session, if it exists.
		restoreCredentials(facebookObj);

		mAsyncRunner = new AsyncFacebookRunner(facebookObj);

		activity = this;
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView,View view, int position, long arg3) 
            {
            	ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                // Network types 0 and 1 are the mobile and Wi-Fi connections. Either one being
                // connected allows the post. A type the device lacks has no info and counts as not
                // connected.
                if ((connec.getNetworkInfo(0) != null && connec.getNetworkInfo(0).isConnected())
                		|| (connec.getNetworkInfo(1) != null && connec.getNetworkInfo(1).isConnected()))
				{
                	FlurryAgent.onEvent("FB Friend Select", null);
                	
        			 // The adapter holds the sorted friends list, so position maps directly to the
        			 // tapped Friend.
        			 Friend item = ((Friend)adapterView.getAdapter().getItem(position));
        			 postToFriendWall(item);
				}else {
					// Shown when neither network is connected. The Ok button has an empty handler,
					// so it only closes the dialog.
					AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
					LayoutInflater inflater = (LayoutInflater)(mContext).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View layout = inflater.inflate(R.layout.alert_dialog_generic_ok, (ViewGroup)findViewById(R.id.layout_root));
					builder.setTitle("  Pocket Bingo");
					TextView messageText = (TextView)layout.findViewById(R.id.message);
					messageText.setText("No internet connection. Please try again later.");
					builder.setView(layout);
					builder.setIcon(R.drawable.icon);
					builder.setCancelable(false)
					       .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					           public void onClick(DialogInterface dialog, int id) {

					           }
					       });
					AlertDialog alert = builder.create();
					alert.show();
				} 
            }
		});
		// Built before the session check, because queryFriendsList shows it immediately.
		mSpinner = new ProgressDialog(listView.getContext());
		mSpinner.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mSpinner.setMessage("Loading...");
		if (!facebookObj.isSessionValid()) {
			loginAndqueryFriendsList();
		} else {
			queryFriendsList();
		}
		
		// This Handler is created on the main thread, so handleMessage runs there even when the
		// background friends callback posts FACEBOOK_ERROR.
		mErrorHandler=new Handler(){

			public void handleMessage(Message msg) {
				if(msg.what == FACEBOOK_ERROR) 
				{
					performLoginAgain();
				}
			}
			
		};

		settings = (ShareToFacebookFriends.this).getSharedPreferences(
				"PocketbingoPref", 0);
		editor = settings.edit();

	}

	protected void performLoginAgain() {
		loginAndqueryFriendsList();
	}

	/**
	 * The store link is sent both as the message and at the end of the description. friend.id
	 * becomes target_id, so the post lands on that friend's wall. The outcome goes to
	 * WallPostDialogListener.
	 */
	protected void postToFriendWall(Friend friend){
		Bundle parameters = new Bundle();
		parameters.putString("message", WEB_URL_ANDROIDMARKET);
		parameters.putString("picture", imageURL);
		parameters.putString("description", "I have been playing Pocket Bingo on Android, and am recommending the game to you." + " \n Now download Pocket Bingo on your Android phone and start playing with friends. "+WEB_URL_ANDROIDMARKET);
		parameters.putString("target_id", friend.id);
		facebookObj.dialog(this, "stream.publish", parameters, new WallPostDialogListener());

	}
	private void loginAndqueryFriendsList() {
		// FORCE_DIALOG_AUTH makes the SDK log in through its own dialog, which then reports back
		// to LoginDialogListener.
		facebookObj.authorize(this, PERMISSIONS, Facebook.FORCE_DIALOG_AUTH,
				new LoginDialogListener());
	}

	private void queryFriendsList() {
		// Every FriendsRequestListener callback dismisses this spinner, whether the request
		// succeeds or fails.
		mSpinner.show();
		mAsyncRunner.request("me/friends", new FriendsRequestListener());
	}

	public void loginAndPostToWall() {
		facebookObj.authorize(this, PERMISSIONS, Facebook.FORCE_DIALOG_AUTH,
				new LoginDialogListener());
	}

	/**
	 * On success the token is saved before the friends query, so the next visit can skip login.
	 * Every failure path shows a toast and closes the screen.
	 */
	class LoginDialogListener implements Facebook.DialogListener {
		public void onComplete(Bundle values) {
			saveCredentials(facebookObj);
			queryFriendsList();
		}

		public void onFacebookError(FacebookError error) {
			showToast("Authentication with Facebook failed!");
			finish();
		}

		public void onError(DialogError error) {
			showToast("Authentication with Facebook failed!");
			finish();
		}

		public void onCancel() {
			showToast("Authentication with Facebook cancelled!");
			finish();
		}
	}

	/**
	 * AsyncFacebookRunner calls these methods on a background thread, which is why the list is
	 * bound through runOnUiThread and errors are sent through mErrorHandler.
	 */
	public class FriendsRequestListener implements AsyncFacebookRunner.RequestListener {

		public void onFacebookError(FacebookError e) {
			mSpinner.dismiss();
		}

		public void onFileNotFoundException(FileNotFoundException e) {
			mSpinner.dismiss();

		}

		public void onIOException(IOException e) {		
			mSpinner.dismiss();
		}

		public void onMalformedURLException(MalformedURLException e) {
			mSpinner.dismiss();
		}

		public void onComplete(String response) {
			mSpinner.dismiss();
			
			try {
				Log.d("Facebook-Example-Friends Request", "response.length(): "
						+ response.length());
				Log.d("Facebook-Example-Friends Request", "Response: "
						+ response);
				try {

					JSONObject json = Util.parseJson(response);
					final JSONArray d = json.getJSONArray("data");
					// A missing array counts as zero friends, so the loop is skipped.
					int l = (d != null ? d.length() : 0);
					Log.d("Facebook-Example-Friends Request", "d.length(): " + l);
					for (int i = 0; i < l; i++) {
						JSONObject friendJson = d.getJSONObject(i);
						// getString throws JSONException when a name or id is missing. That ends
						// the loop and triggers a new login, while friends already added stay in
						// the list.
						String name = friendJson.getString("name");
						String id = friendJson.getString("id");
						Friend friend=new Friend();
						friend.setId(id);
						friend.setName(name);						
						friends.add(friend);
					}
					// With no friends no adapter is set, so the list stays empty.
					if (friends.size() > 0) {
						// The comparison ignores case, so "alice" sorts before "Bob".
						Collections.sort(friends, new Comparator<Friend>() {
							public int compare(Friend object1, Friend object2) {
								return object1.getName().compareToIgnoreCase(
										object2.getName());
							}
						});
						runOnUiThread(new Runnable() {
							public void run() {
								friendsArrayAdapter = new FriendsArrayAdapter(activity, friends);
								listView.setAdapter(friendsArrayAdapter);
								friendsArrayAdapter.notifyDataSetChanged();
							}
						});
					}
				}catch(FacebookError e)
		          {
					// parseJson throws FacebookError when the response is an error object. The
					// handler then starts the login dialog again.
					mErrorHandler.sendMessage(mErrorHandler.obtainMessage(FACEBOOK_ERROR));
		              Log.w("Facebook-Example", e.getErrorType());
		          }
			} catch (JSONException e) {
				mErrorHandler.sendMessage(mErrorHandler.obtainMessage(FACEBOOK_ERROR));
				Log.w("Facebook-Example", "JSON Error in response");
			}
		}
	}
	private Activity activity;
	public Handler mErrorHandler=null;
	private int current_credits;
	/**
	 * A post_id in the result is the only sign that the post was made. A missing post_id is
	 * treated as a cancel.
	 */
	class WallPostDialogListener implements Facebook.DialogListener {
		public void onComplete(Bundle values) {
			final String postId = values.getString("post_id");
			if (postId != null) {
				Global.didPostToFriend = true;
				Global.postCurrentCredits = current_credits;
				// The balance is raised by 10 and saved. For example, 25.0 becomes 35.0, and the
				// toast reads "$10 Credited. Current Credit : $35.0".
				Global.playerCurrentAmount=Global.playerCurrentAmount+(float)10.00;
				editor.putFloat("playerCurrentAmount", Global.playerCurrentAmount);
				editor.commit();
				showToast("$10 Credited. Current Credit : $"+ Global.playerCurrentAmount);
				// The counter goes up only while it is below 10, so it stops at 10.
				if(Global.xtraClicked < 10)
				{
					Global.xtraClicked = Global.xtraClicked + 1;
					editor.putInt("xtraClicked", Global.xtraClicked);
					editor.commit();
				}
			} else {
				showToast("Wall post cancelled!");
				FlurryAgent.onEvent("FB cancel", null);
			}
			// Every outcome closes the screen, so each visit allows one post attempt.
			finish();
		}
		public void onFacebookError(FacebookError e) {
			showToast("Failed to post to wall!");
			e.printStackTrace();
			finish();
		}

		public void onError(DialogError e) {
			showToast("Failed to post to wall!");
			e.printStackTrace();
			finish();
		}

		public void onCancel() {
			showToast("Wall post cancelled!");
			finish();
		}
	}

	private void showToast(String message) {
		Toast toast = Toast.makeText(getApplicationContext(), message,
				Toast.LENGTH_LONG);
		toast.show();

	}
	/**
	 * Closes the Flurry session opened in onStart.
	 */
	protected void onStop()
	{
		FlurryAgent.onEndSession(this);
		super.onStop();
	}

	public void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this, Global.FLURRY_ID_PAID);


	}
	
	SharedPreferences.Editor editor;
	private SharedPreferences settings;
}
/**
 * Plain holder for one friend. The sort reads name, and postToFriendWall reads id directly.
 */
class Friend {

	String id;
	String name;

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
