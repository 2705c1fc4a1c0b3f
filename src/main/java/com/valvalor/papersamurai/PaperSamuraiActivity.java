/*
 * Runs the game's main menu: eight menu buttons and two dialogs send their clicks through one
 * onClick switch to other screens, share sheets and the Google Play Games sign-in, achievement and
 * leaderboard screens. Background music lives in a bound service. onResume starts and binds it,
 * onPause stops and unbinds it, and the pause and keepMusicOnPause flags decide whether a delayed
 * start or a pause touches the music. After sign-in the app state client loads save key 1, and
 * onStateLoaded hands those bytes to SavegameManager, which applies unlocked levels, achievement
 * values and custom level files.
 */
package com.valvalor.papersamurai;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.appstate.AppStateClient;
import com.google.android.gms.appstate.OnStateLoadedListener;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.common.SignInButton;
import com.google.example.games.basegameutils.BaseGameActivity;

public class PaperSamuraiActivity extends BaseGameActivity implements View.OnClickListener, OnStateLoadedListener, GooglePlayServicesClient.ConnectionCallbacks{

	Button[] bt;
	TextView tv;
	ProgressManager pm;
	PaperDialog games_dialog;
	PaperDialog settings_dialog;
	View gamesDialogView;
	View settingsDialogView;
	AcheivementTracker at;
	Intent musicServiceIntent;
	SharedPreferences pref;

	SignInButton signInButton;
	Button signOutButton;
	Button acheivements;
	Button leaderboards;
	Button games;
	Button guide;
	boolean want_music = true;

	/**
	 * pause is true between onPause and onResume; the delayed start task in onCreate checks it so
	 * music does not begin on a hidden screen.
	 */
	boolean pause = false;
	boolean keepMusicOnPause = false;
	/**
	 * Set and cleared only by connection below; it is null until the bind completes, and every
	 * music call checks it first.
	 */
	BackgroundMusicService musicService;

	public PaperSamuraiActivity() {
		super(BaseGameActivity.CLIENT_GAMES | BaseGameActivity.CLIENT_APPSTATE);
	}


	/**
	 * Every status, including the unnamed code 3, runs the same load of localData. An exception
	 * thrown out of the loader is swallowed so the menu keeps running, though entries applied
	 * before it stay applied.
	 */
	@Override
	public void onStateLoaded(int statusCode, int stateKey, byte[] localData) {
		if (statusCode == AppStateClient.STATUS_OK) {
			// the local data has been synchronized with the server data			
			try{
				SavegameManager.loadSaveGame(localData, pref,pm,at,getResources(),this);
			}catch(Exception ex){

			}

		} else if (statusCode == 3) {
			// we can still use the local data
			try{
				SavegameManager.loadSaveGame(localData, pref,pm,at,getResources(),this);
			}catch(Exception ex){

			};

		} else {

			try{
				SavegameManager.loadSaveGame(localData, pref,pm,at,getResources(),this);
			}catch(Exception ex){

			}

		} 
	}

	@Override
	public void onStateConflict(int stateKey, String resolvedVersion, byte[] localData, byte[] serverData) {

		// Conflicts resolve to the device's copy through resolveConflict, and resolvedVersion is
		// passed back unchanged with it.
		byte[] resolvedData = resolveConflict(localData, serverData);

		// now resolve the conflict
		getAppStateClient().resolveState(this, stateKey, resolvedVersion,
				resolvedData);
	}

	// resolves the conflict by keeping the local data
	byte[] resolveConflict(byte[] localData, byte[] serverData) {	
		return localData;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content view is set, so the no-title
		// request and full-screen flags come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ps);
		// pm, pref and at are created before the app state client can connect below, since
		// onStateLoaded passes all three to the loader.
		pm = new ProgressManager(this);
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		at = new AcheivementTracker(this);
		// Popups from the games client are drawn into this layout of the menu.
		getGamesClient().setViewForPopups((LinearLayout)findViewById(R.id.linearLayout1));
		// A user who is already signed in gets the app state client connected here; a fresh
		// sign-in connects it in onSignInSucceeded instead.
		if (isSignedIn())
			getAppStateClient().connect();

		

		games_dialog = new PaperDialog(this);
		LayoutInflater inflater = getLayoutInflater();
		games_dialog.setTitle("Google Play Games");
		games_dialog.setPositiveButton("Close",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				games_dialog.dismiss();
			}
		});
		gamesDialogView = inflater.inflate(R.layout.games_dialog, null);
		games_dialog.setView(gamesDialogView);

		// Both sign-in buttons live in the games dialog's view, so they are found there rather
		// than in the activity layout; the sign-in callbacks below toggle which one shows.
		signInButton = (SignInButton)gamesDialogView.findViewById(R.id.sign_in_button);
		signInButton.setOnClickListener(this);

		signOutButton = (Button)gamesDialogView.findViewById(R.id.sign_out_button);
		signOutButton.setOnClickListener(this);

		gamesDialogView.findViewById(R.id.button_acheivements).setOnClickListener(this);

		gamesDialogView.findViewById(R.id.button_leaderboards).setOnClickListener(this);

		games = (Button)findViewById(R.id.button9);
		games.setOnClickListener(this);

		settings_dialog = new PaperDialog(this);
		settings_dialog.setTitle("Options");
		settings_dialog.setPositiveButton("Close",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				settings_dialog.dismiss();
			}
		});
		settingsDialogView = inflater.inflate(R.layout.settings_dialog, null);
		settings_dialog.setView(settingsDialogView);

		settingsDialogView.findViewById(R.id.button_settings).setOnClickListener(this);
		settingsDialogView.findViewById(R.id.button_credits).setOnClickListener(this);
		settingsDialogView.findViewById(R.id.button_contact).setOnClickListener(this);
		settingsDialogView.findViewById(R.id.button_guide).setOnClickListener(this);

		tv = (TextView)findViewById(R.id.textView1);
		// bt holds button1 to button8 in order; onResume relabels bt[1] and bt[3], so their
		// positions matter.
		bt = new Button[8];

		bt[0] = (Button)findViewById(R.id.button1);
		bt[1] = (Button)findViewById(R.id.button2);
		bt[2] = (Button)findViewById(R.id.button3);
		bt[3] = (Button)findViewById(R.id.button4);

		bt[4] = (Button)findViewById(R.id.button5);
		bt[5] = (Button)findViewById(R.id.button6);
		bt[6] = (Button)findViewById(R.id.button7);
		bt[7] = (Button)findViewById(R.id.button8);





		// One font asset is loaded once and shared by all eight buttons and the title text.
		Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/trackpadplain.ttf");

		for(int i = 0; i < 8; i++){

			bt[i].setOnClickListener(this);
			bt[i].setTypeface(tf);


		}

		tv.setTypeface(tf);

		// The service binds asynchronously from onResume, so musicService is usually still null
		// during onCreate. This task tries the start one second later and does nothing if the
		// service is still unbound, is already playing, or the screen has paused.
		Runnable startMusicTask = new Runnable() {

			@Override
			public void run() {
				if (musicService != null && !musicService.isPlaying() && !pause) {

					musicService.startMusic();

				}

			}
		};
		new Handler().postDelayed(startMusicTask, 1000);   





	}


	@Override
	public void onClick(View v) {
		// One switch handles every registered view by its id, from the main layout and from both
		// dialogs; unknown ids fall through to default.
		switch (v.getId()) {

		case R.id.button1:
			startActivity(new Intent(this, ChapterActivity.class));
			// keepMusicOnPause keeps onPause from stopping the music while the chapter screen is
			// open. Every other activity launched from here stops it.
			keepMusicOnPause = true;
			break;	
		case R.id.sign_in_button:
			beginUserInitiatedSignIn();
			break;
		case R.id.sign_out_button:
			signOut();
			// Sign-out swaps the buttons here directly, because the callbacks below only react to
			// sign-in results.
			signOutButton.setVisibility(View.GONE);
			signInButton.setVisibility(View.VISIBLE);
			break;
		case R.id.button_acheivements:
			// Request codes 2 and 3 come back through onActivityResult, which only forwards them
			// to the superclass.
			keepMusicOnPause = false;
			if(isSignedIn())
				startActivityForResult(getGamesClient().getAchievementsIntent(),2);
			else
				Toast.makeText(this, "You are not signed in!", Toast.LENGTH_SHORT).show();
			break;
		case R.id.button_leaderboards:
			keepMusicOnPause = false;
			if(isSignedIn())
				startActivityForResult(getGamesClient().getLeaderboardIntent(getString(R.string.leaderboard_endurance)),3);
			else
				Toast.makeText(this, "You are not signed in!", Toast.LENGTH_SHORT).show();
			break;
		case R.id.button2:
			// Endurance mode opens only once level 41 is unlocked, the same check onResume uses to
			// label bt[1]. LevelActivity receives mode -2, while button3 sends -3 without any
			// unlock check.
			if(pm.isLevelUnlocked(41)){
				Intent i = new Intent(this, LevelActivity.class);
				i.putExtra("mode", -2);
				startActivity(i);
			}else
				Toast.makeText(this, "You must beat chapter 4 to unlock this mode!", Toast.LENGTH_SHORT).show();




			break;
		case R.id.button3:
			Intent i = new Intent(this, LevelActivity.class);
			i.putExtra("mode", -3);
			startActivity(i);
			break;
		case R.id.button4:

			// Custom levels need level 100 unlocked, matching the label check on bt[3] in
			// onResume.
			if(pm.isLevelUnlocked(100))
				startActivity(new Intent(this, LevelSelectActivity.class)); 
			else
				Toast.makeText(this, "You must beat chapter 5 to unlock this mode!", Toast.LENGTH_SHORT).show();
			break;
		case R.id.button5:
			startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://facebook.com/examplestudio")) );		
			break;
		case R.id.button6:
			startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/examplestudio")) );			
			break;
		case R.id.button7:
			// Builds a plain-text share with a fixed subject and body and lets the user pick the
			// target app through a chooser.
			Intent sendIntent = new Intent();
		    sendIntent.setAction(Intent.ACTION_SEND);
		    sendIntent.setType("text/plain");
		    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Paper Samurai");
		    String appLink = "http://studio.example";
		    String defTitle = "Check out Paper Samurai";
		    String body = appLink + " " + defTitle;
		    sendIntent.putExtra(Intent.EXTRA_TEXT, body);
		    startActivity(Intent.createChooser(sendIntent, "Share Paper Samurai"));
			break;
		case R.id.button8:
			settings_dialog.show();
			break;
		case R.id.button9:
			games_dialog.show();
			break;
		case R.id.button_settings:
			startActivity(new Intent(this, UserSettingsActivity.class));
			break;
		case R.id.button_credits:
			startActivity(new Intent(this, CreditsActivity.class));
			break;
		case R.id.button_contact:
			startActivity(new Intent(this, ContactUsActivity.class));
			break;
			
		case R.id.button_guide:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.studio.example/guide/")));
			break;
		default:
			break;
		}
	}

	/**
	 * Keeps musicService in step with the binding: it is set from the binder on connect and
	 * cleared on disconnect.
	 */
	ServiceConnection connection = new ServiceConnection() {
		
		@Override
		public void onServiceDisconnected(ComponentName name) {
			musicService = null;
			
		}
		
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			BackgroundMusicService.MyBinder binder = (BackgroundMusicService.MyBinder)service;
			musicService = binder.getService();
			
		}
	};


	@Override
	public void onResume() {
		super.onResume();
		pause = false;
		want_music = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("PS_MUSIC", true);
		// Level 1 is unlocked again on every resume, so it counts as open even on first launch.
		pm.unlockLevel(1);
		// Both conditions guard the whole block below, including the reset of keepMusicOnPause. With
		// music off, or below API 11, it keeps its last value.
		if(want_music)
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){			

			// The service is started, not just bound, only when no binding is live. A started
			// service keeps running after unbind until onDestroy stops it with musicServiceIntent.
			if(musicService == null){
			musicServiceIntent = new Intent(this,
					BackgroundMusicService.class);
			startService(musicServiceIntent);
			}
	        bindService(new Intent(this,BackgroundMusicService.class), connection, Context.BIND_AUTO_CREATE);

		// On a later resume the binding may already be live, so music restarts at once if it had
		// been stopped. On first launch musicService is still null here, and the delayed task in
		// onCreate covers the start.
		if(musicService != null)
			if (!musicService.isPlaying()) {
				musicService.loadMusic();
				musicService.startMusic();			
			}
		
		keepMusicOnPause = false;
		}

		// The labels follow the same unlock thresholds as onClick: level 100 for bt[3] and level
		// 41 for bt[1].
		if(!pm.isLevelUnlocked(100)) {

			bt[3].setText("LOCKED");

		} else {

			bt[3].setText("Custom Levels");

		}

		if(!pm.isLevelUnlocked(41)) {

			bt[1].setText("LOCKED");
		

		} else {

			bt[1].setText("Endurance Mode");

		}
	}

	@Override
	public void onPause() {
		super.onPause();
		
		// Set before the music check so that a pending start task from onCreate sees the pause.
		pause = true;
		
		
		
		// Music stops and the binding is dropped unless the chapter screen was just opened.
		// Unbinding leaves the started service alive for the next onResume to rebind.
		if(want_music)	
			if (musicService != null && !keepMusicOnPause) {
				
				musicService.stopMusic();
				unbindService(connection);
				
			}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// musicServiceIntent is set only when onResume started the service, so a run with music
		// off has nothing to stop.
		if (musicServiceIntent != null)
			stopService(musicServiceIntent);
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onSignInSucceeded() {
		signInButton.setVisibility(View.GONE);
		signOutButton.setVisibility(View.VISIBLE);
		
		// If the app state client is neither connected nor connecting, it is connected first and
		// onConnected loads key 1. Otherwise key 1 is requested here at once.
		if (!getAppStateClient().isConnected() && !getAppStateClient().isConnecting()) {
	        // Connect if not already connected or connecting.
	        getAppStateClient().connect();
	    } else {
	        getAppStateClient().loadState(this, 1);
	    }

	}

	@Override
	public void onSignInFailed() {
		signInButton.setVisibility(View.VISIBLE);
		signOutButton.setVisibility(View.GONE);

	}
	@Override
	public void onActivityResult(int requestCode, int responseCode, Intent intent) {
		super.onActivityResult(requestCode, responseCode, intent);		



	}

	@Override
	public void onConnected(Bundle connectionHint) {
		
		// Key 1 is the same state slot that onSignInSucceeded loads; the result arrives in
		// onStateLoaded.
		getAppStateClient().loadState(this, 1);
		
	}


	@Override
	public void onDisconnected() {
		
	}


}
