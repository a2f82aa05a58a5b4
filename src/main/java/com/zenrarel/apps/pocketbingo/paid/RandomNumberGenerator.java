/*
 * Holds a shuffled list of the numbers 1 to maxLength and hands them out by index, so each
 * position yields a different number.
 */
package com.zenrarel.apps.pocketbingo.paid;

import java.util.ArrayList;
import java.util.Collections;

public class RandomNumberGenerator {
	
	private final int TOTAL_NUMBERS = 90;
	private final int DISPLAYED_NUMBERS = 17;
	
	 int maxLENGTH;
	 int nxtInt;
	 int newNumber;	 

	ArrayList<Integer> numbersList ;
	
	public RandomNumberGenerator(int maxLength) {
		this.maxLENGTH = maxLength;
		numbersList = new ArrayList<Integer>();
		for (int i=1;i<=maxLENGTH;i++)
		{
			numbersList.add(i);
		}
		// Numbers 1..maxLength in random order; callers read them by position.
		Collections.shuffle(numbersList);
	}
	
	 /**
	  * Position must be 0 to maxLength-1; any other value throws IndexOutOfBoundsException.
	  */
	 public int generateNewRandom(int position)
	 {
		 		return numbersList.get(position);
	 }
	 
	
}
