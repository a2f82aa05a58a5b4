/*
 * Clicks the buy button on BuyProScreen and checks that it starts a VIEW intent whose data is the
 * paid app's market URL from Global.
 */
package com.zenrarel.apps.pocketbingo.paid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuyProScreenTest {

	@Test
	public void downloadOpensTheStorePage() {
		BuyProScreen buyPro = Robolectric.setupActivity(BuyProScreen.class);
		buyPro.findViewById(R.id.buy_btn).performClick();
		// Robolectric records started activities instead of launching them, and this returns the
		// next recorded intent.
		Intent view = shadowOf(buyPro).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Global.MARKET_URL_PAID_ANDROIDMARKET, view.getDataString());
	}
}
