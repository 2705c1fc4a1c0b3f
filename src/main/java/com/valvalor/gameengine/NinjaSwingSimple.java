/*
 * Runs a simpler rope ninja that walks left until its right edge reaches a fixed x, stands to
 * throw a rope, lets the rope grow tile by tile, then climbs up and left along it. The trigger x
 * and the climb rate are computed from the samurai's position when first needed. Rope growth is
 * counted in update and drawn from the same counter in draw. An adult dies only to an upswing
 * during the samurai's attack frame, and a kid to any swing. Passing the samurai's x makes it
 * immune, triples its climb and reports through increaseEnemyCount and toast 1.
 */
package com.valvalor.gameengine;

import android.graphics.Canvas;

import com.valvalor.papersamurai.ResourceManager;
import com.valvalor.papersamurai.SoundManager;

public class NinjaSwingSimple extends Enemy {
    
    float yvel;
    int screenw;
    /**
     * Trigger x for the throw; it stays -1 until the first live update.
     */
    int xd;
    int phase;
    //phase 0 = not attacking
    //phase 1 = throwing
    //phase 2 = rope extending
    //phase 3 = swinging up
    //phase 6 = death
    
    int ropecounter = 0;
    
    public NinjaSwingSimple(int width, int height, int screenw) {
        super(width, height);
        this.screenw = screenw;
        this.phase = 0;
        this.xd = -1;
        this.ropecounter = 0;
    }
    
    @Override
    public void update(Samurai samurai, ResourceManager resources, SoundManager sound) {
        // A kill returns at once, skipping movement and the frame step for that tick. A wrong
        // swing on an adult shows toast 2 and, with no return, lets the tick continue.
        if (samurai.isAttackFrame() && this.collidesWith(samurai) && !this.immunity && !this.kid) { 
           if (samurai.isUpswing()) {
                if (!this.death) {
                    this.death = true;
                    this.immunity = false;
                    this.frameCounter = 0;
                    this.phase = 6;
                    if (sound != null)
                        sound.playSound(sound.RIP_2);
                }
                return;
            } else if (!this.death) {
               samurai.doToast(2);
           }
        } else if (samurai.isAttackFrame() && this.collidesWith(samurai) && !this.immunity && this.kid) {
            if (!this.death) {
                this.death = true;
                this.immunity = false;
                this.frameCounter = 0;
                this.phase = 6;
                if (sound != null)
                    sound.playSound(sound.RIP_2);
            }
            return;
        } else if (this.x+this.width < 0) {
            this.alive = false;
            return;
        }
            
        if (this.xd == -1) {
            // The gap between the samurai's right edge and the screen width: with the samurai at x
            // 100, width 100 and screenw 800, xd is 600.
            this.xd = (int) Math.abs(samurai.getX()+samurai.getWidth() - this.screenw);
        }
        
        if (this.phase == 3 && !this.death) {
            // Phase 3 climbs by subtracting yvel. Phases 1 and 2 have no movement step, so the
            // ninja stands still while throwing and while the rope grows.
            this.setPosition(this.getX()-this.speed, this.getY()-this.yvel);
        }
        if (!this.death && this.phase == 0) {
            this.setPosition(this.getX()-this.speed, this.getY());
        }
        
        if (!this.immunity && this.x+this.width <= this.xd && this.phase == 0) {
            this.phase = 1;
            this.frameCounter = 0;
            
            // The climb rate spreads the vertical gap from the ninja's centre to the samurai's top
            // over the whole ticks needed to close the centre gap: a 400-pixel gap at speed 5 is
            // 80 ticks, and a 50-pixel rise gives yvel 0.625. The cast numerator makes this float
            // division, so a time of zero gives an infinite or NaN rate rather than an exception.
            int distance = (int) Math.abs(samurai.getX()+samurai.getWidth()/2 - (this.x + this.width/2));
            int time = distance / this.speed;
            int ydistance = (int) Math.abs(samurai.getY() - (this.y+this.height/2));
            this.yvel = (float) ydistance / time;
        }
        // Multiplying by zero leaves a plain left-edge test. Immunity is never cleared afterwards
        // in this class, so this runs once.
        if (this.getX() < (samurai.getX() + samurai.getWidth()*0) && !this.immunity && this.alive && !this.death) {
            this.immunity = true;
            // Tripling matters only in phase 3, the one phase that applies yvel.
            this.yvel = 3*this.yvel;
            this.frameCounter = 0;
            samurai.increaseEnemyCount();
            samurai.doToast(1);
        }
        // the animation advances every other tick
        if (!this.skipFrame) {
            this.frameCounter++;
        }
        this.skipFrame = !this.skipFrame;
        
        if (!this.death) {
            if (this.phase == 0) {
                if (this.frameCounter > resources.getLength(resources.NINJA)-1) {
                    this.frameCounter = 0;
                }
             } else if (this.phase == 1){
                if (this.frameCounter > resources.getLength(resources.NINJASWING)-1) {
                    // The throw holds its last frame and hands over to the rope phase with an
                    // empty rope.
                    this.frameCounter = resources.getLength(resources.NINJASWING)-1;
                    this.phase = 2;
                    this.ropecounter = 0;
                }
            } else if (this.phase == 2) {
                // This counts every tick, not every other one. The rope's reach is the ROPE4 width
                // times the floor of ropecounter/4; once that would extend past the screen's left
                // edge measured from x, the climb starts.
                this.ropecounter++;
                if (this.x-resources.getFrame(resources.ROPE4, 0).getWidth()*(this.ropecounter/4) < 0)
                    this.phase = 3;
            }
            
        }
        // Removal waits for the last death frame, and draw keeps showing that sheet until then.
        if (this.death) {
            if (this.frameCounter > resources.getLength(resources.NINJASWINGDEATH)-1) {
                this.alive = false;
            }
        }
    }
    
    @Override
    public void draw(Canvas canvas, ResourceManager resources) {
        if (!this.death) {
            if (this.phase == 0) {
                canvas.drawBitmap(resources.getFrame(resources.NINJA, this.frameCounter), this.x, this.y, null);
            } else if (this.phase == 1) {
                canvas.drawBitmap(resources.getFrame(resources.NINJASWING, this.frameCounter), this.x, this.y, null);
            } else if (this.phase == 2) {
                canvas.drawBitmap(resources.getFrame(resources.NINJASWING, resources.getLength(resources.NINJASWING)-1), this.x, this.y, null);
                float ropex = this.x-resources.getFrame(resources.ROPE3, 0).getWidth();
                float ropey = this.y-resources.getFrame(resources.ROPE3, 0).getHeight();
                canvas.drawBitmap(resources.getFrame(resources.ROPE3, 0), ropex, ropey, null);
                // One ROPE4 tile is drawn per index divisible by 4, so a counter of 9 draws tiles
                // for i = 0, 4 and 8, three tiles, while update's reach test uses 9/4 = 2 tile
                // widths.
                for(int i=0; i<this.ropecounter; i++) {
                    if (i % 4 == 0) {
                       ropex -= resources.getFrame(resources.ROPE4, 0).getWidth();
                       ropey -= resources.getFrame(resources.ROPE4, 0).getHeight();
                       canvas.drawBitmap(resources.getFrame(resources.ROPE4, 0), ropex, ropey, null);
                   }
                }
            } else if (this.phase == 3){
                canvas.drawBitmap(resources.getFrame(resources.NINJASWING, resources.getLength(resources.NINJASWING)-1), this.x, this.y, null);
                // In phase 3 the rope is drawn at full length up to the top of the screen rather
                // than from the counter.
                float ropex = this.x-resources.getFrame(resources.ROPE4, 0).getWidth();
                float ropey = this.y-resources.getFrame(resources.ROPE4, 0).getHeight();
                canvas.drawBitmap(resources.getFrame(resources.ROPE4, 0), ropex, ropey, null);
                // The loop ends only if the ROPE4 tile has a positive height.
                while(ropey > 0) {
                    ropex -= resources.getFrame(resources.ROPE4, 0).getWidth();
                    ropey -= resources.getFrame(resources.ROPE4, 0).getHeight();
                    canvas.drawBitmap(resources.getFrame(resources.ROPE4, 0), ropex, ropey, null);
                }
            }
        }
        if (this.death) {
            canvas.drawBitmap(resources.getFrame(resources.NINJASWINGDEATH, this.frameCounter), this.x, this.y, null);
        }
    }
}
