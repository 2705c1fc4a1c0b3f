/*
 * Keeps a float position and an int size for a game object and answers box-overlap tests against
 * another sprite or a point; the draw methods do nothing here, and position starts at the origin
 * until setPosition.
 */
package com.valvalor.gameengine;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.valvalor.papersamurai.ResourceManager;

public class Sprite {
	
	float x, y;		// general x,y position
	int width;		// width and height of the sprite
	int height;		
	
	// constructor
	public Sprite(int width, int height) { 
		this.width = width;
		this.height = height;
		this.y = 0;
		this.x = 0;
	}
	
	public void setPosition(float x, float y) { this.x = x; this.y = y; }
	
	/**
	 * Checks whether either horizontal edge of this box lies within the other's span, and either
	 * vertical edge likewise, then repeats with roles swapped so containment counts: this 0..10
	 * against 2..5 fails the first pass but passes the second. Bounds are inclusive, so touching
	 * edges collide.
	 */
	public boolean collidesWith(Sprite sprite) { 
		// box collision detection
		
		if((x <= sprite.x+sprite.width && 
				x >= sprite.x) || 
				(x+width <= sprite.x+sprite.width && 
				x+width >= sprite.x)) {
			
			// Y collision
			if((y <= sprite.y+sprite.height && y >= sprite.y)
					|| (y+height <= sprite.y+sprite.height && y+height >= sprite.y))
				return true;
		}
		// do it for the target as well
		if((sprite.x <= x+width && sprite.x >= x) ||
				(sprite.x+sprite.width <= x+width &&sprite.x+sprite.width >= x)) {
			
			if((sprite.y <= y+height && sprite.y >= y) || 
					(sprite.y+sprite.height <= y+height && sprite.y+sprite.height >= y))
				return true;
		}
		
		return false;
	}
	
	/**
	 * Inclusive on all four edges, so a point exactly at x+width, y+height still hits.
	 */
	public boolean collidesWith(int x, int y) {
		if(x >= this.x && x <= this.x+width && y >= this.y && y <= this.y+height)
			return true;
		return false;
	}
	
	public void draw(Canvas canvas, ResourceManager manager) {}
	
	public void draw(Canvas canvas, Bitmap image) {}
	
	public int getWidth() { return width; }
	
	public int getHeight() { return height; }
	
	public float getY() { return y; }
	
	public float getX() { return x; }
}
