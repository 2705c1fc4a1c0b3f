/*
 * Drives the main menu and every screen it opens, checking what each button starts, what locked
 * buttons say, how progress changes the chapter list and level maps, what settings store and when
 * the menu's music plays. Screens are kept on a stack of activity controllers. open pauses the top
 * screen, builds and sets up the new one from its intent, and only then stops the old one; back
 * undoes that in the order a phone would. Progress is written through a ProgressManager on the
 * application. Before checking, the tests pause and resume a screen that is already showing.
 */
package com.valvalor.papersamurai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main menu, its links and dialogs, chapters, level maps, settings, contact, music. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1196dp-h720dp-land")
public class MenuTest {

	/** The phone's back stack: a screen that opens pauses and stops the one under it; closing it resumes that one. */
	private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
	/**
	 * The service Host.phone returns in setUp; tests read isPlaying on it after each screen change
	 * to follow the menu's music.
	 */
	private BackgroundMusicService music;
	/**
	 * Writes unlocks into the store the screens read. Tests call pause().resume() on the top
	 * screen before checking that it shows them.
	 */
	private ProgressManager progress;

	/**
	 * Runs before each test, so every test gets the phone set up again and its own ProgressManager
	 * on the application.
	 */
	@Before
	public void setUp() {
		music = Host.phone();
		progress = new ProgressManager(Host.app());
	}

	/**
	 * Follows an Android start: the screen underneath is paused first, then the new one is built
	 * and set up (create, start, resume), pushed, and only then is the old one stopped. The new
	 * top activity is returned after 100 ms of idle.
	 */
	private Activity open(Intent intent) throws Exception {
		// Null on an empty stack, so the first screen opened has nothing to pause or stop.
		ActivityController<? extends Activity> under = stack.peek();
		if (under != null)
			under.pause();
		// The class is resolved by name from the intent's component, so only explicit intents work
		// here; asSubclass throws if the class is not an Activity.
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		stack.push(Robolectric.buildActivity(cls, intent).setup());
		if (under != null)
			under.stop();
		Host.idle(100);
		return stack.peek().get();
	}

	/**
	 * Each test that uses it calls it on an empty stack, so the menu becomes the bottom screen
	 * that back() finally resumes.
	 */
	private Activity menu() throws Exception {
		return open(new Intent(Host.app(), PaperSamuraiActivity.class));
	}

	/** Opens the screen that the one on top asked for last. */
	private Activity next() throws Exception {
		// getNextStartedActivity removes the intent from the queue, so one request can be opened
		// only once and later checks see the next request.
		return open(shadowOf(stack.peek().get()).getNextStartedActivity());
	}

	/** Back (unless the screen finished itself): the screen on top closes and the one under it resumes. */
	private void back() {
		// Popping first makes peek() below return the screen underneath. A screen that already
		// called finish() is not sent onBackPressed again.
		ActivityController<? extends Activity> top = stack.pop();
		if (!top.get().isFinishing())
			top.get().onBackPressed();
		// Pause the top, restart and resume the one under it, then stop and destroy the top: the
		// same overlap as on a phone. With only one screen on the stack, peek() on the next line
		// is null and the call throws.
		top.pause();
		stack.peek().restart().resume();
		top.stop().destroy();
		Host.idle(100);
	}

	/** A level opens over the map for a result, plays (doing to progress what {@code play} does) and returns {@code result}. */
	private void playLevel(Runnable play, Intent result) {
		// The level activity is never created. Its start request is taken off the map's queue, and
		// the map is paused and stopped as if a level covered it. play then changes progress, and
		// the result goes to the map's onActivityResult before the map restarts.
		ActivityController<? extends Activity> map = stack.peek();
		IntentForResult level = shadowOf(map.get()).getNextStartedActivityForResult();
		// Request code 1 is the one the map uses for levels. The ending story in a later test uses
		// it too.
		assertEquals(1, level.requestCode);
		map.pause().stop();
		// Checked while the map is stopped, so music must be off for the length of a level.
		assertFalse(music.isPlaying());
		play.run();
		// The extras decide where the map lands. For example, last_level 23 moves it to chapter 3.
		shadowOf(map.get()).receiveResult(level.intent, Activity.RESULT_OK, result);
		map.restart().resume();
		Host.idle(100);
	}

	private static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
	}

	private static void clickInDialog(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Takes the next started intent and asserts its class by name. If nothing was started, the
	 * intent is null and this throws.
	 */
	private static Intent started(Activity screen, Class<?> cls) {
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/**
	 * Shares go through a chooser. The wrapped intent is taken from EXTRA_INTENT, its action is
	 * checked, and it is returned for further checks.
	 */
	private static Intent chooser(Activity screen, String action) {
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
		Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(action, inner.getAction());
		return inner;
	}

	/**
	 * Both ends are inclusive. For example, unlock(11, 20) unlocks the ten levels 11 to 20.
	 */
	private void unlock(int from, int to) {
		for (int i = from; i <= to; i++)
			progress.unlockLevel(i);
	}

	/**
	 * Endurance (button2) and custom levels (button4) only toast and start nothing until levels 41
	 * and 100 are unlocked. Kid mode (button3) and chapters (button1) start at once. Endurance
	 * opens LevelActivity with mode -2 and kid mode with -3.
	 */
	@Test
	public void lockedModesSayWhyAndOpenOnceUnlocked() throws Exception {
		Activity menu = menu();
		click(menu, R.id.button2);
		assertEquals("You must beat chapter 4 to unlock this mode!", ShadowToast.getTextOfLatestToast());
		click(menu, R.id.button4);
		assertEquals("You must beat chapter 5 to unlock this mode!", ShadowToast.getTextOfLatestToast());
		// Neither locked tap left a start request.
		assertNull(shadowOf(menu).getNextStartedActivity());

		progress.unlockLevel(41);
		progress.unlockLevel(100);
		stack.peek().pause().resume();
		assertEquals("Endurance Mode", text(menu, R.id.button2));
		assertEquals("Custom Levels", text(menu, R.id.button4));
		click(menu, R.id.button2);
		assertEquals(-2, started(menu, LevelActivity.class).getIntExtra("mode", 0));
		click(menu, R.id.button4);
		started(menu, LevelSelectActivity.class);
		click(menu, R.id.button3);
		assertEquals(-3, started(menu, LevelActivity.class).getIntExtra("mode", 0));
		click(menu, R.id.button1);
		started(menu, ChapterActivity.class);
	}

	@Test
	public void linksOpenWebPagesAndShareOpensAChooser() throws Exception {
		Activity menu = menu();
		click(menu, R.id.button5);
		assertEquals("https://facebook.com/examplestudio", shadowOf(menu).getNextStartedActivity().getDataString());
		click(menu, R.id.button6);
		assertEquals("https://twitter.com/examplestudio", shadowOf(menu).getNextStartedActivity().getDataString());
		click(menu, R.id.button8);
		clickInDialog(R.id.button_guide);
		Intent guide = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, guide.getAction());
		assertEquals("http://www.studio.example/guide/", guide.getDataString());
		click(menu, R.id.button7);
		Intent share = chooser(menu, Intent.ACTION_SEND);
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("http://studio.example "));
	}

	/**
	 * The menu's music gets a second to start. It keeps playing through the chapter list and the
	 * map, is off during a level (checked in playLevel), and plays again when the level returns
	 * and after two backs reach the menu. The contact screen, opened from the menu's dialog,
	 * silences it until back.
	 */
	@Test
	public void menuMusicPlaysIntoChaptersAndMapStopsForALevelAndPlaysOnReturn() throws Exception {
		Activity menu = menu();
		Host.idle(1000);
		assertTrue(music.isPlaying());
		click(menu, R.id.button1);
		Activity chapters = next();
		click(chapters, R.id.button1);
		next();
		assertTrue(music.isPlaying());
		// The map opened just above is on top; its button1 is level 1.
		click(stack.peek().get(), R.id.button1);
		// An empty play changes no progress, and last_level 1 keeps the map on chapter 1.
		playLevel(() -> { }, new Intent().putExtra("last_level", 1));
		assertTrue(music.isPlaying());
		back();
		back();
		assertTrue(music.isPlaying());

		click(menu, R.id.button8);
		clickInDialog(R.id.button_contact);
		next();
		assertFalse(music.isPlaying());
		back();
		assertTrue(music.isPlaying());
	}

	/**
	 * PS_MUSIC is written before the menu starts. Even after two-second waits on the menu and the
	 * map, nothing is playing and no service connection was bound.
	 */
	@Test
	public void musicSwitchedOffNeverStarts() throws Exception {
		PreferenceManager.getDefaultSharedPreferences(Host.app()).edit().putBoolean("PS_MUSIC", false).commit();
		Activity menu = menu();
		Host.idle(2000);
		click(menu, R.id.button1);
		click(next(), R.id.button1);
		next();
		Host.idle(2000);
		assertFalse(music.isPlaying());
		assertTrue(shadowOf(Host.app()).getBoundServiceConnections().isEmpty());
	}

	/**
	 * With no unlocks only chapter 1 is named. Unlocking 11 to 20 names chapter 2 but leaves 3
	 * locked, and level 31 alone names chapter 4 on the Prev button. By these numbers a chapter
	 * opens with its first level, e.g. level 31 for chapter 4, which holds 31 to 40.
	 */
	@Test
	public void chaptersOpenByProgressAndShowTheirLevels() throws Exception {
		click(menu(), R.id.button1);
		Activity chapters = next();
		assertEquals("Chapter 1", text(chapters, R.id.button1));
		for (int id : new int[] {R.id.button2, R.id.button3, R.id.buttonPrev, R.id.buttonNext})
			assertEquals("LOCKED", text(chapters, id));
		click(chapters, R.id.button2);
		assertNull(shadowOf(chapters).getNextStartedActivity());

		unlock(11, 20);
		progress.unlockLevel(31);
		stack.peek().pause().resume();
		assertEquals("Chapter 2", text(chapters, R.id.button2));
		assertEquals("LOCKED", text(chapters, R.id.button3));
		assertEquals("Chapter 4", text(chapters, R.id.buttonPrev));
		assertEquals("LOCKED", text(chapters, R.id.buttonNext));
		Host.screenshot(chapters.getWindow().getDecorView(), "chapters");
		click(chapters, R.id.buttonNext);
		assertNull(shadowOf(chapters).getNextStartedActivity());
		click(chapters, R.id.buttonPrev);
		// A chapter's map is started with the chapter number as its mode extra.
		assertEquals(4, started(chapters, MapActivity.class).getIntExtra("mode", 0));

		click(chapters, R.id.button2);
		Activity map = next();
		assertEquals("Chapter 2", text(map, R.id.textView1));
		int[] levels = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5,
				R.id.button6, R.id.button7, R.id.button8, R.id.button9, R.id.button10};
		// Chapter 2's ten buttons show levels 11 to 20: button index i shows level 11 + i.
		for (int i = 0; i < 10; i++)
			assertEquals("Level " + (11 + i), text(map, levels[i]));
	}

	/**
	 * On a fresh map only level 1 and the story are open. Tapping locked level 2 or the locked
	 * bonus leaves no request, and the story starts with mode 1. After levels 2 to 11 are unlocked
	 * and the result names level 10, the bonus button starts LevelActivity with mode 51.
	 */
	@Test
	public void mapLaunchesUnlockedLevelsTheBonusAndTheStory() throws Exception {
		click(menu(), R.id.button1);
		click(next(), R.id.button1);
		Activity map = next();
		assertEquals("Chapter 1", text(map, R.id.textView1));
		assertEquals("Level 1", text(map, R.id.button1));
		assertEquals("LOCKED", text(map, R.id.button10));
		assertEquals("LOCKED", text(map, R.id.button11));
		click(map, R.id.button2);
		click(map, R.id.button11);
		assertNull(shadowOf(map).getNextStartedActivity());
		click(map, R.id.button12);
		assertEquals(1, started(map, StoryActivity.class).getIntExtra("mode", 0));

		click(map, R.id.button1);
		// peek leaves the request queued so playLevel can take it.
		assertEquals(1, shadowOf(map).peekNextStartedActivityForResult().intent.getIntExtra("mode", 0));
		playLevel(() -> unlock(2, 11), new Intent().putExtra("last_level", 10));
		assertEquals("Level 10", text(map, R.id.button10));
		assertEquals("Bonus Level", text(map, R.id.button11));
		click(map, R.id.button11);
		IntentForResult bonus = shadowOf(map).getNextStartedActivityForResult();
		assertEquals(LevelActivity.class.getName(), bonus.intent.getComponent().getClassName());
		assertEquals(51, bonus.intent.getIntExtra("mode", 0));
	}

	/**
	 * A result naming level 23 moves the map from chapter 2 to chapter 3, where only 21 to 23 are
	 * open, and a pixel of the background checks the chapter's colour. A victory result naming
	 * level 50 moves to chapter 5 and starts the ending story (mode 6) for a result. Its credits
	 * extra then starts the credits.
	 */
	@Test
	public void aLevelsResultMovesTheMapAndVictoryOpensTheEnding() throws Exception {
		unlock(1, 20);
		click(menu(), R.id.button1);
		click(next(), R.id.button2);
		Activity map = next();
		click(map, R.id.button1);
		playLevel(() -> unlock(21, 23), new Intent().putExtra("last_level", 23));
		assertEquals("Chapter 3", text(map, R.id.textView1));
		assertEquals("Level 21", text(map, R.id.button1));
		assertEquals("Level 23", text(map, R.id.button3));
		assertEquals("LOCKED", text(map, R.id.button4));
		View back = map.findViewById(R.id.linearLayout1);
		Bitmap shot = Bitmap.createBitmap(back.getWidth(), back.getHeight(), Bitmap.Config.ARGB_8888);
		back.draw(new Canvas(shot));
		// Pixel (1, 1) keeps clear of the layout's very edge; the value has full alpha.
		assertEquals(0xfff0cda5, shot.getPixel(1, 1));
		Host.screenshot(map.getWindow().getDecorView(), "map-chapter3");

		click(map, R.id.button3);
		playLevel(() -> { }, new Intent().putExtra("last_level", 50).putExtra("victory", true));
		assertEquals("Chapter 5", text(map, R.id.textView1));
		IntentForResult ending = shadowOf(map).getNextStartedActivityForResult();
		assertEquals(StoryActivity.class.getName(), ending.intent.getComponent().getClassName());
		assertEquals(6, ending.intent.getIntExtra("mode", 0));
		assertEquals(1, ending.requestCode);
		shadowOf(map).receiveResult(ending.intent, Activity.RESULT_OK, new Intent().putExtra("credits", true));
		started(map, CreditsActivity.class);
	}

	/**
	 * Six radios are checked by default. Choosing radio15 and radio7 and saving (button1) stores
	 * PS_CONTROLS 3 and PS_MUSIC false, and the menu stays silent after back. When settings open
	 * again they show those choices, and reset (button2) stores controls 0 and music on, which
	 * restarts the music.
	 */
	@Test
	public void settingsSaveWhatIsChosenAndResetRestoresTheDefaults() throws Exception {
		Activity menu = menu();
		Host.idle(1000);
		click(menu, R.id.button8);
		clickInDialog(R.id.button_settings);
		Activity settings = next();
		for (int id : new int[] {R.id.radio0, R.id.radio6, R.id.radio8, R.id.radio10, R.id.radio17, R.id.radio18})
			assertTrue(((CompoundButton) settings.findViewById(id)).isChecked());
		click(settings, R.id.radio15);
		click(settings, R.id.radio7);
		click(settings, R.id.button1);
		assertTrue(settings.isFinishing());
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(Host.app());
		assertEquals(3, pref.getInt("PS_CONTROLS", 0));
		assertFalse(pref.getBoolean("PS_MUSIC", true));
		back();
		Host.idle(1000);
		assertFalse(music.isPlaying());

		click(menu, R.id.button8);
		clickInDialog(R.id.button_settings);
		settings = next();
		assertTrue(((CompoundButton) settings.findViewById(R.id.radio15)).isChecked());
		assertTrue(((CompoundButton) settings.findViewById(R.id.radio7)).isChecked());
		click(settings, R.id.button2);
		assertTrue(settings.isFinishing());
		assertEquals(0, pref.getInt("PS_CONTROLS", 3));
		assertTrue(pref.getBoolean("PS_MUSIC", false));
		back();
		assertTrue(music.isPlaying());
	}

	/**
	 * The contact screen's two fields become the subject and body of an email sent through a
	 * chooser to one address.
	 */
	@Test
	public void contactSendsTheSubjectAndMessageByEmail() throws Exception {
		click(menu(), R.id.button8);
		clickInDialog(R.id.button_contact);
		Activity contact = next();
		((EditText) contact.findViewById(R.id.editText1)).setText("Level 7");
		((EditText) contact.findViewById(R.id.editText2)).setText("Too hard");
		click(contact, R.id.button1);
		Intent email = chooser(contact, Intent.ACTION_SEND);
		assertEquals("contact@studio.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Level 7", email.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Too hard", email.getStringExtra(Intent.EXTRA_TEXT));
	}

	/**
	 * The screen has no ids to look up, so its title is the first child of the root layout inside
	 * the content view.
	 */
	@Test
	public void comingSoonShowsItsScreen() throws Exception {
		Activity soon = open(new Intent(Host.app(), ComingSoonActivity.class));
		ViewGroup screen = (ViewGroup) ((ViewGroup) soon.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("Coming soon", ((TextView) screen.getChildAt(0)).getText().toString());
	}
}
