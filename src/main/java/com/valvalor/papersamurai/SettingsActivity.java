/*
 * Shows a settings screen that loads game options and sprite sizes from the default shared
 * preferences into a seek bar, radio buttons and number fields, and writes them back when the
 * player saves. Other buttons restore fixed defaults, unlock or lock all levels, or reset
 * achievements. The level and achievement buttons go through saveGame, which builds a snapshot
 * from the preferences, the progress manager and the achievement tracker and pushes it to
 * app-state slot 1 when the player is signed in. The achievement reset also calls the Play Games
 * management service from a background task, then opens the achievements screen.
 */
package com.valvalor.papersamurai;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.example.games.basegameutils.BaseGameActivity;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

public class SettingsActivity extends BaseGameActivity{

	/**
	 * Used by saveGame as one of the inputs to the uploaded snapshot.
	 */
	ProgressManager pm;
	/**
	 * Cleared by the fifth button and read by saveGame when it builds the snapshot.
	 */
	AcheivementTracker at;
	SeekBar sb;
	TextView tv;
	Button bt,bt2,bt3,bt4,bt5;
	
	RadioGroup rg;
	RadioButton rb1,rb2,rb3,rb4,rb5,rb6,rb7,rb8,rb9,rb10,rb11,rb12,rb13,rb14,rb15,rb16,rb17,rb18;
	
	EditText et1,et2,et3,et4,et5,et6,et7,et8,et9,et10,et11,et12,et13,et14;
	
	/**
	 * Read in onCreate to fill the widgets and in saveGame for the snapshot; written only through
	 * editors that the first two buttons commit.
	 */
	SharedPreferences pref;
	
	/**
	 * Asks the base activity for both the games client and the app-state client; the two flags are
	 * OR-ed into one bit mask.
	 */
	public SettingsActivity() {
		super(BaseGameActivity.CLIENT_GAMES | BaseGameActivity.CLIENT_APPSTATE);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// When the player is already signed in, the app-state client is connected here so that
		// saveGame can push snapshots from this screen.
		if(this.isSignedIn())
		{
			this.getAppStateClient().connect();
		}
		
		setContentView(R.layout.settings);
		
		at = new AcheivementTracker(this);
		pm = new ProgressManager(this);
		
		sb = (SeekBar)findViewById(R.id.seekBar1);
		tv = (TextView)findViewById(R.id.textView1);
		bt = (Button)findViewById(R.id.button1);
		bt2 = (Button)findViewById(R.id.button2);
		bt3 = (Button)findViewById(R.id.button3);
		bt4 = (Button)findViewById(R.id.button4);
		bt5 = (Button)findViewById(R.id.button5);
		
		rg = (RadioGroup)findViewById(R.id.radioGroup1);
		rb1 = (RadioButton)findViewById(R.id.radio0);
		rb2 = (RadioButton)findViewById(R.id.radio1);
		rb3 = (RadioButton)findViewById(R.id.radio2);
		rb4 = (RadioButton)findViewById(R.id.radio3);
		rb5 = (RadioButton)findViewById(R.id.radio4);
		rb6 = (RadioButton)findViewById(R.id.radio5);
		rb7 = (RadioButton)findViewById(R.id.radio6);
		rb8 = (RadioButton)findViewById(R.id.radio7);
		rb9 = (RadioButton)findViewById(R.id.radio8);
		rb10 = (RadioButton)findViewById(R.id.radio9);
		rb11 = (RadioButton)findViewById(R.id.radio10);
		rb12 = (RadioButton)findViewById(R.id.radio11);
		rb13 = (RadioButton)findViewById(R.id.radio12);
		rb14 = (RadioButton)findViewById(R.id.radio13);
		rb15 = (RadioButton)findViewById(R.id.radio14);
		rb16 = (RadioButton)findViewById(R.id.radio15);
		rb17 = (RadioButton)findViewById(R.id.radio16);
		rb18 = (RadioButton)findViewById(R.id.radio17);
		
		et1 = (EditText)findViewById(R.id.editText1);
		et2 = (EditText)findViewById(R.id.editText2);
		et3 = (EditText)findViewById(R.id.editText3);
		et4 = (EditText)findViewById(R.id.editText4);
		et5 = (EditText)findViewById(R.id.editText5);
		et6 = (EditText)findViewById(R.id.editText6);
		et7 = (EditText)findViewById(R.id.editText7);
		et8 = (EditText)findViewById(R.id.editText8);
		et9 = (EditText)findViewById(R.id.editText9);
		et10 = (EditText)findViewById(R.id.editText10);
		et11 = (EditText)findViewById(R.id.editText11);
		et12 = (EditText)findViewById(R.id.editText12);
		et13 = (EditText)findViewById(R.id.editText13);
		et14 = (EditText)findViewById(R.id.editText14);
		
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		
		float sensitivity = pref.getFloat("PS_SENSITIVITY_F", 1);
		boolean inverted = pref.getBoolean("PS_INVERTED", false);
		boolean taps = pref.getBoolean("PS_UNLIMITED_TAPS", false);
		boolean health = pref.getBoolean("PS_UNLIMITED_HEALTH", false);
		boolean villagers = pref.getBoolean("PS_UNLIMITED_VILLAGERS", false);
		boolean bg = pref.getBoolean("PS_MUSIC", true);
		boolean sfx = pref.getBoolean("PS_SFX", true);
		boolean shake = pref.getBoolean("PS_SHAKE", false);
		int ctrl = pref.getInt("PS_CONTROLS", 0);
		
		// Sizes are shown as decimal text, and save parses them back with Integer.parseInt, so the
		// fields have to hold plain integers.
		et1.setText(String.valueOf(pref.getInt("PS_SAMURAI_W",272)));
		et2.setText(String.valueOf(pref.getInt("PS_SAMURAI_H",184)));
		et3.setText(String.valueOf(pref.getInt("PS_FOOT_W",272)));
		et4.setText(String.valueOf(pref.getInt("PS_FOOT_H",184)));
		et5.setText(String.valueOf(pref.getInt("PS_DOG_W",315)));
		et6.setText(String.valueOf(pref.getInt("PS_DOG_H",105)));
		et7.setText(String.valueOf(pref.getInt("PS_NINJA_W",240)));
		et8.setText(String.valueOf(pref.getInt("PS_NINJA_H",192)));
		et9.setText(String.valueOf(pref.getInt("PS_CLUSTERB_W",150)));
		et10.setText(String.valueOf(pref.getInt("PS_CLUSTERB_H",130)));
		et11.setText(String.valueOf(pref.getInt("PS_LARGEB_W",150)));
		et12.setText(String.valueOf(pref.getInt("PS_LARGEB_H",130)));
		et13.setText(String.valueOf(pref.getInt("PS_DAIMYO_W",210)));
		et14.setText(String.valueOf(pref.getInt("PS_DAIMYO_H",195)));
		
		// Only non-default stored values change the checks; otherwise each pair keeps whatever
		// state the layout gives it. Each option is a pair, e.g. rb1 and rb2 for not inverted and
		// inverted.
		if(inverted)
		{
			rb1.setChecked(false);
			rb2.setChecked(true);
		}
		if(taps)
		{
			rb3.setChecked(true);
			rb4.setChecked(false);
		}
		if(health)
		{
			rb5.setChecked(true);
			rb6.setChecked(false);
		}
		if(villagers)
		{
			rb13.setChecked(true);
			rb14.setChecked(false);
		}
		if(!bg)
		{
			rb7.setChecked(false);
			rb8.setChecked(true);
		}
		if(!sfx)
		{
			rb9.setChecked(false);
			rb10.setChecked(true);
		}
		if(shake)
		{
			rb17.setChecked(true);
			rb18.setChecked(false);
		}
		// Controls use four buttons, where rb11, rb12, rb15 and rb16 stand for 0 to 3. A stored 0,
		// or any value outside 1 to 3, leaves the layout's checks as they are.
		if(ctrl == 1)
		{
			rb11.setChecked(false);
			rb12.setChecked(true);
			rb15.setChecked(false);
			rb16.setChecked(false);
		}
		else if(ctrl == 2)
		{
			rb11.setChecked(false);
			rb12.setChecked(false);
			rb15.setChecked(true);
			rb16.setChecked(false);
		}
		else if(ctrl == 3)
		{
			rb11.setChecked(false);
			rb12.setChecked(false);
			rb15.setChecked(false);
			rb16.setChecked(true);
		}
		
		tv.setText(String.valueOf(sensitivity));
		// The seek bar runs from 0 to 100 and maps to a sensitivity of 0 to 5 in steps of 0.05.
		sb.setMax(100);
		// A stored value s becomes progress s*20, truncated by the cast: 2.47 gives 49.4, so 49,
		// which saves back as 2.45.
		sb.setProgress((int)(sensitivity * 100 / 5));
		sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Only the label follows the drag; nothing is stored until the save button is
				// pressed.
				tv.setText(String.valueOf(progress * 5f/100f));
			}
		});
		
		// Save copies every widget into one editor, commits it in a single step, then closes the
		// screen.
		bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				SharedPreferences.Editor editor = pref.edit();
				
				// This is the inverse of the mapping in onCreate: progress 60 saves 3.0.
				editor.putFloat("PS_SENSITIVITY_F", sb.getProgress() * 5f/100f);
				
				// For each pair, if neither button is checked the key is left unchanged.
				if(rb1.isChecked())
				{
					editor.putBoolean("PS_INVERTED", false);
				}
				else if(rb2.isChecked())
				{
					editor.putBoolean("PS_INVERTED", true);
				}
				
				if(rb3.isChecked())
				{
					editor.putBoolean("PS_UNLIMITED_TAPS", true);
				}
				else if(rb4.isChecked())
				{
					editor.putBoolean("PS_UNLIMITED_TAPS", false);
				}
				
				if(rb5.isChecked())
				{
					editor.putBoolean("PS_UNLIMITED_HEALTH", true);
				}
				else if(rb6.isChecked())
				{
					editor.putBoolean("PS_UNLIMITED_HEALTH", false);
				}
				
				if(rb13.isChecked())
				{
					editor.putBoolean("PS_UNLIMITED_VILLAGERS", true);
				}
				else if(rb14.isChecked())
				{
					editor.putBoolean("PS_UNLIMITED_VILLAGERS", false);
				}
				
				if(rb7.isChecked())
				{
					editor.putBoolean("PS_MUSIC", true);
				}
				else if(rb8.isChecked())
				{
					editor.putBoolean("PS_MUSIC", false);
				}
				
				if(rb9.isChecked())
				{
					editor.putBoolean("PS_SFX", true);
				}
				else if(rb10.isChecked())
				{
					editor.putBoolean("PS_SFX", false);
				}
				
				// If none of the four control buttons is checked, PS_CONTROLS keeps its stored
				// value.
				if(rb11.isChecked())
				{
					editor.putInt("PS_CONTROLS", 0);
				}
				else if(rb12.isChecked())
				{
					editor.putInt("PS_CONTROLS", 1);
				}
				else if(rb15.isChecked())
				{
					editor.putInt("PS_CONTROLS", 2);
				}
				else if(rb16.isChecked())
				{
					editor.putInt("PS_CONTROLS", 3);
				}
				
				// Unlike the other pairs, shake is written as false whenever rb17 is unchecked.
				if(rb17.isChecked())
				{
					editor.putBoolean("PS_SHAKE", true);
				}
				else
				{
					editor.putBoolean("PS_SHAKE", false);
				}
				
				// If a field is empty or not an int, parseInt throws before commit, so none of
				// this click's edits are stored and the screen stays open.
				try {
				editor.putInt("PS_SAMURAI_W", Integer.parseInt(et1.getText().toString()));
				editor.putInt("PS_SAMURAI_H", Integer.parseInt(et2.getText().toString()));
				
				editor.putInt("PS_FOOT_W", Integer.parseInt(et3.getText().toString()));
				editor.putInt("PS_FOOT_H", Integer.parseInt(et4.getText().toString()));
				
				editor.putInt("PS_DOG_W", Integer.parseInt(et5.getText().toString()));
				editor.putInt("PS_DOG_H", Integer.parseInt(et6.getText().toString()));
				
				editor.putInt("PS_NINJA_W", Integer.parseInt(et7.getText().toString()));
				editor.putInt("PS_NINJA_H", Integer.parseInt(et8.getText().toString()));
				
				editor.putInt("PS_CLUSTERB_W", Integer.parseInt(et9.getText().toString()));
				editor.putInt("PS_CLUSTERB_H", Integer.parseInt(et10.getText().toString()));
				
				editor.putInt("PS_LARGEB_W", Integer.parseInt(et11.getText().toString()));
				editor.putInt("PS_LARGEB_H", Integer.parseInt(et12.getText().toString()));
				
				editor.putInt("PS_DAIMYO_W", Integer.parseInt(et13.getText().toString()));
				editor.putInt("PS_DAIMYO_H", Integer.parseInt(et14.getText().toString()));
				} catch (NumberFormatException e) {
					return;
				}
				
				// commit writes synchronously, so the values are stored before the screen closes.
				editor.commit();
				
				finish();
			}
		});
		
		// Writes fixed values for every key without touching the widgets, then closes the screen,
		// so the new values show the next time the screen opens.
		bt2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SharedPreferences.Editor editor = pref.edit();
				
				editor.putFloat("PS_SENSITIVITY_F", 3f);
				
				editor.putBoolean("PS_INVERTED", false);
				editor.putBoolean("PS_UNLIMITED_TAPS", false);
				editor.putBoolean("PS_UNLIMITED_HEALTH", false);
				editor.putBoolean("PS_UNLIMITED_VILLAGERS", false);
				editor.putBoolean("PS_MUSIC", true);
				editor.putBoolean("PS_SFX", true);
				editor.putBoolean("PS_SHAKE", false);
				editor.putInt("PS_CONTROLS", 0);
				
				editor.putInt("PS_SAMURAI_W", 272);
				editor.putInt("PS_SAMURAI_H", 184);
				
				editor.putInt("PS_FOOT_W", 272);
				editor.putInt("PS_FOOT_H", 184);
				
				editor.putInt("PS_DOG_W", 315);
				editor.putInt("PS_DOG_H", 105);
				
				editor.putInt("PS_NINJA_W", 240);
				editor.putInt("PS_NINJA_H", 192);
				
				editor.putInt("PS_CLUSTERB_W", 150);
				editor.putInt("PS_CLUSTERB_H", 130);
				
				editor.putInt("PS_LARGEB_W", 150);
				editor.putInt("PS_LARGEB_H", 130);
				
				editor.putInt("PS_DAIMYO_W", 210);
				editor.putInt("PS_DAIMYO_H", 195);
				
				editor.commit();
				
				finish();
			}
		});
		
		// Unlocks all levels through a new ProgressManager on the application context, then
		// uploads a snapshot if the player is signed in; when signed out, only the local change is
		// made.
		bt3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				ProgressManager pm = new ProgressManager(getApplicationContext());
				pm.unlockAllLevels();
				
				saveGame();
				
			}
		});
		
		// Works like the unlock button but locks all levels.
		bt4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ProgressManager pm = new ProgressManager(getApplicationContext());
				pm.lockAllLevels();
				
				saveGame();
			}
		});
		
		// Does nothing unless the player is signed in, so the local achievements are only reset
		// together with the server ones.
		bt5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				if( isSignedIn() )
				{
					//Reset all achievements both locally and on Google's servers
					
					//Get the account info needed for the server request first
					String accountName = getGamesClient().getCurrentAccountName();
			        String scopes = getScopes();
			        
			        //Reset our local acheivements
					at.resetAllAcheivements();
					
					//And save everything
			        saveGame();
			        
			        //The Google Play achievements are reset with an HTTP request, which has to run in the background
			        
			        ResetterTask rt = new ResetterTask(getApplicationContext(),accountName,scopes);
			        // execute runs doInBackground on a worker thread and onPostExecute back on the
			        // UI thread.
			        rt.execute();
				}
				
			}
		});
		
	}
	
	/**
	 * Runs the server-side achievement reset off the UI thread, using the account name and scope
	 * read on the UI thread at click time.
	 */
	private class ResetterTask extends AsyncTask<Void, Void, Void>
	{
		public Context mContext;
		public String mAccountName;
		public String mScope;
		
		public ResetterTask(Context con,String name,String sc)
		{
			mContext = con;
			mAccountName = name;
			mScope = sc;
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			String accesstoken;
			
			// Any exception from the token request or the POST is caught and dropped, so the task
			// always reaches onPostExecute whether or not the reset took effect.
			try {
				// getToken may block on the network, which is why it runs here and not on the UI
				// thread.
				accesstoken = GoogleAuthUtil.getToken(mContext, mAccountName, mScope);
				
				HttpClient httpClient = new DefaultHttpClient();
		        HttpPost post = new HttpPost("https://www.googleapis.com/games/v1management/achievements/reset?access_token="+accesstoken);
		        httpClient.execute(post);
		        
			} catch (Exception e) {}
	       
			return null;
		}
		
		
		@Override
		protected void onPostExecute(Void result) {
			// Opens the Play Games achievements screen with request code 0, so the player sees the
			// state after the reset attempt.
			startActivityForResult(
					getGamesClient().getAchievementsIntent(),0);
			
		}
		
	}
	
	/**
	 * Uploads the current state to app-state slot 1; when the player is signed out, nothing is
	 * sent and nothing is kept to send later.
	 */
	public void saveGame()
	{
		if( isSignedIn() )
		{
			int slot_num = 1;
			byte[] savefile_data = SavegameManager.generateSavegame(pref, pm, at, this.getResources());
			
			this.getAppStateClient().updateState(slot_num, savefile_data);
		}
	}

	/**
	 * Both sign-in callbacks are required by the base activity, and this screen does nothing on
	 * either one.
	 */
	@Override
	public void onSignInFailed() {
		
	}

	@Override
	public void onSignInSucceeded() {
		
	}
	
}
