/*
 * Rolls a boulder left at a fixed height; once x passes the samurai's midpoint while the samurai
 * isn't evading and it hasn't hit, it takes one health and disappears.
 */
package com.valvalor.gameengine;

import android.graphics.Canvas;

import com.valvalor.papersamurai.ResourceManager;
import com.valvalor.papersamurai.SoundManager;

/**
 * basic large rolling boulders
 */
public class LargeBoulderRolling extends Enemy {
	
	boolean hit = false;
	
	public LargeBoulderRolling(int w, int h) {
		super(w,h);
		hit = false;
	}
	
	@Override
	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}
	
	@Override
	public void update(Samurai samurai, ResourceManager rm, SoundManager sm) {
		if(x < samurai.getX() + samurai.getWidth()/2 && !hit && !samurai.isEvading()) {
			samurai.removeHealth();
			hit = true;
			if(sm != null) sm.playSound(sm.SAMURAIGRUNT);
			alive = false;
			immunity = true;
			samurai.doToast(5);
		}
		else {
			// Touching the samurai mid-evade sets hit, so passing the midpoint afterward costs no
			// health.
			if(this.collidesWith(samurai)) {
				if(samurai.isEvading())
					hit = true;
			}
			setPosition(x - speed, y);
			
			// Stays alive until its right edge, not its left, crosses zero.
			if((x + width) < 0)
				alive = false;
			
			if(!skipFrame) {
				frameCounter++;
				if(frameCounter > rm.getLength(rm.LARGEBOULDER) - 1) {
					frameCounter = 0;
				}
			}
			
			skipFrame = !skipFrame;
		}
	}
	
	@Override
	public void draw(Canvas canvas, ResourceManager rm) {
		canvas.drawBitmap(rm.getFrame(rm.LARGEBOULDER,frameCounter), x, y, null);
	}
}
