package com.valvalor.gameengine;

import android.content.Context;
import android.graphics.Canvas;
import android.util.TypedValue;

import com.valvalor.papersamurai.ResourceManager;
import com.valvalor.papersamurai.SoundManager;

import java.util.Random;

/**
 * Frame indices in resource group 1 are laid out as left swing 0-17, right 18-35, up 36-52, down
 * 53-70, evade 71-82, dagger throw 83-99 and death 100 to the last frame. attack(), evade(),
 * startDagger() and removeHealth() jump to the first frame of a range, and update() ends each
 * state once it passes the last one.
 */
public class Samurai extends Sprite {

	Sprite dagger;
	boolean attack = false;	// attack (swinging katana)
	boolean up = false;		// upswing
	boolean down = false;	// downswing
	boolean left = false;	// leftswing
	boolean right = false;	// rightswing
	boolean other = false;	// used to regulate animation
	boolean evade = false;	// evade (in stance)
	int 	taps = 3;		// number of taps
	int 	health = 3;		// life bar
	int 	enemiesKilled = 0;	// number of enemies killed
	long	tapTime;		// holds when the taps were last refilled (to rate tap addition)
	boolean toastFlag = false;
	String 	toastString = "";
	long 	toastTimer = 0;
	int 	pick = 1;
	int 	frameCounter = 0;
	int 	frameDir = 1;
	int		fingerX;		// used for collision detection (see shieldedEnemy override)
	int		fingerY = 0;
	boolean fingerDown = false;
	boolean h = false;
	int 	villagerCount = 0; // number of villagers left (minus enemyCount every 2.5 seconds)
	int 	enemyCount = 0;	// houses how many villagers to subtract every 2.5 seconds
	long	villagerTime = 0; // just like tapTime, used to rate changes in villagerCount
	int 	ticks = 0; 		// used to decrease enemyCount by 1 every few villager ticks
	Random 	ran;
	int 	stance;			// framecounter for stance
	int		attackStance;	// framecounter for attackStance
	int		stanceWidth, attackStanceWidth; 
							// storage for stance width
	private Context mContext;		// used to get the display metrics (for getting diminsions in dpi)
	private final float draw_height_offset = 5; // how much to offset the drawn tap height by
	int dpi_offset;			// an offset determined from the above to pass to drawHealth
	float daggerVelX, daggerVelY, daggerTargetX,
			daggerTargetY;	// Holds the Xvelocity and Yvelocity of the thrown dagger, as well as its target
	boolean daggerAlive = false;		// dagger alive or dead
	boolean isDoingDagger = false;		// checks if a samurai is currently throwing a dagger amidst the
										// animation
	boolean updateDagger = false;		// used to make sure the dagger isn't clipping in and out
										// during it's initial phase
	boolean jiggle = false;			// set when villagerCount is subtracted from
	int		jiggleTimer = 0;		// amount of timer ticks to do the jiggle for
	boolean healthJiggle = false;	// jiggles health individually
	int		healthJiggleTimer = 1;  // amount of ticks to do the health jiggle for
	int 	healthBlink = 1;
	int		healthWidth = 0, healthHeight = 0;
	boolean isDieing = false;				// used to start the death sequence
	boolean isDead = false;
	
	public Samurai(Context context, int width, int height, ResourceManager resources) { 
		super(width,height);
		mContext = context;
		
		// convert to dpi units to adjust
		dpi_offset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, draw_height_offset, 
				mContext.getResources().getDisplayMetrics());
		
		// pre-computed values for generation speed (see update)
		stance = 0;
		// This is the index of the last frame of group 1. Its width is used while attacking, and
		// the width of frame 0 is used otherwise.
		attackStance = resources.getLength(resources.SAMURAI)-1;
		stanceWidth = resources.getFrame(resources.SAMURAI, 0).getWidth();
		attackStanceWidth = resources.getFrame(resources.SAMURAI, attackStance).getWidth();
		
		ran = new Random();
		reset();
	}
	
	/* resets the information pertaining to samurai (taps, health, etc)
	 */
	public void reset() { 
		evade = false;
		taps = 3;
		health = 3;
		// Both timers restart, so the first refill and the first villager tick come a full
		// interval after reset.
		tapTime = villagerTime = System.currentTimeMillis();
		villagerCount = 50;
		ticks = 0;
		// A new 80x60 dagger sprite replaces the old one.
		dagger = new Sprite(80,60);
		isDoingDagger = false;
		isDieing = false;
		isDead = false;
		pick = 1;
	}
	
	public void sethealthDimensions(int w, int h) { healthWidth = w; healthHeight = h; }
	
	/* evades, worthless if the samurai is currently evading and not sliced yet */
	public void evade() { 
		if(!evade && !isDieing) { 
			evade = true;	// make evading enabled
			attack = false;	// make sure the other ones are disabled
			left = false;
			right = false;
			up = false;
			down = false;
			isDoingDagger = false;	// sam's cancelling movements, so he's done throwing daggers
			// A dagger already released keeps flying, and one not yet released is cancelled.
			if(!updateDagger)
				daggerAlive = false;// cancels a dagger throw
			// 71 is the first frame of the evade animation
			frameCounter = 71;	
		}
	}
	
	/* attacks in the direction of the current swing */
	public void attack() { 
		if(!attack && !isDieing) { 
			attack = true;
			evade = false;
			isDoingDagger = false;
			if(!updateDagger)
				daggerAlive = false;
			// With no direction set, frameCounter keeps its value.
			if(left)
				frameCounter = 0;
			else if(right)
				frameCounter = 18;
			else if(up)
				frameCounter = 36;
			else if(down)
				frameCounter = 53;
		}
	}
	
	public void update(ResourceManager manager, SoundManager sounds) { 
		// precomputed values from the constructor based on whether samurai is attacking or not
		if(attack)
			width = attackStanceWidth;
		else
			width = stanceWidth;
		
		// ---- these variables decide when taps are added, as well as which taps are removed automatically
		long curTime = System.currentTimeMillis();
		// Taps go back to 3 every 10 seconds no matter how many are left.
		if(curTime >= (tapTime + 10000)) { 		// every 10 seconds refill the taps
			tapTime = curTime;
			taps = 3;
		}
		
		// Example: with 50 villagers and enemyCount 2, one tick leaves 48. The count never goes
		// below 0.
		if(curTime >= villagerTime + 2500) { // every 2.5 seconds cut enemyCount villagers from villager count
			villagerCount = villagerCount - enemyCount;
			if(enemyCount > 0) { 			// entice player to notice
				jiggle = true;
				jiggleTimer = 1;
			}
			if(villagerCount <= 0)
				villagerCount = 0;
			villagerTime = curTime;
			ticks++;
			if(ticks > 5) { // every 6 ticks (15secs), decrement enemy count by one
				ticks = 0;
				enemyCount--;
				if(enemyCount < 0)
					enemyCount = 0;
			}
		}
		
		
		// --- these variables decide which jiggle is going to be performed
		if(jiggle) { 
			jiggleTimer++;
			// jiggleTimer starts at 1, so the jiggle lasts 20 updates.
			if(jiggleTimer > 20) {
				jiggle = false;
			}
		}
		
		// -- dagger variables, updates exact position of a dagger while it is flying (non ninja-star)
		if(daggerAlive && updateDagger) { 
			dagger.setPosition(dagger.getX()+daggerVelX, dagger.getY()+daggerVelY);
			// Only leaving past the top edge removes the dagger, because its vertical velocity is
			// always upward.
			if((dagger.getY()+dagger.getHeight()) < 0)
				daggerAlive = false;
		}
		
		// -- following code is for "other". only every other frame code should be executed
		if(attack) {
			// Frames advance only on every other update, so an 18-frame left swing lasts about 36
			// updates.
			if(other)
				frameCounter++;
			other = !other;
			// A swing ends once its frame passes the last index of its own range, which needs
			// exactly one direction flag to be set.
			if((frameCounter > 17 && left) || (frameCounter > 35 && right) ||
					(frameCounter > 52 && up) || (frameCounter > 70 && down)) {
				frameCounter = 0;
				attack = false;
				up = down = right = left = false;
			}
		} else if(evade || isDoingDagger || isDieing) { 
			if(other)
				frameCounter++;
			other = !other;
			// Frame 93 is the release point of the throw: from here the dagger is drawn and moves.
			// Only the throw range reaches 93, since evade stops at 82 and death starts at 100.
			if(frameCounter == 93 && !updateDagger) { 
				updateDagger = true;
				if(sounds != null) 
					sounds.playSound(sounds.DAGGER);
			}
			if(frameCounter > 82 && evade) { 
				evade = false;
				frameCounter = 0;
			} else if(frameCounter > 99 && !isDieing) { 
				frameCounter = 0;
				isDoingDagger = false;
			} else if (frameCounter > manager.getLength(manager.SAMURAI) -1) {
				// triggers once the death chain has completed itself on the animation
				isDead = true;
			}
		} else {
			// With no action running, the stance is held on frame 3.
			frameDir = 0;
			frameCounter = 3;
		}
	}
	
	@Override
	public void draw(Canvas canvas, ResourceManager manager) { 
		if(!isDead)
			canvas.drawBitmap(manager.getFrame(manager.SAMURAI,frameCounter), x, y, null);
		if(daggerAlive && updateDagger)
			canvas.drawBitmap(manager.getFrame(manager.DAGGER,0), dagger.getX(), dagger.getY(), null);
	}
	
	/* draws the taps at the top */
	public void drawTaps(Canvas canvas, ResourceManager manager) { 
		int tapWidth = manager.getFrame(manager.TAPS,0).getWidth();
		// Icons are right-aligned, with icon i placed i widths from the right edge. Zero or
		// negative taps draw nothing.
		for(int i = taps;i > 0;i--) { 
			canvas.drawBitmap(manager.getFrame(manager.TAPS,0), 
					canvas.getWidth()-(tapWidth*i), dpi_offset, null);
		}
	}
	
	public void drawHealth(Canvas canvas, ResourceManager manager) { 
		// The health row sits just below the tap row, at tap icon height plus the dp offset, and
		// uses the tap icon width for spacing.
		int barHeight = manager.getFrame(manager.TAPS,0).getHeight() + dpi_offset;
		int barWidth = manager.getFrame(manager.TAPS,0).getWidth();
		
		for(int i = health;i > 0;i--) {
			if(healthJiggle && healthJiggleTimer % 2 == 0) { 
				canvas.drawBitmap(manager.getFrame(manager.HEALTH,0), 
					canvas.getWidth()-(barWidth*i), barHeight, null);
			} else if(healthJiggle) { 
				canvas.drawBitmap(manager.getFrame(manager.HEALTH,0), 
					canvas.getWidth()-(barWidth*i), barHeight, null);
			} else {
				// Above 1 health the icons always show. At 1, the icon shows only while
				// healthBlink % 32 is 17-31, so it blinks with a period of 32 draws.
				if(healthBlink % 32 > 16 || health > 1) { 
					canvas.drawBitmap(manager.getFrame(manager.HEALTH, 0),	// graphics
							canvas.getWidth()-(barWidth*i),		// x 
							barHeight,						// y
							null);
				}
				healthBlink++;
				if(healthBlink > 1000)
					healthBlink = 1;
			}
		}
		if(healthJiggle) { 
			healthJiggleTimer++;
			if(healthJiggleTimer > 10)
				healthJiggle = false;
		} 
	}
	
	public int getJiggle() { return jiggleTimer; }
	
	public boolean isJiggling() { return jiggle; }
	
	public boolean isAttacking() { return attack; }
	
	/**
	 * A direction can be set or cleared only while no other one is set, so at most one is true.
	 */
	public void setUpswing(boolean up) { if((!down) && (!left) && (!right)) this.up = up; }
	
	public void setDownswing(boolean down) { if((!up) && (!left) && (!right))this.down = down; }
	
	public void setLeftswing(boolean left) { if((!down) && (!up) && (!right))this.left = left; }
	
	public void setRightswing(boolean right) { if((!down) && (!left) && (!up)) this.right = right; }
	
	public boolean isUpswing() { return up; }
	
	public boolean isDownswing() { return down; }
	
	public boolean isLeftswing() { return left; }
	
	public boolean isRightswing() { return right; }

	public void setFinger(int fx, int fy, boolean fd) { fingerX = fx; fingerY = fy; fingerDown = fd; }
	
	public void unsetFinger() { fingerDown = false; }
	
	public boolean isAttackFrame() { 
		// Only the later frames of each swing count as a hit: left 8-17, right 27-35, up 45-52,
		// down 62-70.
		if(isAttacking() && 
				(((frameCounter >= 8 && frameCounter <= 17) || // left swing
				(frameCounter >= 27 && frameCounter <= 35) || // right swing
				(frameCounter >= 45 && frameCounter <= 52) || // up swing
				(frameCounter >= 62 && frameCounter <= 70)))) // down swing
			return true;
		else
			return false;
	}

	public boolean isEvading() { return evade; }
	
	/**
	 * There is no lower bound, so taps can go below 0.
	 */
	public void removeTap() { --taps; }
	
	public void removeHealth() { 
		--health;
		// Health stops at -1, and the death chain starts only on the call that reaches 0.
		if(health < -1)
			health = -1;
		healthJiggle = true;
		healthJiggleTimer = 1;
		// start the death chain
		if(health == 0 && !isDieing) { 
			isDieing = true;
			frameCounter = 100; // first frame of the death animation
			// All actions are cleared so that update() runs only the death branch.
			daggerAlive = false;
			isDoingDagger = false;
			evade = false;
			attack = false;
			down = false;
			up = false;
			right = false;
			left = false;
		}
	}
	
	public int getTaps() { return taps; }
	
	public int getHealth() { return health; }
	
	public void setHealth(int health) { this.health = health; }
	
	public int getVillagerCount() { return villagerCount; }
	
	public void increaseEnemyCount() { enemyCount++; }
	
	public void setVillagers(int villager) {villagerCount = villager; }
	
	public void setEnemyCount(int count) { enemyCount = count; }
	
	public void addTap() { 
		++taps;
		if(taps > 3)
			taps = 3;
	}
	
	public boolean isDaggerAlive() { return daggerAlive; }
	
	public void killDagger() { daggerAlive = false; }
	
	public void startDagger(float x, float y, int time) { 
		// A throw is refused while a dagger exists, during a swing, an evade or the death chain.
		if(daggerAlive || isAttacking() || evade || isDieing)
			return;
		// the dagger starts at the samurai's center
		dagger.setPosition(this.x+(width/2), this.y+(height/2));
		float targetX;
		// Aiming right adds the dagger width to the target x, while aiming left uses x as is.
		if(x >= dagger.getX())
			targetX = x + dagger.getWidth();
		else
			targetX = x;
		float targetY = y + dagger.getHeight()/2;
		// time is the number of updates needed to reach the target and must be above 0. Vertical
		// speed is always upward. Example: dagger at (100,400), target (300,100), time 20 gives a
		// target of (380,130), velX 14 and velY -13.5.
		daggerVelY = (Math.abs(dagger.getY()-targetY)/time) * -1;
		daggerVelX = (Math.abs(dagger.getX()-targetX)/time);
		if(targetX < dagger.getX())
			daggerVelX *= -1;
		daggerTargetX = targetX;
		daggerTargetY = targetY;
		daggerAlive = true;
		// The dagger stays hidden and still until frame 93 sets updateDagger.
		frameCounter = 83;
		isDoingDagger = true;
		updateDagger = false;
	}
	
	public Sprite getDagger() { return dagger; }
	
	public int getHealthWidth() { return healthWidth; }
	
	public int getHealthHeight() { return healthHeight; }
	
	public boolean isSamuraiDead() { return isDead; }
	
	public boolean isDieing() { return isDieing; }
	
	public void incrementEnemiesKilled() { enemiesKilled++; }
	
	public int getEnemiesKilled() { return enemiesKilled; }
	
	public void doToast(int choice) { 
		toastFlag = true;
		// Choice 1 alternates between two messages. An unknown choice keeps the last string but
		// still raises the flag.
		if(choice == 1) {
			if(pick == 1)
				toastString = "Didn't swing in time! Automatically evading.";
			else if(pick == 2)
				toastString = "Villagers will handle this one!";
			
			pick++;
			if(pick > 2)
				pick = 1;
		} else if (choice == 2) { 
			toastString = "Wrong swing!";
		} else if (choice == 3) { 
			toastString = "A tightrope ninja escaped!";
		} else if (choice == 4) { 
			toastString = "Break the armor first!";
		} else if (choice == 5) { 
			toastString = "You must evade these!";
		}
	}
	
	public boolean getToastFlag() { return toastFlag; }
	
	public void setToastFlag(boolean flag) { toastFlag = flag; }
	
	public String getToastString() { return toastString; }
	
	public void setToastTimer() { toastTimer = System.currentTimeMillis(); }
	
	public long getToastTimer() { return toastTimer; }
}
