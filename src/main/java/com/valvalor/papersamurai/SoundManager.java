/*
 * Keeps one SoundPool for up to four simultaneous streams on the music stream, along with a map
 * from the public sound constants to the sample ids the pool returns. Samples load in four groups
 * (general, daimyo, crow and boulder), each guarded by its own flag so that repeated calls load
 * nothing new. playSound looks a constant up in the map and plays it once at full volume, and free
 * releases the pool.
 */
package com.valvalor.papersamurai;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundManager {

	/**
	 * These constants are map keys, not pool ids; 16 and 17 belong to the general group despite
	 * their numbers.
	 */
	public final int EVADE = 0;
	public final int HORIZONTAL_SWING = 1;
	public final int VERTICAL_SWING = 2;
	public final int RIP_1 = 3;
	public final int RIP_2 = 4;
	public final int RIP_3 = 5;
	public final int DAGGER = 16;
	public final int RIP_4 = 17;
	
	private boolean loadedSound = false;
	
	public final int DEFEATME = 6;
	public final int SAMURAIGRUNT = 7;
	public final int DAIMYOGRUNT = 8;
	public final int SAMURAICLANG = 9;
	public final int DAIMYOCLANG = 10;
	public final int DAIMYOBATTLECRY = 11;
	public final int DAIMYOLIGHTNING = 12;
	public final int DAIMYOLEAVE = 13;
	
	private boolean loadedDaimyo = false;
	
	public final int SQUAWK = 14;
	private boolean loadedCrow = false;
	
	public final int BOULDER = 15;
	private boolean loadedBoulder = false;
	
	SoundPool sp;
	HashMap<Integer, Integer> spm;
	
	public SoundManager() {
		// At most four sounds play at once.
		sp = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		spm = new HashMap<Integer, Integer>();
	}
	
	public void loadSounds(Context ctx)
	{
		if( !loadedSound )
		{
			// SoundPool.load returns an id at once but decodes in the background, so a sound
			// played right after loading may be silent.
			spm.put(RIP_1, sp.load(ctx, R.raw.paper_rip_001, 1));
			spm.put(RIP_2, sp.load(ctx, R.raw.paper_rip_version_1, 1));
			spm.put(RIP_3, sp.load(ctx, R.raw.paper_rip_003, 1));
			
			spm.put(EVADE, sp.load(ctx, R.raw.whip_whoosh_large_dowel_rod, 1));
			spm.put(HORIZONTAL_SWING, sp.load(ctx, R.raw.woosh_2, 1));
			spm.put(VERTICAL_SWING, sp.load(ctx, R.raw.woosh_3, 1));
			
			spm.put(SAMURAIGRUNT, sp.load(ctx, R.raw.grunt1, 1));
			
			spm.put(DAGGER, sp.load(ctx, R.raw.dagger, 1));
			spm.put(RIP_4, sp.load(ctx, R.raw.paper_rip_004, 1));
			
			loadedSound = true;
		}
	}
	
	public void loadDaimyoSounds(Context ctx)
	{
		if( !loadedDaimyo )
		{
			spm.put(DEFEATME, sp.load(ctx, R.raw.shallnotpass, 1));
			spm.put(DAIMYOGRUNT, sp.load(ctx, R.raw.grunt2, 1));
			spm.put(SAMURAICLANG, sp.load(ctx, R.raw.clang1, 1));
			spm.put(DAIMYOCLANG, sp.load(ctx, R.raw.clang2, 1));
			spm.put(DAIMYOBATTLECRY, sp.load(ctx, R.raw.scream, 1));
			spm.put(DAIMYOLIGHTNING, sp.load(ctx, R.raw.lightsaber_01, 1));
			spm.put(DAIMYOLEAVE, sp.load(ctx, R.raw.enough_of_you, 1));
			
			loadedDaimyo = true;
		}
	}
	
	public void loadCrowSounds(Context ctx)
	{
		if( !loadedCrow )
		{
			spm.put(SQUAWK, sp.load(ctx, R.raw.hawk, 1));
			
			loadedCrow = true;
		}
	}
	
	public void loadBoulderSounds(Context ctx)
	{
		if( !loadedBoulder )
		{
			spm.put(BOULDER, sp.load(ctx, R.raw.boulder, 1));
			
			loadedBoulder = true;
		}
	}
	
	/**
	 * The sound's group has to be loaded first; otherwise get returns null and unboxing it throws
	 * NullPointerException. The arguments give left and right volume 1, priority 1, no loop and
	 * normal rate.
	 */
	public void playSound(int soundId) {
		sp.play(spm.get(soundId), 1, 1, 1, 0, 1);
	}

	/**
	 * After free the pool and map are null and the loaded flags stay set, so the manager cannot be
	 * used again.
	 */
	public void free() {
		sp.release();
		sp = null;
		spm.clear();
		spm = null;
	}
}
