/*
 * Plays the credits: a full-screen panel scrolls each job title and name upward over a scaled
 * background, pauses once per credit, and finishes the activity after the last name leaves the
 * screen. Looping music from a raw resource plays when the "PS_MUSIC" preference allows it.
 * Pausing stops the music, halts and joins the panel's drawing thread and finishes the activity,
 * so the credits never resume partway. onDestroy then frees the panel and releases the player.
 */
package com.valvalor.papersamurai;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;

import com.valvalor.gameengine.Background;
import com.valvalor.gameengine.Panel;

public class CreditsActivity extends Activity {

	MediaPlayer mp;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        boolean want_music = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("PS_MUSIC",true);
        if(want_music){
            mp = MediaPlayer.create(CreditsActivity.this, R.raw.bg);  
    		mp.setLooping(true);
            mp.start(); 
        }
        
		ourDisplay = new CreditsPanel(this);
        setContentView(ourDisplay);
      }
	
    @Override
    public void onResume() {
		super.onResume();
    }

    @Override
    public void onPause() {
		super.onPause();
		if(mp != null) mp.stop();
		
		if(ourDisplay != null){
			ourDisplay.getThread().setRunning(false);
				boolean retry = true;
				// The join is retried until it returns without interruption, so the thread has
				// exited before the activity finishes.
				while(retry){
					try{
						ourDisplay.getThread().join();
						retry = false;
				}
				catch (InterruptedException e){}
				}
				}
		
		System.gc();
		finish();
        }
    
    @Override
    public void onDestroy(){
    	super.onDestroy();
    	System.gc();
    	ourDisplay.free();
    	ourDisplay = null;
        if(mp != null && mp.isPlaying()) mp.stop();
        if(mp != null) mp.release();
        mp = null; 
    }
    
	CreditsPanel ourDisplay; 
    
    class CreditsPanel extends Panel{
       String jobs[];
       String people[];
       int counter;
       String currentJob;
       String currentPerson;
       /**
        * jH and pH are the pixel heights of the current job and person text; jY and pY are their
        * baselines, which move up by speed on each draw.
        */
       int jH;
       int jW;
       int pH;
       int pW;
       Paint job;
       Paint person;
       int pY;
       int pX;
       int jY;
       int jX;
       int speed;
       Background background;
       long pauseTime;
       boolean paused;
       boolean pausedOnce;

    	public CreditsPanel(Context context) {
			super(context);
			job = new Paint();
			job.setColor(Color.BLACK);
			job.setStyle(Style.FILL);
			// Job titles draw larger than names (124 against 76), and both are centered on the x
			// passed to drawText.
			job.setTextSize(124);
			job.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/trackpadplain.ttf"));
			job.setTextAlign(Align.CENTER);
			
			person = new Paint();
			person.setColor(Color.BLACK);
			person.setStyle(Style.FILL);
			person.setTextSize(76);
			person.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/trackpadplain.ttf"));
			person.setTextAlign(Align.CENTER);
			
			pY = 0;
			pX = 0;
			jY = 0;
			jX = 0;
			jobs = new String[5];
			people = new String[5];
			
			jobs[0] = "Producer";
			people[0] = "Alex Morgan"; 
			
			jobs[1] = "Programming";
			people[1] = "Sam Taylor";
			
			jobs[2] = "Assistant Development";
			people[2] = "Chris Parker";
			
			jobs[3] = "Lead Artist";
			people[3] = "Dana Brooks";
			
			jobs[4] = "Assistant Design/Art";
			people[4] = "Lee Foster";
			counter = 0;
            setNextCredit();
			speed = 6;
			
			Bitmap b = BitmapFactory.decodeResource(getApplicationContext().getResources(),R.drawable.background);
			int screenWidth = getApplicationContext().getResources().getDisplayMetrics().widthPixels;
       	   int screenHeight = getApplicationContext().getResources().getDisplayMetrics().heightPixels;
       	   background = new Background(Bitmap.createScaledBitmap(b, screenWidth , screenHeight, false));	
		}
    	
    	void setNextCredit(){
   		    currentJob = jobs[counter];
   		    currentPerson = people[counter];
   		    
   		    Rect box = new Rect();
   			job.getTextBounds(currentJob, 0, currentJob.length(), box);
   			jH = box.height();
   			
   			Rect bounds = new Rect();
   			person.getTextBounds(currentPerson, 0, currentPerson.length(), bounds);
   			pH = bounds.height();
   			
   			jY = getApplicationContext().getResources().getDisplayMetrics().heightPixels;
   			// Each credit starts with the job baseline at the bottom edge of the screen and the
   			// name jH plus 250 pixels below it, off screen. Counter then points at the next
   			// credit, and the single pause is re-armed.
   			pY = jY + jH + 250;
   			counter++;
   			pausedOnce = false;
       	}
    	
		public void onDraw(Canvas canvas) {
			background.draw(canvas);
			canvas.drawText(currentJob,canvas.getWidth()/2,jY, job);
			canvas.drawText(currentPerson,canvas.getWidth()/2,pY, person);
			// Because pY starts below jY and both move by the same amount, the left side reduces
			// to (pY + pH) / 2. The pause therefore begins once the name's bottom is at about the
			// canvas height, or once jY goes negative. Example: with height 1080 and pH 55, (pY +
			// 55) / 2 <= 540 holds when pY is 1026 or less.
			if( ((jY+Math.abs(jY - pY)+pH)/2 <= canvas.getHeight()/2 || jY < 0) && !pausedOnce){ 
				if(jY < 0) jY = 0;
				paused = true;
				pausedOnce = true;
				pauseTime = System.currentTimeMillis();
			}
			if(!paused){
			jY -= speed;
		    pY -= speed;
			}
			else{
				// The pause lasts just over 3000 ms, after which scrolling resumes at 6 pixels per
				// draw.
				if(System.currentTimeMillis() > pauseTime + 3000) paused = false;
			}
			// Advances only after the name has fully scrolled above the top edge; after the fifth
			// credit the activity finishes instead.
			if(pY + pH < 0){
				if(counter < jobs.length){
					setNextCredit();
				}
				else{
					finish();
				}
			}
		}
    }
}
