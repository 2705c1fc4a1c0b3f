package com.valvalor.papersamurai;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the launcher activity as the phone would, plays the host's part (time passes,
 * the menu's music service is handed over) and ends on the main menu. Run it with
 * {@code mvn -q test -Dtest=Launcher}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

	@Test
	public void start() throws Exception {
		Host.phone();
		Activity splash = Host.start(SplashscreenActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
		Host.screenshot(splash.getWindow().getDecorView(), "splash");
		Host.idle(6000);
		Activity menu = Host.next(splash);
		Host.idle(1000);
		Host.screenshot(menu.getWindow().getDecorView(), "mainmenu");
		System.out.println("In front: " + menu.getClass().getSimpleName()
				+ (splash.isFinishing() ? " (the splash has closed)" : ""));
	}
}
