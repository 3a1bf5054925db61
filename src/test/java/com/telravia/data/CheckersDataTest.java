/*
 * Pins down CheckersData's rules through its public board and move lists. The tests cover the
 * start position, forced captures and jump chains, flying kings, crowning ending a chain, and undo
 * of the other side's last turn. Most tests call init(), place pieces in M_board by hand, and
 * compare moves as text made by destinations.
 */
package com.telravia.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class CheckersDataTest {
    private final CheckersData data = new CheckersData();

    private static List<String> destinations(List<CheckersMove> moves) {
        List<String> list = new ArrayList<>();
        // A move from 5,2 to 3,4 becomes "5,2>3,4".
        for (CheckersMove m : moves) list.add(m.x0 + "," + m.y0 + ">" + m.x + "," + m.y);
        return list;
    }

    @Test
    public void startPositionGivesRedItsForwardSteps() {
        int red = 0, black = 0;
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                if (data.valueOf(i, j) == State.RED) red++;
                if (data.valueOf(i, j) == State.BLACK) black++;
                // Pieces start only on squares where row plus column is odd.
                if (data.valueOf(i, j) != State.EMPTY) assertEquals(1, (i + j) % 2);
            }
        }
        assertEquals(8, red);
        assertEquals(8, black);
        // RED's front row holds 6,1, 6,3, 6,5 and 6,7. Their forward steps to row 5 number 2 + 2 +
        // 2 + 1 = 7.
        assertEquals(7, data.getLegalMoves(State.RED).size());
        // Only RED or BLACK is accepted as a player. A king state gives null.
        assertNull(data.getLegalMoves(State.RED_KING));
    }

    @Test
    public void capturesAreForcedAndChainsGoOn() {
        data.init();
        data.M_board[5][2] = State.RED;
        data.M_board[3][2] = State.RED; // a plain piece may not jump backward over (4,3)
        data.M_board[6][7] = State.RED;
        data.M_board[4][3] = State.BLACK;
        data.M_board[2][5] = State.BLACK;
        // Because the capture is forced, the steps of 6,7 and 3,2 are dropped. 3,2 can't jump 4,3
        // backward.
        assertEquals(List.of("5,2>3,4"), destinations(data.getLegalMoves(State.RED)));

        data.makeMove(State.RED, 5, 2, 3, 4);
        // After a capture, checkstate is "Jump", and the same piece can go on over 2,5 to 1,6.
        assertEquals("Jump", data.checkstate);
        assertEquals(State.EMPTY, data.valueOf(4, 3));
        assertEquals(List.of("3,4>1,6"), destinations(data.getLegalJumpsFrom(State.RED, 3, 4)));

        // makeMove doesn't hold the side to the jumping piece, and a plain step sets "noJump".
        // Gamesetting enforces the chain through its chain list.
        data.makeMove(State.RED, 6, 7, 5, 6);
        assertEquals("noJump", data.checkstate);
        assertEquals(State.RED, data.valueOf(5, 6));
    }

    @Test
    public void kingsFlyAndJumpOnlyJustBeyondAPiece() {
        data.init();
        data.M_board[7][0] = State.RED_KING;
        // A lone king on 7,0 can fly to any of the 7 squares along its diagonal.
        assertEquals(7, data.getLegalMoves(State.RED).size());

        data.M_board[5][2] = State.BLACK;
        // The capture is forced, and the king may land only on 4,3, just beyond 5,2, not on the
        // farther empty squares.
        assertEquals(List.of("7,0>4,3"), destinations(data.getLegalMoves(State.RED)));
        data.makeMove(State.RED, 7, 0, 4, 3);
        assertEquals("Jump", data.checkstate);
        assertEquals(State.EMPTY, data.valueOf(5, 2));
        assertEquals(State.RED_KING, data.valueOf(4, 3));

        data.M_board[2][1] = State.BLACK;
        data.M_board[3][2] = State.RED; // a piece on the way blocks the jump
        // RED's own piece on 3,2 stands between 4,3 and 2,1, so no jump is listed.
        assertTrue(data.getLegalJumpsFrom(State.RED, 4, 3).isEmpty());
    }

    @Test
    public void crowningEndsTheChainButNotTheOtherSidesCaptures() {
        data.init();
        data.M_board[2][3] = State.RED;
        data.M_board[1][2] = State.BLACK;
        data.M_board[4][5] = State.BLACK;
        data.M_board[4][3] = State.RED;
        data.M_board[5][4] = State.BLACK_KING;

        // RED jumps 1,2 and is crowned on 0,1.
        data.makeMove(State.RED, 2, 3, 0, 1);
        assertEquals(State.RED_KING, data.valueOf(0, 1));
        // Right after crowning no jumps are listed, even though the king could reach 4,5 along the
        // diagonal and land on 5,6.
        assertTrue(data.getLegalJumpsFrom(State.RED, 0, 1).isEmpty());
        // BLACK's capture is forced: its king on 5,4 jumps RED on 4,3.
        assertEquals(List.of("5,4>3,2"), destinations(data.getLegalMoves(State.BLACK)));

        data.makeMove(State.BLACK, 5, 4, 3, 2); // the next move lifts the block
        assertEquals(List.of("0,1>5,6"), destinations(data.getLegalJumpsFrom(State.RED, 0, 1)));
    }

    @Test
    public void undoTakesBackTheLastTurnOfTheOtherSide() {
        data.makeMove(State.RED, 6, 1, 5, 2);
        // RED has just moved and BLACK has not, so there is no BLACK turn to take back.
        assertFalse(data.undoLastMove(State.RED));
        assertEquals(State.RED, data.valueOf(5, 2));
        assertTrue(data.undoLastMove(State.BLACK));
        assertEquals(State.RED, data.valueOf(6, 1));
        assertEquals(State.EMPTY, data.valueOf(5, 2));

        // A jump chain is taken back whole.
        data.init();
        data.M_board[5][2] = State.RED;
        data.M_board[4][3] = State.BLACK;
        data.M_board[2][5] = State.BLACK;
        data.M_board[0][1] = State.BLACK;
        data.makeMove(State.BLACK, 0, 1, 1, 0);
        data.makeMove(State.RED, 5, 2, 3, 4);
        data.makeMove(State.RED, 3, 4, 1, 6);
        // BLACK moved before RED's two-jump chain, so both jumps are taken back together, and
        // BLACK's earlier move to 1,0 stays.
        assertTrue(data.undoLastMove(State.BLACK));
        assertEquals(State.RED, data.valueOf(5, 2));
        assertEquals(State.BLACK, data.valueOf(4, 3));
        assertEquals(State.BLACK, data.valueOf(2, 5));
        assertEquals(State.BLACK, data.valueOf(1, 0));
        assertEquals(State.EMPTY, data.valueOf(1, 6));
    }
}
