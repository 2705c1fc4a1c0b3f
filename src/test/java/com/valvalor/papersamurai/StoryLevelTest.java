/*
 * Drives story, bonus and boss levels end to end. level() writes the settings and starts
 * LevelActivity with its mode. start() presses the intro dialog's button and advances time in 16
 * ms frames until another dialog opens or the activity finishes, calling play() on every frame
 * when a player is wanted. play() reads the engine's private sprite state through get() and
 * answers each due enemy with the touch its kind needs. The tests then check dialog titles and
 * buttons, progress unlocks, result-intent extras and pixels of drawn frames. level() must come
 * before start(), which expects the intro dialog to be the latest one shown.
 */
package com.valvalor.papersamurai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.valvalor.gameengine.Enemy;
import com.valvalor.gameengine.LevelStorage;
import com.valvalor.gameengine.Samurai;
import com.valvalor.gameengine.Sprite;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The story and bonus levels as the level map starts them: LevelActivity with a "mode". The test
 * plays the host (time passes on the main looper, which the game's clock follows; frames are drawn)
 * and, where a level needs one, the player, who watches the enemies and answers each by its rule
 * with the touch arrows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1196dp-h720dp-land", instrumentedPackages = {"com.valvalor.gameengine", "com.valvalor.papersamurai"})
public class StoryLevelTest {

	@Test
	public void levelOnePlayedToItsEndUnlocksLevelTwoWhichPlaysOn() throws Exception {
		// Unlimited health and villagers let level 1 reach its end with no player at all.
		LevelActivity a = level(1, "PS_UNLIMITED_HEALTH", "PS_UNLIMITED_VILLAGERS");
		assertEquals("Chapter 1 Level 1", text(ShadowDialog.getLatestDialog(), R.id.title));
		Dialog won = start(a, false, false);
		assertEquals("Level Complete!", text(won, R.id.title));
		// Winning is what unlocks level 2 in the saved progress.
		assertTrue(new ProgressManager(a).isLevelUnlocked(2));
		assertEquals("Quit", text(won, R.id.negativeButton));
		press(won, R.id.positiveButton, "Next Level");
		assertEquals("Chapter 1 Level 2", text(ShadowDialog.getLatestDialog(), R.id.title));
		press(ShadowDialog.getLatestDialog(), R.id.positiveButton, "Start");
		// 3 s lets the samurai and the first footsoldier reach their drawn positions before the
		// frame is captured.
		Host.idle(3000);
		Bitmap frame = Host.frames(a.ourDisplay, 1);
		Host.save(frame, "level2");
		Bitmap heart = a.rm.getFrame(a.rm.HEALTH, 0), tap = a.rm.getFrame(a.rm.TAPS, 0);
		// The heart icon sits at the right edge just below the taps icon. The probe is at x =
		// width - tapWidth + 1 and y = 5 + tapHeight + 1; a 40 px taps icon gives y = 46.
		assertEquals(heart.getPixel(1, 1), frame.getPixel(a.width - tap.getWidth() + 1, 5 + tap.getHeight() + 1));
		Sprite s = a.samurai, foe = enemies(a).get(0);
		// The samurai is drawn with frame 3 of its strip at its current position.
		assertEquals(a.rm.getFrame(a.rm.SAMURAI, 3).getPixel(1, 1), frame.getPixel((int) s.getX() + 1, (int) s.getY() + 1));
		assertEquals(a.rm.getFrame(a.rm.FOOTSOLDIER, 0).getPixel(1, 1), frame.getPixel((int) foe.getX() + 1, (int) foe.getY() + 1));
	}

	@Test
	public void boulderLevelWithoutSoundEffectsHurtsUntilTheSamuraiIsDefeated() throws Exception {
		// Written directly, because level() sets only the controls, music and unlimited flags and
		// leaves this value in place.
		PreferenceManager.getDefaultSharedPreferences(Host.app()).edit().putBoolean("PS_SFX", false).commit();
		LevelActivity a = level(16);
		// With no player and limited health, the boulders hurt the samurai until it dies.
		Dialog lost = start(a, false, false);
		assertEquals("Samurai Defeated!", text(lost, R.id.title));
		assertTrue(a.samurai.isSamuraiDead());
		// A loss must not unlock the next level.
		assertFalse(new ProgressManager(a).isLevelUnlocked(17));
		press(lost, R.id.positiveButton, "Replay Level");
		assertEquals("Chapter 2 Level 6", text(ShadowDialog.getLatestDialog(), R.id.title));
		// Replay restores the samurai to 3 health.
		assertEquals(3, a.samurai.getHealth());
	}

	@Test
	public void losingTheVillagersOrGoingBackReportsTheLevelLost() throws Exception {
		LevelActivity a = level(9);
		// Without unlimited villagers and with no player, the enemies get through until the
		// villagers die.
		Dialog lost = start(a, false, false);
		assertEquals("Villagers Perished!", text(lost, R.id.title));
		assertEquals("Replay Level", text(lost, R.id.positiveButton));
		press(lost, R.id.negativeButton, "Quit");
		assertLost(a, 9);

		LevelActivity b = level(3);
		press(ShadowDialog.getLatestDialog(), R.id.positiveButton, "Start");
		Host.idle(2000);
		// Going back in the middle of play counts as a loss, just as Quit does.
		b.onBackPressed();
		assertLost(b, 3);
	}

	@Test
	public void daimyoThatEscapesIsALossAndLevelFiftysWinIsTheVictory() throws Exception {
		LevelActivity a = level(50, "PS_UNLIMITED_HEALTH", "PS_UNLIMITED_VILLAGERS");
		// The player lets the Daimyo's charge through, so it escapes.
		Dialog lost = start(a, true, true);
		assertEquals("Daimyo Escaped!", text(lost, R.id.title));
		press(lost, R.id.positiveButton, "Replay Level");
		// On replay the player blocks the charge; the win finishes the activity, so start returns
		// null instead of a dialog.
		assertNull(start(a, true, false));
		assertTrue(a.isFinishing());
		assertEquals(50, shadowOf(a).getResultIntent().getIntExtra("last_level", 0));
		assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("victory", false));
		// Winning level 50 unlocks level 100.
		assertTrue(new ProgressManager(a).isLevelUnlocked(100));
	}

	@Test
	public void lastBonusLevelPlaysChapterFiveInOneRunAndItsWinEnds() throws Exception {
		LevelActivity a = level(55, "PS_UNLIMITED_HEALTH", "PS_UNLIMITED_VILLAGERS", "PS_UNLIMITED_TAPS");
		int pairs = 0;
		for (int i = 41; i <= 50; i++)
			pairs += (new JSONArray(LevelStorage.getLevel(i)).length() - 6) / 2;
		assertEquals(pairs, enemies(a).size());
		assertTrue(a.doTightrope);
		assertNull(start(a, true, false));
		assertTrue(a.isFinishing());
		assertEquals(55, shadowOf(a).getResultIntent().getIntExtra("last_level", 0));
		assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("victory", false));
	}

	@Test
	public void levelWhoseRopeItemsAreEmptyPlaysAtItsOwnSpeed() throws Exception {
		LevelActivity a = level(8);
		press(ShadowDialog.getLatestDialog(), R.id.positiveButton, "Start");
		Enemy first = enemies(a).get(0);
		// Waits until the first enemy reaches the screen's right edge.
		while (first.getX() > a.width)
			Host.idle(16);
		float x = first.getX();
		Host.idle(16);
		// One 16 ms frame must move it exactly 9 px.
		assertEquals(9, x - first.getX(), 0);
	}

	/** Starts the level as the level map does, with touch controls, no music and the given developer settings. */
	static LevelActivity level(int mode, String... unlimited) {
		android.content.SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(Host.app()).edit()
				.putInt("PS_CONTROLS", 1).putBoolean("PS_MUSIC", false);
		for (String pref : unlimited)
			prefs.putBoolean(pref, true);
		// Committed before the activity starts, so its onCreate reads these values.
		prefs.commit();
		return Host.start(LevelActivity.class, new Intent(Host.app(), LevelActivity.class).putExtra("mode", mode));
	}

	/**
	 * Presses Start (Play Level for a custom level) and lets the level run, drawing frames as the
	 * phone would, until a dialog opens (returned) or the level ends (null). With {@code player} someone plays; with
	 * {@code spareCharge} that player lets the Daimyo's charge through.
	 */
	static Dialog start(LevelActivity a, boolean player, boolean spareCharge) {
		Dialog intro = ShadowDialog.getLatestDialog();
		// A custom level has a LevelTitle, and its button reads Play Level instead of Start.
		press(intro, R.id.positiveButton, a.LevelTitle == null ? "Start" : "Play Level");
		// The loop ends when a new dialog replaces the intro or the activity finishes after a
		// final win.
		for (int tick = 0; ShadowDialog.getLatestDialog() == intro && !a.isFinishing(); tick++) {
			Host.idle(16);
			if (player)
				play(a, spareCharge);
			// Frames are drawn on every tick of a tightrope level and otherwise every 60th tick,
			// about once per 960 ms.
			if (a.doTightrope || tick % 60 == 0)
				Host.frames(a.ourDisplay, 1);
		}
		// A finishing activity means the level ended without a result dialog.
		return a.isFinishing() ? null : ShadowDialog.getLatestDialog();
	}

	// Indexes into a.arrows.
	private static final int UP = 0, LEFT = 1, RIGHT = 2, DOWN = 3;
	// Maps the Daimyo's spell types 0 to 3 to the arrow that answers them; type 4 is answered by
	// tapping the samurai itself.
	private static final int[] SPELL_ARROW = {LEFT, RIGHT, UP, DOWN};

	/** The player: answers the nearest enemy that is due by its rule. */
	private static void play(LevelActivity a, boolean spareCharge) {
		Samurai s = a.samurai;
		// Gives no new input while a swing or an evade is still running.
		if (s.isAttacking() || s.isEvading())
			return;
		// Enemies from index current through last inclusive, plus the tightrope queue. They are
		// copied into a new list so that addAll cannot grow the engine's own queue through the
		// sublist view.
		List<Enemy> seen = new ArrayList<>(enemies(a).subList(num(a.level, "current"), num(a.level, "last") + 1));
		seen.addAll((List<Enemy>) get(a.level, "tightropeQueue"));
		for (Enemy e : seen) {
			// Skips enemies that are dead, dying or immune.
			if (!is(e, "alive") || is(e, "death") || is(e, "immunity"))
				continue;
			String kind = e.getClass().getSimpleName();
			// Due once the enemy is closer than three quarters of the samurai's width plus 17
			// frames of its speed. At x 100, width 200 and speed 9 the threshold is 100 + 150 +
			// 153 = 403.
			boolean due = e.getX() < s.getX() + s.getWidth() * 3 / 4 + 17 * num(e, "speed");
			boolean onScreen = e.getX() < a.width - e.getWidth();
			if (kind.equals("Daimyo")) {
				// A live phase-1 spell moving with sDir 0 is answered once it comes within 60 px
				// of the samurai's right edge.
				if (num(e, "phase") == 1 && is(e, "sAlive") && num(e, "sDir") == 0 && (Float) get(e, "sX") < s.getX() + s.getWidth() + 60) {
					if (num(e, "sType") == 4)
						touch(a, s, false);
					else
						touch(a, a.arrows[SPELL_ARROW[num(e, "sType")]], false);
					return;
				}
				// The phase-3 charge is blocked with the left arrow within 250 px, unless the
				// charge is to be spared.
				if (num(e, "phase") == 3 && !spareCharge && e.getX() < s.getX() + s.getWidth() + 250) {
					touch(a, a.arrows[LEFT], false);
					return;
				}
			} else if (kind.startsWith("LargeBoulder")) {
				// A large boulder is answered by tapping the samurai once it is within three
				// frames of travel of the samurai's right edge.
				if (e.getX() < s.getX() + s.getWidth() + 3 * num(e, "speed")) {
					touch(a, s, false);
					return;
				}
			} else if (kind.equals("NinjaRope") || kind.equals("ShieldedEnemy") && is(e, "shielded")) {
				// These are touched directly and held for a frame, only while fully on screen,
				// with no dagger in flight and before the enemy falls or loses its armor.
				if (onScreen && !s.isDaggerAlive() && !is(e, kind.equals("NinjaRope") ? "isFalling" : "doBrokenArmor")) {
					touch(a, e, true);
					return;
				}
			} else if (due && !(kind.equals("NinjaSwingSimple") && num(e, "phase") < 3) && !(kind.equals("Crow") && num(e, "phase") % 2 != 0)) {
				// Crow: up in phase 2, otherwise left. Enemy or ShieldedEnemy: right for type 2,
				// otherwise left. ClusterBoulder and NinjaSwingSimple: up. Any other kind: down.
				int arrow = kind.equals("Crow") ? (num(e, "phase") == 2 ? UP : LEFT)
						: kind.equals("Enemy") || kind.equals("ShieldedEnemy") ? (num(e, "type") == 2 ? RIGHT : LEFT)
						: kind.equals("ClusterBoulder") || kind.equals("NinjaSwingSimple") ? UP : DOWN;
				// Only one answer is given per tick; the return keeps the remaining enemies for
				// later frames.
				touch(a, a.arrows[arrow], false);
				return;
			}
		}
	}

	/** A finger on the middle of what the player sees, held for one frame when {@code hold}. */
	private static void touch(LevelActivity a, Sprite on, boolean hold) {
		float x = on.getX() + on.getWidth() / 2, y = on.getY() + on.getHeight() / 2;
		// The down and up events share one timestamp. When held, one 16 ms frame passes between
		// them.
		long t = SystemClock.uptimeMillis();
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		if (hold)
			Host.idle(16);
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
	}

	private static void press(Dialog dialog, int button, String label) {
		assertEquals(label, text(dialog, button));
		// Checking the label and visibility first makes a wrong or hidden dialog fail the test
		// instead of clicking the wrong button.
		assertEquals(View.VISIBLE, dialog.findViewById(button).getVisibility());
		dialog.findViewById(button).performClick();
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	private static void assertLost(Activity level, int mode) {
		assertTrue(level.isFinishing());
		assertEquals(mode, shadowOf(level).getResultIntent().getIntExtra("last_level", 0));
		// The default is true, so a missing victory extra also fails the check.
		assertFalse(shadowOf(level).getResultIntent().getBooleanExtra("victory", true));
	}

	@SuppressWarnings("unchecked")
	private static List<Enemy> enemies(LevelActivity a) {
		return (List<Enemy>) get(a.level, "enemyQueue");
	}

	private static boolean is(Object o, String field) {
		return (Boolean) get(o, field);
	}

	private static int num(Object o, String field) {
		return (Integer) get(o, field);
	}

	/** What the player sees of the engine's sprites, which keep their state in package fields. */
	private static Object get(Object o, String name) {
		// Walks up the class chain, because an enemy subclass can inherit the field from Enemy or
		// Sprite.
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		// No class in the chain declares the field; the error names it.
		throw new AssertionError(name);
	}
}
