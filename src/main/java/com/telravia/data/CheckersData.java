/*
 * Keeps an 8x8 checkers board of State values indexed [row][column] and generates and applies
 * moves on it. Black men start on rows 0-1 and move toward higher rows, and red men start on rows
 * 6-7 and move toward row 0. getLegalMoves scans the board and returns only jumps when any exist,
 * and otherwise single steps and king slides; getLegalJumpsFrom repeats the jump search for one
 * square. makeMove applies a chosen move, clears the captured square, crowns on the far row and
 * keeps a one-level snapshot in M_lastBoard, which undoLastMove copies back. M_lastChangedPlayer
 * is the shared state that decides when a snapshot is taken, whether an undo is allowed and
 * whether king jumps are offered.
 */
package com.telravia.data;

import java.util.ArrayList;

public class CheckersData {
    /**
     * Live board, read as M_board[row][column]. fill puts pieces only on squares whose row plus
     * column is odd, and diagonal moves keep them on those squares. Once the constructor has run,
     * every entry is a State and none is null.
     */
    public State M_board[][] = new State[8][8];
    /**
     * One-level snapshot of M_board. makeMove writes it when the player changes and undoLastMove
     * copies it back. Each row is copied element by element, so the two boards never share a row
     * array.
     */
    public State M_lastBoard[][] = new State[8][8];
    /**
     * Null until the first makeMove, so the first move always takes a snapshot. It is set to the
     * new king's state after a crowning, which forces a fresh snapshot on the next move and blocks
     * the king jumps of the crowning side until then.
     */
    public State M_lastChangedPlayer;
    /**
     * makeMove sets this to "Jump" when the square next to the landing square held a piece before
     * it was cleared, and to "noJump" otherwise. It stays null until the first makeMove and is not
     * reset between moves.
     */
    public String checkstate;

    public CheckersData() {
        // init must run because fill writes only M_board; init is what leaves M_lastBoard all
        // EMPTY instead of null.
        init();
        fill();
    }

    /**
     * init: set both boards to EMPTY states to avoid null exceptions
     */
    public void init() {
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                M_board[i][j] = State.EMPTY;
                M_lastBoard[i][j] = State.EMPTY;
            }
        }
    }

    /**
     * fill the board with initial state of red and black pieces
     */
    public void fill() {
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                // Row plus column odd marks the playable squares, for example (0,1) and (7,0).
                // Rows 0-1 get BLACK and rows 6-7 get RED, four per row, so each side starts with
                // 8 men.
                if ((i % 2 == 1 && j % 2 == 0) || (i % 2 == 0 && j % 2 == 1)) {
                    if (i < 2) M_board[i][j] = State.BLACK;
                    else if (i > 5) M_board[i][j] = State.RED;
                    else M_board[i][j] = State.EMPTY;
                }
                else M_board[i][j] = State.EMPTY;
            }
        }
    }

    /**
     * @return true if the move changes the row (treated as a possible jump) otherwise false
     */
    private boolean isJump(int x0, int y0, int x, int y) {
        // Only the row distance is tested, so any diagonal move of 1 to 7 rows returns true and
        // every such move from makeMove enters the capture branch. A zero row distance returns
        // false.
        int xDist = Math.abs(x0 - x);
        if (xDist == 1 || xDist == 2 || xDist == 3 || xDist == 4 || xDist == 5 || xDist == 6 || xDist == 7) return true;

        return false;
    }

    /**
     * @return State -> M_board[x][y]
     */
    public State valueOf(int x, int y) {
        // No bounds check is made: x or y outside 0..7 throws ArrayIndexOutOfBoundsException.
        return M_board[x][y];
    }

    /**
     * Moves the piece from x0, y0 to x, y, removes a jumped piece and crowns kings.
     */
    public void makeMove(State player, int x0, int y0, int x, int y) {
        // A snapshot is taken only when the player differs from the marker. Consecutive calls with
        // the same player therefore keep the board from before the first of them, while a crowning
        // sets the marker to a king state and forces a new snapshot on the next call.
        if (M_lastChangedPlayer != player) {
            for (int i = 0; i < M_lastBoard.length; i++) {
                // The length argument is M_lastBoard.length, the number of rows; it equals the row
                // length only because both boards are 8x8.
                System.arraycopy(M_board[i], 0, M_lastBoard[i], 0, M_lastBoard.length);
            }

            M_lastChangedPlayer = player;
        }

        // Nothing here validates the move, so the caller must pass coordinates taken from
        // getLegalMoves or getLegalJumpsFrom. The piece is copied before its origin is cleared.
        M_board[x][y] = M_board[x0][y0];
        M_board[x0][y0] = State.EMPTY;

        if (isJump(x0, y0, x, y)) {
            int mX = 0;
            int mY = 0;

            // The cleared square is the one just before the landing square along the move's
            // direction. For the jump (5,2)->(3,4), x0>x gives mX=4 and y0<y gives mY=3, the
            // jumped square. For the step (5,2)->(4,1) it gives (5,2), the origin just emptied, so
            // "noJump" is recorded and an empty square is cleared. For a king landing several
            // squares away it is the square next to the landing, where canJumpking looks for the
            // captured piece.
            if (x0 < x) mX = x - 1;
            if (x0 > x) mX = x + 1;
            if (y0 < y) mY = y - 1;
            if (y0 > y) mY = y + 1;

            // This test must come before the clear below, or the square would always read EMPTY
            // and every move would record "noJump".
            if(M_board[mX][mY] != State.EMPTY){
                checkstate = "Jump";
            }
            else{
                checkstate = "noJump";
            }

            M_board[mX][mY] = State.EMPTY;
        }

        //King
        if (x == 0 && M_board[x][y] == State.RED) {
            // Only a RED man landing on row 0 is crowned; a RED_KING that moves onto row 0 fails
            // the equality test and stays as it is.
            M_board[x][y] = State.RED_KING;
            // RED_KING never equals RED or BLACK, so the next makeMove by either side takes a new
            // snapshot, and canJumpking refuses red king jumps until then.
            M_lastChangedPlayer = State.RED_KING;
        }

        // Mirror of the red case: a BLACK man is crowned on row 7, the row farthest from its
        // start.
        if (x == 7 && M_board[x][y] == State.BLACK) {
            M_board[x][y] = State.BLACK_KING;
            // Same marker rule as for red. It blocks BLACK_KING jumps in canJumpking and forces a
            // fresh snapshot on the next makeMove.
            M_lastChangedPlayer = State.BLACK_KING;
        }
    }

    /**
     * Restores the board saved before the last change of player.
     *
     * @return true if the last move was undone otherwise false
     */
    public boolean undoLastMove(State player) {
        // The board is restored only when player differs from the marker. After makeMove(RED, ...)
        // without a crowning, undoLastMove(BLACK) restores the board from before RED's run of
        // moves. Before any move the marker is null, so a call copies back the all-EMPTY board
        // that init left in M_lastBoard.
        if (M_lastChangedPlayer != player) {
            for (int i = 0; i < M_lastBoard.length; i++) {
                // The marker is left unchanged, so a second call restores the same snapshot again
                // and again returns true.
                System.arraycopy(M_lastBoard[i], 0, M_board[i], 0, M_lastBoard.length);
            }

            return true;
        }

        // This happens when player equals the marker; for example, right after makeMove(RED, ...)
        // without a crowning, undoLastMove(RED) is refused.
        return false;
    }

    /**
     * @return true if the move from x0, y0 to x2, y2 is a legal jump otherwise false
     */
    private boolean canJump(State player, int x0, int y0, int x1, int y1, int x2, int y2) {
        // Only the landing square is range-checked. x1,y1 lies midway between x0,y0 and x2,y2, so
        // it is on the board whenever both ends are.
        if (x2 >= 0 && x2 < 8 && y2 >= 0 && y2 < 8) {
            if (M_board[x2][y2] != State.EMPTY) {
                return false;
            }

            if (player == State.RED) {
                // Callers pass x2 = x0 ± 2, so this rejects a RED man jumping backward, toward a
                // higher row. The shown callers reach canJump only for squares holding the plain
                // man, never a king.
                if (M_board[x0][y0] == State.RED && x2 > x0) {
                    return false;
                }

                // The jumped square must hold an opposing man or king; the player's own piece or
                // an EMPTY square gives false.
                return M_board[x1][y1] == State.BLACK || M_board[x1][y1] == State.BLACK_KING;
            } else {
                // Mirror for the black side: a BLACK man may not land on a lower row. This branch
                // also serves any player state other than RED.
                if (M_board[x0][y0] == State.BLACK && x2 < x0) {
                    return false;
                }

                return M_board[x1][y1] == State.RED || M_board[x1][y1] == State.RED_KING;
            }
        }

        return false;
    }

    /**
     * @return true if the move from x0, y0 to x2, y2 is a legal King jump otherwise false
     */
    private boolean canJumpking(State player, int x0, int y0, int x1, int y1, int x2, int y2) {
        // Jumps the piece at x1,y1 and lands on the square directly beyond it, with no direction
        // limit. Returns false for the side whose king M_lastChangedPlayer holds after a crowning.
        if (x2 >= 0 && x2 < 8 && y2 >= 0 && y2 < 8) {
            // x0 and y0 are not read. A long jump is legal only because the callers reach this
            // after canMoveking has found every square between the king and x1,y1 EMPTY.
            if (M_board[x2][y2] != State.EMPTY) {
                return false;
            }

            // RED_KING is accepted as a player too, but the shown callers pass only RED or BLACK,
            // so the else branch handles the black side.
            if (player == State.RED || player == State.RED_KING) {
                if (M_board[x1][y1] == State.BLACK || M_board[x1][y1] == State.BLACK_KING) {
                    return M_lastChangedPlayer != State.RED_KING;
                }

                return false;
            } else {
                if (M_board[x1][y1] == State.RED || M_board[x1][y1] == State.RED_KING) {
                    return M_lastChangedPlayer != State.BLACK_KING;
                }

                return false;
            }
        }

        return false;
    }

    /**
     * @return true if the move from x0, y0 to x1, y1 is a legal move otherwise false
     */
    private boolean canMove(State player, int x0, int y0, int x1, int y1) {
        // The callers step one square, so x1 <= x0 keeps a RED man moving toward row 0. Any other
        // piece at x0, such as a king, passes the direction test.
        if (x1 >= 0 && x1 < 8 && y1 >= 0 && y1 < 8) {
            if (M_board[x1][y1] != State.EMPTY) {
                return false;
            }

            if (player == State.RED) {
                return M_board[x0][y0] != State.RED || x1 <= x0;
            } else {

                // Mirror for the black side: a BLACK man may only step to a row no lower than its
                // own.
                return M_board[x0][y0] != State.BLACK || x1 >= x0;
            }
        }

        return false;
    }

    /**
     * @return true if the move from x0, y0 to x1, y1 is a legal King move otherwise false
     */
    private boolean canMoveking(State player, int x0, int y0, int x1, int y1) {
        // Same test as canMove. Callers use it only on squares holding the player's king, so the
        // comparison with RED or BLACK is always false and the result reduces to: target on the
        // board and EMPTY. For a king at (7,0) probing (6,1), it is true exactly when (6,1) is
        // EMPTY.
        if (x1 >= 0 && x1 < 8 && y1 >= 0 && y1 < 8) {
            if (M_board[x1][y1] != State.EMPTY) {
                return false;
            }

            if (player == State.RED) {
                return M_board[x0][y0] != State.RED || x1 <= x0;
            } else {
                return M_board[x0][y0] != State.BLACK || x1 >= x0;
            }
        }

        return false;
    }

    /**
     * @return an ArrayList CheckersMove of legal moves or null if player is neither RED nor BLACK
     */
    public ArrayList<CheckersMove> getLegalMoves(State player) {
        ArrayList<CheckersMove> moves = new ArrayList<>();
        State king = State.EMPTY;
        // Only the man states are accepted as player; king squares are found through the matching
        // king state chosen below.
        if (player != State.RED && player != State.BLACK)
            return null;

        if (player == State.RED) king = State.RED_KING;
        else if (player == State.BLACK) king = State.BLACK_KING;

        // The first pass collects jumps only: men through canJump and kings along each diagonal
        // ray. Because the simple-move pass runs only on an empty list, any available jump makes
        // captures the only moves returned.
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                if (M_board[i][j] == player) {
                    if (canJump(player, i, j, i + 1, j + 1, i + 2, j + 2)) moves.add(new CheckersMove(null, i, j, i + 2, j + 2));
                    if (canJump(player, i, j, i - 1, j + 1, i - 2, j + 2)) moves.add(new CheckersMove(null, i, j, i - 2, j + 2));
                    if (canJump(player, i, j, i + 1, j - 1, i + 2, j - 2)) moves.add(new CheckersMove(null, i, j, i + 2, j - 2));
                    if (canJump(player, i, j, i - 1, j - 1, i - 2, j - 2)) moves.add(new CheckersMove(null, i, j, i - 2, j - 2));
                }
                // Each ray walks outward. At depth k it tries a jump over square k+1 landing on
                // k+2, and goes deeper only if square k+1 is EMPTY. With a red king at (7,0),
                // (6,1) EMPTY, BLACK on (5,2) and (4,3) EMPTY, the x- y+ ray adds (7,0)->(4,3).
                if (M_board[i][j] == king) {
                    // x+ y+
                    if (canJumpking(player, i, j, i + 1, j + 1, i + 2, j + 2)) moves.add(new CheckersMove(null, i, j, i + 2, j + 2));
                    // The chain stops at the first occupied or off-board square, so a piece
                    // standing behind another piece on the same ray is never jumped.
                    if (canMoveking(player, i, j, i + 1, j + 1))
                    {
                        if (canJumpking(player, i, j, i + 2, j + 2, i + 3, j + 3)) moves.add(new CheckersMove(null, i, j, i + 3, j + 3));
                        if (canMoveking(player, i, j, i + 2, j + 2))
                        {
                            if (canJumpking(player, i, j, i + 3, j + 3, i + 4, j + 4)) moves.add(new CheckersMove(null, i, j, i + 4, j + 4));
                            if (canMoveking(player, i, j, i + 3, j + 3))
                            {
                                if (canJumpking(player, i, j, i + 4, j + 4, i + 5, j + 5))  moves.add(new CheckersMove(null, i, j, i + 5, j + 5));
                                if (canMoveking(player, i, j, i + 4, j + 4))
                                {
                                    if (canJumpking(player, i, j, i + 5, j + 5, i + 6, j + 6)) moves.add(new CheckersMove(null, i, j, i + 6, j + 6));
                                    if (canMoveking(player, i, j, i + 5, j + 5))
                                    {
                                        // The deepest probe is 7 squares out, the longest diagonal
                                        // on an 8x8 board, so no ray is cut short.
                                        if (canJumpking(player, i, j, i + 6, j + 6, i + 7, j + 7)) moves.add(new CheckersMove(null, i, j, i + 7, j + 7));
                                    }
                                }
                            }
                        }
                    }
                    // x- y+
                    if (canJumpking(player, i, j, i - 1, j + 1, i - 2, j + 2)) moves.add(new CheckersMove(null, i, j, i - 2, j + 2));
                    if (canMoveking(player, i, j, i - 1, j + 1))
                    {
                        if (canJumpking(player, i, j, i - 2, j + 2, i - 3, j + 3)) moves.add(new CheckersMove(null, i, j, i - 3, j + 3));
                        if (canMoveking(player, i, j, i - 2, j + 2))
                        {
                            if (canJumpking(player, i, j, i - 3, j + 3, i - 4, j + 4)) moves.add(new CheckersMove(null, i, j, i - 4, j + 4));
                            if (canMoveking(player, i, j, i - 3, j + 3))
                            {
                                if (canJumpking(player, i, j, i - 4, j + 4, i - 5, j + 5))  moves.add(new CheckersMove(null, i, j, i - 5, j + 5));
                                if (canMoveking(player, i, j, i - 4, j + 4))
                                {
                                    if (canJumpking(player, i, j, i - 5, j + 5, i - 6, j + 6)) moves.add(new CheckersMove(null, i, j, i - 6, j + 6));
                                    if (canMoveking(player, i, j, i - 5, j + 5))
                                    {
                                        if (canJumpking(player, i, j, i - 6, j + 6, i - 7, j + 7)) moves.add(new CheckersMove(null, i, j, i - 7, j + 7));
                                    }
                                }
                            }
                        }
                    }
                    // x+ y-
                    if (canJumpking(player, i, j, i + 1, j - 1, i + 2, j - 2)) moves.add(new CheckersMove(null, i, j, i + 2, j - 2));
                    // The same walk is repeated on the remaining diagonals; only the signs of the
                    // row and column steps differ.
                    if (canMoveking(player, i, j, i + 1, j - 1))
                    {
                        if (canJumpking(player, i, j, i + 2, j - 2, i + 3, j - 3)) moves.add(new CheckersMove(null, i, j, i + 3, j - 3));
                        if (canMoveking(player, i, j, i + 2, j - 2))
                        {
                            if (canJumpking(player, i, j, i + 3, j - 3, i + 4, j - 4)) moves.add(new CheckersMove(null, i, j, i + 4, j - 4));
                            if (canMoveking(player, i, j, i + 3, j - 3))
                            {
                                if (canJumpking(player, i, j, i + 4, j - 4, i + 5, j - 5))  moves.add(new CheckersMove(null, i, j, i + 5, j - 5));
                                if (canMoveking(player, i, j, i + 4, j - 4))
                                {
                                    if (canJumpking(player, i, j, i + 5, j - 5, i + 6, j - 6)) moves.add(new CheckersMove(null, i, j, i + 6, j - 6));
                                    if (canMoveking(player, i, j, i + 5, j - 5))
                                    {
                                        if (canJumpking(player, i, j, i + 6, j - 6, i + 7, j - 7)) moves.add(new CheckersMove(null, i, j, i + 7, j - 7));
                                    }
                                }
                            }
                        }
                    }
                    // x- y-
                    if (canJumpking(player, i, j, i - 1, j - 1, i - 2, j - 2)) moves.add(new CheckersMove(null, i, j, i - 2, j - 2));
                    if (canMoveking(player, i, j, i - 1, j - 1))
                    {
                        if (canJumpking(player, i, j, i - 2, j - 2, i - 3, j - 3)) moves.add(new CheckersMove(null, i, j, i - 3, j - 3));
                        if (canMoveking(player, i, j, i - 2, j - 2))
                        {
                            if (canJumpking(player, i, j, i - 3, j - 3, i - 4, j - 4)) moves.add(new CheckersMove(null, i, j, i - 4, j - 4));
                            if (canMoveking(player, i, j, i - 3, j - 3))
                            {
                                if (canJumpking(player, i, j, i - 4, j - 4, i - 5, j - 5))  moves.add(new CheckersMove(null, i, j, i - 5, j - 5));
                                if (canMoveking(player, i, j, i - 4, j - 4))
                                {
                                    if (canJumpking(player, i, j, i - 5, j - 5, i - 6, j - 6)) moves.add(new CheckersMove(null, i, j, i - 6, j - 6));
                                    if (canMoveking(player, i, j, i - 5, j - 5))
                                    {
                                        if (canJumpking(player, i, j, i - 6, j - 6, i - 7, j - 7)) moves.add(new CheckersMove(null, i, j, i - 7, j - 7));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when no jump was found for any piece, including kings blocked by a crowning.
        if (moves.size() == 0) {
            // Men step one square through canMove, which drops backward steps. Kings slide along
            // each ray, adding every EMPTY square up to the first occupied or off-board one.
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (M_board[i][j] == player) {
                        if (canMove(player, i, j, i + 1, j + 1)) moves.add(new CheckersMove(null, i, j, i + 1, j + 1));
                        if (canMove(player, i, j, i - 1, j + 1)) moves.add(new CheckersMove(null, i, j, i - 1, j + 1));
                        if (canMove(player, i, j, i + 1, j - 1)) moves.add(new CheckersMove(null, i, j, i + 1, j - 1));
                        if (canMove(player, i, j, i - 1, j - 1)) moves.add(new CheckersMove(null, i, j, i - 1, j - 1));
                    }
                    if (M_board[i][j] == king) {
                        // For a king at (3,2) with (4,3) and (5,4) EMPTY and (6,5) occupied, this
                        // ray adds (4,3) and (5,4) and then stops.
                        if (canMoveking(player, i, j, i + 1, j + 1)) {
                            moves.add(new CheckersMove(null, i, j, i + 1, j + 1));
                            if (canMoveking(player, i, j, i + 2, j + 2)) {
                                moves.add(new CheckersMove(null, i, j, i + 2, j + 2));
                                if (canMoveking(player, i, j, i + 3, j + 3)) {
                                    moves.add(new CheckersMove(null, i, j, i + 3, j + 3));
                                    if (canMoveking(player, i, j, i + 4, j + 4)) {
                                        moves.add(new CheckersMove(null, i, j, i + 4, j + 4));
                                        if (canMoveking(player, i, j, i + 5, j + 5)) {
                                            moves.add(new CheckersMove(null, i, j, i + 5, j + 5));
                                            if (canMoveking(player, i, j, i + 6, j + 6)) {
                                                moves.add(new CheckersMove(null, i, j, i + 6, j + 6));
                                                if (canMoveking(player, i, j, i + 7, j + 7)) {
                                                    moves.add(new CheckersMove(null, i, j, i + 7, j + 7));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        if (canMoveking(player, i, j, i - 1, j + 1)) {
                            moves.add(new CheckersMove(null, i, j, i - 1, j + 1));
                            if (canMoveking(player, i, j, i - 2, j + 2)) {
                                moves.add(new CheckersMove(null, i, j, i - 2, j + 2));
                                if (canMoveking(player, i, j, i - 3, j + 3)) {
                                    moves.add(new CheckersMove(null, i, j, i - 3, j + 3));
                                    if (canMoveking(player, i, j, i - 4, j + 4)) {
                                        moves.add(new CheckersMove(null, i, j, i - 4, j + 4));
                                        if (canMoveking(player, i, j, i - 5, j + 5)) {
                                            moves.add(new CheckersMove(null, i, j, i - 5, j + 5));
                                            if (canMoveking(player, i, j, i - 6, j + 6)) {
                                                moves.add(new CheckersMove(null, i, j, i - 6, j + 6));
                                                if (canMoveking(player, i, j, i - 7, j + 7)) {
                                                    moves.add(new CheckersMove(null, i, j, i - 7, j + 7));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        if (canMoveking(player, i, j, i + 1, j - 1)) {
                            moves.add(new CheckersMove(null, i, j, i + 1, j - 1));
                            if (canMoveking(player, i, j, i + 2, j - 2)) {
                                moves.add(new CheckersMove(null, i, j, i + 2, j - 2));
                                if (canMoveking(player, i, j, i + 3, j - 3)) {
                                    moves.add(new CheckersMove(null, i, j, i + 3, j - 3));
                                    if (canMoveking(player, i, j, i + 4, j - 4)) {
                                        moves.add(new CheckersMove(null, i, j, i + 4, j - 4));
                                        if (canMoveking(player, i, j, i + 5, j - 5)) {
                                            moves.add(new CheckersMove(null, i, j, i + 5, j - 5));
                                            if (canMoveking(player, i, j, i + 6, j - 6)) {
                                                moves.add(new CheckersMove(null, i, j, i + 6, j - 6));
                                                if (canMoveking(player, i, j, i + 7, j - 7)) {
                                                    moves.add(new CheckersMove(null, i, j, i + 7, j - 7));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        if (canMoveking(player, i, j, i - 1, j - 1)) {
                            moves.add(new CheckersMove(null, i, j, i - 1, j - 1));
                            if (canMoveking(player, i, j, i - 2, j - 2)) {
                                moves.add(new CheckersMove(null, i, j, i - 2, j - 2));
                                if (canMoveking(player, i, j, i - 3, j - 3)) {
                                    moves.add(new CheckersMove(null, i, j, i - 3, j - 3));
                                    if (canMoveking(player, i, j, i - 4, j - 4)) {
                                        moves.add(new CheckersMove(null, i, j, i - 4, j - 4));
                                        if (canMoveking(player, i, j, i - 5, j - 5)) {
                                            moves.add(new CheckersMove(null, i, j, i - 5, j - 5));
                                            if (canMoveking(player, i, j, i - 6, j - 6)) {
                                                moves.add(new CheckersMove(null, i, j, i - 6, j - 6));
                                                if (canMoveking(player, i, j, i - 7, j - 7)) {
                                                    moves.add(new CheckersMove(null, i, j, i - 7, j - 7));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The list is empty when the player has no move at all; null is returned only for an
        // invalid player.
        return moves;
    }

    /**
     * @return an ArrayList of possible jumps or null if player is neither RED nor BLACK
     */
    public ArrayList<CheckersMove> getLegalJumpsFrom(State player, int i, int j) {
        State king = State.EMPTY;
        ArrayList<CheckersMove> moves = new ArrayList<>();
        // The search is the same as the first pass of getLegalMoves but limited to square (i,j).
        // There is no fallback to simple moves, so an empty list means no jump from this square.
        if (player != State.RED && player != State.BLACK)
            return null;

        if (player == State.RED) king = State.RED_KING;
        else if (player == State.BLACK) king = State.BLACK_KING;

        // i and j are read without a range check and must be 0..7. A square holding neither the
        // player's man nor its king gives an empty list.
        if (M_board[i][j] == player) {
            if (canJump(player, i, j, i + 1, j + 1, i + 2, j + 2)) moves.add(new CheckersMove(null, i, j, i + 2, j + 2));
            if (canJump(player, i, j, i - 1, j + 1, i - 2, j + 2)) moves.add(new CheckersMove(null, i, j, i - 2, j + 2));
            if (canJump(player, i, j, i + 1, j - 1, i + 2, j - 2)) moves.add(new CheckersMove(null, i, j, i + 2, j - 2));
            if (canJump(player, i, j, i - 1, j - 1, i - 2, j - 2)) moves.add(new CheckersMove(null, i, j, i - 2, j - 2));
        }
        // King rays follow the same walk as in getLegalMoves. Right after this side crowns,
        // canJumpking returns false and no king jumps are listed.
        if (M_board[i][j] == king) {
            if (canJumpking(player, i, j, i + 1, j + 1, i + 2, j + 2)) moves.add(new CheckersMove(null, i, j, i + 2, j + 2));
            if (canMoveking(player, i, j, i + 1, j + 1))
            {
                if (canJumpking(player, i, j, i + 2, j + 2, i + 3, j + 3)) moves.add(new CheckersMove(null, i, j, i + 3, j + 3));
                if (canMoveking(player, i, j, i + 2, j + 2))
                {
                    if (canJumpking(player, i, j, i + 3, j + 3, i + 4, j + 4)) moves.add(new CheckersMove(null, i, j, i + 4, j + 4));
                    if (canMoveking(player, i, j, i + 3, j + 3))
                    {
                        if (canJumpking(player, i, j, i + 4, j + 4, i + 5, j + 5))  moves.add(new CheckersMove(null, i, j, i + 5, j + 5));
                        if (canMoveking(player, i, j, i + 4, j + 4))
                        {
                            if (canJumpking(player, i, j, i + 5, j + 5, i + 6, j + 6)) moves.add(new CheckersMove(null, i, j, i + 6, j + 6));
                            if (canMoveking(player, i, j, i + 5, j + 5))
                            {
                                if (canJumpking(player, i, j, i + 6, j + 6, i + 7, j + 7)) moves.add(new CheckersMove(null, i, j, i + 7, j + 7));
                            }
                        }
                    }
                }
            }

            if (canJumpking(player, i, j, i - 1, j + 1, i - 2, j + 2)) moves.add(new CheckersMove(null, i, j, i - 2, j + 2));
            if (canMoveking(player, i, j, i - 1, j + 1))
            {
                if (canJumpking(player, i, j, i - 2, j + 2, i - 3, j + 3)) moves.add(new CheckersMove(null, i, j, i - 3, j + 3));
                if (canMoveking(player, i, j, i - 2, j + 2))
                {
                    if (canJumpking(player, i, j, i - 3, j + 3, i - 4, j + 4)) moves.add(new CheckersMove(null, i, j, i - 4, j + 4));
                    if (canMoveking(player, i, j, i - 3, j + 3))
                    {
                        if (canJumpking(player, i, j, i - 4, j + 4, i - 5, j + 5))  moves.add(new CheckersMove(null, i, j, i - 5, j + 5));
                        if (canMoveking(player, i, j, i - 4, j + 4))
                        {
                            if (canJumpking(player, i, j, i - 5, j + 5, i - 6, j + 6)) moves.add(new CheckersMove(null, i, j, i - 6, j + 6));
                            if (canMoveking(player, i, j, i - 5, j + 5))
                            {
                                if (canJumpking(player, i, j, i - 6, j + 6, i - 7, j + 7)) moves.add(new CheckersMove(null, i, j, i - 7, j + 7));
                            }
                        }
                    }
                }
            }

            if (canJumpking(player, i, j, i + 1, j - 1, i + 2, j - 2)) moves.add(new CheckersMove(null, i, j, i + 2, j - 2));
            if (canMoveking(player, i, j, i + 1, j - 1))
            {
                if (canJumpking(player, i, j, i + 2, j - 2, i + 3, j - 3)) moves.add(new CheckersMove(null, i, j, i + 3, j - 3));
                if (canMoveking(player, i, j, i + 2, j - 2))
                {
                    if (canJumpking(player, i, j, i + 3, j - 3, i + 4, j - 4)) moves.add(new CheckersMove(null, i, j, i + 4, j - 4));
                    if (canMoveking(player, i, j, i + 3, j - 3))
                    {
                        if (canJumpking(player, i, j, i + 4, j - 4, i + 5, j - 5))  moves.add(new CheckersMove(null, i, j, i + 5, j - 5));
                        if (canMoveking(player, i, j, i + 4, j - 4))
                        {
                            if (canJumpking(player, i, j, i + 5, j - 5, i + 6, j - 6)) moves.add(new CheckersMove(null, i, j, i + 6, j - 6));
                            if (canMoveking(player, i, j, i + 5, j - 5))
                            {
                                if (canJumpking(player, i, j, i + 6, j - 6, i + 7, j - 7)) moves.add(new CheckersMove(null, i, j, i + 7, j - 7));
                            }
                        }
                    }
                }
            }

            if (canJumpking(player, i, j, i - 1, j - 1, i - 2, j - 2)) moves.add(new CheckersMove(null, i, j, i - 2, j - 2));
            if (canMoveking(player, i, j, i - 1, j - 1))
            {
                if (canJumpking(player, i, j, i - 2, j - 2, i - 3, j - 3)) moves.add(new CheckersMove(null, i, j, i - 3, j - 3));
                if (canMoveking(player, i, j, i - 2, j - 2))
                {
                    if (canJumpking(player, i, j, i - 3, j - 3, i - 4, j - 4)) moves.add(new CheckersMove(null, i, j, i - 4, j - 4));
                    if (canMoveking(player, i, j, i - 3, j - 3))
                    {
                        if (canJumpking(player, i, j, i - 4, j - 4, i - 5, j - 5))  moves.add(new CheckersMove(null, i, j, i - 5, j - 5));
                        if (canMoveking(player, i, j, i - 4, j - 4))
                        {
                            if (canJumpking(player, i, j, i - 5, j - 5, i - 6, j - 6)) moves.add(new CheckersMove(null, i, j, i - 6, j - 6));
                            if (canMoveking(player, i, j, i - 5, j - 5))
                            {
                                if (canJumpking(player, i, j, i - 6, j - 6, i - 7, j - 7)) moves.add(new CheckersMove(null, i, j, i - 7, j - 7));
                            }
                        }
                    }
                }
            }
        }
        // A new list is built on each call, so the caller can change it without touching the
        // board.
        return moves;
    }
}
