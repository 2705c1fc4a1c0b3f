/*
 * Runs one play session of the side-view sword game. onCreate reads settings from the default
 * shared preferences and the launching intent, then initialize builds a Samurai and fills a Level
 * from JSON arrays, taken from LevelStorage or from a custom level file. Every sprite is sized
 * against a 1196x720 reference screen. A Handler calls GameLoop every 16 ms on the main thread
 * while LevelPanel draws the same shared objects. Sensor and touch callbacks set swing flags and
 * call attack on the Samurai. GameLoop updates the samurai and level, decides win or loss, and
 * opens a PaperDialog; while it is open, the doneDialog flag halts updates. The flags
 * initializationDone and doTightrope likewise gate both the loop and the drawing, so initialize
 * must finish before either does any work.
 */
package com.valvalor.papersamurai;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.valvalor.gameengine.Background;
import com.valvalor.gameengine.ClusterBoulder;
import com.valvalor.gameengine.ClusterBoulderRolling;
import com.valvalor.gameengine.Crow;
import com.valvalor.gameengine.Daimyo;
import com.valvalor.gameengine.DownEnemy;
import com.valvalor.gameengine.Enemy;
import com.valvalor.gameengine.Fish;
import com.valvalor.gameengine.LargeBoulder;
import com.valvalor.gameengine.LargeBoulderRolling;
import com.valvalor.gameengine.Level;
import com.valvalor.gameengine.LevelStorage;
import com.valvalor.gameengine.NinjaRope;
import com.valvalor.gameengine.NinjaSlide;
import com.valvalor.gameengine.NinjaSwingSimple;
import com.valvalor.gameengine.Panel;
import com.valvalor.gameengine.Samurai;
import com.valvalor.gameengine.ShieldedEnemy;
import com.valvalor.gameengine.Sprite;
import com.google.example.games.basegameutils.BaseGameActivity;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Implements SensorEventListener so this same object, registered in onCreate, receives the
 * accelerometer, gyroscope and magnetic field events that onSensorChanged turns into swings and
 * evasions.
 */
public class LevelActivity extends BaseGameActivity implements SensorEventListener{

	/**
	 * Handler bound to the main thread, so GameLoop and the dialog code run on the UI thread.
	 * onPause clears it.
	 */
	Handler handler;//
	LevelPanel ourDisplay;//
	
	Samurai samurai;//
	Level level;//
	Background background;//
	Background backgroundfront;
	
	Resources r;//
	
	int width;//
	int height;//
	
	Runnable gameLoopRunnable;//
	
	ResourceManager rm;//
	SoundManager sm;//
	
	/**
	 * Level selector. 1 to 50 are story levels, 51 to 55 are bonus chapters, and the negative
	 * constants CUSTOM, ENDURANCE and KID are special modes. It decides which data is loaded,
	 * which backgrounds are used and what title is drawn. onCreate overwrites it from the "mode"
	 * extra, which defaults to 0.
	 */
	int mode = 1;
	/**
	 * Value from the "flag" extra, passed unchanged to level.setFlag.
	 */
	int flag = 0;
	String path = "";
	String levelFileName = "";
	
	boolean initializationDone = false;
	
	BitmapFactory.Options bitmapOptions;//
	
	MediaPlayer mp;//
	
	/**
	 * Threshold on the filtered linear acceleration of the x and y axes. A reading beyond plus or
	 * minus this value counts as a swing or a shake. It is loaded from PS_SENSITIVITY_F with a
	 * default of 1.
	 */
	float noise = 3;
	
	/**
	 * When set, up and down swings are swapped for both the accelerometer and the gyroscope
	 * controls.
	 */
	boolean inverted = false;
	
	Random random;//
	
	SharedPreferences pref;//
	
	AcheivementTracker at;//
	
	ProgressManager pm;//
	
	boolean unlimitedTaps = false;
	boolean unlimitedVillagers = false;
	
	/**
	 * doTightrope is true while the rope is being animated; GameLoop does nothing during that
	 * time. needTightrope becomes true once the rope spans the screen: the rope is then drawn
	 * whole each frame and touches above it refund a tap. tightRopeCounter counts the frames of
	 * the animation.
	 */
	boolean doTightrope = false;
	boolean needTightrope = false;
	int tightRopeCounter = 0;
	
	private boolean unlimitedHealth = false;//
	private boolean want_bgm = true; // fetch from options
	private boolean want_sfx = true; // fetch from options
	
	/**
	 * Raised whenever an attack starts. GameLoop clears it after playing one swing sound on the
	 * first attack frame.
	 */
	boolean soundFlag = false;
	
	/**
	 * Shake to evade. onCreate forces it off for the ACC and ACC_GYRO controls, so it can only be
	 * active with TOUCH or SWIPE.
	 */
	boolean shake = false;
	
	/**
	 * Whether the hint toasts raised by the samurai are shown.
	 */
	boolean helper = true;
	
	
	/**
	 * Control scheme: one of ACC, TOUCH, ACC_GYRO or SWIPE below, read from PS_CONTROLS.
	 */
	int ctrls = 0; //fetch from options
	
	final int ACC = 0;
	final int TOUCH = 1;
	final int ACC_GYRO = 2;
	final int SWIPE = 3;
	
	/**
	 * Hit areas of the on-screen arrows, used only when ctrls is TOUCH. The order is 0 up, 1 left,
	 * 2 right, 3 down, and both onTouchEvent and onDraw rely on it.
	 */
	Sprite arrows[] = new Sprite[4];
	
	//concerning endurance mode ***************
	
	final int CUSTOM = -1;
	/**
	 * CUSTOM, ENDURANCE and KID are negative so they can never equal a level number.
	 */
	final int ENDURANCE = -2;
	final int KID= -3;
	
	String LevelTitle;
	String LevelBackground = null;
	
	/**
	 * Reference screen size. Every sprite dimension is given in pixels at this size and scaled by
	 * the real screen size. For example, on a 1920x1080 screen a 272x184 samurai becomes
	 * 272*1920/1196 = 436 by 184*1080/720 = 276.
	 */
	final int GALAXY_WIDTH = 1196;
	final int GALAXY_HEIGHT = 720;
	
	/**
	 * Computed by updateChapterDisplay and drawn in the title line.
	 */
	int chapter;
	int chlevel;
	
	/**
	 * Their difference, in milliseconds, becomes the endurance score.
	 */
	long enduranceStartTime;
	long enduranceEndTime;
	
	int enemiesKilled = 0;
	
	//endure mode variables end ****************
	
	//tightrope initializers
	boolean tightrope = false;
	/**
	 * Y coordinate of the rope. A touch that starts at or above it refunds the tap it cost.
	 */
	int tY;
	//tightrope vars end
	
	float[] gravity = new float[3];
	float[] linear_acceleration = new float[3];
	
	/**
	 * Low-pass factor. The gravity estimate keeps 80% of its old value and takes 20% of each new
	 * sample, and linear acceleration is the sample minus that estimate. For example, from a
	 * gravity of 0 a sample of 10 gives a gravity of 2 and a linear acceleration of 8.
	 */
	final float alpha = (float) 0.8;
	
	public SensorManager mSensorManager;
	private Sensor mAccelerometer;
	private Sensor mGyroscope;
	private Sensor mMagnetic;
	
	/**
	 * In ACC_GYRO mode, an accelerometer jolt arms needGyroAttack together with one of the two
	 * direction flags. The next gyroscope event reads the orientation, compares it with the stored
	 * baseline, fires the swing and disarms.
	 */
	boolean needGyroAttack = false;
	boolean needGyroHorizontalSwing = false;
	boolean needGyroVerticalSwing = false;
	
	/**
	 * gData and mData hold the latest accelerometer and magnetic samples, which
	 * SensorManager.getRotationMatrix combines into Rmat. getOrientation then turns Rmat into
	 * orientation.
	 */
	float[] gData = new float[3]; // accelerometer 
	float[] mData = new float[3]; // compass
	float orientation[] = new float[3];
	float Rmat[] = new float[9];
	float R2[] = new float[9];
	float Imat[] = new float[9];
	
	/**
	 * Where the current touch began. It is kept until ACTION_UP, where it decides the arrow
	 * pressed or the swipe direction.
	 */
	boolean gotInitial = false;
	int initialX = 0;
	int initialY = 0;
	
	int finalX = 0;
	int finalY = 0;
	
	/**
	 * Orientation baseline, refreshed on each gyroscope event while no attack is armed.
	 */
	float yaw;
	float pitch;
	float roll;
	
	/**
	 * Kid mode exit timers: kidtouchtime for the corner touches and kidtime with kidCount for
	 * repeated back presses.
	 */
	long kidtouchtime = 0;
	long kidtime = 0;
	int kidCount = 0;
	
	/**
	 * Dialog kinds that doDialog accepts.
	 */
	final int WIN = 0;
	final int LOSEVILLAGERS = 1;
	final int LOSEHEALTH = 2;
	final int ENDURANCEDIALOG = 3;
	final int KIDDIALOG = 4;
	final int STORYDIALOG = 5;
	final int LOSEDAIMYO = 6;
	
	/**
	 * Makes the posted UI runnable show its dialog only once.
	 */
	boolean uiflag = true;
	
	/**
	 * Corners touched within the current chain in kid mode. Once all four are set, the activity
	 * closes.
	 */
	boolean upperRight;
	boolean upperLeft;
	boolean lowerRight;
	boolean lowerLeft;
	
	/**
	 * Set by the dialog buttons that restart play; the UI runnable then hands the panel's thread
	 * to runOnUiThread.
	 */
	boolean quitFlag = false;
	
	/**
	 * True from the moment a dialog is built until a button that resumes play clears it. While it
	 * is set, GameLoop skips its updates and the panel skips the rope animation.
	 */
	boolean doneDialog = false;
	long totalTime;
	
	/**
	 * Frame counter behind the blinking of a low villager count. It wraps to 1 after 1000.
	 */
	int blinkCount = 1;
	
	/**
	 * The games client is used for leaderboard scores and achievements, and the app state client
	 * for the savegame written after a win.
	 */
	public LevelActivity() {
		// request the games and app state clients
		super(CLIENT_GAMES | CLIENT_APPSTATE);
	}
	
// ONCREATE HERE
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Both window requests come before setContentView, which places the panel.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		// The savegame upload in GameLoop goes through this client.
		if (isSignedIn())
			getAppStateClient().connect();
		
		random = new Random();
		
		//set all variables from the preference manager **************************************
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		// Each setting falls back to the default given here when it is absent from the
		// preferences.
		noise = pref.getFloat("PS_SENSITIVITY_F", 1);
		inverted = pref.getBoolean("PS_INVERTED", false);
		unlimitedTaps = pref.getBoolean("PS_UNLIMITED_TAPS", false);
		unlimitedHealth = pref.getBoolean("PS_UNLIMITED_HEALTH", false);
		unlimitedVillagers = pref.getBoolean("PS_UNLIMITED_VILLAGERS", false);
		want_bgm = pref.getBoolean("PS_MUSIC", true);
		want_sfx = pref.getBoolean("PS_SFX", true);
		ctrls = pref.getInt("PS_CONTROLS", 0);
		shake = pref.getBoolean("PS_SHAKE", false);
		helper = pref.getBoolean("PS_TOAST", true);
		//**************************************
		
		if(ctrls == ACC || ctrls == ACC_GYRO)
			this.shake = false;
		
		// The MediaPlayer exists only when music is on. Every later use of mp sits behind
		// want_bgm.
		if(want_bgm){
			mp = MediaPlayer.create(this, R.raw.bg);
			mp.setLooping(true);
			mp.start();
		}
		
		// The SoundManager exists only when sound effects are on. Its later uses check want_sfx or
		// sm != null first.
		if(want_sfx){
			sm = new SoundManager();
			sm.loadSounds(this);
		}
		
		Intent i = getIntent();
		mode = i.getIntExtra("mode", 0);
		
		flag = i.getIntExtra("flag", 0);
		
		levelFileName = i.getStringExtra("level");
		
		// Any level name containing ".pslvl" forces CUSTOM mode, whatever the "mode" extra said.
		if(levelFileName!= null){
			if(levelFileName.contains(".pslvl")){
				mode = CUSTOM;
			}
		}
		
		needTightrope = false;
		doTightrope = false;
		
		level = new Level();
		
		level.setFlag(flag);
		
		// The accelerometer serves the ACC and ACC_GYRO controls and shake evasion. With no sensor
		// control in use, mSensorManager stays null, and onPause checks for that.
		if(ctrls == ACC || ctrls == ACC_GYRO || shake){
			mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
	        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
	        mSensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
		}
		
		// ACC_GYRO also passed the test above, so mSensorManager is already set. The magnetic
		// sensor supplies the compass data needed for getRotationMatrix.
		if(ctrls == ACC_GYRO){
			mGyroscope = mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
	        mSensorManager.registerListener(this, mGyroscope, SensorManager.SENSOR_DELAY_NORMAL);
	        
	        mMagnetic = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
	        mSensorManager.registerListener(this, mMagnetic, SensorManager.SENSOR_DELAY_NORMAL);
		}
		
		r  = this.getResources();
		// set options for resource manager
				bitmapOptions = new BitmapFactory.Options();
				
				// ARGB_8888 gives full colour with alpha. The purgeable and input-shareable flags
				// let the system reclaim decoded pixels on older Android versions.
				bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
				bitmapOptions.inPurgeable = true;
				bitmapOptions.inInputShareable = true;
				bitmapOptions.inDither = true;
		//*******************************
				
		rm = new ResourceManager(r, bitmapOptions);
		
		width = r.getDisplayMetrics().widthPixels;
		height = r.getDisplayMetrics().heightPixels;
		
		// Arrows are 120 reference pixels and sit on the bottom edge. Up is at the left corner and
		// left is one and a half widths to its right; right is at the right corner and down is two
		// and a half widths left of the right edge. At width 1196 that gives x = 0, 180, 1076 and
		// 896.
		if(ctrls == TOUCH){
			rm.loadArrows(width*120/GALAXY_WIDTH, height*120/GALAXY_HEIGHT);
			
			for(int j = 0; j < 4; j++)
				arrows[j] = new Sprite(width*120/GALAXY_WIDTH, height*120/GALAXY_HEIGHT);
			
			arrows[0].setPosition(0, r.getDisplayMetrics().heightPixels-arrows[0].getHeight());
			arrows[1].setPosition(arrows[1].getWidth() + 0 + arrows[1].getWidth()/2, r.getDisplayMetrics().heightPixels-arrows[1].getHeight());
			arrows[2].setPosition(r.getDisplayMetrics().widthPixels-arrows[2].getWidth(), r.getDisplayMetrics().heightPixels-arrows[2].getHeight());
			arrows[3].setPosition(r.getDisplayMetrics().widthPixels-arrows[3].getWidth()*2 - arrows[3].getWidth()/2, r.getDisplayMetrics().heightPixels-arrows[3].getHeight());
		}
		
		// initialize runs before the panel exists. Drawing is gated by initializationDone anyway.
		initialize();
		
		ourDisplay = new LevelPanel(this);
		ourDisplay.setKeepScreenOn(true);
		
		pm = new ProgressManager(getApplicationContext());
		at = new AcheivementTracker(getApplicationContext());
		
		
		setContentView(ourDisplay);
		
		// The game loop is posted here on the main thread, so input callbacks and GameLoop never
		// run at the same time.
		handler = new Handler();

		// game loop, re-posts itself every 16 ms until gameLoopRunnable is cleared
		gameLoopRunnable = new Runnable(){
			@Override
			public void run(){
				GameLoop();
				if(gameLoopRunnable != null)
					handler.postDelayed(gameLoopRunnable, 16);
			}
		}; handler.postDelayed(gameLoopRunnable, 16);
	}
// ONCREATE ENDS HERE
	   
	   public void updateChapterDisplay(){
		   // Splits story modes into chapters of ten. Mode 23 gives chapter 3, level 3, and mode
		   // 20 gives chapter 2, level 10. Bonus mode 53 gives chapter 3. ENDURANCE and KID also
		   // pass the first test and get values, but the title draws chapter numbers only for
		   // modes 0 to 50 and 51 and up.
		   if(mode != CUSTOM && mode <= 50){
			   
			   if(mode%10 != 0){
				   chapter = (int)Math.floor(mode/10) + 1;
				   
				   chlevel = mode%10;
				   }
			   else{
				   chapter = mode/10;
				   chlevel = 10;
			   }
		   }
		   else if(mode > 50){
			   chapter = mode - 50;
		   }
	   }
	    
	   /**
	    * Rebuilds the whole session. It recreates the samurai, clears and refills the level, loads
	    * the backgrounds and sets initializationDone last. It is called from onCreate and from the
	    * replay, next level and play again buttons, which clear initializationDone first so the
	    * loop and the panel stay idle during the rebuild. A custom file without a background ends
	    * the activity before initializationDone is set.
	    */
	   @SuppressLint("SdCardPath")
	public void initialize(){
		   
		   LevelTitle = null;
		   LevelBackground = null;
		   
		   updateChapterDisplay();
		   
			// screen dimensions
			width = r.getDisplayMetrics().widthPixels;
			height = r.getDisplayMetrics().heightPixels;
			
			//load samurai
			int sw = this.pref.getInt("PS_SAMURAI_W", 272) * width / GALAXY_WIDTH;
			int sh = this.pref.getInt("PS_SAMURAI_H", 184) * height / GALAXY_HEIGHT;
			int daggerW = width*80/GALAXY_WIDTH;
			int daggerH = height*60/GALAXY_HEIGHT;
			
			rm.loadSamurai(sw, sh, daggerW, daggerH);
			samurai = new Samurai(this, sw, sh, rm);
			// The samurai stands a quarter of its width from the left edge, with its feet half its
			// height above the bottom. Ground enemies later align their feet with samurai.getY() +
			// getHeight().
			samurai.setPosition(((samurai.getWidth())/4), r.getDisplayMetrics().heightPixels - samurai.getHeight() - samurai.getHeight()/2);
			samurai.killDagger();
			
			// Hearts are 20 dp. They are scaled again by the reference ratio for the tap and health
			// icons.
			int heart_width = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
			int heart_height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
			
			samurai.sethealthDimensions(heart_width, heart_height);
			rm.loadTap(samurai.getHealthWidth()*width/GALAXY_WIDTH, samurai.getHealthHeight()*height/GALAXY_HEIGHT);
			
			rm.loadHealth(samurai.getHealthWidth()*width/GALAXY_WIDTH, samurai.getHealthHeight()*height/GALAXY_HEIGHT);
			
			
			//enemy dimensions parsing
			//*****************************************************************************
			int fw = this.pref.getInt("PS_FOOT_W", 272) * width / GALAXY_WIDTH;
			int fh = this.pref.getInt("PS_FOOT_H", 184) * height / GALAXY_HEIGHT;
			
			int ninw = this.pref.getInt("PS_NINJA_W", 240) * width / GALAXY_WIDTH;
			int ninh = this.pref.getInt("PS_NINJA_H", 192) * height / GALAXY_HEIGHT;
			
			int cw = this.pref.getInt("PS_CLUSTERB_W", 150) * width / GALAXY_WIDTH;
			int ch = this.pref.getInt("PS_CLUSTERB_H", 130) * height / GALAXY_HEIGHT;
			
			int lw = this.pref.getInt("PS_LARGEB_W", 150) * width / GALAXY_WIDTH;
			int lh = this.pref.getInt("PS_LARGEB_H", 130) * height / GALAXY_HEIGHT;
			
			int dw = this.pref.getInt("PS_DOG_W", 315) * width / GALAXY_WIDTH;
			int dh = this.pref.getInt("PS_DOG_H", 105) * height / GALAXY_HEIGHT;
			//*****************************************************************************
	        
	        // parse story mode level
	   
	       	String data;
			JSONArray arr = null;
			
			// Clearing first keeps a replay or next level from stacking new enemies onto the old
			// list.
			level.clear();
	       	
	       	// parse the level specialized for target level
	       	if(mode == CUSTOM){
	       		// Custom levels are read from the app's private files directory.
	       		path = "/data/data/com.valvalor.papersamurai/files/" + levelFileName;
	       		
	       		try {
					data = readFileAsString(path);
					arr = new JSONArray(data);
					
					// A custom file is a JSON array whose element 0 is the title and element 1 the
					// background name; loadLevel reads the rest. A parse or read failure only
					// prints the trace and leaves LevelBackground null.
					LevelTitle = arr.getString(0);
					LevelBackground = arr.getString(1);
					
				} catch (JSONException e2) {
					e2.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
	       		// A file that can't be read or gives no background is not played.
	       		if(LevelBackground == null){
	       			finish();
	       			return;
	       		}
	       		
	       		loadLevel(arr);
	       		
	       	}
	       	
	       	if(mode != ENDURANCE && mode != KID && mode != CUSTOM){
		       	// A bonus chapter joins that chapter's ten story levels, in order, into one Level;
		       	// mode 53 loads levels 21 to 30. For a mode above 55 both bounds stay 0, so the
		       	// loop runs once with level 0.
		       	if(mode > 50){
		       		int start = 0;
		       		int end = 0;
		       		
		       		switch(mode){
		       		
		       		case 51:
		       			start = 1;
		       			end = 10;
		       			break;
		       		case 52:
		       			start = 11;
		       			end = 20;
		       			break;
		       		case 53:
		       			start = 21;
		       			end = 30;
		       			break;
		       		case 54:
		       			start = 31;
		       			end = 40;
		       			break;
		       		case 55:
		       			start = 41;
		       			end = 50;
		       			break;
		       		}
		       		
		       		for(int i = start; i <= end; i++){
		       			
		       			// A parse failure is only printed; loadLevel is still called with whatever
		       			// arr holds at that point.
		       			data = LevelStorage.getLevel(i);
		       			
		       			try {
		       				arr = new JSONArray(data);
		       				
		       			} catch (JSONException e2) {
		       				e2.printStackTrace();
		       			}
		       			
		       			loadLevel(arr);
		       		}
		       		
		       	}else{
		       		
		       	// A story level loads exactly one stored array.
		       	data = LevelStorage.getLevel(mode);
	       		
	       		try {
	       			arr = new JSONArray(data);
	       			
	       		} catch (JSONException e2) {
	       			e2.printStackTrace();
	       		}
	       		
	       		loadLevel(arr);
		       	}
	       		
	       	}
	       	
	       	// Endurance and kid mode have no enemy list to say which types appear. Every type's
	       	// frames and sounds are loaded, and the scaled sizes are handed to the level through
	       	// setEndurance.
	       	if(mode == ENDURANCE || mode == KID){
	       		// load resources that will be used
				rm.loadFootsoldier(fw, fh);
				rm.loadLeftFootsoldier(fw, fh);
				rm.loadRightFootsoldier(fw, fh);
				rm.loadArmoredRight(fw, fh);
				rm.loadArmoredLeft(fw, fh);
				rm.loadArmoredBreak(fw, fh);
				rm.loadSpearDeath(fw, fh);
				
				rm.loadNinja(ninw, ninh);
				rm.loadNinjaSlide(ninw, ninh);
				rm.loadNinjaSwing(ninw, ninh);
				
				rm.loadDown(dw, dh);
				rm.loadDogDeath(dw, dh);
				
				rm.loadClusterBoulder(cw, ch);
				
				rm.loadLargeBoulder(lw, lh);
				
				rm.loadCrow(120, 80);
				if(sm != null) sm.loadBoulderSounds(this);
				if(sm != null) sm.loadCrowSounds(this);
				
				level.setEndurance(fw, fh, dw, dh, cw, ch, lw, lh, ninw, ninh);
	       		level.startEndurance();
	       		
	       		if(mode==ENDURANCE)
	       			enduranceStartTime = System.currentTimeMillis();
	       		else if(mode == KID)
	       			level.setKidMode();
	       		
	       	}
	       	
	       	// Kid mode always opens its own intro dialog. Any other mode gets a story dialog only
	       	// where DialogBuilder.needDialog says so.
	       	if(mode == KID){
	       		doDialog(KIDDIALOG);
	       	}else if(DialogBuilder.needDialog(mode))
	       		doDialog(STORYDIALOG);
	       	
	       	// The background follows the chapter range, the custom background name or the bonus
	       	// chapter number. ENDURANCE and KID are negative and so satisfy mode <= 10, which
	       	// gives them the first background. A custom name matching none of the four names falls
	       	// through to the last set.
	       	if((mode <= 10 && mode != CUSTOM) || (mode == CUSTOM && LevelBackground.compareTo("Mountain") == 0) || mode == 51){
	       		// load the background layers of the level

	   			background = new Background(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(r,R.drawable.background, bitmapOptions), width, height, false));//BG
	   			
	   			backgroundfront = new Background(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(r,R.drawable.backgroundfront, bitmapOptions), width, height, false));//FRONT
	   			
			}
			else if((mode >= 11 && mode <= 20) || (mode == CUSTOM && LevelBackground.compareTo("Village I") == 0) || mode == 52){
				
				background = new Background(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(r,R.drawable.background2, bitmapOptions), width, height, false));//BG
	   			
	   			backgroundfront = new Background(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(r,R.drawable.background2front, bitmapOptions), width, height, false));//FRONT
	   			
			}
			else if((mode >= 21 && mode <= 30) || (mode == CUSTOM && LevelBackground.compareTo("Canyon") == 0) || mode == 53){
				
				background = new Background(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(r,R.drawable.background3, bitmapOptions), r.getDisplayMetrics().widthPixels, r.getDisplayMetrics().heightPixels, false));//BG
	   			
	   			backgroundfront = new Background(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(r,R.drawable.background3front, bitmapOptions), width, height, false));//FRONT
	   			
			}else if((mode >= 31 && mode <= 40) || (mode == CUSTOM && LevelBackground.compareTo("Village II") == 0) || mode == 54){
				
				background = new Background(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(r,R.drawable.background4, bitmapOptions), r.getDisplayMetrics().widthPixels, r.getDisplayMetrics().heightPixels, false));//BG
		   			
	   			// Chapter four has no front layer. A blank 1x1 bitmap keeps backgroundfront
	   			// non-null, so the panel draws it without checks. Mode 50 does the same in the
	   			// last branch.
	   			backgroundfront = new Background(Bitmap.createBitmap(1,1,Bitmap.Config.ARGB_8888));//FRONT
			}
			else{
				
				background = new Background(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(r,R.drawable.background5, bitmapOptions), r.getDisplayMetrics().widthPixels, r.getDisplayMetrics().heightPixels, false));//BG
				
				if(mode != 50) backgroundfront = new Background(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(r,R.drawable.background5front, bitmapOptions), width, height, false));//FRONT
				else  backgroundfront = new Background(Bitmap.createBitmap(1,1,Bitmap.Config.ARGB_8888));
				
			}
	   			
			background.setPosition(0, 0);
			backgroundfront.setPosition(0, 0);
			
		   	// Set only after every object is built, because the loop and the panel test this flag
		   	// before touching any of them.
		   	initializationDone = true;
	           
	   }
	   
	/**
	 * Reads a level array laid out as title, background, tightrope "Yes" or other, speed, rope
	 * speed, rope rate, then (type, time) pairs from index 6. For each recognised type it loads
	 * that type's frames and sounds and appends one enemy to the level with its time. Sizes and
	 * speeds are given in reference pixels and scaled here.
	 */
	public void loadLevel(JSONArray arr){
		   
		   //enemy dimensions parsing
			//*****************************************************************************
			int fw = this.pref.getInt("PS_FOOT_W", 272) * width / GALAXY_WIDTH;
			int fh = this.pref.getInt("PS_FOOT_H", 184) * height / GALAXY_HEIGHT;
			
			int ninw = this.pref.getInt("PS_NINJA_W", 240) * width / GALAXY_WIDTH;
			int ninh = this.pref.getInt("PS_NINJA_H", 192) * height / GALAXY_HEIGHT;
			
			int cw = this.pref.getInt("PS_CLUSTERB_W", 150) * width / GALAXY_WIDTH;
			int ch = this.pref.getInt("PS_CLUSTERB_H", 130) * height / GALAXY_HEIGHT;
			
			int lw = this.pref.getInt("PS_LARGEB_W", 150) * width / GALAXY_WIDTH;
			int lh = this.pref.getInt("PS_LARGEB_H", 130) * height / GALAXY_HEIGHT;
			
			int dw = this.pref.getInt("PS_DOG_W", 315) * width / GALAXY_WIDTH;
			int dh = this.pref.getInt("PS_DOG_H", 105) * height / GALAXY_HEIGHT;
			
			int daw = this.pref.getInt("PS_DAIMYO_W", 210) * width / GALAXY_WIDTH;
			int dah = this.pref.getInt("PS_DAIMYO_H", 195) * height / GALAXY_HEIGHT;
			//*****************************************************************************
	        
	        // parse story mode level
			
			String tightropeSetting = "No";
			tightrope = false;
			int tightropespeed = (width*1)/GALAXY_WIDTH;
			
			long tightroperate = 1000;
			
			// Speed example: a header speed of 8 on a 1920-wide screen gives 8*1920/1196 = 12 px.
			int speed = (width*5)/GALAXY_WIDTH;
			
			try {
				tightropeSetting = arr.getString(2);
				speed = arr.getInt(3)*width/GALAXY_WIDTH;
				tightropespeed = arr.getInt(4)*width/GALAXY_WIDTH;
				tightroperate = arr.getLong(5);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		
			// Only the exact string "Yes" turns on the rope. doTightrope then holds GameLoop until
			// the panel has finished drawing the rope across the screen.
			if(tightropeSetting.compareTo("Yes") == 0){
				
				tightrope = true;
				doTightrope = true;
				tightRopeCounter = 0;
				
				level.setTightRope(true);
				
				// load resources that will be used
				
				rm.loadNinja(ninw, ninh);
				rm.loadNinjaSwing(ninw, ninh);
				rm.loadTightrope();
				
				level.setTRDimensions(ninw, ninh, width);
				level.setTRSpeed(tightropespeed);
				level.setTRRate(tightroperate);
				
				// The rope line is one and a quarter ninja frame heights from the top; a 192 px
				// frame puts it at 192 + 48 = 240.
				tY = rm.getFrame(rm.NINJA, 0).getHeight() + rm.getFrame(rm.NINJA, 0).getHeight()/4;
				
			}
		
			String enemy;
			int time;
			
			// entries after the header are (type, time) pairs
			int size = (arr.length()-6)/2;
			
			int index = 6;
			
			

			for(int i = 0; i < size; i++){
				
				enemy = "";
				
				try {
					// An unreadable type stays "" and matches no branch, so that pair adds
					// nothing. An unreadable time falls back to 2000.
					enemy = arr.getString(index);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				index++;
				
				time = 2000;
				
				try {
					time = arr.getInt(index);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				index++;
				
				// Each branch loads only the frames its enemy needs. Ground enemies start one own
				// width past the right edge, with their feet on the samurai's baseline.
				if(enemy.compareTo("Footsoldier") == 0){
				
					rm.loadFootsoldier(fw, fh);
					
					rm.loadSpearDeath(fw, fh);
					
					Enemy e = new Enemy(fw, fh);
					e.setPosition( width + e.getWidth(), samurai.getY()+ samurai.getHeight()-e.getHeight() );
					e.setSpeed(speed);
					e.setType(e.BOTH);
					
					level.addEnemy(e, time);
			
				}else if(enemy.compareTo("Left Footsoldier") == 0){
					
					rm.loadLeftFootsoldier(fw, fh);
					
					rm.loadSpearDeath(fw, fh);
					
					Enemy e = new Enemy(fw, fh);
					e.setPosition( width + e.getWidth(), samurai.getY()+ samurai.getHeight()-e.getHeight() );
					e.setSpeed(speed);
					e.setType(e.LEFT);

					level.addEnemy(e, time);
					
				}else if(enemy.compareTo("Right Footsoldier") == 0){
					
					rm.loadRightFootsoldier(fw, fh);
					
					rm.loadSpearDeath(fw, fh);
					
					Enemy e = new Enemy(fw, fh);
					e.setPosition( width + e.getWidth(), samurai.getY()+ samurai.getHeight()-e.getHeight() );
					e.setSpeed(speed);
					e.setType(e.RIGHT);

					level.addEnemy(e, time);
					
				}else if(enemy.compareTo("Down Ninja") == 0){
					
					rm.loadNinja(ninw, ninh);
					rm.loadNinjaSlide(ninw, ninh);
					
					NinjaSlide e = new NinjaSlide(ninw, ninh, width);
					e.setPosition( width + e.getWidth(), samurai.getY()+ samurai.getHeight()-e.getHeight() );
					e.setSpeed(speed);
					level.addEnemy(e, time);
					
				}else if(enemy.compareTo("Up Ninja") == 0){
					
					rm.loadNinja(ninw, ninh);
					rm.loadNinjaSlide(ninw, ninh);
					rm.loadNinjaSwing(ninw, ninh);
					
					NinjaSwingSimple e = new NinjaSwingSimple(ninw,ninh, width);
					e.setPosition( width + e.getWidth(), samurai.getY()+ samurai.getHeight()-e.getHeight());
					e.setSpeed(speed);
					level.addEnemy(e, time);
					
				}else if(enemy.compareTo("Tightrope Ninja") == 0){
					
					rm.loadNinja(ninw, ninh);
					rm.loadNinjaSwing(ninw, ninh);
					rm.loadTightrope();
					
					doTightrope = true;
					tightRopeCounter = 0;
					
					NinjaRope e = new NinjaRope(ninw, ninh);
					e.setPosition(width + e.getWidth(), e.getHeight()/4);
					e.setSpeed(speed);
					level.addEnemy(e, time);
					tY = rm.getFrame(rm.NINJA, 0).getHeight() + rm.getFrame(rm.NINJA, 0).getHeight()/4;
					
				}else if(enemy.compareTo("Shielded") == 0){
					
					rm.loadFootsoldier(fw, fh);
					rm.loadArmoredRight(fw, fh);
					rm.loadArmoredBreak(fw, fh);
					rm.loadSpearDeath(fw, fh);
					
					ShieldedEnemy e = new ShieldedEnemy(fw, fh);
					e.setPosition( width + e.getWidth(), samurai.getY()+ samurai.getHeight()-e.getHeight() );
					e.setSpeed(speed);
					e.setType(e.BOTH);

					level.addEnemy(e, time);
					
				}else if(enemy.compareTo("Left Shielded") == 0){
					
					rm.loadLeftFootsoldier(fw, fh);
					rm.loadArmoredLeft(fw, fh);
					rm.loadArmoredBreak(fw, fh);
					rm.loadSpearDeath(fw, fh);
					
					ShieldedEnemy e = new ShieldedEnemy(fw, fh);
					e.setPosition( width + e.getWidth(), samurai.getY()+ samurai.getHeight()-e.getHeight() );
					e.setSpeed(speed);
					e.setType(e.LEFT);

					level.addEnemy(e, time);
					
				}else if(enemy.compareTo("Right Shielded") == 0){
					
					rm.loadRightFootsoldier(fw, fh);
					rm.loadArmoredRight(fw, fh);
					rm.loadArmoredBreak(fw, fh);
					rm.loadSpearDeath(fw, fh);
					
					ShieldedEnemy e = new ShieldedEnemy(fw, fh);
					e.setPosition( width + e.getWidth(), samurai.getY()+ samurai.getHeight()-e.getHeight() );
					e.setSpeed(speed);
					e.setType(e.RIGHT);

					level.addEnemy(e, time);
					
				}else if(enemy.compareTo("Cluster Boulder") == 0 || enemy.compareTo("Up") == 0){
					
					if(sm != null) sm.loadBoulderSounds(this);
					
					rm.loadClusterBoulder(cw, ch);
					
					ClusterBoulder e = new ClusterBoulder(cw, ch);
					e.setPosition(width + e.getWidth(), 0-e.getHeight());
					e.setSpeed(speed);
					level.addEnemy(e, time);
					
				}else if(enemy.compareTo("Cluster Boulder Rolling") == 0){
					
					if(sm != null) sm.loadBoulderSounds(this);
					
					rm.loadClusterBoulder(cw, ch);
					
					ClusterBoulderRolling e = new ClusterBoulderRolling(cw, ch);
					e.setPosition(width + e.getWidth(), samurai.getY() + samurai.getHeight()-e.getHeight());
					e.setSpeed(speed);
					level.addEnemy(e, time);
					
				}else if(enemy.compareTo("Large Boulder") == 0){
					
					rm.loadLargeBoulder(lw, lh);
					
					LargeBoulder e = new LargeBoulder(lw, lh);
					e.setPosition(width + e.getWidth(), 0 - e.getHeight());
					e.setSpeed(speed);
					level.addEnemy(e, time);
					
				}else if(enemy.compareTo("Large Boulder Rolling") == 0){
					
					rm.loadLargeBoulder(lw, lh);
					
					LargeBoulderRolling e = new LargeBoulderRolling(lw, lh);
					e.setPosition(width + e.getWidth(), samurai.getY()+ samurai.getHeight() - e.getHeight());
					e.setSpeed(speed);
					level.addEnemy(e, time);
					
				}else if(enemy.compareTo("Down") == 0){
					
					rm.loadDown(dw, dh);
					
					rm.loadDogDeath(dw, dh);
					
					DownEnemy e = new DownEnemy(dw, dh);
					e.setPosition(width+e.getWidth(), samurai.getY()+ samurai.getHeight()-e.getHeight() );
					e.setSpeed(speed);

					level.addEnemy(e, time);
					
				}else if(enemy.compareTo("Fish") == 0){
					
					// A fish takes its size from the first fish frame and is given the samurai's
					// baseline y.
					rm.loadFish();
					
					Bitmap tmp = rm.getFrame(rm.FISH, 0);
					
					Fish e = new Fish(tmp.getWidth(), tmp.getHeight(), (int)samurai.getY() + samurai.getHeight());
					
					tmp.recycle();
					
					e.setPosition( width + e.getWidth(), samurai.getY()+ samurai.getHeight()-e.getHeight() );
					e.setSpeed(speed);
					level.addEnemy(e, time);
					
				}else if(enemy.compareTo("Crow") == 0){
					
					
					// Crows use a fixed 120x80 that is not scaled to the screen. They fly half
					// their height below the samurai's top.
					rm.loadCrow(120, 80);
					if(sm != null) sm.loadCrowSounds(this);
					
					Crow e = new Crow(120, 80);
					e.setPosition(width + e.getWidth(), samurai.getY() + e.getHeight()/2);
					e.setSpeed(speed);
					level.addEnemy(e, time);
					
				}else if(enemy.compareTo("Daimyo") == 0){
					
					// The Daimyo receives the level and every enemy size, so all enemy types,
					// arrows and sounds are loaded for it. The chapter is passed as mode/10, which
					// is 5 for mode 50, and its speed is 10 reference pixels.
					rm.loadFootsoldier(fw, fh);
					
					rm.loadLeftFootsoldier(fw, fh);
					
					rm.loadRightFootsoldier(fw, fh);
					
					rm.loadArmoredRight(fw, fh);
					
					rm.loadArmoredLeft(fw, fh);
					
					rm.loadArmoredBreak(fw, fh);
					
					rm.loadSpearDeath(fw, fh);
					
					rm.loadNinja(ninw, ninh);
					rm.loadNinjaSlide(ninw, ninh);
					rm.loadNinjaSwing(ninw, ninh);
					
					rm.loadDown(dw, dh);
					rm.loadDogDeath(dw, dh);
					
					rm.loadClusterBoulder(cw, ch);
					rm.loadLargeBoulder(lw, lh);
					
					rm.loadArrows(width*120/GALAXY_WIDTH, height*120/GALAXY_HEIGHT);
					rm.loadDaimyo(daw, dah, width*140/GALAXY_WIDTH, height*40/GALAXY_HEIGHT);
					if(sm != null) sm.loadDaimyoSounds(this);
					if(sm != null) sm.loadBoulderSounds(this);
					
					rm.loadCrow(120, 80);
					if(sm != null) sm.loadCrowSounds(this);
					
					Daimyo e = new Daimyo(daw, dah, (mode/10), width, level,
							fw, fh, ninw, ninh, dw, dh, lw, lh, cw, ch);
					e.setPosition(width + e.getWidth(), samurai.getY()+ samurai.getHeight() - e.getHeight());
					e.setESpeed((width*10)/GALAXY_WIDTH);
					
					level.addEnemy(e, time);
				}
				
			}
		
		   
	   }
	    
	    @Override
	    public void onResume() {
	    	super.onResume();
	        // Music restarts only if it was enabled and is not already playing.
	        if(want_bgm){
	        	if(mp.isPlaying() == false){
	        		mp.start();
	        	}
	        }
	    }
	    
	    @Override
		public void onPause() {
			// Leaving the screen ends the session. The method stops music, the loop, the drawing
			// thread and the sensors, then finishes the activity.
			super.onPause();
			
			if(want_bgm)
				if(mp.isPlaying()){
					mp.stop();
				}
			
			gameLoopRunnable = null; // stops the game loop from re-posting itself
			handler = null;
			
			if(ourDisplay != null){
				
				// The drawing thread is told to stop and then joined. Interrupted joins are
				// retried until the thread has ended, so nothing is still drawing when resources
				// are freed.
				ourDisplay.getThread().setRunning(false); // stop the drawing thread before resources are freed

				
				boolean retry = true;

				while(retry){

					try{

						ourDisplay.getThread().join();
						
						retry = false;
						
					}catch(InterruptedException e){}
					
				}
				
			}
			
	    	if(mSensorManager != null)
	    		mSensorManager.unregisterListener(this);
			
			System.gc();
	        finish();
	    }
	    
	    @Override
	    public void onDestroy(){
	    	
	    	super.onDestroy();
	    	
	    	System.gc();
	    	
	    	// Releases the bitmaps held by the resource manager and the panel before dropping the
	    	// references.
	    	rm.free();
	    	ourDisplay.free();
	    	
	    	backgroundfront = null;
	    	background = null;
	    	
	    	ourDisplay = null;
	    	
	    	rm = null;
	    	
	    	if(want_bgm){
	    	if (mp.isPlaying()){
	             mp.stop();
	             mp = null;
	            }
	    	if (mp != null) mp.release();
	    	}
	    	
	    }

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) { }

		/**
		 * Events are ignored until the panel exists. Accelerometer events feed the filter and then
		 * either swing at once (ACC), arm a gyro swing (ACC_GYRO) or trigger evasion (shake).
		 * Gyroscope events complete an armed swing, and magnetic events only store compass data.
		 */
		@Override
		public void onSensorChanged(SensorEvent event) {
			
			if(ourDisplay != null){
			
			if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER){
				
				// ACC_GYRO runs its own copy of this filter below, and shake is off for it, so no
				// sample is filtered twice.
				if(ctrls == ACC || shake){
					
				gravity[0] = alpha * gravity[0] + (1 - alpha) * event.values[0];
		        gravity[1] = alpha * gravity[1] + (1 - alpha) * event.values[1];
		        gravity[2] = alpha * gravity[2] + (1 - alpha) * event.values[2];
		        
		        linear_acceleration[0] = event.values[0] - gravity[0];
		        linear_acceleration[1] = event.values[1] - gravity[1];
		        linear_acceleration[2] = event.values[2] - gravity[2];
		        
				}
		        
				if(ctrls == ACC){
					
					// A swing needs the x or y axis past the threshold and no attack in progress.
					// The larger axis picks vertical or horizontal, and that axis is then also
					// past the threshold, so exactly one direction is set before attack. With a
					// noise of 3, (4, -1) gives an upswing, or a downswing when inverted, and (1,
					// -5) gives a right swing.
					if( (linear_acceleration[0]> noise || linear_acceleration[0] < noise*-1 || linear_acceleration[1] > noise || linear_acceleration[1] < noise*-1) && !samurai.isAttacking() ){
						
				        //up-down
				        if(Math.abs(linear_acceleration[0]) > Math.abs(linear_acceleration[1])){
				        	
				        if(linear_acceleration[0]> noise){

				        	if(inverted == false)
				        		samurai.setUpswing(true);
				        	else
				        		samurai.setDownswing(true);
						 
				        }else if(linear_acceleration[0] < noise*-1){
				        	
				        	if(inverted == false)
				        		samurai.setDownswing(true);
				        	else
				        		samurai.setUpswing(true);
				        	
				        	
						}
				        
				        }
				        //side to side
				        else if(linear_acceleration[1] > noise)
				        			samurai.setLeftswing(true);
				        else if(linear_acceleration[1] < noise*-1)
				        			samurai.setRightswing(true);
				        
						samurai.attack();
						
						soundFlag = true;
						
					}
					
				}else if(ctrls == ACC_GYRO){
					
					// The raw sample is kept for getRotationMatrix, next to the filtered one.
					gData[0] = event.values[0];
					gData[1] = event.values[1];
					gData[2] = event.values[2];
					
					gravity[0] = alpha * gravity[0] + (1 - alpha) * event.values[0];
			        gravity[1] = alpha * gravity[1] + (1 - alpha) * event.values[1];
			        gravity[2] = alpha * gravity[2] + (1 - alpha) * event.values[2];
			        
			        linear_acceleration[0] = event.values[0] - gravity[0];
			        linear_acceleration[1] = event.values[1] - gravity[1];
			        linear_acceleration[2] = event.values[2] - gravity[2];
			        
					// needGyroAttack blocks re-arming until a gyroscope event consumes the pending
					// swing. A tie between the axes counts as vertical.
					if( (linear_acceleration[0]> noise || linear_acceleration[0] < noise*-1 || linear_acceleration[1] > noise || linear_acceleration[1] < noise*-1) && !samurai.isAttacking() && !needGyroAttack){
						needGyroAttack = true;
						
				        //up-down
						if(Math.abs(linear_acceleration[0]) >= Math.abs(linear_acceleration[1]))
							needGyroVerticalSwing = true;
				        else
				     	   needGyroHorizontalSwing = true;
						
					}
					
				}
				
				// do the evasion here as a separate if
				if(shake)
				if(linear_acceleration[0]> noise || linear_acceleration[0] < noise*-1 || linear_acceleration[1] > noise || linear_acceleration[1] < noise*-1)
					samurai.evade();
				
			}else{
				
				if(ctrls == ACC_GYRO){
					
					if(event.sensor.getType() == Sensor.TYPE_GYROSCOPE){
						
						 // Orientation is rebuilt from the latest accelerometer and magnetic
						 // samples. getOrientation yields azimuth, pitch and roll in radians.
						 SensorManager.getRotationMatrix(Rmat, Imat, gData, mData);
					     
					     SensorManager.getOrientation(Rmat, orientation);
					     
					     // With nothing armed, the reading becomes the new baseline. When armed, a
					     // rise in roll against the baseline means an upswing (a downswing when
					     // inverted), and a rise in pitch means a right swing.
					     if(!needGyroAttack){
							    yaw = orientation[0];
							    pitch = orientation[1];
							    roll = orientation[2];
	
					     }else{
				        	
				        	float newPitch = orientation[1];
				        	float newRoll = orientation[2];
	
				        	
				        	if(needGyroVerticalSwing){
				        		
				            	if(newRoll > roll){
				            		
				            		if(inverted == false)
				            			samurai.setUpswing(true);
				            		else
				            			samurai.setDownswing(true);
				            		
				            	}
				            	else{
				            		
				            		if(inverted == false)
				            			samurai.setDownswing(true);
				            		else
				            			samurai.setUpswing(true);
				            		
				            	}
	
				            	
				            	needGyroVerticalSwing = false;
				            	
				            }
				        	
				        	// side to side
				        	else if(needGyroHorizontalSwing){
				        		
				        		if(newPitch > pitch)
				        			samurai.setRightswing(true);
				        		else
				        			samurai.setLeftswing(true);
				        		
				        		needGyroHorizontalSwing = false;
				        	}
				        	
				            samurai.attack();
				            soundFlag = true;
				            needGyroAttack = false;
					     }
						
					}else if(event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD){
						
						mData[0] = event.values[0];
						mData[1] = event.values[1];
						mData[2] = event.values[2];
						
					}
				}
				
				}
			
			}
			
		}
	    /**
	     * On ACTION_DOWN the first contact is recorded. Touching the samurai evades, with a sound
	     * when effects are on. Any other touch costs a tap unless taps are unlimited, the mode is
	     * kid or the control is swipe, and with touch controls a press on an arrow refunds it, so
	     * arrow presses are free. On ACTION_UP the start point picks the arrow or the swipe
	     * direction.
	     */
	    @Override
		public boolean onTouchEvent(MotionEvent event){
			
	    	if(ourDisplay != null){
	    			
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					samurai.setFinger(Math.round(event.getX()), Math.round(event.getY()), true);
					
					//register the very first touch
					if(gotInitial == false){
					
					initialX = Math.round(event.getX());
					initialY = Math.round(event.getY());
					
					gotInitial = true;
					
					if(samurai.collidesWith(initialX, initialY) && !samurai.isEvading()){
						samurai.evade();
						
						if(want_sfx){
							sm.playSound(sm.EVADE);
						}
					}else{
						
						if(unlimitedTaps == false && mode != KID && ctrls != SWIPE)
						samurai.removeTap();
						
						if(ctrls == TOUCH)
						if(arrows[0].collidesWith(initialX, initialY) || arrows[1].collidesWith(initialX, initialY) || arrows[2].collidesWith(initialX, initialY) || arrows[3].collidesWith(initialX, initialY)){
							
							samurai.addTap();
							
						}
					}
						
					}
					
					
					// for tightrope pseudo disabling
					if(needTightrope == true)
						if(initialY <= tY){
							
						samurai.addTap();
						
						}
					//ends tightrope pd	
						
				}
				
				if(event.getAction() == MotionEvent.ACTION_UP){
					samurai.unsetFinger();
					
					gotInitial = false;

					// The arrow under the start of the touch decides the swing, not where the
					// finger was lifted.
					if(ctrls == TOUCH){
						
						if(arrows[0].collidesWith(initialX, initialY)){
							
							if(!samurai.isAttacking()){
								soundFlag = true;
								samurai.setUpswing(true);
								samurai.attack();
							}
							
						}else if(arrows[1].collidesWith(initialX, initialY)){
							
							if(!samurai.isAttacking()){
								soundFlag = true;
								samurai.setLeftswing(true);
								samurai.attack();
							}
							
						}else if(arrows[2].collidesWith(initialX, initialY)){
							
							if(!samurai.isAttacking()){
								soundFlag = true;
								samurai.setRightswing(true);
								samurai.attack();
							}
							
						}else if(arrows[3].collidesWith(initialX, initialY)){
							
							if(!samurai.isAttacking()){
								soundFlag = true;
								samurai.setDownswing(true);
								samurai.attack();
							}
							
						}
					}else if(ctrls == SWIPE){
						
						// A swipe needs 200 px of travel, and horizontal is tested first. From
						// (100, 500) to (350, 300) the x change of 250 wins, giving a right swing,
						// even though the y change of -200 would also qualify.
						finalX = Math.round(event.getX());
						finalY = Math.round(event.getY());
						
						if(finalX >= initialX + 200){
							soundFlag = true;
							samurai.setRightswing(true);
							samurai.attack();
						}else if(finalX <= initialX - 200){
							soundFlag = true;
							samurai.setLeftswing(true);
							samurai.attack();
						}else if(finalY >= initialY + 200){
							soundFlag = true;
							samurai.setDownswing(true);
							samurai.attack();
						}else if(finalY <= initialY - 200){
							soundFlag = true;
							samurai.setUpswing(true);
							samurai.attack();
						}else if(unlimitedTaps == false && mode != KID){
							// A swipe shorter than 200 px in every direction costs a tap, except
							// with unlimited taps or in kid mode.
							samurai.removeTap();
						}
						
					}

				}
				
	    	}
	    	
	    	// Runs for every touch action, even before the panel exists. Corner boxes are 350 px
	    	// squares. A touch that comes more than 1.5 s after the last recorded time clears all
	    	// four corners, so the corners must be hit in a chain with gaps under 1.5 s.
	    	if(mode == KID){
	    		
	    		if((System.currentTimeMillis() > (kidtouchtime + 1500))){
	    			
		    		lowerRight = false;
		    		lowerLeft = false;
		    		upperRight = false;
		    		upperLeft = false;
					kidtouchtime = System.currentTimeMillis();
				
	    		}
	    		
	    		int X = Math.round(event.getX());
	    		int Y = Math.round(event.getY());
	    		
	    		if(X > width - 350 && X <= (width) && Y < 350 && Y >= 0){ // upper right
	    			upperRight = true;
	    			kidtouchtime = System.currentTimeMillis();
	    		}else if(X >= 0 && X <= (350) && Y < 350 && Y >= 0){ // upper left
	    			upperLeft = true;
	    			kidtouchtime = System.currentTimeMillis();
	    		}else if(X > width- 350 && X <= (width) && Y < height && Y >= height - 350){ // lower right
	    			lowerRight = true;
	    			kidtouchtime = System.currentTimeMillis();
	    		}else if(X >= 0 && X <= 350 && Y < height && Y >= height - 350){ // lower left
	    			lowerLeft = true;
	    			kidtouchtime = System.currentTimeMillis();
	    		}
	    			
	    		if(upperLeft && upperRight && lowerLeft && lowerRight){
	    			
	    			this.finish();
	    			
	    		}
	    		
	    	}
	    	
			return super.onTouchEvent(event);
		}
	 
	   @Override
	    public void onBackPressed(){
		    
	    	// In kid mode, a press more than 3 s after the previous one resets the count to 1, and
	    	// each quicker press adds one. The sixteenth press in a quick chain reports a loss and
	    	// closes. Other modes leave on the first press, also reporting no victory.
	    	if(mode == KID){
	    		
	    		if(System.currentTimeMillis() > (kidtime + 3000)){
	    			kidCount = 1;
	    			kidtime = System.currentTimeMillis();
	    		}else{
	    			kidtime = System.currentTimeMillis();
	    			kidCount += 1;
	    			
	    			if(kidCount > 15){
	    				Intent returnIntent = new Intent();
		    	    	returnIntent.putExtra("last_level",mode);
		    	    	returnIntent.putExtra("victory", false);
		    	        setResult(RESULT_OK, returnIntent);
		    	        this.finish();
		    	    	
		    			super.onBackPressed();
	    			}
	  
	    		}
		    	
	    	}else{
	    	
		    	Intent returnIntent = new Intent();
		    	returnIntent.putExtra("last_level",mode);
		    	returnIntent.putExtra("victory", false);
		        setResult(RESULT_OK, returnIntent);
		        this.finish();
		    	
				super.onBackPressed();
				
	    	}
	    }
	    
	    /**
	     * Sets doneDialog to pause GameLoop and builds a non-cancelable PaperDialog whose buttons
	     * depend on the type. It then shows the dialog through a runnable on the UI thread. The
	     * buttons that resume play reset the samurai's villagers and enemy count, clear doneDialog
	     * and call initialize; Next Level also raises mode first.
	     */
	    public void doDialog(int dtype){
	    	
	    	doneDialog = true;
	    	quitFlag = false;
	    	
	    	uiflag = true;
	    	
	        PaperDialog dialog = new PaperDialog(this);
			dialog.setCancelable(false);
			
			if(dtype == WIN){
				
		        dialog.setMessage("The samurai has successfully fended off this round of the Daimyo's forces!").setTitle("Level Complete!");
		        	
		        // Modes above CUSTOM, which includes story, bonus and mode 0, get Next Level;
		        // CUSTOM gets Replay. ENDURANCE and KID are below CUSTOM and get neither.
		        if(mode > CUSTOM){
		        	
		        	dialog.setPositiveButton("Next Level", new DialogInterface.OnClickListener() {
			               public void onClick(DialogInterface dialog1, int id) {
			            	   
			            	   initializationDone = false;
			            	   
			            		   mode++;
			            		   
			            	   doTightrope = false;
			            	   needTightrope = false;
				           		tightRopeCounter = 0;
				           		   
								samurai.setVillagers(50);
								samurai.setEnemyCount(0);
								samurai.setHealth(3);
								
			           		   quitFlag = true;
			           		   doneDialog = false;
			           		   
			           		   samurai.reset();
			           		   
			            	   dialog1.dismiss();
			            	   initialize();
			               }
			           });
		        }else if(mode == CUSTOM){
			           dialog.setPositiveButton("Replay Level", new DialogInterface.OnClickListener() {
				               @Override
								public void onClick(DialogInterface dialog, int id) {
				            	   
				            	   initializationDone = false;
			            	   
			            	   doTightrope = false;
			            	   needTightrope = false;
				           		tightRopeCounter = 0;
				            	   
				            	   initialize();
				            	    
				            	   samurai.setVillagers(50);
				            	   samurai.setEnemyCount(0);
				            	   samurai.setHealth(3);
				            	   samurai.reset();
				            	   
				            	   quitFlag = true;
				           		   doneDialog = false;
				            		    
				            	   dialog.dismiss();
				               }
				           });
		        }
		        
			}else if(dtype == LOSEVILLAGERS){
				
		        dialog.setMessage("Too many enemy forces snuck by and the villagers have been slaughtered!").setTitle("Villagers Perished!");

			}else if(dtype == LOSEHEALTH){
				
		        dialog.setMessage("The samurai has been killed in battle!").setTitle("Samurai Defeated!");
		        
			}else if(dtype == LOSEDAIMYO){
				
		        dialog.setMessage("The Daimyo finally got past the samurai and went on to destroy the village!").setTitle("Daimyo Escaped!");
		        
			}else if(dtype == ENDURANCEDIALOG){
				
				// The score is kept in milliseconds for the leaderboard and shown in whole
				// seconds; 83500 ms shows as 83.
				totalTime = Math.abs(enduranceEndTime - enduranceStartTime);
				
				if(isSignedIn())
					getGamesClient().submitScore(r
						.getString(R.string.leaderboard_endurance), totalTime);
				
		        dialog.setMessage("You survived for " + String.valueOf(totalTime/1000) + " seconds!").setTitle("Endurance Mode!");
		        
		        dialog.setPositiveButton("Play again", new DialogInterface.OnClickListener() {
		               @Override
						public void onClick(DialogInterface dialog, int id) {
		            	   
		            	   initializationDone = false;
		            	   
		            	   doTightrope = false;
		            	   needTightrope = false;
			           		tightRopeCounter = 0;
			           		
			           		initialize();
			           		
			           		samurai.setVillagers(50);
							samurai.setEnemyCount(0);
							samurai.setHealth(3);
							samurai.reset();
			           		
			           		quitFlag = true;
			           		doneDialog = false;
			           		
			           		
			           		dialog.dismiss();
		               }
		           
		        });
		        
		        dialog.setNeutralButton("Share", new DialogInterface.OnClickListener() {
		               @Override
						public void onClick(DialogInterface dialog, int id) {
		            	   
		            	   // Sharing sends the survival time as plain text through the system
		            	   // chooser and then ends the session.
		            	   initializationDone = false;
		            	   
		            	   Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		       			
		       				shareIntent.setType("text/plain");
		       				shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Paper Samurai");
		       				
		       				String shareMessage = "http://www.game-home.example" + " I survived for "
		       						+ String.valueOf(totalTime/1000) + " seconds in Paper Samurai!";
		       				
		       				shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
		       				startActivity(Intent.createChooser(shareIntent, "Share Paper Samurai"));
		            	   
		            	   dialog.dismiss();
		            	   LevelActivity.this.finish();
		            	   
		               }
		           
		        });
		        
		       
			}else if(dtype == KIDDIALOG){
				
		        dialog.setMessage("Welcome to Kid Mode: A mode that little kids can easily play. To quit," +
		        		" simultaneously press the four corners of the screen or press the back button repeatedly.").setTitle("Kid Mode!");
		        
		        dialog.setPositiveButton("Start", new DialogInterface.OnClickListener() {
		               public void onClick(DialogInterface dialog, int id) {
		            	   
		            	   doneDialog = false;
		            	   
		            	   dialog.dismiss();
		               }
		           });
		        
			}
			
			// All three loss dialogs offer a replay of the same mode.
			if(dtype == LOSEVILLAGERS || dtype == LOSEHEALTH || dtype == LOSEDAIMYO){
		        dialog.setPositiveButton("Replay Level", new DialogInterface.OnClickListener() {
		               @Override
						public void onClick(DialogInterface dialog, int id) {
		            	   
		            	   initializationDone = false;
		            	   
		            	   doTightrope = false;
		            	   needTightrope = false;
			           		tightRopeCounter = 0;
		           		   
		            		   samurai.setVillagers(50);
		            		   samurai.setEnemyCount(0);
		            		   
		           		quitFlag = true;
		           		doneDialog = false;
		           		
		            	   dialog.dismiss();
		            	   initialize();

		               }
		           });
			}
			
			// Quit is added to every dialog except the kid and story intros, and returns
			// last_level with victory false.
			if(dtype != KIDDIALOG && dtype != STORYDIALOG){
	        dialog.setNegativeButton("Quit", new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog1, int id) {
	            	   
	            	   Intent returnIntent = new Intent();
	    			    returnIntent.putExtra("last_level",mode);
	    			    returnIntent.putExtra("victory", false);
	    	        	setResult(RESULT_OK, returnIntent);
	    	        	finish();
	            	   dialog1.dismiss();
	               }
	           });
			}
			
			if(dtype == STORYDIALOG){
				
				dialog.setPositiveButton("Start", new DialogInterface.OnClickListener() {
		               public void onClick(DialogInterface dialog, int id) {
		            	   
		            	   doneDialog = false;
		            	   
		            	   dialog.dismiss();
		               }
		           });
				
				// DialogBuilder supplies the story content and returns the dialog to show, which
				// replaces the local reference.
				dialog = DialogBuilder.buildDialog(dialog, mode, random, ctrls, inverted, shake);
				
			}
			
			// The anonymous runnable can read only a final copy of the dialog.
			final PaperDialog threadSafeDialog = dialog;
			
			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					
					if(uiflag){
						threadSafeDialog.show();
						uiflag = false;
					}
					
					if(quitFlag){
						runOnUiThread(ourDisplay.getThread());
						quitFlag = false;
					}
					
					
				}
			});
			
	    }
	   
		/**
		 * Ticks every 16 ms, and only while initialized, with no dialog open and no rope
		 * animating. In story, custom and bonus modes, level.update sits first in the condition,
		 * so it runs on every tick. Play continues while it returns true with health and villagers
		 * left; otherwise the chain picks death, Daimyo escape (health -1), villagers lost, or a
		 * win once the samurai is not dying.
		 */
		public void GameLoop(){
			
			if(initializationDone && !doneDialog && !doTightrope){
			    	   
			    	   samurai.update(rm, sm);
			    	   
			    	   if(!(mode == ENDURANCE || mode == KID)){
			    	   
			    	   if(level.update(samurai, rm, sm, width) && samurai.getHealth()> 0 && samurai.getVillagerCount() > 0){
			    		   if(unlimitedHealth)
			    			   samurai.setHealth(3);
			    		   if(unlimitedVillagers)
			    			   samurai.setVillagers(50);
			    		   
			    	   }else if((samurai.getHealth()==0) && samurai.isSamuraiDead()){
			    		   
			    		   if(!doneDialog)
			    		   doDialog(LOSEHEALTH);
			    		   
			    	   }else if(samurai.getHealth() == -1){
			    		   
			    		   if(!doneDialog)
				    		   doDialog(LOSEDAIMYO);
			    		   
			    	   }else if((samurai.getVillagerCount() <= 0)){
			    		  
			    		   if(!doneDialog)
			    		   doDialog(LOSEVILLAGERS);
			    		   
			    	   }else if(!samurai.isDieing()){
			    		   
			    		   // Achievement progress is recorded only on a first clear, when the next
			    		   // level is still locked, or in bonus modes. The chapter achievement is
			    		   // brought up to the level number within the chapter: with 3 steps
			    		   // stored, clearing level 5 adds 2.
			    		   if(!pm.isLevelUnlocked(mode+1) || mode>50){
			    		   
				    		   if(isSignedIn()){
				    		   
					    		   int increment = mode%10;
					    		   if(increment == 0)
					    			   increment = 10;
					    		   
					    		   if(mode > 0 && mode <= 10 && isSignedIn()){
					    			   int storedCount = at.getAcheivement(r.getString(R.string.achievement_chapter1));
					    			   if(storedCount < increment)
					    				   getGamesClient()
					    				   .incrementAchievement(r
					    					.getString(R.string.achievement_chapter1), increment-storedCount);
					    			   
					    			   at
					    			   .incrementAcheivement(r
					    						.getString(R.string.achievement_chapter1), increment-storedCount);
					    		   }
					    		   
					    		   
					    		   if(mode > 10 && mode <= 20 && isSignedIn()){
					    			   
					    			   int storedCount = at.getAcheivement(r.getString(R.string.achievement_chapter2));
					    			   if(storedCount < increment)
					    				   getGamesClient()
					    				   .incrementAchievement(r
					    					.getString(R.string.achievement_chapter2), increment-storedCount);
					    			   
					    			   at
					    			   .incrementAcheivement(r
					    						.getString(R.string.achievement_chapter2), increment-storedCount);
					    		   }
					    		   
					    		   if(mode > 20 && mode <= 30 && isSignedIn()){
					    			   
					    			   int storedCount = at.getAcheivement(r.getString(R.string.achievement_chapter3));
					    			   if(storedCount < increment)
					    				   getGamesClient()
					    				   .incrementAchievement(r
					    					.getString(R.string.achievement_chapter3), increment-storedCount);
					    			   
					    			   at
					    			   .incrementAcheivement(r
					    						.getString(R.string.achievement_chapter3), increment-storedCount);
					    		   }
					    		   
					    		   if(mode > 30 && mode <= 40 && isSignedIn()){
					    			   
					    			   int storedCount = at.getAcheivement(r.getString(R.string.achievement_chapter4));
					    			   
					    			   if(storedCount < increment)
					    				   getGamesClient()
					    				   .incrementAchievement(r
					    					.getString(R.string.achievement_chapter4), increment-storedCount);
					    			   
					    			   at
					    			   .incrementAcheivement(r
					    						.getString(R.string.achievement_chapter4), increment-storedCount);
					    		   }
					    		   
					    		   if(mode > 40 && mode <= 50 && isSignedIn()){
					    			   
					    			   int storedCount = at.getAcheivement(r.getString(R.string.achievement_chapter5));
					    			   
					    			   if(storedCount < increment)
					    				   getGamesClient()
					    				   .incrementAchievement(r
					    					.getString(R.string.achievement_chapter5), increment-storedCount);
					    			   
					    			   at
					    			   .incrementAcheivement(r
					    						.getString(R.string.achievement_chapter5), increment-storedCount);
					    		   }
					    		   
					    		   // The first clear of a bonus chapter unlocks mode + 10 (61 to
					    		   // 65) and uses that unlock to grant the bonus achievement step
					    		   // only once.
					    		   if(mode > 50 && mode <= 55 && isSignedIn() && !pm.isLevelUnlocked(mode +10)){
					    			   
					    			   pm.unlockLevel(mode+10);
					    			   
				    				   getGamesClient()
				    				   .incrementAchievement(r
				    					.getString(R.string.achievement_bonuslevels), 1);
					    			   
					    			   at.incrementAcheivement(r
					    						.getString(R.string.achievement_bonuslevels), 1);
					    		   }
					    		   
				    		   }
				    		   
			    		   }
			    		   
			    		   // The next level is unlocked on every win. When signed in, the whole
			    		   // progress is saved to app state slot 1.
			    		   pm.unlockLevel(mode+1);
			    		   
			    		   if(isSignedIn()){
			    			   
			    			   getAppStateClient()
			    			   .updateState(1, SavegameManager
		     	    					.generateSavegame(pref, pm, at, getResources()));
			    			   
			    		   }
			    		   
			    		   
			    		   if(!doneDialog){
			    		   // Level 50 and the last bonus level, 55, show no win dialog. They return
			    		   // victory true, unlock level 100 and end the activity.
			    		   if(mode != 50 && mode != 55)
			    		   doDialog(WIN);
			    		   else{
			    			   Intent returnIntent = new Intent();
				    			    returnIntent.putExtra("last_level",mode);
				    			    returnIntent.putExtra("victory", true);
				    	        	setResult(RESULT_OK, returnIntent);

				    	        	pm.unlockLevel(100);
				    	        	LevelActivity.this.finish();
			    		   }
			    		   }
			    		   
			    		   
			    	   }
			    	   
			    	   }else if(mode==ENDURANCE || mode == KID){
			    	   
			    		   // Endurance ends when the samurai is dead or the villagers are gone.
			    		   // Kid mode refills health and villagers on every tick, so that test
			    		   // never ends it.
			    		   level.updateEndurance(samurai, rm, sm, width, height);
			    		   
			    		   if((((samurai.getHealth()<=0) && samurai.isSamuraiDead()) || 
			    				   (samurai.getVillagerCount() <= 0)) && !doneDialog){
			    			   
			    			   enduranceEndTime = System.currentTimeMillis();
			    			   
			    			   doDialog(ENDURANCEDIALOG);
			    			   
			    		   }
			    		   
			    		   if(mode==KID)
			    			   samurai.setHealth(3);
			    		   
			    		   if(mode == KID)
			    			   samurai.setVillagers(50);
			    		   
			    	   }
			    	   
			    	   
			    	   
			    	   // soundFlag is raised when an attack starts. The sound waits for the first
			    	   // attack frame, then the flag clears, so one swing plays one sound:
			    	   // HORIZONTAL_SWING for left/right and VERTICAL_SWING for up/down.
			    	   if(soundFlag && want_sfx){
			    		   
			    		   if(samurai.isAttackFrame()){
			    		   
			    		   if(samurai.isLeftswing() || samurai.isRightswing()){
			    			   
			    			   sm.playSound(sm.HORIZONTAL_SWING);
			    			   
			    		   }
			    		   if(samurai.isUpswing() || samurai.isDownswing()){
			    			   
			    			   sm.playSound(sm.VERTICAL_SWING);
			    			   
			    		   }
			    		   
			    		   soundFlag = false;
			    		   
			    		   }
			    		   
			    	   }
			    	   
			    	   // A hint is shown only when the samurai requested one, hints are on and 3 s
			    	   // have passed since the last. Otherwise the request is cleared, so requests
			    	   // made during the wait are dropped.
			    	   if(samurai.getToastFlag() && helper && System.currentTimeMillis() > samurai.getToastTimer() + 3000){
			    			   
			    			   Toast.makeText(getApplicationContext(), samurai.getToastString(), Toast.LENGTH_SHORT).show();
			    			   samurai.setToastFlag(false);
			    			   samurai.setToastTimer();
			    		   
			    	   }else{
			    		   samurai.setToastFlag(false);
			    	   }
			    	   
				    }
			    
		}
		
		/**
		 * Reads the whole file as text in 1024-character chunks. An IOException from opening or
		 * reading goes to the caller.
		 */
		public static String readFileAsString(String filePath) throws java.io.IOException{
	        
			StringBuffer fileData = new StringBuffer(1000);
	        BufferedReader reader = new BufferedReader(new FileReader(filePath));
	        
	        char[] buf = new char[1024];
	        
	        int numRead = 0;
	        
	        while((numRead = reader.read(buf)) != -1){
	        	
	            fileData.append(String.valueOf(buf, 0, numRead));
	            buf = new char[1024];
	            
	        }
	        
	        reader.close();
	        return fileData.toString();
	        
	    }

		@Override
		public void onSignInFailed() {
			
		}

		@Override
		public void onSignInSucceeded() {
			
		}
	
		/**
		 * Draws the session on the canvas provided by the engine's Panel. The three paints use the
		 * font asset: left-aligned 42 for the villager count, centered 42 for the title and
		 * centered 126 for the kid mode kill count.
		 */
		class LevelPanel extends Panel{

			Paint paint = new Paint();
			Paint paint2;
			Paint paint3;

			public LevelPanel(Context context) {
				super(context);
				
				
				paint.setColor(Color.BLACK);
				paint.setStyle(Paint.Style.FILL);
				paint.setTextSize(42);
				paint.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/trackpadplain.ttf"));
			
				paint2 = new Paint();
				paint2.setColor(Color.BLACK);
				paint2.setStyle(Paint.Style.FILL);
				paint2.setTextSize(42);
				paint2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/trackpadplain.ttf"));
				paint2.setTextAlign(Paint.Align.CENTER);
				
				paint3 = new Paint();
				paint3.setColor(Color.BLACK);
				paint3.setStyle(Paint.Style.FILL);
				paint3.setTextSize(126);
				paint3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/trackpadplain.ttf"));
				paint3.setTextAlign(Paint.Align.CENTER);
			}
			
			@Override
			public void onDraw(Canvas canvas){
				
				if(initializationDone){
				
				background.draw(canvas);
				
				// During the rope animation only the samurai and the scenery are drawn. The
				// counter rises by one each frame and a segment is added on each even step, so the
				// rope grows by one segment every other frame. With 100 px segments on a 1200 px
				// screen it needs twelve segments, reached when the counter gets to 25; tX then
				// hits 0 and GameLoop resumes.
				if(doTightrope && !doneDialog){
					
					int tX = canvas.getWidth();
					// Local copy computed by the same formula as the field tY.
					int tY = rm.getFrame(rm.NINJA, 0).getHeight() + rm.getFrame(rm.NINJA, 0).getHeight()/4;
					
					samurai.draw(canvas, rm);
					
					backgroundfront.draw(canvas);
					
					// rope grows one segment every other frame from the right edge
					for(int i = 1; i < tightRopeCounter; i++){
						
						if(i%2 == 0){
						
						tX -= rm.getFrame(rm.TIGHTROPE, 0).getWidth();
						
						canvas.drawBitmap(rm.getFrame(rm.TIGHTROPE, 0), tX,
								tY, null);
						
						// On every sixth step within the right quarter of the screen, the front
						// layer is drawn again over the rope.
						if(i%6 == 0)
						if(tX > canvas.getWidth() - canvas.getWidth()/4)
							backgroundfront.draw(canvas);
						
						}	
						
					}
					
					tightRopeCounter++;
					
					if(tX <= 0){
						doTightrope = false;
						
						needTightrope = true;
						
					}
					
				}else{
					
					// Once built, the rope is drawn whole, from the right edge until it passes x =
					// 0.
					if(needTightrope == true){
						int tX = canvas.getWidth();
						while(tX > 0){
							tX -= rm.getFrame(rm.TIGHTROPE, 0).getWidth();
							
							canvas.drawBitmap(rm.getFrame(rm.TIGHTROPE, 0), tX,
									tY, null);

						}
						
					}
					
					level.draw(canvas, rm);
					
					samurai.draw(canvas, rm);

					backgroundfront.draw(canvas);

					samurai.drawTaps(canvas, rm);
					samurai.drawHealth(canvas, rm);

					// A jiggling count alternates between y 40 and y 60. Otherwise a count of 15
					// or less blinks, visible when blinkCount % 8 is 5, 6 or 7, that is three
					// frames in eight.
					if(samurai.isJiggling()){
						if(samurai.getJiggle() % 2 == 0)
							canvas.drawText(String.valueOf(samurai.getVillagerCount()), 10, 40, paint);
						else
							canvas.drawText(String.valueOf(samurai.getVillagerCount()), 10, 60, paint);
					}else{
						if(blinkCount%8 > 4 || samurai.getVillagerCount() > 15){
						canvas.drawText(String.valueOf(samurai.getVillagerCount()), 10, 50, paint);
						}
						blinkCount++;
						if(blinkCount>1000)
							blinkCount = 1;
					}

					// Story titles cover mode 0 as well, since the test is mode > -1.
					if(mode > -1 && mode <= 50){
						canvas.drawText("Chapter " + String.valueOf(chapter) + " - Level "
					+ String.valueOf(chlevel), canvas.getWidth()/2, 50, paint2);
					}
					else if(mode == CUSTOM){
						canvas.drawText("Custom Level: " + LevelTitle, canvas.getWidth()
								/2, 50, paint2);
					}
					else if(mode == ENDURANCE){
						canvas.drawText("Endurance Mode", canvas.getWidth()
								/2, 50, paint2);
					}
					else if(mode == KID){
						canvas.drawText("Kid Mode", canvas.getWidth()/2, 50, paint2);
					}
					else if(mode > 50){
						canvas.drawText("Chapter " + String.valueOf(chapter) + " - Bonus Level", 
								canvas.getWidth()/2, 50, paint2);
					}
					if(mode == KID)
						canvas.drawText(String.valueOf(samurai.getEnemiesKilled()),
							canvas.getWidth()/2, canvas.getHeight()/3, paint3);
					
				}
				
				if(ctrls == TOUCH){
					
					canvas.drawBitmap(rm.getFrame(rm.UPARROW, 0), arrows[0].getX(), arrows[0].getY(), null);
					canvas.drawBitmap(rm.getFrame(rm.LEFTARROW, 0), arrows[1].getX(), arrows[1].getY(), null);
					canvas.drawBitmap(rm.getFrame(rm.RIGHTARROW, 0), arrows[2].getX(), arrows[2].getY(), null);
					canvas.drawBitmap(rm.getFrame(rm.DOWNARROW, 0), arrows[3].getX(), arrows[3].getY(), null);
					
				}
				
				}else{
					
					// Until initialize has finished, the panel only paints black.
					canvas.drawColor(Color.BLACK);
					
				}
				
			}
		}

}
