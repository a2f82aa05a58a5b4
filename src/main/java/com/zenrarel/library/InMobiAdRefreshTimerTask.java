package com.zenrarel.library;

import android.os.Handler;
import android.os.Looper;

import com.inmobi.androidsdk.impl.InMobiAdView;

import java.util.TimerTask;

/**
 * Asks the InMobi banner for a new ad each time the refresh Timer fires. The view is a UI object,
 * so the request is posted to the main thread.
 */
public class InMobiAdRefreshTimerTask extends TimerTask
{
	private InMobiAdView inMobiAdView;
	private Handler handler = new Handler(Looper.getMainLooper());

	public InMobiAdRefreshTimerTask(InMobiAdView inMobiAdView)
	{
		this.inMobiAdView = inMobiAdView;
	}

	@Override
	public void run()
	{
		handler.post(new Runnable() {
			public void run() {
				inMobiAdView.loadNewAd();
			}
		});
	}
}
