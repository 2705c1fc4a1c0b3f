/*
 * Plays endurance (menu button2) and kid mode (menu button3), signed out, from the main menu
 * through to their ends. Each test sets preferences with ControlsTest.settings, opens the mode
 * with fromMenu and advances time with Host.idle. It then reads the samurai's state, the frames
 * drawn and the latest dialog: endurance's time, share and replay, and kid mode's refills, kill
 * count and two ways out.
 */
package com.valvalor.papersamurai;

import static com.valvalor.papersamurai.ControlsTest.ARROW;
import static com.valvalor.papersamurai.ControlsTest.frames;
import static com.valvalor.papersamurai.ControlsTest.press;
import static com.valvalor.papersamurai.ControlsTest.settings;
import static com.valvalor.papersamurai.ControlsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Endurance and kid mode, signed out, opened from the main menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1196dp-h720dp-land", instrumentedPackages = "com.valvalor")
public class ModesTest {

	@Before
	public void phone() {
		Host.phone();
		// The activity is only built, never created, and is used just to call signOut.
		Robolectric.buildActivity(LevelActivity.class).get().signOut();
	}

	/** Opens the main menu and taps the mode's button there. */
	static LevelActivity fromMenu(int button) {
		PaperSamuraiActivity menu = Host.start(PaperSamuraiActivity.class, new Intent());
		menu.findViewById(button).performClick();
		return (LevelActivity) Host.next(menu);
	}

	static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	/** Lets the game run until it shows a dialog; gives the time that passed, in ms. */
	static int untilADialog() {
		// Polls every 100 ms and gives up at 300000 ms even if no dialog shows, so a run that
		// never ends fails the caller's checks rather than hanging.
		int t = 0;
		while ((ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()) && t < 300000) {
			Host.idle(100);
			t += 100;
		}
		return t;
	}

	/** Checks the endurance dialog and gives the seconds it shows, which must be those that passed. */
	static int enduranceEnd(LevelActivity a, int millis) {
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals("Endurance Mode!", text(d, R.id.title));
		assertTrue(a.samurai.getHealth() <= 0 || a.samurai.getVillagerCount() <= 0);
		// All non-digits are stripped, e.g. "You survived for 37 seconds!" gives 37. The next line
		// rejects text with other digits that would be joined in.
		int seconds = Integer.parseInt(text(d, R.id.message).replaceAll("\\D", ""));
		assertEquals("You survived for " + seconds + " seconds!", text(d, R.id.message));
		// The dialog appeared within the last 100 ms poll, so the seconds lie in [(millis - 100) /
		// 1000, millis / 1000]. For example, millis 37050 allows 36 or 37.
		assertTrue(seconds >= (millis - 100) / 1000 && seconds <= millis / 1000);
		assertEquals("Play again", text(d, R.id.positiveButton));
		return seconds;
	}

	@Test
	public void enduranceRunsToTheEndShowsTheSecondsSurvivedAndShares() {
		settings("PS_LEVEL_41", true);
		LevelActivity a = fromMenu(R.id.button2);
		int seconds = enduranceEnd(a, untilADialog());
		assertTrue(seconds > 5);

		press(R.id.neutralButton);
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("game-home.example I survived for " + seconds + " seconds"));
		assertTrue(a.isFinishing());
	}

	@Test
	public void withSoundEffectsOffEnduranceEndsAndPlayAgainStartsAFreshRun() {
		settings("PS_LEVEL_41", true, "PS_SFX", false);
		LevelActivity a = fromMenu(R.id.button2);
		enduranceEnd(a, untilADialog());
		press(R.id.positiveButton);
		// Play again resets health to 3 and villagers to 50 on the same activity, and the next run
		// must end with a correct dialog too.
		assertEquals(3, a.samurai.getHealth());
		assertEquals(50, a.samurai.getVillagerCount());
		enduranceEnd(a, untilADialog());
	}

	@Test
	public void kidModeRefillsHealthAndVillagersAndShowsTheKills() {
		settings("PS_CONTROLS", 1);
		LevelActivity a = fromMenu(R.id.button3);
		Dialog intro = ShadowDialog.getLatestDialog();
		assertEquals("Kid Mode!", text(intro, R.id.title));
		assertEquals("Start", text(intro, R.id.positiveButton));
		press(R.id.positiveButton);
		assertFalse(intro.isShowing());

		// Taps ARROW[2] once per 16 ms frame for 12 seconds of play.
		for (int t = 0; t < 12000; t += 16) {
			tap(a, ARROW[2]);
			Host.idle(16);
		}
		int kills = a.samurai.getEnemiesKilled();
		assertTrue(kills >= 2);
		List<Object> shown = frames(a, 1);
		assertTrue(shown.contains("Kid Mode"));
		assertTrue(shown.contains(String.valueOf(kills)));
		tap(a, new int[] {600, 300});
		assertEquals(3, a.samurai.getTaps());

		boolean passed = false;
		// Thirty seconds of 16 ms frames; passed records whether isEvading was true in any of
		// them.
		for (int t = 0; t < 30000; t += 16) {
			Host.idle(16);
			passed |= a.samurai.isEvading();
		}
		assertTrue(passed);
		// Damage doesn't last in kid mode: one frame later health and villagers are full again,
		// and no end dialog shows.
		a.samurai.removeHealth();
		Host.idle(16);
		assertEquals(3, a.samurai.getHealth());
		assertEquals(50, a.samurai.getVillagerCount());
		assertTrue(frames(a, 1).contains("50"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void kidModeLeavesWhenTheFourCornersAreTouchedWithinASecondAndAHalf() {
		// Corners are tapped near the edges of the 1196×720 screen. The 1600 ms gap before
		// bottom-right breaks the first run. From bottom-right on, the taps come 1000 ms apart
		// (bottom-right, top-left, top-right, bottom-left), and the fourth one ends the mode, so
		// the run need not begin at top-left.
		LevelActivity a = fromMenu(R.id.button3);
		press(R.id.positiveButton);
		tap(a, new int[] {10, 10});
		Host.idle(1000);
		tap(a, new int[] {1186, 10});
		Host.idle(1000);
		tap(a, new int[] {10, 710});
		Host.idle(1600);
		tap(a, new int[] {1186, 710});
		assertFalse(a.isFinishing());
		Host.idle(1000);
		tap(a, new int[] {10, 10});
		Host.idle(1000);
		tap(a, new int[] {1186, 10});
		Host.idle(1000);
		tap(a, new int[] {10, 710});
		assertTrue(a.isFinishing());
	}

	@Test
	public void kidModeLeavesOnTheSixteenthQuickBackPress() {
		LevelActivity a = fromMenu(R.id.button3);
		press(R.id.positiveButton);
		for (int i = 0; i < 10; i++) {
			a.onBackPressed();
			Host.idle(500);
		}
		Host.idle(3000);
		for (int i = 0; i < 15; i++) {
			a.onBackPressed();
			Host.idle(2900);
		}
		assertFalse(a.isFinishing());
		a.onBackPressed();
		assertTrue(a.isFinishing());
		Intent result = shadowOf(a).getResultIntent();
		// Leaving gives a result with last_level -3, kid mode's number, and no victory.
		assertEquals(-3, result.getIntExtra("last_level", 0));
		assertFalse(result.getBooleanExtra("victory", true));
	}
}
