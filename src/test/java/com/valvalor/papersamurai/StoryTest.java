package com.valvalor.papersamurai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.valvalor.gameengine.Panel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The story screen and the credits, shown frame after frame as the phone's surface would.
 * The credits time their pauses with System.currentTimeMillis, which Robolectric leaves on the wall clock in
 * classes it does not instrument; instrumenting CreditsActivity puts that call on the host's clock, which
 * Host.idle moves.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "com.valvalor.papersamurai.CreditsActivity")
public class StoryTest {

	@Before
	public void setUp() {
		Host.phone();
	}

	/** Shows frames, a batch at a time, until the screen closes; returns whether any frame showed text. */
	private static boolean playToTheEnd(Activity screen, Panel panel) {
		boolean text = false;
		for (int i = 0; i < 400 && !screen.isFinishing(); i++) {
			Bitmap frame = Host.frames(panel, 50);
			text |= darkRows(frame)[0] >= 0;
			frame.recycle();
		}
		assertTrue(screen.isFinishing());
		return text;
	}

	/** The lowest row with black (text) pixels and the top of the block of such rows above it; -1 if none. */
	private static int[] darkRows(Bitmap frame) {
		int w = frame.getWidth();
		int[] row = new int[w];
		int bottom = -1;
		for (int y = frame.getHeight() - 1; y >= 0; y--) {
			frame.getPixels(row, 0, w, 0, y, w, 1);
			boolean dark = false;
			for (int px : row)
				dark |= ((px >> 16) & 0xff) < 0x60;
			if (dark && bottom < 0)
				bottom = y;
			else if (!dark && bottom >= 0)
				return new int[] {bottom, y + 1};
		}
		return new int[] {bottom, 0};
	}

	@Test
	public void chapterStoryRisesOverTheBackgroundAndCloses() throws Exception {
		new ProgressManager(Host.app()).unlockLevel(1);
		MapActivity map = Host.start(MapActivity.class, new Intent().putExtra("mode", 1));
		map.findViewById(R.id.button12).performClick();
		StoryActivity story = (StoryActivity) Host.next(map);
		assertTrue(story.strings.size() > 1);
		assertTrue(playToTheEnd(story, story.ourDisplay));
		assertNull(shadowOf(story).getNextStartedActivity());
	}

	@Test
	public void storyLinesBreakAtSpacesAndKeepTheWholeText() {
		MapActivity map = Host.start(MapActivity.class, new Intent().putExtra("mode", 2));
		map.findViewById(R.id.button12).performClick();
		StoryActivity story = (StoryActivity) Host.next(map);
		assertTrue(story.story.indexOf('.') < story.story.length() - 1);
		assertEquals(story.story, String.join("", story.strings));
		for (String line : story.strings)
			assertFalse(line, line.startsWith("."));
	}

	@Test
	public void theEndingStoryThenOpensTheCredits() {
		StoryActivity story = Host.start(StoryActivity.class, new Intent().putExtra("mode", 6));
		playToTheEnd(story, story.ourDisplay);
		assertEquals(CreditsActivity.class.getName(), shadowOf(story).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(story).getNextStartedActivity());
	}

	@Test
	public void fiveCreditsRiseEachPausingThreeSecondsThenTheScreenCloses() {
		PaperSamuraiActivity menu = Host.start(PaperSamuraiActivity.class, new Intent());
		menu.findViewById(R.id.button8).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.button_credits).performClick();
		CreditsActivity credits = (CreditsActivity) Host.next(menu);
		Panel panel = credits.ourDisplay;
		int h = Host.app().getResources().getDisplayMetrics().heightPixels;

		List<Long> pauses = new ArrayList<>();
		Bitmap last = null;
		long stillSince = -1;
		int[] line = null;
		for (int i = 0; i < 5000 && !credits.isFinishing(); i++) {
			Bitmap frame = Host.frames(panel, 1);
			boolean still = last != null && frame.sameAs(last);
			if (still && stillSince < 0) {
				stillSince = i;
				line = darkRows(frame);
			} else if (!still && stillSince >= 0) {
				long millis = (i - stillSince) * 16L;
				if (millis > 1000) {
					pauses.add(millis);
					// The credit stands still with the person's line in view, standing no more than
					// its own height (and one 6 px step) above the bottom edge.
					int height = line[0] - line[1] + 1, gap = h - 1 - line[0];
					assertTrue("gap " + gap + " height " + height, gap >= 0 && gap <= height + 6);
				}
				stillSince = -1;
			}
			if (last != null)
				last.recycle();
			last = frame;
			Host.idle(16);
		}
		assertTrue(credits.isFinishing());
		assertEquals(5, pauses.size());
		for (long millis : pauses)
			assertTrue("paused " + millis + " ms", millis >= 3000 && millis <= 3040);
	}
}
