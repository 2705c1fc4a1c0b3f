/*
 * Chapter selection screen where each of five buttons opens MapActivity with a chapter number in
 * the "mode" extra. Chapters after the first respond only once ProgressManager reports their first
 * level unlocked. Button labels are refreshed on every resume, so newly unlocked chapters show
 * without recreating the screen. On Honeycomb and later, background music comes from a bound
 * BackgroundMusicService, gated by the "PS_MUSIC" preference. The stopMusicOnPause flag decides
 * whether leaving the screen silences that music.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

/*
    Handles the menuing for picking which chapter to play.
*/
public class ChapterActivity extends Activity{

	 Button bt1; //chapter 1
	 Button bt2; //chapter 2
	 Button bt3; //chapter 3
	 Button bt4; //chapter 5
	 Button bt5; //chapter 4
	 
	 TextView chapterTitle;//title
	 Intent launchChapter; //intent to launch new chapter
	 ProgressManager progressManager; //track player progress
	 BackgroundMusicService musicService;
	 /**
	  * True only while this screen is in front; it is set false just before moving to a chapter or
	  * going back, so onPause leaves the music running across that transition.
	  */
	 boolean stopMusicOnPause = false;
	 /**
	  * Read once in onCreate, so a change to the music preference takes effect only when the
	  * screen is recreated.
	  */
	 boolean want_music = true;
	 
	 public void updateChapters(){
		 // Levels are numbered by tens per chapter, so 11 is the first level of Chapter 2, 21 of
		 // Chapter 3, 31 of Chapter 4 and 41 of Chapter 5.
		 if(progressManager.isLevelUnlocked(11)) bt2.setText("Chapter 2"); else bt2.setText("LOCKED");
		 if(progressManager.isLevelUnlocked(21)) bt3.setText("Chapter 3"); else bt3.setText("LOCKED");
		 if(progressManager.isLevelUnlocked(31)) bt5.setText("Chapter 4"); else bt5.setText("LOCKED");
		 if(progressManager.isLevelUnlocked(41)) bt4.setText("Chapter 5"); else bt4.setText("LOCKED");
	 }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, 
	                            LayoutParams.FLAG_FULLSCREEN);
	    want_music = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("PS_MUSIC",true);
	    setContentView(R.layout.map2);
	    Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/trackpadplain.ttf");
	    
	    bt1=(Button)findViewById(R.id.button1);
	    bt1.setTypeface(tf);
	    bt2=(Button)findViewById(R.id.button2);
	    bt2.setTypeface(tf);
	    bt3=(Button)findViewById(R.id.button3);
	    bt3.setTypeface(tf);
	    bt4=(Button)findViewById(R.id.buttonNext);
	    bt4.setTypeface(tf);
	    bt5=(Button)findViewById(R.id.buttonPrev);
	    bt5.setTypeface(tf);
	    chapterTitle=(TextView)findViewById(R.id.textView1);
	    chapterTitle.setTypeface(tf);
	    // One Intent is shared by every button; each click overwrites its "mode" extra before
	    // starting the activity, so only the latest chapter number is sent.
	    launchChapter = new Intent(this,MapActivity.class);
	    progressManager = new ProgressManager(this);
	    
	    bt1.setOnClickListener(new OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        stopMusicOnPause = false;
	        launchChapter.putExtra("mode",1);
	    	startActivity(launchChapter);
	          }
	        });
	    
	    bt2.setOnClickListener(new OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        // A click on a locked chapter does nothing, and stopMusicOnPause stays true.
	        if(progressManager.isLevelUnlocked(11)){
	        	stopMusicOnPause = false;
	        	launchChapter.putExtra("mode",2);
	        	startActivity(launchChapter);
	        }
	    		}
	    });
	    
	    bt3.setOnClickListener(new OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        if(progressManager.isLevelUnlocked(21)){
	        	stopMusicOnPause = false;
	        	launchChapter.putExtra("mode",3);
	        	startActivity(launchChapter);
	        }
	        }
	        });
	    
	    bt4.setOnClickListener(new OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        if(progressManager.isLevelUnlocked(41)){
	        	stopMusicOnPause = false;
	        	launchChapter.putExtra("mode",5);
	        	startActivity(launchChapter);
	        }
	        }
	        });
	    
	    bt5.setOnClickListener(new OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	
	        if(progressManager.isLevelUnlocked(31)){
	        	stopMusicOnPause = false;
	        	launchChapter.putExtra("mode",4);
	        	startActivity(launchChapter);
	        }
	        }
	        });
	}
	
	  /**
	   * Caches the service instance once binding completes; onResume treats a null value as not
	   * yet bound.
	   */
	  ServiceConnection connection=new ServiceConnection() {
	   	    public void onServiceConnected(ComponentName name, IBinder binder) {
	               musicService=((BackgroundMusicService.MyBinder)binder).getService();
	           }
	           public void onServiceDisconnected(ComponentName name) {
	               musicService=null;
	           }
	    	};
	
	 @Override
	    public void onResume() {
	     super.onResume();
	     updateChapters();
	     stopMusicOnPause = true;
	        if(want_music){
	        	if(Build.VERSION.SDK_INT  >= Build.VERSION_CODES.HONEYCOMB){
	             // The first resume only binds; music is started here on later resumes, when the
	             // service is already connected and not playing.
	             if(musicService==null) {
	            	Intent musicIntent = new Intent(ChapterActivity.this,BackgroundMusicService.class);
	               bindService(musicIntent,connection, Context.BIND_AUTO_CREATE);
	            } else {
	            	if(!musicService.isPlaying()){
	                musicService.loadMusic();
	            	musicService.startMusic();
	            	}
	            }
	        	}
	        }
	    }
	 
	 /**
	  * Clearing the flag before finishing keeps the music playing into the previous screen.
	  */
	 public void onBackPressed(){
		 stopMusicOnPause = false;
		 finish();
	 }
	 
	 @Override
	    public void onPause() {
	        super.onPause();
	        if(want_music){
	        	if(musicService != null){
	        		// Music stops only when the screen is left by some route other than a chapter
	        		// button or back, such as the app going to the background.
	        		if(stopMusicOnPause) musicService.stopMusic();
	        	}
	        }
	    }
	 
	 @Override
	 public void onDestroy(){
	    super.onDestroy();
	    // Unbinds under the same version and preference conditions under which onResume binds.
	    if(want_music && Build.VERSION.SDK_INT  >= Build.VERSION_CODES.HONEYCOMB){
	    unbindService(connection);
	    }
	 }
}
