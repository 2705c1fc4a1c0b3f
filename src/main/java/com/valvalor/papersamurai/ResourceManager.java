/*
 * Decodes drawable resources into scaled Bitmaps grouped by sheet (samurai, soldiers, ninja,
 * boulders, crow, daimyo and small single images), keeps them for drawing, and releases them on
 * demand. Each load method decodes its images once, guarded by its own loaded flag, and stores
 * them in a fixed-size array or a single field. getFrame turns a sheet id and an animation tick
 * into one of those bitmaps through per-sheet switch tables that hold an image for several ticks,
 * and getLength reports how many ticks each table accepts. A sheet must be loaded before getFrame
 * is asked for it, because an empty slot comes back as null; free drops everything and clears
 * every flag so the loaders can run again, possibly at new sizes.
 */
package com.valvalor.papersamurai;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;

import java.util.Arrays;

/**
 * All state lives in instance fields and nothing here is synchronized, so if a load runs on one
 * thread while another calls getFrame or free, the reader can see a sheet whose array is only
 * partly filled.
 */
public class ResourceManager {
	
	//The bitmap configuration
	private Options options;
	/**
	 * resources is the source of every decode. The options object set beside it in the constructor
	 * reaches BitmapFactory only through reducedMemoryBitmap; the images decoded by calling
	 * decodeResource(resources, id) directly (fish, ropes, tightrope, tap, heart, arrows,
	 * lightning and the daimyo daggers) are decoded without it.
	 */
	private Resources resources;
	
	/**
	 * Scaled in loadSamurai to the separate dimxd by dimyd size rather than the frame size, and
	 * covered by loadedSamurai, so it has no flag of its own and is reloaded only together with
	 * the samurai frames; getFrame returns it for DAGGER.
	 */
	private Bitmap dagger;
	
	//Daimyo weapons
	private Bitmap lightning;
	/**
	 * The four daimyo daggers are filled by loadDaimyo from its dimxd and dimyd arguments; the
	 * first two are dimxd wide and dimyd tall, while the third and fourth receive the two values
	 * the other way round.
	 */
	private Bitmap daimyoDagger1;
	private Bitmap daimyoDagger2;
	private Bitmap daimyoDagger3;
	private Bitmap daimyoDagger4;

	//Ninja
	private Bitmap rope1;
	/**
	 * rope1 to rope4 are decoded by loadNinjaSwing at the size decodeResource gives them, with no
	 * scaling step, and getFrame hands them out unchanged for ROPE1 to ROPE4.
	 */
	private Bitmap rope2;
	private Bitmap rope3;
	private Bitmap rope4;
	/**
	 * Decoded by loadTightrope at its decoded size, with no options and no scaling, and returned
	 * for TIGHTROPE.
	 */
	private Bitmap tightrope;
	
	/**
	 * Decoded and then scaled to the caller's size in loadHealth; getFrame returns it for HEALTH
	 * regardless of the tick.
	 */
	private Bitmap heart;
	
	/**
	 * Decoded from the mana drawable and scaled in loadTap, and returned for TAPS; it is the only
	 * bitmap that free recycles rather than just dropping.
	 */
	private Bitmap tap;
	
	//Individual Bitmap array for each state
	private Bitmap[] samuraiFrames = new Bitmap[49];
	/**
	 * Each array's length equals the number of distinct images its load method writes, and the
	 * indices used by its get...Frame table stay inside that length; adding an image means growing
	 * the array, the loader and the table together, or the loader will throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private Bitmap[] leftFootsoldierFrames = new Bitmap[11];
	private Bitmap[] footsoldierFrames = new Bitmap[7];
	private Bitmap[] rightFootsoldierFrames = new Bitmap[11];
	/**
	 * A single slot; getFishFrame returns it whatever tick is passed.
	 */
	private Bitmap[] fishFrames = new Bitmap[1];
	private Bitmap[] largeBoulderFrames = new Bitmap[4];
	private Bitmap[] clusterBoulderFrames = new Bitmap[8];
	/**
	 * Holds the dog images; the DOG sheet id reads this array through getDownFrame, and loadDown
	 * is the method that fills it.
	 */
	private Bitmap[] downFrames = new Bitmap[5];
	private Bitmap[] ninjaFrames = new Bitmap[7];
	/**
	 * Three images stretched over four ticks by getNinjaSlideFrame; the second and third are
	 * scaled to different sizes from the first in loadNinjaSlide.
	 */
	private Bitmap[] ninjaSlideFrames = new Bitmap[3];
	private Bitmap[] ninjaSwingFrames = new Bitmap[6];
	private Bitmap[] armoredLeftFrames = new Bitmap[11];
	private Bitmap[] armoredRightFrames = new Bitmap[11];
	private Bitmap[] armoredBreakFrames = new Bitmap[4];
	private Bitmap[] spearDeathFrames = new Bitmap[6];
	private Bitmap[] dogDeathFrames = new Bitmap[3];
	/**
	 * Has no loader or flag of its own: loadNinjaSlide fills it, so NINJASLIDEDEATH frames exist
	 * only after that call.
	 */
	private Bitmap[] ninjaSlideDeathFrames = new Bitmap[4];
	/**
	 * Filled by loadNinjaSwing together with the swing frames and the ropes, under
	 * loadedNinjaSwing.
	 */
	private Bitmap[] ninjaSwingDeathFrames = new Bitmap[3];
	/**
	 * Slot order is 0 upa, 1 lefta, 2 righta, 3 downa, 4 ea; getFrame maps UPARROW, LEFTARROW,
	 * RIGHTARROW, DOWNARROW and EVADEARROW onto these slots in that order, so reordering the
	 * loader changes which arrow each id shows.
	 */
	private Bitmap[] arrows = new Bitmap[5];
	/**
	 * Stored in drawable order daimyo1 to daimyo6, but getDaimyoFrame plays them from the last
	 * slot back to the first.
	 */
	private Bitmap[] daimyo = new Bitmap[6];
	/**
	 * Filled by loadDaimyo, not by a loader of its own, and played in forward order by
	 * getDaimyoDeathFrame.
	 */
	private Bitmap[] daimyodeath = new Bitmap[7];
	/**
	 * Twenty slots in the index groups listed on loadCrow; getCrowFrame spreads them over 74
	 * ticks.
	 */
	private Bitmap[] crowFrames = new Bitmap[20];
	
	//Track what we've loaded and free them appropriately
	private boolean loadedSamurai = false;
	/**
	 * Each flag is checked at the start of its loader and set at the end of the loader's body, so
	 * a second call is a no-op and any new sizes it passes are ignored until free clears the flag.
	 * Several loaders fill more than one array or field under a single flag.
	 */
	private boolean loadedFootsoldier = false;
	private boolean loadedLeftFootsoldier = false;
	private boolean loadedRightFootsoldier = false;
	private boolean loadedLeftArmored = false;
	private boolean loadedRightArmored = false;
	private boolean loadedDown = false;
	private boolean loadedFish = false;
	private boolean loadedNinja = false;
	private boolean loadedNinjaSwing = false;
	private boolean loadedNinjaSlide = false;
	private boolean loadedArmoredBreak = false;
	private boolean loadedSpearDeath = false;
	private boolean loadedDogDeath = false;
	private boolean loadedTap = false;
	private boolean loadedClusterBoulder = false;
	private boolean loadedLargeBoulder = false;
	private boolean loadedTightrope = false;
	private boolean loadedHealth = false;
	private boolean loadedArrows = false;
	private boolean loadedDaimyo = false;
	private boolean loadedCrow = false;
	
	//All the sprite sheets of each state
	public final int SAMURAI = 1;
	/**
	 * Sheet ids for getFrame and getLength, running 1 to 39 with no gaps; 0 or any other value
	 * makes getFrame return null and getLength return -1. They are instance fields rather than
	 * static, so callers reach them through a ResourceManager object.
	 */
	public final int RIGHTFOOTSOLDIER = 2;
	public final int ARMOREDLEFT = 3;
	public final int FISH = 4;
	public final int CLUSTERBOULDER = 5;
	public final int DOG = 6;
	public final int LEFTFOOTSOLDIER = 7;
	public final int FOOTSOLDIER = 8;
	public final int NINJA = 9;
	public final int NINJASLIDE = 10;
	public final int NINJASWING = 11;
	public final int ARMORBREAK = 12;
	public final int ARMORRIGHT = 13;
	public final int TAPS = 14;
	public final int LARGEBOULDER = 15;
	public final int SPEARDEATH = 16;
	public final int DOGDEATH = 17;
	public final int ROPE1 = 18;
	public final int ROPE2 = 19;
	public final int TIGHTROPE = 20;
	public final int HEALTH = 21;
	public final int NINJASWINGDEATH = 22;
	public final int NINJASLIDEDEATH = 23;
	public final int UPARROW = 24;
	public final int LEFTARROW = 25;
	public final int RIGHTARROW = 26;
	public final int DOWNARROW = 27;
	public final int DAIMYO = 28;
	public final int EVADEARROW = 29;
	public final int LIGHTNING = 30;
	public final int CROW = 31;
	public final int DAGGER = 32;
	public final int ROPE3 = 33;
	public final int ROPE4 = 34;
	public final int DAIMYODAGGER = 35;
	public final int DAIMYODAGGER2 = 36;
	public final int DAIMYODEATH = 37;
	public final int DAIMYODAGGER3 = 38;
	public final int DAIMYODAGGER4 = 39;
	
	/*
	 * Set the resource bitmap options.
	 */
	public ResourceManager(Resources res, Options opt){
		// Only the references are stored; nothing is decoded here, so every sheet starts empty and
		// getFrame returns null for it until its load method runs.
		options = opt;
		resources = res;
	}
	/*
	 * Reads in a bitmap and scales it to the given size
	 */
	private Bitmap reducedMemoryBitmap(int resId, int dimx, int dimy){
		// Decodes with the shared options, which can already change the decoded size or pixel
		// format, and then resizes to exactly dimx by dimy.
		Bitmap b = BitmapFactory.decodeResource(resources, resId, options);
		// filter false makes createScaledBitmap pick nearest pixels instead of blending, so sprite
		// edges stay hard; the callers keep only the returned bitmap, and this class holds no
		// reference to b.
		return Bitmap.createScaledBitmap(b, dimx, dimy, false);
	}
	
	/**
	 * Fills all 49 samuraiFrames slots at dimx by dimy in seven groups: 0-8 the left drawables,
	 * 9-15 right, 16-22 samuraiup, 23-29 samuraidown, 30-35 the e drawables, 36-42 samuraidagger
	 * and 43-48 samurai_death. getSamuraiFrame indexes by this exact order, so inserting an image
	 * shifts every later group.
	 */
	public void loadSamurai(int dimx, int dimy, int dimxd, int dimyd){
		if(!loadedSamurai){
			samuraiFrames[0] = reducedMemoryBitmap(R.drawable.left1, dimx, dimy);
			samuraiFrames[1] = reducedMemoryBitmap(R.drawable.left5, dimx, dimy);
			samuraiFrames[2] = reducedMemoryBitmap(R.drawable.left6, dimx, dimy);
			samuraiFrames[3] = reducedMemoryBitmap(R.drawable.left7, dimx, dimy);
			samuraiFrames[4] = reducedMemoryBitmap(R.drawable.left11, dimx, dimy);
			samuraiFrames[5] = reducedMemoryBitmap(R.drawable.left12, dimx, dimy);
			samuraiFrames[6] = reducedMemoryBitmap(R.drawable.left13, dimx, dimy);
			samuraiFrames[7] = reducedMemoryBitmap(R.drawable.left14, dimx, dimy);
			samuraiFrames[8] = reducedMemoryBitmap(R.drawable.left15, dimx, dimy);
			samuraiFrames[9] = reducedMemoryBitmap(R.drawable.right4, dimx, dimy);
			samuraiFrames[10] = reducedMemoryBitmap(R.drawable.right8, dimx, dimy);
			samuraiFrames[11] = reducedMemoryBitmap(R.drawable.right12, dimx, dimy);
			samuraiFrames[12] = reducedMemoryBitmap(R.drawable.right13, dimx, dimy);
			samuraiFrames[13] = reducedMemoryBitmap(R.drawable.right14, dimx, dimy);
			samuraiFrames[14] = reducedMemoryBitmap(R.drawable.right15, dimx, dimy);
			samuraiFrames[15] = reducedMemoryBitmap(R.drawable.right16, dimx, dimy);
			samuraiFrames[16] = reducedMemoryBitmap(R.drawable.samuraiup5, dimx, dimy);
			samuraiFrames[17] = reducedMemoryBitmap(R.drawable.samuraiup6, dimx, dimy);
			samuraiFrames[18] = reducedMemoryBitmap(R.drawable.samuraiup8, dimx, dimy);
			samuraiFrames[19] = reducedMemoryBitmap(R.drawable.samuraiup12, dimx, dimy);
			samuraiFrames[20] = reducedMemoryBitmap(R.drawable.samuraiup13, dimx, dimy);
			samuraiFrames[21] = reducedMemoryBitmap(R.drawable.samuraiup14, dimx, dimy);
			samuraiFrames[22] = reducedMemoryBitmap(R.drawable.samuraiup15, dimx, dimy);
			samuraiFrames[23] = reducedMemoryBitmap(R.drawable.samuraidown5, dimx, dimy);
			samuraiFrames[24] = reducedMemoryBitmap(R.drawable.samuraidown9, dimx, dimy);
			samuraiFrames[25] = reducedMemoryBitmap(R.drawable.samuraidown13, dimx, dimy);
			samuraiFrames[26] = reducedMemoryBitmap(R.drawable.samuraidown14, dimx, dimy);
			samuraiFrames[27] = reducedMemoryBitmap(R.drawable.samuraidown15, dimx, dimy);
			samuraiFrames[28] = reducedMemoryBitmap(R.drawable.samuraidown16, dimx, dimy);
			samuraiFrames[29] = reducedMemoryBitmap(R.drawable.samuraidown17, dimx, dimy);
			samuraiFrames[30] = reducedMemoryBitmap(R.drawable.e5, dimx, dimy);
			samuraiFrames[31] = reducedMemoryBitmap(R.drawable.e7, dimx, dimy);
			samuraiFrames[32] = reducedMemoryBitmap(R.drawable.e11, dimx, dimy);
			samuraiFrames[33] = reducedMemoryBitmap(R.drawable.e13, dimx, dimy);
			samuraiFrames[34] = reducedMemoryBitmap(R.drawable.e17, dimx, dimy);
			samuraiFrames[35] = reducedMemoryBitmap(R.drawable.e20, dimx, dimy);
			samuraiFrames[36] = reducedMemoryBitmap(R.drawable.samuraidagger1, dimx, dimy);
			samuraiFrames[37] = reducedMemoryBitmap(R.drawable.samuraidagger2, dimx, dimy);
			samuraiFrames[38] = reducedMemoryBitmap(R.drawable.samuraidagger3, dimx, dimy);
			samuraiFrames[39] = reducedMemoryBitmap(R.drawable.samuraidagger4, dimx, dimy);
			samuraiFrames[40] = reducedMemoryBitmap(R.drawable.samuraidagger5, dimx, dimy);
			samuraiFrames[41] = reducedMemoryBitmap(R.drawable.samuraidagger6, dimx, dimy);
			samuraiFrames[42] = reducedMemoryBitmap(R.drawable.samuraidagger7, dimx, dimy);
			// Decoded between the dagger frames and the death frames at the separate dimxd by
			// dimyd size; the call order does not affect slot numbers because the dagger goes into
			// its own field.
			dagger = reducedMemoryBitmap(R.drawable.dagger, dimxd, dimyd);
			samuraiFrames[43] = reducedMemoryBitmap(R.drawable.samurai_death1, dimx, dimy);
			samuraiFrames[44] = reducedMemoryBitmap(R.drawable.samurai_death2, dimx, dimy);
			samuraiFrames[45] = reducedMemoryBitmap(R.drawable.samurai_death3, dimx, dimy);
			samuraiFrames[46] = reducedMemoryBitmap(R.drawable.samurai_death4, dimx, dimy);
			samuraiFrames[47] = reducedMemoryBitmap(R.drawable.samurai_death5, dimx, dimy);	
			samuraiFrames[48] = reducedMemoryBitmap(R.drawable.samurai_death6, dimx, dimy);
			// Set only after all 50 decodes have returned; if one throws, the flag stays false and
			// the next call starts again from slot 0, overwriting whatever was already stored.
			loadedSamurai = true;
		}
	}
	
	/**
	 * Seven footsoldier drawables filling every slot of footsoldierFrames; getFootsoldierFrame
	 * shows each for two ticks.
	 */
	public void loadFootsoldier(int dimx, int dimy){
		if(!loadedFootsoldier){
			footsoldierFrames[0] = reducedMemoryBitmap(R.drawable.footsoldier1, dimx, dimy);
			footsoldierFrames[1] = reducedMemoryBitmap(R.drawable.footsoldier3, dimx, dimy);
			footsoldierFrames[2] = reducedMemoryBitmap(R.drawable.footsoldier5, dimx, dimy);
			footsoldierFrames[3] = reducedMemoryBitmap(R.drawable.footsoldier7, dimx, dimy);
			footsoldierFrames[4] = reducedMemoryBitmap(R.drawable.footsoldier9, dimx, dimy);
			footsoldierFrames[5] = reducedMemoryBitmap(R.drawable.footsoldier11, dimx, dimy);
			footsoldierFrames[6] = reducedMemoryBitmap(R.drawable.footsoldier13, dimx, dimy);
			loadedFootsoldier = true;
		}
	}

	/**
	 * Eleven leftf drawables filling every slot of leftFootsoldierFrames; getLeftFootsoldierFrame
	 * spreads them over 30 ticks.
	 */
	public void loadLeftFootsoldier(int dimx, int dimy){
		if(!loadedLeftFootsoldier){
			leftFootsoldierFrames[0] = reducedMemoryBitmap(R.drawable.leftf1, dimx, dimy);
			leftFootsoldierFrames[1] = reducedMemoryBitmap(R.drawable.leftf5, dimx, dimy);
			leftFootsoldierFrames[2] = reducedMemoryBitmap(R.drawable.leftf9, dimx, dimy);
			leftFootsoldierFrames[3] = reducedMemoryBitmap(R.drawable.leftf11, dimx, dimy);
			leftFootsoldierFrames[4] = reducedMemoryBitmap(R.drawable.leftf13, dimx, dimy);
			leftFootsoldierFrames[5] = reducedMemoryBitmap(R.drawable.leftf15, dimx, dimy);
			leftFootsoldierFrames[6] = reducedMemoryBitmap(R.drawable.leftf17, dimx, dimy);
			leftFootsoldierFrames[7] = reducedMemoryBitmap(R.drawable.leftf21, dimx, dimy);
			leftFootsoldierFrames[8] = reducedMemoryBitmap(R.drawable.leftf25, dimx, dimy);
			leftFootsoldierFrames[9] = reducedMemoryBitmap(R.drawable.leftf27, dimx, dimy);
			leftFootsoldierFrames[10] = reducedMemoryBitmap(R.drawable.leftf29, dimx, dimy);
			loadedLeftFootsoldier = true;
		}
	}
	
	/**
	 * Matches loadLeftFootsoldier slot for slot with the rightf drawables, and
	 * getRightFootsoldierFrame uses the same tick table as the left one.
	 */
	public void loadRightFootsoldier(int dimx, int dimy){
		if(!loadedRightFootsoldier){
			rightFootsoldierFrames[0] = reducedMemoryBitmap(R.drawable.rightf1, dimx, dimy);
			rightFootsoldierFrames[1] = reducedMemoryBitmap(R.drawable.rightf5, dimx, dimy);
			rightFootsoldierFrames[2] = reducedMemoryBitmap(R.drawable.rightf9, dimx, dimy);
			rightFootsoldierFrames[3] = reducedMemoryBitmap(R.drawable.rightf11, dimx, dimy);
			rightFootsoldierFrames[4] = reducedMemoryBitmap(R.drawable.rightf13, dimx, dimy);
			rightFootsoldierFrames[5] = reducedMemoryBitmap(R.drawable.rightf15, dimx, dimy);
			rightFootsoldierFrames[6] = reducedMemoryBitmap(R.drawable.rightf17, dimx, dimy);
			rightFootsoldierFrames[7] = reducedMemoryBitmap(R.drawable.rightf21, dimx, dimy);
			rightFootsoldierFrames[8] = reducedMemoryBitmap(R.drawable.rightf25, dimx, dimy);
			rightFootsoldierFrames[9] = reducedMemoryBitmap(R.drawable.rightf27, dimx, dimy);
			rightFootsoldierFrames[10] = reducedMemoryBitmap(R.drawable.rightf29, dimx, dimy);
			loadedRightFootsoldier = true;
		}
	}
	
	/**
	 * Four ab drawables, which getArmoredBreakFrame shows one per tick.
	 */
	public void loadArmoredBreak(int dimx, int dimy){
		if(!loadedArmoredBreak){
			armoredBreakFrames[0] = reducedMemoryBitmap(R.drawable.ab1, dimx, dimy);
			armoredBreakFrames[1] = reducedMemoryBitmap(R.drawable.ab2, dimx, dimy);
			armoredBreakFrames[2] = reducedMemoryBitmap(R.drawable.ab3, dimx, dimy);
			armoredBreakFrames[3] = reducedMemoryBitmap(R.drawable.ab4, dimx, dimy);
			loadedArmoredBreak = true;
		}
	}
	
	/**
	 * Eleven a drawables; getArmoredLeftFrame maps 28 ticks onto them with uneven holds.
	 */
	public void loadArmoredLeft(int dimx, int dimy){
		if(!loadedLeftArmored){
			armoredLeftFrames[0] = reducedMemoryBitmap(R.drawable.a1, dimx, dimy);
			armoredLeftFrames[1] = reducedMemoryBitmap(R.drawable.a5, dimx, dimy);
			armoredLeftFrames[2] = reducedMemoryBitmap(R.drawable.a9, dimx, dimy);
			armoredLeftFrames[3] = reducedMemoryBitmap(R.drawable.a11, dimx, dimy);
			armoredLeftFrames[4] = reducedMemoryBitmap(R.drawable.a13, dimx, dimy);
			armoredLeftFrames[5] = reducedMemoryBitmap(R.drawable.a15, dimx, dimy);
			armoredLeftFrames[6] = reducedMemoryBitmap(R.drawable.a16, dimx, dimy);
			armoredLeftFrames[7] = reducedMemoryBitmap(R.drawable.a18, dimx, dimy);
			armoredLeftFrames[8] = reducedMemoryBitmap(R.drawable.a22, dimx, dimy);
			armoredLeftFrames[9] = reducedMemoryBitmap(R.drawable.a26, dimx, dimy);
			armoredLeftFrames[10] = reducedMemoryBitmap(R.drawable.a28, dimx, dimy);
			loadedLeftArmored = true;
		}
	}
	
	/**
	 * Eleven ao drawables; the right table covers 30 ticks, two more than the left one, with a
	 * different hold pattern.
	 */
	public void loadArmoredRight(int dimx, int dimy){
		if(!loadedRightArmored){
			armoredRightFrames[0] = reducedMemoryBitmap(R.drawable.ao1, dimx, dimy);
			armoredRightFrames[1] = reducedMemoryBitmap(R.drawable.ao5, dimx, dimy);
			armoredRightFrames[2] = reducedMemoryBitmap(R.drawable.ao9, dimx, dimy);
			armoredRightFrames[3] = reducedMemoryBitmap(R.drawable.ao11, dimx, dimy);
			armoredRightFrames[4] = reducedMemoryBitmap(R.drawable.ao15, dimx, dimy);
			armoredRightFrames[5] = reducedMemoryBitmap(R.drawable.ao17, dimx, dimy);
			armoredRightFrames[6] = reducedMemoryBitmap(R.drawable.ao21, dimx, dimy);
			armoredRightFrames[7] = reducedMemoryBitmap(R.drawable.ao23, dimx, dimy);
			armoredRightFrames[8] = reducedMemoryBitmap(R.drawable.ao25, dimx, dimy);
			armoredRightFrames[9] = reducedMemoryBitmap(R.drawable.ao27, dimx, dimy);
			armoredRightFrames[10] = reducedMemoryBitmap(R.drawable.ao29, dimx, dimy);
			loadedRightArmored = true;
		}
	}
	
	/**
	 * Six df drawables played over 15 ticks by getSpearDeathFrame.
	 */
	public void loadSpearDeath(int dimx, int dimy){
		if(!loadedSpearDeath){
			spearDeathFrames[0] = reducedMemoryBitmap(R.drawable.df1, dimx, dimy);
			spearDeathFrames[1] = reducedMemoryBitmap(R.drawable.df5, dimx, dimy);
			spearDeathFrames[2] = reducedMemoryBitmap(R.drawable.df9, dimx, dimy);
			spearDeathFrames[3] = reducedMemoryBitmap(R.drawable.df11, dimx, dimy);
			spearDeathFrames[4] = reducedMemoryBitmap(R.drawable.df13, dimx, dimy);
			spearDeathFrames[5] = reducedMemoryBitmap(R.drawable.df15, dimx, dimy);
			loadedSpearDeath = true;
		}
	}
	
	/**
	 * Takes no size arguments and decodes without options or scaling, so the fish keeps whatever
	 * size decodeResource gives it.
	 */
	public void loadFish(){
		if(!loadedFish){
			fishFrames[0] = BitmapFactory.decodeResource(resources, R.drawable.fish);
			loadedFish = true;
		}
	}
	
	/**
	 * Five dog drawables for the DOG sheet; getDownFrame shows the first for four ticks and the
	 * rest for two.
	 */
	public void loadDown(int dimx, int dimy){
		if(!loadedDown){
			downFrames[0] = reducedMemoryBitmap(R.drawable.dog1, dimx, dimy);
			downFrames[1] = reducedMemoryBitmap(R.drawable.dog5, dimx, dimy);
			downFrames[2] = reducedMemoryBitmap(R.drawable.dog7, dimx, dimy);
			downFrames[3] = reducedMemoryBitmap(R.drawable.dog9, dimx, dimy);
			downFrames[4] = reducedMemoryBitmap(R.drawable.dog11, dimx, dimy);
			loadedDown = true;
		}
	}
	
	/**
	 * Three dd drawables spread over five ticks by getDogDeathFrame.
	 */
	public void loadDogDeath(int dimx, int dimy){
		if(!loadedDogDeath){
			dogDeathFrames[0] = reducedMemoryBitmap(R.drawable.dd1, dimx, dimy);
			dogDeathFrames[1] = reducedMemoryBitmap(R.drawable.dd3, dimx, dimy);
			dogDeathFrames[2] = reducedMemoryBitmap(R.drawable.dd5, dimx, dimy);
			loadedDogDeath = true;
		}
	}
	
	/**
	 * Seven n drawables; getNinjaFrame shows each for four ticks.
	 */
	public void loadNinja(int dimx, int dimy){
		if(!loadedNinja){
			ninjaFrames[0] = reducedMemoryBitmap(R.drawable.n1, dimx, dimy);
			ninjaFrames[1] = reducedMemoryBitmap(R.drawable.n5, dimx, dimy);
			ninjaFrames[2] = reducedMemoryBitmap(R.drawable.n9, dimx, dimy);
			ninjaFrames[3] = reducedMemoryBitmap(R.drawable.n13, dimx, dimy);
			ninjaFrames[4] = reducedMemoryBitmap(R.drawable.n17, dimx, dimy);
			ninjaFrames[5] = reducedMemoryBitmap(R.drawable.n21, dimx, dimy);
			ninjaFrames[6] = reducedMemoryBitmap(R.drawable.n25, dimx, dimy);
			loadedNinja = true;
		}
	}
	
	/**
	 * Also fills all four ninjaSlideDeathFrames, so loadedNinjaSlide covers both arrays and
	 * NINJASLIDEDEATH has frames only once this has run.
	 */
	public void loadNinjaSlide(int dimx, int dimy){
		if(!loadedNinjaSlide){
			ninjaSlideFrames[0] = reducedMemoryBitmap(R.drawable.ns1, dimx, dimy);
			// The size arguments are given as dimy then dimx, so this image is scaled to the
			// transposed size: with dimx 120 and dimy 160 it comes out 160 wide and 120 tall.
			ninjaSlideFrames[1] = reducedMemoryBitmap(R.drawable.ns3, dimy, dimx);
			// dimx*1/6 is evaluated left to right in int arithmetic and truncates: with dimx 120
			// and dimy 160 the width is 120+20=140 and the height 160-40=120; with dimx 100 the
			// added width is 16, not 16.67.
			ninjaSlideFrames[2] = reducedMemoryBitmap(R.drawable.ns4, dimx + dimx*1/6, dimy - dimy*1/4);
			
			// The four slide-death images use the same widened, shortened size as the last slide
			// image, so a switch from slide to slide death keeps the sprite's footprint.
			ninjaSlideDeathFrames[0] = reducedMemoryBitmap(R.drawable.sd1, dimx + dimx*1/6, dimy - dimy*1/4);
			ninjaSlideDeathFrames[1] = reducedMemoryBitmap(R.drawable.sd2, dimx + dimx*1/6, dimy - dimy*1/4);
			ninjaSlideDeathFrames[2] = reducedMemoryBitmap(R.drawable.sd3, dimx + dimx*1/6, dimy - dimy*1/4);
			ninjaSlideDeathFrames[3] = reducedMemoryBitmap(R.drawable.sd4, dimx + dimx*1/6, dimy - dimy*1/4);
			loadedNinjaSlide = true;
		}
	}
	
	/**
	 * Beyond its six swing images this decodes the four ropes unscaled and the three swing-death
	 * images, all guarded by loadedNinjaSwing.
	 */
	public void loadNinjaSwing(int dimx, int dimy){
		if(!loadedNinjaSwing){
			ninjaSwingFrames[0] = reducedMemoryBitmap(R.drawable.nu1, dimx, dimy);
			ninjaSwingFrames[1] = reducedMemoryBitmap(R.drawable.nu5, dimx, dimy);
			ninjaSwingFrames[2] = reducedMemoryBitmap(R.drawable.nu7, dimx, dimy);
			ninjaSwingFrames[3] = reducedMemoryBitmap(R.drawable.nu11, dimx, dimy);
			ninjaSwingFrames[4] = reducedMemoryBitmap(R.drawable.nu15, dimx, dimy);
			ninjaSwingFrames[5] = reducedMemoryBitmap(R.drawable.nu16, dimx, dimy);
			// Ropes go through decodeResource directly, so they skip options and the dimx and dimy
			// passed to this method.
			rope1 = BitmapFactory.decodeResource(resources, R.drawable.rope1);
			rope2 = BitmapFactory.decodeResource(resources, R.drawable.rope2);
			rope3 = BitmapFactory.decodeResource(resources, R.drawable.rope3);
			rope4 = BitmapFactory.decodeResource(resources, R.drawable.rope4);
			
			ninjaSwingDeathFrames[0] = reducedMemoryBitmap(R.drawable.swd1, dimx, dimy);
			ninjaSwingDeathFrames[1] = reducedMemoryBitmap(R.drawable.swd2, dimx, dimy);
			ninjaSwingDeathFrames[2] = reducedMemoryBitmap(R.drawable.swd3, dimx, dimy);
			loadedNinjaSwing = true;
		}
	}
	
	/**
	 * Index groups used by getCrowFrame: 0-5 crow_left, 6-11 crow_up, 12 crow_down, 13-18
	 * crow_right, 19 crow5.
	 */
	public void loadCrow(int dimx, int dimy){
		if(!loadedCrow){
			crowFrames[0] = reducedMemoryBitmap(R.drawable.crow_left_1, dimx, dimy);
			crowFrames[1] = reducedMemoryBitmap(R.drawable.crow_left_2, dimx, dimy);
			crowFrames[2] = reducedMemoryBitmap(R.drawable.crow_left_3, dimx, dimy);
			crowFrames[3] = reducedMemoryBitmap(R.drawable.crow_left_4, dimx, dimy);
			crowFrames[4] = reducedMemoryBitmap(R.drawable.crow_left_5, dimx, dimy);
			crowFrames[5] = reducedMemoryBitmap(R.drawable.crow_left_6, dimx, dimy);
			crowFrames[6] = reducedMemoryBitmap(R.drawable.crow_up_1, dimx, dimy);
			crowFrames[7] = reducedMemoryBitmap(R.drawable.crow_up_2, dimx, dimy);
			crowFrames[8] = reducedMemoryBitmap(R.drawable.crow_up_3, dimx, dimy);
			crowFrames[9] = reducedMemoryBitmap(R.drawable.crow_up_4, dimx, dimy);
			crowFrames[10] = reducedMemoryBitmap(R.drawable.crow_up_5, dimx, dimy);
			crowFrames[11] = reducedMemoryBitmap(R.drawable.crow_up_6, dimx, dimy);
			// The one crow_down image; getCrowFrame shows it for a single tick, tick 48, between
			// the up and right cycles.
			crowFrames[12] = reducedMemoryBitmap(R.drawable.crow_down, dimx, dimy);
			crowFrames[13] = reducedMemoryBitmap(R.drawable.crow_right_1, dimx, dimy);
			crowFrames[14] = reducedMemoryBitmap(R.drawable.crow_right_2, dimx, dimy);
			crowFrames[15] = reducedMemoryBitmap(R.drawable.crow_right_3, dimx, dimy);
			crowFrames[16] = reducedMemoryBitmap(R.drawable.crow_right_4, dimx, dimy);
			crowFrames[17] = reducedMemoryBitmap(R.drawable.crow_right_5, dimx, dimy);
			crowFrames[18] = reducedMemoryBitmap(R.drawable.crow_right_6, dimx, dimy);
			// crow5 follows the right cycle and is shown only on tick 73, the last index getLength
			// allows for CROW.
			crowFrames[19] = reducedMemoryBitmap(R.drawable.crow5, dimx, dimy);
			
			loadedCrow = true;
		}
	}
	
	/**
	 * Takes no size arguments and decodes the tightrope drawable with no options and no scaling.
	 */
	public void loadTightrope(){
		if(!loadedTightrope){
			tightrope = BitmapFactory.decodeResource(resources, R.drawable.tightrope);
		}
	}
	
	/**
	 * Maps a tick 0-113 onto the 49 images in seven runs matching the image groups: 0-17 left,
	 * 18-35 right, 36-52 up, 53-70 down, 71-81 e, 82-99 dagger and 100-113 death. Every run except
	 * death opens on samuraiFrames[0] for two to five ticks before its own images; for example
	 * tick 25 falls in the right run and returns samuraiFrames[10].
	 */
	private Bitmap getSamuraiFrame(int frame){
		switch(frame){
		case 0: return samuraiFrames[0];
		case 1: return samuraiFrames[0];
		case 2: return samuraiFrames[0];
		case 3: return samuraiFrames[0];
		case 4: return samuraiFrames[1];
		case 5: return samuraiFrames[2];
		case 6: return samuraiFrames[3];
		case 7: return samuraiFrames[3];
		case 8: return samuraiFrames[3];
		case 9: return samuraiFrames[3];
		case 10: return samuraiFrames[4];
		case 11: return samuraiFrames[5];
		case 12: return samuraiFrames[6];
		case 13: return samuraiFrames[7];
		case 14: return samuraiFrames[8];
		case 15: return samuraiFrames[8];
		case 16: return samuraiFrames[8];
		case 17: return samuraiFrames[8];
		// Right run: three ticks of slot 0, then slots 9 to 15, with 9, 10 and 15 held longest.
		case 18: return samuraiFrames[0];
		case 19: return samuraiFrames[0];
		case 20: return samuraiFrames[0];
		case 21: return samuraiFrames[9];	
		case 22: return samuraiFrames[9];
		case 23: return samuraiFrames[9];
		case 24: return samuraiFrames[9];
		case 25: return samuraiFrames[10];
		case 26: return samuraiFrames[10];
		case 27: return samuraiFrames[10];
		case 28: return samuraiFrames[10];
		case 29: return samuraiFrames[11];
		case 30: return samuraiFrames[12];
		case 31: return samuraiFrames[13];
		case 32: return samuraiFrames[14];
		case 33: return samuraiFrames[15];
		case 34: return samuraiFrames[15];
		case 35: return samuraiFrames[15];
		// Up run: four ticks of slot 0, then slots 16 to 22.
		case 36: return samuraiFrames[0];
		case 37: return samuraiFrames[0];
		case 38: return samuraiFrames[0];
		case 39: return samuraiFrames[0];
		case 40: return samuraiFrames[16];
		case 41: return samuraiFrames[17];
		case 42: return samuraiFrames[17];
		case 43: return samuraiFrames[18];
		case 44: return samuraiFrames[18];
		case 45: return samuraiFrames[18];
		case 46: return samuraiFrames[18];
		case 47: return samuraiFrames[19];
		case 48: return samuraiFrames[20];
		case 49: return samuraiFrames[21];
		case 50: return samuraiFrames[22];
		case 51: return samuraiFrames[22];
		case 52: return samuraiFrames[22];
		// Down run: four ticks of slot 0, then slots 23 to 29.
		case 53: return samuraiFrames[0];
		case 54: return samuraiFrames[0];
		case 55: return samuraiFrames[0];
		case 56: return samuraiFrames[0];
		case 57: return samuraiFrames[23];
		case 58: return samuraiFrames[23];
		case 59: return samuraiFrames[23];
		case 60: return samuraiFrames[23];
		case 61: return samuraiFrames[24];
		case 62: return samuraiFrames[24];
		case 63: return samuraiFrames[24];
		case 64: return samuraiFrames[24];
		case 65: return samuraiFrames[25];
		case 66: return samuraiFrames[26];
		case 67: return samuraiFrames[27];
		case 68: return samuraiFrames[28];
		case 69: return samuraiFrames[29];
		case 70: return samuraiFrames[29];
		// e run, opening with only two ticks of slot 0 before slots 30 to 35.
		case 71: return samuraiFrames[0];
		case 72: return samuraiFrames[0];
		case 73: return samuraiFrames[30];
		case 74: return samuraiFrames[31];
		case 75: return samuraiFrames[31];
		case 76: return samuraiFrames[32];
		case 77: return samuraiFrames[33];
		case 78: return samuraiFrames[33];
		case 79: return samuraiFrames[34];
		case 80: return samuraiFrames[34];
		case 81: return samuraiFrames[35];
		// Dagger run: five ticks of slot 0, then slots 36 to 42, with slot 38 held for four ticks.
		case 82: return samuraiFrames[0];
		case 83: return samuraiFrames[0];
		case 84: return samuraiFrames[0];
		case 85: return samuraiFrames[0];
		case 86: return samuraiFrames[0];
		case 87: return samuraiFrames[36];
		case 88: return samuraiFrames[37];
		case 89: return samuraiFrames[37];
		case 90: return samuraiFrames[38];
		case 91: return samuraiFrames[38];
		case 92: return samuraiFrames[38];
		case 93: return samuraiFrames[38];
		case 94: return samuraiFrames[39];
		case 95: return samuraiFrames[40];
		case 96: return samuraiFrames[41];
		case 97: return samuraiFrames[42];
		case 98: return samuraiFrames[42];
		case 99: return samuraiFrames[42];
		// Death run: slots 43 to 48 with no slot-0 lead-in; slot 45 lasts four ticks (104-107) and
		// the others two.
		case 100: return samuraiFrames[43];
		case 101: return samuraiFrames[43];
		case 102: return samuraiFrames[44];
		case 103: return samuraiFrames[44];
		case 104: return samuraiFrames[45];
		case 105: return samuraiFrames[45];
		case 106: return samuraiFrames[45];
		case 107: return samuraiFrames[45];
		case 108: return samuraiFrames[46];
		case 109: return samuraiFrames[46];
		case 110: return samuraiFrames[47];
		case 111: return samuraiFrames[47];
		case 112: return samuraiFrames[48];
		case 113: return samuraiFrames[48];
		// Any tick outside 0-113, negatives included, returns null rather than throwing, so
		// callers must keep ticks below getLength(SAMURAI) or handle null.
		default: return null;
		}
	}
	
	/**
	 * Decodes and scales in two steps instead of through reducedMemoryBitmap, so options is not
	 * applied here; tap first holds the decoded image and is then replaced by the scaled one.
	 */
	public void loadTap(int dimx, int dimy){
		if(!loadedTap){
			tap = BitmapFactory.decodeResource(resources, R.drawable.mana);			
			tap = Bitmap.createScaledBitmap(tap, dimx, dimy, false);
			loadedTap = true;
		}
	}
	
	/**
	 * Same two-step decode and scale as loadTap, without options, for the heart image.
	 */
	public void loadHealth(int dimx, int dimy){
		if(!loadedHealth){
			heart = BitmapFactory.decodeResource(resources, R.drawable.heart);
			heart = Bitmap.createScaledBitmap(heart, dimx, dimy, false);
			loadedHealth = true;
		}
	}
	
	/**
	 * Each slot is decoded and then overwritten with its scaled version at dimx by dimy; the slot
	 * order is what getFrame's arrow cases depend on.
	 */
	public void loadArrows(int dimx, int dimy){
		if(!loadedArrows){
			arrows[0] = BitmapFactory.decodeResource(resources, R.drawable.upa);
			arrows[0] = Bitmap.createScaledBitmap(arrows[0], dimx, dimy, false);
			arrows[1] = BitmapFactory.decodeResource(resources, R.drawable.lefta);
			arrows[1] = Bitmap.createScaledBitmap(arrows[1], dimx, dimy, false);
			arrows[2] = BitmapFactory.decodeResource(resources, R.drawable.righta);
			arrows[2] = Bitmap.createScaledBitmap(arrows[2], dimx, dimy, false);
			arrows[3] = BitmapFactory.decodeResource(resources, R.drawable.downa);
			arrows[3] = Bitmap.createScaledBitmap(arrows[3], dimx, dimy, false);
			arrows[4] = BitmapFactory.decodeResource(resources, R.drawable.ea);
			arrows[4] = Bitmap.createScaledBitmap(arrows[4], dimx, dimy, false);
			loadedArrows = true;
		}
	}
	
	/**
	 * Slots 0-3 hold the cluster_boulder images and 4-7 the cluster_boulder_death images, so one
	 * 32-tick run of getClusterBoulderFrame plays both sets in sequence.
	 */
	public void loadClusterBoulder(int dimx, int dimy){
		if(!loadedClusterBoulder){
			clusterBoulderFrames[0] = reducedMemoryBitmap(R.drawable.cluster_boulder, dimx, dimy);
			clusterBoulderFrames[1] = reducedMemoryBitmap(R.drawable.cluster_boulder2, dimx, dimy);
			clusterBoulderFrames[2] = reducedMemoryBitmap(R.drawable.cluster_boulder3, dimx, dimy);
			clusterBoulderFrames[3] = reducedMemoryBitmap(R.drawable.cluster_boulder4, dimx, dimy);
			clusterBoulderFrames[4] = reducedMemoryBitmap(R.drawable.cluster_boulder_death_1, dimx, dimy);
			clusterBoulderFrames[5] = reducedMemoryBitmap(R.drawable.cluster_boulder_death_2, dimx, dimy);
			clusterBoulderFrames[6] = reducedMemoryBitmap(R.drawable.cluster_boulder_death_3, dimx, dimy);
			clusterBoulderFrames[7] = reducedMemoryBitmap(R.drawable.cluster_boulder_death_4, dimx, dimy);
			loadedClusterBoulder = true;
		}
	}
	
	/**
	 * Four boulder drawables; getLargeBoulderFrame shows each for four ticks.
	 */
	public void loadLargeBoulder(int dimx, int dimy){
		if(!loadedLargeBoulder){
			largeBoulderFrames[0] = reducedMemoryBitmap(R.drawable.boulder, dimx, dimy);
			largeBoulderFrames[1] = reducedMemoryBitmap(R.drawable.boulder2, dimx, dimy);
			largeBoulderFrames[2] = reducedMemoryBitmap(R.drawable.boulder3, dimx, dimy);
			largeBoulderFrames[3] = reducedMemoryBitmap(R.drawable.boulder4, dimx, dimy);
			loadedLargeBoulder = true;
		}
	}
	
	/**
	 * Loads six daimyo images, seven death images, the lightning bitmap and four daggers under the
	 * one loadedDaimyo flag; the body images use dimx and dimy, the daggers dimxd and dimyd.
	 */
	public void loadDaimyo(int dimx, int dimy, int dimxd, int dimyd){
		if(!loadedDaimyo){
			daimyo[0] = reducedMemoryBitmap(R.drawable.daimyo1, dimx, dimy);
			daimyo[1] = reducedMemoryBitmap(R.drawable.daimyo2, dimx, dimy);
			daimyo[2] = reducedMemoryBitmap(R.drawable.daimyo3, dimx, dimy);
			daimyo[3] = reducedMemoryBitmap(R.drawable.daimyo4, dimx, dimy);
			daimyo[4] = reducedMemoryBitmap(R.drawable.daimyo5, dimx, dimy);
			daimyo[5] = reducedMemoryBitmap(R.drawable.daimyo6, dimx, dimy);
			daimyodeath[0] = reducedMemoryBitmap(R.drawable.daimyodeath1, dimx, dimy);
			daimyodeath[1] = reducedMemoryBitmap(R.drawable.daimyodeath2, dimx, dimy);
			daimyodeath[2] = reducedMemoryBitmap(R.drawable.daimyodeath3, dimx, dimy);
			daimyodeath[3] = reducedMemoryBitmap(R.drawable.daimyodeath4, dimx, dimy);
			daimyodeath[4] = reducedMemoryBitmap(R.drawable.daimyodeath5, dimx, dimy);
			daimyodeath[5] = reducedMemoryBitmap(R.drawable.daimyodeath6, dimx, dimy);
			daimyodeath[6] = reducedMemoryBitmap(R.drawable.daimyodeath7, dimx, dimy);
			lightning = BitmapFactory.decodeResource(resources, R.drawable.lightning);
			// Lightning is scaled to a fixed 80 by 40 pixels, independent of every argument, so it
			// does not follow the sizes given for the rest of the sheet.
			lightning = Bitmap.createScaledBitmap(lightning, 80, 40, false);
			this.daimyoDagger1 = BitmapFactory.decodeResource(resources, R.drawable.daimyodagger);
			daimyoDagger1 = Bitmap.createScaledBitmap(daimyoDagger1, dimxd, dimyd, false);
			daimyoDagger2 = BitmapFactory.decodeResource(resources, R.drawable.daimyodagger2);
			daimyoDagger2 = Bitmap.createScaledBitmap(daimyoDagger2, dimxd, dimyd, false);
			daimyoDagger3 = BitmapFactory.decodeResource(resources, R.drawable.daimyodagger3);
			// daimyoDagger3 and daimyoDagger4 receive dimyd as width and dimxd as height, so with
			// dimxd 40 and dimyd 10 they come out 10 wide and 40 tall while the first two are 40
			// by 10.
			daimyoDagger3 = Bitmap.createScaledBitmap(daimyoDagger3, dimyd, dimxd, false);
			daimyoDagger4 = BitmapFactory.decodeResource(resources, R.drawable.daimyodagger4);
			daimyoDagger4 = Bitmap.createScaledBitmap(daimyoDagger4, dimyd, dimxd, false);
			loadedDaimyo = true;
		}
	}
	
	/**
	 * Plays the six images backwards at four ticks each: ticks 0-3 give daimyo[5] and ticks 20-23
	 * give daimyo[0], so tick 9 gives daimyo[3]; ticks from 24 on return null.
	 */
	private Bitmap getDaimyoFrame(int frame){
		switch(frame){
		case 0: return daimyo[5];
		
		case 1: return daimyo[5];
		case 2: return daimyo[5];
		case 3: return daimyo[5];
		case 4: return daimyo[4];
		case 5: return daimyo[4];
		case 6: return daimyo[4];
		case 7: return daimyo[4];
		case 8: return daimyo[3];
		case 9: return daimyo[3];
		case 10: return daimyo[3];
		case 11: return daimyo[3];
		case 12: return daimyo[2];
		case 13: return daimyo[2];
		case 14: return daimyo[2];
		case 15: return daimyo[2];
		case 16: return daimyo[1];
		case 17: return daimyo[1];
		case 18: return daimyo[1];
		case 19: return daimyo[1];
		case 20: return daimyo[0];
		case 21: return daimyo[0];
		case 22: return daimyo[0];
		case 23: return daimyo[0];
		default: return null;
		}
	}
	
	/**
	 * Forward order, four ticks per image over 28 ticks: tick t returns daimyodeath[t/4], so tick
	 * 13 gives slot 3 and tick 27 the last slot.
	 */
	private Bitmap getDaimyoDeathFrame(int frame){
		switch(frame){
		case 0: return daimyodeath[0];
		case 1: return daimyodeath[0];
		case 2: return daimyodeath[0];
		case 3: return daimyodeath[0];
		case 4: return daimyodeath[1];
		case 5: return daimyodeath[1];
		case 6: return daimyodeath[1];
		case 7: return daimyodeath[1];
		case 8: return daimyodeath[2];
		case 9: return daimyodeath[2];
		case 10:return daimyodeath[2];
		case 11:return daimyodeath[2];
		case 12:return daimyodeath[3];
		case 13:return daimyodeath[3];
		case 14:return daimyodeath[3];
		case 15:return daimyodeath[3];
		case 16:return daimyodeath[4];
		case 17:return daimyodeath[4];
		case 18:return daimyodeath[4];
		case 19:return daimyodeath[4];
		case 20:return daimyodeath[5];
		case 21:return daimyodeath[5];
		case 22:return daimyodeath[5];
		case 23:return daimyodeath[5];
		case 24:return daimyodeath[6];
		case 25:return daimyodeath[6];
		case 26:return daimyodeath[6];
		case 27:return daimyodeath[6];
		default: return null;
		}
	}
	
	/**
	 * Two ticks per image: tick t in 0-13 returns footsoldierFrames[t/2], so tick 9 gives slot 4.
	 */
	private Bitmap getFootsoldierFrame(int frame){
		switch(frame){
		case 0: return footsoldierFrames[0];
		case 1: return footsoldierFrames[0];
		case 2: return footsoldierFrames[1];
		case 3: return footsoldierFrames[1];
		case 4: return footsoldierFrames[2];
		case 5: return footsoldierFrames[2];
		case 6: return footsoldierFrames[3];
		case 7: return footsoldierFrames[3];
		case 8: return footsoldierFrames[4];
		case 9: return footsoldierFrames[4];
		case 10: return footsoldierFrames[5];
		case 11: return footsoldierFrames[5];
		case 12: return footsoldierFrames[6];
		case 13: return footsoldierFrames[6];
		default: return null;
		}
	}
	
	/**
	 * Thirty ticks, with four-tick holds on slots 0, 1, 6 and 7 and two-tick holds on the rest;
	 * tick 18 still returns slot 6 and tick 20 moves to slot 7.
	 */
	private Bitmap getLeftFootsoldierFrame(int frame){
		switch(frame){
		case 0: return leftFootsoldierFrames[0];
		case 1: return leftFootsoldierFrames[0];
		case 2: return leftFootsoldierFrames[0];
		case 3: return leftFootsoldierFrames[0];
		case 4: return leftFootsoldierFrames[1];
		case 5: return leftFootsoldierFrames[1];
		case 6: return leftFootsoldierFrames[1];
		case 7: return leftFootsoldierFrames[1];
		case 8: return leftFootsoldierFrames[2];
		case 9: return leftFootsoldierFrames[2];
		case 10: return leftFootsoldierFrames[3];
		case 11: return leftFootsoldierFrames[3];
		case 12: return leftFootsoldierFrames[4];
		case 13: return leftFootsoldierFrames[4];
		case 14: return leftFootsoldierFrames[5];
		case 15: return leftFootsoldierFrames[5];
		case 16: return leftFootsoldierFrames[6];
		case 17: return leftFootsoldierFrames[6];
		case 18: return leftFootsoldierFrames[6];
		case 19: return leftFootsoldierFrames[6];
		case 20: return leftFootsoldierFrames[7];
		case 21: return leftFootsoldierFrames[7];
		case 22: return leftFootsoldierFrames[7];
		case 23: return leftFootsoldierFrames[7];
		case 24: return leftFootsoldierFrames[8];
		case 25: return leftFootsoldierFrames[8];
		case 26: return leftFootsoldierFrames[9];
		case 27: return leftFootsoldierFrames[9];
		case 28: return leftFootsoldierFrames[10];
		case 29: return leftFootsoldierFrames[10];
		default: return null;
		}
	}
	
	/**
	 * Same tick table as getLeftFootsoldierFrame, so both directions stay in step for any tick.
	 */
	private Bitmap getRightFootsoldierFrame(int frame){
		switch(frame){
		case 0: return rightFootsoldierFrames[0];
		case 1: return rightFootsoldierFrames[0];
		case 2: return rightFootsoldierFrames[0];
		case 3: return rightFootsoldierFrames[0];
		case 4: return rightFootsoldierFrames[1];
		case 5: return rightFootsoldierFrames[1];
		case 6: return rightFootsoldierFrames[1];
		case 7: return rightFootsoldierFrames[1];
		case 8: return rightFootsoldierFrames[2];
		case 9: return rightFootsoldierFrames[2];
		case 10: return rightFootsoldierFrames[3];
		case 11: return rightFootsoldierFrames[3];
		case 12: return rightFootsoldierFrames[4];
		case 13: return rightFootsoldierFrames[4];
		case 14: return rightFootsoldierFrames[5];
		case 15: return rightFootsoldierFrames[5];
		case 16: return rightFootsoldierFrames[6];
		case 17: return rightFootsoldierFrames[6];
		case 18: return rightFootsoldierFrames[6];
		case 19: return rightFootsoldierFrames[6];
		case 20: return rightFootsoldierFrames[7];
		case 21: return rightFootsoldierFrames[7];
		case 22: return rightFootsoldierFrames[7];
		case 23: return rightFootsoldierFrames[7];
		case 24: return rightFootsoldierFrames[8];
		case 25: return rightFootsoldierFrames[8];
		case 26: return rightFootsoldierFrames[9];
		case 27: return rightFootsoldierFrames[9];
		case 28: return rightFootsoldierFrames[10];
		case 29: return rightFootsoldierFrames[10];
		default: return null;
		}
	}
	
	/**
	 * One tick per image over four ticks; tick 4 and above return null.
	 */
	private Bitmap getArmoredBreakFrame(int frame){
		switch(frame){
		case 0: return armoredBreakFrames[0];
		case 1: return armoredBreakFrames[1];
		case 2: return armoredBreakFrames[2];
		case 3: return armoredBreakFrames[3];
		default: return null;
		}
	}
	
	/**
	 * 28 ticks with uneven holds: slot 6 appears only on tick 16 and slot 10 only on tick 27,
	 * while the other slots get two or four ticks.
	 */
	private Bitmap getArmoredLeftFrame(int frame){
		switch(frame){
		case 0: return armoredLeftFrames[0];
		case 1: return armoredLeftFrames[0];
		case 2: return armoredLeftFrames[0];
		case 3: return armoredLeftFrames[0];
		case 4: return armoredLeftFrames[1];
		case 5: return armoredLeftFrames[1];
		case 6: return armoredLeftFrames[1];
		case 7: return armoredLeftFrames[1];
		case 8: return armoredLeftFrames[2];
		case 9: return armoredLeftFrames[2];
		case 10: return armoredLeftFrames[3];
		case 11: return armoredLeftFrames[3];
		case 12: return armoredLeftFrames[4];
		case 13: return armoredLeftFrames[4];
		case 14: return armoredLeftFrames[5];
		case 15: return armoredLeftFrames[5];
		case 16: return armoredLeftFrames[6];
		case 17: return armoredLeftFrames[7];
		case 18: return armoredLeftFrames[7];
		case 19: return armoredLeftFrames[7];
		case 20: return armoredLeftFrames[7];
		case 21: return armoredLeftFrames[8];
		case 22: return armoredLeftFrames[8];
		case 23: return armoredLeftFrames[8];
		case 24: return armoredLeftFrames[8];
		case 25: return armoredLeftFrames[9];
		case 26: return armoredLeftFrames[9];
		case 27: return armoredLeftFrames[10];
		default: return null;
		}
	}
	
	/**
	 * 30 ticks with a different pattern from the left table: slot 3 covers ticks 10-13, slot 5
	 * ticks 16-19, and slots 6 to 10 get two ticks each.
	 */
	private Bitmap getArmoredRightFrame(int frame){
		switch(frame){
		
		case 0: return armoredRightFrames[0];
		case 1: return armoredRightFrames[0];
		case 2: return armoredRightFrames[0];
		case 3: return armoredRightFrames[0];
		case 4: return armoredRightFrames[1];
		case 5: return armoredRightFrames[1];
		case 6: return armoredRightFrames[1];
		case 7: return armoredRightFrames[1];
		case 8: return armoredRightFrames[2];
		case 9: return armoredRightFrames[2];
		case 10: return armoredRightFrames[3];
		case 11: return armoredRightFrames[3];
		case 12: return armoredRightFrames[3];
		case 13: return armoredRightFrames[3];
		case 14: return armoredRightFrames[4];
		case 15: return armoredRightFrames[4];
		case 16: return armoredRightFrames[5];
		case 17: return armoredRightFrames[5];
		case 18: return armoredRightFrames[5];
		case 19: return armoredRightFrames[5];
		case 20: return armoredRightFrames[6];
		case 21: return armoredRightFrames[6];
		case 22: return armoredRightFrames[7];
		case 23: return armoredRightFrames[7];
		case 24: return armoredRightFrames[8];
		case 25: return armoredRightFrames[8];
		case 26: return armoredRightFrames[9];
		case 27: return armoredRightFrames[9];
		case 28: return armoredRightFrames[10];
		case 29: return armoredRightFrames[10];
		default: return null;
		}
	}
	
	/**
	 * 15 ticks: four each for slots 0 and 1, two each for slots 2 to 4, and the last image only on
	 * tick 14.
	 */
	private Bitmap getSpearDeathFrame(int frame){
		switch(frame){
		case 0: return spearDeathFrames[0];
		case 1: return spearDeathFrames[0];
		case 2: return spearDeathFrames[0];
		case 3: return spearDeathFrames[0];
		case 4: return spearDeathFrames[1];
		case 5: return spearDeathFrames[1];
		case 6: return spearDeathFrames[1];
		case 7: return spearDeathFrames[1];
		case 8: return spearDeathFrames[2];
		case 9: return spearDeathFrames[2];
		case 10: return spearDeathFrames[3];
		case 11: return spearDeathFrames[3];
		case 12: return spearDeathFrames[4];
		case 13: return spearDeathFrames[4];
		case 14: return spearDeathFrames[5];
		default: return null;
		}
	}
	
	/**
	 * Ignores the tick, so any frame value, in range or not, returns the one fish image, which is
	 * null until loadFish runs.
	 */
	private Bitmap getFishFrame(int frame){
		return fishFrames[0];
	}
	
	/**
	 * Four ticks per image: tick t in 0-31 returns clusterBoulderFrames[t/4], so ticks 16-31 play
	 * the death images.
	 */
	private Bitmap getClusterBoulderFrame(int frame){
		switch(frame){
		case 0: return clusterBoulderFrames[0];
		case 1: return clusterBoulderFrames[0];
		case 2: return clusterBoulderFrames[0];
		case 3: return clusterBoulderFrames[0];
		case 4: return clusterBoulderFrames[1];
		case 5: return clusterBoulderFrames[1];
		case 6: return clusterBoulderFrames[1];
		case 7: return clusterBoulderFrames[1];
		case 8: return clusterBoulderFrames[2];
		case 9: return clusterBoulderFrames[2];
		case 10: return clusterBoulderFrames[2];
		case 11: return clusterBoulderFrames[2];
		case 12: return clusterBoulderFrames[3];
		case 13: return clusterBoulderFrames[3];
		case 14: return clusterBoulderFrames[3];
		case 15: return clusterBoulderFrames[3];
		case 16: return clusterBoulderFrames[4];
		case 17: return clusterBoulderFrames[4];
		case 18: return clusterBoulderFrames[4];
		case 19: return clusterBoulderFrames[4];
		case 20: return clusterBoulderFrames[5];
		case 21: return clusterBoulderFrames[5];
		case 22: return clusterBoulderFrames[5];
		case 23: return clusterBoulderFrames[5];
		case 24: return clusterBoulderFrames[6];
		case 25: return clusterBoulderFrames[6];
		case 26: return clusterBoulderFrames[6];
		case 27: return clusterBoulderFrames[6];
		case 28: return clusterBoulderFrames[7];
		case 29: return clusterBoulderFrames[7];
		case 30: return clusterBoulderFrames[7];
		case 31: return clusterBoulderFrames[7];
		default: return null;
		}
	}
	
	/**
	 * Four ticks per image: tick t in 0-15 returns largeBoulderFrames[t/4].
	 */
	private Bitmap getLargeBoulderFrame(int frame){
		switch(frame){
		case 0: return largeBoulderFrames[0];
		case 1: return largeBoulderFrames[0];
		case 2: return largeBoulderFrames[0];
		case 3: return largeBoulderFrames[0];
		case 4: return largeBoulderFrames[1];
		case 5: return largeBoulderFrames[1];
		case 6: return largeBoulderFrames[1];
		case 7: return largeBoulderFrames[1];
		case 8: return largeBoulderFrames[2];
		case 9: return largeBoulderFrames[2];
		case 10: return largeBoulderFrames[2];
		case 11: return largeBoulderFrames[2];
		case 12: return largeBoulderFrames[3];
		case 13: return largeBoulderFrames[3];
		case 14: return largeBoulderFrames[3];
		case 15: return largeBoulderFrames[3];
		default: return null;
		}
	}
	
	/**
	 * 12 ticks: slot 0 for four ticks, then two ticks each for slots 1 to 4.
	 */
	private Bitmap getDownFrame(int frame){
		switch(frame){
		case 0: return downFrames[0];
		case 1: return downFrames[0];
		case 2: return downFrames[0];
		case 3: return downFrames[0];
		case 4: return downFrames[1];
		case 5: return downFrames[1];
		case 6: return downFrames[2];
		case 7: return downFrames[2];
		case 8: return downFrames[3];
		case 9: return downFrames[3];
		case 10: return downFrames[4];
		case 11: return downFrames[4];
		default: return null;
		}
	}
	
	/**
	 * Five ticks: two each for slots 0 and 1, then one for slot 2.
	 */
	private Bitmap getDogDeathFrame(int frame){
		switch(frame){
		case 0: return dogDeathFrames[0];
		case 1: return dogDeathFrames[0];
		case 2: return dogDeathFrames[1];
		case 3: return dogDeathFrames[1];
		case 4: return dogDeathFrames[2];
		default: return null;
		}
	}
	
	/**
	 * Four ticks per image: tick t in 0-27 returns ninjaFrames[t/4].
	 */
	private Bitmap getNinjaFrame(int frame){
		switch(frame){
		case 0: return ninjaFrames[0];
		case 1: return ninjaFrames[0];
		case 2: return ninjaFrames[0];
		case 3: return ninjaFrames[0];
		case 4: return ninjaFrames[1];
		case 5: return ninjaFrames[1];
		case 6: return ninjaFrames[1];
		case 7: return ninjaFrames[1];
		case 8: return ninjaFrames[2];
		case 9: return ninjaFrames[2];
		case 10: return ninjaFrames[2];
		case 11: return ninjaFrames[2];
		case 12: return ninjaFrames[3];
		case 13: return ninjaFrames[3];
		case 14: return ninjaFrames[3];
		case 15: return ninjaFrames[3];
		case 16: return ninjaFrames[4];
		case 17: return ninjaFrames[4];
		case 18: return ninjaFrames[4];
		case 19: return ninjaFrames[4];
		case 20: return ninjaFrames[5];
		case 21: return ninjaFrames[5];
		case 22: return ninjaFrames[5];
		case 23: return ninjaFrames[5];
		case 24: return ninjaFrames[6];
		case 25: return ninjaFrames[6];
		case 26: return ninjaFrames[6];
		case 27: return ninjaFrames[6];
		default: return null;
		}
	}
	
	/**
	 * Three images over four ticks: slot 0 on ticks 0 and 1, then slots 1 and 2 once each.
	 */
	private Bitmap getNinjaSlideFrame(int frame){
		switch(frame){
		case 0: return ninjaSlideFrames[0];
		case 1: return ninjaSlideFrames[0];
		case 2: return ninjaSlideFrames[1];
		case 3: return ninjaSlideFrames[2];
		default: return null;
		}
	}
	
	/**
	 * 17 ticks with holds of 4, 2, 4, 4 and 2 ticks for slots 0 to 4, and a single tick, 16, for
	 * slot 5.
	 */
	private Bitmap getNinjaSwingFrame(int frame){
		switch(frame){
		case 0: return ninjaSwingFrames[0];
		case 1: return ninjaSwingFrames[0];
		case 2: return ninjaSwingFrames[0];
		case 3: return ninjaSwingFrames[0];
		case 4: return ninjaSwingFrames[1];
		case 5: return ninjaSwingFrames[1];
		case 6: return ninjaSwingFrames[2];
		case 7: return ninjaSwingFrames[2];
		case 8: return ninjaSwingFrames[2];
		case 9: return ninjaSwingFrames[2];
		case 10: return ninjaSwingFrames[3];
		case 11: return ninjaSwingFrames[3];
		case 12: return ninjaSwingFrames[3];
		case 13: return ninjaSwingFrames[3];
		case 14: return ninjaSwingFrames[4];
		case 15: return ninjaSwingFrames[4];
		case 16: return ninjaSwingFrames[5];
		default: return null;
		}
	}
	
	/**
	 * Four ticks per image: tick t in 0-11 returns ninjaSwingDeathFrames[t/4].
	 */
	private Bitmap getNinjaSwingDeathFrame(int frame){
		switch(frame){
		case 0: return ninjaSwingDeathFrames[0];
		case 1: return ninjaSwingDeathFrames[0];
		case 2: return ninjaSwingDeathFrames[0];
		case 3: return ninjaSwingDeathFrames[0];
		case 4: return ninjaSwingDeathFrames[1];
		case 5: return ninjaSwingDeathFrames[1];
		case 6: return ninjaSwingDeathFrames[1];
		case 7: return ninjaSwingDeathFrames[1];
		case 8: return ninjaSwingDeathFrames[2];
		case 9: return ninjaSwingDeathFrames[2];
		case 10: return ninjaSwingDeathFrames[2];
		case 11: return ninjaSwingDeathFrames[2];
		default: return null;
		}
	}
	
	/**
	 * 14 ticks: four each for slots 0 and 1, then three each for slots 2 and 3.
	 */
	private Bitmap getNinjaSlideDeathFrame(int frame){
		switch(frame){
		case 0: return ninjaSlideDeathFrames[0];
		case 1: return ninjaSlideDeathFrames[0];
		case 2: return ninjaSlideDeathFrames[0];
		case 3: return ninjaSlideDeathFrames[0];
		case 4: return ninjaSlideDeathFrames[1];
		case 5: return ninjaSlideDeathFrames[1];
		case 6: return ninjaSlideDeathFrames[1];
		case 7: return ninjaSlideDeathFrames[1];
		case 8: return ninjaSlideDeathFrames[2];
		case 9: return ninjaSlideDeathFrames[2];
		case 10: return ninjaSlideDeathFrames[2];
		case 11: return ninjaSlideDeathFrames[3];
		case 12: return ninjaSlideDeathFrames[3];
		case 13: return ninjaSlideDeathFrames[3];
		default: return null;
		}
	}
	
	/**
	 * 74 ticks: 0-23 the six left images at four ticks each, 24-47 the six up images, 48 the
	 * single down image, 49-72 the six right images and 73 crow5; tick 50 therefore gives
	 * crowFrames[13].
	 */
	private Bitmap getCrowFrame(int frame){
		switch(frame){
		case 0: return crowFrames[0];
		case 1: return crowFrames[0];
		case 2: return crowFrames[0];
		case 3: return crowFrames[0];
		case 4: return crowFrames[1];
		case 5: return crowFrames[1];
		case 6: return crowFrames[1];
		case 7: return crowFrames[1];
		case 8: return crowFrames[2];
		case 9: return crowFrames[2];
		case 10: return crowFrames[2];
		case 11: return crowFrames[2];
		case 12: return crowFrames[3];
		case 13: return crowFrames[3];
		case 14: return crowFrames[3];
		case 15: return crowFrames[3];
		case 16: return crowFrames[4];
		case 17: return crowFrames[4];
		case 18: return crowFrames[4];
		case 19: return crowFrames[4];
		case 20: return crowFrames[5];
		case 21: return crowFrames[5];
		case 22: return crowFrames[5];
		case 23: return crowFrames[5];
		case 24: return crowFrames[6];
		case 25: return crowFrames[6];
		case 26: return crowFrames[6];
		case 27: return crowFrames[6];
		case 28: return crowFrames[7];
		case 29: return crowFrames[7];
		case 30: return crowFrames[7];
		case 31: return crowFrames[7];
		case 32: return crowFrames[8];
		case 33: return crowFrames[8];
		case 34: return crowFrames[8];
		case 35: return crowFrames[8];
		case 36: return crowFrames[9];
		case 37: return crowFrames[9];
		case 38: return crowFrames[9];
		case 39: return crowFrames[9];
		case 40: return crowFrames[10];
		case 41: return crowFrames[10];
		case 42: return crowFrames[10];
		case 43: return crowFrames[10];
		case 44: return crowFrames[11];
		case 45: return crowFrames[11];
		case 46: return crowFrames[11];
		case 47: return crowFrames[11];
		case 48: return crowFrames[12];
		case 49: return crowFrames[13];
		case 50: return crowFrames[13];
		case 51: return crowFrames[13];
		case 52: return crowFrames[13];
		case 53: return crowFrames[14];
		case 54: return crowFrames[14];
		case 55: return crowFrames[14];
		case 56: return crowFrames[14];
		case 57: return crowFrames[15];
		case 58: return crowFrames[15];
		case 59: return crowFrames[15];
		case 60: return crowFrames[15];
		case 61: return crowFrames[16];
		case 62: return crowFrames[16];
		case 63: return crowFrames[16];
		case 64: return crowFrames[16];
		case 65: return crowFrames[17];
		case 66: return crowFrames[17];
		case 67: return crowFrames[17];
		case 68: return crowFrames[17];
		case 69: return crowFrames[18];
		case 70: return crowFrames[18];
		case 71: return crowFrames[18];
		case 72: return crowFrames[18];
		case 73: return crowFrames[19];
		default: return null;
		}
	}
	
	/**
	 * Dispatches on the sheet id: animated sheets go to their tick table, while FISH and the
	 * single-image sheets return one bitmap whatever the frame. A null result means an unknown
	 * sheet, a tick outside that table, or a sheet whose loader has not run since construction or
	 * the last free.
	 */
	public Bitmap getFrame(int sheet, int frame){
		switch(sheet){
		case SAMURAI: return getSamuraiFrame(frame);
		case RIGHTFOOTSOLDIER: return getRightFootsoldierFrame(frame);
		case ARMOREDLEFT: return getArmoredLeftFrame(frame);
		case FISH: return getFishFrame(frame);
		case CLUSTERBOULDER: return getClusterBoulderFrame(frame);
		// DOG reads downFrames, which only loadDown fills.
		case DOG: return getDownFrame(frame);
		case LEFTFOOTSOLDIER: return this.getLeftFootsoldierFrame(frame);
		case FOOTSOLDIER: return getFootsoldierFrame(frame);
		case NINJA: return getNinjaFrame(frame);
		case NINJASLIDE: return getNinjaSlideFrame(frame);
		case NINJASWING: return getNinjaSwingFrame(frame);
		case ARMORBREAK: return getArmoredBreakFrame(frame);
		case ARMORRIGHT: return getArmoredRightFrame(frame);
		// Single-image cases return the field directly without looking at frame, so any tick gives
		// the same bitmap.
		case TAPS: return tap;
		case LARGEBOULDER: return getLargeBoulderFrame(frame);
		case SPEARDEATH: return getSpearDeathFrame(frame);
		case DOGDEATH: return this.getDogDeathFrame(frame);
		case ROPE1: return rope1;
		case ROPE2: return rope2;
		case TIGHTROPE: return tightrope;
		case HEALTH: return heart;
		case NINJASWINGDEATH: return getNinjaSwingDeathFrame(frame);
		case NINJASLIDEDEATH: return getNinjaSlideDeathFrame(frame);
		case UPARROW: return arrows[0];
		case LEFTARROW: return arrows[1];
		case RIGHTARROW: return arrows[2];
		case DOWNARROW: return arrows[3];
		case DAIMYO: return getDaimyoFrame(frame);
		case EVADEARROW: return arrows[4];
		case LIGHTNING: return lightning;
		case CROW: return getCrowFrame(frame);
		case DAGGER: return dagger;
		case ROPE3: return rope3;
		case ROPE4: return rope4;
		case DAIMYODAGGER: return this.daimyoDagger1;
		case DAIMYODAGGER2: return daimyoDagger2;
		case DAIMYODEATH: return getDaimyoDeathFrame(frame);
		case DAIMYODAGGER3: return this.daimyoDagger3;
		case DAIMYODAGGER4: return daimyoDagger4;
		default: return null;
		}
	}
	
	/**
	 * Returns how many ticks the sheet's table answers, so valid ticks run from 0 to getLength-1:
	 * SAMURAI gives 114 for ticks 0-113 and CROW 74 for 0-73, and single-image sheets report 1.
	 * Every branch, default included, assigns length, so the starting value 30 never reaches the
	 * return.
	 */
	public int getLength(int sheet){
		int length = 30;
		switch(sheet){
		case SAMURAI: length = 114; break;
		case RIGHTFOOTSOLDIER: length = 30; break;
		case ARMOREDLEFT: length = 28; break;
		case FISH: length = 1; break;
		case CLUSTERBOULDER: length = 32; break;
		case DOG: length = 12; break;
		case LEFTFOOTSOLDIER: length = 30; break;
		case FOOTSOLDIER: length = 14; break;
		case NINJA: length = 28; break;
		case NINJASLIDE: length = 4; break;
		case NINJASWING: length = 17; break;
		case ARMORBREAK: length = 4; break;
		case ARMORRIGHT: length = 30; break;
		case UPARROW: length = 1; break;
		case LEFTARROW: length = 1; break;
		case RIGHTARROW: length = 1; break;
		case DOWNARROW: length = 1; break;
		case TAPS: length = 1; break;
		case LARGEBOULDER: length = 16; break;
		case SPEARDEATH: length = 15; break;
		case DOGDEATH: length = 5; break;
		case ROPE1: length = 1; break;
		case ROPE2: length = 1; break;
		case TIGHTROPE: length = 1; break;
		case HEALTH: length = 1; break;
		case NINJASWINGDEATH: length = 12; break;
		case NINJASLIDEDEATH: length = 14; break;
		case DAIMYO: length = 24; break;
		case EVADEARROW: length = 1; break;
		case LIGHTNING: length = 1; break;
		case CROW: length = 74; break;
		case DAGGER: length = 1; break;
		case ROPE3: length = 1; break;
		case ROPE4: length = 1; break;
		case DAIMYODAGGER: length = 1; break;
		case DAIMYODAGGER2: length = 1; break;
		case DAIMYODEATH: length = 28; break;
		case DAIMYODAGGER3: length = 1; break;
		case DAIMYODAGGER4: length = 1; break;
		// An id outside 1-39 gives -1, so a caller looping from 0 up to this value runs zero
		// times.
		default: length = -1;
		}
		
		return length;
	}
	
	/**
	 * Only tap is recycled explicitly. Every other bitmap is released just by dropping this
	 * object's references to it; the arrays stay, so each load can decode its sheet again.
	 */
	public void free(){
		// tap is recycled before its reference is dropped, so a caller still holding that bitmap
		// from an earlier getFrame must fetch a new one after reloading rather than draw the old
		// one.
		if(tap != null){
			tap.recycle();
		}
		tap = null;
		// Filling with null keeps each array at its declared length, which the loaders write into
		// by fixed index.
		Arrays.fill(samuraiFrames, null);
		Arrays.fill(leftFootsoldierFrames, null);
		Arrays.fill(rightFootsoldierFrames, null);
		Arrays.fill(armoredLeftFrames, null);
		Arrays.fill(armoredBreakFrames, null);
		Arrays.fill(fishFrames, null);
		Arrays.fill(largeBoulderFrames, null);
		Arrays.fill(downFrames, null);
		Arrays.fill(ninjaFrames, null);
		Arrays.fill(ninjaSlideFrames, null);
		Arrays.fill(ninjaSwingFrames, null);
		Arrays.fill(clusterBoulderFrames, null);
		Arrays.fill(largeBoulderFrames, null);
		Arrays.fill(spearDeathFrames, null);
		Arrays.fill(dogDeathFrames, null);
		Arrays.fill(footsoldierFrames, null);
		Arrays.fill(armoredRightFrames, null);
		Arrays.fill(ninjaSlideDeathFrames, null);
		Arrays.fill(ninjaSwingDeathFrames, null);
		Arrays.fill(daimyodeath, null);
		rope1 = null; rope2 = null; rope3 = null; rope4 = null;
		tightrope = null;
		heart = null;
		Arrays.fill(daimyo, null);
		Arrays.fill(arrows, null);
		lightning = null;
		dagger = null;
		Arrays.fill(this.crowFrames, null);
		// All four daimyo daggers are cleared in one chained assignment, matching how loadDaimyo
		// fills them together.
		daimyoDagger1 = daimyoDagger2 = daimyoDagger3 = daimyoDagger4 = null;
		
		// Every loaded flag, tightrope included, goes back to false, so the next call to any
		// loader decodes again and may use new sizes; until then getFrame returns null for every
		// sheet.
		loadedSamurai = loadedLeftFootsoldier = loadedRightFootsoldier =loadedArmoredBreak = loadedLeftArmored = loadedRightArmored = loadedDown = 
		loadedFish = loadedNinja = loadedNinjaSwing = loadedNinjaSlide = loadedClusterBoulder = loadedLargeBoulder = loadedSpearDeath = loadedDogDeath
		= loadedTightrope = loadedHealth = loadedDaimyo = loadedCrow = loadedFootsoldier = loadedTap = loadedArrows = false;
	}
	
}
