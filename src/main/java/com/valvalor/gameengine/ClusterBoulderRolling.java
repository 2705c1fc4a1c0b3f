package com.valvalor.gameengine;

import android.graphics.Canvas;

import com.valvalor.papersamurai.ResourceManager;
import com.valvalor.papersamurai.SoundManager;

// Rolling boulder: killed by a downswing
public class ClusterBoulderRolling extends Enemy {
	// no y movement for this CB
	boolean hit = false;
	
	public ClusterBoulderRolling(int latticeSquareWidth, int latticeSquareHeight) {
		super(latticeSquareWidth, latticeSquareHeight);
		
		hit = false;
	}
	
	@Override
    public void setPosition(float x, float y)
    {
        // Unlike ClusterBoulder, y is taken on every call, including the first.
        this.x = x;
        this.y = y;
    }
	
	@Override
	public void update(Samurai samurai, ResourceManager r, SoundManager s) {
			
		// Attacked by the samurai
		if ((samurai.isAttackFrame() && collidesWith(samurai) && !death)) {
			
			// the downswing kill
			if (samurai.isDownswing()) {
				death = true;
				// Death frames start just past the move loop of 0 to 15; return skips movement on
				// this tick.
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
			    hit = true;
				samurai.removeHealth();
				if (s!=null) s.playSound(s.SAMURAIGRUNT);
				
				// frameCounter is left as it is here, unlike in the falling boulder.
				alive = false;
				immunity = true;
				return;
		}
		

		// kid attack kills the boulder
		if (kid && samurai.isAttackFrame() && collidesWith(samurai) && !immunity && !death) {
			death = true;
			immunity = false;
			if (s!=null) s.playSound(s.BOULDER);
			
			return;
		}
		
		
		
		else {
			setPosition(x - speed, y);
			if (x < 0) alive = false;
			
			
			if (!skipFrame) { // advance every other tick
				frameCounter = frameCounter + 1;
				
				// Loop the move frames unless dying
				if (frameCounter > 15 && !death) {
					frameCounter = 0;  // The move seq ends at 15th index
				}
				
				// death animation finished
				else if (frameCounter > r.getLength(r.CLUSTERBOULDER) - 1 && death) {
					this.frameCounter = frameCounter - 1;  // keep drawing the last frame
					alive = false;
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
