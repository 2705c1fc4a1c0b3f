/*
 * Moves a fish left by speed each update while zigzagging around baseY, and removes it when struck
 * in an attack frame or once x drops below zero; passing the samurai's midpoint triggers one
 * evade, guarded by immunity.
 */
package com.valvalor.gameengine;

import android.graphics.Canvas;

import com.valvalor.papersamurai.ResourceManager;
import com.valvalor.papersamurai.SoundManager;

/**
 * fish enemy that moves across the screen in a rising and falling arc
 */
public class Fish extends Enemy {
	int baseY = 0;
	int verticalDir = 0;
	
	public Fish(int w, int h, int baseY) {
		super(w,h);
		this.baseY = baseY;
		this.verticalDir = 0;
		speed = 5;
	}
	
	@Override
	public void update(Samurai samurai, ResourceManager rm, SoundManager sm) {
		if((samurai.isAttackFrame() && this.collidesWith(samurai) && !immunity) || getX() < 0) {
			alive = false;
			immunity = false;
			if(sm != null) sm.playSound(sm.RIP_1);
		}
		else {
			// Direction 0 rises by speed/2 until y is above baseY minus three heights, then
			// direction 1 falls until below baseY plus half a height; speed 5 gives 2 pixels per
			// step.
			if(verticalDir == 0) {
				setPosition(getX() - speed, getY() - speed/2);
				if(y < (baseY - (height*3)))
					verticalDir = 1;
			}
			else if(verticalDir == 1) {
				setPosition(getX() - speed, getY() + speed/2);
				if(y > (baseY + height/2))
					verticalDir = 0;
			}
			
			if(getX() < samurai.getX() + samurai.getWidth()/2) {
				if(!immunity && alive) {					
					samurai.evade();
					if(sm != null) sm.playSound(sm.EVADE);
					immunity = true;
				}
			}
			
			if(!skipFrame) {
				frameCounter++;
				if(frameCounter > rm.getLength(rm.RIGHTFOOTSOLDIER)) {
					frameCounter = 0;
				}
			}
			
			skipFrame = !skipFrame;
		}
	}
	
	@Override
	public void draw(Canvas canvas, ResourceManager rm) {
		canvas.drawBitmap(rm.getFrame(rm.FISH, 0), x, y, null);
	}
}
