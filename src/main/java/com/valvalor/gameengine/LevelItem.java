/*
 * Holds a level title; toString cuts titles over 42 characters to 42 plus an ellipsis.
 */
package com.valvalor.gameengine;

public class LevelItem {
	private String _title = "";
	
	public void setTitle(String title) {
		_title = title;
	}
	
	public String getTitle() {
		return _title;
	}
	
	@Override
	public String toString() {
		if (_title.length() > 42)
			return _title.substring(0, 42) + "...";
		else
			return _title;
	}
}
