package com.valvalor.papersamurai;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.valvalor.gameengine.LevelItem;

import java.io.File;
import java.util.List;
import java.util.Vector;

/**
 * Lists the editor's level files. Position 0 is always the "Make a new level" entry, and saved
 * levels follow it.
 */
public class LevelSelectActivity extends Activity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener{

	ListView lv;
	List<LevelItem> levels;
	private static String fileName;
	private static String extension = "none";
	
	/**
     * Called when the activity is first created.
     */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.level_select);
        
        lv = (ListView) findViewById(R.id.listView1);
    }
	@Override
	public void onResume() {
		// The list is rebuilt on every resume, so levels saved or deleted in the editor appear on
		// return.
		super.onResume();
		loadLevels();
	}
	
	public void loadLevels(){
        lv.setAdapter(new ArrayAdapter<LevelItem>(this, android.R.layout.simple_list_item_1, getAllLevels()));
        lv.setOnItemClickListener(this);
     // Second, we tell the ListView to listen for long clicks (presses).

		lv.setOnItemLongClickListener(this);	
        lv.setSelection(0);
        
	}
	
	//We implement the methods in both AdapterView.OnItemLongClickListener
		//to capture the long clicks pressed
		public boolean onItemLongClick(AdapterView<?> parent, View view,
		                                int position, long id) {
			//First we get teh index of the item that was pressed
			final int levelPosition = position;
			
			// then create an AlertDialog and set its Message
		    PaperDialog dialog = new PaperDialog(this);
		    // The dialog's positive button is "No" and the negative button deletes. Swapping the
		    // labels without swapping the listeners would invert the delete.
		    dialog.setMessage("Delete " + levels.get(position).toString() + " ?");
		    dialog.setCancelable(false);
		    dialog.setPositiveButton("No", new DialogInterface.OnClickListener() {
		              public void onClick(DialogInterface dialog, int id) {
		            	  dialog.dismiss();
		              }
		        })
		        .setNegativeButton("Yes", new DialogInterface.OnClickListener() {
		              @SuppressLint("SdCardPath")
					public void onClick(DialogInterface dialog, int id) {

		            	  // The file name is rebuilt from the full title (not the shortened list text)
		            	  // plus ".pslvl", matching how saveAndQuit names files.
		            	  File f=new File("/data/data/com.valvalor.papersamurai/files/"+levels.get(levelPosition).getTitle()+".pslvl");
		    			  f.delete();
		    			  // The list is reloaded so the deleted entry disappears while this
		    			  // activity stays in front.
		    			  loadLevels();
		    			  dialog.dismiss(); 
		              }
		        });

		    // Show the Alert Dialog box
		    dialog.show();

					
					
			// The long click is consumed, so the item click does not follow it
			return true;
		}
		//Clicking the first item opens the editor for a new level, any other asks whether to edit or play it
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			// Position 0 sends "Make a new level.pslvl", the exact name that EditorActivity checks
			// to enter new-level mode.
			if (position == 0){
				//and add intent to extras so that we can know what we are editting
				Intent itemintent = new Intent(getApplicationContext(), EditorActivity.class);
				//Start and create a new level
				itemintent.putExtra("level", levels.get(position).getTitle() + ".pslvl");
				startActivity(itemintent);
			}
			else{
		    	//First we get teh index of the item that was pressed
				final int levelPosition = position;
				
				// then create an AlertDialog and set its Message
			    PaperDialog dialog = new PaperDialog(this);
			    dialog.setMessage("What would you like to do?");
			    dialog.setCancelable(false);
			    // The negative button edits and the positive button plays. Both pass the same
			    // "<title>.pslvl" extra.
			    dialog.setNegativeButton("Edit Level", new DialogInterface.OnClickListener() {
			              public void onClick(DialogInterface dialog, int id) {
			            	  Intent itemintent = new Intent(getApplicationContext(), EditorActivity.class);
			      				//Edit the chosen level
			      				itemintent.putExtra("level", levels.get(levelPosition).getTitle() + ".pslvl");
			      				startActivity(itemintent);
			    			  dialog.dismiss(); 
			              }
			        })

			        .setPositiveButton("Play Level", new DialogInterface.OnClickListener() {
			              @SuppressLint("SdCardPath")
						public void onClick(DialogInterface dialog, int id) {
			            	  Intent itemintent = new Intent(getApplicationContext(), LevelActivity.class);
			  				//Play the chosen level
			  				itemintent.putExtra("level", levels.get(levelPosition).getTitle() + ".pslvl");
			  				startActivity(itemintent);
			    			  dialog.dismiss(); 
			              }
			        });
		    
		    // Show the Alert Dialog box
		    dialog.show();
				

			}
			
		}
		
		@SuppressLint("SdCardPath")
		public List<LevelItem> getAllLevels(){

		        levels= new Vector<LevelItem>(0);
		    
		        	LevelItem li = new LevelItem();
		        	li.setTitle("Make a new level");
		        	levels.add(li);

		    
		        int count;
		        count = 0;
		         
		    	File aFile=new File("/data/data/com.valvalor.papersamurai/files");
		    	// Two passes over the directory: the first counts .pslvl files to size the array,
		    	// and the second fills it. Both must apply the same filter or the array size and
		    	// the fill will disagree.
		    	count = countLevelFiles(aFile, count);
		    	String[] ourStrings = new String[count];
		    	ourStrings = listLevelFiles(aFile, ourStrings);
		    	String prefix = "/data/data/com.valvalor.papersamurai/files/";
		    	for (int i=0; i< count; i++){
		    		// This strips the directory part, so
		    		// "/data/data/com.valvalor.papersamurai/files/Dojo.pslvl" becomes
		    		// "Dojo.pslvl" and then "Dojo".
		    		String textString = ourStrings[i].substring(ourStrings[i].indexOf(prefix) + prefix.length());
		    		textString = removepslvl(textString);
		    		LevelItem li2 = new LevelItem();
		        	li2.setTitle(textString);
		        	levels.add(li2);
		    	}
		    return levels;
		}
	 /**
	  * Counts files whose extension is ".pslvl", descending into subdirectories. The count is
	  * returned unchanged when the path is not a directory or cannot be listed.
	  */
	 public static int countLevelFiles(File aDirectory, int count) {
	      aDirectory.listFiles();

	      if(aDirectory.isDirectory()){
	         File[] listOfFiles = aDirectory.listFiles();
	         if(listOfFiles!=null) {
	            for(int i = 0; i < listOfFiles.length; i++) {

	               
	               if(listOfFiles[i].isFile()) {
	                  fileName = listOfFiles[i].toString();
	                  
	                  int dotPos = fileName.lastIndexOf(".");
	        		    if (dotPos > 0) {
	        		         extension = fileName.substring(dotPos);
	        		    }
	                  if(extension.equals(".pslvl")){
	                  	count++;
	                  }
	                 
	                  
	                  
	               } 
	               if(listOfFiles[i].isDirectory()) {
	            		   count = countLevelFiles(listOfFiles[i], count);
	                  
	               } 


	            }
	           return count;
	         }
	      }
	      return count;
	   }
	 /**
	  * Stores matching file paths in str in listing order, after the entries already stored.
	  */
	 public static String[] listLevelFiles(File aDirectory, String[] str){
		 aDirectory.listFiles();
		   	int count = 0;
		   	while(count < str.length && str[count] != null) count++;
	

		      if(aDirectory.isDirectory()){
		         File[] listOfFiles = aDirectory.listFiles();
		         if(listOfFiles!=null) {
		            for(int i = 0; i < listOfFiles.length; i++) {

		                  
		               if(listOfFiles[i].isFile()) {
		                  fileName = listOfFiles[i].toString();
		                  
		                  int dotPos = fileName.lastIndexOf(".");
		        		    if (dotPos > 0) {
		        		         extension = fileName.substring(dotPos);
		        		    }
		                  if(extension.equals(".pslvl")){
		                	  str[count] = fileName;
		                	  count++;
		                  }
		                  
		                  
		                  
		               } 
		               if(listOfFiles[i].isDirectory()) {
		            		   str = listLevelFiles(listOfFiles[i], str);
		                  
		               } 


		            }
		           return str;
		         }
		      }	
		return str;
		 
		 
	 }
	 
	 /**
	  * Cuts the last six characters, the length of ".pslvl". For example, "Dojo.pslvl" (10
	  * characters) becomes "Dojo". Null gives null, and strings shorter than 2 give "".
	  */
	 public static String removepslvl(String str) {
		    if (str == null) {return null;}
		    int strLen = str.length();
		    if (strLen < 2) {return "";}
		    return str.substring(0, strLen - (".pslvl").length());
		}
	 
   
}
