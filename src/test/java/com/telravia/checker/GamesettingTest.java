/*
 * Drives Gamesetting through Robolectric the way a user would. It starts the game from mainpage's
 * buttons, taps squares by sending touch events at cell centres, clicks undo, and advances the
 * main looper so the delayed AI move runs. Positions are set up by writing game.data's board
 * directly, and the activity reads the board again on the next tap. The tests cover a two-player
 * game with undo and a forced capture chain, the AI's legal reply, the AI finishing a chain, and
 * undo cancelling a pending reply.
 */
package com.telravia.checker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import com.telravia.data.CheckersMove;
import com.telravia.data.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GamesettingTest {
	private Gamesetting game;

	/** Starts the game from mainpage's menu button, with the Intent that mainpage sends. */
	private void start(int button) {
		mainpage page = Robolectric.buildActivity(mainpage.class).setup().get();
		page.findViewById(button).performClick();
		// The Intent comes from what mainpage actually started, so the game gets its real
		// howtoplay extra.
		game = Robolectric.buildActivity(Gamesetting.class, shadowOf(page).getNextStartedActivity()).setup().get();
	}

	/** Taps row x, column y of the board. */
	private void tap(int x, int y) {
		BoardView board = game.findViewById(R.id.board);
		float cell = board.getWidth() / 8f;
		// Touches go to the cell centre, with the column as X and the row as Y. For example, on a
		// board 800 wide, tap(6, 1) touches X 150, Y 650.
		board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, (y + 0.5f) * cell, (x + 0.5f) * cell, 0));
	}

	private void move(int x0, int y0, int x, int y) {
		tap(x0, y0);
		tap(x, y);
	}

	private String status() {
		return ((TextView) game.findViewById(R.id.status)).getText().toString();
	}

	private void undo() {
		game.findViewById(R.id.undo).performClick();
	}

	private void waitFor(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void twoPlayersPlayAGameToItsEnd() {
		start(R.id.ImageButton02);
		assertEquals("Red to move", status());
		assertFalse(game.findViewById(R.id.undo).isEnabled());
		// 5,2 is empty at the start, so nothing is selected and 4,3 matches no move.
		move(5, 2, 4, 3); // not a piece of RED's: nothing happens
		assertEquals("Red to move", status());
		move(6, 1, 5, 2);
		assertEquals(State.RED, game.data.valueOf(5, 2));
		assertEquals("Black to move", status());
		move(1, 0, 2, 1);
		assertEquals(State.BLACK, game.data.valueOf(2, 1));
		assertEquals("Red to move", status());

		// Red is to move, so undo takes back BLACK's 1,0 to 2,1 and BLACK moves again.
		undo();
		assertEquals(State.BLACK, game.data.valueOf(1, 0));
		assertEquals(State.EMPTY, game.data.valueOf(2, 1));
		assertEquals("Black to move", status());
		move(1, 2, 2, 3);
		assertEquals("Red to move", status());

		// RED at (5,2) must take (4,3) and then (2,3); its plain step is refused.
		game.data.init();
		game.data.M_board[5][2] = State.RED;
		game.data.M_board[6][7] = State.RED;
		game.data.M_board[4][3] = State.BLACK;
		game.data.M_board[2][3] = State.BLACK;
		// A capture is available, so RED's plain step is refused.
		move(6, 7, 5, 6);
		assertEquals(State.RED, game.data.valueOf(6, 7));
		// After the first jump, still being RED's turn shows the chain is going on.
		move(5, 2, 3, 4);
		assertEquals(State.EMPTY, game.data.valueOf(4, 3));
		assertEquals("Red to move", status());
		move(6, 7, 5, 6); // in a chain only the jumping piece moves
		assertEquals(State.RED, game.data.valueOf(6, 7));
		// The selection stayed on 3,4, so one tap on 1,2 plays the jump over 2,3.
		tap(1, 2);
		assertEquals(State.RED, game.data.valueOf(1, 2));
		assertEquals(State.EMPTY, game.data.valueOf(2, 3));
		// BLACK has no pieces left, so it has no moves, and RED wins.
		assertEquals("Red wins!", status());
		// Taps are ignored once the game is over.
		move(6, 7, 5, 6);
		assertEquals(State.RED, game.data.valueOf(6, 7));
	}

	@Test
	public void theAiAnswersThePlayerWithALegalMove() {
		start(R.id.ImageButton01);
		move(6, 1, 5, 2);
		assertEquals("Black to move", status());
		// On BLACK's turn in humanai mode, the player's taps are ignored.
		move(1, 0, 2, 1); // the player can't move for the AI
		assertEquals(State.BLACK, game.data.valueOf(1, 0));
		List<CheckersMove> legal = game.data.getLegalMoves(State.BLACK);
		// Advancing the looper by AI_DELAY runs the posted reply.
		waitFor(Gamesetting.AI_DELAY);
		assertEquals("Red to move", status());
		int played = 0;
		// Exactly one of BLACK's earlier legal moves must show as played, with BLACK on its end
		// square and its start square empty.
		for (CheckersMove m : legal) {
			if (game.data.valueOf(m.x, m.y) == State.BLACK && game.data.valueOf(m.x0, m.y0) == State.EMPTY) played++;
		}
		assertEquals(1, played);
	}

	@Test
	public void theAiTakesItsCapturesToTheEndOfTheChain() {
		start(R.id.ImageButton01);
		game.data.init();
		// After RED's step, BLACK at 1,0 must jump 2,1 and land on 3,2, then jump 4,3 and land on
		// 5,4.
		game.data.M_board[7][0] = State.RED;
		game.data.M_board[1][0] = State.BLACK;
		game.data.M_board[2][1] = State.RED;
		game.data.M_board[4][3] = State.RED;
		move(7, 0, 6, 1);
		// Each step of the chain posts its own delayed reply, so the wait covers more than one
		// delay.
		waitFor(Gamesetting.AI_DELAY * 3);
		assertEquals(State.BLACK, game.data.valueOf(5, 4));
		assertEquals(State.EMPTY, game.data.valueOf(2, 1));
		assertEquals(State.EMPTY, game.data.valueOf(4, 3));
		assertEquals("Red to move", status());
	}

	@Test
	public void undoWithinTheAiDelayCancelsTheReply() {
		start(R.id.ImageButton01);
		move(6, 1, 5, 2);
		// The undo comes before AI_DELAY has passed, so the pending reply is removed. No BLACK
		// step appears on row 2, and RED is to move again.
		undo();
		waitFor(Gamesetting.AI_DELAY * 2);
		assertEquals("Red to move", status());
		assertEquals(State.RED, game.data.valueOf(6, 1));
		for (int j = 0; j < 8; j++) assertNotEquals(State.BLACK, game.data.valueOf(2, j));
	}
}
