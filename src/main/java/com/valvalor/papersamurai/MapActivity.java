/*
 * Shows the level-selection map for one chapter and launches levels, the chapter story, the ending
 * story or the credits from it. onCreate reads the chapter from the "mode" extra, wires the eleven
 * level buttons and the story button, and draws the chapter background. Each onResume builds a
 * fresh ProgressManager, relabels the buttons from saved unlock state and binds or restarts the
 * music service. onPause drops that ProgressManager, so unlock checks in onClick depend on
 * onResume having run first. Level results come back through onActivityResult, which may switch
 * the chapter before the next onResume redraws it.
 */
package com.valvalor.papersamurai;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MapActivity extends Activity implements View.OnClickListener {

	/**
	 * Indexes 0 to 9 are the chapter's ten normal levels and index 10 is the chapter's bonus
	 * level.
	 */
	Button[] levelButtons = new Button [11];
	Button storyButton = null;
	LinearLayout backLayout, frontLayout;
	TextView chapterTitle;

	int chapter = 0;
	/**
	 * Set true whenever the screen is left for another activity so onPause stops the music, and
	 * cleared by onBackPressed so the music keeps playing into the previous screen.
	 */
	boolean stopMusicOnPause = false;
	/**
	 * Read once in onCreate from the PS_MUSIC preference, which defaults to on.
	 */
	boolean want_music = true;

	ProgressManager progressManager;

	BackgroundMusicService musicService;
	Intent launchLevel;
	
	/**
	 * Binding only stores the service reference; music is started by onResume on a later resume,
	 * when musicService is already set.
	 */
	ServiceConnection connection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service)
		{
			musicService = ((BackgroundMusicService.MyBinder) service).getService();
		}
		@Override
		public void onServiceDisconnected(ComponentName name)
		{
			musicService = null;
		}
	};

	/**
	 * Chapter 1 sets only the front layer and leaves the back layer as the layout defines it, and
	 * chapter 4 clears the front layer with resource 0. Any chapter outside 1 to 5 leaves the
	 * backgrounds and title unchanged.
	 */
	public void updateBackground(int chapter)
	{
		switch (chapter) {
		case 1:
			frontLayout.setBackgroundResource(R.drawable.backgroundfront);
			chapterTitle.setText("Chapter 1");
			break;
		case 2:
			backLayout.setBackgroundResource(R.drawable.background2);
			frontLayout.setBackgroundResource(R.drawable.background2front);
			chapterTitle.setText("Chapter 2");
			break;
		case 3:
			backLayout.setBackgroundResource(R.drawable.background3);
			frontLayout.setBackgroundResource(R.drawable.background3front);
			chapterTitle.setText("Chapter 3");
			break;
		case 4:
			backLayout.setBackgroundResource(R.drawable.background4);
			frontLayout.setBackgroundResource(0);
			chapterTitle.setText("Chapter 4");
			break;
		case 5:
			backLayout.setBackgroundResource(R.drawable.background5);
			frontLayout.setBackgroundResource(R.drawable.background5front);
			chapterTitle.setText("Chapter 5");
			break;
		}
	}

	/**
	 * Button i shows global level (chapter-1)*10+i+1, so for chapter 3 the buttons read Level 21
	 * to Level 30 unless locked. The bonus button is locked until level 11, 21, 31 or 41 is
	 * unlocked for chapters 1 to 4, and level 100 for chapter 5.
	 */
	public void updateButtonText(int chapter)
	{

		for (int i=0;i<10;i++) {
			if (!progressManager.isLevelUnlocked( ((chapter-1)*10)+i+1)) {
				levelButtons[i].setText("LOCKED"); }
			else { levelButtons[i].setText("Level " + String.valueOf(((chapter-1)*10)+i+1)); }
		}
		// Default bonus label, overwritten below when the chapter's bonus check fails.
		levelButtons[10].setText("Bonus Level");

		switch (chapter) {
		case 1:
			if (!progressManager.isLevelUnlocked(11)) { levelButtons[10].setText("LOCKED"); } break;
		case 2:
			if (!progressManager.isLevelUnlocked(21)) { levelButtons[10].setText("LOCKED"); } break;
		case 3:
			if (!progressManager.isLevelUnlocked(31)) { levelButtons[10].setText("LOCKED"); } break;
		case 4:
			if (!progressManager.isLevelUnlocked(41)) { levelButtons[10].setText("LOCKED"); } break;
		case 5:
			if (!progressManager.isLevelUnlocked(100)) { levelButtons[10].setText("LOCKED"); } break;
		}
	}

    public void onCreate(Bundle savedInstanceState) {

    	super.onCreate(savedInstanceState);
        requestWindowFeature( Window.FEATURE_NO_TITLE );
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN );
        // Read before the layout is set, and used later by onResume, onPause and onDestroy.
        want_music = PreferenceManager.getDefaultSharedPreferences(this)
            .getBoolean("PS_MUSIC", true);
        setContentView(R.layout.pick_level);
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/trackpadplain.ttf");

    	levelButtons[0] = (Button)findViewById(R.id.button1);
        levelButtons[1] = (Button)findViewById(R.id.button2);
    	levelButtons[2] = (Button)findViewById(R.id.button3);
    	levelButtons[3] = (Button)findViewById(R.id.button4);
    	levelButtons[4] = (Button)findViewById(R.id.button5);
    	levelButtons[5] = (Button)findViewById(R.id.button6);
    	levelButtons[6] = (Button)findViewById(R.id.button7);
    	levelButtons[7] = (Button)findViewById(R.id.button8);
    	levelButtons[8] = (Button)findViewById(R.id.button9);
    	levelButtons[9] = (Button)findViewById(R.id.button10);
    	levelButtons[10] = (Button)findViewById(R.id.button11);
    	for (int i=0;i<11;i++) {
    		levelButtons[i].setOnClickListener(this);
        	levelButtons[i].setTypeface(tf);
    	}
        backLayout = (LinearLayout)findViewById(R.id.linearLayout1);
        frontLayout = (LinearLayout)findViewById(R.id.linearLayout2);
     	chapterTitle = (TextView)findViewById(R.id.textView1);
     	chapterTitle.setTypeface(tf);

        // Defaults to chapter 1 when the caller passes no "mode" extra.
        chapter = getIntent().getIntExtra("mode", 1);	updateBackground(chapter);

        storyButton = (Button)findViewById(R.id.button12);
        storyButton.setOnClickListener(this);
        storyButton.setTypeface(tf);
    }

    public void onClick(View v) {
    	// Base offset of the chapter's levels: chapter 2 gives 10, so button3 launches level 13.
    	int level=(chapter-1)*10;

    	launchLevel = new Intent(this, LevelActivity.class);
        // Leaving for a level or the story stops the music in onPause.
        stopMusicOnPause = true;
        boolean launchFlag = false;
        
    	switch (v.getId()) {

    	// A locked level leaves launchFlag false, so the click does nothing.
    	case (R.id.button1): if (progressManager.isLevelUnlocked(level+1)) {launchFlag=true; launchLevel.putExtra("mode", level+1); }
    	break;
        case (R.id.button2): if (progressManager.isLevelUnlocked(level+2)) {launchFlag=true; launchLevel.putExtra("mode", level+2); }
    	break;
        case (R.id.button3): if (progressManager.isLevelUnlocked(level+3)) {launchFlag=true; launchLevel.putExtra("mode", level+3); }
    	break;
        case (R.id.button4): if (progressManager.isLevelUnlocked(level+4)) {launchFlag=true; launchLevel.putExtra("mode", level+4); }
    	break;
        case (R.id.button5): if (progressManager.isLevelUnlocked(level+5)) {launchFlag=true; launchLevel.putExtra("mode", level+5); }
    	break;
        case (R.id.button6): if (progressManager.isLevelUnlocked(level+6)) {launchFlag=true; launchLevel.putExtra("mode", level+6); }
    	break;
        case (R.id.button7): if (progressManager.isLevelUnlocked(level+7)) {launchFlag=true; launchLevel.putExtra("mode", level+7); }
    	break;
        case (R.id.button8): if (progressManager.isLevelUnlocked(level+8)) {launchFlag=true; launchLevel.putExtra("mode", level+8); }
    	break;
        case (R.id.button9): if (progressManager.isLevelUnlocked(level+9)) {launchFlag=true; launchLevel.putExtra("mode", level+9); }
    	break;
        case (R.id.button10): if (progressManager.isLevelUnlocked(level+10)) {launchFlag=true; launchLevel.putExtra("mode", level+10); }
    	break;
        // Bonus levels are launched as modes 51 to 55, one per chapter, behind the same unlock
        // checks used for the bonus button label.
        case (R.id.button11): switch (chapter) {
        					  case 1: if (progressManager.isLevelUnlocked(11)) {launchFlag=true; launchLevel.putExtra("mode", 51); } break;
        					  case 2: if (progressManager.isLevelUnlocked(21)) {launchFlag=true; launchLevel.putExtra("mode", 52); } break;
        					  case 3: if (progressManager.isLevelUnlocked(31)) {launchFlag=true; launchLevel.putExtra("mode", 53); } break;
        					  case 4: if (progressManager.isLevelUnlocked(41)) {launchFlag=true; launchLevel.putExtra("mode", 54); } break;
        					  case 5: if (progressManager.isLevelUnlocked(100)) {launchFlag=true; launchLevel.putExtra("mode", 55); } break;
        					  }
        					  break;
        // Started without a result, so returning from the story does not pass through
        // onActivityResult.
        case (R.id.button12): Intent storyIntent = new Intent(this, StoryActivity.class);
        					  storyIntent.putExtra("mode",chapter);
        					  startActivity(storyIntent);
        					  break;
    	}
        // Request code 1 routes the level's result to onActivityResult.
        if (launchFlag) { startActivityForResult( launchLevel, 1 ); }
    }

    public void onResume() {
        super.onResume();
        // A new ProgressManager on each resume picks up unlocks saved by a level that just
        // finished.
        System.gc();
        this.progressManager = new ProgressManager(this);
    	updateBackground(chapter);
    	updateButtonText(chapter);
        stopMusicOnPause = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        	if (want_music) {
        		if (musicService == null) {
        			bindService(new Intent(this, BackgroundMusicService.class), connection, Context.BIND_AUTO_CREATE);
        		}
        		else if (!musicService.isPlaying()) {
        			musicService.loadMusic();
        			musicService.startMusic();
        		}
        	}
        }
    }
    
    @Override
    public void onBackPressed() {
    	stopMusicOnPause = false;
        finish();
    }
    
    public void onPause() {
    	super.onPause();    	
        // Music is not stopped when leaving through the back button, because onBackPressed clears
        // stopMusicOnPause first.
        if ((want_music) && (musicService != null) && (stopMusicOnPause)) { musicService.stopMusic(); }
    	progressManager = null;
    }
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	// The service is only bound on API 11 and above (see onResume).
    	if (want_music && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { unbindService(connection); }
    }
    
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1 && resultCode == RESULT_OK) {
			// Maps the last played level back to its chapter, for example 23 to chapter 3; values
			// above 50, such as bonus modes, leave the chapter unchanged. Because onActivityResult
			// runs before onResume, the new chapter is drawn right away.
			int mode = data.getIntExtra("last_level", -1);
			if (mode > -1) { // If level data is passed back, set chapter accordingly.
				if ((mode>=0) && (mode<=10)) { chapter = 1; }
				else if ((mode>=11) && (mode<=20)) { chapter = 2; }
				else if ((mode>=21) && (mode<=30)) { chapter = 3; }
				else if ((mode>=31) && (mode<=40)) { chapter = 4; }
				else if ((mode>=41) && (mode<=50)) { chapter = 5; }
			}
			boolean launchCredits = data.getBooleanExtra("victory", false);
			if (launchCredits) {
		        Intent storyIntent = new Intent(this, StoryActivity.class);
		        // Story mode 6 is started with request code 1, so its own result comes back
		        // through this same handler.
		        storyIntent.putExtra("mode", 6);
		        startActivityForResult( storyIntent, 1 );
			} else {
				launchCredits = data.getBooleanExtra("credits", false);
				if (launchCredits) { startActivity(new Intent(this, CreditsActivity.class)); }			
			}
		}
	}
}
