package com.valvalor.gameengine;

import android.graphics.Canvas;

import com.valvalor.papersamurai.ResourceManager;
import com.valvalor.papersamurai.SoundManager;

/**
 * Phases run MOVE_TO_SAMURAI, MOVE_UP_TO_ATTACK, DIVEBOMB. An upswing then leads to RETURN_FLIGHT
 * and CHARGE, and reaching the samurai leads to SUCCESS. A side swing in CHARGE leads to DEATH.
 */
public class Crow extends Enemy {
	int phase = 0;
	final int MOVE_TO_SAMURAI  = 0;
	final int MOVE_UP_TO_ATTACK = 1;
	final int DIVEBOMB = 2;
	final int RETURN_FLIGHT    = 3;
	final int CHARGE  = 4;
	final int SUCCESS = 5;
	final int DEATH = 6;
	
	int frame = 0;
	float x1;
	float yvel;

	
	public Crow(int latticeSquareWidth, int latticeSquareHeight) {
		super(latticeSquareWidth, latticeSquareHeight);
		
		phase = MOVE_TO_SAMURAI;
		x1 = -1;  // -1 marks x1 as not yet set
		yvel = 0;
		
		immunity = false;
		frame = 0;
	}
	
	
	@Override
	public void update(Samurai samurai, ResourceManager r, SoundManager s) {
		
		// Death by attack: fall down
		if (phase == DEATH) {
			y = y + (speed/2);
			
			// The crow falls until it is below the samurai's feet.
			if (y > samurai.getY()+samurai.getHeight())
				alive = false;
		}
		
		else if (phase == MOVE_TO_SAMURAI) {
			// point where the crow starts to climb
			if (x1 == -1) {
				// x1 is a third of the way from the start x to the samurai's center. Example:
				// x=900 and center 300 give x1=700.
				x1 = (x) - ( (Math.abs( (samurai.getX()+samurai.getWidth()/2.0f) - x ) ) / 3.0f);
			}
			
			x = x - speed;
			
			if (x + (width/2) < x1) {
				phase = MOVE_UP_TO_ATTACK;
				
				float halfGap = Math.abs( (samurai.getX() + samurai.getWidth()/2.0f) - x ) / 2.0f;
				// This climb rate reaches y=0 in the ticks needed to cover half the remaining gap.
				// Example: a gap of 600 and speed 5 give 60 ticks; y=240 gives yvel=4.
				yvel = y / (halfGap/speed);
			}

			
		}
		
		// Fly up to the top of the screen
		else if (phase == MOVE_UP_TO_ATTACK) {
			y = y - yvel;
			x = x - speed;
			
			if (y <= 0) {
				phase = DIVEBOMB;
			}
		}
		
		// Dive at the samurai; an upswing knocks the crow back
		else if (phase == DIVEBOMB) {
			// The crow dives at the same rate it climbed.
			y = y + yvel;
			x = x - speed;
			
			if (samurai.isAttackFrame() && samurai.collidesWith(this) && samurai.isUpswing() && !immunity) {
				if (s!=null) s.playSound(s.SQUAWK);
				phase = RETURN_FLIGHT;
				y = samurai.getY() + samurai.getHeight()/2 - height;
			}
			else
			if (kid && samurai.isAttackFrame() && samurai.collidesWith(this)) {
				if (s!=null) s.playSound(s.SQUAWK);
				phase = RETURN_FLIGHT;
				y = samurai.getY() + samurai.getHeight()/2 - height;
			}
			
			
			// the crow reached the samurai
			if (phase == DIVEBOMB && x < samurai.getX()+samurai.getWidth()/3 && !immunity) {
				// immunity makes the hit count once and blocks later kills.
				immunity = true;
				phase = SUCCESS;
				y = samurai.getY() + samurai.getHeight()/3 - height;
				samurai.removeHealth();
				if (s!=null) s.playSound(s.SAMURAIGRUNT);
			}
		
		}
		
		// Fly back to the right until x1
		else if (phase == RETURN_FLIGHT) {
			x = x + speed;
			
			if (x + (width/2) > x1) {
				phase = CHARGE;
			}
		}

		// Charge at the samurai; a left or right swing kills the crow
		else if (phase == CHARGE) {
			x = x - speed;
			
			if (samurai.isAttackFrame() && samurai.collidesWith(this)
					&& (samurai.isLeftswing() || samurai.isRightswing()) && !immunity) {
				if (s!=null) s.playSound(s.SQUAWK);
				phase = DEATH;
				y = samurai.getY() + samurai.getHeight()/2 - height;
			}
			else
			if (kid && samurai.isAttackFrame() && samurai.collidesWith(this)) {
				if (s!=null) s.playSound(s.SQUAWK);
				phase = DEATH;
				y = samurai.getY() + samurai.getHeight()/2 - height;
			}
			
			
			// the crow reached the samurai
			if (phase == CHARGE && x < samurai.getX()+samurai.getWidth()/3 && !immunity) {
				immunity = true;
				phase = SUCCESS;
				y = samurai.getY() + samurai.getHeight()/2 - height;
				samurai.removeHealth();
				if (s!=null) s.playSound(s.SAMURAIGRUNT);
			}
		}
		
		// the crow hit the samurai and keeps moving to the left
		else if (phase == SUCCESS) {
			x = x - speed;
			if (x + width < 0)
				alive = false;
		}
		
		
		// animate
		frame++;
		// Frame ranges: 0-23 flying, 23-47 climbing, 48 diving, 49-72 returning, 73 dead.
		if (frame > 23 && (phase== MOVE_TO_SAMURAI ||  phase == CHARGE ||  phase == SUCCESS) )
		{
			frame = 0;
		} else if ((frame > 47 || frame < 23) && phase == MOVE_UP_TO_ATTACK) {
			frame = 23;
		} else if (frame != 48 && phase == DIVEBOMB) {
			frame = 48;
		} else if ((frame < 49 || frame > 72) && phase == RETURN_FLIGHT) {
			frame = 49;
		} else if (frame != 73 && phase == DEATH) {
			frame = 73;
		} 
	}
	
	@Override
	public void draw(Canvas c, ResourceManager r) {
		c.drawBitmap(r.getFrame(r.CROW, frame), x, y, null);
	}
}
