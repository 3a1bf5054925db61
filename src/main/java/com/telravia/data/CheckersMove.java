/*
 * Holds one immutable step of a move: its start and end squares, and an optional link to the step
 * before it. Equals is not overridden, so callers such as Gamesetting compare moves field by
 * field.
 */
package com.telravia.data;

/**
 * A move from x0, y0 to x, y on CheckersData's board, x being the row and y the column.
 */
public class CheckersMove {
    /**
     * The move that this one follows in the same turn, or null; CheckersData always passes null.
     */
    public final CheckersMove parent;
    public final int x0, y0, x, y;

    public CheckersMove(CheckersMove parent, int x0, int y0, int x, int y) {
        this.parent = parent;
        this.x0 = x0;
        this.y0 = y0;
        this.x = x;
        this.y = y;
    }
}
