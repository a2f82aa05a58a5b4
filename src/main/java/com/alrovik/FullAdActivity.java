/*
 * Shows the full-screen ad page in a WebView, loading the URL passed in the "FullAdUrl" intent
 * extra. Its layout and WebView id are resolved by name inside the host app's package, so that app
 * must supply a "fulladpopup" layout with a WebView whose id is "webView". Links open in the same
 * WebView, and Back walks its history before it leaves the activity.
 */
package com.alrovik;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class FullAdActivity extends Activity {

	private WebView mWebView;
	private String mClientPackage = null;
	private String mFullAdUrl = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// This must be requested before setContentView; it enables the title-bar progress
		// indicator that the chrome client below drives.
		getWindow().requestFeature(Window.FEATURE_PROGRESS);
		setTitle("");

		mClientPackage = AlroVikService.getAlroVikSetting().getClientPackage();
		setContentView(getApplicationContext().getResources().getIdentifier("fulladpopup", "layout", mClientPackage));

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			mFullAdUrl = extras.getString("FullAdUrl");
		}
		
		mWebView = (WebView)findViewById(getResources().getIdentifier("webView", "id", mClientPackage));
		mWebView.getSettings().setJavaScriptEnabled(true);
		
	    final Activity thisActivity = this;
	    mWebView.setWebChromeClient(new WebChromeClient() {
	      public void onProgressChanged(WebView view, int progress) {
	        // WebView reports progress as 0–100, while Activity.setProgress expects 0–10000, so 50
	        // becomes 5000.
	        thisActivity.setProgress(progress * 100);
	      }
	    });
	    
	   mWebView.setWebViewClient(new WebViewClient() {
	        public boolean shouldOverrideUrlLoading(WebView view, String url) {
	            // Returning true after loading in the same view keeps navigation inside this
	            // activity instead of an external browser.
	            view.loadUrl(url);
	            return true;
	        }

	        @Override
		   	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
	        	Log.d("AlroVik", "onRecivedError() function called.");
	    	}
	        
	        @Override
	         public void onPageFinished(WebView view,String url){
	        	Log.d("AlroVik", "Full Ad Popup page finished loading");
	         }
	    });
	    
		mWebView.loadUrl(mFullAdUrl);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		
	    //Check if the key event was the Back button and if there's history
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
	    	mWebView.goBack();
	    } else {
	    	Log.d("AlroVik", "Back pressed on Full Ad Popup screen");
	    	mWebView.stopLoading();
	    	//Otherwise let the system handle the event as usual
	    	result = super.onKeyDown(keyCode, event);
	    }
	    
	    return result;
	}
	
	@Override
	protected void onDestroy() {
		Log.e("AlroVik", "On destroy called");
		
		super.onDestroy();
	}	
}
