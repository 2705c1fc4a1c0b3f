package com.valvalor.gameengine;

import android.graphics.Canvas;

import com.valvalor.papersamurai.ResourceManager;
import com.valvalor.papersamurai.SoundManager;

// Falling boulder: killed by an upswing
public class ClusterBoulder extends Enemy {
	float yvel = 0;
	boolean hit = false;
	boolean yUnlocked;
	
	public ClusterBoulder(int latticeSquareWidth, int latticeSquareHeight) {
		super(latticeSquareWidth, latticeSquareHeight);
		
		y = 0 - height; 
		death = false;
		hit = false;
		yUnlocked = false; // the first setPosition() call keeps the initial y
	}
	
	@Override
    public void setPosition(float x, float y)
    {
        this.x = x;
        
        if (yUnlocked)
        	this.y = y; 
        else
        	yUnlocked = true;
    }
	
	@Override
	public void update(Samurai samurai, ResourceManager r, SoundManager s) {
		
		// A yvel of 0 means the aim is not set yet, so it is worked out once, on the first update,
		// from the position at that time.
		if (yvel == 0) {
			int d = Math.abs(((int)samurai.getX() + samurai.getWidth()/2) - ((int)x + width/2));
			// Ticks needed to cover d horizontally. This is integer division, so speed must be
			// nonzero. Example: d=300 and speed=6 give 50 ticks; yd=200 then gives yvel=4, so the
			// drop spans the vertical gap in that time.
			int time = d / speed;
			int yd = Math.abs(((int)samurai.getY() + samurai.getHeight()/2) - ((int)y + height));
			yvel = (float)yd / time;
	
			if (yvel <= 0) {
				yvel = 1;   // should never happen, but just in case
			}
		}

		// Attacked by the samurai, or off the left side of the screen
		if (((samurai.isAttackFrame() && collidesWith(samurai) && !immunity) ||
				x + width < 0) && !death) {
			
			// the traditional/upswing/jump kill
			if (samurai.isUpswing()) {
				death = true;
				// Death frames start at 16, just past the move loop of 0 to 15; return skips
				// movement on this tick.
				frameCounter = 16;
				immunity = false;
				if (s!=null) s.playSound(s.BOULDER);
				return;
			}
			
			// an invalid kill attack: strike with sword, etc.
			else {
				samurai.doToast(2);
			}
		}
		
		else if (x < samurai.getX()+samurai.getWidth()/2 && !hit && !death) { // enemy hit the player
			    // hit lets this branch run once, so health drops only once.
			    hit = true;
				samurai.removeHealth();
				if (s!=null) s.playSound(s.SAMURAIGRUNT);
				
				alive = false;
				frameCounter = 16;
				immunity = true;
				return;
		}
		

		// kid attack kills the boulder
		if (kid && samurai.isAttackFrame() && collidesWith(samurai) && !immunity) {
			death = true;
			immunity = false;
			if (s!=null) s.playSound(s.BOULDER);
			
			return;
		}
		
		
		
		else {
			setPosition(x - speed, y + yvel);
	
			
			if (x < 0) alive = false;
			
			if (!skipFrame) { // advance every other tick
				frameCounter = frameCounter + 1;
				
				// Loop the move frames unless dying
				if (frameCounter > 15) {
					if (!death) {
						frameCounter = 0;  // The move seq ends at 15th index
					}
				}
				
				// death animation finished
				if (frameCounter > r.getLength(r.CLUSTERBOULDER) - 1) {
					alive = false;
					this.frameCounter = frameCounter - 1;  // keep drawing the last frame
				}
			}
			skipFrame = !skipFrame;
		}
	}
	
	@Override
	public void draw(Canvas c, ResourceManager r) {
		c.drawBitmap(r.getFrame(r.CLUSTERBOULDER, frameCounter), x, y, null);
	}
}
