/*
 * Shows the coming-soon layout as a plain screen with no other behavior.
 */
package com.valvalor.papersamurai;

import android.app.Activity;
import android.os.Bundle;

public class ComingSoonActivity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstance){
		super.onCreate(savedInstance);
		setContentView(R.layout.comingsoon);
	}

}
