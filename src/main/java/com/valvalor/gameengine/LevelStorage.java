/*
 * Returns a fixed text description for each level number from 1 to 50, one string constant per
 * number inside a single switch, and returns null for any other number. Each string is a
 * bracketed, comma-separated list of double-quoted elements, shaped like a JSON array of strings.
 * The first six elements form a header: a label such as "2-7", a name such as "Mountain", "Yes" or
 * "No", and three number-like fields, the last two of which are empty strings in some levels.
 * Every later element comes in a pair: a name such as "Footsoldier" followed by a digit string.
 * The class has no fields, so calls need no set-up and may come in any order.
 */
package com.valvalor.gameengine;

/** Stores level strings
 * 
 *======================================*/
public class LevelStorage
{
	// Returns the level description for the given level number, or null if there is none.
	public static String getLevel(int flag)
	{
		// Starts as null and is replaced by exactly one case. Numbers 1 through 50 each have a
		// case, so null is left only for 0, negatives and 51 upward; getLevel(0) and getLevel(51)
		// both return null, and a caller must check for that before reading the result.
		String string = null;
		// Switches on the int directly, with cases 1 to 50 in order and none skipped. The label
		// that opens each string follows from the number: world = (flag - 1) / 10 + 1 and stage =
		// (flag - 1) % 10 + 1. Flag 34 gives 33 / 10 + 1 = 4 and 33 % 10 + 1 = 4, so "4-4". Flag
		// 20 gives 19 / 10 + 1 = 2 and 19 % 10 + 1 = 10, so "2-10". A new case that keeps this
		// pattern keeps labels and numbers in step.
		switch(flag)
		{
			// Level "1-1". Its header is "Mountain", "No", "5", "1", "1000", and cases 2 to 4
			// reuse the same second, third, fifth and sixth elements.
			case 1:
				// The \" escapes put plain double quotes into the value, so the text reads
				// ["1-1","Mountain",...]. After the six header elements come 10 pairs, 26 elements
				// in all, and every name is "Footsoldier". Nine pairs carry "1500" and the fifth
				// carries "4000". When editing, each literal piece but the last must end with a
				// comma inside the quotes, so that joining the pieces keeps the separators and
				// only the final piece closes with ].
				string = "[\"1-1\",\"Mountain\",\"No\",\"5\",\"1\",\"1000\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\","
						+ "\"Footsoldier\",\"4000\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\"]";
				// Each case ends in break. Without it, control would fall into the next case and
				// overwrite string, so level 1 would come back holding level 2's text.
				break;
			// Level "1-2", with the same header as 1-1 ("5", "1", "1000").
			case 2:
				// Holds 15 "Footsoldier" pairs, 36 elements. The 6th and 11th pairs carry "4000"
				// and the rest "1500", so the run is five 1500 pairs followed twice by a 4000 pair
				// and four 1500 pairs.
				string = "[\"1-2\",\"Mountain\",\"No\",\"5\",\"1\",\"1000\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\","
						+ "\"Footsoldier\",\"4000\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\","
						+ "\"Footsoldier\",\"4000\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\"]";
				break;
			// Level "1-3". The fourth header element rises to "6", while the fifth and sixth stay
			// "1" and "1000".
			case 3:
				// Holds 18 pairs, all "Footsoldier". Each carries "1000" except the 7th and 13th,
				// which carry "3000".
				string = "[\"1-3\",\"Mountain\",\"No\",\"6\",\"1\",\"1000\",\"Footsoldier\",\"1000\",\"Footsoldier\",\"1000\",\"Footsoldier\",\"1000\",\"Footsoldier\",\"1000\",\"Footsoldier\",\"1000\","
						+ "\"Footsoldier\",\"1000\",\"Footsoldier\",\"3000\",\"Footsoldier\",\"1000\",\"Footsoldier\",\"1000\",\"Footsoldier\",\"1000\",\"Footsoldier\",\"1000\","
						+ "\"Footsoldier\",\"1000\",\"Footsoldier\",\"3000\",\"Footsoldier\",\"1000\",\"Footsoldier\",\"1000\",\"Footsoldier\",\"1000\",\"Footsoldier\",\"1000\",\"Footsoldier\",\"1000\"]";
				break;
			// Level "1-4". The fourth header element is "7"; the other header fields match 1-1.
			case 4:
				// Holds 32 "Footsoldier" pairs, 70 elements. "4000" sits at pairs 11 and 22 and
				// every other pair is "1500". The pieces that hold only one pair still end with a
				// comma, which keeps the join valid.
				string = "[\"1-4\",\"Mountain\",\"No\",\"7\",\"1\",\"1000\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\","
						+ "\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\"," 
						+ "\"Footsoldier\",\"4000\"," 
						+ "\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\"," 
						+ "\"Footsoldier\",\"4000\"," 
						+ "\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\"]";
				break;
			// Level "1-5". This is the first string whose fifth and sixth elements are empty
			// strings. Cases 5 to 9, 11 to 19, 21 to 29 and 31 to 33 all share that, so any code
			// that turns these two elements into numbers has to accept an empty element.
			case 5:
				// The first level to use "Left Footsoldier" and "Right Footsoldier" next to plain
				// "Footsoldier". It holds 21 pairs, 48 elements, and every pair carries "1500".
				string = "[\"1-5\",\"Mountain\",\"No\",\"5\",\"\",\"\",\"Left Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Left Footsoldier\",\"1500\",\"Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Left Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\",\"Footsoldier\",\"1500\","
						+ "\"Footsoldier\",\"1500\",\"Left Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\",\"Left Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\"]";
				break;
			// Level "1-6", with header "6", "", "".
			case 6:
				// Holds 23 pairs, all carrying "1500", mixing the three Footsoldier names; 52
				// elements in all.
				string = "[\"1-6\",\"Mountain\",\"No\",\"6\",\"\",\"\",\"Left Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\",\"Left Footsoldier\",\"1500\",\"Footsoldier\",\"1500\","
						+ "\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Left Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\",\"Left Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Left Footsoldier\",\"1500\",\"Left Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Left Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\",\"Left Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\"]";
				break;
			// Level "1-7", with the same "6", "", "" header as 1-6.
			case 7:
				// Holds 30 pairs whose values are "1100", "1250" or "1500"; most carry "1250" and
				// the first pair carries "1500".
				string = "[\"1-7\",\"Mountain\",\"No\",\"6\",\"\",\"\",\"Footsoldier\",\"1500\",\"Left Footsoldier\",\"1250\",\"Right Footsoldier\",\"1250\",\"Left Footsoldier\",\"1250\","
						+ "\"Right Footsoldier\",\"1250\",\"Left Footsoldier\",\"1250\",\"Right Footsoldier\",\"1250\",\"Footsoldier\",\"1250\",\"Footsoldier\",\"1250\",\"Right Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1250\",\"Right Footsoldier\",\"1250\",\"Left Footsoldier\",\"1250\",\"Right Footsoldier\",\"1250\",\"Left Footsoldier\",\"1250\",\"Right Footsoldier\",\"1250\","
						+ "\"Footsoldier\",\"1500\",\"Left Footsoldier\",\"1500\",\"Left Footsoldier\",\"1500\",\"Left Footsoldier\",\"1250\",\"Right Footsoldier\",\"1100\",\"Right Footsoldier\",\"1100\","
						+ "\"Left Footsoldier\",\"1100\",\"Right Footsoldier\",\"1100\",\"Footsoldier\",\"1250\",\"Footsoldier\",\"1250\",\"Left Footsoldier\",\"1500\","
						+ "\"Left Footsoldier\",\"1250\",\"Right Footsoldier\",\"1250\",\"Right Footsoldier\",\"1250\"]";
				break;
			// Level "1-8". The fourth header element jumps to "9".
			case 8:
				// Holds 35 pairs, five per source piece. Every pair carries "500" except the 24th,
				// "Left Footsoldier","1500", which is the fourth pair of the fifth piece.
				string = "[\"1-8\",\"Mountain\",\"No\",\"9\",\"\",\"\",\"Footsoldier\",\"500\",\"Footsoldier\",\"500\",\"Footsoldier\",\"500\",\"Footsoldier\",\"500\",\"Left Footsoldier\",\"500\","
						+ "\"Right Footsoldier\",\"500\",\"Left Footsoldier\",\"500\",\"Right Footsoldier\",\"500\",\"Footsoldier\",\"500\",\"Right Footsoldier\",\"500\","
						+ "\"Left Footsoldier\",\"500\",\"Right Footsoldier\",\"500\",\"Left Footsoldier\",\"500\",\"Footsoldier\",\"500\",\"Right Footsoldier\",\"500\","
						+ "\"Right Footsoldier\",\"500\",\"Right Footsoldier\",\"500\",\"Left Footsoldier\",\"500\",\"Left Footsoldier\",\"500\",\"Left Footsoldier\",\"500\","
						+ "\"Right Footsoldier\",\"500\",\"Left Footsoldier\",\"500\",\"Footsoldier\",\"500\",\"Left Footsoldier\",\"1500\",\"Right Footsoldier\",\"500\","
						+ "\"Left Footsoldier\",\"500\",\"Right Footsoldier\",\"500\",\"Right Footsoldier\",\"500\",\"Left Footsoldier\",\"500\",\"Left Footsoldier\",\"500\","
						+ "\"Left Footsoldier\",\"500\",\"Footsoldier\",\"500\",\"Right Footsoldier\",\"500\",\"Left Footsoldier\",\"500\",\"Right Footsoldier\",\"500\"]";
				break;
			// Level "1-9", again with fourth element "9" and empty fifth and sixth elements.
			case 9:
				// Holds 46 pairs, 98 elements, with values from "450" to "800". Most are "500",
				// some "450" or "475", and only pair 33 ("Right Footsoldier","800") reaches 800.
				string = "[\"1-9\",\"Mountain\",\"No\",\"9\",\"\",\"\",\"Left Footsoldier\",\"500\",\"Right Footsoldier\",\"500\",\"Left Footsoldier\",\"500\",\"Right Footsoldier\",\"500\","
						+ "\"Left Footsoldier\",\"500\",\"Right Footsoldier\",\"500\",\"Right Footsoldier\",\"500\",\"Left Footsoldier\",\"500\",\"Left Footsoldier\",\"450\","
						+ "\"Left Footsoldier\",\"450\",\"Left Footsoldier\",\"500\",\"Right Footsoldier\",\"500\",\"Right Footsoldier\",\"450\",\"Left Footsoldier\",\"500\","
						+ "\"Right Footsoldier\",\"500\",\"Left Footsoldier\",\"500\",\"Right Footsoldier\",\"500\",\"Footsoldier\",\"475\",\"Left Footsoldier\",\"500\","
						+ "\"Right Footsoldier\",\"500\",\"Right Footsoldier\",\"475\",\"Left Footsoldier\",\"450\",\"Footsoldier\",\"500\",\"Footsoldier\",\"500\","
						+ "\"Left Footsoldier\",\"500\",\"Right Footsoldier\",\"500\",\"Left Footsoldier\",\"500\",\"Footsoldier\",\"450\",\"Left Footsoldier\",\"450\","
						+ "\"Left Footsoldier\",\"450\",\"Right Footsoldier\",\"500\",\"Footsoldier\",\"500\",\"Right Footsoldier\",\"800\",\"Right Footsoldier\",\"500\","
						+ "\"Footsoldier\",\"500\",\"Left Footsoldier\",\"450\",\"Right Footsoldier\",\"475\",\"Left Footsoldier\",\"500\",\"Left Footsoldier\",\"500\","
						+ "\"Right Footsoldier\",\"500\",\"Right Footsoldier\",\"500\",\"Right Footsoldier\",\"500\",\"Left Footsoldier\",\"450\",\"Right Footsoldier\",\"450\","
						+ "\"Left Footsoldier\",\"475\",\"Right Footsoldier\",\"500\"]";
				break;
			// Every tenth number (10, 20, 30, 40, 50) is a short level. Its fourth element is
			// "10", its fifth and sixth are "1" and "1000", and it has exactly three pairs, the
			// last always "Daimyo","5000".
			case 10:
				// Holds 12 elements: the header, "Left Footsoldier","1500", "Right
				// Footsoldier","1500", then the "Daimyo" pair that closes each tenth level.
				string = "[\"1-10\",\"Mountain\",\"No\",\"10\",\"1\",\"1000\",\"Left Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\",\"Daimyo\",\"5000\"]";
				break;
			// Level "2-1", the first with world 2 in its label. The header drops back to "5", "",
			// "".
			case 11:
				// The first level to use "Down". Its 21 pairs alternate irregularly between "Down"
				// and "Footsoldier", and every pair carries "1500".
				string = "[\"2-1\",\"Mountain\",\"No\",\"5\",\"\",\"\",\"Down\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Down\",\"1500\",\"Down\",\"1500\","
						+ "\"Footsoldier\",\"1500\",\"Down\",\"1500\",\"Down\",\"1500\",\"Down\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\","
						+ "\"Down\",\"1500\",\"Footsoldier\",\"1500\",\"Down\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Down\",\"1500\","
						+ "\"Down\",\"1500\",\"Down\",\"1500\",\"Footsoldier\",\"1500\",\"Down\",\"1500\"]";
				break;
			// Level "2-2", with the same "5", "", "" header.
			case 12:
				// Holds 26 pairs, all "1500", using "Footsoldier", "Left Footsoldier", "Right
				// Footsoldier" and "Down". The short piece holding only two pairs changes nothing
				// in the result, since source line breaks inside a concatenation do not reach the
				// value.
				string = "[\"2-2\",\"Mountain\",\"No\",\"5\",\"\",\"\",\"Footsoldier\",\"1500\",\"Left Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\","
						+ "\"Down\",\"1500\",\"Down\",\"1500\",\"Footsoldier\",\"1500\",\"Left Footsoldier\",\"1500\",\"Left Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\",\"Down\",\"1500\",\"Left Footsoldier\",\"1500\",\"Down\",\"1500\",\"Right Footsoldier\",\"1500\","
						+ "\"Down\",\"1500\",\"Down\",\"1500\",\"Down\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\"," 
						+ "\"Left Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\",\"Down\",\"1500\",\"Down\",\"1500\"]";
				break;
			// Level "2-3", with fourth element "6".
			case 13:
				// Holds 34 pairs and every pair carries "1000", so all values are equal.
				string = "[\"2-3\",\"Mountain\",\"No\",\"6\",\"\",\"\",\"Down\",\"1000\",\"Down\",\"1000\",\"Left Footsoldier\",\"1000\","
						+ "\"Right Footsoldier\",\"1000\",\"Left Footsoldier\",\"1000\",\"Left Footsoldier\",\"1000\",\"Right Footsoldier\",\"1000\","
						+ "\"Right Footsoldier\",\"1000\",\"Down\",\"1000\",\"Down\",\"1000\",\"Down\",\"1000\",\"Footsoldier\",\"1000\",\"Footsoldier\",\"1000\","
						+ "\"Right Footsoldier\",\"1000\",\"Down\",\"1000\",\"Down\",\"1000\",\"Left Footsoldier\",\"1000\",\"Down\",\"1000\",\"Down\",\"1000\","
						+ "\"Left Footsoldier\",\"1000\",\"Right Footsoldier\",\"1000\",\"Down\",\"1000\",\"Down\",\"1000\",\"Footsoldier\",\"1000\","
						+ "\"Footsoldier\",\"1000\",\"Left Footsoldier\",\"1000\",\"Left Footsoldier\",\"1000\",\"Down\",\"1000\",\"Down\",\"1000\","
						+ "\"Footsoldier\",\"1000\",\"Footsoldier\",\"1000\",\"Right Footsoldier\",\"1000\",\"Left Footsoldier\",\"1000\",\"Down\",\"1000\"]";
				break;
			// Level "2-4", with fourth element "7".
			case 14:
				// Holds 36 pairs with values from "500" to "2500". The single "2500" is pair 10
				// ("Footsoldier"), the largest value in world 2.
				string = "[\"2-4\",\"Mountain\",\"No\",\"7\",\"\",\"\",\"Left Footsoldier\",\"1000\",\"Down\",\"500\",\"Down\",\"500\",\"Right Footsoldier\",\"750\",\"Down\",\"750\",\"Down\",\"750\","
						+ "\"Down\",\"750\",\"Left Footsoldier\",\"750\",\"Right Footsoldier\",\"750\",\"Footsoldier\",\"2500\",\"Footsoldier\",\"1500\","
						+ "\"Left Footsoldier\",\"750\",\"Right Footsoldier\",\"750\",\"Left Footsoldier\",\"750\",\"Right Footsoldier\",\"750\",\"Down\",\"750\","
						+ "\"Left Footsoldier\",\"1500\",\"Down\",\"1000\",\"Left Footsoldier\",\"1000\",\"Down\",\"1000\",\"Down\",\"1000\","
						+ "\"Down\",\"1000\",\"Down\",\"1000\",\"Right Footsoldier\",\"750\",\"Left Footsoldier\",\"750\",\"Footsoldier\",\"1000\","
						+ "\"Down\",\"1000\",\"Footsoldier\",\"1000\",\"Down\",\"1000\",\"Left Footsoldier\",\"1000\",\"Left Footsoldier\",\"1000\","
						+ "\"Right Footsoldier\",\"1000\",\"Right Footsoldier\",\"1500\",\"Down\",\"1000\",\"Down\",\"1000\",\"Down\",\"1000\"]";
				break;
			// Level "2-5", with fourth element "8".
			case 15:
				// Holds 46 pairs, all "500". The last piece carries one "Down" pair and the
				// closing ], so a pair appended later must go before the ] and the piece before it
				// must keep its trailing comma.
				string = "[\"2-5\",\"Mountain\",\"No\",\"8\",\"\",\"\",\"Down\",\"500\",\"Down\",\"500\",\"Down\",\"500\",\"Down\",\"500\",\"Left Footsoldier\",\"500\","
						+ "\"Left Footsoldier\",\"500\",\"Right Footsoldier\",\"500\",\"Left Footsoldier\",\"500\",\"Right Footsoldier\",\"500\",\"Left Footsoldier\",\"500\","
						+ "\"Right Footsoldier\",\"500\",\"Left Footsoldier\",\"500\",\"Down\",\"500\",\"Down\",\"500\",\"Right Footsoldier\",\"500\","
						+ "\"Right Footsoldier\",\"500\",\"Down\",\"500\",\"Left Footsoldier\",\"500\",\"Right Footsoldier\",\"500\",\"Right Footsoldier\",\"500\","
						+ "\"Left Footsoldier\",\"500\",\"Right Footsoldier\",\"500\",\"Left Footsoldier\",\"500\",\"Right Footsoldier\",\"500\",\"Down\",\"500\","
						+ "\"Down\",\"500\",\"Left Footsoldier\",\"500\",\"Down\",\"500\",\"Right Footsoldier\",\"500\",\"Down\",\"500\","
						+ "\"Right Footsoldier\",\"500\",\"Right Footsoldier\",\"500\",\"Down\",\"500\",\"Down\",\"500\",\"Left Footsoldier\",\"500\"," 
						+ "\"Down\",\"500\",\"Right Footsoldier\",\"500\",\"Down\",\"500\",\"Left Footsoldier\",\"500\",\"Down\",\"500\","
						+ "\"Right Footsoldier\",\"500\",\"Down\",\"500\",\"Right Footsoldier\",\"500\",\"Down\",\"500\",\"Down\",\"500\","
						+ "\"Down\",\"500\"]";
				break;
			// Level "2-6". The fourth element returns to "5".
			case 16:
				// The first level to use "Cluster Boulder". It holds 21 pairs, all "1500", with
				// "Cluster Boulder" and "Down" among the Footsoldier names.
				string = "[\"2-6\",\"Mountain\",\"No\",\"5\",\"\",\"\",\"Cluster Boulder\",\"1500\",\"Cluster Boulder\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\","
						+ "\"Cluster Boulder\",\"1500\",\"Footsoldier\",\"1500\",\"Cluster Boulder\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\","
						+ "\"Footsoldier\",\"1500\",\"Cluster Boulder\",\"1500\",\"Footsoldier\",\"1500\",\"Left Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\",\"Cluster Boulder\",\"1500\",\"Cluster Boulder\",\"1500\","
						+ "\"Down\",\"1500\",\"Cluster Boulder\",\"1500\"]";
				break;
			// Level "2-7", with fourth element "6".
			case 17:
				// Holds 41 pairs, 88 elements, all carrying "1500" and using "Footsoldier", its
				// Left and Right forms, "Down" and "Cluster Boulder".
				string = "[\"2-7\",\"Mountain\",\"No\",\"6\",\"\",\"\",\"Footsoldier\",\"1500\",\"Left Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\",\"Left Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\",\"Down\",\"1500\",\"Down\",\"1500\",\"Down\",\"1500\",\"Cluster Boulder\",\"1500\",\"Cluster Boulder\",\"1500\","
						+ "\"Footsoldier\",\"1500\",\"Cluster Boulder\",\"1500\",\"Down\",\"1500\",\"Left Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\","
						+ "\"Cluster Boulder\",\"1500\",\"Footsoldier\",\"1500\",\"Cluster Boulder\",\"1500\",\"Down\",\"1500\",\"Cluster Boulder\",\"1500\","
						+ "\"Down\",\"1500\",\"Cluster Boulder\",\"1500\",\"Left Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\",\"Cluster Boulder\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\",\"Left Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\","
						+ "\"Down\",\"1500\",\"Cluster Boulder\",\"1500\",\"Left Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\",\"Left Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\","
						+ "\"Cluster Boulder\",\"1500\",\"Left Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\"]";
				break;
			// Level "2-8", with fourth element "8".
			case 18:
				// Holds 31 pairs. It opens with "Footsoldier","1500", and every later pair stays
				// between "500" and "1250".
				string = "[\"2-8\",\"Mountain\",\"No\",\"8\",\"\",\"\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1000\",\"Left Footsoldier\",\"1000\","
						+ "\"Right Footsoldier\",\"500\",\"Cluster Boulder\",\"750\",\"Cluster Boulder\",\"1000\",\"Right Footsoldier\",\"1000\","
						+ "\"Left Footsoldier\",\"500\",\"Right Footsoldier\",\"500\",\"Cluster Boulder\",\"750\",\"Down\",\"1000\",\"Down\",\"500\","
						+ "\"Footsoldier\",\"500\",\"Cluster Boulder\",\"1000\",\"Footsoldier\",\"1000\",\"Left Footsoldier\",\"500\",\"Right Footsoldier\",\"1000\","
						+ "\"Left Footsoldier\",\"500\",\"Left Footsoldier\",\"750\",\"Cluster Boulder\",\"750\",\"Left Footsoldier\",\"1000\",\"Down\",\"1250\","
						+ "\"Right Footsoldier\",\"750\",\"Cluster Boulder\",\"750\",\"Down\",\"500\",\"Cluster Boulder\",\"750\",\"Down\",\"500\","
						+ "\"Cluster Boulder\",\"750\",\"Down\",\"500\",\"Down\",\"500\",\"Cluster Boulder\",\"750\"]";
				break;
			// Level "2-9", with fourth element "9".
			case 19:
				// Holds 46 pairs with values from "500" to "1500". Four "Cluster Boulder" pairs
				// run back to back near the start, and "1100" appears twice.
				string = "[\"2-9\",\"Mountain\",\"No\",\"9\",\"\",\"\",\"Left Footsoldier\",\"1500\",\"Right Footsoldier\",\"1000\","
						+ "\"Cluster Boulder\",\"1000\",\"Cluster Boulder\",\"750\",\"Cluster Boulder\",\"750\",\"Cluster Boulder\",\"750\","
						+ "\"Left Footsoldier\",\"1000\",\"Right Footsoldier\",\"500\",\"Down\",\"1000\",\"Down\",\"500\",\"Left Footsoldier\",\"750\","
						+ "\"Right Footsoldier\",\"500\",\"Cluster Boulder\",\"1000\",\"Cluster Boulder\",\"750\",\"Down\",\"1100\",\"Down\",\"1500\","
						+ "\"Cluster Boulder\",\"1500\",\"Down\",\"1500\",\"Left Footsoldier\",\"1000\",\"Right Footsoldier\",\"500\",\"Left Footsoldier\",\"500\","
						+ "\"Right Footsoldier\",\"500\",\"Left Footsoldier\",\"500\",\"Right Footsoldier\",\"500\",\"Right Footsoldier\",\"500\","
						+ "\"Down\",\"750\",\"Cluster Boulder\",\"1000\",\"Cluster Boulder\",\"750\",\"Left Footsoldier\",\"1000\",\"Right Footsoldier\",\"500\","
						+ "\"Left Footsoldier\",\"500\",\"Right Footsoldier\",\"500\",\"Left Footsoldier\",\"500\",\"Left Footsoldier\",\"500\","
						+ "\"Cluster Boulder\",\"1000\",\"Right Footsoldier\",\"750\",\"Down\",\"500\",\"Down\",\"750\",\"Down\",\"500\","
						+ "\"Left Footsoldier\",\"750\",\"Right Footsoldier\",\"500\",\"Cluster Boulder\",\"1100\",\"Left Footsoldier\",\"750\","
						+ "\"Left Footsoldier\",\"500\",\"Right Footsoldier\",\"500\",\"Right Footsoldier\",\"500\"]";
				break;
			// Level "2-10", the short form.
			case 20:
				// Holds the header, "Down","1500", "Cluster Boulder","1500" and the closing
				// "Daimyo","5000".
				string = "[\"2-10\",\"Mountain\",\"No\",\"10\",\"1\",\"1000\",\"Down\",\"1500\",\"Cluster Boulder\",\"1500\",\"Daimyo\",\"5000\"]";
				break;
			// Level "3-1", the first with world 3 in its label. The header is "5", "", "".
			case 21:
				// The first level to use "Shielded". It holds 26 pairs of "Shielded" and
				// "Footsoldier", all "1500" except pair 24, "Shielded","1800".
				string = "[\"3-1\",\"Mountain\",\"No\",\"5\",\"\",\"\",\"Shielded\",\"1500\",\"Shielded\",\"1500\",\"Shielded\",\"1500\",\"Footsoldier\",\"1500\","
						+ "\"Footsoldier\",\"1500\",\"Shielded\",\"1500\",\"Footsoldier\",\"1500\",\"Shielded\",\"1500\",\"Footsoldier\",\"1500\","
						+ "\"Shielded\",\"1500\",\"Footsoldier\",\"1500\",\"Shielded\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Shielded\",\"1500\",\"Shielded\",\"1500\","
						+ "\"Shielded\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Shielded\",\"1500\",\"Shielded\",\"1500\","
						+ "\"Shielded\",\"1500\",\"Footsoldier\",\"1500\",\"Shielded\",\"1800\",\"Shielded\",\"1500\",\"Shielded\",\"1500\"]";
				break;
			// Level "3-2", with the same "5", "", "" header.
			case 22:
				// Holds 46 pairs, all "1500", using five names: "Left Footsoldier", "Right
				// Footsoldier", "Shielded", "Down" and "Cluster Boulder". Plain "Footsoldier" does
				// not appear here.
				string = "[\"3-2\",\"Mountain\",\"No\",\"5\",\"\",\"\",\"Right Footsoldier\",\"1500\",\"Left Footsoldier\",\"1500\",\"Shielded\",\"1500\","
						+ "\"Shielded\",\"1500\",\"Shielded\",\"1500\",\"Down\",\"1500\",\"Down\",\"1500\",\"Left Footsoldier\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\",\"Cluster Boulder\",\"1500\",\"Shielded\",\"1500\","
						+ "\"Shielded\",\"1500\",\"Cluster Boulder\",\"1500\",\"Shielded\",\"1500\",\"Left Footsoldier\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\",\"Down\",\"1500\",\"Cluster Boulder\",\"1500\",\"Down\",\"1500\","
						+ "\"Shielded\",\"1500\",\"Shielded\",\"1500\",\"Left Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\","
						+ "\"Shielded\",\"1500\",\"Right Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\",\"Cluster Boulder\",\"1500\","
						+ "\"Shielded\",\"1500\",\"Right Footsoldier\",\"1500\",\"Left Footsoldier\",\"1500\",\"Shielded\",\"1500\","
						+ "\"Down\",\"1500\",\"Down\",\"1500\",\"Shielded\",\"1500\",\"Shielded\",\"1500\",\"Down\",\"1500\",\"Left Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\",\"Left Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\",\"Left Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\",\"Shielded\",\"1500\",\"Shielded\",\"1500\",\"Shielded\",\"1500\"]";
				break;
			// Level "3-3", again with fourth element "5".
			case 23:
				// The first level to use "Left Shielded" and "Right Shielded". It holds 31 pairs,
				// all "1500".
				string = "[\"3-3\",\"Mountain\",\"No\",\"5\",\"\",\"\",\"Left Shielded\",\"1500\",\"Right Shielded\",\"1500\",\"Shielded\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Right Shielded\",\"1500\","
						+ "\"Left Shielded\",\"1500\",\"Shielded\",\"1500\",\"Cluster Boulder\",\"1500\",\"Cluster Boulder\",\"1500\","
						+ "\"Down\",\"1500\",\"Shielded\",\"1500\",\"Down\",\"1500\",\"Left Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\",\"Left Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\",\"Left Shielded\",\"1500\","
						+ "\"Right Shielded\",\"1500\",\"Left Shielded\",\"1500\",\"Cluster Boulder\",\"1500\",\"Down\",\"1500\","
						+ "\"Down\",\"1500\",\"Down\",\"1500\",\"Cluster Boulder\",\"1500\",\"Left Shielded\",\"1500\","
						+ "\"Left Shielded\",\"1500\",\"Right Footsoldier\",\"1500\",\"Left Footsoldier\",\"1500\",\"Left Shielded\",\"1500\"]";
				break;
			// Level "3-4", with fourth element "7".
			case 24:
				// Holds 33 pairs with values from "500" to "950". All five "Cluster Boulder" pairs
				// carry "950", and every other pair stays between "500" and "800".
				string = "[\"3-4\",\"Mountain\",\"No\",\"7\",\"\",\"\",\"Right Shielded\",\"500\",\"Right Shielded\",\"500\",\"Left Shielded\",\"500\","
						+ "\"Left Footsoldier\",\"500\",\"Right Footsoldier\",\"500\",\"Left Footsoldier\",\"500\",\"Down\",\"500\",\"Left Footsoldier\",\"750\","
						+ "\"Right Footsoldier\",\"750\",\"Cluster Boulder\",\"950\",\"Left Shielded\",\"750\",\"Down\",\"500\",\"Right Shielded\",\"500\","
						+ "\"Cluster Boulder\",\"950\",\"Right Shielded\",\"800\",\"Cluster Boulder\",\"950\",\"Left Footsoldier\",\"550\","
						+ "\"Left Footsoldier\",\"550\",\"Down\",\"500\",\"Right Footsoldier\",\"500\",\"Right Shielded\",\"500\","
						+ "\"Down\",\"500\",\"Left Shielded\",\"600\",\"Left Shielded\",\"550\",\"Cluster Boulder\",\"950\","
						+ "\"Down\",\"580\",\"Down\",\"700\",\"Down\",\"500\",\"Down\",\"500\",\"Cluster Boulder\",\"950\","
						+ "\"Right Shielded\",\"700\",\"Right Shielded\",\"500\",\"Right Shielded\",\"500\"]";
				break;
			// Level "3-5", with fourth element "8".
			case 25:
				// Holds 46 pairs with values from "500" to "1500". Only one pair, "Right
				// Shielded","1500" in the seventh piece, goes above "1050".
				string = "[\"3-5\",\"Mountain\",\"No\",\"8\",\"\",\"\",\"Footsoldier\",\"500\",\"Footsoldier\",\"500\",\"Left Footsoldier\",\"500\","
						+ "\"Right Footsoldier\",\"500\",\"Left Footsoldier\",\"500\",\"Right Footsoldier\",\"500\",\"Cluster Boulder\",\"950\","
						+ "\"Down\",\"700\",\"Cluster Boulder\",\"950\",\"Down\",\"700\",\"Left Shielded\",\"850\","
						+ "\"Right Shielded\",\"850\",\"Right Shielded\",\"850\",\"Cluster Boulder\",\"1050\",\"Down\",\"750\","
						+ "\"Cluster Boulder\",\"950\",\"Left Shielded\",\"1050\",\"Left Shielded\",\"850\",\"Right Shielded\",\"850\","
						+ "\"Cluster Boulder\",\"950\",\"Right Footsoldier\",\"850\",\"Down\",\"750\",\"Left Footsoldier\",\"700\","
						+ "\"Right Footsoldier\",\"700\",\"Right Shielded\",\"1500\",\"Down\",\"650\",\"Left Shielded\",\"950\","
						+ "\"Cluster Boulder\",\"1050\",\"Right Shielded\",\"950\",\"Left Footsoldier\",\"700\",\"Right Footsoldier\",\"700\","
						+ "\"Left Footsoldier\",\"700\",\"Left Footsoldier\",\"700\",\"Left Shielded\",\"950\",\"Right Shielded\",\"850\","
						+ "\"Right Shielded\",\"850\",\"Right Footsoldier\",\"700\",\"Down\",\"750\",\"Down\",\"600\",\"Cluster Boulder\",\"950\","
						+ "\"Cluster Boulder\",\"950\",\"Left Shielded\",\"950\",\"Cluster Boulder\",\"1050\",\"Right Shielded\",\"950\","
						+ "\"Left Shielded\",\"850\",\"Right Shielded\",\"850\"]";
				break;
			// Level "3-6". The fourth element goes back to "5".
			case 26:
				// The first level to use "Large Boulder". It holds 31 pairs, all "1500", and the
				// boulder names appear alongside every earlier name.
				string = "[\"3-6\",\"Mountain\",\"No\",\"5\",\"\",\"\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Large Boulder\",\"1500\","
						+ "\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Large Boulder\",\"1500\",\"Large Boulder\",\"1500\","
						+ "\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Large Boulder\",\"1500\",\"Large Boulder\",\"1500\","
						+ "\"Large Boulder\",\"1500\",\"Down\",\"1500\",\"Left Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\","
						+ "\"Left Shielded\",\"1500\",\"Right Shielded\",\"1500\",\"Shielded\",\"1500\",\"Cluster Boulder\",\"1500\","
						+ "\"Large Boulder\",\"1500\",\"Cluster Boulder\",\"1500\",\"Large Boulder\",\"1500\",\"Left Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\",\"Left Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\","
						+ "\"Down\",\"1500\",\"Large Boulder\",\"1500\",\"Large Boulder\",\"1500\",\"Large Boulder\",\"1500\"]";
				break;
			// Level "3-7", with fourth element "7".
			case 27:
				// Holds 41 pairs and every one carries "500". The last piece holds a single "Right
				// Shielded" pair before ].
				string = "[\"3-7\",\"Mountain\",\"No\",\"7\",\"\",\"\",\"Left Shielded\",\"500\",\"Left Shielded\",\"500\",\"Large Boulder\",\"500\",\"Right Shielded\",\"500\","
						+ "\"Down\",\"500\",\"Cluster Boulder\",\"500\",\"Large Boulder\",\"500\",\"Large Boulder\",\"500\","
						+ "\"Left Footsoldier\",\"500\",\"Right Footsoldier\",\"500\",\"Down\",\"500\",\"Right Footsoldier\",\"500\","
						+ "\"Down\",\"500\",\"Left Shielded\",\"500\",\"Down\",\"500\",\"Right Shielded\",\"500\","
						+ "\"Large Boulder\",\"500\",\"Left Shielded\",\"500\",\"Cluster Boulder\",\"500\","
						+ "\"Right Footsoldier\",\"500\",\"Left Footsoldier\",\"500\",\"Right Footsoldier\",\"500\","
						+ "\"Left Footsoldier\",\"500\",\"Large Boulder\",\"500\",\"Down\",\"500\",\"Cluster Boulder\",\"500\","
						+ "\"Right Footsoldier\",\"500\",\"Right Shielded\",\"500\","
						+ "\"Right Shielded\",\"500\",\"Left Shielded\",\"500\",\"Down\",\"500\",\"Cluster Boulder\",\"500\","
						+ "\"Large Boulder\",\"500\",\"Large Boulder\",\"500\",\"Cluster Boulder\",\"500\",\"Left Footsoldier\",\"500\","
						+ "\"Left Shielded\",\"500\",\"Right Footsoldier\",\"500\",\"Right Shielded\",\"500\",\"Right Footsoldier\",\"500\","
						+ "\"Right Shielded\",\"500\"]";
				break;
			// Level "3-8", with fourth element "8".
			case 28:
				// Holds 49 pairs with values from "450" to "1150". It opens with three
				// "Down","450" pairs, and "1150" appears only on "Cluster Boulder" pairs.
				string = "[\"3-8\",\"Mountain\",\"No\",\"8\",\"\",\"\",\"Down\",\"450\",\"Down\",\"450\",\"Down\",\"450\","
						+ "\"Cluster Boulder\",\"950\",\"Large Boulder\",\"750\",\"Large Boulder\",\"750\",\"Right Shielded\",\"1050\","
						+ "\"Cluster Boulder\",\"1150\",\"Left Shielded\",\"750\",\"Large Boulder\",\"950\",\"Left Shielded\",\"950\","
						+ "\"Cluster Boulder\",\"1050\",\"Down\",\"750\",\"Large Boulder\",\"950\",\"Right Footsoldier\",\"950\","
						+ "\"Left Footsoldier\",\"950\",\"Right Shielded\",\"750\",\"Left Shielded\",\"750\",\"Right Shielded\",\"750\","
						+ "\"Large Boulder\",\"950\",\"Left Footsoldier\",\"750\",\"Right Footsoldier\",\"950\",\"Left Footsoldier\",\"750\","
						+ "\"Right Footsoldier\",\"750\",\"Left Shielded\",\"750\",\"Large Boulder\",\"750\",\"Right Shielded\",\"950\","
						+ "\"Right Shielded\",\"750\",\"Down\",\"750\",\"Cluster Boulder\",\"1050\","
						+ "\"Large Boulder\",\"750\",\"Down\",\"950\",\"Right Shielded\",\"750\",\"Left Shielded\",\"750\","
						+ "\"Right Shielded\",\"750\",\"Right Footsoldier\",\"750\",\"Left Footsoldier\",\"750\","
						+ "\"Left Footsoldier\",\"750\",\"Large Boulder\",\"1050\",\"Large Boulder\",\"750\",\"Down\",\"950\","
						+ "\"Cluster Boulder\",\"1150\",\"Right Shielded\",\"950\",\"Cluster Boulder\",\"1150\","
						+ "\"Left Shielded\",\"950\",\"Large Boulder\",\"1050\",\"Shielded\",\"950\",\"Large Boulder\",\"1050\","
						+ "\"Large Boulder\",\"750\"]";
				break;
			// Level "3-9", with fourth element "9".
			case 29:
				// Holds 61 pairs, 128 elements. From the "Right Footsoldier","950" piece near the
				// middle onward, each source piece carries exactly one pair. Values run from "450"
				// (the first pair only) to "1150".
				string = "[\"3-9\",\"Mountain\",\"No\",\"9\",\"\",\"\",\"Left Shielded\",\"450\","
						+ "\"Large Boulder\",\"1050\",\"Right Shielded\",\"950\","
						+ "\"Large Boulder\",\"1150\",\"Right Shielded\",\"950\","
						+ "\"Cluster Boulder\",\"1050\",\"Down\",\"950\","
						+ "\"Down\",\"550\",\"Cluster Boulder\",\"1050\","
						+ "\"Cluster Boulder\",\"750\",\"Large Boulder\",\"750\","
						+ "\"Cluster Boulder\",\"750\",\"Large Boulder\",\"750\","
						+ "\"Left Shielded\",\"950\",\"Down\",\"750\","
						+ "\"Right Shielded\",\"750\",\"Down\",\"750\","
						+ "\"Right Shielded\",\"750\",\"Large Boulder\",\"1150\","
						+ "\"Left Footsoldier\",\"1050\","
						+ "\"Cluster Boulder\",\"1150\",\"Large Boulder\",\"950\","
						+ "\"Right Footsoldier\",\"950\","
						+ "\"Right Footsoldier\",\"750\","
						+ "\"Right Shielded\",\"950\",\"Left Shielded\",\"950\","
						+ "\"Large Boulder\",\"1150\",\"Left Shielded\",\"950\","
						+ "\"Down\",\"750\",\"Cluster Boulder\",\"1150\","
						+ "\"Large Boulder\",\"950\",\"Large Boulder\",\"950\","
						+ "\"Right Footsoldier\",\"1050\",\"Cluster Boulder\",\"1150\","
						+ "\"Left Shielded\",\"950\",\"Left Shielded\",\"1050\","
						+ "\"Left Shielded\",\"1050\",\"Down\",\"950\","
						+ "\"Large Boulder\",\"1150\",\"Down\",\"950\","
						+ "\"Left Footsoldier\",\"950\",\"Left Footsoldier\",\"950\","
						+ "\"Right Footsoldier\",\"950\","
						+ "\"Left Shielded\",\"950\","
						+ "\"Right Footsoldier\",\"950\","
						+ "\"Right Shielded\",\"950\","
						+ "\"Left Shielded\",\"950\","
						+ "\"Large Boulder\",\"1150\","
						+ "\"Large Boulder\",\"950\","
						+ "\"Cluster Boulder\",\"950\","
						+ "\"Down\",\"950\","
						+ "\"Down\",\"750\","
						+ "\"Left Shielded\",\"950\","
						+ "\"Left Footsoldier\",\"950\","
						+ "\"Right Footsoldier\",\"950\","
						+ "\"Right Shielded\",\"950\","
						+ "\"Down\",\"950\","
						+ "\"Cluster Boulder\",\"1150\","
						+ "\"Large Boulder\",\"1150\","
						+ "\"Right Shielded\",\"950\","
						+ "\"Large Boulder\",\"1150\"]";
				break;
			// Level "3-10", the short form.
			case 30:
				// Holds the header, "Left Shielded","1500", "Right Shielded","1500" and
				// "Daimyo","5000".
				string = "[\"3-10\",\"Mountain\",\"No\",\"10\",\"1\",\"1000\",\"Left Shielded\",\"1500\",\"Right Shielded\",\"1500\",\"Daimyo\",\"5000\"]";
				break;
			// Level "4-1", the first with world 4 in its label. The header is "5", "", "".
			case 31:
				// The first level to use "Up Ninja" and "Down Ninja". It holds 31 pairs with
				// values from "1500" to "2100"; the only "2100" is a "Cluster Boulder" pair.
				string = "[\"4-1\",\"Mountain\",\"No\",\"5\",\"\",\"\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\","
						+ "\"Up Ninja\",\"1500\",\"Up Ninja\",\"1500\",\"Up Ninja\",\"1500\",\"Footsoldier\",\"1800\","
						+ "\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Up Ninja\",\"1500\",\"Down Ninja\",\"1900\","
						+ "\"Down Ninja\",\"1800\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Down Ninja\",\"1500\","
						+ "\"Down Ninja\",\"1500\",\"Up Ninja\",\"1500\",\"Down Ninja\",\"1900\",\"Up Ninja\",\"1500\","
						+ "\"Up Ninja\",\"1500\",\"Down Ninja\",\"1900\",\"Large Boulder\",\"1600\",\"Up Ninja\",\"1500\","
						+ "\"Cluster Boulder\",\"2100\",\"Down Ninja\",\"1500\",\"Right Footsoldier\",\"1500\",\"Left Footsoldier\",\"1500\","
						+ "\"Shielded\",\"1500\",\"Shielded\",\"1500\",\"Down Ninja\",\"1500\",\"Up Ninja\",\"1500\"]";
				break;
			// Level "4-2", with fourth element "6".
			case 32:
				// Holds 36 pairs with values from "1500" to "2100". "1900" appears on several
				// "Down Ninja" pairs and on one "Down" pair.
				string = "[\"4-2\",\"Mountain\",\"No\",\"6\",\"\",\"\",\"Down\",\"1500\",\"Down\",\"1500\",\"Down Ninja\",\"1500\","
						+ "\"Cluster Boulder\",\"1500\",\"Cluster Boulder\",\"1500\",\"Up Ninja\",\"1500\",\"Down Ninja\",\"1900\","
						+ "\"Left Shielded\",\"1500\",\"Right Shielded\",\"1500\",\"Down Ninja\",\"1500\",\"Large Boulder\",\"1600\","
						+ "\"Down Ninja\",\"1500\",\"Cluster Boulder\",\"1600\",\"Down Ninja\",\"1500\",\"Right Shielded\",\"1500\","
						+ "\"Up Ninja\",\"1500\",\"Down\",\"1900\",\"Right Shielded\",\"1500\",\"Cluster Boulder\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\",\"Left Shielded\",\"1500\","
						+ "\"Up Ninja\",\"1500\",\"Up Ninja\",\"1500\",\"Down Ninja\",\"1900\",\"Down\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\",\"Left Shielded\",\"1500\",\"Left Shielded\",\"1500\",\"Shielded\",\"1500\","
						+ "\"Down Ninja\",\"1500\",\"Down Ninja\",\"1500\",\"Up Ninja\",\"1500\","
						+ "\"Cluster Boulder\",\"2100\",\"Shielded\",\"1500\"]";
				break;
			// Level "4-3", with fourth element "7", the last level whose fifth and sixth elements
			// are empty.
			case 33:
				// Holds 41 pairs with values from "1000" to "1800". From "Up Ninja","1000" onward,
				// each source piece holds one pair, which keeps insertions and removals to single
				// pieces.
				string = "[\"4-3\",\"Mountain\",\"No\",\"7\",\"\",\"\",\"Left Footsoldier\",\"1500\",\"Right Footsoldier\",\"1000\","
						+ "\"Left Footsoldier\",\"1000\",\"Right Footsoldier\",\"1000\",\"Down\",\"1000\","
						+ "\"Down\",\"1000\",\"Cluster Boulder\",\"1500\",\"Large Boulder\",\"1000\",\"Up Ninja\",\"1000\","
						+ "\"Up Ninja\",\"1000\",\"Down Ninja\",\"1800\",\"Cluster Boulder\",\"1500\","
						+ "\"Cluster Boulder\",\"1500\",\"Right Footsoldier\",\"1300\",\"Shielded\",\"1000\","
						+ "\"Down Ninja\",\"1200\",\"Shielded\",\"1000\","
						+ "\"Up Ninja\",\"1000\","
						+ "\"Shielded\",\"1600\","
						+ "\"Up Ninja\",\"1000\","
						+ "\"Right Footsoldier\",\"1600\","
						+ "\"Left Footsoldier\",\"1000\","
						+ "\"Up Ninja\",\"1000\","
						+ "\"Right Footsoldier\",\"1600\","
						+ "\"Left Footsoldier\",\"1000\","
						+ "\"Down Ninja\",\"1000\","
						+ "\"Down Ninja\",\"1000\","
						+ "\"Down\",\"1000\","
						+ "\"Right Shielded\",\"1300\","
						+ "\"Large Boulder\",\"1200\","
						+ "\"Left Shielded\",\"1000\","
						+ "\"Large Boulder\",\"1200\","
						+ "\"Cluster Boulder\",\"1200\","
						+ "\"Up Ninja\",\"1000\","
						+ "\"Down Ninja\",\"1800\","
						+ "\"Down Ninja\",\"1000\","
						+ "\"Left Footsoldier\",\"1000\","
						+ "\"Left Footsoldier\",\"1000\","
						+ "\"Right Footsoldier\",\"1000\","
						+ "\"Left Shielded\",\"1000\","
						+ "\"Large Boulder\",\"1200\"]";
				break;
			// Level "4-4". The second element becomes "Village II" and the fifth and sixth become
			// "5" and "1000". Cases 34 to 39 share these three header values.
			case 34:
				// Holds 71 pairs, 148 elements, with values from "1500" to "2200". Only the first
				// pair shares a piece with the header; each pair after it sits on its own piece.
				string = "[\"4-4\",\"Village II\",\"No\",\"8\",\"5\",\"1000\",\"Footsoldier\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Down Ninja\",\"1900\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Shielded\",\"1500\","
						+ "\"Right Shielded\",\"1500\","
						+ "\"Left Shielded\",\"1500\","
						+ "\"Down\",\"1500\","
						+ "\"Cluster Boulder\",\"1700\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Left Shielded\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Right Shielded\",\"2000\","
						+ "\"Right Shielded\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Cluster Boulder\",\"2100\","
						+ "\"Down Ninja\",\"1800\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Large Boulder\",\"2000\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Left Shielded\",\"1600\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Down Ninja\",\"2000\","
						+ "\"Large Boulder\",\"1900\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Cluster Boulder\",\"1900\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Right Shielded\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Cluster Boulder\",\"2200\","
						+ "\"Large Boulder\",\"1500\","
						+ "\"Down Ninja\",\"1800\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Right Shielded\",\"2100\","
						+ "\"Down\",\"1500\","
						+ "\"Down\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Down Ninja\",\"2000\","
						+ "\"Cluster Boulder\",\"2000\","
						+ "\"Large Boulder\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Shielded\",\"1500\","
						+ "\"Right Shielded\",\"1500\","
						+ "\"Left Shielded\",\"1500\","
						+ "\"Down\",\"1500\","
						+ "\"Down Ninja\",\"1600\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Down Ninja\",\"1600\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Down Ninja\",\"1600\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Right Footsoldier\",\"2000\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Right Shielded\",\"1500\","
						+ "\"Left Shielded\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Right Shielded\",\"2000\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Down Ninja\",\"2000\"]";
				break;
			// Level "4-5", with fourth element "7".
			case 35:
				// The first level to use "Cluster Boulder Rolling" and "Large Boulder Rolling".
				// These names share their first words with "Cluster Boulder" and "Large Boulder"
				// but are separate strings. It holds 31 pairs, all "1500".
				string = "[\"4-5\",\"Village II\",\"No\",\"7\",\"5\",\"1000\",\"Footsoldier\",\"1500\","
						+ "\"Footsoldier\",\"1500\","
						+ "\"Cluster Boulder\",\"1500\","
						+ "\"Large Boulder\",\"1500\","
						+ "\"Footsoldier\",\"1500\","
						+ "\"Cluster Boulder Rolling\",\"1500\","
						+ "\"Large Boulder Rolling\",\"1500\","
						+ "\"Footsoldier\",\"1500\","
						+ "\"Footsoldier\",\"1500\","
						+ "\"Large Boulder Rolling\",\"1500\","
						+ "\"Cluster Boulder Rolling\",\"1500\","
						+ "\"Cluster Boulder Rolling\",\"1500\","
						+ "\"Large Boulder Rolling\",\"1500\","
						+ "\"Footsoldier\",\"1500\","
						+ "\"Footsoldier\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Large Boulder Rolling\",\"1500\","
						+ "\"Large Boulder Rolling\",\"1500\","
						+ "\"Large Boulder Rolling\",\"1500\","
						+ "\"Shielded\",\"1500\","
						+ "\"Shielded\",\"1500\","
						+ "\"Shielded\",\"1500\","
						+ "\"Cluster Boulder Rolling\",\"1500\","
						+ "\"Cluster Boulder Rolling\",\"1500\","
						+ "\"Cluster Boulder Rolling\",\"1500\","
						+ "\"Footsoldier\",\"1500\","
						+ "\"Footsoldier\",\"1500\","
						+ "\"Footsoldier\",\"1500\","
						+ "\"Large Boulder Rolling\",\"1500\","
						+ "\"Cluster Boulder Rolling\",\"1500\"]";
				break;
			// Level "4-6", with fourth element "8".
			case 36:
				// Holds 46 pairs with values "1500", "1700" or "1800". The first and last pairs
				// are both "Cluster Boulder Rolling".
				string = "[\"4-6\",\"Village II\",\"No\",\"8\",\"5\",\"1000\",\"Cluster Boulder Rolling\",\"1500\","
						+ "\"Cluster Boulder Rolling\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Down Ninja\",\"1800\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Large Boulder Rolling\",\"1500\","
						+ "\"Large Boulder Rolling\",\"1500\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Shielded\",\"1800\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Left Shielded\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Down\",\"1500\","
						+ "\"Left Shielded\",\"1500\","
						+ "\"Right Shielded\",\"1500\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Cluster Boulder\",\"1500\","
						+ "\"Large Boulder Rolling\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Large Boulder\",\"1800\","
						+ "\"Down\",\"1500\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Cluster Boulder Rolling\",\"1800\","
						+ "\"Cluster Boulder\",\"1500\","
						+ "\"Large Boulder\",\"1500\","
						+ "\"Large Boulder Rolling\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Right Shielded\",\"1800\","
						+ "\"Left Shielded\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Left Shielded\",\"1500\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Cluster Boulder Rolling\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Cluster Boulder\",\"1800\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Down\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Large Boulder Rolling\",\"1700\","
						+ "\"Cluster Boulder Rolling\",\"1500\"]";
				break;
			// Level "4-7", with fourth element "9".
			case 37:
				// Holds 61 pairs, 128 elements, whose values are only "1500" or "1800", mixing
				// every name used so far except "Daimyo".
				string = "[\"4-7\",\"Village II\",\"No\",\"9\",\"5\",\"1000\",\"Left Shielded\",\"1500\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Right Shielded\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Left Shielded\",\"1800\","
						+ "\"Cluster Boulder Rolling\",\"1500\","
						+ "\"Cluster Boulder\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Large Boulder Rolling\",\"1500\","
						+ "\"Left Shielded\",\"1500\","
						+ "\"Cluster Boulder\",\"1500\","
						+ "\"Right Shielded\",\"1500\","
						+ "\"Large Boulder\",\"1500\","
						+ "\"Down\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Large Boulder Rolling\",\"1800\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Cluster Boulder\",\"1800\","
						+ "\"Right Shielded\",\"1500\","
						+ "\"Large Boulder Rolling\",\"1500\","
						+ "\"Cluster Boulder Rolling\",\"1500\","
						+ "\"Left Shielded\",\"1500\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Large Boulder\",\"1500\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Cluster Boulder\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Large Boulder Rolling\",\"1800\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Cluster Boulder Rolling\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Right Shielded\",\"1500\","
						+ "\"Left Shielded\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Left Shielded\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Down Ninja\",\"1800\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Down\",\"1500\","
						+ "\"Large Boulder Rolling\",\"1500\","
						+ "\"Cluster Boulder\",\"1500\","
						+ "\"Cluster Boulder Rolling\",\"1500\","
						+ "\"Large Boulder\",\"1500\","
						+ "\"Right Shielded\",\"1500\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Left Shielded\",\"1500\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Cluster Boulder Rolling\",\"1800\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Down\",\"1500\","
						+ "\"Up Ninja\",\"1500\"]";
				break;
			// Level "4-8". Its fourth element is "10" even though it is not a tenth level; cases
			// 39 and 49 do the same. So "10" in that slot does not by itself mark a three-pair
			// level, while the flag and the closing "Daimyo" pair do.
			case 38:
				// Holds 56 pairs with values "1500" or "1800", ending in four alternating Left and
				// Right "Footsoldier" pairs.
				string = "[\"4-8\",\"Village II\",\"No\",\"10\",\"5\",\"1000\",\"Cluster Boulder\",\"1500\","
						+ "\"Cluster Boulder Rolling\",\"1500\","
						+ "\"Cluster Boulder Rolling\",\"1500\","
						+ "\"Large Boulder Rolling\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Shielded\",\"1500\","
						+ "\"Right Shielded\",\"1500\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Left Shielded\",\"1800\","
						+ "\"Large Boulder\",\"1500\","
						+ "\"Down\",\"1500\","
						+ "\"Shielded\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Large Boulder Rolling\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Left Shielded\",\"1800\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Down\",\"1500\","
						+ "\"Left Shielded\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Cluster Boulder\",\"1500\","
						+ "\"Cluster Boulder Rolling\",\"1500\","
						+ "\"Large Boulder\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Down Ninja\",\"1800\","
						+ "\"Right Shielded\",\"1500\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Down\",\"1800\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Down\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Left Shielded\",\"1800\","
						+ "\"Down\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Cluster Boulder Rolling\",\"1500\","
						+ "\"Shielded\",\"1500\","
						+ "\"Large Boulder Rolling\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\"]";
				break;
			// Level "4-9", with fourth element "10".
			case 39:
				// The longest string here: 96 pairs, 198 elements, each pair after the first on
				// its own piece. Values are only "1500" or "1800", and the last pair is "Cluster
				// Boulder Rolling","1800".
				string = "[\"4-9\",\"Village II\",\"No\",\"10\",\"5\",\"1000\",\"Left Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Cluster Boulder\",\"1500\","
						+ "\"Down\",\"1500\","
						+ "\"Cluster Boulder\",\"1500\","
						+ "\"Down\",\"1500\","
						+ "\"Down\",\"1500\","
						+ "\"Left Shielded\",\"1500\","
						+ "\"Large Boulder\",\"1500\","
						+ "\"Right Shielded\",\"1500\","
						+ "\"Right Shielded\",\"1500\","
						+ "\"Large Boulder\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Cluster Boulder Rolling\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Cluster Boulder Rolling\",\"1800\","
						+ "\"Large Boulder Rolling\",\"1500\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Right Shielded\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Cluster Boulder Rolling\",\"1500\","
						+ "\"Down\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Down Ninja\",\"1800\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Right Footsoldier\",\"1800\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Large Boulder Rolling\",\"1500\","
						+ "\"Large Boulder\",\"1500\","
						+ "\"Right Shielded\",\"1500\","
						+ "\"Cluster Boulder Rolling\",\"1500\","
						+ "\"Left Shielded\",\"1500\","
						+ "\"Cluster Boulder\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Left Footsoldier\",\"1800\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Left Shielded\",\"1800\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Down\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Down\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Down\",\"1500\","
						+ "\"Large Boulder Rolling\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Left Footsoldier\",\"1800\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Large Boulder Rolling\",\"1500\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Cluster Boulder Rolling\",\"1500\","
						+ "\"Down\",\"1500\","
						+ "\"Cluster Boulder\",\"1500\","
						+ "\"Left Shielded\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Right Shielded\",\"1800\","
						+ "\"Large Boulder Rolling\",\"1500\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Left Shielded\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Cluster Boulder Rolling\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Right Shielded\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Left Shielded\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Cluster Boulder Rolling\",\"1500\","
						+ "\"Large Boulder\",\"1500\","
						+ "\"Left Shielded\",\"1500\","
						+ "\"Large Boulder Rolling\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Down Ninja\",\"1800\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Cluster Boulder Rolling\",\"1800\"]";
				break;
			// Level "4-10", the short form. Its second element is "Mountain" again, between the
			// "Village II" run and the "Canyon" run.
			case 40:
				// Holds the header, "Up Ninja","1500", "Down Ninja","1800" and "Daimyo","5000".
				string = "[\"4-10\",\"Mountain\",\"No\",\"10\",\"1\",\"1000\",\"Up Ninja\",\"1500\",\"Down Ninja\",\"1800\",\"Daimyo\",\"5000\"]";
				break;
			// Level "5-1". The second element becomes "Canyon" and the third is "Yes" for the
			// first time. The fifth and sixth elements are "5" and "3500".
			case 41:
				// Holds 34 pairs, five per piece after the first four, and every pair is
				// "Footsoldier","1500".
				string = "[\"5-1\",\"Canyon\",\"Yes\",\"7\",\"5\",\"3500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\","
						+ "\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\","
						+ "\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\","
						+ "\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\","
						+ "\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\","
						+ "\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\","
						+ "\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\",\"Footsoldier\",\"1500\"]";
				break;
			// Level "5-2". Its header is identical to 5-1 apart from the label.
			case 42:
				// Holds 31 pairs, all "1500" except "Down","1800" and "Cluster Boulder","1900".
				string = "[\"5-2\",\"Canyon\",\"Yes\",\"7\",\"5\",\"3500\",\"Left Footsoldier\",\"1500\",\"Left Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\","
						+ "\"Down Ninja\",\"1500\",\"Large Boulder\",\"1500\",\"Right Footsoldier\",\"1500\",\"Down Ninja\",\"1500\","
						+ "\"Up Ninja\",\"1500\",\"Up Ninja\",\"1500\",\"Down\",\"1800\",\"Large Boulder Rolling\",\"1500\","
						+ "\"Left Shielded\",\"1500\",\"Cluster Boulder Rolling\",\"1500\",\"Up Ninja\",\"1500\",\"Cluster Boulder\",\"1900\","
						+ "\"Right Footsoldier\",\"1500\",\"Left Footsoldier\",\"1500\",\"Down\",\"1500\",\"Left Shielded\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\",\"Left Footsoldier\",\"1500\",\"Down\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\",\"Left Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\",\"Right Footsoldier\",\"1500\",\"Shielded\",\"1500\","
						+ "\"Shielded\",\"1500\",\"Shielded\",\"1500\",\"Cluster Boulder Rolling\",\"1500\"]";
				break;
			// Level "5-3". Its header is "Yes", "8", "3", "2500", the first Canyon level whose
			// fifth and sixth elements differ from 5-1.
			case 43:
				// Holds 46 pairs, and every one carries "1500".
				string = "[\"5-3\",\"Canyon\",\"Yes\",\"8\",\"3\",\"2500\",\"Shielded\",\"1500\",\"Shielded\",\"1500\",\"Shielded\",\"1500\",\"Down\",\"1500\","
						+ "\"Up Ninja\",\"1500\",\"Large Boulder Rolling\",\"1500\","
						+ "\"Cluster Boulder Rolling\",\"1500\","
						+ "\"Large Boulder\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Right Shielded\",\"1500\","
						+ "\"Cluster Boulder\",\"1500\","
						+ "\"Down\",\"1500\","
						+ "\"Large Boulder\",\"1500\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Left Shielded\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Right Shielded\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Right Shielded\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Cluster Boulder Rolling\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Large Boulder\",\"1500\","
						+ "\"Large Boulder Rolling\",\"1500\","
						+ "\"Cluster Boulder Rolling\",\"1500\","
						+ "\"Cluster Boulder\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Down\",\"1500\"]";
				break;
			// Level "5-4". Its header is "Yes", "5", "4", "2500".
			case 44:
				// Holds 31 pairs, all "1500", with plain "Footsoldier" pairs placed between the
				// other names.
				string = "[\"5-4\",\"Canyon\",\"Yes\",\"5\",\"4\",\"2500\",\"Left Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Footsoldier\",\"1500\","
						+ "\"Footsoldier\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Footsoldier\",\"1500\","
						+ "\"Footsoldier\",\"1500\","
						+ "\"Shielded\",\"1500\","
						+ "\"Shielded\",\"1500\","
						+ "\"Footsoldier\",\"1500\","
						+ "\"Footsoldier\",\"1500\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Footsoldier\",\"1500\","
						+ "\"Left Shielded\",\"1500\","
						+ "\"Right Shielded\",\"1500\","
						+ "\"Left Shielded\",\"1500\","
						+ "\"Footsoldier\",\"1500\","
						+ "\"Footsoldier\",\"1500\","
						+ "\"Down\",\"1500\","
						+ "\"Cluster Boulder\",\"1500\","
						+ "\"Cluster Boulder Rolling\",\"1500\","
						+ "\"Footsoldier\",\"1500\","
						+ "\"Footsoldier\",\"1500\","
						+ "\"Large Boulder Rolling\",\"1500\","
						+ "\"Large Boulder\",\"1500\","
						+ "\"Large Boulder\",\"1500\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Left Shielded\",\"1500\"]";
				break;
			// Level "5-5". It is the only one of cases 41 to 49 whose third element is "No". The
			// fifth and sixth elements are "5" and "3000".
			case 45:
				// The first level to use "Crow". It holds 36 pairs, 11 of them "Crow": one at
				// every third pair from pair 3 to pair 24, plus the last three pairs. Values run
				// from "650" to "2500".
				string = "[\"5-5\",\"Canyon\",\"No\",\"8\",\"5\",\"3000\",\"Footsoldier\",\"1500\","
						+ "\"Footsoldier\",\"1500\","
						+ "\"Crow\",\"1500\","
						+ "\"Footsoldier\",\"1200\","
						+ "\"Footsoldier\",\"2000\","
						+ "\"Crow\",\"1500\","
						+ "\"Left Footsoldier\",\"1200\","
						+ "\"Right Footsoldier\",\"2000\","
						+ "\"Crow\",\"1500\","
						+ "\"Left Shielded\",\"1200\","
						+ "\"Right Shielded\",\"2000\","
						+ "\"Crow\",\"1500\","
						+ "\"Up Ninja\",\"650\","
						+ "\"Down Ninja\",\"2500\","
						+ "\"Crow\",\"1500\","
						+ "\"Cluster Boulder\",\"1100\","
						+ "\"Large Boulder\",\"2200\","
						+ "\"Crow\",\"1500\","
						+ "\"Cluster Boulder Rolling\",\"1100\","
						+ "\"Large Boulder Rolling\",\"2200\","
						+ "\"Crow\",\"1500\","
						+ "\"Down\",\"1200\","
						+ "\"Down\",\"2000\","
						+ "\"Crow\",\"1500\","
						+ "\"Left Footsoldier\",\"1200\","
						+ "\"Right Footsoldier\",\"2000\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Right Footsoldier\",\"1800\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Left Footsoldier\",\"1800\","
						+ "\"Crow\",\"2000\","
						+ "\"Crow\",\"1200\","
						+ "\"Crow\",\"2000\"]";
				break;
			// Level "5-6". Its header is "Yes", "8", "5", "3500".
			case 46:
				// Here the first piece holds only the six header elements and each of the 39 pairs
				// has its own piece. Values run from "1100" to "2700", and the "2700" is a
				// "Cluster Boulder" pair.
				string = "[\"5-6\",\"Canyon\",\"Yes\",\"8\",\"5\",\"3500\","
						+ "\"Crow\",\"1500\","
						+ "\"Left Footsoldier\",\"1200\","
						+ "\"Right Footsoldier\",\"2000\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Left Shielded\",\"1500\","
						+ "\"Right Shielded\",\"1500\","
						+ "\"Left Shielded\",\"1500\","
						+ "\"Down\",\"1500\","
						+ "\"Cluster Boulder\",\"1500\","
						+ "\"Cluster Boulder Rolling\",\"1500\","
						+ "\"Large Boulder\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Large Boulder Rolling\",\"1900\","
						+ "\"Crow\",\"1500\","
						+ "\"Down Ninja\",\"1300\","
						+ "\"Down Ninja\",\"2500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Shielded\",\"1500\","
						+ "\"Right Shielded\",\"1500\","
						+ "\"Left Shielded\",\"1500\","
						+ "\"Down\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Down Ninja\",\"1800\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Crow\",\"1500\","
						+ "\"Up Ninja\",\"1100\","
						+ "\"Cluster Boulder\",\"2700\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Large Boulder Rolling\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Crow\",\"1500\","
						+ "\"Shielded\",\"1200\","
						+ "\"Shielded\",\"2000\"]";
				break;
			// Level "5-7". Its header is "Yes", "5", "8", "3000", the first level whose fifth
			// element is larger than its fourth.
			case 47:
				// Holds 42 pairs with values from "1200" to "3800". The "3800" is a "Large Boulder
				// Rolling" pair and is the largest value in any string here.
				string = "[\"5-7\",\"Canyon\",\"Yes\",\"5\",\"8\",\"3000\","
						+ "\"Left Shielded\",\"1500\","
						+ "\"Right Shielded\",\"1500\","
						+ "\"Crow\",\"2100\","
						+ "\"Left Shielded\",\"1700\","
						+ "\"Right Footsoldier\",\"2700\","
						+ "\"Down\",\"1500\","
						+ "\"Down\",\"1500\","
						+ "\"Down\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Cluster Boulder Rolling\",\"2500\","
						+ "\"Large Boulder\",\"1500\","
						+ "\"Crow\",\"1500\","
						+ "\"Cluster Boulder\",\"1300\","
						+ "\"Right Shielded\",\"3200\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Down Ninja\",\"1800\","
						+ "\"Left Shielded\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Cluster Boulder Rolling\",\"2500\","
						+ "\"Down\",\"1500\","
						+ "\"Large Boulder\",\"1500\","
						+ "\"Crow\",\"1500\","
						+ "\"Large Boulder\",\"1200\","
						+ "\"Large Boulder Rolling\",\"3800\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Left Footsoldier\",\"1800\","
						+ "\"Large Boulder Rolling\",\"1800\","
						+ "\"Crow\",\"1500\","
						+ "\"Down\",\"1200\","
						+ "\"Down Ninja\",\"3100\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Right Shielded\",\"1500\","
						+ "\"Cluster Boulder Rolling\",\"1800\"]";
				break;
			// Level "5-8". Its header is "Yes", "8", "10", "4000", and the "4000" sixth element is
			// the largest in that slot.
			case 48:
				// Holds 41 pairs with values from "1000" to "2400", with "Crow" five times among
				// the other names.
				string = "[\"5-8\",\"Canyon\",\"Yes\",\"8\",\"10\",\"4000\","
						+ "\"Left Shielded\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Right Shielded\",\"1500\","
						+ "\"Crow\",\"1500\","
						+ "\"Right Footsoldier\",\"1000\","
						+ "\"Left Footsoldier\",\"2000\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Down\",\"1800\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Crow\",\"1500\","
						+ "\"Down Ninja\",\"1000\","
						+ "\"Up Ninja\",\"1600\","
						+ "\"Cluster Boulder Rolling\",\"2000\","
						+ "\"Large Boulder\",\"1600\","
						+ "\"Down Ninja\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Left Shielded\",\"1500\","
						+ "\"Right Shielded\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Down Ninja\",\"1900\","
						+ "\"Crow\",\"1500\","
						+ "\"Down\",\"1000\","
						+ "\"Cluster Boulder\",\"2400\","
						+ "\"Large Boulder Rolling\",\"1500\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1500\","
						+ "\"Down Ninja\",\"1600\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Left Shielded\",\"1900\","
						+ "\"Down\",\"1500\","
						+ "\"Crow\",\"1500\","
						+ "\"Large Boulder\",\"1300\","
						+ "\"Large Boulder Rolling\",\"2100\","
						+ "\"Left Shielded\",\"1500\","
						+ "\"Right Shielded\",\"1500\","
						+ "\"Down\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Down Ninja\",\"1900\"]";
				break;
			// Level "5-9". Its header is "Yes", "10", "6", "3500".
			case 49:
				// Holds 51 pairs. Values run from "300" ("Up Ninja", the smallest value in any
				// string here) to "2400", and the last pair is "Crow","1800".
				string = "[\"5-9\",\"Canyon\",\"Yes\",\"10\",\"6\",\"3500\","
						+ "\"Crow\",\"1500\","
						+ "\"Left Shielded\",\"1000\","
						+ "\"Crow\",\"2100\","
						+ "\"Right Footsoldier\",\"1000\","
						+ "\"Left Footsoldier\",\"2000\","
						+ "\"Large Boulder\",\"1200\","
						+ "\"Large Boulder Rolling\",\"1500\","
						+ "\"Crow\",\"1500\","
						+ "\"Cluster Boulder Rolling\",\"1200\","
						+ "\"Right Shielded\",\"1900\","
						+ "\"Left Footsoldier\",\"1300\","
						+ "\"Right Footsoldier\",\"1300\","
						+ "\"Crow\",\"1500\","
						+ "\"Up Ninja\",\"300\","
						+ "\"Down Ninja\",\"2400\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Right Footsoldier\",\"1200\","
						+ "\"Left Footsoldier\",\"1200\","
						+ "\"Left Shielded\",\"1300\","
						+ "\"Down Ninja\",\"1200\","
						+ "\"Right Shielded\",\"1500\","
						+ "\"Cluster Boulder\",\"1500\","
						+ "\"Crow\",\"1500\","
						+ "\"Right Footsoldier\",\"1000\","
						+ "\"Down\",\"2100\","
						+ "\"Large Boulder Rolling\",\"1500\","
						+ "\"Large Boulder Rolling\",\"1000\","
						+ "\"Cluster Boulder\",\"2000\","
						+ "\"Cluster Boulder Rolling\",\"2000\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Down Ninja\",\"1800\","
						+ "\"Large Boulder Rolling\",\"1000\","
						+ "\"Large Boulder\",\"1000\","
						+ "\"Cluster Boulder\",\"1000\","
						+ "\"Right Footsoldier\",\"1300\","
						+ "\"Right Footsoldier\",\"1300\","
						+ "\"Left Shielded\",\"1500\","
						+ "\"Left Shielded\",\"1300\","
						+ "\"Crow\",\"1500\","
						+ "\"Left Footsoldier\",\"1000\","
						+ "\"Up Ninja\",\"1800\","
						+ "\"Down Ninja\",\"1600\","
						+ "\"Left Footsoldier\",\"1500\","
						+ "\"Right Shielded\",\"1500\","
						+ "\"Down\",\"1500\","
						+ "\"Cluster Boulder\",\"1500\","
						+ "\"Cluster Boulder Rolling\",\"1500\","
						+ "\"Large Boulder Rolling\",\"1500\","
						+ "\"Up Ninja\",\"1500\","
						+ "\"Crow\",\"1800\"]";
				break;
			// Level "5-10", the short form. Its second element is "Canyon 0", which differs from
			// the "Canyon" of cases 41 to 49, and its third element is "No".
			case 50:
				// Holds the header, "Crow","1500", "Large Boulder Rolling","1400" and
				// "Daimyo","5000", keeping the three-pair shape of every tenth level.
				string = "[\"5-10\",\"Canyon 0\",\"No\",\"10\",\"1\",\"1000\",\"Crow\",\"1500\",\"Large Boulder Rolling\",\"1400\",\"Daimyo\",\"5000\"]";
				// The last case also ends in break, so a case added below 50 cannot be reached by
				// falling through from it.
				break;
		}
		// Each string above is a concatenation of literals, which Java treats as a constant
		// expression, so the same interned String object comes back on every call with a given
		// flag. String is immutable, so a caller cannot change the stored text.
		return string;
	}
}
