/*
 * Stores achievement progress as integer counters in the app's default shared preferences, each
 * under the key "PS_ACH_" plus the achievement id. Increment, set and get all use that key scheme,
 * and every write commits at once. Resetting zeroes the five chapter counters and the bonus-level
 * counter, whose ids come from string resources.
 */
package com.valvalor.papersamurai;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Resources;
import android.preference.PreferenceManager;

public class AcheivementTracker{
	SharedPreferences pref;
	Resources r;
	
	public AcheivementTracker(Context ctx){
		pref = PreferenceManager.getDefaultSharedPreferences(ctx);
        r = ctx.getResources();
	}
	
	public void incrementAcheivement(String id,int amt){
		Editor e = pref.edit();
		// Reads the stored value, which is 0 for an id never written, and adds amt; a stored 3
		// with amt 2 becomes 5.
		e.putInt("PS_ACH_"+id, pref.getInt("PS_ACH_"+id,0) + amt);
		e.commit();
	}
	
	public void setAcheivement(String id,int amt){
		Editor e = pref.edit();
		e.putInt("PS_ACH_"+id, amt);
		e.commit();
	}
	
	public int getAcheivement(String id){
		return pref.getInt("PS_ACH_"+id, 0);
	}
	
	public void resetAllAcheivements(){
		Editor e = pref.edit();
		e.putInt("PS_ACH_"+r.getString(R.string.achievement_chapter1),0);
		e.putInt("PS_ACH_"+r.getString(R.string.achievement_chapter2),0);
		e.putInt("PS_ACH_"+r.getString(R.string.achievement_chapter3),0);
		e.putInt("PS_ACH_"+r.getString(R.string.achievement_chapter4),0);
		e.putInt("PS_ACH_"+r.getString(R.string.achievement_chapter5),0);
		e.putInt("PS_ACH_"+r.getString(R.string.achievement_bonuslevels),0);
		e.commit();
	}
	
}
