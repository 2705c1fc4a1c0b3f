/*
 * Runs a ninja that walks left along the samurai's ground line and, once within ten speed-steps of
 * the samurai's centre, drops half its height into a sliding attack. Each update first checks
 * whether the samurai's attack frame overlaps a sliding ninja. An adult dies only to a downswing,
 * and any other swing shows toast 2, while a kid dies to any swing. Walking past the samurai's x
 * ends the slide, makes the ninja immune and calls increaseEnemyCount, after which it walks on
 * until it leaves the left edge. A dead ninja stays in place while update advances the
 * NINJASLIDEDEATH frames.
 */
package com.valvalor.gameengine;

import android.graphics.Canvas;

import com.valvalor.papersamurai.ResourceManager;
import com.valvalor.papersamurai.SoundManager;

public class NinjaSlide extends Enemy {
    
    /**
     * True only during the slide; both kill checks require it, so a walking ninja cannot be cut.
     */
    boolean isAttacking = false;
    int screenw;
    
    public NinjaSlide(int width, int height, int screenw) {
        super(width, height);
        this.screenw = screenw;
    }
    
    @Override
    public void update(Samurai samurai, ResourceManager resources, SoundManager sound) {
        // The return after a kill skips movement and the frame step for that tick. Later ticks
        // fail these tests because isAttacking is now false, so the death animation runs in the
        // normal flow below.
        if (samurai.isAttackFrame() && this.collidesWith(samurai) && !this.immunity && this.isAttacking && !this.kid) {
            if (samurai.isDownswing()) { 
                if (!this.death) {
                    this.death = true;
                    this.immunity = false;
                    if (!this.isAttacking) {
                        this.setPosition(this.getX(), this.getY()+this.getHeight()/2);
                    }
                    this.isAttacking = false;
                    this.frameCounter = 0;
                    if (sound != null)
                        sound.playSound(sound.RIP_2);
                }
                return;
            } else {
                // A wrong swing does not return, so the ninja keeps sliding this tick.
                samurai.doToast(2);
            }
        } else if (samurai.isAttackFrame() && this.collidesWith(samurai) && !this.immunity && this.kid && this.isAttacking) {
            if (!this.death) {
                this.death = true;
                this.immunity = false;
                if (!this.isAttacking) {
                    this.setPosition(this.getX(), this.getY()+this.getHeight()/2);
                }
                this.isAttacking = false;
                this.frameCounter = 0;
                if (sound != null)
                    sound.playSound(sound.RIP_2);
            }
            return;
        } else if (this.x+this.width < 0) {
            this.alive = false;
            return;
        }
            
        if (this.isAttacking) {
            this.setPosition(this.getX()-this.speed, this.getY());
        }
        // Walking snaps the ninja's bottom to the samurai's bottom each tick before stepping left.
        if ((!this.isAttacking || this.immunity) && !this.death) {
            if (this.getY() != samurai.getY()+samurai.getHeight()-this.getHeight()) {
                this.setPosition(this.getX(), samurai.getY()+samurai.getHeight()-this.getHeight());
            }
            this.setPosition(this.getX()-this.speed, this.getY());
        }
        
        if (!this.isAttacking && !this.immunity && !this.death) {
            // Distance runs from the samurai's centre to the ninja's left edge; with speed 5 the
            // slide starts within 50 pixels.
            int distance = Math.abs((int)samurai.getX() + samurai.getWidth()/2 - (int)this.x);
            if (distance - (this.speed*10) <= 0) {
                this.isAttacking = true;
                this.frameCounter = 0;
                // Lowering the ninja by half its height positions the slide sprite; the walking
                // branch snaps it back to the ground line once the slide ends.
                this.setPosition(this.getX(), this.getY()+this.getHeight()/2);
            }
        }
        // The width term is multiplied by zero, so the test is simply whether the ninja's left
        // edge has passed the samurai's left edge.
        if (this.getX() < (samurai.getX() + samurai.getWidth()*0) && !this.immunity && this.alive && !this.death) {
            this.isAttacking = false;
            this.immunity = true;
            this.frameCounter = 0;
            this.setPosition(this.getX(), samurai.getY()+samurai.getHeight()-this.getHeight());
            // This runs once per ninja, because nothing in this class clears immunity after it is
            // set.
            samurai.increaseEnemyCount();
        }
        // the animation advances every other tick
        if (!this.skipFrame) {
            this.frameCounter++;
        }
        this.skipFrame = !this.skipFrame;
        
        if (!this.death) {
            if (this.immunity || !this.isAttacking) {
                if (this.frameCounter > resources.getLength(resources.NINJA)-1) {
                    this.frameCounter = 0;
                }
            } else if (this.isAttacking && this.frameCounter > resources.getLength(resources.NINJASLIDE)-1){
                // The slide holds on its last frame instead of looping.
                this.frameCounter = resources.getLength(resources.NINJASLIDE)-1;
            }
        } else if (this.death) {
            // Removal waits until the counter passes the last death frame.
            if (this.frameCounter > resources.getLength(resources.NINJASLIDEDEATH)-1) {
                this.alive = false;
            }
        }
    }
    
    @Override
    public void draw(Canvas canvas, ResourceManager resources) {
        if (!this.death) {
           if (this.immunity || !this.isAttacking) { 
                canvas.drawBitmap(resources.getFrame(resources.NINJA, this.frameCounter), this.x, this.y, null);
           } else if (this.isAttacking) {
                canvas.drawBitmap(resources.getFrame(resources.NINJASLIDE, this.frameCounter), this.x, this.y, null);
           }
        } else if (this.death) {
            canvas.drawBitmap(resources.getFrame(resources.NINJASLIDEDEATH, this.frameCounter), this.x, this.y, null);
        }
    }
}
