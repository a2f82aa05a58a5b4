package com.zenrarel.apps.pocketbingo.paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DemoTest {

	// The home screen's Demo button starts a demo that calls the numbers, daubs the ticket and
	// ends with its dialog, whose button leaves the demo; the next demo has a new call order.
	@Test
	public void demoButtonPlaysADemoToItsEndDialog() {
		PocketBingo home = Robolectric.buildActivity(PocketBingo.class).setup().get();
		home.findViewById(R.id.demo).performClick();
		Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals(Demo.class.getName(), started.getComponent().getClassName());
		assertEquals(90, Global.numbersToBeCalled.size());

		Demo demo = Robolectric.buildActivity(Demo.class, started).setup().get();
		ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
		assertEquals(String.valueOf(Global.numbersToBeCalled.get(0)),
				((TextView) demo.findViewById(R.id.called_number1)).getText().toString());

		for (int s = 0; s < 600 && ShadowAlertDialog.getLatestAlertDialog() == null; s++) {
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		}
		AlertDialog end = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(end);
		assertEquals("Demo Mode finished !!", shadowOf(end).getMessage().toString());

		// Every called number on the ticket carries the demo's dauber, every other cell none.
		View grid = demo.findViewById(R.id.ticket_grid1);
		View marks = demo.findViewById(R.id.ticket_grid1_marker);
		int marked = 0;
		for (int i = 1; i <= 27; i++) {
			String n = ((TextView) grid.findViewById(id("mytextview" + i))).getText().toString().trim();
			ImageView mark = (ImageView) marks.findViewById(id("myimageview" + i));
			boolean called = !n.isEmpty() && Global.calledOutNumbers.contains(Integer.valueOf(n));
			assertEquals(n, called ? Global.dauberImages[4] : R.drawable.transparent_dot,
					shadowOf(mark.getDrawable()).getCreatedFromResId());
			marked += called ? 1 : 0;
		}
		assertTrue(marked > 0);

		end.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(demo.isFinishing());

		// The next demo calls 90 numbers of its own, not this one's again.
		home.findViewById(R.id.demo).performClick();
		assertEquals(90, Global.numbersToBeCalled.size());
	}

	private static int id(String name) {
		try {
			return R.id.class.getField(name).getInt(null);
		} catch (Exception e) {
			throw new AssertionError(name, e);
		}
	}
}
