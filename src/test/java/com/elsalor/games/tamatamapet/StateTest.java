/*
 * Checks State directly. need returns the index, in state()'s parameter order (0 clean, 1 food, 2
 * pooh, 3 sleep), of the lowest value, taking the first on a tie, or 5 when every value is above
 * 7. Setters clamp values to 0 through 10.
 */
package com.elsalor.games.tamatamapet;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StateTest {

	private static State state(int clean, int food, int pooh, int sleep) {
		State state = new State();
		state.setClean(clean);
		state.setFood(food);
		state.setPooh(pooh);
		state.setSleep(sleep);
		return state;
	}

	@Test
	public void theNeedIsTheLowestStateTheFirstOnATieAndNoneAboveSeven() {
		assertEquals(0, state(2, 5, 5, 5).need());
		assertEquals(1, state(5, 2, 5, 5).need());
		assertEquals(2, state(5, 5, 2, 5).need());
		assertEquals(3, state(5, 5, 5, 2).need());
		// Food and pooh tie at 3, and food comes first.
		assertEquals(1, state(6, 3, 3, 6).need());
		assertEquals(5, state(8, 9, 10, 8).need());
		// 7 still counts as a need, so sleep at 7 is chosen, whereas 8 and above are not.
		assertEquals(3, state(8, 9, 10, 7).need());
	}

	@Test
	public void statesStayBetweenZeroAndTen() {
		// Out-of-range values clamp: negatives become 0 and values above 10 become 10.
		State state = state(-3, 14, -1, 11);
		assertEquals(0, state.getClean());
		assertEquals(10, state.getFood());
		assertEquals(0, state.getPooh());
		assertEquals(10, state.getSleep());
	}
}
