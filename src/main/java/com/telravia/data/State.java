package com.telravia.data;

/**
 * each tile can have one of the following states
 */
public enum State {
	/**
	 * A tile holds exactly one of these values at a time.
	 */
	EMPTY,RED,RED_KING,BLACK,BLACK_KING,TOBEKING // each tile can have one of the following states
}
