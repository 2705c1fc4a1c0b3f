/*
 * Drives a ninja that walks left along the ground line, then throws a rope and swings over the
 * samurai through the numbered phases listed on its fields. On the first live update it fixes
 * three x thresholds between its spawn x and the samurai. Each tick it compares its x against them
 * to move from walking to throwing, a level swing and a descent. The end of the throw animation
 * starts the climb, so phase changes happen both in the threshold checks and in the animation
 * section. An upswing hit during the samurai's attack frame kills it, and draw picks the body
 * sheet and rope tiles from the phase.
 */
package com.valvalor.gameengine;

import android.graphics.Canvas;

import com.valvalor.papersamurai.ResourceManager;
import com.valvalor.papersamurai.SoundManager;

public class NinjaSwing extends Enemy {
    
    /**
     * Vertical step per tick: negative while climbing in phase 2, positive while descending in
     * phase 4.
     */
    float yvel;
    boolean isAttacking = false;
    int screenw;
    int x1, x2, x3;
    int phase;
    //x1 = ninja starts attacking
    //x2 = ninja hits peak
    //x3 = ninja starts swinging down
    //phase 0 = not attacking
    //phase 1 = throwing
    //phase 2 = swinging up
    //phase 3 = swinging level
    //phase 4 = swinging down
    //phase 5 = landing
    //phase 6 = death
    
    public NinjaSwing(int width, int height, int screenw) {
        super(width, height);
        this.screenw = screenw;
        this.phase = 0;
        // -1 marks the thresholds as not yet computed; update fills them on its first live pass.
        this.x3 = -1;
        this.x2 = -1;
        this.x1 = -1;
    }
    
    @Override
    public void update(Samurai samurai, ResourceManager resources, SoundManager sound) {
        // This kill test does not check isAttacking, so a walking ninja also dies to an upswing.
        // The rest of update sits in an else branch, so on the kill tick, and on any later tick
        // where this test still holds, nothing moves and the frame counter does not advance.
        if (samurai.isAttackFrame() && this.collidesWith(samurai) && !this.immunity && samurai.isUpswing()) {
            if (!this.death) {
                this.death = true;
                this.immunity = false;
                this.isAttacking = false;
                this.frameCounter = 0;
                this.phase = 6;
                if (sound != null)
                    sound.playSound(sound.RIP_2);
            }
        } else if (this.x+this.width < 0) {
            this.alive = false;
        } else {
            
            // All three being non-positive is the unset state left by the constructor.
            if (this.x1 <= 0 && this.x2 <= 0 && this.x3 <= 0) {
                // Gap from the samurai's centre to the ninja's left edge, minus one and a half
                // ninja widths.
                int distance = Math.abs(((int)samurai.getX() + samurai.getWidth()/2) - (int)this.x) - this.getWidth() - this.getWidth()/2;
                
                // The offsets split that gap at about three quarters, one half and one quarter
                // using integer division. A gap of 550 gives d1=275+137=412, d2=275 and
                // d3=275-137=138. From a samurai centre of 200 the thresholds are x1=612, x2=475
                // and x3=338, which are met in that order as x falls.
                int d1 = distance/2 + distance / 2 / 2;
                int d2 = distance/2;
                int d3 = distance/2 - distance / 2 / 2;
                this.x1 = (int)samurai.getX() + samurai.getWidth()/2 + d1;
                this.x2 = (int)samurai.getX() + samurai.getWidth()/2 + d2;
                this.x3 = (int)samurai.getX() + samurai.getWidth()/2 + d3;
            }
               
            // Phase 1 has no case here and is excluded from the walking step below, so the ninja
            // stands still while throwing; phase 3 crosses at twice the speed.
            if (this.isAttacking) {
                if (this.phase == 2 || this.phase == 4) this.setPosition(this.getX()-this.speed, this.getY()+this.yvel);
                if (this.phase == 3) this.setPosition(this.getX()-this.speed*2, this.getY());
                if (this.phase == 5) this.setPosition(this.getX()-this.speed, this.getY());
            }
            // Phase 5 keeps the height set at landing, so it is left out of the snap back to the
            // ground line.
            if ((!this.isAttacking || this.immunity) && this.phase != 5 && !this.death) {
                if (this.getY() != samurai.getY()+samurai.getHeight()-this.getHeight()) {
                    this.setPosition(this.getX(), samurai.getY()+samurai.getHeight()-this.getHeight());
                }
                this.setPosition(this.getX()-this.speed, this.getY());
            }
            
            // The checks run in sequence within one tick, so a ninja already past several
            // thresholds can jump more than one phase in a single update.
            if (!this.immunity && this.phase <= 4) {
                if ((int)this.getX() <= this.x1 && this.phase <= 0) {
                    this.phase = 1;
                    this.frameCounter = 0;
                    this.isAttacking = true;
                }
                // Reaching x2 ends the climb and starts the level swing.
                if ((int)this.getX() <= this.x2 && this.phase < 3) {
                    this.phase = 3;
                    this.frameCounter = 0;
                }
                if ((int)this.getX() <= this.x3 && this.phase < 4) {
                    this.phase = 4;
                    // The descent spreads the drop between the two bottoms over the ticks needed
                    // to close the centre gap: a 120-pixel drop over a 300-pixel gap at speed 5
                    // takes 60 ticks, so yvel is 2.
                    this.yvel = Math.abs((samurai.getY()+samurai.getHeight())-(this.getY()+this.getHeight())) / (Math.abs((samurai.getX()+samurai.getWidth()/2)-(this.getX()+this.getWidth()/2)) / this.speed);
                    this.frameCounter = 0;
                }
                // The descent stops once the ninja's bottom passes a quarter of the way down the
                // samurai, and y is clamped so the bottom sits exactly there for the phase 5
                // glide.
                if (this.y+this.height > samurai.getY()+samurai.getHeight()/4 && this.phase == 4) {
                    this.phase = 5;
                    this.y = (samurai.getY()) + (samurai.getHeight()/4) - this.height;
                }
            }
            // Multiplying by zero leaves a plain left-edge comparison. Passing the samurai makes
            // the ninja immune, which turns off the threshold checks above.
            if (this.getX() < (samurai.getX() + samurai.getWidth()*0) && !this.immunity && this.alive && !this.death) {
                this.immunity = true;
                this.frameCounter = 0;
            }
            // the animation advances every other tick
            if (!this.skipFrame) {
                this.frameCounter++;
            }
            this.skipFrame = !this.skipFrame;
            
            if (!this.death) {
                if ((!this.isAttacking && this.phase == 0) || (this.phase == 5 && !this.isAttacking) ) {
                    if (this.frameCounter > resources.getLength(resources.NINJA)-1) {
                        this.frameCounter = 0;
                    }
                } else if (this.isAttacking) {
                    if (this.phase == 1) {
                    // When the throw animation ends, it holds its last frame and the climb of
                    // phase 2 begins.
                    if (this.frameCounter > resources.getLength(resources.NINJASWING)-1){
                        this.frameCounter = resources.getLength(resources.NINJASWING)-1;
                        this.phase = 2;
                        // Climb rate: the integer rise, y plus two thirds of the height, is spread
                        // over the integer number of ticks needed to reach x2. At x 612 and x2 475
                        // with speed 5 that is 27 ticks; y 400 and height 90 give 460, so yvel is
                        // 460/27=17, negated to -17. The gap must be at least one speed step, or
                        // the integer division throws ArithmeticException.
                        int distance = Math.abs(this.x2 - (int)this.x);
                        int ydistance = (int)this.y+this.height-this.height/3;
                        this.yvel = ydistance / (distance / this.speed);
                        this.yvel = this.yvel * -1;
                    }
                } else if (this.phase == 2 || this.phase == 3) {
                    if (this.frameCounter > resources.getLength(resources.NINJASWING)-1) {
                            this.frameCounter = 0;
                    }
                } else if (this.phase == 4) {
                        // Phase 4 wraps against the walking sheet's length, while draw shows one
                        // fixed slide frame.
                        if (this.frameCounter > resources.getLength(resources.NINJA)-1) {
                            this.frameCounter = 0;
                        }
                } else if (this.phase == 5) {
                        if (this.frameCounter > resources.getLength(resources.NINJASWING)-1){
                        this.frameCounter = 0;
                    }
                }
                }
            }
            if (this.death) {
                if (this.frameCounter > resources.getLength(resources.NINJASWINGDEATH)-1) {
                    this.alive = false;
                }
            }
        }
    }
    
    @Override
    public void draw(Canvas canvas, ResourceManager resources) {
        if (!this.death) {
           if ((!this.isAttacking && this.phase == 0) || (this.phase == 5 && !this.isAttacking)) {
                canvas.drawBitmap(resources.getFrame(resources.NINJA, this.frameCounter), this.x, this.y, null);
           } else if (this.isAttacking) {
               if (this.phase == 1) {
                    canvas.drawBitmap(resources.getFrame(resources.NINJASWING, this.frameCounter), this.x, this.y, null);
               } else if (this.phase == 2 || this.phase == 3) {
                   // Phases 2 and 3 hold the last throw frame whatever value the looping counter
                   // has.
                   canvas.drawBitmap(resources.getFrame(resources.NINJASWING, resources.getLength(resources.NINJASWING)-1), this.x, this.y, null);
                   if (this.phase == 2) {
                       // The rope runs diagonally up and left from the hand until it passes the
                       // top of the screen. The loop ends only if the ROPE2 tile has a positive height.
                       float ropex = this.x-resources.getFrame(resources.ROPE1, 0).getWidth();
                       float ropey = this.y-resources.getFrame(resources.ROPE1, 0).getHeight();
                       canvas.drawBitmap(resources.getFrame(resources.ROPE1, 0), ropex, ropey, null);
                       while(ropey > 0) {
                           ropex -= resources.getFrame(resources.ROPE2, 0).getWidth();
                           ropey -= resources.getFrame(resources.ROPE2, 0).getHeight();
                           canvas.drawBitmap(resources.getFrame(resources.ROPE2, 0), ropex, ropey, null);
                       }
                   }
               } else if (this.phase == 4) {
                   // The down-swing shows frame 2 of the NINJASLIDE sheet with the rope drawn from the
                   // ninja's centre.
                   canvas.drawBitmap(resources.getFrame(resources.NINJASLIDE, 2), this.x, this.y, null);
                   float ropex = this.x+this.width/2-resources.getFrame(resources.ROPE2, 0).getWidth();
                   float ropey = this.y+this.height/2-resources.getFrame(resources.ROPE2, 0).getHeight();
                   canvas.drawBitmap(resources.getFrame(resources.ROPE2, 0), ropex, ropey, null);
                   while(ropey > 0) {
                       ropex -= resources.getFrame(resources.ROPE2, 0).getWidth();
                       ropey -= resources.getFrame(resources.ROPE2, 0).getHeight();
                       canvas.drawBitmap(resources.getFrame(resources.ROPE2, 0), ropex, ropey, null);
                   }
               } else if (this.phase == 5) {
                   canvas.drawBitmap(resources.getFrame(resources.NINJASWING, resources.getLength(resources.NINJASWING)-1), this.x, this.y, null);
                   // Phase 5 redraws the climb rope from the top-left corner; phase 3 draws no
                   // rope.
                   float ropex = this.x-resources.getFrame(resources.ROPE1, 0).getWidth();
                   float ropey = this.y-resources.getFrame(resources.ROPE1, 0).getHeight();
                   canvas.drawBitmap(resources.getFrame(resources.ROPE1, 0), ropex, ropey, null);
                   while(ropey > 0) {
                       ropex -= resources.getFrame(resources.ROPE2, 0).getWidth();
                       ropey -= resources.getFrame(resources.ROPE2, 0).getHeight();
                       canvas.drawBitmap(resources.getFrame(resources.ROPE2, 0), ropex, ropey, null);
                   }
               }
           }
        }
        // This is a separate if rather than an else, and it runs only when the branch above was
        // skipped.
        if (this.death) {
            canvas.drawBitmap(resources.getFrame(resources.NINJASWINGDEATH, this.frameCounter), this.x, this.y, null);
        }
    }
}
