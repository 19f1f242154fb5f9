/*
 * Drives a horizontal SlidingOperation with 100-unit pages and three moves. Each drag feeds event
 * codes 0, 2 and 1, then runs 30 steps so the offset settles. A 40-unit drag advances one page, a
 * 20-unit drag springs back, and the offset stays between 0 and -300.
 */
package com.lorritor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SlidingOperationTest {

	SlidingOperation so = new SlidingOperation(SlidingOperation.MOD_X);

	{
		so.setMoveDistance(100);
		so.setMoveIndexLen(3);
	}

	void drag(float from, float to) {
		so.onTouch(0, from, 0);
		so.onTouch(2, to, 0);
		so.onTouch(1, to, 0);
		for (int i = 0; i < 30; i++) {
			so.run();
		}
	}

	@Test
	public void longDragSnapsToNextPage() {
		drag(200, 160);
		// Dragging from 200 to 160 moves 40 left, so sx settles at -100, which is page index 1.
		assertEquals(-100, so.sx, 0);
		assertEquals(1, so.sx());
		assertTrue(so.isStop());
		drag(200, 240);
		assertEquals(0, so.sx, 0);
		assertEquals(0, so.sx());
	}

	@Test
	public void shortDragSnapsBack() {
		drag(200, 180);
		assertEquals(0, so.sx, 0);
	}

	@Test
	public void dragPastEitherEndComesBack() {
		drag(200, 240);
		assertEquals(0, so.sx, 0);
		// Puts the offset on the last page so the next leftward drag tests that end.
		so.sx = -300;
		drag(200, 160);
		assertEquals(-300, so.sx, 0);
		assertEquals(3, so.sx());
	}
}
