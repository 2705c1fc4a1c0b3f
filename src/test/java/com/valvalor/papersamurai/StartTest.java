/*
 * Covers the launcher path and its cancellation. The splash screen shows its logo, finishes after
 * about 6 s of host time and opens the main menu with its labelled buttons while the background
 * music plays. If back is pressed before that time, no menu opens.
 */
package com.valvalor.papersamurai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherOpensTheMainMenuWithLockedModesAndMusic() {
		// Host.phone returns the music service, whose state is checked once the menu is up.
		BackgroundMusicService music = Host.phone();
		SplashscreenActivity splash = Host.start(SplashscreenActivity.class, new Intent());
		// After 3 s the splash shows its logo drawable.
		Host.idle(3000);
		assertEquals(R.drawable.valvalor, shadowOf(splash.iv.getDrawable()).getCreatedFromResId());
		// Another 3 s pass before the splash finishes itself.
		Host.idle(3000);
		assertTrue(splash.isFinishing());

		PaperSamuraiActivity menu = (PaperSamuraiActivity) Host.next(splash);
		Host.idle(1000);
		// The expected label for each button id, matched by index.
		String[] labels = {"Story", "LOCKED", "Kid Mode", "LOCKED", "Facebook", "Twitter", "Share", "Options", "Google Play Games"};
		int[] ids = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9};
		for (int i = 0; i < ids.length; i++)
			assertEquals(labels[i], ((Button) menu.findViewById(ids[i])).getText().toString());
		assertTrue(music.isPlaying());
	}

	@Test
	public void backOnTheSplashScreenOpensNoMenu() {
		Host.phone();
		ActivityController<SplashscreenActivity> splash = Robolectric.buildActivity(SplashscreenActivity.class).setup();
		Host.idle(3000);
		// Back is pressed at 3 s, before the splash would start the menu.
		splash.get().onBackPressed();
		splash.pause().stop().destroy();
		// 6 s is well past the time at which the menu would otherwise start, so a late start would
		// still be recorded.
		Host.idle(6000);
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
	}
}
