package com.valvalor.papersamurai;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.example.games.basegameutils.BaseGameActivity;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Editor for one level file. The file is a JSON array: title, background, tightrope "Yes"/"No",
 * quiver speed, tightrope quiver speed and tightrope time, followed by (enemy name, time) pairs.
 */
public class EditorActivity extends BaseGameActivity{
	// mode = 0 --> we are making a new level
	//		 1 --> we are editing an old level
	int mode = 0;
	LinearLayout ll;
	String level;
	Button quitButton, addEnemy;
	EditText title, mil, speed, tightropespeed, tightropetime;
	Spinner spinner;
	RadioButton tightropeYes, tightropeNo;
	RadioGroup radioGroup;
	AcheivementTracker achievementTracker;
	SharedPreferences prefs;
	ProgressManager progressManager;
	
	
	@Override
	public void onSignInFailed() {}

	@Override
	public void onSignInSucceeded() {}

	public EditorActivity()
    {
        // The app state client is requested because saveAndQuit pushes the savegame through
        // getAppStateClient().
        super(BaseGameActivity.CLIENT_APPSTATE | BaseGameActivity.CLIENT_GAMES);
    }
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this call stays ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		level = intent.getStringExtra("level");
		
		// The "level" extra must be present. The first list entry in LevelSelectActivity, "Make a
		// new level" plus ".pslvl", selects new-level mode; any other name opens that file for
		// editing.
		if (level.compareTo("Make a new level.pslvl") == 0){
			mode = 0;
		}
		else{
			mode = 1;
		}
		
		setContentView(R.layout.main);      
		
		// Data needed to build the cloud savegame
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		achievementTracker = new AcheivementTracker(this);
		progressManager = new ProgressManager(this);
		
		spinner = (Spinner) findViewById(R.id.spinner1);
		
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
		        this, R.array.background_array, R.layout.my_spinner_text);
		    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		    spinner.setAdapter(adapter);
		
		addEnemy = (Button) findViewById(R.id.button1);
		quitButton = (Button) findViewById(R.id.button2);
		ll = (LinearLayout) this.findViewById(R.id.ll);
		
		title = (EditText) findViewById(R.id.editText2);
		radioGroup = (RadioGroup) findViewById(R.id.radioGroup1);
		tightropeYes = (RadioButton)findViewById(R.id.radio0);
		tightropeNo = (RadioButton)findViewById(R.id.radio1);
		speed = (EditText) findViewById(R.id.editText3);
		tightropespeed = (EditText) findViewById(R.id.editText4);
		tightropetime = (EditText) findViewById(R.id.editText5);
		
		final Context activity = this;
		
		// A new level starts with one empty enemy row.
		if(mode == 0){
			addAnEnemy(this);
		}
		
		addEnemy.setOnClickListener(new Button.OnClickListener(){
    		public void onClick(View target){
	        
    			addAnEnemy(activity);
    		}
    	});
		
		quitButton.setOnClickListener(new Button.OnClickListener(){
    		public void onClick(View target){
	        
    			saveAndQuit(true);
    		}
    	});
		
		// If we are editing a level
		if(mode == 1){
			populateData(level);
		}
		
	}
	
	/**
	 * Appends an empty enemy row. Rows are inserted at getChildCount()-2, so the last two children
	 * of ll always stay below every row.
	 */
	public void addAnEnemy(Context activity){
		// Create a holder (layout) for a spinner and an EditText
		LinearLayout ly = new LinearLayout(activity);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		ly.setLayoutParams(params);
		ly.setGravity(Gravity.CENTER_HORIZONTAL);
		
		// Create a spinner to hold the different types of enemies
		Spinner newspinner = new Spinner(ly.getContext());
		
		// Set the contents of the spinner to all the different types of enemies
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.enemy_array, R.layout.my_spinner_text);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			newspinner.setAdapter(adapter);
			newspinner.setPrompt("Choose an enemy");
		
		// Create an EditText to hold the time of each enemy
		EditText newEditText = new EditText(ly.getContext());
		newEditText.setHint("Milliseconds");
		newEditText.setTextColor(Color.BLACK);
		newEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
		
		ly.addView(newspinner);
		ly.addView(newEditText);
		
		// Add our holder with the spinner and EditText to the list
		ll.addView(ly, ll.getChildCount()-2);
	}	
	
	/**
	 * Same row as addAnEnemy, but prefilled. The enemy index is a position in enemy_array, so it
	 * must follow the order used by populateData.
	 */
	public void addJSONEnemy(int enemy, int time){
		// Create a holder (layout) for a spinner and an EditText
		LinearLayout ly = new LinearLayout(this);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		ly.setLayoutParams(params);
		ly.setGravity(Gravity.CENTER_HORIZONTAL);
		
		// Create a spinner to hold the different types of enemies
		Spinner newspinner = new Spinner(ly.getContext());
		
		// Set the contents of the spinner to all the different types of enemies
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.enemy_array, R.layout.my_spinner_text);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			newspinner.setAdapter(adapter);
			newspinner.setSelection(enemy);
			newspinner.setPrompt("Choose an enemy");
		
		// Create an EditText to hold the time of each enemy
		EditText newEditText = new EditText( ly.getContext());
		newEditText.setHint("Milliseconds");
		newEditText.setTextColor(Color.BLACK);
		newEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
		newEditText.setText(String.valueOf(time));
		
		ly.addView(newspinner);
		ly.addView(newEditText);
		
		// Add our holder with the spinner and EditText to the list
		ll.addView(ly, ll.getChildCount()-2);
	}
	
	/**
	 * Fills the form from a saved level file. Header slots are read as 0 title, 1 background, 2
	 * tightrope, 3 quiver speed, 4 tightrope speed and 5 tightrope time. A read or parse failure
	 * is only printed, which can leave the form partly filled.
	 */
	@SuppressLint("SdCardPath")
	public void populateData(String levelname){
		
		try {
			String s = readFileAsString("/data/data/com.valvalor.papersamurai/files/" + levelname);
			
			JSONArray ja = new JSONArray(s);
			
			title.setText(ja.getString(0));
			
			// Set the background spinner
			String stringID = ja.getString(1);
			
			// Positions 0 to 4 must match the order of background_array. An unknown name leaves
			// the spinner at its current selection.
			if(stringID.compareTo("Mountain") == 0){
				spinner.setSelection(0);
			}
			else if(stringID.compareTo("Village I") == 0){
				spinner.setSelection(1);
			}
			else if(stringID.compareTo("Forest") == 0){
				spinner.setSelection(2);
			}
			else if(stringID.compareTo("Village II") == 0){
				spinner.setSelection(3);
			}
			else if(stringID.compareTo("Canyon") == 0){
				spinner.setSelection(4);
			}
			
			// Set quiver speed
			speed.setText(ja.getString(3));
			
			// Set tightrope quiver speed
			tightropespeed.setText(ja.getString(4));
			
			// Set tightrope time
			tightropetime.setText(ja.getString(5));
			
			// Set tightrope radio
			stringID = ja.getString(2);
			
			// Only "Yes" changes the radio buttons; any other value keeps the layout's initial
			// choice.
			if(stringID.compareTo("Yes") == 0){
				tightropeYes.setChecked(true);
				tightropeNo.setChecked(false);
			}
			
			// Number of values in the array
			int arrayCount = ja.length();
			
			// After the six header values come (enemy, time) pairs
			int entries = (arrayCount-6)/2;
			// For example, a length of 11 gives (11-6)/2 = 2 pairs at slots 6-7 and 8-9. A
			// trailing odd element is ignored.
			int jsonIndex =6;
			//Set enemy pairs
			for(int i = 0; i < entries; i++){
				stringID = ja.getString(jsonIndex);
				int enemyID = 0;
				
				// Names must match the enemy_array text that saveAndQuit writes. An unrecognised
				// name falls back to index 0.
				if(stringID.compareTo("Footsoldier") == 0){
					enemyID = 0;
				}
				else if(stringID.compareTo("Left Footsoldier") == 0){
					enemyID = 1;
				}
				else if(stringID.compareTo("Right Footsoldier") == 0){
					enemyID = 2;
				}
				else if(stringID.compareTo("Shielded") == 0){
					enemyID = 3;
				}
				else if(stringID.compareTo("Left Shielded") == 0){
					enemyID = 4;
				}
				else if(stringID.compareTo("Right Shielded") == 0){
					enemyID = 5;
				}
				else if(stringID.compareTo("Down Ninja") == 0){
					enemyID = 6;
				}
				else if(stringID.compareTo("Up Ninja") == 0){
					enemyID = 7;
				}
				else if(stringID.compareTo("Tightrope Ninja") == 0){
					enemyID = 8;
				}
				else if(stringID.compareTo("Cluster Boulder") == 0){
					enemyID = 9;
				}
				else if(stringID.compareTo("Cluster Boulder Rolling") == 0){
					enemyID = 10;
				}
				else if(stringID.compareTo("Large Boulder") == 0){
					enemyID = 11;
				}
				else if(stringID.compareTo("Large Boulder Rolling") == 0){
					enemyID = 12;
				}
				else if(stringID.compareTo("Down") == 0){
					enemyID = 13;
				}
				else if(stringID.compareTo("Crow") == 0){
					enemyID = 14;
				}
				
				jsonIndex++;
				// Times are saved as strings. org.json getInt also parses numeric strings, so
				// "1500" reads back as 1500.
				int enemyTime = ja.getInt(jsonIndex);
				jsonIndex++;
				
				// Add enemy to layout
				addJSONEnemy(enemyID, enemyTime);
			}

		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		
	}
	
	/**
	 * Writes the form to "<title>.pslvl" and replaces any file with that name. A changed title
	 * writes a new file, and the file opened for editing is not removed here. A file that can't
	 * be written leaves the editor open.
	 */
	public void saveAndQuit(boolean finish){
		// First, get data from title and background
		
		// Title
		title = (EditText) findViewById(R.id.editText2);
		String ourLevel = title.getText().toString();
		level = ourLevel;
		
		// Background
		String ourBkgrnd = spinner.getSelectedItem().toString();
		
		// Tightrope Level
		String ourTightrope;
		if(tightropeYes.isChecked()){
			ourTightrope= "Yes";
		}
		else{
			ourTightrope = "No";
		}
		
		// Quiver Speed
		String ourQuiverSpeed = speed.getText().toString();
		// Empty fields get defaults: quiver speed 5, tightrope speed 5 and tightrope time 1000.
		if(ourQuiverSpeed == null || ourQuiverSpeed.length() <= 0){
			ourQuiverSpeed = String.valueOf(5);
		}
		
		// Tightrope Quiver Speed
		String ourTRQuiverSpeed = tightropespeed.getText().toString();
		if(ourTRQuiverSpeed == null || ourTRQuiverSpeed.length() <= 0){
			ourTRQuiverSpeed = String.valueOf(5);
		}
		
		// Tightrope Quiver Time
		String ourTRQuiverTime = tightropetime.getText().toString();
		if(ourTRQuiverTime == null|| ourTRQuiverTime.length() <= 0){
			ourTRQuiverTime = String.valueOf(1000);
		}
		
		// Create a JSONArray
		JSONArray ja = new JSONArray();
		
		// Add all the data we have just collected
		ja.put(ourLevel);
		ja.put(ourBkgrnd);
		ja.put(ourTightrope);
		ja.put(ourQuiverSpeed);
		ja.put(ourTRQuiverSpeed);
		ja.put(ourTRQuiverTime);
		
		// Populate the JSONArray with what is in each spinner
		
		// Get the number of horizontal layouts, this isnt really the number of
		// lines, but we can subtract easily from this
		int entryCount = ll.getChildCount()-10;
		
		//Get the index for the spinner
		TextView te = (TextView) findViewById(R.id.te);
		int baseIndex = ll.indexOfChild(te)+ 1;
		
		
		for(int i =0; i< entryCount; i++){
			LinearLayout lin = (LinearLayout) ll.getChildAt(i + baseIndex);
			Spinner spinner2 = (Spinner) lin.getChildAt(0);
			EditText mil = (EditText) lin.getChildAt(1);
			// The displayed enemy name is stored, not its index, so renaming an enemy_array entry
			// breaks reading older files.
			ja.put(spinner2.getSelectedItem().toString());
			// An empty time is saved as 1500 milliseconds.
			if(mil.getText().toString().length() < 1){
				ja.put("1500");
			}
			else{
				ja.put(mil.getText().toString());
			}

		}
		
		// Save all this data in a JSONarray to a file		
		String write = ja.toString();
		String filename = ourLevel + ".pslvl";
		
		// Save the file
		FileOutputStream fos;
		try {
			// openFileOutput writes into the app files directory, the same directory that
			// populateData and LevelSelectActivity read by full path.
			fos = openFileOutput(filename, Context.MODE_PRIVATE);
			fos.write(write.getBytes());
			fos.close();
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			return;
		} catch (IllegalArgumentException e) {
			// A title with a path separator names no file here
			e.printStackTrace();
			return;
		}

		// Update the cloud savegame
		if (isSignedIn()) {
			// The whole savegame is regenerated and stored in app state slot 1, but only while
			// signed in.
			getAppStateClient().updateState(1, SavegameManager.generateSavegame(prefs, progressManager, achievementTracker, this.getResources()));
        }
		
		
		// Finish?
		if(finish){
			this.finish();
		}
	}
	
	/**
	 * Returns the entire file as one string and propagates read errors to the caller.
	 */
	private static String readFileAsString(String filePath)
	    throws java.io.IOException{
	    StringBuffer fileData = new StringBuffer(1000);
	    BufferedReader reader = new BufferedReader(
	            new FileReader(filePath));
	    char[] buf = new char[1024];
	    int numRead=0;
	    while((numRead=reader.read(buf)) != -1){
	        fileData.append(String.valueOf(buf, 0, numRead));
	        buf = new char[1024];
	    }
	    reader.close();
	    return fileData.toString();
	}
	
}
