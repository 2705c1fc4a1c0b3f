/*
 * Shows a full-screen story scene chosen by the intent's "mode" extra, scrolling the text upward
 * over a background image while looping music plays if the PS_MUSIC preference allows it. onCreate
 * picks the text and builds a StoryPanel, whose constructor splits the text into lines and whose
 * onDraw moves each line up by speed pixels per call, with each line waiting until the one before
 * it has cleared the bottom by a text height. When the last line leaves the top the activity
 * finishes, opening CreditsActivity first for mode 6. Pausing stops the music, waits for the
 * drawing thread to end and finishes, so the scene is never resumed.
 */
package com.valvalor.papersamurai;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;

import com.valvalor.gameengine.Background;
import com.valvalor.gameengine.Panel;

import java.util.LinkedList;
import java.util.List;

public class StoryActivity extends Activity {

	StoryPanel ourDisplay; 	
	int screenw=0, screenh=0;
	String story="";
	/**
	 * Lines of the story in display order; yvals holds the baseline y of the line at the same
	 * index, and every entry starts at the screen height so lines begin below the visible area.
	 */
	List<String> strings;
	List<Integer> yvals;
	/**
	 * Story chapter taken from the launching intent; 6 is the one that leads to the credits.
	 */
	int mode=0;
	Intent creditsIntent;
	/**
	 * Null when music is turned off in preferences, so each later use checks for null first.
	 */
	MediaPlayer mp;
	Context ctx; 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Defaults to true, so music plays unless the setting has been saved as off.
        boolean want_music = PreferenceManager.getDefaultSharedPreferences(this)
									    		.getBoolean("PS_MUSIC", true);
        if(want_music){
        mp = MediaPlayer.create(this, R.raw.bg);
		mp.setLooping(true);
		mp.start();
        }
		
		//dimensions
		screenw = getResources().getDisplayMetrics().widthPixels;
		screenh = getResources().getDisplayMetrics().heightPixels;		

		
		//main variable initialization
		strings = new LinkedList<String>();
		yvals = new LinkedList<Integer>();
		// A missing extra gives 0, which shares the opening text with mode 1.
		mode = getIntent().getIntExtra("mode", 0);
						
		//story 
		if(mode<=1)
			story = "Paper seems weak. But it can cut " +
					"you when you try to crumple it. " +
					"Once crumpled it can hold the weight " +
					"of many men, much like our hero. " +
					"This is the story of how he saved " +
					"a village, and went on to save " +
					"all of Japan... " +
					"A scroll, written in an ancient " +
					"language, was discovered in a remote " +
					"fishing village. No one could read it, " +
					"except for two words scribbled at the " +
					"bottom: 'Bury Forever'... " +
					"One of the villagers tried to burn the " +
					"scroll, but it wouldn\u2019t burn. " +
					"Word soon spread a powerful daimyo " +
					"journeyed to the village with a small band " +
					"of troops to take the scroll... " +
					"When the army arrived, an old fisherman " +
					"stood in their way. He blocked the narrow " +
					"path to the village, wielding an old sword. " +
					"The daimyo stood on a nearby hill, watching " +
					"and waiting... ";
		else if(mode==2)
			story = "Soon the entire nation learned of the " +
					"Scroll. Legends resurfaced, and it was " +
					"widely believed that this was the Scroll " +
					"of the Five Oni, which contained a key to " +
					"unimaginable power... The daimyo was even " +
					"more determined. He brought more trained " +
					"soldiers with attack dogs and clay boulders...";
		else if(mode==3)
			story = "Humiliated by the Paper Samurai, the " +
					"daimyo sent called for his armored guard. " +
					"They rushed to his aid and brought granite " +
					"boulders that could not be cut with a sword... " +
					" However, on the eve of the next attack, an " +
					"elder unlocked the key and begane to decipher " +
					"parts of it... he scroll said that a warrior " +
					"who entered the field of battle without armor " +
					"could call on the Oni of War to touch his enemies " +
					"and make them as equals...";
		else if(mode==4)
			story = "At last, the daimyo\u2019s elite group of " +
					"warriors arrived. They tried to go over and " +
					"under the Paper Samurai...  But they too, " +
					"would fail...   ";			
		else if(mode==5)
			story = "Finally, the guard tried entering the " +
					"village from the southern forest so they " +
					"could attempt another way around the Paper " +
					"Samurai...  That night, ravens swarmed the " +
					"village...  It was rumored that they were " +
					"not of this world, that the daimyo called " +
					"upon an ancient evil... and that the " +
					"ravens were sent by it to find the " +
					"scroll\u2026... ";
		else if(mode==6)
			story="As the Paper Samurai stood over the body of the daimyo, " +
					"the elder ran out. The scroll was indeed The Scroll " +
					"of the Five Oni... It contained a map to the spirit " +
					"world... The Paper Samurai\u2019s journey was not " +
					"over... To " +
					"Be Continued...";
		
		
		//activity references
		creditsIntent = new Intent(this,CreditsActivity.class);
		// The panel's constructor reads story, strings, yvals and the screen size, so these must
		// be set before this line.
		ourDisplay = new StoryPanel(this);
		setContentView(ourDisplay);
	}	
	
	
	public void onResume(){
		super.onResume();
	}
	
	/**
	 * Stops music, then clears the running flag on the panel's thread and joins it, repeating the
	 * join if interrupted so the thread has ended before finish() is called; finishing here means
	 * leaving the scene ends it.
	 */
	public void onPause(){
		super.onPause();
		if(mp!=null)
			mp.stop();
		if (ourDisplay != null) {
			ourDisplay.getThread().setRunning(false);
			boolean retry = true;
			while (retry) {
				try {
					ourDisplay.getThread().join();
					retry = false;
				} 
				catch (InterruptedException e) {
				}
			}
		}
		System.gc();
		finish();
	}
	

	
	/**
	 * Frees the panel before dropping it; mp is stopped only while playing, then released and set
	 * to null.
	 */
	public void onDestroy(){
		super.onDestroy();
		System.gc();
		ourDisplay.free();
		ourDisplay = null;
		if(mp!=null && mp.isPlaying())
			mp.stop();
		if(mp!=null)
			mp.release();
		mp=null;
	}

	class StoryPanel extends Panel{

		
		/**
		 * i is the onDraw loop index kept as a field; textHeight comes from measuring the story's
		 * opening prefix and is reused as line spacing and exit margin.
		 */
		int textY,textX, textHeight, textWidth,	speed, i=0, currentString;
		Paint textPaint = new Paint();
		Background background;

	
		public StoryPanel(Context context){ 			
			super(context);
			//text
			textPaint.setColor(Color.BLACK);
			textPaint.setStyle(Paint.Style.FILL);
			textPaint.setTextSize(72);
			textPaint.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/trackpadplain.ttf"));
			// Centered alignment makes the x passed to drawText, half the canvas width, the middle
			// of each line.
			textPaint.setTextAlign(Paint.Align.CENTER);
			textY=0;
			textX=0;
			// Pixels each moving line rises per onDraw call.
			speed = 2;
			
			//background
			background = new Background(
					Bitmap.createScaledBitmap(
							BitmapFactory.decodeResource(
									getApplicationContext().getResources(),
									R.drawable.background), 
							getApplicationContext().getResources().getDisplayMetrics().widthPixels, 
							getApplicationContext().getResources().getDisplayMetrics().heightPixels,
							false));
			
			//Calculate each string to display coupling this with the loop (p)
			int p = 1, n = 0, lineStart = 0;
			textWidth=0;
			// Grows a prefix of the story one character at a time until its measured width reaches
			// half the screen width; p ends one past that prefix length and becomes the minimum
			// number of characters per line.
			while(textWidth<screenw/2){
				Rect bounds = new Rect();
				textPaint.getTextBounds(story.substring(0,  p), 0, p,  bounds);
				textHeight = bounds.height();
				textWidth = bounds.width();
				p++;
			}
			
			// Each pass takes p characters from the current position, then extends to the next
			// space or the end, so words are not split. With p=10 and the opening text, n goes 0
			// to 10, lands on the 's' ending "seems", advances to the space at 11 and yields
			// "Paper seems"; the next line begins at that space.
			while(n<story.length()){
				lineStart = n;
				n = n+p;

				//Check of it goes beyond the story length
				if(n>=story.length())
					n=story.length();
				//Look for the next space, or the story's end
				while(n<story.length()&&story.charAt(n)!=' '){
					n++;
				}

				//Add the full string 
				strings.add(story.substring(lineStart,n));
				// Each line waits at the screen height until onDraw releases it.
				yvals.add(screenh);
			}

			
			
			currentString=0;			
		}
		
		
		
		@Override
		public void onDraw(Canvas canvas){
			
			background.draw(canvas);
			//Calculate position
			for(i=0;i<strings.size();i++){
				// The first line moves from the first call until its bottom clears the top edge;
				// after that it is neither moved nor drawn.
				if(i==0){
					if(yvals.get(i)+textHeight>0){
						yvals.set(0, yvals.get(0)-speed);
						canvas.drawText(strings.get(0), canvas.getWidth()/2, yvals.get(i), textPaint);
					}
				}
				else{				
					// A later line waits until the line before it has risen more than one text
					// height above the canvas bottom, which spaces lines about one text height
					// apart, and then rises until it is off the top.
					if(yvals.get(i-1)<canvas.getHeight()-textHeight){
						if(yvals.get(i)+textHeight > 0){
							yvals.set(i, yvals.get(i)-speed);
							canvas.drawText(strings.get(i), canvas.getWidth()/2, yvals.get(i), textPaint);
						}
					}
				}
			}
			
			//Get out as soon as the story is over, once
			if(yvals.get(yvals.size()-1)+textHeight<=0 && !isFinishing()){
				// isFinishing() keeps this from firing again on calls that come after finish(), so
				// the credits open only once.
				if(mode==6)
					startActivity(creditsIntent);
				finish();
			}
		}//onDraw
	}//StoryPanel
}
