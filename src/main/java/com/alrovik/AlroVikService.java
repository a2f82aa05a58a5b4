package com.alrovik;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import java.util.Date;

/**
 * The main service class that gets new ads in background,
 * logs ad clicks and ad displays 
 * 
 */
public class AlroVikService {
	// The current activity
	private static Activity mActivity;
		
	// Information about the current ad
	private static AdInfo mCurrentAdPlaceholder;
}
