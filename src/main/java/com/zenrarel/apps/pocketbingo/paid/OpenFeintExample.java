/*
 * An activity that does all of its work in onCreate and then finishes at once. It initializes the
 * OpenFeint SDK once per process, guarded by a flag on Global, and loads the bingo win counters
 * from the "PocketbingoPref" preferences. It then opens the dashboard and, only when a user is
 * signed in, unlocks every achievement whose threshold the counters exceed and submits the
 * player's current amount to one leaderboard. checkForAchievement first writes per-achievement
 * unlock flags through the shared editor and then reads them back, so the combined achievement
 * sees flags committed earlier in the same call and in earlier runs. The unlock and submit
 * callbacks report their outcome through setResult.
 */
package com.zenrarel.apps.pocketbingo.paid;

import android.app.ListActivity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.openfeint.api.OpenFeint;
import com.openfeint.api.OpenFeintDelegate;
import com.openfeint.api.OpenFeintSettings;
import com.openfeint.api.resource.Achievement;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;
import com.openfeint.api.ui.Dashboard;
import com.openfeint.internal.OpenFeintInternal;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The unlock and submit requests are started from onCreate, which ends by calling finish(), so
 * their callbacks report to an activity that is already finishing.
 */
public class OpenFeintExample extends ListActivity {
	/**
	 * These four values are passed together to OpenFeintSettings in initializeOpenFeint.
	 */
	static final String gameName = "Pocket Bingo";
	static final String gameKey = "YOUR_GAME_KEY";
	static final String gameSecret = "YOUR_GAME_SECRET";
	static final String gameID = "YOUR_GAME_ID";

	/**
	 * These static lists are filled by the asynchronous list requests in initializeOpenFeint and
	 * stay null until those requests succeed; no failure handler is registered, so a failed
	 * request leaves them unchanged.
	 */
	public static List<Achievement> achievements = null;
	public static List<Leaderboard> leaderboards = null;

	static final String[] BUTTONS = new String[] {

	"Dashboard", "Dashboard: Leaderboards", "Dashboard: Achievements",

	"Explore Leaderboards", "Explore Achievements",

	"Current User", "Logout of Feint"};
	/**
	 * The editor is created once in onCreate and reused by checkForAchievement, which commits
	 * after each putBoolean.
	 */
	SharedPreferences.Editor editor;
	/**
	 * Copied from preferences in onCreate, each defaulting to 0 when its key is missing.
	 */
	private int totalFullHouseWins, totalTopLineWins, totalMiddleLineWins,
			totalBottomLineWins, totalEarlyFiveWins, totalCornersWins,
			totalBullsEyeWins, totalJackpotWins;
	/**
	 * Of these flags, onCreate loads only isCleanSweepDone; checkForAchievement reads the others
	 * back from preferences near its end.
	 */
	private boolean isCleanSweepUnlocked, isFullHouseGoldUnlocked,
			isJackpotGoldUnlocked, isTopLineUnlocked, isMiddleLineUnlocked,
			isBottomLineUnlocked, isCornersUnlocked, isBullsEyeUnlocked,
			isEarlyFiveUnlocked, isCleanSweepDone;
	private SharedPreferences settings;
	/**
	 * The thresholds are compared with a strict greater-than, so 25 full house wins does not
	 * unlock bronze and 26 does.
	 */
	private final int FullHouseBronze = 25;
	private final int FullHouseSilver = 50;
	private final int FullHouseGold = 75;
	private final int jackpotBronze = 5;
	private final int jackpotSilver = 15;
	private final int jackpotGold = 30;
	private final int topLineAc = 10;
	private final int middleLineAc = 10;
	private final int bottomLineAc = 10;
	private final int cornersAc = 10;
	/**
	 * With a value of 1, the bulls-eye achievement needs at least two bulls-eye wins.
	 */
	private final int bullsEyeAc = 1;
	private final int earlyFiveAc = 10;

	/**
	 * These two counters feed only the all-categories check in checkForAchievement.
	 */
	private int totalAnyLineWins;
	private int totalAnyTwoLinesWins;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before any content is attached to the window, so the title
		// removal and full-screen flags come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		wm.getDefaultDisplay();

		// The flag is set only after initializeOpenFeint returns, so a throw from initialization
		// leaves it false and the next onCreate tries again.
		if (!Global.isOpenFeintInitialized) {
			initializeOpenFeint();
			Global.isOpenFeintInitialized = true;
		}
		// Mode 0 is MODE_PRIVATE; the key names read below must match those the rest of the game
		// writes.
		settings = getSharedPreferences("PocketbingoPref", 0);
		editor = settings.edit();
		totalFullHouseWins = settings.getInt("totalFullHouseWins", 0);
		totalTopLineWins = settings.getInt("totalTopLineWins", 0);
		totalMiddleLineWins = settings.getInt("totalMiddleLineWins", 0);
		totalBottomLineWins = settings.getInt("totalBottomLineWins", 0);
		totalEarlyFiveWins = settings.getInt("totalEarlyFiveWins", 0);
		totalCornersWins = settings.getInt("totalCornersWins", 0);
		totalBullsEyeWins = settings.getInt("totalBullsEyeWins", 0);
		totalJackpotWins = settings.getInt("totalJackpotWins", 0);
		totalAnyLineWins = settings.getInt("totalAnyLineWins", 0);
		totalAnyTwoLinesWins = settings.getInt("totalAnyTwoLinesWins", 0);
		isCleanSweepDone = settings.getBoolean("isCleanSweepDone", false);
		// The delegate is registered again on every onCreate, replacing any earlier one. It closes
		// the dashboard and shows the score's blob decoded as UTF-8; the "decode error" fallback
		// would apply only if the encoding were unsupported, which Java guarantees it is not.
		Score.setBlobDownloadedDelegate(new Score.BlobDownloadedDelegate() {
			@Override
			public void blobDownloadedForScore(Score score) {
				Dashboard.close();
				String blobString = "decode error";
				try {
					blobString = new String(score.blob, "UTF-8");
				} catch (UnsupportedEncodingException e) {
				}
				Toast.makeText(OpenFeintExample.this, blobString,
						Toast.LENGTH_SHORT).show();
			}
		});
		// Any exception thrown while opening the dashboard or during the checks skips the rest of
		// this block, but control still reaches the counter update and finish below.
		try {
			Dashboard.open();
			// Achievements and scores are sent only for a signed-in user; with no user, only the
			// dashboard is opened.
			if (OpenFeintInternal.getInstance().getCurrentUser() != null) {
				checkForAchievement();
				updateLeaderBoard();
			}

		} catch (Exception e) {
		}
		// skipCount is incremented here and again in onResume.
		Global.skipCount++;
		// When finish() is called from onCreate, the platform goes straight to onDestroy without
		// running onStart or onResume.
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// Both Global values are updated before super.onResume() runs.
		Global.skipCount++;
		Global.showIntestAds = true;
		super.onResume();
	}

	private final void initializeOpenFeint() {
		// The options map is handed to OpenFeintSettings together with the game constants; its
		// keys and values are strings that the SDK reads.
		Map<String, Object> options = new HashMap<String, Object>();
		options.put("SettingCloudStorageCompressionStrategy",
				"CloudStorageCompressionStrategyDefault");

		OpenFeintSettings settings = new OpenFeintSettings(gameName, gameKey,
				gameSecret, gameID, options);
		// The delegate overrides nothing, so the SDK's default callbacks apply.
		OpenFeint.initialize(this, settings, new OpenFeintDelegate() {
		});

		// Both list calls return at once, and their results arrive later through the callbacks.
		Achievement.list(new Achievement.ListCB() {
			@Override
			public void onSuccess(List<Achievement> _achievements) {
				achievements = _achievements;
			}
		});

		Leaderboard.list(new Leaderboard.ListCB() {
			@Override
			public void onSuccess(List<Leaderboard> _leaderboards) {
				leaderboards = _leaderboards;
			}
		});
	}

	/**
	 * Each block builds an Achievement from its ID and requests an unlock. The blocks are
	 * independent ifs rather than else-ifs, so one pass can request several tiers: with 80 full
	 * house wins, bronze, silver and gold are all requested. Each callback overwrites the activity
	 * result, so the last one to arrive decides it.
	 */
	private final void checkForAchievement() {
		if (totalFullHouseWins > FullHouseBronze) {
			Achievement a = new Achievement("843302");
			a.unlock(new Achievement.UnlockCB() {
				@Override
				public void onSuccess(boolean newUnlock) {
					OpenFeintExample.this.setResult(RESULT_OK);
				}

				@Override
				public void onFailure(String exceptionMessage) {
					Toast.makeText(
							OpenFeintExample.this,
							"Error (" + exceptionMessage
									+ ") unlocking achievement.",
							Toast.LENGTH_SHORT).show();
					OpenFeintExample.this.setResult(RESULT_CANCELED);
				}
			});
		}
		if (totalFullHouseWins > FullHouseSilver) {
			Achievement a = new Achievement("843312");
			a.unlock(new Achievement.UnlockCB() {
				@Override
				public void onSuccess(boolean newUnlock) {
					OpenFeintExample.this.setResult(RESULT_OK);
				}

				@Override
				public void onFailure(String exceptionMessage) {
					Toast.makeText(
							OpenFeintExample.this,
							"Error (" + exceptionMessage
									+ ") unlocking achievement.",
							Toast.LENGTH_SHORT).show();
					OpenFeintExample.this.setResult(RESULT_CANCELED);
				}
			});
		}
		if (totalFullHouseWins > FullHouseGold) {
			Achievement a = new Achievement("843322");
			a.unlock(new Achievement.UnlockCB() {
				@Override
				public void onSuccess(boolean newUnlock) {
					OpenFeintExample.this.setResult(RESULT_OK);
				}

				@Override
				public void onFailure(String exceptionMessage) {
					Toast.makeText(
							OpenFeintExample.this,
							"Error (" + exceptionMessage
									+ ") unlocking achievement.",
							Toast.LENGTH_SHORT).show();
					OpenFeintExample.this.setResult(RESULT_CANCELED);
				}
			});
			// The flag is committed as soon as the unlock is requested, not in onSuccess, so it is
			// recorded even if that request later fails. The bronze, silver and all-categories
			// blocks record no flag.
			editor.putBoolean("isFullHouseGoldUnlocked", true);
			editor.commit();
		}
		if (totalJackpotWins > jackpotBronze) {
			Achievement a = new Achievement("843342");
			a.unlock(new Achievement.UnlockCB() {
				@Override
				public void onSuccess(boolean newUnlock) {
					OpenFeintExample.this.setResult(RESULT_OK);
				}

				@Override
				public void onFailure(String exceptionMessage) {
					Toast.makeText(
							OpenFeintExample.this,
							"Error (" + exceptionMessage
									+ ") unlocking achievement.",
							Toast.LENGTH_SHORT).show();
					OpenFeintExample.this.setResult(RESULT_CANCELED);
				}
			});
		}
		if (totalJackpotWins > jackpotSilver) {
			Achievement a = new Achievement("843352");
			a.unlock(new Achievement.UnlockCB() {
				@Override
				public void onSuccess(boolean newUnlock) {
					OpenFeintExample.this.setResult(RESULT_OK);
				}

				@Override
				public void onFailure(String exceptionMessage) {
					Toast.makeText(
							OpenFeintExample.this,
							"Error (" + exceptionMessage
									+ ") unlocking achievement.",
							Toast.LENGTH_SHORT).show();
					OpenFeintExample.this.setResult(RESULT_CANCELED);
				}
			});
		}
		// With the values here, 31 or more jackpot wins unlocks gold, and that also requests
		// bronze and silver in the same pass.
		if (totalJackpotWins > jackpotGold) {
			Achievement a = new Achievement("843362");
			a.unlock(new Achievement.UnlockCB() {
				@Override
				public void onSuccess(boolean newUnlock) {
					OpenFeintExample.this.setResult(RESULT_OK);
				}

				@Override
				public void onFailure(String exceptionMessage) {
					Toast.makeText(
							OpenFeintExample.this,
							"Error (" + exceptionMessage
									+ ") unlocking achievement.",
							Toast.LENGTH_SHORT).show();
					OpenFeintExample.this.setResult(RESULT_CANCELED);
				}
			});
			editor.putBoolean("isJackpotGoldUnlocked", true);
			editor.commit();
		}
		if (totalTopLineWins > topLineAc) {
			Achievement a = new Achievement("843392");
			a.unlock(new Achievement.UnlockCB() {
				@Override
				public void onSuccess(boolean newUnlock) {
					OpenFeintExample.this.setResult(RESULT_OK);
				}

				@Override
				public void onFailure(String exceptionMessage) {
					Toast.makeText(
							OpenFeintExample.this,
							"Error (" + exceptionMessage
									+ ") unlocking achievement.",
							Toast.LENGTH_SHORT).show();
					OpenFeintExample.this.setResult(RESULT_CANCELED);
				}
			});
			editor.putBoolean("isTopLineUnlocked", true);
			editor.commit();
		}
		if (totalMiddleLineWins > middleLineAc) {
			Achievement a = new Achievement("843402");
			a.unlock(new Achievement.UnlockCB() {
				@Override
				public void onSuccess(boolean newUnlock) {
					OpenFeintExample.this.setResult(RESULT_OK);
				}

				@Override
				public void onFailure(String exceptionMessage) {
					Toast.makeText(
							OpenFeintExample.this,
							"Error (" + exceptionMessage
									+ ") unlocking achievement.",
							Toast.LENGTH_SHORT).show();
					OpenFeintExample.this.setResult(RESULT_CANCELED);
				}
			});
			editor.putBoolean("isMiddleLineUnlocked", true);
			editor.commit();
		}
		if (totalBottomLineWins > bottomLineAc) {
			Achievement a = new Achievement("843412");
			a.unlock(new Achievement.UnlockCB() {
				@Override
				public void onSuccess(boolean newUnlock) {
					OpenFeintExample.this.setResult(RESULT_OK);
				}

				@Override
				public void onFailure(String exceptionMessage) {
					Toast.makeText(
							OpenFeintExample.this,
							"Error (" + exceptionMessage
									+ ") unlocking achievement.",
							Toast.LENGTH_SHORT).show();
					OpenFeintExample.this.setResult(RESULT_CANCELED);
				}
			});
			editor.putBoolean("isBottomLineUnlocked", true);
			editor.commit();
		}
		if (totalCornersWins > cornersAc) {
			Achievement a = new Achievement("843382");
			a.unlock(new Achievement.UnlockCB() {
				@Override
				public void onSuccess(boolean newUnlock) {
					OpenFeintExample.this.setResult(RESULT_OK);
				}

				@Override
				public void onFailure(String exceptionMessage) {
					Toast.makeText(
							OpenFeintExample.this,
							"Error (" + exceptionMessage
									+ ") unlocking achievement.",
							Toast.LENGTH_SHORT).show();
					OpenFeintExample.this.setResult(RESULT_CANCELED);
				}
			});
			editor.putBoolean("isCornersUnlocked", true);
			editor.commit();
		}
		if (totalEarlyFiveWins > earlyFiveAc) {
			Achievement a = new Achievement("843372");
			a.unlock(new Achievement.UnlockCB() {
				@Override
				public void onSuccess(boolean newUnlock) {
					OpenFeintExample.this.setResult(RESULT_OK);
				}

				@Override
				public void onFailure(String exceptionMessage) {
					Toast.makeText(
							OpenFeintExample.this,
							"Error (" + exceptionMessage
									+ ") unlocking achievement.",
							Toast.LENGTH_SHORT).show();
					OpenFeintExample.this.setResult(RESULT_CANCELED);
				}
			});
			editor.putBoolean("isEarlyFiveUnlocked", true);
			editor.commit();
		}
		if (totalBullsEyeWins > bullsEyeAc) {
			Achievement a = new Achievement("843422");
			a.unlock(new Achievement.UnlockCB() {
				@Override
				public void onSuccess(boolean newUnlock) {
					OpenFeintExample.this.setResult(RESULT_OK);
				}

				@Override
				public void onFailure(String exceptionMessage) {
					Toast.makeText(
							OpenFeintExample.this,
							"Error (" + exceptionMessage
									+ ") unlocking achievement.",
							Toast.LENGTH_SHORT).show();
					OpenFeintExample.this.setResult(RESULT_CANCELED);
				}
			});
			editor.putBoolean("isBullsEyeUnlocked", true);
			editor.commit();
		}
		// Every listed counter must be nonzero. totalJackpotWins is not part of this check, so a
		// player with no jackpot wins can still qualify.
		if (totalTopLineWins != 0 && totalMiddleLineWins != 0
				&& totalBottomLineWins != 0 && totalFullHouseWins != 0
				&& totalCornersWins != 0 && totalEarlyFiveWins != 0
				&& totalBullsEyeWins != 0 && totalAnyLineWins != 0
				&& totalAnyTwoLinesWins != 0) {
			Achievement a = new Achievement("843432");
			a.unlock(new Achievement.UnlockCB() {
				@Override
				public void onSuccess(boolean newUnlock) {
					OpenFeintExample.this.setResult(RESULT_OK);
				}

				@Override
				public void onFailure(String exceptionMessage) {
					Toast.makeText(
							OpenFeintExample.this,
							"Error (" + exceptionMessage
									+ ") unlocking achievement.",
							Toast.LENGTH_SHORT).show();
					OpenFeintExample.this.setResult(RESULT_CANCELED);
				}
			});
		}
		// isCleanSweepDone comes from preferences in onCreate; this method only reads it.
		if (isCleanSweepDone) {
			Achievement a = new Achievement("843332");
			a.unlock(new Achievement.UnlockCB() {
				@Override
				public void onSuccess(boolean newUnlock) {
					OpenFeintExample.this.setResult(RESULT_OK);
				}

				@Override
				public void onFailure(String exceptionMessage) {
					Toast.makeText(
							OpenFeintExample.this,
							"Error (" + exceptionMessage
									+ ") unlocking achievement.",
							Toast.LENGTH_SHORT).show();
					OpenFeintExample.this.setResult(RESULT_CANCELED);
				}
			});
			editor.putBoolean("isCleanSweepUnlocked", true);
			editor.commit();
		}
		// Load the stored unlock flags before checking for the combined achievement
		isFullHouseGoldUnlocked = settings.getBoolean("isFullHouseGoldUnlocked",
				false);
		// Because these reads happen after the commits above, a flag written earlier in this call
		// already counts here.
		isJackpotGoldUnlocked = settings.getBoolean("isJackpotGoldUnlocked",
				false);
		isTopLineUnlocked = settings.getBoolean("isTopLineUnlocked", false);
		isBottomLineUnlocked = settings.getBoolean("isBottomLineUnlocked",
				false);
		isMiddleLineUnlocked = settings.getBoolean("isMiddleLineUnlocked", false);
		isCornersUnlocked = settings.getBoolean("isCornersUnlocked", false);
		isEarlyFiveUnlocked = settings.getBoolean("isEarlyFiveUnlocked", false);
		isBullsEyeUnlocked = settings.getBoolean("isBullsEyeUnlocked", false);
		isCleanSweepUnlocked = settings.getBoolean("isCleanSweepUnlocked", false);
		// All nine stored flags must be true. Since they persist in preferences, they can be
		// earned across separate runs before this unlock fires.
		if (isFullHouseGoldUnlocked && isJackpotGoldUnlocked
				&& isEarlyFiveUnlocked && isCornersUnlocked
				&& isBullsEyeUnlocked && isTopLineUnlocked
				&& isMiddleLineUnlocked && isBottomLineUnlocked
				&& isCleanSweepUnlocked) {

			Achievement a = new Achievement("843452");
			a.unlock(new Achievement.UnlockCB() {
				@Override
				public void onSuccess(boolean newUnlock) {
					OpenFeintExample.this.setResult(RESULT_OK);
				}

				@Override
				public void onFailure(String exceptionMessage) {
					Toast.makeText(
							OpenFeintExample.this,
							"Error (" + exceptionMessage
									+ ") unlocking achievement.",
							Toast.LENGTH_SHORT).show();
					OpenFeintExample.this.setResult(RESULT_CANCELED);
				}
			});
		}
	}

	private final void updateLeaderBoard() {
		// Math.round rounds half up, so an amount of 12.5 is submitted as 13.
		long scoreValue = Math.round(Global.playerCurrentAmount);
		Score score = new Score(scoreValue, null);
		// The score is submitted to the leaderboard with this fixed ID, and the callbacks set the
		// activity result the same way the achievement unlocks do.
		Leaderboard leaderboard = new Leaderboard("657676");
		score.submitTo(leaderboard, new Score.SubmitToCB() {
			@Override
			public void onSuccess(boolean newHighScore) {
				OpenFeintExample.this.setResult(RESULT_OK);
			}

			@Override
			public void onFailure(String exceptionMessage) {

				Toast.makeText(OpenFeintExample.this,
						"Error (" + exceptionMessage + ") posting score.",
						Toast.LENGTH_SHORT).show();
				OpenFeintExample.this.setResult(RESULT_CANCELED);
			}
		});
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent keyEvent) {
		// Only the back key sets the flag, but the log line runs for every key press. The super
		// call still performs the default handling, so back continues to close the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			Global.showIntestAds = true;
		Log.e("Came here--------->  back pressed", "" + Global.showIntestAds);
		return super.onKeyDown(keyCode, keyEvent);
	}
}
