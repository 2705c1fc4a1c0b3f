package com.valvalor.gameengine;

import android.graphics.Canvas;

import com.valvalor.papersamurai.ResourceManager;
import com.valvalor.papersamurai.SoundManager;

/**
 * basic large boulder that falls from the sky
 */
public class LargeBoulder extends Enemy {
	float yvel = 0;
	boolean hit = false;
	boolean launched;
	
	/**
	 * constructor for large boulder - make a new large boulder with the specified parameters
	 * @param w width
	 * @param h height
	 */
	public LargeBoulder(int w, int h) {
		super(w,h);
		y = 0-height;
		hit = false;
		launched = false;
	}
	
	@Override
	public void setPosition(float x, float y) {
		this.x = x;
		// y is ignored until the first update sets launched, so positions set before launch keep the
		// constructor's y of -height.
		if(launched) this.y = y;
	}
	
	@Override
	public void update(Samurai samurai, ResourceManager rm, SoundManager sm) {
		if(!launched) launched = true;
		
		// Worked out once, on the first update. Example: distance 600 at speed 6 gives time 100; a
		// vertical gap of 300 then gives yvel 3.0.
		if(yvel == 0) {
			// vertical speed so the boulder reaches the samurai as it arrives
			int distance = Math.abs((int)samurai.getX() + samurai.getWidth()/2 - ((int)x + width/2));
			int time = distance/speed;
			yvel = (float) Math.abs((int)samurai.getY() + samurai.getHeight()/2 - ((int)y + height))/time;
			// A zero gap would leave yvel 0 and recompute every update, so it is raised to 1.
			if(yvel <= 0) yvel = 1;
		}
		// Damage comes only when the boulder passes the samurai's centre without an evade; hit
		// stops it happening twice.
		if(x < samurai.getX() + samurai.getWidth()/2 && !hit && !samurai.isEvading()) {
			samurai.removeHealth();
			hit = true;
			if(sm != null) sm.playSound(sm.SAMURAIGRUNT);
			alive = false;
			samurai.doToast(5);
		}
		else {
			if(this.collidesWith(samurai)) {
				if(samurai.isEvading())
					hit = true;
			}
			setPosition(x - speed, y + yvel);
			
			if(x < 0)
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
