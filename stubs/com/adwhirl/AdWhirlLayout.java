/*
 * Stand-in for the AdWhirl SDK's mediation layout: the mediation service is not rebuilt here.
 * With no AdWhirl server to pick a network, every rotation lands on the app's custom-event slot:
 * once the layout is on screen it calls the AdWhirlInterface it was given.
 */
package com.adwhirl;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdWhirlLayout extends RelativeLayout {
	/** The app's handler for custom-event slots. */
	public interface AdWhirlInterface {
		void adWhirlGeneric();
	}

	private AdWhirlInterface mAdWhirlInterface;

	public AdWhirlLayout(Activity activity, String key) {
		super(activity);
	}

	public void setAdWhirlInterface(AdWhirlInterface adWhirlInterface) {
		mAdWhirlInterface = adWhirlInterface;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (mAdWhirlInterface != null) {
			mAdWhirlInterface.adWhirlGeneric();
		}
	}
}
