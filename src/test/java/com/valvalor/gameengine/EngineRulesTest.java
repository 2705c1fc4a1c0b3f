/*
 * Robolectric tests of the engine's combat and level rules with native graphics, at the game's
 * sprite sizes. Before each test, setUp loads the samurai sheets into one shared ResourceManager
 * and builds a samurai at a fixed spot. The tests build enemies, levels and boulders directly, set
 * their fields, put the samurai into the cutting frame of a swing and call update by hand, then
 * check death, phase, position or frame counters. The helpers typed, kid and phased configure an
 * enemy and return it, so they can be chained inside suppliers.
 */
package com.valvalor.gameengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;

import com.valvalor.papersamurai.ResourceManager;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The rules that the story levels rest on, at the game's 1196x720 sizes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1196dp-h720dp-land", instrumentedPackages = {"com.valvalor.gameengine", "com.valvalor.papersamurai"})
public class EngineRulesTest {

	private ResourceManager rm;
	private Samurai s;

	@Before
	public void setUp() {
		rm = new ResourceManager(RuntimeEnvironment.getApplication().getResources(), new BitmapFactory.Options());
		// The samurai sheets are loaded into this manager before the first Samurai is made from
		// it.
		rm.loadSamurai(272, 184, 80, 60);
		s = samurai();
	}

	// Each call gives a fresh samurai at (68, 444), so a swing in one round leaves no state for
	// the next.
	private Samurai samurai() {
		Samurai samurai = new Samurai(RuntimeEnvironment.getApplication(), 272, 184, rm);
		samurai.setPosition(68, 444);
		return samurai;
	}

	@Test
	public void eachEnemyFallsOnlyToItsOwnSwing() {
		// Each key is "kind:swings that must fell it", and each supplier builds a fresh enemy, so
		// every swing meets an untouched one; insertion order keeps the failures in the listed
		// order.
		Map<String, Supplier<Enemy>> enemies = new LinkedHashMap<>();
		enemies.put("footsoldier:ULRD", () -> typed(new Enemy(272, 184), 0));
		enemies.put("left footsoldier:L", () -> typed(new Enemy(272, 184), 1));
		enemies.put("right footsoldier:R", () -> typed(new Enemy(272, 184), 2));
		enemies.put("shielded:", () -> typed(new ShieldedEnemy(272, 184), 1));
		enemies.put("left shielded, armour off:L", () -> {
			ShieldedEnemy e = typed(new ShieldedEnemy(272, 184), 1);
			e.shielded = false;
			return e;
		});
		// The dog gets no type; it depends on its class alone.
		enemies.put("dog:D", () -> new DownEnemy(315, 105));
		enemies.put("sliding ninja:D", () -> {
			NinjaSlide e = new NinjaSlide(240, 192, 1196);
			e.isAttacking = true;
			return e;
		});
		enemies.put("swinging ninja:U", () -> new NinjaSwingSimple(240, 192, 1196));
		// In kid mode any swing fells these four.
		enemies.put("kid shielded:ULRD", () -> kid(typed(new ShieldedEnemy(272, 184), 1)));
		enemies.put("kid dog:ULRD", () -> kid(new DownEnemy(315, 105)));
		enemies.put("kid sliding ninja:ULRD", () -> {
			NinjaSlide e = kid(new NinjaSlide(240, 192, 1196));
			e.isAttacking = true;
			return e;
		});
		enemies.put("kid swinging ninja:ULRD", () -> kid(new NinjaSwingSimple(240, 192, 1196)));
		enemies.put("falling boulder:U", () -> new ClusterBoulder(150, 130));
		enemies.put("rolling boulder:D", () -> new ClusterBoulderRolling(150, 130));
		enemies.put("large boulder:", () -> new LargeBoulder(150, 130));
		enemies.put("large rolling boulder:", () -> new LargeBoulderRolling(150, 130));
		enemies.put("diving crow:U", () -> phased(new Crow(120, 80), 2));
		enemies.put("charging crow:LR", () -> phased(new Crow(120, 80), 4));
		enemies.put("charging daimyo:ULRD", () -> phased(daimyo(), 3));
		// A spell counts as fallen when the swing sends it back at the Daimyo.
		for (int type = 0; type < 4; type++) {
			// The lambda may only capture an effectively final local, and type changes each pass,
			// so it is copied.
			int spellType = type;
			// Type 0 must fall only to L, 1 to R, 2 to U and 3 to D, the letters of "LRUD" at
			// those indices.
			enemies.put("daimyo's spell " + type + ":" + "LRUD".charAt(type), () -> {
				Daimyo d = phased(daimyo(), 1);
				d.sAlive = true;
				d.sType = spellType;
				// The spell starts at the samurai's reach, three quarters of its width in and 40
				// px below its top, while the Daimyo itself stays at x 900, which also keeps the
				// loop below from moving it.
				d.sX = s.getX() + s.getWidth() * 3 / 4;
				d.sY = s.getY() + 40;
				d.x = 900;
				return d;
			});
		}
		for (Map.Entry<String, Supplier<Enemy>> kind : enemies.entrySet()) {
			String fell = "";
			for (char swing : "ULRD".toCharArray()) {
				s = samurai();
				Enemy e = kind.getValue().get();
				// An enemy still at x 0 is moved into reach; an enemy with an x already set keeps
				// it.
				if (e.x == 0)
					e.x = s.getX() + s.getWidth() * 3 / 4;
				// The enemy's bottom edge is put level with the samurai's bottom edge, whatever
				// the enemy's height.
				e.y = s.getY() + s.getHeight() - e.getHeight();
				e.alive = true;
				swing(swing);
				e.update(s, rm, null);
				// A crow counts as fallen once its phase leaves 2 or 4, and a Daimyo once its
				// spell direction becomes 1.
				if (e.death || e instanceof Crow && ((Crow) e).phase != 2 && ((Crow) e).phase != 4
						|| e instanceof Daimyo && ((Daimyo) e).sDir == 1)
					fell += swing;
			}
			// split with limit -1 keeps the trailing empty string, so a key ending in ":" expects
			// no swing to fell it instead of throwing on a missing index.
			assertEquals(kind.getKey(), kind.getKey().split(":", -1)[1], fell);
		}
	}

	@Test
	public void enduranceBouldersAreBuiltAtTheirHeight() {
		Level level = new Level();
		level.setEndurance(272, 184, 315, 105, 150, 130, 160, 140, 240, 192);
		// The Random stub returns kind for every bound, forcing addEnemy to build kind 6 or kind
		// 7; they must take the heights 130 and 140 from the third and fourth size pairs given to
		// setEndurance.
		for (int kind : new int[] {6, 7}) {
			level.randomGenerator = new Random() {
				@Override
				public int nextInt(int bound) {
					return kind;
				}
			};
			level.addEnemy(1196, 720, s, 6);
			assertEquals(kind == 6 ? 130 : 140, level.temp.getHeight());
		}
	}

	@Test
	public void fallingBouldersAimAtTheSamuraisMiddle() {
		for (Enemy boulder : new Enemy[] {new ClusterBoulder(150, 130), new LargeBoulder(150, 130)}) {
			boulder.setSpeed(5);
			// The boulder starts one width past the right edge and one height above the top.
			boulder.setPosition(1196 + 150, -130);
			boulder.alive = true;
			boulder.update(s, rm, null);
			float fall = boulder instanceof ClusterBoulder ? ((ClusterBoulder) boulder).yvel : ((LargeBoulder) boulder).yvel;
			// The ticks needed for the boulder's centre (x + 75) to reach the samurai's centre at
			// 5 px a tick; e.g. 1200 px away gives 240 ticks.
			float ticksToMiddle = (boulder.getX() + 75 - (s.getX() + s.getWidth() / 2)) / 5;
			// The bottom edge, moving down by yvel each tick, must reach the samurai's middle
			// height within 10 px.
			assertEquals(s.getY() + s.getHeight() / 2, boulder.getY() + 130 + fall * ticksToMiddle, 10);
		}
	}

	@Test
	public void chargingDaimyoPastTheSamuraisMiddleCanNoLongerFall() {
		Daimyo d = phased(daimyo(), 3);
		d.alive = true;
		// The Daimyo starts one pixel left of the samurai's middle, in charging phase 3.
		d.setPosition(s.getX() + s.getWidth() / 2 - 1, s.getY());
		d.update(s, rm, null);
		swing('L');
		d.update(s, rm, null);
		assertFalse(d.death);
		assertTrue(d.alive);
	}

	@Test
	public void aBrokenShieldsArmourKeepsFallingUnderAStillFinger() {
		ShieldedEnemy e = typed(new ShieldedEnemy(272, 184), 0);
		e.setPosition(800, 444);
		e.alive = true;
		// The finger is held still at (900, 500), over the enemy, through all three ticks.
		s.fingerDown = true;
		s.fingerX = 900;
		s.fingerY = 500;
		for (int tick = 1; tick <= 3; tick++) {
			e.update(s, rm, null);
			assertFalse(e.shielded);
			// armorFrame must count 1, 2, 3, so the armour keeps animating though the finger does
			// not move.
			assertEquals(tick, e.armorFrame);
		}
	}

	@Test
	public void aDaggerAtATallRopeNinjasMiddleFellsIt() {
		NinjaRope ninja = new NinjaRope(100, 200);
		ninja.setPosition(600, 50);
		// The dagger at 150 px below a 200 px tall ninja's top must not fell it; at 90 px below,
		// near its middle, it must.
		s.getDagger().setPosition(620, 50 + 150);
		ninja.daggerTest(s, null);
		assertFalse(ninja.isFalling);
		s.getDagger().setPosition(620, 50 + 90);
		ninja.daggerTest(s, null);
		assertTrue(ninja.isFalling);
	}

	@Test
	public void aRestartedLevelMovesItsRelaunchedEnemies() {
		Level level = new Level();
		level.setFlag(1);
		Enemy first = new Enemy(272, 184), second = new Enemy(272, 184);
		first.setPosition(600, 444);
		second.setPosition(600, 444);
		// Two enemies are added to a flag-1 level, both at the same start.
		level.addEnemy(first, -1000);
		level.addEnemy(second, -1000);
		level.update(s, rm, null, 1196);
		level.update(s, rm, null, 1196);
		first.alive = false;
		level.update(s, rm, null, 1196);
		second.alive = false;
		// update must return true once both enemies are dead.
		assertTrue(level.update(s, rm, null, 1196));
		float x = first.getX();
		level.update(s, rm, null, 1196);
		assertTrue(first.alive);
		// After that, the next update relaunches the first enemy, which must be alive again and
		// moved left of where it died.
		assertTrue(first.getX() < x);
	}

	@Test
	public void freedSheetsLoadAgain() {
		rm.loadTap(20, 20);
		rm.loadArrows(120, 120);
		// After free, each sheet must load again and give a first frame for the samurai, the taps
		// and the up arrow.
		rm.free();
		rm.loadSamurai(272, 184, 80, 60);
		rm.loadTap(20, 20);
		rm.loadArrows(120, 120);
		for (int sheet : new int[] {rm.SAMURAI, rm.TAPS, rm.UPARROW})
			assertNotNull("sheet " + sheet, rm.getFrame(sheet, 0));
	}

	private Daimyo daimyo() {
		// Each call gives a fresh Daimyo with its own new Level.
		return new Daimyo(210, 195, 5, 1196, new Level(), 272, 184, 240, 192, 315, 105, 150, 130, 150, 130);
	}

	private static <T extends Enemy> T typed(T e, int type) {
		e.setType(type);
		return e;
	}

	private static <T extends Enemy> T kid(T e) {
		e.setKidMode();
		return e;
	}

	// Anything that is not a Crow is cast to Daimyo, so only those two kinds may be passed; others
	// throw ClassCastException.
	private static <T extends Enemy> T phased(T e, int phase) {
		if (e instanceof Crow)
			((Crow) e).phase = phase;
		else
			((Daimyo) e).phase = phase;
		return e;
	}

	/** The samurai swings and stands in the first frame of the swing that cuts. */
	private void swing(char direction) {
		// Exactly one of the four swing flags is set before attack.
		s.setUpswing(direction == 'U');
		s.setLeftswing(direction == 'L');
		s.setRightswing(direction == 'R');
		s.setDownswing(direction == 'D');
		s.attack();
		// The samurai is updated until it reaches its attack frame, so the enemy's next update
		// meets the cutting frame.
		while (!s.isAttackFrame())
			s.update(rm, null);
	}
}
