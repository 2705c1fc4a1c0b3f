/*
 * Stores level unlock flags as booleans in the default shared preferences, under keys "PS_LEVEL_"
 * plus the level number; a missing key reads as locked.
 */
package com.valvalor.papersamurai;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ProgressManager {

	SharedPreferences pref;
	
	public ProgressManager(Context ctx){
		pref = PreferenceManager.getDefaultSharedPreferences(ctx);
	}
	
	public void unlockLevel(int i){
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("PS_LEVEL_" + String.valueOf(i), true);
		e.commit();
	}
	public void lockLevel(int i){
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("PS_LEVEL_" + String.valueOf(i), false);
		e.commit();
	}
	public void unlockAllLevels(){
		for(int i = 1; i < 51; i++)
			unlockLevel(i);
		unlockLevel(100);	
	}
	/**
	 * Locks levels 2 to 50, 61 to 65 and 100; level 1 stays unlocked.
	 */
	public void lockAllLevels(){
		for(int i = 2; i < 51; i++)
			lockLevel(i);
		for(int i = 61; i <= 65; i++)
		lockLevel(i);
		lockLevel(100);	
	}
	public boolean isLevelUnlocked(int i){
		return(pref.getBoolean("PS_LEVEL_" + String.valueOf(i), false));
	}

}
