/*
 * Checks Minimax's board score against weights summed by hand, and checks that choose picks the
 * move that doesn't lose a piece without changing the board it is given.
 */
package com.telravia.ai;

import static org.junit.Assert.assertEquals;

import com.telravia.data.CheckersData;
import com.telravia.data.CheckersMove;
import com.telravia.data.State;

import org.junit.Test;

public class MinimaxTest {
    private final CheckersData data = new CheckersData();

    @Test
    public void scoreWeighsPiecesKingsCrowningRowAndDanger() {
        data.init();
        data.M_board[6][1] = State.BLACK; // on BestRow: 3 + 3
        data.M_board[1][4] = State.RED; // on row 1: 3 + 3
        data.M_board[3][4] = State.BLACK_KING; // 5, less 1 as (4,5) can jump it
        data.M_board[4][5] = State.RED; // 3, less 1 as the king can jump it
        // BLACK scores 6 + 5 - 1 = 10 and RED scores 6 + 3 - 1 = 8, so the score is 2.
        assertEquals((6 + 5 - 1) - (6 + 3 - 1), Minimax.score(data));
    }

    @Test
    public void choosesTheMoveThatKeepsItsPiece() {
        data.init();
        data.M_board[3][2] = State.BLACK;
        data.M_board[5][4] = State.RED;
        data.M_board[7][0] = State.RED;
        // BLACK moves toward higher rows. Stepping to 4,3 would let RED at 5,4 jump it and land on
        // 3,2, so 4,1 is expected.
        CheckersMove move = new Minimax().choose(data, data.getLegalMoves(State.BLACK));
        assertEquals(4, move.x);
        assertEquals(1, move.y);
        assertEquals(State.BLACK, data.valueOf(3, 2)); // the game's own board is untouched
    }
}
