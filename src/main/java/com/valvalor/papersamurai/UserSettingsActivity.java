/*
 * Shows the game's settings screen and keeps it in step with the default SharedPreferences.
 * onCreate reads each PS_ key, falling back to the same defaults the reset button writes, and sets
 * the sensitivity bar, its label and the radio buttons from them. The save button writes the
 * widget states back and the reset button writes the defaults; both commit and close the screen,
 * so nothing is stored until one is pressed.
 */
package com.valvalor.papersamurai;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

public class UserSettingsActivity extends Activity {

	SeekBar sb;
	TextView tv;
	RadioGroup rg;
	/**
	 * Pairs per setting: rb1/rb2 inversion off/on, rb7/rb8 music on/off, rb9/rb10 sound effects
	 * on/off, rb17/rb18 shake on/off, rb19/rb20 toasts on/off; rb11, rb12, rb15 and rb16 select
	 * controls 0 to 3.
	 */
	RadioButton rb1,rb2,rb7,rb8,rb9,rb10,rb11,rb12,rb15,rb16,rb17,rb18,rb19,rb20;
	Button bt,bt2,bt3,bt4,bt5;
	
	//shared preferences
	SharedPreferences pref;
	
	AcheivementTracker at;
	ProgressManager pm; 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_settings);

			at = new AcheivementTracker(this);
			pm = new ProgressManager(this);
			
		//Widget initialization
		sb = (SeekBar)findViewById(R.id.seekBar1);
		tv = (TextView)findViewById(R.id.textView1);
		bt = (Button)findViewById(R.id.button1);
		bt2 = (Button)findViewById(R.id.button2);
		rg= (RadioGroup)findViewById(R.id.radioGroup1);
		rb1=(RadioButton)findViewById(R.id.radio0);
		rb2=(RadioButton)findViewById(R.id.radio1);
		rb7=(RadioButton)findViewById(R.id.radio6);
		rb8=(RadioButton)findViewById(R.id.radio7);
		rb9=(RadioButton)findViewById(R.id.radio8);
		rb10=(RadioButton)findViewById(R.id.radio9);
		rb11=(RadioButton)findViewById(R.id.radio10);
		rb12=(RadioButton)findViewById(R.id.radio11);
		rb15=(RadioButton)findViewById(R.id.radio14);
		rb16=(RadioButton)findViewById(R.id.radio15);
		rb17=(RadioButton)findViewById(R.id.radio16);
		rb18=(RadioButton)findViewById(R.id.radio17);
		rb19=(RadioButton)findViewById(R.id.radio18);
		rb20=(RadioButton)findViewById(R.id.radio19);

		//Get and Set BAR from Preferences 
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		float sensitivity = pref.getFloat("PS_SENSITIVITY_F", 1);
		boolean inverted = pref.getBoolean("PS_INVERTED", false);
		boolean bg = pref.getBoolean("PS_MUSIC", true);
		boolean sfx = pref.getBoolean("PS_SFX", true);
		boolean shake = pref.getBoolean("PS_SHAKE", false); 
		boolean toast = pref.getBoolean("PS_TOAST", true);
		int controls = pref.getInt("PS_CONTROLS", 0);
		
		//Set GUI values according to these
		if(inverted){
			rb1.setChecked(false);
			rb2.setChecked(true);
		}
		if(!toast){
			rb19.setChecked(false);
			rb20.setChecked(true);
		}
		if(!bg){
			rb7.setChecked(false);
			rb8.setChecked(true);
		}
		if(!sfx){
			rb9.setChecked(false);
			rb10.setChecked(true);
		}
		if(shake){
			rb17.setChecked(true);
			rb18.setChecked(false);
		}
		
		// Controls 0, or any value outside 1 to 3, leaves the layout's checked state unchanged.
		if(controls==1){
			rb11.setChecked(false);
			rb12.setChecked(true);
			rb15.setChecked(false);
			rb16.setChecked(false);
		}
		else if(controls==2){
			rb11.setChecked(false);
			rb12.setChecked(false);
			rb15.setChecked(true);
			rb16.setChecked(false);
		}
		else if(controls==3){
			rb11.setChecked(false);
			rb12.setChecked(false);
			rb15.setChecked(false);
			rb16.setChecked(true);
		}	
		tv.setText(String.valueOf(sensitivity));
		sb.setMax(100);
		// The bar's 0 to 100 range maps to sensitivity 0 to 5 in steps of 0.05; the default 1
		// gives progress round(100/5)=20, and 20 maps back to 5*20/100=1.0.
		sb.setProgress(Math.round(sensitivity*100/5));
		sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onStopTrackingTouch(SeekBar seekBar) {}
			public void onStartTrackingTouch(SeekBar seekBar) {}
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		        // Shows the sensitivity this progress would save, using the same formula as the
		        // save button.
		        tv.setText(String.valueOf(5*((float) progress)/100));
		    }
		});
		

		
		
		bt.setOnClickListener(new View.OnClickListener() {			
			public void onClick(View v) {
				SharedPreferences.Editor editor=pref.edit();
				// Sensitivity is derived from the bar, not from the label text, so the two
				// formulas must match.
				editor.putFloat("PS_SENSITIVITY_F", 5*((float) sb.getProgress())/100);
				// For these pairs a key is written only when one button of the pair is checked; if
				// neither is, the stored value stays as it was.
				if(rb1.isChecked())
					editor.putBoolean("PS_INVERTED",false);
				else if(rb2.isChecked())
					editor.putBoolean("PS_INVERTED",true);
				if(rb7.isChecked())
					editor.putBoolean("PS_MUSIC",true);
				else if(rb8.isChecked())
					editor.putBoolean("PS_MUSIC",false);				
				if(rb9.isChecked())
					editor.putBoolean("PS_SFX",true);
				else if(rb10.isChecked())
					editor.putBoolean("PS_SFX",false);
				if(rb11.isChecked())
					editor.putInt("PS_CONTROLS", 0);
				else if(rb12.isChecked())
					editor.putInt("PS_CONTROLS", 1);
				else if(rb15.isChecked())
					editor.putInt("PS_CONTROLS", 2);
				else if(rb16.isChecked())
					editor.putInt("PS_CONTROLS", 3);
				
				// Shake and toast are written every time: any state other than rb17 or rb19 being
				// checked saves false.
				if(rb17.isChecked())
					editor.putBoolean("PS_SHAKE", true);
				else
					editor.putBoolean("PS_SHAKE", false);
			
				if(rb19.isChecked())
					editor.putBoolean("PS_TOAST", true);
				else
					editor.putBoolean("PS_TOAST", false);
		
				//accept & finish
				editor.commit();
				// The values are committed synchronously just above, before the screen closes.
				finish();
			}
		});
		
		
		
		bt2.setOnClickListener(new View.OnClickListener() {			
			public void onClick(View v) {
				SharedPreferences.Editor editor=pref.edit();
				// Writes the same defaults that onCreate falls back to when a key is missing.
				editor.putFloat("PS_SENSITIVITY_F", 1);
				editor.putBoolean("PS_INVERTED",false);
				editor.putBoolean("PS_MUSIC",true);
				editor.putBoolean("PS_SFX",true);
				editor.putInt("PS_CONTROLS", 0);			
				editor.putBoolean("PS_SHAKE",false);
				editor.putBoolean("PS_SHAKE",false);
				editor.putBoolean("PS_TOAST",true);
				editor.commit();
				finish();
			}
		});
	}	
	
	
}
