/*
 * Robolectric tests of custom levels through the real screens: LevelSelectActivity's list, the
 * EditorActivity form, and LevelActivity playing a saved file. Before each test the phone path for
 * level files is linked to the app's files dir, then the list is built; after it the link is
 * removed. Tests tap rows and dialog buttons, open whatever activity the list started, and check
 * list rows, the form read back, the saved JSON text, dialog texts and drawn pixels. make, form
 * and delete drive the editor and the list as a user would.
 */
package com.valvalor.papersamurai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The custom level list, the level editor and playing a saved level. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1196dp-h720dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomLevelTest {

	/**
	 * The first row, shown even when no level is saved.
	 */
	static final String NEW = "Make a new level";
	ActivityController<LevelSelectActivity> list;

	@Before
	public void phone() throws Exception {
		Host.phone();
		Host.linkFiles();
		// The list is built after the link exists, so it reads the level files there.
		list = Robolectric.buildActivity(LevelSelectActivity.class).setup();
	}

	@After
	public void unplug() throws Exception {
		// Removes the link and the folders that linkFiles made.
		Host.unlinkFiles();
	}

	String[] rows() {
		// The activity is paused and resumed before each read, as returning to the list would do.
		list.pause().resume();
		ListView lv = list.get().lv;
		String[] rows = new String[lv.getCount()];
		for (int i = 0; i < rows.length; i++)
			rows[i] = lv.getItemAtPosition(i).toString();
		return rows;
	}

	/** Taps the row, presses the dialog's button if one is named, and opens what the list started. */
	<T> T tap(int row, int button, Class<T> cls) {
		ListView lv = list.get().lv;
		// getChildAt counts only the rows on screen, so the row tapped must be visible.
		lv.performItemClick(lv.getChildAt(row), row, row);
		if (button != 0)
			ShadowDialog.getLatestDialog().findViewById(button).performClick();
		// Idling lets the click's posted work run before the started activity is read.
		Host.idle(100);
		return cls.cast(Host.next(list.get()));
	}

	LinearLayout row(EditorActivity editor, int i) {
		// Enemy rows follow the view with id te inside ll; row i is the child i + 1 after it.
		return (LinearLayout) editor.ll.getChildAt(editor.ll.indexOfChild(editor.findViewById(R.id.te)) + 1 + i);
	}

	/** Makes a level in the editor: title, background, quiver speed and rows of (enemy, time). */
	void make(String title, int background, String speed, Object... enemies) {
		EditorActivity editor = tap(0, 0, EditorActivity.class);
		editor.title.setText(title);
		editor.spinner.setSelection(background);
		editor.speed.setText(speed);
		// Enemies alternate a spinner index and a time; the first row exists from the start, and
		// button1 adds one for each further row.
		for (int i = 0; i < enemies.length / 2; i++) {
			if (i > 0)
				editor.findViewById(R.id.button1).performClick();
			((Spinner) row(editor, i).getChildAt(0)).setSelection((Integer) enemies[2 * i]);
			((EditText) row(editor, i).getChildAt(1)).setText((String) enemies[2 * i + 1]);
		}
		// button2 saves, and the editor must then finish.
		editor.findViewById(R.id.button2).performClick();
		assertTrue(editor.isFinishing());
	}

	/** Reads the form: title, background, tightrope, speeds, then each row's enemy and time. */
	String form(EditorActivity editor) {
		String s = editor.title.getText() + "|" + editor.spinner.getSelectedItem() + "|"
				+ (editor.tightropeNo.isChecked() ? "No" : "Yes") + "|" + editor.speed.getText() + "|"
				+ editor.tightropespeed.getText() + "|" + editor.tightropetime.getText();
		// ll holds 10 children besides the enemy rows; a new form has 11, with one row.
		for (int i = 0; i < editor.ll.getChildCount() - 10; i++)
			s += "|" + ((Spinner) row(editor, i).getChildAt(0)).getSelectedItem()
					+ "|" + ((EditText) row(editor, i).getChildAt(1)).getText();
		return s;
	}

	String saved(String title) throws Exception {
		// Reads the raw text saved under the title plus ".pslvl".
		return new String(Files.readAllBytes(new File(Host.app().getFilesDir(), title + ".pslvl").toPath()));
	}

	/** Holds a finger on the row past the long-press time, lifts it, and answers the delete prompt. */
	void delete(int row) {
		ListView lv = list.get().lv;
		View item = lv.getChildAt(row);
		// The touch lands at the row's centre: half its width, and its top plus half its height.
		float x = item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		lv.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		// Holding 200 ms past the long-press timeout makes the long press fire before the finger
		// lifts.
		Host.idle(ViewConfiguration.getLongPressTimeout() + 200);
		lv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		Host.idle(100);
		Dialog ask = ShadowDialog.getLatestDialog();
		assertTrue(((TextView) ask.findViewById(R.id.message)).getText().toString().startsWith("Delete "));
		// The negative button deletes; the tests expect the row and file gone afterwards.
		ask.findViewById(R.id.negativeButton).performClick();
	}

	static boolean shows(Bitmap frame, int colour) {
		int[] px = new int[frame.getWidth() * frame.getHeight()];
		frame.getPixels(px, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
		// Looks for an exact ARGB match and stops at the first one.
		for (int p : px)
			if (p == colour)
				return true;
		return false;
	}

	@Test
	public void aLevelIsMadeListedEditedPlayedAndDeleted() throws Exception {
		assertArrayEquals(new String[] {NEW}, rows());
		// Level times run on the wall clock, which passes faster than the looper's here: short gaps.
		make("Dojo", 3, "20", 0, "1", 13, "2");
		assertArrayEquals(new String[] {NEW, "Dojo"}, rows());

		EditorActivity edit = tap(1, R.id.negativeButton, EditorActivity.class);
		// Read back: index 3 is Village II, the rope and its speeds keep their defaults, and
		// enemies 0 and 13 are Footsoldier and Down.
		assertEquals("Dojo|Village II|No|20|5|1000|Footsoldier|1|Down|2", form(edit));

		// On the row's dialog the negative button opens the editor and the positive one plays.
		LevelActivity play = tap(1, R.id.positiveButton, LevelActivity.class);
		Bitmap frame = Host.frames(play.ourDisplay, 1);
		assertEquals("Dojo", play.LevelTitle);
		int village2 = BitmapFactory.decodeResource(play.getResources(), R.drawable.background4).getPixel(0, 0);
		// The first frame must show the top-left pixel of background4 at (900, 200).
		assertEquals(village2, frame.getPixel(900, 200));
		Host.idle(800);
		frame = Host.frames(play.ourDisplay, 1);
		// After 800 ms both enemies are on screen, each found by its colour.
		assertTrue("a footsoldier", shows(frame, 0xFFC82828));
		assertTrue("a dog", shows(frame, 0xFF8C5A28));
		Host.idle(5000);
		// After five more seconds the level has ended and the dialog offers a replay.
		assertEquals("Replay Level", ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton)).getText());

		delete(1);
		assertArrayEquals(new String[] {NEW}, rows());
		assertFalse(new File(Host.app().getFilesDir(), "Dojo.pslvl").exists());
	}

	@Test
	public void emptyFieldsAreSavedWithTheirDefaults() throws Exception {
		rows();
		EditorActivity editor = tap(0, 0, EditorActivity.class);
		assertEquals(11, editor.ll.getChildCount());
		editor.title.setText("Blank");
		editor.findViewById(R.id.button2).performClick();
		// Only the title was set; the saved array holds title, background, rope, speed, rope
		// speed, rope time, then enemy and time, each empty field with its default.
		assertEquals("[\"Blank\",\"Mountain\",\"No\",\"5\",\"5\",\"1000\",\"Footsoldier\",\"1500\"]", saved("Blank"));
	}

	@Test
	public void aTitleWithASlashKeepsTheEditorOpenUntilItNamesAFile() throws Exception {
		rows();
		EditorActivity editor = tap(0, 0, EditorActivity.class);
		editor.title.setText("Day 1/2");
		editor.findViewById(R.id.button2).performClick();
		// A title with a slash is not saved, and the editor stays open.
		assertFalse(editor.isFinishing());
		editor.title.setText("Day 1 of 2");
		editor.findViewById(R.id.button2).performClick();
		assertTrue(editor.isFinishing());
		assertArrayEquals(new String[] {NEW, "Day 1 of 2"}, rows());
	}

	@Test
	public void levelsInAFolderAreListedWithTheOthers() throws Exception {
		File folder = new File(Host.app().getFilesDir(), "old");
		folder.mkdir();
		Files.write(new File(folder, "Pass.pslvl").toPath(), "[\"Pass\"]".getBytes());
		Files.write(new File(Host.app().getFilesDir(), "Dojo.pslvl").toPath(), "[\"Dojo\"]".getBytes());
		String[] rows = rows();
		// The rows are sorted; only their contents are checked. Uppercase sorts before lowercase,
		// so "old/Pass" comes last.
		Arrays.sort(rows);
		assertArrayEquals(new String[] {"Dojo", NEW, "old/Pass"}, rows);
	}

	@Test
	public void aLevelFileThatGivesNoBackgroundIsNotPlayed() throws Exception {
		// The file breaks off in the middle of the background name.
		Files.write(new File(Host.app().getFilesDir(), "Torn.pslvl").toPath(), "[\"Torn\", \"Moun".getBytes());
		rows();
		LevelActivity play = tap(1, R.id.positiveButton, LevelActivity.class);
		// Playing it finishes the activity at once.
		assertTrue(play.isFinishing());
		// Without a rope field, the rope keeps its default: off.
		play.loadLevel(new JSONArray("[\"Short\", \"Mountain\"]"));
		assertFalse(play.tightrope);
	}

	@Test
	public void aTitleOverFortyTwoCharactersSavesListsReopensAndDeletes() throws Exception {
		// A 52-character title.
		String title = "The very long road through the bamboo forest at dusk";
		rows();
		make(title, 2, "", 14, "300");
		// The list cuts it to its first 42 characters plus "...".
		assertArrayEquals(new String[] {NEW, title.substring(0, 42) + "..."}, rows());
		EditorActivity edit = tap(1, R.id.negativeButton, EditorActivity.class);
		// The editor still shows the whole title; the empty speed was saved as 5, background 2 is
		// Forest and enemy 14 is Crow.
		assertEquals(title + "|Forest|No|5|5|1000|Crow|300", form(edit));
		delete(1);
		assertArrayEquals(new String[] {NEW}, rows());
		assertFalse(new File(Host.app().getFilesDir(), title + ".pslvl").exists());
	}
}
