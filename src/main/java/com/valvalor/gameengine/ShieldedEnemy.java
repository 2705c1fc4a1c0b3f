package com.valvalor.gameengine;

import android.graphics.Canvas;

import com.valvalor.papersamurai.ResourceManager;
import com.valvalor.papersamurai.SoundManager;

/* Shielded enemy is a child class to enemy
 * Shielded enemy has the ability to use a big shield, meaning a swipe at that enemy is useless,
 * except to break off it's armor, which exposes the enemy, so to say, and makes it vulnerable.
 */

public class ShieldedEnemy extends Enemy {
	
	public ShieldedEnemy(int width, int height) { 
		super(width, height);
	}
	
	boolean shielded = true;	// states whether or not the armor is there
	
	// there will be a time when the shield comes off, this variable states whether or not to
	// start the broken-off-armor animation
	boolean doBrokenArmor = false;
	
	// used to figure out where the broken-off-armor animation will need to start
	int armorX, armorY, armorFrame;
	
	/**
	 * tests if the shield has been broken when the player tries to break the shield off.
	 */
	public void shieldTest(int x, int y) { 
		// change the enemy's status (from shielded to unshielded)
		// this function is called from update on the condition that there is a finger down
		if(super.collidesWith(x, y) && !immunity && shielded) {
			// A tap inside the enemy's box removes the shield. Once the enemy is immune or the shield
			// is off, taps no longer count.
			shielded = false;
			
			// The falling armor animation from group 12 starts at the enemy's right edge.
			armorX = (int)super.getX() + super.getWidth(); 	// attached to the side of enemy
			armorY = (int)super.getY();						// no y offset
			
			// initiate the drawing sequence
			armorFrame = 0;
			doBrokenArmor = true;
			// Type 0 switches to its unshielded loop in group 8, so its frame restarts at 0.
			if(type == BOTH)
				super.frameCounter = 0;
		}
	}
	
	// overrides enemy as there's a little more thrown in: finger taps can break the shield off
	@Override
	public void update(Samurai samurai, ResourceManager manager, SoundManager sounds) { 
		// the calls to the shield test function uses the cursor coordinate as it's X,Y
		if(samurai.fingerDown && samurai.getTaps() >= 0)
			shieldTest(samurai.fingerX, samurai.fingerY);	// use finger coordinates to see if it's hitting the shield
		
		// see if a strike connects, and if it hasn't already elapsed on being struck
		if(samurai.isAttackFrame() && super.collidesWith(samurai) && !super.immunity && !super.kid) { 
			// there are two "wrong" cases for stabbing: 
				// 1) stabbing it when the shield is there
				// 2) stabbing it when the player has the wrong stance up 
			if(shielded) { // accomadation for case 1
				// Striking a shielded enemy only shows a hint.
				samurai.doToast(4);	// tell samurai to toast       "Break the armor first"
			} else if (type == BOTH
					|| (type == LEFT        
							&& samurai.isLeftswing()) 
					|| (type == RIGHT 
							&& samurai.isRightswing())) { 
			
				// Type 0 dies to any swing, type 1 only to a left swing and type 2 only to a right
				// swing.
				if(!(super.death)) {
					super.x = samurai.getX() + (samurai.getWidth()/2);
					super.frameCounter = 0;
					super.death = true; // enemy is dieing... so animate accordingly in update and draw
					if(sounds != null)
						sounds.playSound(sounds.RIP_1);
				}
				// Returning skips movement and animation, so the death animation does not advance
				// while the swing keeps overlapping.
				return;
				
			} else if(!(super.death))
				samurai.doToast(2);	// ACCOMADATION FOR CASE 2			"Wrong swing!"
		} // kid enemies
		else if(samurai.isAttackFrame() && super.collidesWith(samurai) && !super.immunity && super.kid) { 
			if(!(super.death)) {
				super.x = samurai.getX() + (samurai.getWidth()/2);
				super.frameCounter = 0;
				super.death = true; // enemy is dieing... so animate accordingly in update and draw
				if(sounds != null) 
					sounds.playSound(sounds.RIP_1);
			}
			return;
		}
		
		
		// the enemy has left the screen
		if(super.getX() + super.width < 0) {
			// The enemy is gone once its right edge is past the left edge of the screen, and its
			// immunity is cleared.
			super.alive = false;
			super.immunity = false; // reset immunity
		} else {
			// if the enemy has no death flag raised, then it is permitted to move
 			if(!(super.death))
				super.setPosition(super.getX()-super.speed, super.getY());
			
 			// if heavily advanced, make sure that the enemy doesn't take you off-base.....
			if(super.getX() < samurai.getX() + samurai.getWidth()/2 && !super.immunity && super.alive) { 
				// Immunity makes this run once per enemy and also blocks later strikes and shield
				// taps. Each pass raises enemyCount, which drains villagers every 2.5 seconds.
				super.immunity = true;
				if(!(super.death)) { // This check is in here so a monkey doesn't touch you multiple times
					// after it has been sliced and is dieing
					if(!samurai.isEvading()) {
						samurai.evade();			// everytime this happens, samurai will automatically evade
						if(sounds != null)
							sounds.playSound(sounds.EVADE);
					}
				}
				samurai.increaseEnemyCount();
				samurai.doToast(1);
			}
			
			// draw broken armor off part of shield
			// if the frame increases too high, stop
			if(doBrokenArmor) { 
				armorFrame++;
				if(armorFrame > manager.getLength(manager.ARMORBREAK)-1)
					doBrokenArmor = false;
			}
			
			// skipFrame flips every update, so frames advance only on every other update.
			if(!skipFrame) { 
				super.frameCounter++;
				
				if(!(super.death)) { 
					// the enemy is legally allowed to go to the end of it's view
					// checks to see if this is a shielded frame, or if they're in death
					if(shielded && super.frameCounter > (manager.getLength(manager.ARMOREDLEFT)) -1) {
						super.frameCounter = 0;
						
					// enemy has it's shield off, reset to a spinner
					} else if(type == BOTH) { 
						if(super.frameCounter > (manager.getLength(manager.FOOTSOLDIER)-1))
							super.frameCounter = 0;
						
					// if super.frameCounter is greater than the total frames available (- 1)
					} else if(super.frameCounter > (manager.getLength(manager.LEFTFOOTSOLDIER)-1))
						super.frameCounter = 0;
					
				// the enemy is currently dieing, so set it to the frames of death
				} else { 
					// if the death has no more frames to get animated
					if(super.frameCounter > (manager.getLength(manager.SPEARDEATH)-1)) {
						super.frameCounter = 0;
						// The enemy is removed after the last death frame of group 16.
						super.alive = false;
					}
				}
			}
			
			skipFrame = !skipFrame;
		}
	}
	
	@Override
	public void draw(Canvas canvas, ResourceManager manager) {
		// If we're not dead, continue to animate the shield character, otherwise, animate the death
		if(!super.death) {
			
			// and shield a-okay
			if(shielded) { // shield is alive
				// While shielded, types 0 and 2 use group 13 and type 1 uses group 3.
				if(type == RIGHT || type == BOTH) // drawing rotating character
					canvas.drawBitmap(manager.getFrame(manager.ARMORRIGHT,super.frameCounter), super.x, super.y, null);
				else
					canvas.drawBitmap(manager.getFrame(manager.ARMOREDLEFT,super.frameCounter), super.x, super.y, null);
			} else { // shielded is not alive, so just draw the character without shield
				if(type == RIGHT) 
					canvas.drawBitmap(manager.getFrame(manager.RIGHTFOOTSOLDIER,super.frameCounter), super.x, super.y, null);
				else if(type == LEFT)
					canvas.drawBitmap(manager.getFrame(manager.LEFTFOOTSOLDIER,super.frameCounter), super.x, super.y, null);
				else // type 0
					canvas.drawBitmap(manager.getFrame(manager.FOOTSOLDIER,super.frameCounter), super.x, super.y, null);
			}
		} else { // if we're dead, then we must animate the death (frame 16)
			canvas.drawBitmap(manager.getFrame(manager.SPEARDEATH,super.frameCounter), super.x, super.y, null);
		}
		
		// if we need to draw the broken case for a sheild
		if(doBrokenArmor)
			canvas.drawBitmap(manager.getFrame(manager.ARMORBREAK, armorFrame), armorX, armorY, null);
	}
}
