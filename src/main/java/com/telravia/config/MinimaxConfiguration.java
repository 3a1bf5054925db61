package com.telravia.config;

/**
 * used in AI's minimax algorithm.
 */
public class MinimaxConfiguration {
	/** minimax to depth level. */
	public static final int MinimaxCheckLevel = 2;
	
	/**
	 * Board-score weights: a king counts 5, a plain piece 3.
	 */
	public static final int KingOnBoard = 5;
	public static final int PieceOnBoard = 3;
	public static final int BestRow = 6;
	//if to be king , the movement is good
	public static final int PieceToBeKing = 3;
	//if opponent's piece beside yourself, 
	//the opponent can capture the piece later, it's not good
	public static final int DangerRow = 1;
}
