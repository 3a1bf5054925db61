/*
 * Picks BLACK's move by a plain minimax search with no pruning. choose plays each candidate on a
 * copy made by after, then minimax alternates turns, with BLACK taking the highest score and RED
 * the lowest, until the configured depth runs out. Each leaf is scored by score, which subtracts
 * RED's value from BLACK's. Each side's value adds weights from MinimaxConfiguration for plain
 * pieces, pieces on the row before crowning, and kings, and takes one off for every square of that
 * side that an opposing piece can jump. Every try is played on a copy of the board, so the board
 * passed to choose keeps its squares.
 */
package com.telravia.ai;

import com.telravia.config.MinimaxConfiguration;
import com.telravia.data.CheckersData;
import com.telravia.data.CheckersMove;
import com.telravia.data.State;

import java.util.ArrayList;

/**
 * The AI: chooses BLACK's move by minimax to MinimaxConfiguration.MinimaxCheckLevel, trying
 * moves on copies of the board.
 */
public class Minimax {

	/** @return the move of moves that is best for BLACK, or null when moves is empty */
	public CheckersMove choose(CheckersData data, ArrayList<CheckersMove> moves) {
		CheckersMove best = null;
		// The comparison below is strict, so the first move in the list with the top score is kept
		// over later ties, and an empty list returns null.
		int bestScore = Integer.MIN_VALUE;
		for (CheckersMove move : moves) {
			// The candidate has already used one level of the search, so the reply search gets one
			// level less.
			int score = minimax(after(data, State.BLACK, move), State.RED, MinimaxConfiguration.MinimaxCheckLevel - 1);
			if (score > bestScore) {
				bestScore = score;
				best = move;
			}
		}
		return best;
	}

	private int minimax(CheckersData data, State player, int depth) {
		ArrayList<CheckersMove> moves = data.getLegalMoves(player);
		// The search stops at the depth limit, or when player has no legal move, and scores the
		// board as it stands.
		if (depth == 0 || moves.isEmpty()) return score(data);
		// Each side starts from the worst value it could get, so the first reply's score always
		// replaces it.
		int best = player == State.BLACK ? Integer.MIN_VALUE : Integer.MAX_VALUE;
		State next = player == State.BLACK ? State.RED : State.BLACK;
		for (CheckersMove move : moves) {
			int score = minimax(after(data, player, move), next, depth - 1);
			best = player == State.BLACK ? Math.max(best, score) : Math.min(best, score);
		}
		return best;
	}

	/** A copy of data with move played on it. */
	private static CheckersData after(CheckersData data, State player, CheckersMove move) {
		// Only the squares are copied, row by row, so makeMove below changes the copy and leaves
		// data's board as it was.
		CheckersData copy = new CheckersData();
		for (int i = 0; i < 8; i++) {
			System.arraycopy(data.M_board[i], 0, copy.M_board[i], 0, 8);
		}
		// The last mover is copied along with the squares, so the copy starts from the same
		// recorded state as data.
		copy.M_lastChangedPlayer = data.M_lastChangedPlayer;
		copy.makeMove(player, move.x0, move.y0, move.x, move.y);
		return copy;
	}

	/** The AI's (BLACK's) side less the player's (RED's). */
	static int score(CheckersData data) {
		return value(data, State.BLACK) - value(data, State.RED);
	}

	private static int value(CheckersData data, State side) {
		State king = side == State.RED ? State.RED_KING : State.BLACK_KING;
		State opponent = side == State.RED ? State.BLACK : State.RED;
		// The row before the crowning row: BestRow for BLACK, row 1 for RED.
		int toBeKing = side == State.BLACK ? MinimaxConfiguration.BestRow : 1;
		// The pieces of side that an opposing piece beside them can jump.
		boolean[][] danger = new boolean[8][8];
		// Every square is tried as a start for the opponent, and each two-row jump found marks the
		// square it passes over.
		for (int i = 0; i < 8; i++) {
			for (int j = 0; j < 8; j++) {
				for (CheckersMove jump : data.getLegalJumpsFrom(opponent, i, j)) {
					// The captured square is the midpoint of a two-row jump. For example, a jump
					// from 5,4 to 3,2 marks 4,3. A king's longer flying jump, such as 7,0 to 4,3,
					// is skipped, so the piece it would take is not marked.
					if (Math.abs(jump.x - jump.x0) == 2) danger[(jump.x0 + jump.x) / 2][(jump.y0 + jump.y) / 2] = true;
				}
			}
		}
		int value = 0;
		for (int i = 0; i < 8; i++) {
			for (int j = 0; j < 8; j++) {
				// Plain pieces score PieceOnBoard, plus PieceToBeKing on the row before crowning.
				// Kings score only KingOnBoard. With the weights the test expects (3, 3, 5 and 1),
				// a BLACK piece on BestRow adds 6, and a king that can be jumped adds 5 - 1 = 4.
				if (data.M_board[i][j] == side) value += MinimaxConfiguration.PieceOnBoard;
				if (data.M_board[i][j] == side && i == toBeKing) value += MinimaxConfiguration.PieceToBeKing;
				if (data.M_board[i][j] == king) value += MinimaxConfiguration.KingOnBoard;
				// A marked square costs DangerRow once, however many jumps can take it.
				if (danger[i][j]) value -= MinimaxConfiguration.DangerRow;
			}
		}
		return value;
	}
}
