/*
 * Moves a sprite left to right across the screen at eaglespeed per update after activate, at most
 * once per 3000 ms after the last deactivate. The initial lastLaunch of -3000 lets the first
 * activation succeed. A Bomb stays centred under the eagle until dropped, then falls bombspeed per
 * update.
 */
package com.valvalor.gameengine;

public class Eagle extends Sprite{
	Bomb bomb;
	boolean active;
	boolean bombDropped;
	long lastLaunch;
	int canvasWidth;
	int eaglespeed;
	int bombspeed;

	public Eagle(int width, int height, int screenWidth) {
		super(width, height);
		active = false;
		bombDropped = false;
		lastLaunch = -3000;
		canvasWidth = 0;
		eaglespeed = 4;
		bombspeed = 8;

		canvasWidth = screenWidth;
	}

	public void activate() {
		if(System.currentTimeMillis() > lastLaunch + 3000 && !active) {
			active = true;
			setPosition(0, getHeight()/2);
		}

	}

	public void deactivate() {
		active = false;
		bombDropped = false;
		lastLaunch = System.currentTimeMillis();
	}

	public void dropBomb() {
		// bombDropped allows one drop per flight; deactivate clears it for the next flight.
		if(!bombDropped) {
			bomb.dropBomb();
			bombDropped = true;
		}
	}

	public void defuseBomb() {
		bomb.defuse();
	}

	public boolean isActive() {
		return active;
	}

	public void update(Samurai s) {

		if(active) {
			setPosition(getX()+eaglespeed, getY());
			if(getX() > canvasWidth) {
				deactivate();
			}
		}

		if(!bomb.active) {
			bomb.setPosition(getX()+getWidth()/2-bomb.getWidth()/2, getY()+getHeight());
		}
		else {
			bomb.setPosition(bomb.getX(), bomb.getY()+bombspeed);
		}

		// Defuses the bomb once its bottom is more than one bomb height below the samurai's feet.
		if(bomb.getY()+bomb.getHeight() > s.getY()+s.getHeight()+bomb.getHeight()) {
			bomb.defuse();
		}

	}

	class Bomb extends Sprite {
		boolean active = false;
		public Bomb(int width, int height) {
			super(width, height);
		}
		public void dropBomb() {
			active = true;
		}
		public void defuse() {
			active = false;
		}
	}


}
