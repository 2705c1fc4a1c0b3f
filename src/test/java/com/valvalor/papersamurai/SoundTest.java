/*
 * Starts level 1 with touch controls and checks which sound-effect and music resources play while
 * the samurai swings, evades and kills, and that none exist when the settings turn them off. The
 * shared setup picks the touch controls before each test. fightTheFirstFootsoldier then taps the
 * left arrow once per 16 ms frame so that the first enemy meets a swing.
 */
package com.valvalor.papersamurai;

import static com.valvalor.papersamurai.ControlsTest.ARROW;
import static com.valvalor.papersamurai.ControlsTest.level;
import static com.valvalor.papersamurai.ControlsTest.press;
import static com.valvalor.papersamurai.ControlsTest.settings;
import static com.valvalor.papersamurai.ControlsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;

/** Inside a level: sound effects and level music, as the settings allow. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1196dp-h720dp-land", instrumentedPackages = "com.valvalor")
public class SoundTest {

	@Before
	public void phone() {
		Host.phone();
		// 1 selects the touch controls, so the tests can steer the samurai by tapping the
		// on-screen arrows listed in ARROW.
		settings("PS_CONTROLS", 1);
	}

	/** Swings the left arrow as fast as it allows until the first footsoldier has come and gone. */
	static void fightTheFirstFootsoldier(LevelActivity a) {
		// 344 taps, one per 16 ms frame (t = 0 to 5488), cover about 5.5 s of game time.
		for (int t = 0; t < 5500; t += 16) {
			tap(a, ARROW[1]);
			Host.idle(16);
		}
		// Exactly one kill shows that the footsoldier reached the samurai inside the window and
		// died to a swing.
		assertEquals(1, a.samurai.getEnemiesKilled());
	}

	@Test
	public void swingsEvadesAndKillsSoundWhileTheLevelMusicPlaysUntilTheLevelIsLeft() {
		ActivityController<LevelActivity> level = Robolectric.buildActivity(LevelActivity.class,
				new Intent(Host.app(), LevelActivity.class).putExtra("mode", 1)).setup();
		// The intro dialog must be dismissed before the level runs and any sound can play.
		press(R.id.positiveButton);
		LevelActivity a = level.get();
		MediaPlayer music = a.mp;
		assertEquals(R.raw.bg, shadowOf(music).getSourceResId());
		// The background music both plays and loops, so it outlasts any single track length.
		assertTrue(music.isPlaying() && music.isLooping());

		ShadowSoundPool effects = shadowOf(a.sm.sp);
		tap(a, ARROW[0]);
		// 700 ms lets the swing finish before the next input, so exactly one woosh_3 playback is
		// counted.
		Host.idle(700);
		assertEquals(1, effects.getResourcePlaybacks(R.raw.woosh_3).size());
		// Tapping this point makes the samurai evade, as the second test asserts.
		tap(a, new int[] {200, 500});
		assertTrue(effects.wasResourcePlayed(R.raw.whip_whoosh_large_dowel_rod));
		fightTheFirstFootsoldier(a);
		assertTrue(effects.wasResourcePlayed(R.raw.woosh_2));
		assertTrue(effects.wasResourcePlayed(R.raw.paper_rip_001));

		// Pausing the activity must stop the music it owns.
		level.pause();
		assertFalse(music.isPlaying());
	}

	@Test
	public void withSoundEffectsAndMusicOffTheLevelPlaysInSilence() {
		settings("PS_SFX", false, "PS_MUSIC", false);
		LevelActivity a = level(1);
		tap(a, new int[] {200, 500});
		assertTrue(a.samurai.isEvading());
		fightTheFirstFootsoldier(a);
		// With both settings off, the activity never creates the sound manager or the media
		// player.
		assertNull(a.sm);
		assertNull(a.mp);
	}
}
