/*
 * Shows a full-screen splash image, swaps in a second image after three seconds, and three seconds
 * after that starts the main game activity and finishes. One runnable, reposted on a handler,
 * drives the steps, with exit marking that the first tick has passed and done stopping any further
 * ticks.
 */
package com.valvalor.papersamurai;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public class SplashscreenActivity extends Activity{

	Runnable splashTask;
	Handler handler;
	ImageView iv;
	
	boolean exit = false;
	boolean done = false;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		//Remove title bar
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	//Remove notification bar
    	this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
    			WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	
        super.onCreate(savedInstanceState);
        
        // The window feature and fullscreen flag are set above because requestWindowFeature has to
        // come before setContentView.
        setContentView(R.layout.splashscreen);
        
        iv = (ImageView)findViewById(R.id.imageView1);
        
        handler = new Handler();
        
        splashTask = new Runnable() {
			@Override
			public void run() {
				
				// The tick at 3 s sets the image and exit; the tick at 6 s sets the image again,
				// launches the game and sets done; the tick after that finds done and stops
				// reposting.
				if(!done)
				{
					iv.setImageResource(R.drawable.valvalor);
					
					if(!exit)
					{
						exit = true;
					}
					else if(!done)
					{
						startActivity(new Intent(SplashscreenActivity.this,PaperSamuraiActivity.class));
						done = true;
						finish();
					}
					
					handler.postDelayed(splashTask, 3000);
				}
				
			}
		};
		handler.postDelayed(splashTask, 3000);
	}
	
	// Leaving the splash screen holds its timer, and coming back starts it again.
	@Override
	public void onStop() {
		super.onStop();
		handler.removeCallbacks(splashTask);
	}
	
	@Override
	public void onRestart() {
		super.onRestart();
		handler.postDelayed(splashTask, 3000);
	}
	
}
