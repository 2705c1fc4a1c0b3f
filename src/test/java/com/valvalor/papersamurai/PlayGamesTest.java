/*
 * Covers Play Games: signing in from the main menu's games dialog, merging the save held in
 * AppStateClient.CLOUD slot 1, uploads after clears, editor saves and developer actions, and
 * leaderboard scores. Achievements are stepped in GamesClient by the gap between local and new
 * steps. A save is a JSON array of three parts: level flags, achievement steps and custom levels.
 * Each test clears the static maps, links Host's files and starts a menu that is signed out.
 * signIn then opens the games dialog, presses sign-in and confirms the latest dialog.
 */
package com.valvalor.papersamurai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.appstate.AppStateClient;
import com.google.android.gms.games.GamesClient;

import java.io.File;
import java.util.Collections;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Play Games through the stand-ins, signed in from the main menu's dialog, and the developer
 * settings. A save in the stand-in cloud is what another phone of the same player would have left.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1196dp-h720dp-land", instrumentedPackages = {"com.valvalor.gameengine", "com.valvalor.papersamurai"})
public class PlayGamesTest {

	PaperSamuraiActivity menu;
	SharedPreferences prefs;
	// Local achievement steps on the application; tests compare them with
	// GamesClient.ACHIEVEMENT_STEPS.
	AcheivementTracker at;

	@Before
	public void phone() throws Exception {
		Host.phone();
		Host.linkFiles();
		// These maps are static and outlive a test, so they are emptied here or one test's uploads
		// and steps would show up in the next.
		AppStateClient.CLOUD.clear();
		GamesClient.ACHIEVEMENT_STEPS.clear();
		GamesClient.SCORES.clear();
		prefs = PreferenceManager.getDefaultSharedPreferences(Host.app());
		at = new AcheivementTracker(Host.app());
		menu = Host.start(PaperSamuraiActivity.class, new Intent());
		// Every test starts signed out, whatever the previous one left.
		menu.signOut();
	}

	@After
	public void unplug() throws Exception {
		// Pairs with linkFiles in the setup, after every test.
		Host.unlinkFiles();
	}

	// The dialog must be open before its sign-in button is pressed. The last click goes to the
	// positive button of whichever dialog is latest after that.
	private void signIn() {
		menu.findViewById(R.id.button9).performClick();
		menu.gamesDialogView.findViewById(R.id.sign_in_button).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
	}

	private String ach(int id) {
		return Host.app().getString(id);
	}

	/** The savegame in the stand-in cloud's slot 1, as the loader reads it. */
	private JSONArray cloud() throws Exception {
		// Throws if nothing has been uploaded to slot 1; the bytes are decoded with the platform
		// charset.
		return new JSONArray(new String(AppStateClient.CLOUD.get(1)));
	}

	@Test
	public void gamesDialogSignsInAndOutAndOpensThePlayGamesScreens() {
		View dialog = menu.gamesDialogView;
		menu.findViewById(R.id.button9).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		dialog.findViewById(R.id.button_acheivements).performClick();
		assertEquals("You are not signed in!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(menu).getNextStartedActivity());

		dialog.findViewById(R.id.sign_in_button).performClick();
		assertTrue(menu.isSignedIn());
		assertEquals(View.GONE, dialog.findViewById(R.id.sign_in_button).getVisibility());
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.sign_out_button).getVisibility());
		dialog.findViewById(R.id.button_acheivements).performClick();
		assertEquals(GamesClient.ACTION_SHOW_ACHIEVEMENTS, shadowOf(menu).getNextStartedActivityForResult().intent.getAction());
		dialog.findViewById(R.id.button_leaderboards).performClick();
		Intent board = shadowOf(menu).getNextStartedActivityForResult().intent;
		// The leaderboards button opens the endurance leaderboard by its id.
		assertEquals(ach(R.string.leaderboard_endurance), board.getStringExtra(GamesClient.EXTRA_LEADERBOARD_ID));

		dialog.findViewById(R.id.sign_out_button).performClick();
		assertFalse(menu.isSignedIn());
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.sign_in_button).getVisibility());
		assertEquals(View.GONE, dialog.findViewById(R.id.sign_out_button).getVisibility());
		dialog.findViewById(R.id.button_leaderboards).performClick();
		assertEquals("You are not signed in!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void signInMergesTheCloudSaveAndAConflictKeepsTheLocalCopy() throws Exception {
		// Unlocks 7, keeps 8 locked, gives chapter 2's achievement 4 steps and holds one custom
		// level whose first field, Dojo, becomes Dojo.pslvl in the files dir.
		String save = "[[{\"Level 7\":true},{\"Level 8\":false}],[{\"Acheivement " + ach(R.string.achievement_chapter2)
				+ "\":4}],[[\"Dojo\",\"Forest\",\"No\",\"5\",\"5\",\"1000\",\"Crow\",\"1500\"]]]";
		AppStateClient.CLOUD.put(1, save.getBytes());
		signIn();
		ProgressManager pm = new ProgressManager(menu);
		assertTrue(pm.isLevelUnlocked(7));
		assertFalse(pm.isLevelUnlocked(8));
		assertEquals(4, at.getAcheivement(ach(R.string.achievement_chapter2)));
		assertEquals("Dojo", new JSONArray(LevelActivity.readFileAsString(new File(Host.app().getFilesDir(), "Dojo.pslvl").getPath())).getString(0));
		// A save cut short applies nothing.
		SavegameManager.loadSaveGame("[[{\"Level 9\":true}],[]".getBytes(), prefs, pm, at, menu.getResources(), menu);
		assertFalse(pm.isLevelUnlocked(9));

		byte[] local = SavegameManager.generateSavegame(prefs, pm, at, menu.getResources());
		// Against remote data "[[],[],[]]", the conflict resolves to the local save, and slot 1
		// ends byte-equal to it.
		menu.onStateConflict(1, "2", local, "[[],[],[]]".getBytes());
		assertArrayEquals(local, AppStateClient.CLOUD.get(1));
	}

	// Chapter 1 is at 2 locally, and clearing level 5 raises it to 5, so GamesClient is stepped by
	// the gap, 3. The upload lists levels at index level - 1, so level 6's flag sits at index 5.
	@Test
	public void firstClearWhileSignedInStepsItsChapterByTheGapAndUploads() throws Exception {
		signIn();
		at.setAcheivement(ach(R.string.achievement_chapter1), 2);
		LevelActivity level = StoryLevelTest.level(5, "PS_UNLIMITED_HEALTH", "PS_UNLIMITED_VILLAGERS");
		assertEquals("Level Complete!", ((TextView) StoryLevelTest.start(level, false, false).findViewById(R.id.title)).getText());
		assertEquals(Integer.valueOf(3), GamesClient.ACHIEVEMENT_STEPS.get(ach(R.string.achievement_chapter1)));
		assertEquals(5, at.getAcheivement(ach(R.string.achievement_chapter1)));
		assertTrue(cloud().getJSONArray(0).getJSONObject(5).getBoolean("Level 6"));
	}

	// Chapter 1 starts at 8 both in the cloud and in GamesClient. Winning the custom level Dojo
	// leaves local, client and upload at 8. Clearing level 9 then moves both to 9, a gap of one.
	@Test
	public void customLevelsWinStepsNoChapterAndTheNextFirstClearStepsByItsGap() throws Exception {
		String chapter1 = ach(R.string.achievement_chapter1);
		AppStateClient.CLOUD.put(1, ("[[],[{\"Acheivement " + chapter1 + "\":8}],"
				+ "[[\"Dojo\",\"Forest\",\"No\",\"5\",\"5\",\"1000\",\"Crow\",\"1500\"]]]").getBytes());
		GamesClient.ACHIEVEMENT_STEPS.put(chapter1, 8);
		signIn();
		prefs.edit().putBoolean("PS_MUSIC", false).putBoolean("PS_UNLIMITED_HEALTH", true).putBoolean("PS_UNLIMITED_VILLAGERS", true).commit();
		LevelSelectActivity list = Host.start(LevelSelectActivity.class, new Intent());
		// Row index 1 is the Dojo level restored from the cloud save, as the title check below
		// shows.
		list.lv.performItemClick(list.lv.getChildAt(1), 1, 1);
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		LevelActivity custom = (LevelActivity) Host.next(list);
		assertEquals("Dojo", custom.LevelTitle);
		assertEquals("Level Complete!", ((TextView) StoryLevelTest.start(custom, false, false).findViewById(R.id.title)).getText());
		assertEquals(8, at.getAcheivement(chapter1));
		assertEquals(Integer.valueOf(8), GamesClient.ACHIEVEMENT_STEPS.get(chapter1));
		assertEquals(8, cloud().getJSONArray(1).getJSONObject(0).getInt("Acheivement " + chapter1));

		LevelActivity level = StoryLevelTest.level(9, "PS_UNLIMITED_HEALTH", "PS_UNLIMITED_VILLAGERS");
		StoryLevelTest.start(level, false, false);
		assertEquals(Integer.valueOf(9), GamesClient.ACHIEVEMENT_STEPS.get(chapter1));
		assertEquals(9, at.getAcheivement(chapter1));
	}

	// Level 51's first win unlocks level 61 and steps the bonus achievement once. Level 61's flag
	// is uploaded at index 60.
	@Test
	public void bonusLevelsFirstWinUnlocksItsLevelAndStepsTheBonusAchievement() throws Exception {
		signIn();
		LevelActivity level = StoryLevelTest.level(51, "PS_UNLIMITED_HEALTH", "PS_UNLIMITED_VILLAGERS");
		assertEquals("Level Complete!", ((TextView) StoryLevelTest.start(level, true, false).findViewById(R.id.title)).getText());
		assertTrue(new ProgressManager(menu).isLevelUnlocked(61));
		assertEquals(Integer.valueOf(1), GamesClient.ACHIEVEMENT_STEPS.get(ach(R.string.achievement_bonuslevels)));
		assertEquals(1, at.getAcheivement(ach(R.string.achievement_bonuslevels)));
		assertTrue(cloud().getJSONArray(0).getJSONObject(60).getBoolean("Level 61"));
	}

	@Test
	public void enduranceWhileSignedInSubmitsItsTimeToTheLeaderboard() {
		signIn();
		prefs.edit().putBoolean("PS_MUSIC", false).commit();
		LevelActivity level = Host.start(LevelActivity.class, new Intent().putExtra("mode", -2));
		// Up to 600 polls of 500 ms, 300 seconds, waiting for endurance's end dialog.
		for (int i = 0; i < 600 && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()); i++)
			Host.idle(500);
		// Exactly one score was submitted, equal to the level's totalTime.
		assertEquals(Collections.singletonList(level.totalTime), GamesClient.SCORES.get(ach(R.string.leaderboard_endurance)));
		assertTrue(level.totalTime > 0);
	}

	@Test
	public void editorSaveWhileSignedInUploadsTheLevel() throws Exception {
		signIn();
		EditorActivity editor = Host.start(EditorActivity.class, new Intent().putExtra("level", "Make a new level.pslvl"));
		((EditText) editor.findViewById(R.id.editText2)).setText("Dojo");
		editor.findViewById(R.id.button2).performClick();
		assertEquals("Dojo", cloud().getJSONArray(2).getJSONArray(0).getString(0));
	}

	// An empty sample width in editText1 is refused: the screen stays open and nothing is stored.
	// 300 with the chosen radios is saved and read by a level: controls 1, mp null, and health
	// back at 3 two frames after it was set to 1 and the dialog started. Reset stores width 272,
	// sensitivity 3, PS_UNLIMITED_HEALTH false and music on.
	@Test
	public void developerSettingsAreReadByALevelAndResetToTheDefaults() {
		SettingsActivity settings = Host.start(SettingsActivity.class, new Intent());
		((EditText) settings.findViewById(R.id.editText1)).setText("");
		settings.findViewById(R.id.button1).performClick();
		assertFalse(settings.isFinishing());
		assertFalse(prefs.contains("PS_SAMURAI_W"));
		((EditText) settings.findViewById(R.id.editText1)).setText("300");
		((RadioButton) settings.findViewById(R.id.radio4)).setChecked(true);
		((RadioButton) settings.findViewById(R.id.radio11)).setChecked(true);
		((RadioButton) settings.findViewById(R.id.radio7)).setChecked(true);
		settings.findViewById(R.id.button1).performClick();
		assertTrue(settings.isFinishing());

		LevelActivity level = Host.start(LevelActivity.class, new Intent().putExtra("mode", 1));
		// The stored width is for a 1196-wide screen and is scaled to the level's width. For
		// example, a width of 598 would give 150.
		assertEquals(300 * level.width / 1196, level.samurai.getWidth());
		assertEquals(1, level.ctrls);
		assertNull(level.mp);
		level.samurai.setHealth(1);
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		Host.idle(32);
		assertEquals(3, level.samurai.getHealth());

		SettingsActivity again = Host.start(SettingsActivity.class, new Intent());
		assertEquals("300", ((EditText) again.findViewById(R.id.editText1)).getText().toString());
		again.findViewById(R.id.button2).performClick();
		assertEquals(272, prefs.getInt("PS_SAMURAI_W", 0));
		assertEquals(3f, prefs.getFloat("PS_SENSITIVITY_F", 0), 0);
		assertFalse(prefs.getBoolean("PS_UNLIMITED_HEALTH", true));
		assertTrue(prefs.getBoolean("PS_MUSIC", false));
	}

	// Unlock all (button3) uploads level 41 as unlocked and the chapter list then names chapter 5.
	// Lock all (button4) uploads it as locked and chapter 2 shows LOCKED again.
	@Test
	public void unlockAllAndLockAllChangeTheChaptersAndUpload() throws Exception {
		signIn();
		SettingsActivity settings = Host.start(SettingsActivity.class, new Intent());
		settings.findViewById(R.id.button3).performClick();
		assertTrue(cloud().getJSONArray(0).getJSONObject(40).getBoolean("Level 41"));
		ChapterActivity chapters = Host.start(ChapterActivity.class, new Intent());
		assertEquals("Chapter 5", ((Button) chapters.findViewById(R.id.buttonNext)).getText().toString());

		settings.findViewById(R.id.button4).performClick();
		assertFalse(cloud().getJSONArray(0).getJSONObject(40).getBoolean("Level 41"));
		chapters = Host.start(ChapterActivity.class, new Intent());
		assertEquals("LOCKED", ((Button) chapters.findViewById(R.id.button2)).getText().toString());
	}

	// Reset (button5) zeroes chapter 3's 7 steps and the bonus's 2 and uploads the zero at index 2
	// of the achievement list. The achievements screen is started once the request finishes.
	@Test
	public void resetAchievementsSignedInZeroesUploadsAndOpensTheAchievements() throws Exception {
		signIn();
		at.setAcheivement(ach(R.string.achievement_chapter3), 7);
		at.setAcheivement(ach(R.string.achievement_bonuslevels), 2);
		Activity settings = Host.start(SettingsActivity.class, new Intent());
		settings.findViewById(R.id.button5).performClick();
		assertEquals(0, at.getAcheivement(ach(R.string.achievement_chapter3)));
		assertEquals(0, at.getAcheivement(ach(R.string.achievement_bonuslevels)));
		assertEquals(0, cloud().getJSONArray(1).getJSONObject(2).getInt("Acheivement " + ach(R.string.achievement_chapter3)));
		// The reset request runs in the background; its token is refused, and it opens the screen.
		for (int i = 0; i < 500 && shadowOf(settings).peekNextStartedActivityForResult() == null; i++) {
			// The real sleep lets the other thread run, and idling the main looper then runs what
			// it posted. 500 rounds cap the sleep at about five seconds.
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(GamesClient.ACTION_SHOW_ACHIEVEMENTS, shadowOf(settings).getNextStartedActivityForResult().intent.getAction());
	}
}
