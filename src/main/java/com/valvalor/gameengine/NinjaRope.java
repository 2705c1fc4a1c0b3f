/*
 * Runs a rope-hanging ninja that slides left each tick until the player stops it. A tap on the
 * ninja makes the Samurai throw a dagger aimed at where the ninja will be, and a dagger hit in its
 * upper half sets isFalling. From then on, update drops the ninja straight down and draw shows the
 * NINJASWINGDEATH frames. The ninja leaves play when it drops to the samurai's feet, when that
 * death animation runs out, or when it exits the left edge; only the left-edge exit calls
 * increaseEnemyCount and doToast(3).
 */
package com.valvalor.gameengine;

import android.graphics.Canvas;

import com.valvalor.papersamurai.ResourceManager;
import com.valvalor.papersamurai.SoundManager;

public class NinjaRope extends Enemy {
    
    /**
     * Set only by daggerTest and never cleared in this class; it switches movement from leftward
     * to downward and makes later taps do nothing.
     */
    boolean isFalling = false;
    
    public NinjaRope(int width, int height) {
        super(width, height);
    }
    
    /**
     * Leads the throw: the target x is where the ninja will be after 30 ticks of leftward
     * movement, so x 500 at speed 4 gives 500-120=380, and the target y is the ninja's vertical
     * middle. Taps are ignored while falling or immune.
     */
    public void fallTest(int tapx, int tapy, Samurai samurai) {
        if (this.collidesWith(tapx, tapy) && !this.immunity && !this.isFalling) {
            int time = 30;
            samurai.startDagger(this.x-this.speed*time, this.y+this.height/2, 10);
        }
    }  
    
    public void daggerTest(Samurai samurai, SoundManager sound) {
        if (this.collidesWith(samurai.getDagger()) && !this.immunity) {
            // Only a dagger whose y is at or above the ninja's vertical midpoint counts, since
            // smaller y is higher on screen; a lower hit leaves the dagger flying.
            if (samurai.getDagger().getY() <= this.y+this.height/2) {
                this.isFalling = true;
                samurai.killDagger();
                // Resetting the counter makes the death sheet play from its first frame.
                this.frameCounter = 0;
                if (sound != null)
                    sound.playSound(sound.RIP_4);
            }
        }
    }
    
    @Override
    public void update(Samurai samurai, ResourceManager resources, SoundManager sound) {
        if (this.x+this.width < 0  && this.alive) {
            this.alive = false;
            samurai.increaseEnemyCount();
            samurai.doToast(3);
        } else {
        
            // The landing check compares bottoms in whole pixels. Once the falling ninja's bottom
            // reaches the samurai's bottom, it is removed even if the death animation has not
            // finished.
            if (this.isFalling && (int)this.y + this.height >= ((int)samurai.y + samurai.height)) {
                this.alive = false;
                this.immunity = false;
            } else {
                if (this.isFalling) {
                    this.setPosition(this.getX(), this.getY()+this.speed);
                }
                if (!this.isFalling) {
                    this.setPosition(this.getX()-this.speed, this.getY());
                }

                if (samurai.fingerDown) {
                    this.fallTest(samurai.fingerX, samurai.fingerY, samurai);
                }
                if (samurai.isDaggerAlive()) {
                    this.daggerTest(samurai, sound);
                }

                // the animation advances every other tick
                if (!this.skipFrame) {
                    this.frameCounter++;
                    // While falling, the counter steps back to the last death frame and the ninja
                    // is marked dead once the death sheet has been played through.
                    if (this.isFalling && this.frameCounter > resources.getLength(resources.NINJASWINGDEATH)-1) {
                        this.frameCounter--;
                        this.alive = false;
                    }
                }
                this.skipFrame = !this.skipFrame;

                if (!this.death) {
                    // Only the walking sheet loops; a falling ninja's counter is left to run
                    // through the death sheet above.
                    if (!this.isFalling || this.immunity) {
                        if (this.frameCounter > resources.getLength(resources.NINJA)-1) {
                            this.frameCounter = 0;
                        }
                    }
                }
            }
        }
    }
    
    @Override
    public void draw(Canvas canvas, ResourceManager resources) {
        if (!this.death) {
           if (this.isFalling && !this.immunity) { 
                if (this.isFalling) {
                    canvas.drawBitmap(resources.getFrame(resources.NINJASWINGDEATH, this.frameCounter), this.x, this.y, null);
                }
           } else {
                canvas.drawBitmap(resources.getFrame(resources.NINJA, this.frameCounter), this.x, this.y, null);
           }
        }
    }
}
