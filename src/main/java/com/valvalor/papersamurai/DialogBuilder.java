/*
 * Builds the hint dialog shown for a level. The message is chosen from the stage number, the
 * control scheme, an orientation flag and a shake flag. The title gives the chapter and level
 * derived from that stage, and stages without a specific hint get a random tip or quote instead.
 * Stage numbers run by tens per chapter, so the title for 11 reads Chapter 2 Level 1, and
 * needDialog reports which stages get a dialog at all.
 */
package com.valvalor.papersamurai;

import java.util.Random;

/*
    Our custom Dialog builder which gives helpful messages based on level.
*/
public class DialogBuilder {
	
	 /**
	  * Control codes checked by getMessage; any value other than these two gets the tilt
	  * instructions.
	  */
	 public final static int TOUCH = 1;
	 public final static int SWIPE = 3;

	 /**
	  * Sets the message and title on the given dialog and returns it; a null dialog is returned as
	  * null without computing a message, so no random number is drawn.
	  */
	 public static PaperDialog buildDialog(PaperDialog dialog, int stage, Random r, int control,boolean up, boolean shakeMode) {
		 if(dialog != null){
		 dialog.setMessage(getMessage(stage,r,control,up, shakeMode)).setTitle(getTitle(stage));
		 }
		 return dialog;
	 }
	 
	 /**
	  * Checks go stage first, then control scheme. For stages 1, 4 and 5 every control value lands
	  * in one of three branches, so those stages never fall through to a random message. Stages 2,
	  * 10, 21, 22 and 41 have one message whatever the controls.
	  */
	 private static String getMessage(int stage, Random r, int control,boolean up, boolean shakeMode){
		 // For tilt controls on stages 11 and 16, the up flag flips which way the player is told
		 // to tilt. At 11, up false says to tilt the bottom toward you, and up true says to tilt
		 // the top toward you swiftly. Stage 26 branches only on shakeMode, choosing tap-to-dodge
		 // or shake-to-dodge. Any stage not listed, such as 3 or 12, falls through to
		 // getRandomMessage.
		 if(stage == 1 && control != TOUCH && control != SWIPE)
		 return "Tilt your Android device to make the Samurai swing his sword. Match up your timing with the pace of oncoming enemies.";
	     else if(stage == 1 && control == TOUCH)
		 return "Tap the arrows along the bottom of the Android device to make the Samurai swing his sword. Swing at oncoming forces!";
	     else if(stage == 1 && control == SWIPE)
		 return "Swipe your finger across the screen to make the samurai swing his sword!";
		 else if(stage == 2)
		 return "The number in the left corner of the screen represents able-bodied villagers still alive and able to fight off the forces that get by you. Don't let all your villagers perish!";
		 else if(stage == 4 && control != TOUCH && control != SWIPE)
		 return "Experiment by tilting your device in different directions to make the Samurai swing in different directions. Click the gear button on the title screen for more controller tips and tricks.";
		 else if(stage == 4 && control == TOUCH)
		 return "Experiment with tapping different arrows to make the Samurai perform different attacks. Click the gear button on the title screen for more controller tips and tricks.";
	     else if(stage == 4 && control == SWIPE)
		 return "Experiment swiping your finger in different directions to make the samurai perform different attacks! Click the gear button on the title screen for more controller tips and tricks.";
		 else if(stage == 5 && control != TOUCH && control != SWIPE)
		 return "Some enemies can only be hit on the side they are unguarded. Tilt the left side of your device toward you to swing from left to right. Tilt the the right side of your device toward you to swing from right to left. Click the gear button on the title screen for more controller tips and tricks.";
         else if(stage == 5 && control == TOUCH)
         return "Alternate tapping the arrows pointing left and right to make different horizontal swings. Some enemies can only be hit on the side they are unguarded. Click the gear button on the title screen for more controller tips and tricks.";
		 else if(stage == 5 && control == SWIPE)
		 return "Make swipes from left to right and right to left. Some enemies can only be hit on the side where they are unguarded! Click the gear button on the title screen for more controller tips and tricks.";
		 //10
		 else if(stage == 10)
		 return "The hearts in the upper right corner of the screen indicate the Samurai's health. Some enemies will choose to strike a blow to the Samurai instead of the village. The Samurai must not perish!";
		 //11
		 else if(stage == 11 && control != TOUCH && !up && control != SWIPE)
		 return "Tilt the bottom of the Android device toward yourself in order to swing down. You'll need to do this to counter enemies who are low to the ground";
		 else if(stage == 11 && control != TOUCH && up && control != SWIPE)
		 return "Tilt the top of the Android device toward yourself swiftly in order to swing at the ground. You'll need to do this to counter enemies who are low to the ground";
		 else if(stage == 11 && control == TOUCH)
		 return "Tap the downward pointing arrow in order to swing at the ground. You'll need to do this to counter enemies who are low to the ground";
		 else if(stage == 11 && control == SWIPE)
		 return "Make a swipe from top to bottom for a downward swing. You'll need to do this to hit enemies who are low to the ground!";
		 //16
		 else if(stage == 16 && control != TOUCH && !up && control != SWIPE)
		 return "Tilt the top of the Android device toward yourself to swing toward the heavens. You'll need to do this to counter enemies which rain down from above.";
		 else if(stage == 16 && control != TOUCH && up && control != SWIPE)
		 return "Tilt the top of the Android device away from yourself swiftly to swing toward the heavens. You'll need to do this to counter enemies which rain down from above.";
		 else if(stage == 16 && control == TOUCH)
		 return "Tap the upward pointing arrow swing toward the heavens. You'll need to do this to counter enemies which rain down from above.";
		 else if(stage == 16 && control == SWIPE)
		 return "Swipe your finger from the bottom of the screen towards the top to swing toward the heavens. You'll need to do this to counter enemies which rain down from above.";
	     //21
		 else if(stage == 21)
		 return "Tap oncoming enemies to break their armor. An armored foe cannot be hurt!";
	     //22
		 else if(stage == 22)
		 return "The mana icons in the upper right represent the amount of taps you have. Your taps will replenish themselves regularly. Do not tap unarmored enemies, you\u2019ll waste your mana!";
		 //26
		 else if(stage == 26 && !shakeMode)
		 return "Some enemies cannot be defeated and instead must be evaded. Tap the samurai to make him dodge oncoming enemies.";
		 else if(stage == 26 && shakeMode)
		 return "Some enemies cannot be harmed and must instead be avoided. Shake your Android device to dodge oncoming attacks!";
		 else if(stage == 41)
		 return "Even an old Samurai still knows some new tricks.";
		 else return getRandomMessage(r);
	 }
	 
    /**
     * Draws one value from 0 to 27 and maps each value to one fixed tip, fact or quote, so each
     * entry has an equal chance of about 1 in 28.
     */
    private static String getRandomMessage(Random r){
    	// The bound 28 matches the number of branches below. A larger bound would reach the
    	// trailing null return, and a smaller one would never show the last entries.
    	int x = r.nextInt(28);
    	// Values 0 to 5, 9, 14 and 27 are gameplay and settings tips; values 10 to 13 are trivia,
    	// and the rest are quotations.
    	if(x == 0){
    		return "Don't worry about saving your game. Your save is stored in the Google Play Games cloud so you can continue to play where you left off seamlessly across multiple platforms.";
    	}
    	else if(x == 1){
    		return "Having trouble with controls? Tap the gear icon on the main menu to adjust the controls or use an entirely different control scheme. You can also access a guide that will give you tips and tricks for how to wield your sword.";
    	}
    	else if(x == 2){
    		return "Check out Kid Mode where enemies can be felled by any type of swing and the Samurai never dies. It\u2019s great for kids who might be get frustrated by story mode, and it\u2019s great for everyone else who wants to practice or work on timing.";
    	}
    	else if(x == 3){
    		return "Everytime you beat a chapter, you'll unlock a bonus level. Beating the bonus level earns you an additional achievement on Google Play Games.";
    	}
    	else if(x == 4){
    		return "If you beat the entire game, you'll unlock the ability to play with the developer tools we wrote for this game.";
    	}
    	
    	else if(x == 5){
    		return "Have a question or comment about Paper Samurai? Tap the gear icon on the main screen to contact us!";
    	}
    	else if(x == 6){
    		return "\"Think lightly of yourself and deeply of the world.\" - Miyamoto Musashi";	
    	}
    	else if(x == 7){
    		return "\"New eras don't come about because of swords, they're created by the people who wield them. \" - Watsuki Nobuhiro";	
    	}
    	else if(x == 8){
    		return "\"Fighting isn't all there is to the Art of War. The men who think that way, and are satisfied to have food to eat and a place to sleep, are mere vagabonds. A serious student is much more concerned with training his mind and disciplining his spirit than with developing martial skills.\" - Eiji Yoshikawa";	
    	}
    	else if(x == 9){
    		return "Enjoying Paper Samurai? Share the game with your friends by clicking the Share button on the main screen or sharing the score you got in Endurance Mode.";
    	}
        else if(x == 10){
        	return "Did you know that Samurai would test their swords on their prisoners?";
        }
        else if(x == 11){
        	return "Did you know that the tip of a Samurai sword is called the Kisaki? A Samurai examines the Kisaki to determine the overall quality of the sword.";
        }
        else if(x == 12){
        	return "Did you know that Samurai would give their swords names believing that the sword contained the spirit of a deceased warrior?";
        }
        else if(x == 13){
        	return "Did you know that the code Samurai live by is called Bushido?";
        }
    	else if(x == 14){
    		return "Perfect your gameplay by playing Endurance Mode. Compare scores with your friends using Google Play Games leaderboards.";
    	}
    	else if(x == 15){
    		return"\"When the student is ready, the Master appears.\" - Buddhist Proverb";
    	}
    	else if(x == 16){
    		return "\"All warfare is based on deception.\" - Sun Tzu";
    	}
    	else if(x == 17){
    		return"\"He who is prudent and lies in wait for an enemy who is not, will be victorious.\" - Sun Tzu";
    	}
    	else if(x == 18){
    		return"\"Life is not so important when forced to choose between life and integrity.\" - Yamamoto Tsunetomo";
    	}
    	else if(x == 19){
    		return "\"Once a person has reached enlightenment in one thing, he will have an enlightened mind and understand many things.\" - Yamamoto Tsunetomo";
    	}
    	else if(x == 20){
    		return "\"A warrior is worthless unless he rises above others and stands strong in the midst of a storm.\" - Yamamoto Tsunetomo";
    	}
    	else if(x == 21){
    		return "\"If you are caught unprepared by a sudden rainstorm, you should not run foolishly down the road or hide under the eves of houses. You are going to get soaked either way. Accept that from the beginning and go on your way. This way you will not be distressed by a little rain. Apply this lesson to everything.\" - Yamamoto Tsunetomo";
    	}
    	else if(x == 22){
    		return "\"A man\u2019s life is only a vapor that vanishes in an instant. One should spend his life doing that which he enjoys. As short as life is, it is foolish to spend it doing only the things one hates.\" - Yamamoto Tsunetomo";
    	}
    	else if(x == 23){
    		return "\"The ultimate aim of martial arts is not having to use them\" - Miyamoto Musashi";
    	}
    	else if(x == 24){
    		return "\"If you wish to control others you must first control yourself\" - Miyamoto Musashi";
    	}
    	else if(x == 25){
    		return "\"You should not have any special fondness for a particular weapon, or anything else, for that matter. Too much is the same as not enough. Without imitating anyone else, you should have as much weaponry as suits you.\" - Miyamoto Musashi";
    	}
    	else if(x == 26){
    		return "\"Today is victory over yourself of yesterday; tomorrow is your victory over lesser men.\" - Miyamoto Musashi";
    	}
    	else if(x == 27){
    		return "Want to turn off the helper messages that pop up as you play? Tap the gear icon on the main screen and then go into the settings menu.";
    	}
        // Not reached under the standard nextInt contract, since every value from 0 to 27 returns
        // above; a null message would appear only if that contract were broken.
        return null;
    	}
	 
	 /**
	  * Computes chapter and level with integer arithmetic; stage -1 skips the computation and
	  * stage 0 lands in the multiple-of-ten branch, so both give Chapter 0 Level 0.
	  */
	 private static String getTitle(int stage){
		 String chapterTitle = "";
		 int chapterNumber = 0;
		 int levelNumber = 0;
		 if(stage != -1){
		     if(stage % 10 != 0){
		    	 // Math.floor receives an already truncated integer quotient, so it leaves the
		    	 // value unchanged; 26 gives 26 / 10 + 1 = 3 and level 6, which reads Chapter 3
		    	 // Level 6.
		    	 chapterNumber = (int) (Math.floor(stage / 10) + 1);
		    	 levelNumber = stage % 10;
		     }
		     else{
		    	// A multiple of ten stays in the chapter it closes and keeps the whole stage as
		    	// its level number, so 10 reads Chapter 1 Level 10.
		    	chapterNumber = stage / 10;
		    	levelNumber = stage;
		     }
		 }
		 // Every title has the form Chapter N Level M; no stage yields other text.
		 chapterTitle = "Chapter " + String.valueOf(chapterNumber) + " Level " + String.valueOf(levelNumber);
		 return chapterTitle;
	 }
	 
	 /**
	  * Only positive stages get a dialog, so -1 and 0 return false.
	  */
	 public static boolean needDialog(int stage){
		 if(stage >= 1) return true;
		 return false;
	 }

}
