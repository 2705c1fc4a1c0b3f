package com.valvalor.papersamurai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.valvalor.gameengine.Panel;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part, which the phone plays and Robolectric does not: it knows the media, creates
 * the music service that the menus bind, lets time pass, starts the activities that the app asks
 * for, and shows the panels' frames.
 */
final class Host {

	private Host() {
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Knows the media (tracks as long as real music: Robolectric's looping player doubles its
	 * pending events at every turn of a short track) and hands the real music service to
	 * bindService callers; as on a phone, unbinding does not report the service disconnected.
	 */
	static BackgroundMusicService phone() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		shadowOf(app()).setUnbindServiceCallsOnServiceDisconnected(false);
		BackgroundMusicService music = Robolectric.buildService(BackgroundMusicService.class).create().get();
		shadowOf(app()).setComponentNameAndServiceForBindService(
				new ComponentName(app(), BackgroundMusicService.class), music.onBind(null));
		return music;
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static <T extends Activity> T start(Class<T> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Starts the activity that {@code from} asked for last, as the phone would. */
	static Activity next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		try {
			return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Shows the panel's frames: its drawing, frame after frame, on a canvas of the screen's size. */
	static Bitmap frames(Panel panel, int count) {
		Bitmap frame = Bitmap.createBitmap(app().getResources().getDisplayMetrics().widthPixels,
				app().getResources().getDisplayMetrics().heightPixels, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(frame);
		for (int i = 0; i < count; i++)
			panel.onDraw(canvas);
		return frame;
	}

	/** Writes what the view shows to target/NAME.png. */
	static void screenshot(View view, String name) throws Exception {
		View root = view.getRootView();
		Bitmap shot = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		save(shot, name);
	}

	static void save(Bitmap bitmap, String name) throws Exception {
		try (FileOutputStream out = new FileOutputStream(new File("target", name + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** The phone's path that the code reads level files from. */
	static final Path FILES = Paths.get("/data/data/com.valvalor.papersamurai/files");
	private static Path made;

	/** On a phone the app's files dir is that path; here the host makes the path lead to it. */
	static void linkFiles() throws Exception {
		Files.deleteIfExists(FILES); // a link that a crashed run left behind
		made = null;
		for (Path p = FILES.getParent(); !Files.exists(p); p = p.getParent())
			made = p;
		Files.createDirectories(FILES.getParent());
		Files.createSymbolicLink(FILES, app().getFilesDir().toPath());
	}

	static void unlinkFiles() throws Exception {
		Files.delete(FILES);
		for (Path p = FILES.getParent(); made != null && p.startsWith(made); p = p.getParent())
			Files.delete(p);
	}
}
