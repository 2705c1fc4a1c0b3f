/*
 * Turns game progress into save bytes and applies such bytes back to the device. generateSavegame
 * builds a JSON array of three arrays: unlock flags for levels 1 to 100 as {"Level n": bool}, six
 * achievement values as {"Acheivement <id>": value}, and the JSON contents of each custom level
 * file found by getAllLevels. loadSaveGame reads the same three positions and hands them to
 * ProgressManager, AcheivementTracker and private app files. Both sides convert between string and
 * bytes with the platform default charset.
 */
package com.valvalor.papersamurai;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.valvalor.gameengine.LevelItem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SavegameManager {
	
	@SuppressLint("SdCardPath")
	public static byte[] generateSavegame(SharedPreferences pref, ProgressManager pm, AcheivementTracker at, Resources r){
		String saveGame = "";
		JSONArray saveFile = new JSONArray();
		JSONArray storyProgress = new JSONArray();
		// All 100 levels are written, locked ones included, as one single-key object per level.
		for(int i = 1; i <= 100; i++){
			try {
				storyProgress.put(new JSONObject().put("Level " + String.valueOf(i),pm.isLevelUnlocked(i)));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		JSONArray acheivementProgress = new JSONArray();
		try {
			// Each key embeds the achievement's resource string; loadSaveGame recovers it by
			// position and matches it against the same six strings.
			acheivementProgress.put(new JSONObject().put("Acheivement " + r.getString(R.string.achievement_chapter1),at.getAcheivement(r.getString(R.string.achievement_chapter1))));
			acheivementProgress.put(new JSONObject().put("Acheivement " + r.getString(R.string.achievement_chapter2),at.getAcheivement(r.getString(R.string.achievement_chapter2))));
			acheivementProgress.put(new JSONObject().put("Acheivement " + r.getString(R.string.achievement_chapter3),at.getAcheivement(r.getString(R.string.achievement_chapter3))));
			acheivementProgress.put(new JSONObject().put("Acheivement " + r.getString(R.string.achievement_chapter4),at.getAcheivement(r.getString(R.string.achievement_chapter4))));
			acheivementProgress.put(new JSONObject().put("Acheivement " + r.getString(R.string.achievement_chapter5),at.getAcheivement(r.getString(R.string.achievement_chapter5))));
			acheivementProgress.put(new JSONObject().put("Acheivement " + r.getString(R.string.achievement_bonuslevels),at.getAcheivement(r.getString(R.string.achievement_bonuslevels))));
			
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JSONArray customLevels = new JSONArray();
		List<LevelItem> l = getAllLevels();
		for(int i = 0; i < l.size(); i++){
			// Each custom level file is read from the directory that getAllLevels scanned and must
			// hold a JSON array. A file whose text does not parse is skipped by the catch, and the
			// rest still go in.
			String path = "/data/data/com.valvalor.papersamurai/files/" + l.get(i).getTitle() + ".pslvl";
			String data = null;
			try {
				data = LevelActivity.readFileAsString(path);
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				customLevels.put(new JSONArray(data));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		saveFile.put(storyProgress);
		saveFile.put(acheivementProgress);
		saveFile.put(customLevels);
		saveGame = saveFile.toString();
		return(saveGame.getBytes());
	}

	public static void loadSaveGame(byte[] data, SharedPreferences pref, ProgressManager pm, AcheivementTracker at, Resources r, Context ctx){
		String saveGame = new String(data);
		JSONArray storyProgress = null;
		JSONArray acheivementProgress = null;
		JSONArray customLevels = null;
		try {
			JSONArray saveFile = new JSONArray(saveGame);
			storyProgress = saveFile.getJSONArray(0);
			acheivementProgress = saveFile.getJSONArray(1);
			customLevels = saveFile.getJSONArray(2);
		} catch (JSONException e) {
			e.printStackTrace();
			// A save that isn't an array of three arrays applies nothing.
			return;
		}
		// Story entries only ever unlock: a level marked false in the save keeps whatever state it
		// has on the device.
		for(int i = 0; i < storyProgress.length(); i++){
			try {
				JSONObject entry = storyProgress.getJSONObject(i);
				// names() of a one-key object prints as a JSON array of that key, so {"Level 12":
				// true} gives ["Level 12"]. substring(2, length-2) strips the bracket and quote to
				// recover the key, and substring(8, length-2) skips the 8 leading characters
				// ["Level  to leave "12".
				String level = entry.names().toString();
				boolean unlocked = entry.optBoolean(level.substring(2,level.length() - 2));
				int levelNumber = Integer.parseInt(level.substring(8, level.length() - 2));
				if(unlocked)
					pm.unlockLevel(levelNumber);
			} catch (JSONException e) {
				e.printStackTrace();
			}
				
		}
		for(int i = 0; i < acheivementProgress.length(); i++){
			try {
				JSONObject entry = acheivementProgress.getJSONObject(i);
				String title = entry.names().toString();
				// The same cut works with a 14-character lead, ["Acheivement , leaving the
				// resource string. A title is applied only if it equals one of the six ids below;
				// any other title is ignored.
				int value = entry.optInt(title.substring(2,title.length() - 2));
				title = title.substring(14,title.length() - 2);
				if(title.compareTo(r.getString(R.string.achievement_chapter1)) == 0){
					at.setAcheivement(r.getString(R.string.achievement_chapter1), value);
				}else if(title.compareTo(r.getString(R.string.achievement_chapter2)) == 0){
					at.setAcheivement(r.getString(R.string.achievement_chapter2), value);
				}else if(title.compareTo(r.getString(R.string.achievement_chapter3)) == 0){
					at.setAcheivement(r.getString(R.string.achievement_chapter3), value);
				}else if(title.compareTo(r.getString(R.string.achievement_chapter4)) == 0){
					at.setAcheivement(r.getString(R.string.achievement_chapter4), value);
				}else if(title.compareTo(r.getString(R.string.achievement_chapter5)) == 0){
					at.setAcheivement(r.getString(R.string.achievement_chapter5), value);
				}else if(title.compareTo(r.getString(R.string.achievement_bonuslevels)) == 0){
					at.setAcheivement(r.getString(R.string.achievement_bonuslevels), value);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}	
		}
		for(int i = 0; i < customLevels.length(); i++){
			try {
				// Element 0 of each level array is taken as its title and names the file. The
				// whole array is written back as the file's text, and MODE_PRIVATE replaces any
				// existing file with that name.
				JSONArray arr = customLevels.getJSONArray(i);
				String title = arr.getString(0);
				String write = arr.toString();
				String filename = title + ".pslvl";
				FileOutputStream fos;
				try {
					fos = ctx.openFileOutput(filename, Context.MODE_PRIVATE);
					fos.write(write.getBytes());
					fos.close();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				
				
			} catch (JSONException e) {
				e.printStackTrace();
			}	
		}
	}
	
	@SuppressLint("SdCardPath")
	public static List<LevelItem> getAllLevels(){
		List<LevelItem> l = new Vector<LevelItem>(0);
		int count = 0;	  
		// The directory is scanned twice through LevelSelectActivity: once to count the level
		// files and size the array, then again to fill it with their paths.
		File aFile = new File("/data/data/com.valvalor.papersamurai/files");
		count = LevelSelectActivity.countLevelFiles(aFile,count);
		String ourStrings[] = new String[count];
		
		ourStrings = LevelSelectActivity.listLevelFiles(aFile,ourStrings);
		
		String prefix = "/" + "data" + "/" + "data" + "/" + "com" + "." + "valvalor" + "." + 
			    "papersamurai" + "/" + "files" + "/";
		
		for(int i=0;i<count;i++){
			// Each path is cut after the files directory prefix, so .../files/Dojo.pslvl leaves
			// Dojo.pslvl. That text is then passed through removepslvl and stored as the LevelItem
			// title.
			String textString = ourStrings[i].substring(ourStrings[i].indexOf(prefix) + prefix.length());
				
			
			textString = LevelSelectActivity.removepslvl(textString);
			
			LevelItem li2 = new LevelItem();
			
			li2.setTitle(textString);
			
			l.add(li2);
		}
		return(l);
	}
	
}
