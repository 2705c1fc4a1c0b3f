package com.valvalor.gameengine;

import android.graphics.Canvas;

import com.valvalor.papersamurai.ResourceManager;
import com.valvalor.papersamurai.SoundManager;

/**
 * basic enemy - foot soldier
 */
public class Enemy extends Sprite {
	boolean immunity = false;
	boolean reset = false;
	boolean alive = false;
	boolean death = false;
	int speed = 5;
	int frameCounter = 0;
	/**
	 * Type codes match setType: 0 dies to either swing, 1 only to a left swing, 2 only to a right
	 * swing.
	 */
	public final int BOTH = 0;
	public final int LEFT = 1;
	public final int RIGHT = 2;
	int type = BOTH;
	boolean skipFrame = false;//animation advances every other update
	boolean kid = false;//kid mode on or off
	
	/**
	 * creates a new enemy with the specified width and height
	 * @param w width
	 * @param h height
	 */
	public Enemy(int w, int h) {
		super(w,h);
		kid = false;
	}
	
	/**
	 * update enemy with samurai, resourceManager, and soundManager as params
	 * @param samurai the players samurai character
	 * @param rm ResourceManager
	 * @param sm SoundManager
	 */
	public void update(Samurai samurai, ResourceManager rm, SoundManager sm) {
		// A kill needs an attack frame that overlaps this enemy while it is not immune; type BOTH
		// or kid mode accepts either swing direction.
		if(samurai.isAttackFrame()) {
			if(this.collidesWith(samurai)) {
				if(!immunity) {
					if(type == BOTH || kid
							|| (type == LEFT && samurai.isLeftswing())
							|| (type == RIGHT && samurai.isRightswing())) {
						if(!death) {
							// The dying enemy snaps to the samurai's centre so the death frames
							// play there; the return skips movement for this update.
							this.x = samurai.getX() + samurai.getWidth()/2;
							frameCounter = 0;
							death = true;
							if(sm != null) sm.playSound(sm.RIP_1);
							samurai.incrementEnemiesKilled();
						}
						return;
					}
					//wrong swing direction, on an enemy not already dying
					if(!death) samurai.doToast(2);
				}
			}
		}
		
		// Once wholly past the left edge the enemy retires and immunity clears.
		if(getX() + width < 0) {
			alive = false;
			immunity = false;
		}
		else {
			if(!death)
				setPosition(getX() - speed, getY());
			
			if(getX() < samurai.getX() + samurai.getWidth()/2) {
				// Immunity is set on the first update past the samurai's centre, so the evade,
				// sound and enemy count happen once per pass.
				if(!immunity && alive) {
					immunity = true;
					
					if(!death && !samurai.isEvading()) {
						samurai.evade();
						if(sm != null) sm.playSound(sm.EVADE);
						samurai.doToast(1);
					}
					
					samurai.increaseEnemyCount();
				}
			}
			
			// skipFrame flips every update, so frames advance on every second update.
			if(!skipFrame) {
				frameCounter++;
				if(!death) {
					if(type == LEFT || type == RIGHT) {
						if(frameCounter > rm.getLength(rm.RIGHTFOOTSOLDIER) - 1) {
							frameCounter = 0;
						}
					}
					if(type == BOTH) {
						if(frameCounter > rm.getLength(rm.FOOTSOLDIER) - 1) {
							frameCounter = 0;
						}
					}
				}
				else {
					// Running past the last death frame ends the enemy's life.
					if(frameCounter > rm.getLength(rm.SPEARDEATH) - 1) {
						frameCounter = 0;
						alive = false;
					}
				}
			}
			
			skipFrame = !skipFrame;
		}
	}		
	
	/**
	 * draw enemy onto given canvas
	 * @param canvas to draw on
	 * @param rm ResourceManager
	 */
	@Override
	public void draw(Canvas canvas, ResourceManager rm) {
		// The reset is applied here because the canvas width is known only in draw; it places the
		// enemy one width past the right edge.
		if(reset) {
			x = canvas.getWidth()+(width);
			reset = false;
		}

		if(!death) {
			if(type == BOTH) 
				canvas.drawBitmap(rm.getFrame(rm.FOOTSOLDIER,frameCounter), x, y, null);
			else if(type == RIGHT)
				canvas.drawBitmap(rm.getFrame(rm.RIGHTFOOTSOLDIER,frameCounter), x, y, null);
			else if(type == LEFT)
				canvas.drawBitmap(rm.getFrame(rm.LEFTFOOTSOLDIER,frameCounter), x, y, null);
		}
		else
			canvas.drawBitmap(rm.getFrame(rm.SPEARDEATH, frameCounter), x, y, null);
	}
	
	/**
	 * resets position to off screen so that enemy can be reused
	 */
	public void resetPosition() {
		reset = true;
	}
	
	/**
	 * sets positive x speed
	 * use negative number for righter speed
	 * @param s
	 */
	public void setSpeed(int s) {
		speed = s;
	}
	
	/**
	 * sets type
	 * 0 killed by both swings, 1 killed by left swing, 2 killed by right swing
	 * @param t type
	 */
	public void setType(int t) {
		type = t;
	}	
	
	/**
	 * sets kid mode
	 */
	public void setKidMode() {
		kid = true;
	}
}
