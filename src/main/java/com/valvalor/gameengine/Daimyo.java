/*
 * Runs a boss enemy as a phase state machine that update advances once per tick and draw renders.
 * The boss walks in, then casts a dagger whose type depends on mode. A dagger the samurai deflects
 * with the matching swing flies back and costs the boss health, unless blocks remain in hitback. A
 * dagger that gets through hurts the samurai. After each cast the boss summons three rounds of
 * random enemies through the Level; in mode 5 a lightning bolt comes first. Phases share one
 * animation clock (doAnimation, frame, animationOver, doLightning), which the end of update
 * advances and the phases poll.
 */
package com.valvalor.gameengine;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.valvalor.papersamurai.ResourceManager;
import com.valvalor.papersamurai.SoundManager;

import java.util.Random;

public class Daimyo extends Enemy {

	//enemies left to summon before the next spell
	int enemies;

	//screen width
	int screenw = 1;

	//sound flag
	boolean soundFlag = false;

	/**
	 * Reference width for scaling speeds as screenw*k/GALAXY_WIDTH with integer division; for
	 * example, screenw 2392 gives a dagger speed of 2392*8/1196 = 16 pixels per tick.
	 */
	final int  GALAXY_WIDTH = 1196;
	boolean sAlive = false;	//spell alive
	boolean enemyLaunchFlag = false;

	int deathcount = 0;

	//mode
	int mode = 0;

	int lightningframe = 0;

	//Spell types
	final int LEFT = 0;
	/**
	 * sType is drawn as nextInt(n) and used directly as one of these values, so their order
	 * decides what each mode can roll: nextInt(2) gives only LEFT or RIGHT, nextInt(4) adds UP and
	 * DOWN, and nextInt(5) adds EVADE.
	 */
	final int RIGHT = 1;
	final int UP = 2;
	final int DOWN = 3;
	final int EVADE = 4;

	//Daimyo attack phases
	private int WALK_TOWARD_SAMURAI = 0;
	private int SPELL_CAST = 1;
	private int ENEMY_SUMMON = 2;
	private int CHARGE = 3;
	private int LIGHTNING = 4;
	private int WALK_AWAY_FROM_SAMURAI = 5;

	//Spell Casted:  Movable
	float sY = 0;
	float sX = 0;
	/**
	 * LEFT means the dagger is travelling toward the samurai; RIGHT means it has been deflected
	 * back toward the boss.
	 */
	int sDir = LEFT;	//0=left, 1=right
	/**
	 * Reflected hits count this down from 3; reaching 0 ends the fight by charging (mode 5) or
	 * walking away.
	 */
	int health = 3;

	//Spell movement
	int sSpeed = screenw*8/GALAXY_WIDTH;

	//Enemy Creation
	int eSpeed = screenw*10/GALAXY_WIDTH; //for brand new enemies
	int phase = WALK_TOWARD_SAMURAI; //0==walking up, 1==casting, 2==enemies, 3==charging, 4==lightning strike, 5==walking away
	int sType = LEFT; //0-left, 1-right, 2-up, 3-down, 4-evade

	Random randomGenerator;
	/**
	 * Number of reflected daggers the boss blocks before the next one damages him: 0 at full
	 * health, 2 after the first hit, 4 after the second.
	 */
	int hitback = 0;

	//pass level
	Level l;

	//for creating random enemies need knowledge of their sprite widths to create from within boss
	int footw;
	int footh;
	int ninw;
	int ninh;
	int dogw;
	int dogh;
	int lboulderw;
	int lboulderh;
	int cboulderw;
	int cboulderh;
	Sprite spell;


	int walkcount = 0;
	int lightningcounter = 0;
	float lightningX = 0;
	boolean hitByLightning = false;

	int frame;
	boolean doAnimation;
	boolean animationOver;
	boolean doLightning;

	/**
	 * mode picks the difficulty: how many dagger types and enemy kinds the random draws cover,
	 * and, at 5, whether lightning and the final charge happen. The sprite sizes are kept only to
	 * build summoned enemies.
	 */
	public Daimyo(int x, int y, int mode, int screenw, Level l, int footw, int footh, int ninw, int ninh, int dogw, int dogh, int lboulderw, int lboulderh, int cboulderw, int cboulderh) {
		super(x, y);

		sAlive = false;
		enemyLaunchFlag = false;
		deathcount = 0;
		this.mode = 0;
		lightningframe = 0;

		WALK_TOWARD_SAMURAI = 0;
		SPELL_CAST = 1;
		ENEMY_SUMMON = 2;
		CHARGE = 3;
		LIGHTNING = 4;
		WALK_AWAY_FROM_SAMURAI = 5;

		//Spell Casted
		sY = 0;
		sX = 0;
		sDir = LEFT;	//0=left, 1=right
		health = 3;

		//Spell movement
		sSpeed = screenw*8/GALAXY_WIDTH;

		//Enemy Creation
		eSpeed = screenw*10/GALAXY_WIDTH; //for brand new enemies
		// Walk-in speed is a fixed 2 pixels per tick and is not scaled by screen width.
		speed = 2;
		phase = WALK_TOWARD_SAMURAI; //0==walking up, 1==casting, 2==enemies, 3==charging, 4==lightning strike

		this.screenw = screenw;
		sAlive = false;
		sType = LEFT; //0-left, 1-right, 2-up, 3-down

		randomGenerator = new Random();
		hitback = 0;

		this.l = l;
		this.footw = footw;
		this.footh = footh;
		this.ninw = ninw;
		this.ninh = ninh;
		this.dogw = dogw;
		this.dogh = dogh;
		this.lboulderw = lboulderw;
		this.lboulderh = lboulderh;
		this.cboulderw = cboulderw;
		this.cboulderh = cboulderh;

		deathcount = 0;
		soundFlag = false;


		// Hitbox for the dagger; update moves it to sX/sY each casting tick before the collision
		// checks.
		spell = new Sprite(140, 40);


		this.mode = mode;

		walkcount = 0;
		lightningcounter = 0;
		lightningX = 0;

		hitByLightning = false;

		frame = 0;
		doAnimation = false;
		animationOver = false;
		doLightning = false;

	}


	@Override
	public void update(Samurai s, ResourceManager resources, SoundManager soundManager) {

		//Walk until past the point
		if(phase == WALK_TOWARD_SAMURAI) {
			x -= speed;

			// The walk stops once the right edge is a tenth of a width inside the screen; for
			// example, with screenw 1196 and width 200 that is x < 976.
			if(x+width < screenw-width/10) {
				phase = SPELL_CAST;
			}
			else if(x+width/2 < screenw) {
			}
		}

		//At point, cast the spell
		else if(phase == SPELL_CAST) {

			// Starts the cast animation and stores a provisional dagger position; the else branch
			// below runs on every tick the launch branch does not, including while this animation
			// plays.
			if(!sAlive && !doAnimation) {
				frame = 0;
				doAnimation = true;
				animationOver = false;
				sX = x-width-1;
				sY = y+height/2-60;
			}
			// animationOver is set by the shared clock at the end of update; only then is the
			// dagger launched with its random type.
			if(!sAlive && animationOver) {
				sAlive = true;
				//set beams type
				doAnimation = false;
				if(mode == 1) {
					sType = randomGenerator.nextInt(2);	//0 & 1 for left right
				}
				else if(mode == 2) {
					sType = randomGenerator.nextInt(4);	//0 & 1 for left right, 2 for up, 3 for down
				}
				else {
					sType = randomGenerator.nextInt(5);
				}
				sDir = LEFT;
				sX = x-120;
				// Centres the dagger vertically on the boss using the height of the DAIMYODAGGER
				// bitmap.
				sY = y+height/2-resources.getFrame(resources.DAIMYODAGGER, 0).getHeight()/2;
			}

			//Do Spell Stuff
			else {

				spell.x = sX;
				spell.y = sY;

				//check spell interaction with samurai
				if(spell.collidesWith(s)) { //slicing mirror logic
					if(s.isAttacking() || s.isEvading() ) {
						// A deflection needs the swing matching sType, or an evade for EVADE. Only
						// a dagger still heading LEFT is flipped, so the clang plays once per
						// dagger.
						if(sType == LEFT && s.isLeftswing() || sType == RIGHT && s.isRightswing() || sType == UP &&s.isUpswing()|| sType == DOWN && s.isDownswing() || sType == EVADE && s.isEvading()) {
							if(sDir == LEFT) {
								//mirror is sliced
								sDir = RIGHT;
								if(soundManager != null) {
									soundManager.playSound(soundManager.SAMURAICLANG);
								}
							}
						}
					}
				}

				// The dagger got a quarter of the way into the samurai without being deflected, so
				// the samurai takes damage and the cast ends.
				if(sX < s.getX()+s.getWidth()/4) {
					//spell reached the samurai
					sAlive = false;
					if(mode == 5) {
						phase = LIGHTNING;
						lightningcounter = 0;
						hitByLightning = false;
						lightningX = x;
						if(soundManager != null) {
							soundManager.playSound(soundManager.DAIMYOLIGHTNING);
						}
					}
					else {
						phase = ENEMY_SUMMON;
					}

					s.removeHealth();
					// Three summon rounds follow each cast; ENEMY_SUMMON counts them down.
					enemies = 3;
					// Resets the block count from the current health, so blocks used on earlier
					// deflections are restored.
					if(health == 2) {
						hitback = 2;
					}
					if(health == 1) {
						hitback = 4;
					}
					if(soundManager != null) {
						soundManager.playSound(soundManager.SAMURAIGRUNT);
					}
				}

				//check reflected spell hitting the daimyo
				if(collidesWith(spell) && sDir==RIGHT) {
					// Worked example: at health 3 the first reflection hits, leaving health 2 and
					// hitback 2. The next two reflections are blocked, each lowering hitback. The
					// third hits, leaving health 1 and hitback 4.
					if(hitback <= 0) { //subtract 1 health from original health of three
						health--;
						if(health == 2) {
							hitback = 2;
						}
						if(health == 1) {
							hitback = 4;
						}
						sAlive = false;
						if(mode == 5) {
							phase = LIGHTNING;
						}
						else {
							phase = ENEMY_SUMMON;
						}
						// Mode 5 with health left sets up the bolt. At health 0 the branch further
						// down replaces the phase with CHARGE.
						if(mode == 5 && health > 0) {
							phase = LIGHTNING;
							lightningcounter = 0;
							lightningframe = 0;
							hitByLightning = false;
							lightningX = x;
							if(soundManager != null) {
								soundManager.playSound(soundManager.DAIMYOLIGHTNING);
							}
						}

						// Each hit makes later daggers 2 pixels per tick faster; the lightning
						// bolt also moves at sSpeed.
						sSpeed += 2;

						enemies = 3;
						if(health <= 0) {
							if(mode == 5) {
								// For example, screenw 1196 gives 13 pixels per tick for the
								// charge and 4 for walking away.
								speed = screenw*13/GALAXY_WIDTH; //charging should be fast
								phase = CHARGE;
							}
							else {
								speed = screenw*4/GALAXY_WIDTH;
								phase = WALK_AWAY_FROM_SAMURAI;
							}
						}
						else {
							if(soundManager != null) {
								soundManager.playSound(soundManager.DAIMYOGRUNT);
							}
						}
					}
					else { //block with sword
						// A blocked dagger is discarded rather than sent back. Clearing sAlive,
						// doAnimation and animationOver makes the next tick start a fresh cast at
						// the launch branch.
						sDir = LEFT;
						if(soundManager != null) {
							soundManager.playSound(soundManager.DAIMYOCLANG);
						}
						hitback--;
						sAlive = false;
						doAnimation = false;
						animationOver = false;
					}

				}

				//move the spell
				if(sAlive) {
					if(sDir==LEFT) {
						sX -= sSpeed;
					}
					else {
						sX += sSpeed;
					}
				}

			}
		}

		//Daimyo is taunting; select a random new enemy type and then launch it
		else if(phase == ENEMY_SUMMON) {

			// The summon reuses the same animation clock; one enemy spawns when it finishes.
			if(!enemyLaunchFlag && !doAnimation) {
				doAnimation = true;
				frame = 0;
				animationOver = false;
			}

			if(!enemyLaunchFlag && animationOver) {
				//random enemy
				doAnimation = false;
				// Ranges per mode: 1 allows kinds 0-2 (Enemy with BOTH, LEFT or RIGHT), 2 adds
				// DownEnemy and ClusterBoulder, 3 adds ShieldedEnemy, and 4 goes up to
				// LargeBoulderRolling. Any other mode also allows Crow.
				int kind=0;
				if(mode == 1) {
					kind = randomGenerator.nextInt(3);
				}
				else if(mode == 2) {
					kind = randomGenerator.nextInt(5);
				}
				else if(mode == 3) {
					kind = randomGenerator.nextInt(7);
				}
				else if(mode == 4) {
					kind = randomGenerator.nextInt(12);
				}
				else {
					kind = randomGenerator.nextInt(13);
				}
				if(kind==0) {
					Enemy e = new Enemy(footw, footh);
					e.setType(e.BOTH);
					e.setSpeed(eSpeed);
					// Ground enemies spawn just past the right edge with their bottom level with
					// the boss's bottom.
					e.setPosition(screenw+e.getWidth(), y+height-e.getHeight());
					l.addEnemyDaimyo(e, 0);
				}
				else if(kind==1) {
					Enemy e = new Enemy(footw, footh);
					e.setType(e.LEFT);
					e.setSpeed(eSpeed);
					e.setPosition(screenw+e.getWidth(), y+height-e.getHeight());
					l.addEnemyDaimyo(e, 0);
				}
				else if(kind==2) {
					Enemy e = new Enemy(footw, footh);
					e.setType(e.RIGHT);
					e.setSpeed(eSpeed);
					e.setPosition(screenw+e.getWidth(), y+height-e.getHeight());
					l.addEnemyDaimyo(e, 0);
				}
				else if(kind==3) {
					DownEnemy e = new DownEnemy(dogw, dogh);
					e.setSpeed(eSpeed);
					e.setPosition(screenw+e.getWidth(), y+height-e.getHeight());
					l.addEnemyDaimyo(e, 0);
				}
				else if(kind==4) {
					ClusterBoulder e = new ClusterBoulder(cboulderw, cboulderh);
					e.setSpeed(eSpeed);
					// Falling boulders start one height above the top of the screen.
					e.setPosition(screenw+e.getWidth(), 0-e.getHeight());
					l.addEnemyDaimyo(e, 0);
				}
				else if(kind==5) {
					ShieldedEnemy e = new ShieldedEnemy(footw, footh);
					e.setType(e.RIGHT);
					e.setSpeed(eSpeed);
					e.setPosition(screenw+e.getWidth() , y+height-e.getHeight());
					l.addEnemyDaimyo(e, 0);
				}
				else if(kind==6) {
					ShieldedEnemy e = new ShieldedEnemy(footw, footh);
					e.setType(e.LEFT);
					e.setSpeed(eSpeed);
					e.setPosition(screenw+e.getWidth() , y+height-e.getHeight());
					l.addEnemyDaimyo(e, 0);
				}
				else if(kind==7) {
					LargeBoulder e = new LargeBoulder(lboulderw, lboulderh);
					e.setSpeed(eSpeed);
					e.setPosition(screenw+e.getWidth(), 0-e.getHeight());
					l.addEnemyDaimyo(e, 0);
				}
				else if(kind==8) {
					NinjaSwingSimple e = new NinjaSwingSimple(ninw, ninh, screenw);
					e.setSpeed(eSpeed);
					e.setPosition(screenw+e.getWidth(), y+height-e.getHeight());
					l.addEnemyDaimyo(e, 0);
				}
				else if(kind==9) {
					NinjaSlide e = new NinjaSlide(ninw, ninh, screenw);
					e.setSpeed(eSpeed);
					e.setPosition(screenw+e.getWidth(), y+height-e.getHeight());
					l.addEnemyDaimyo(e, 0);
				}
				else if(kind==10) {
					ClusterBoulderRolling e = new ClusterBoulderRolling(cboulderw, cboulderh);
					e.setSpeed(eSpeed);
					// Rolling boulders are aligned to the samurai's feet instead of the boss's.
					e.setPosition(screenw+e.getWidth(), s.getY()+s.getHeight()-e.getHeight());
					l.addEnemyDaimyo(e, 0);
				}
				else if(kind==11) {
					LargeBoulderRolling e = new LargeBoulderRolling(lboulderw, lboulderh);
					e.setSpeed(eSpeed);
					e.setPosition(screenw+e.getWidth(), s.getY()+s.getHeight()-e.getHeight());
					l.addEnemyDaimyo(e, 0);

				}
				else if(kind==12) {
					// Crow uses a fixed 120x80 size rather than a size passed to the constructor.
					Crow e = new Crow(120,80);
					e.setSpeed(eSpeed);
					e.setPosition(screenw+e.getWidth(), s.getY()+e.getHeight()/2);
					l.addEnemyDaimyo(e, 0);
				}

				// Blocks another spawn until the Level reports that its last enemy is no longer
				// alive.
				enemyLaunchFlag = true;
			}


			//if no enemy out there that's on screen
			else if(!l.isLastEnemyAlive() && enemyLaunchFlag) { //once the last enemy has been dealt with, count it off; after the last one move back to the SPELL_CAST stage
				// This else-if is reached only on ticks with no spawn. Three spawn-and-clear
				// rounds bring enemies from 3 to 0 and return to casting.
				enemyLaunchFlag = false;

				enemies--;
				if(enemies == 0) {
					phase = SPELL_CAST;
				}

			}
		}

		else if(phase == CHARGE) {
			// The charging boss dies only if struck on an attack frame before it passes the
			// samurai.
			if(collidesWith(s) && s.isAttackFrame() && !immunity && !death) {
				death = true;
				frame = 0;
			}

			// Once past the samurai's centre it can no longer be killed. Leaving the left edge
			// sets the samurai's health to -1.
			if(x < s.getX() + s.getWidth()/2) {
				immunity = true;
			}

			if(x+width < 0) {
				s.setHealth(-1);
			}

			if(!death) {
				x -= speed;
			}
		}

		else if(phase == LIGHTNING) {

			// Replays the cast animation. When it ends, animationOver is set and the bolt starts
			// moving left from lightningX at sSpeed.
			if(!animationOver && !doLightning) {
				animationOver = false;
				frame = 0;
				doAnimation = true;
			}
			if(animationOver) {
				lightningX -= sSpeed;
			}

			//lightning reaches the samurai
			if(!hitByLightning && lightningX < s.getX()+s.getWidth()/2) {
				if(s.isEvading()) {
					hitByLightning = true;
				}
				else {
					s.removeHealth();
					if(soundManager != null) {
						soundManager.playSound(soundManager.SAMURAIGRUNT);
					}
					hitByLightning = true;
				}
			}

			// The bolt is done once it is a full dagger width past the left edge. Clearing
			// doLightning lets the next lightning phase restart its animation.
			if(lightningX < 0-resources.getFrame(resources.DAIMYODAGGER, 0).getWidth()) {
				phase = ENEMY_SUMMON;
				doLightning = false;
			}

			// Drives the bolt's image cycle in draw, which also wraps this counter.
			lightningcounter++;
		}

		//walks off screen after being defeated
		else if(phase == WALK_AWAY_FROM_SAMURAI) {
			x += speed;
			walkcount++;
			// After 200 ticks of walking away the boss is removed.
			if(walkcount > 200) {
				alive = false;
			}
		}

		//Death
		if(death) {
			deathcount++;
			// The boss stays alive for 300 ticks after the killing blow, while the death animation
			// plays.
			if(deathcount > 300) {
				alive = false;
			}
		}

		// Shared animation clock: frame advances once per tick. Wrapping past the last DAIMYO
		// frame sets animationOver and doLightning, which SPELL_CAST, ENEMY_SUMMON and LIGHTNING
		// poll.
		if(doAnimation && !death) {
			frame++;
			if(frame > resources.getLength(resources.DAIMYO)-1) {
				frame=0;
				animationOver = true;
				doLightning = true;
			}
		}

		if(death) {
			// Death frames advance without wrapping; draw stops drawing once frame passes the last
			// DAIMYODEATH frame.
			frame++;
		}

	}

	@Override
	public void draw(Canvas c, ResourceManager resources) {

		if(sAlive && !death) {
			// Reflected daggers use the DAIMYODAGGER2 image. UP and DOWN are offset 1.5 dagger
			// heights above or below sY; a 40-pixel dagger is drawn 60 pixels away.
			if(sDir == RIGHT) {
				if(sType == EVADE) {
					c.drawBitmap(resources.getFrame(resources.DAIMYODAGGER2, 0), sX, sY, null); //evade first, then everything else on top of it
					c.drawBitmap(resources.getFrame(resources.DAIMYODAGGER2, 0), sX, sY-resources.getFrame(resources.DAIMYODAGGER, 0).getHeight()-resources.getFrame(resources.DAIMYODAGGER, 0).getHeight()/2, null);
					c.drawBitmap(resources.getFrame(resources.DAIMYODAGGER2, 0), sX, sY+resources.getFrame(resources.DAIMYODAGGER, 0).getHeight()+resources.getFrame(resources.DAIMYODAGGER, 0).getHeight()/2, null);
				}
				else {
					c.drawBitmap(resources.getFrame(resources.DAIMYODAGGER2, 0), sX, sY, null);
				}
			}
			else {
				if(sType == RIGHT) {
					c.drawBitmap(resources.getFrame(resources.DAIMYODAGGER2, 0), sX, sY, null);
				}
				else if(sType == LEFT) {
					c.drawBitmap(resources.getFrame(resources.DAIMYODAGGER, 0), sX, sY, null);
				}
				else if(sType == UP) {
					c.drawBitmap(resources.getFrame(resources.DAIMYODAGGER, 0), sX, sY-resources.getFrame(resources.DAIMYODAGGER, 0).getHeight()-resources.getFrame(resources.DAIMYODAGGER, 0).getHeight()/2, null);
				}
				else if(sType == DOWN) {
					c.drawBitmap(resources.getFrame(resources.DAIMYODAGGER, 0), sX, sY+resources.getFrame(resources.DAIMYODAGGER, 0).getHeight()+resources.getFrame(resources.DAIMYODAGGER, 0).getHeight()/2, null);
				}
				else if(sType == EVADE) {
					c.drawBitmap(resources.getFrame(resources.DAIMYODAGGER, 0), sX, sY, null); //evade first, then everything else on top of it
					c.drawBitmap(resources.getFrame(resources.DAIMYODAGGER, 0), sX, sY-resources.getFrame(resources.DAIMYODAGGER, 0).getHeight()-resources.getFrame(resources.DAIMYODAGGER, 0).getHeight()/2, null);
					c.drawBitmap(resources.getFrame(resources.DAIMYODAGGER, 0), sX, sY+resources.getFrame(resources.DAIMYODAGGER, 0).getHeight()+resources.getFrame(resources.DAIMYODAGGER, 0).getHeight()/2, null);
				}
			}
		}




		if(phase == LIGHTNING) {
			float ly = 0;
			int numTicks = 8;

			// Bolt image by counter: 0-7 shows frame 3, 8-15 frame 2, 16-23 frame 1, and 24 or
			// more frame 0. The counter returns to 0 once it exceeds 32.
			if(lightningcounter >= numTicks*3) {
				lightningframe = 0;
			}
			else if(lightningcounter >= numTicks*2) {
				lightningframe = 1;
			}
			else if(lightningcounter >= numTicks) {
				lightningframe = 2;
			}
			else if(lightningcounter < numTicks) {
				lightningframe = 3;
			}

			if(lightningcounter > numTicks*4) {
				lightningcounter = 0;
			}

			// Frames 0 and 2 are centred by the DAIMYODAGGER3 height, the others by the
			// DAIMYODAGGER height.
			if(lightningframe == 2 || lightningframe == 0) {
				ly = y+height/2-resources.getFrame(resources.DAIMYODAGGER3, 0).getHeight()/2;
			}
			else {
				ly = y+height/2-resources.getFrame(resources.DAIMYODAGGER, 0).getHeight()/2;
			}

			if(lightningframe == 0) {
				c.drawBitmap(resources.getFrame(resources.DAIMYODAGGER4, 0), lightningX+resources.getFrame(resources.DAIMYODAGGER, 0).getWidth()/2, ly, null);
			}
			else if(lightningframe == 1) {
				c.drawBitmap(resources.getFrame(resources.DAIMYODAGGER, 0), lightningX, ly, null);
			}
			else if(lightningframe == 2) {
				c.drawBitmap(resources.getFrame(resources.DAIMYODAGGER3, 0), lightningX+resources.getFrame(resources.DAIMYODAGGER, 0).getWidth()/2, ly, null);
			}
			else {
				c.drawBitmap(resources.getFrame(resources.DAIMYODAGGER2, 0), lightningX, ly, null);
			}
		}


		// While the shared animation runs the boss shows its current frame; otherwise it is drawn
		// on frame 0.
		if(!death) {
			if(doAnimation) {
				if(phase == SPELL_CAST || phase == LIGHTNING) {
					c.drawBitmap(resources.getFrame(resources.DAIMYO, frame), x, y, null);
				}
				if(phase == ENEMY_SUMMON) {
					c.drawBitmap(resources.getFrame(resources.DAIMYO, frame), x, y, null);
				}
				if(phase == CHARGE) {
					c.drawBitmap(resources.getFrame(resources.DAIMYO, frame), x, y, null);
				}
			}
			else {
				c.drawBitmap(resources.getFrame(resources.DAIMYO, 0), x, y, null);
			}
		}
		else if(death) {
			// Past the last death frame nothing is drawn, so the body vanishes while deathcount
			// keeps running toward 300.
			if(frame > resources.getLength(resources.DAIMYODEATH)-1) {
				return;
			}
			//death
			c.drawBitmap(resources.getFrame(resources.DAIMYODEATH, frame), x, y, null);
		}

	}

	//SETTER FOR ENEMY/ENEMY GENERATION SPEED
	public void setESpeed(int eSpeed) {
		// eSpeed is read only when an enemy is spawned, so this affects only enemies summoned
		// afterwards.
		this.eSpeed = eSpeed;
	}
}
