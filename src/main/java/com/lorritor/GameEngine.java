/*
 * Holds the player role's life, alive flag and bishaji count, plus a static defendRecover flag.
 */
package com.lorritor;

public class GameEngine {

	static boolean defendRecover;

	Role role = new Role();

	static class Role {
		int life = 100;
		boolean alive = true;
		int bishajiNum;
	}
}
