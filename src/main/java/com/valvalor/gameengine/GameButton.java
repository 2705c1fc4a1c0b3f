package com.valvalor.gameengine;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * custom class that draw buttons when touched differently 
 * from when they are not being touched
 */
public class GameButton extends Sprite {
	Bitmap image = null;
	Bitmap pressedImage = null;
	boolean pressed = false;
	
	/**
	 * creates a new button with the specified width and height
	 * and the specified unpressed and pressed bitmap images
	 * @param w width
	 * @param h height
	 * @param i unpressed bitmap
	 * @param i2 press bitmap
	 */
	public GameButton(int w, int h, Bitmap i, Bitmap i2) {
		super(w,h);
		image = i;
		pressedImage = i2;
	}
	
	/**
	 * 
	 * @return returns right bitmap image associated with this buttons pressed state
	 */
	public Bitmap getBitmap() {
		// image while not pressed, pressedImage while pressed.
		return (!pressed? image : pressedImage);
	}
	
	/**
	 * sets button as pressed if inside bounding box
	 * @param X x coordinate
	 * @param Y y coordinate
	 */
	public void pressed(int X, int Y) {
		// A touch outside leaves the state unchanged; pressed stays true until unpress is called.
		if(collidesWith(X,Y))
			pressed = true;
	}
	
	/**
	 * un-press the button
	 */
	public void unpress() {
		pressed = false;
	}
	
	/**
	 * draw button to canvas
	 * @param c Canvas
	 */
	public void draw(Canvas c) {
		if(!pressed) {
			c.drawBitmap(image, x, y, null);
		}
		else
			c.drawBitmap(pressedImage, x, y, null);
	}
	
	/**
	 * 
	 * @return true if button pressed, false o/w
	 */
	public boolean isPressed() {
		return pressed;
	}
	
}
