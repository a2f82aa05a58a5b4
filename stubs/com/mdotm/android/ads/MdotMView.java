/*
 * Stand-in for the MdotM SDK's banner view: the ad network is not rebuilt here.
 * A new view requests its ad at once: it succeeds when a publisher id is set, and fails otherwise.
 */
package com.mdotm.android.ads;

import android.content.Context;
import android.view.View;

public class MdotMView extends View {
	/** Hears how the view's ad request ended. */
	public interface MdotMActionListener {
		void adRequestCompletedSuccessfully(MdotMView view);

		void adRequestFailed(MdotMView view);
	}

	public MdotMView(Context context, MdotMActionListener listener) {
		super(context);
		String publisherId = MdotMManager.getPublisherId();
		if (publisherId != null && publisherId.length() > 0) {
			listener.adRequestCompletedSuccessfully(this);
		} else {
			listener.adRequestFailed(this);
		}
	}
}
