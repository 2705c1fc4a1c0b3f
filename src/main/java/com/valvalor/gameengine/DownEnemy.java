/*
 * Runs an enemy that moves left each tick and can be cut only by a downswing on an attack frame;
 * when kid is set, any attack-frame hit kills it. A wrong swing triggers toast 2. If it gets past
 * the samurai's centre it becomes immune, forces an evade, counts as a passed enemy and triggers
 * toast 1. Its walk and death animations advance every other tick, and the death animation's end
 * removes it.
 */
package com.valvalor.gameengine;

import android.graphics.Canvas;

import com.valvalor.papersamurai.ResourceManager;
import com.valvalor.papersamurai.SoundManager;

public class DownEnemy extends Enemy {

	public DownEnemy(int width, int height) {
		super(width, height);

	}

	@Override
	public void update(Samurai s, ResourceManager resources, SoundManager soundManager) {

		//check evade or slice
		if(s.isAttackFrame() && collidesWith(s) && !immunity && !kid) {
			if(s.isDownswing()) {
				if(!death) {
					frameCounter = 0;
					death = true;
					// Snaps the enemy to the samurai's centre so the death animation plays where
					// the cut landed.
					x = s.getX() + s.getWidth()/2;
					if(soundManager != null) {
						soundManager.playSound(soundManager.RIP_3);
					}
				}
				return;
			}
			if(!death) s.doToast(2);
		}
		else if(kid && collidesWith(s) && s.isAttackFrame() && !immunity) {
			if(!death) {
				frameCounter = 0;
				death = true;
				x = s.getX() + s.getWidth()/2;
				if(soundManager != null) {
					soundManager.playSound(soundManager.RIP_3);
				}
			}
			return;
		}

		//move left until off screen, then invalidate
		if(getX()+width < 0) { //enemy width
			alive = false;//if enemy off screen on left side, invalidate
		}
		//basic movement
		else {
			if(!death) setPosition(getX() - speed, getY());

			// immunity set here keeps this block and both kill checks from running again.
			if(getX() < s.getX() + s.getWidth()/2 && !immunity && alive) { //add width/2 for offset
				immunity = true;
				//dog reached the samurai: make him jump aside
				if(!death) {
					if(!s.isEvading()) {
						s.evade();
						if(soundManager != null) {
							soundManager.playSound(soundManager.EVADE);
						}
					}
					s.increaseEnemyCount();
					s.doToast(1);
				}


			}
			//animation advances every other tick
			if(!skipFrame) {
				frameCounter++;
				if(!death) {
					if(frameCounter > resources.getLength(resources.DOG)-1) {
						frameCounter = 0;
					}
				}
				else {
					if(frameCounter > resources.getLength(resources.DOGDEATH)-1) {
						alive = false;
						frameCounter = 0;
					}
				}
			}

			skipFrame = !skipFrame;
		}

	}

	@Override
	public void draw(Canvas c, ResourceManager resources) {
		if(!death) {
			c.drawBitmap(resources.getFrame(resources.DOG, frameCounter), x, y, null);
		}
		else {
			c.drawBitmap(resources.getFrame(resources.DOGDEATH, frameCounter), x, y, null);
		}
	}



}
