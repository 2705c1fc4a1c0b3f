package com.valvalor.gameengine;

import android.graphics.Canvas;

import com.valvalor.papersamurai.ResourceManager;
import com.valvalor.papersamurai.SoundManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * basic level object - contains enemies
 */
public class Level {
	/**
	 * Counts endurance spawns; after more than 10 the difficulty step in updateEndurance applies.
	 */
	int addCounter = 0;
	int speed = 6;
	int counter = 0;
	/**
	 * A non-zero flag restarts a finished level instead of ending it.
	 */
	int flag = 0;
	boolean started = false;
	
	//sublevels
	int marker = 0;//in daimyo mode
	/**
	 * One pending enemy from addEnemyDaimyo, appended after the next update's enemy loop; a second
	 * call before then overwrites it.
	 */
	Enemy temp;
	int launchTemp;
	boolean add = false;
	int width;
	
	//kid mode
	boolean kid = false;
	
	//endurance mode
	long rate;
	boolean launchedCrow = false;
	
	//enemy sizes for screen size independence
	int dogh, dogw, footh, footw, ninh, ninw, cboulderw, cboulderh, lboulderw, lboulderh;
	
	/**
	 * Parallel lists: every enemy and its launch delay must be added together so the indexes
	 * match.
	 */
	List<Enemy> enemyQueue = new ArrayList<Enemy>();
	List<Integer> enemyLaunchTimeQueue = new ArrayList<Integer>();
	
	//used in tightrope mode as well as the levels inner workings 
	boolean tightrope = false;
	List<Enemy> tightropeQueue = new ArrayList<Enemy>();
	long tightropeRate = 3000;
	long lastTightropeLaunch = 0;
	long lastTime;
	/**
	 * Only indexes current..last are updated and drawn; current moves forward to the first living
	 * enemy.
	 */
	int current, last;//range of launched enemies that are updated and drawn
	int tightropeSpeed = 1;
	
	Random randomGenerator;
	
	/**
	 * creates a new level
	 */
	public Level() {
		enemyQueue.clear();
		lastTime = System.currentTimeMillis();
		marker = 0;
		current = 0;
		last = 0;
		randomGenerator = new Random();
		kid = false;
	}
	
	/**
	 * key to tightrope mode
	 * @param tf
	 */
	public void setTightRope(boolean tf) {
		tightrope = tf;
	}
	
	/**
	 * sets tightrope mode enemy speed
	 * @param speed
	 */
	public void setTRSpeed(int speed) {
		tightropeSpeed = speed;
	}
	
	/**
	 * sets tightrope mode rate at which enemies appear 
	 * on the rope (in milliseconds)
	 * @param rate
	 */
	public void setTRRate(long rate) {
		tightropeRate = rate;
	}
	
	/**
	 * adds an enemy to the end of the levels enemy queue and sets the enemies 
	 * relative launch time by specifying its parameter 'launchtime'
	 * the launch time is measured from the launch of the previous enemy
	 * @param e Enemy to be added
	 * @param launchTime relative launch time in milliseconds
	 */
	public void addEnemy(Enemy e, int launchTime) {
		enemyQueue.add(e);
		enemyLaunchTimeQueue.add(launchTime);
	}
	
	/**
	 * for daimyo mode - basically allows sublevels to be made
	 * @param e Enemy to be added
	 * @param launchTime relative launch time measured in milliseconds
	 */
	public void addEnemyDaimyo(Enemy e, int launchTime) {
		// marker is set only while it is still 0; the level is not over until that enemy is dead
		// too.
		if(marker == 0)
			marker = enemyQueue.size() - 1;
		
		temp = e;
		launchTemp = launchTime;
		add = true;
	}
	
	/**
	 * launches enemy at the front of the level
	 */
	public void launchEnemy() {
		// No-op once every queued enemy has launched; last becomes the newest launched index.
		if(counter < enemyQueue.size()) {
			enemyQueue.get(counter).alive = true;
			last = counter;
			counter++;
		}
	}
	
	/**
	 * launches an enemy on the tightrope
	 */
	public void launchTightropeEnemy() {
		NinjaRope e = new NinjaRope(ninw,ninh);
		// Starts one ninja width past the right edge, a quarter of its height down.
		e.setPosition(width + e.getWidth(), e.getHeight()/4);
		e.setSpeed(tightropeSpeed);
		e.alive = true;
		tightropeQueue.add(e);
	}
	
	/**
	 * sets the dimensions of the ninja used on the rope
	 * @param ninw
	 * @param ninh
	 * @param width
	 */
	public void setTRDimensions(int ninw, int ninh, int width) {
		this.ninw = ninw;
		this.ninh = ninh;
		this.width = width;
	}
	
	/**
	 * update the level to iterate through the enemies and update them as well
	 * this method also checks to see if the level is complete 
	 * @param samurai Samurai used for collisions
	 * @param rm ResourceManager
	 * @param sm SoundManager
	 * @param bufferWidth the canvas width
	 * @return false if level is complete
	 */
	public boolean update(Samurai samurai, ResourceManager rm, SoundManager sm, int bufferWidth) {
		//launch enemy when you can
				//if list isnt empty
				if(counter < enemyQueue.size()) {
					//if its time to launch a enemy
					if(lastTime + enemyLaunchTimeQueue.get(counter) < System.currentTimeMillis()) {
						//if the level just started
						if(counter > 0) {
							//if theres room get outta here
							float x = enemyQueue.get(counter - 1).getX();
							// Besides its delay, a later enemy waits until the previous one's
							// right edge is within 15 pixels of the screen width, so enemies do
							// not overlap on entry.
							if((x + enemyQueue.get(counter - 1).getWidth()) < bufferWidth + 15) {
								launchEnemy();
								lastTime = System.currentTimeMillis();
								started = true;
							}
						}
						//if this enemy is the firtst then send her out
						else {
							launchEnemy();
							lastTime = System.currentTimeMillis();
							started = true;
						}
					}
				}
				
			//update all the enemies
				boolean flagAlive = false;
				// current moves to the first living enemy in the window; if none are alive it
				// stays unchanged.
				for (int i = current; i <= last; i++) {
					Enemy t = enemyQueue.get(i);
					if(t.alive) {
						t.update(samurai, rm, sm);
						if(!flagAlive) {
							current = i;
							flagAlive = true;
						}
					}
				}
				
			//launch rope guy
				if(tightrope) {					
					// Rope enemies launch only once the level has started and while a regular
					// enemy is alive.
					if(lastTightropeLaunch + tightropeRate < System.currentTimeMillis() && started && flagAlive) {
						launchTightropeEnemy();
						lastTightropeLaunch = System.currentTimeMillis();
					}
				}
				
			//update rope guy
				if(tightrope) {
					if(tightropeQueue.size() > 0 ) {
						for (int i = 0; i < tightropeQueue.size(); i++) {
							if(tightropeQueue.get(i).alive)
								tightropeQueue.get(i).update(samurai, rm, sm);
						}
					}
				}
			
			//for daimyo mode
			if(add) {
				// Appended after the update loop, so the new enemy gets its first update only
				// after launchEnemy.
				enemyQueue.add(temp);
				enemyLaunchTimeQueue.add(launchTemp);

				add = false;
			}
			
			//if the last item has died then the level is over
				//first check to see the marker (for daimyo mode)
				//then say if the last enemy added is dead
			if(counter == enemyQueue.size()
				&& !enemyQueue.get(enemyQueue.size() - 1).alive 
				&& !enemyQueue.get(marker).alive
				&& !samurai.attack) {
				
				//a set flag restarts the level
				if(flag != 0) {
					// Restart: relaunch from index 0; resetPosition moves each enemy to the right
					// edge on its next draw, and launchEnemy marks it alive again.
					lastTime = System.currentTimeMillis();
					counter = 0;
					current = 0;
					for (Enemy e : enemyQueue) {
						e.resetPosition();
					}
					return true;
				}
				
				//for regular modes
				if(!tightrope) 
					return false;
				else {
					// Only the newest rope enemy decides whether the level goes on.
					if(tightropeQueue.get(tightropeQueue.size()-1).alive)
						return true;
					else
						return false;
				}
			}
			
			return true;
	}
	
	/**
	 * draws the level onto a canvas
	 * @param canvas to be drawn on
	 * @param rm ResourceManager
	 */
	public void draw(Canvas canvas, ResourceManager rm) {
		
			/////////  RENDER ENEMIES  ////////
		if(enemyQueue.size() > 0) {
			// Same current..last window as update.
			for (int i = current; i <= last; i++) {
				Enemy e = enemyQueue.get(i);
				if(e.alive)
					e.draw(canvas, rm);
			}
		}
		
			
		
		if(tightrope) {
			if(tightropeQueue.size() > 0 ) {
				for (int i = 0; i < tightropeQueue.size(); i++) {
					if(tightropeQueue.get(i).alive)
						tightropeQueue.get(i).draw(canvas, rm);
				}
			}
		}
	}
	
	/**
	 * should the level start?
	 * @return if level has started yet
	 */
	public boolean hasStarted() {
		return started;
	}
	
	/**
	 * set the level flag - a non-zero flag restarts the level when it is finished
	 * @param flag
	 */
	public void setFlag(int flag) {
		this.flag = flag;
	}
	
	/**
	 * is the last enemy added alive
	 * @return true if enemy is alive, false o/w
	 */
	public boolean isLastEnemyAlive() {
		// The queue must not be empty; index -1 would throw.
		return enemyQueue.get(enemyQueue.size()-1).alive;
	}
	
	/**
	 * clears the levels enemy queues and resets associated variables
	 */
	public void clear() {
		// Only launch state resets; kid, flag, rate and speed keep their values.
		enemyQueue.clear();
		enemyLaunchTimeQueue.clear();
		tightropeQueue.clear();
		lastTime = System.currentTimeMillis();
		marker = 0;
		current = 0;
		last = 0;
		counter = 0;
		add = false;
		started = false;
		tightrope = false;
	}
	
	/**
	 * end less mode
	 */
	public void startEndurance() {
		lastTime = System.currentTimeMillis();
		// Endurance starts with 3000 ms between spawns.
		rate = 3000;
		addCounter = 0;
	}
	
	/**
	 * add as much as necessary to continue forever
	 * @param samurai
	 * @param rm
	 * @param sm
	 * @param bufferWidth
	 * @param bufferHeight
	 */
	public void updateEndurance(Samurai samurai, ResourceManager rm, SoundManager sm, int bufferWidth, int bufferHeight) {
		//launch enemy when you can
		//if list isnt empty
		if(counter < enemyQueue.size()) {
			//if its time to launch a enemy
			if(lastTime + enemyLaunchTimeQueue.get(counter) < System.currentTimeMillis()) {
				//if the level just started
				if(counter > 0) {
					//if theres room get outta here
					float x = enemyQueue.get(counter - 1).getX();
					if((x + enemyQueue.get(counter - 1).getWidth()) < bufferWidth + 15) {
						launchEnemy();
						lastTime = System.currentTimeMillis();
						started = true;
					}
				}
				//if this enemy is the firtst then send her out
				else {
					launchEnemy();
					lastTime = System.currentTimeMillis();
					started = true;
				}
			}
		}
		
		//update all the enemies
		boolean flagAlive = false;
		if(enemyQueue.size() > 0) {
			for (int i = current; i <= last; i++) {
				Enemy t = enemyQueue.get(i);
				if(t.alive) {
					t.update(samurai, rm, sm);
					if(!flagAlive) {
						current = i;
						flagAlive = true;
					}
				}
			}
		}
		
		if(add) {
			enemyQueue.add(temp);
			enemyLaunchTimeQueue.add(launchTemp);
			add = false;
		}
		
		// A spawn comes once rate has elapsed since the last one; right after a crow the next
		// comes 300 ms sooner.
		if(System.currentTimeMillis() > (lastTime + rate) && !launchedCrow) {
			addEnemy(bufferWidth, bufferHeight,samurai,speed);
		}
		else if(System.currentTimeMillis() > (lastTime + rate - 300) && launchedCrow) {
			addEnemy(bufferWidth, bufferHeight,samurai,speed);
			launchedCrow = false;
		}

		// Every 11 spawns the rate drops by 300 ms and speed rises by 1, held at 1200 ms and 10.
		// From 3000 ms and speed 6 that takes six and four steps. Kid mode keeps both fixed.
		if(addCounter > 10) {
			if(!kid) {
				rate -= 300;
				speed++;
			}
			if(rate < 1200) rate = 1200;
			if(speed > 10) speed = 10;
			addCounter = 0;
		}
	}
	
	/**
	 * add an enemy to the level
	 * for endurance modes
	 * @param screenw screen width
	 * @param height screen height
	 * @param speed speed of the enemy
	 */
	public void addEnemy(int screenw, int height,Samurai samurai, int speed) {
		// Yields 0 to 12; 12 is the crow, rerolled to 0 to 11 while a crow is out. Kid mode always
		// gives 0, a foot soldier killed by either swing.
		int kind = randomGenerator.nextInt(13);
		float y = samurai.getY() + samurai.getHeight();
		if(kind == 12 && launchedCrow)
			kind = randomGenerator.nextInt(12);
		
		if(kid) kind = 0;
		
		if(kind == 0) {
			Enemy e = new Enemy(footw,footh);
			e.setType(e.BOTH);
			e.setSpeed(speed);
			e.setPosition(e.getWidth() + screenw, y - e.getHeight());
			if(kid) e.setKidMode();
			// Spawns use delay 0, so the previous enemy's room check alone paces their launch.
			addEnemyDaimyo(e, 0);
		}
		else if(kind == 1) {
			Enemy e = new Enemy(footw,footh);
			e.setType(e.LEFT);
			e.setSpeed(speed);
			e.setPosition(e.getWidth() + screenw, y - e.getHeight());
			if(kid) e.setKidMode();
			addEnemyDaimyo(e, 0);
		}
		else if(kind == 2) {
			Enemy e = new Enemy(footw,footh);
			e.setType(e.RIGHT);
			e.setSpeed(speed);
			e.setPosition(e.getWidth() + screenw, y - e.getHeight());
			if(kid) e.setKidMode();
			addEnemyDaimyo(e, 0);
		}
		else if(kind == 3) {
			ShieldedEnemy e = new ShieldedEnemy(footw, footh);
			e.setType(e.RIGHT);
			e.setSpeed(speed);
			e.setPosition(e.getWidth() + screenw, y - e.getHeight());
			if(kid) e.setKidMode();
			addEnemyDaimyo(e, 0);
		}
		else if(kind == 4) {
			ShieldedEnemy e = new ShieldedEnemy(footw, footh);
			e.setType(e.LEFT);
			e.setSpeed(speed);
			e.setPosition(e.getWidth() + screenw, y - e.getHeight());
			if(kid) e.setKidMode();
			addEnemyDaimyo(e, 0);
		}
		else if(kind == 5) {
			DownEnemy e = new DownEnemy(dogw,dogh);
			e.setSpeed(speed);
			e.setPosition(e.getWidth() + screenw, y - e.getHeight());
			if(kid) e.setKidMode();
			addEnemyDaimyo(e, 0);
		}
		else if(kind == 6) {
			ClusterBoulder e = new ClusterBoulder(cboulderw,cboulderh);
			e.setSpeed(speed);
			e.setPosition(e.getWidth() + screenw, 0 - e.getHeight());
			if(kid) e.setKidMode();
			addEnemyDaimyo(e, 0);
		}
		else if(kind == 7) {
			LargeBoulder e = new LargeBoulder(lboulderw,lboulderh);
			e.setSpeed(speed);
			e.setPosition(e.getWidth() + screenw, 0 - e.getHeight());
			if(kid) e.setKidMode();
			addEnemyDaimyo(e, 0);
		}
		else if(kind == 8) {
			NinjaSwingSimple e = new NinjaSwingSimple(ninw,ninh,screenw);
			e.setSpeed(speed);
			e.setPosition(e.getWidth() + screenw, y - e.getHeight());
			if(kid) e.setKidMode();
			addEnemyDaimyo(e, 0);
		}
		else if(kind == 9) {
			NinjaSlide e = new NinjaSlide(ninw,ninh,screenw);
			e.setSpeed(speed);
			e.setPosition(e.getWidth() + screenw, y - e.getHeight());
			if(kid) e.setKidMode();
			addEnemyDaimyo(e, 0);
		}
		else if(kind == 10) {
			ClusterBoulderRolling e = new ClusterBoulderRolling(cboulderw,cboulderh);
			// Rolling boulders and the crow ignore the speed argument and always move at 10.
			e.setSpeed(10);
			e.setPosition(e.getWidth() + screenw, samurai.getY() + samurai.getHeight() - e.getHeight());
			if(kid) e.setKidMode();
			addEnemyDaimyo(e, 0);
		}
		else if(kind == 11) {
			LargeBoulderRolling e = new LargeBoulderRolling(lboulderw,lboulderh);
			e.setSpeed(10);
			e.setPosition(e.getWidth() + screenw, samurai.getY() + samurai.getHeight() - e.getHeight());
			if(kid) e.setKidMode();
			addEnemyDaimyo(e, 0);
		}
		else if(kind == 12) {
			// The crow's size is fixed and does not follow the screen-scaled sizes.
			Crow e = new Crow(120,80);
			e.setSpeed(10);
			e.setPosition(e.getWidth() + screenw, samurai.getY() + e.getHeight()/2);
			if(kid) e.setKidMode();
			addEnemyDaimyo(e, 0);
			launchedCrow = true;
		}
		
		// Every spawn resets lastTime, which times both the spawn rate and the next launch.
		lastTime = System.currentTimeMillis();
		addCounter++;
	}
	
	/**
	 * only for endurance mode - sets the sizes used when new enemies
	 * are created during the level
	 * @param fw
	 * @param fh
	 * @param dw
	 * @param dh
	 * @param cw
	 * @param ch
	 * @param lw
	 * @param lh
	 * @param nw
	 * @param nh
	 */
	public void setEndurance(int fw, int fh,int dw, int dh, int cw, int ch, int lw, int lh, int nw, int nh) {
		// Sizes stay 0 until this is called, so call it before endurance spawns begin.
		footw = fw;
		footh = fh;
		dogw = dw;
		dogh = dh;
		cboulderw = cw;
		cboulderh = ch;
		lboulderw = lw;
		lboulderh = lh;
		ninw = nw;
		ninh = nh;
		
	}
	
	/**
	 * sets kid mode
	 */
	public void setKidMode() {
		kid = true;
	}
}
