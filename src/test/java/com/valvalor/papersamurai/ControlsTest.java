/*
 * Robolectric tests of the in-level controls: arrow taps, swipes, tilt, gyroscope, shake and the
 * tap allowance. Each test writes the settings, opens a level through LevelActivity and presses
 * Start, then feeds touch events or sensor readings and checks the samurai's swing, attack, evade
 * and tap state. frames drives the panel's onDraw with a recording canvas, so the HUD and the game
 * advance as many frames as asked. Host.idle moves the clock that swing lengths and tap refills
 * run on; settings are committed before the level opens, which reads them.
 */
package com.valvalor.papersamurai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

/**
 * The controls, as the settings choose them, inside a level on the 1196x720 landscape
 * screen the game is drawn for. The game's own classes are instrumented so that their clock is
 * the phone's (Robolectric's) clock, which Host.idle moves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1196dp-h720dp-land", instrumentedPackages = "com.valvalor")
public class ControlsTest {

	// Centres of the touch arrows at 1196x720: up, left, right, down.
	static final int[][] ARROW = {{60, 680}, {240, 680}, {1136, 680}, {956, 680}};

	/**
	 * Arguments alternate key and value; an Integer is stored as an int and any other value is
	 * cast to Boolean. commit writes at once, so the level opened next reads them.
	 */
	static void settings(Object... pairs) {
		SharedPreferences.Editor e = PreferenceManager.getDefaultSharedPreferences(Host.app()).edit();
		for (int i = 0; i < pairs.length; i += 2)
			if (pairs[i + 1] instanceof Integer)
				e.putInt((String) pairs[i], (Integer) pairs[i + 1]);
			else
				e.putBoolean((String) pairs[i], (Boolean) pairs[i + 1]);
		e.commit();
	}

	/** Opens the level as the level map does and presses Start on its intro. */
	static LevelActivity level(int mode) {
		// The mode extra picks which level opens.
		LevelActivity a = Host.start(LevelActivity.class, new Intent(Host.app(), LevelActivity.class).putExtra("mode", mode));
		// The latest dialog is the level's intro; its positive button starts play.
		press(R.id.positiveButton);
		return a;
	}

	static void press(int button) {
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
	}

	static void touch(LevelActivity a, int action, int x, int y) {
		// Down time and event time are both the current uptime; the event is recycled once the
		// activity has handled it.
		MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
		a.onTouchEvent(e);
		e.recycle();
	}

	/**
	 * Only a down and an up are sent, with no moves, so the code sees just the two ends.
	 */
	static void swipe(LevelActivity a, int x0, int y0, int x1, int y1) {
		touch(a, MotionEvent.ACTION_DOWN, x0, y0);
		touch(a, MotionEvent.ACTION_UP, x1, y1);
	}

	static void tap(LevelActivity a, int[] at) {
		swipe(a, at[0], at[1], at[0], at[1]);
	}

	static SensorManager sensors() {
		return (SensorManager) Host.app().getSystemService(Context.SENSOR_SERVICE);
	}

	/** The phone's sensor of this type. */
	static Sensor sensor(int type) {
		// The sensor has to be added before the level opens, so every test calls this before
		// level.
		Sensor s = ShadowSensor.newInstance(type);
		shadowOf(sensors()).addSensor(s);
		return s;
	}

	/** Delivers a reading to the listeners registered for the sensor, as the phone does. */
	static void feel(Sensor s, float... values) {
		// The timestamp follows the phone's clock, so readings taken after Host.idle are later.
		shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(s)
				.setValues(values).setTimestamp(SystemClock.elapsedRealtimeNanos()).build(), s);
	}

	/**
	 * Draws frames as the panel's thread does and gives what the last one showed: each bitmap and
	 * text in the order drawn (recorded, not painted, so any graphics mode will do).
	 */
	static List<Object> frames(LevelActivity a, int count) {
		List<Object> shown = new ArrayList<Object>();
		// drawBitmap and drawText record what is drawn instead of painting it.
		Canvas screen = new Canvas(Bitmap.createBitmap(a.width, a.height, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
				shown.add(bitmap);
			}

			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				shown.add(text);
			}
		};
		for (int i = 0; i < count; i++) {
			// The list is cleared every frame, so only the last frame's draws are returned.
			shown.clear();
			a.ourDisplay.onDraw(screen);
		}
		return shown;
	}

	/** The tap icons on the HUD. */
	static int taps(LevelActivity a) {
		// Counts the draws of the tap sheet's first frame, one per tap left.
		return Collections.frequency(frames(a, 1), a.rm.getFrame(a.rm.TAPS, 0));
	}

	@Before
	public void setUp() {
		// Each test needs the media info and the music service binding that the menus use.
		Host.phone();
	}

	@Test
	public void anArrowTapSwingsAndKillsAnOncomingFootsoldierForFree() {
		settings("PS_CONTROLS", 1);
		LevelActivity a = level(1);
		// The left arrow is tapped every 16 ms for 5.5 s, 344 taps in all; swings at the oncoming
		// footsoldier cost nothing, so all three taps remain.
		for (int t = 0; t < 5500; t += 16) {
			tap(a, ARROW[1]);
			Host.idle(16);
		}
		assertEquals(1, a.samurai.getEnemiesKilled());
		assertEquals(3, taps(a));
	}

	@Test
	public void eachArrowSwingsItsWayTheSamuraiEvadesAndOtherTapsCostATap() {
		settings("PS_CONTROLS", 1);
		LevelActivity a = level(1);
		tap(a, ARROW[0]);
		assertTrue(a.samurai.isUpswing());
		// 700 ms lets each swing end before the next arrow.
		Host.idle(700);
		tap(a, ARROW[1]);
		assertTrue(a.samurai.isLeftswing());
		Host.idle(700);
		tap(a, ARROW[2]);
		assertTrue(a.samurai.isRightswing());
		Host.idle(700);
		tap(a, ARROW[3]);
		assertTrue(a.samurai.isDownswing());
		Host.idle(700);
		// Four arrow swings leave all three taps.
		assertEquals(3, a.samurai.getTaps());

		// A tap away from the arrows does not attack and costs a tap: the HUD then shows 2.
		tap(a, new int[] {600, 300});
		assertFalse(a.samurai.isAttacking());
		assertEquals(2, taps(a));
		tap(a, new int[] {200, 500});
		assertTrue(a.samurai.isEvading());
		// The evading tap leaves the count at 2.
		assertEquals(2, a.samurai.getTaps());
	}

	@Test
	public void aSwipeOf200pxSwingsThatWayAndAShorterOneCostsATap() {
		settings("PS_CONTROLS", 3);
		LevelActivity a = level(1);
		// Each swipe is 200 px long in one direction.
		swipe(a, 600, 300, 800, 300);
		assertTrue(a.samurai.isRightswing());
		Host.idle(700);
		swipe(a, 600, 300, 400, 300);
		assertTrue(a.samurai.isLeftswing());
		Host.idle(700);
		swipe(a, 600, 100, 600, 300);
		assertTrue(a.samurai.isDownswing());
		Host.idle(700);
		swipe(a, 600, 400, 600, 200);
		assertTrue(a.samurai.isUpswing());
		Host.idle(700);
		assertEquals(3, a.samurai.getTaps());

		// 199 px is one short: no attack, and one tap is spent, 3 to 2.
		swipe(a, 600, 300, 799, 300);
		assertFalse(a.samurai.isAttacking());
		assertEquals(2, a.samurai.getTaps());
	}

	@Test
	public void tiltSwingsByTheStrongerAxisAndIgnoresTheShakeSetting() {
		Sensor acc = sensor(Sensor.TYPE_ACCELEROMETER);
		settings("PS_CONTROLS", 0, "PS_SHAKE", true);
		LevelActivity a = level(1);
		// A reading of 10 on x swings up, 10 on y left, -10 on y right and -10 on x down.
		feel(acc, 10, 0, 0);
		assertTrue(a.samurai.isUpswing() && a.samurai.isAttacking());
		Host.idle(700);
		feel(acc, 0, 10, 0);
		assertTrue(a.samurai.isLeftswing() && a.samurai.isAttacking());
		Host.idle(700);
		feel(acc, 0, -10, 0);
		assertTrue(a.samurai.isRightswing() && a.samurai.isAttacking());
		Host.idle(700);
		feel(acc, -10, 0, 0);
		assertTrue(a.samurai.isDownswing() && a.samurai.isAttacking());
		// With PS_SHAKE on, a strong reading still swings and never evades in tilt mode.
		assertFalse(a.samurai.isEvading());
	}

	@Test
	public void tiltWithGyroscopeArmsOnTheAccelerometerAndTurnsByTheOrientation() {
		Sensor acc = sensor(Sensor.TYPE_ACCELEROMETER), gyro = sensor(Sensor.TYPE_GYROSCOPE), mag = sensor(Sensor.TYPE_MAGNETIC_FIELD);
		settings("PS_CONTROLS", 2);
		LevelActivity a = level(1);
		// One magnetic reading gives the orientation used for every later tilt.
		feel(mag, 0, 20, -40);
		float[][] tilts = {{5, 0, 9.8f}, {0, 5, 9.8f}, {-5, 0, 9.8f}, {0, -5, 9.8f}};
		for (int i = 0; i < tilts.length; i++) {
			// Each round first feels level, then a gyroscope reading, then the tilt, which must
			// not yet swing; the next gyroscope reading triggers it.
			feel(acc, 0, 0, 9.8f);
			feel(gyro, 0, 0, 0);
			feel(acc, tilts[i]);
			assertFalse(a.samurai.isAttacking());
			feel(gyro, 0, 0, 0);
			// The tilts (5, 0), (0, 5), (-5, 0) and (0, -5) must swing down, left, up and right,
			// unlike plain tilt, where +x swings up.
			boolean[] way = {a.samurai.isDownswing(), a.samurai.isLeftswing(), a.samurai.isUpswing(), a.samurai.isRightswing()};
			assertTrue(a.samurai.isAttacking() && way[i]);
			Host.idle(700);
		}
	}

	@Test
	public void invertedSwapsUpAndDownOnly() {
		Sensor acc = sensor(Sensor.TYPE_ACCELEROMETER), gyro = sensor(Sensor.TYPE_GYROSCOPE), mag = sensor(Sensor.TYPE_MAGNETIC_FIELD);
		settings("PS_CONTROLS", 0, "PS_INVERTED", true);
		LevelActivity a = level(1);
		feel(acc, 10, 0, 0);
		// Inverted, +x in tilt mode swings down instead of up, while +y still swings left.
		assertTrue(a.samurai.isDownswing());
		Host.idle(700);
		feel(acc, 0, 10, 0);
		assertTrue(a.samurai.isLeftswing());

		// Only PS_CONTROLS is written, so PS_INVERTED stays true for the gyroscope level.
		settings("PS_CONTROLS", 2);
		a = level(1);
		feel(mag, 0, 20, -40);
		feel(acc, 0, 0, 9.8f);
		feel(gyro, 0, 0, 0);
		feel(acc, 5, 0, 9.8f);
		feel(gyro, 0, 0, 0);
		// (5, 0, 9.8) swings up here, where it swung down without inversion.
		assertTrue(a.samurai.isUpswing());
	}

	@Test
	public void aShakeEvadesWithTouchControlsWhenTurnedOn() {
		Sensor acc = sensor(Sensor.TYPE_ACCELEROMETER);
		settings("PS_CONTROLS", 1, "PS_SHAKE", true);
		LevelActivity a = level(1);
		// A strong reading with arrow controls and shake on evades and does not attack.
		feel(acc, 10, 0, 0);
		assertTrue(a.samurai.isEvading());
		assertFalse(a.samurai.isAttacking());
	}

	@Test
	public void shakeIsOffOnAFreshInstallAsTheSettingsSay() {
		Sensor acc = sensor(Sensor.TYPE_ACCELEROMETER);
		// PS_SHAKE is never written, so its default applies, and a shake with swipe controls must
		// not evade.
		settings("PS_CONTROLS", 3);
		LevelActivity a = level(1);
		feel(acc, 10, 0, 0);
		assertFalse(a.samurai.isEvading());
	}

	@Test
	public void spentTapsComeBackAfterTenSecondsAndUnlimitedTapsCostNone() {
		settings("PS_CONTROLS", 1);
		LevelActivity a = level(1);
		for (int i = 0; i < 3; i++)
			tap(a, new int[] {600, 300});
		// Three taps away from the arrows spend all three.
		assertEquals(0, taps(a));
		// Ten seconds bring all three back.
		Host.idle(10000);
		assertEquals(3, taps(a));

		// PS_CONTROLS 1 is still stored; only the unlimited flag is added.
		settings("PS_UNLIMITED_TAPS", true);
		a = level(1);
		tap(a, new int[] {600, 300});
		assertEquals(3, a.samurai.getTaps());
	}

	@Test
	public void onceTheRopeIsDrawnTouchesAboveItAreRefunded() {
		settings("PS_CONTROLS", 1);
		// The level opened with mode 41 has a tightrope.
		LevelActivity a = level(41);
		tap(a, new int[] {600, 100});
		// Before the rope is drawn, a tap at y 100 costs a tap, 3 to 2.
		assertEquals(2, a.samurai.getTaps());
		// 400 frames run the level until it needs the tightrope.
		frames(a, 400);
		assertTrue(a.needTightrope);
		tap(a, new int[] {600, 100});
		// Now a tap at y 100 is not charged, but one at y 400 still is.
		assertEquals(2, a.samurai.getTaps());
		tap(a, new int[] {600, 400});
		assertEquals(1, a.samurai.getTaps());
	}
}
