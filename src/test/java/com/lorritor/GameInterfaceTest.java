/*
 * Checks that COVER_0 through COVER_3 and POINTS have 12, 10, 9, 22 and 56 rows, and that no row
 * is null.
 */
package com.lorritor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class GameInterfaceTest {

	@Test
	public void tablesLoadWithEveryRowFilled() {
		int[][][] tables = { GameInterface.COVER_0, GameInterface.COVER_1, GameInterface.COVER_2,
				GameInterface.COVER_3, GameInterface.POINTS };
		int[] sizes = { 12, 10, 9, 22, 56 };
		for (int t = 0; t < tables.length; t++) {
			assertEquals(sizes[t], tables[t].length);
			for (int[] row : tables[t]) {
				assertNotNull(row);
			}
		}
	}
}
