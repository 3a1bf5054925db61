/*
 * Runs one game. tap either selects a piece of the side to move or plays a matching legal move.
 * play applies the move to data, then either keeps the same side on in a jump chain or calls pass.
 * next decides whether the game is over, schedules the AI's reply in humanai mode and refreshes
 * the screen. BoardView and the tests read data, turn, selX and selY. The AI replies through a
 * Handler after AI_DELAY, and undo cancels a pending reply before handing the turn back.
 */
package com.telravia.checker;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telravia.ai.Minimax;
import com.telravia.config.Configuration;
import com.telravia.data.CheckersData;
import com.telravia.data.CheckersMove;
import com.telravia.data.State;

import java.util.ArrayList;

/**
 * The game screen: RED moves first, then the sides alternate; in "humanai" mode the AI plays
 * BLACK.
 */
public class Gamesetting extends AppCompatActivity {
	/** How long the AI waits before it plays, so the player sees their move and can undo it. */
	static final int AI_DELAY = 600;
	/**
	 * These fields are package-private, so BoardView and the tests can read them. A selection of
	 * -1, -1 means no square is selected.
	 */
	CheckersData data = new CheckersData();
	State turn = State.RED;
	int selX = -1, selY = -1;
	/** The jumps the side to move must go on with in a jump chain, or null. */
	private ArrayList<CheckersMove> chain;
	private boolean over;
	private String howtoplay;
	private final Minimax ai = new Minimax();
	private final Handler handler = new Handler();
	/**
	 * The reply uses moves(), so inside a chain it picks only among the chain's jumps. If the
	 * chain goes on, next posts another reply for the next step.
	 */
	private final Runnable aiMove = new Runnable() {
		public void run() {
			play(ai.choose(data, moves()));
		}
	};
	private BoardView board;
	private TextView status;
	private View undo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gamesetting);
		findViewById(R.id.gamelayout).setBackgroundColor(Configuration.BG);
		// "humanai" or "humanhuman", as mainpage sends it.
		howtoplay = getIntent().getBundleExtra(Intent.EXTRA_INTENT).getString("howtoplay");
		board = findViewById(R.id.board);
		status = findViewById(R.id.status);
		undo = findViewById(R.id.undo);
		show();
	}

	private ArrayList<CheckersMove> moves() {
		// During a chain, only the jumps from the square just landed on are allowed, in place of
		// the side's full list.
		return chain != null ? chain : data.getLegalMoves(turn);
	}

	/** A tap on row x, column y of the board. */
	void tap(int x, int y) {
		// Taps are ignored after the game ends, and also during the AI's turn in humanai mode.
		if (over || ("humanai".equals(howtoplay) && turn == State.BLACK)) return;
		State piece = data.valueOf(x, y);
		// Outside a chain, tapping another piece or king of one's own moves the selection to it.
		// Inside a chain, the selection stays on the jumping piece.
		if (chain == null && (piece == turn || piece == (turn == State.RED ? State.RED_KING : State.BLACK_KING))) {
			selX = x;
			selY = y;
			board.invalidate();
			return;
		}
		// Any other tap counts only as the end of a legal move from the selected square. With no
		// selection, -1, -1 matches no move, so the tap does nothing.
		for (CheckersMove move : moves()) {
			if (move.x0 == selX && move.y0 == selY && move.x == x && move.y == y) {
				play(move);
				return;
			}
		}
	}

	private void play(CheckersMove move) {
		data.makeMove(turn, move.x0, move.y0, move.x, move.y);
		undo.setEnabled(true);
		// Only a capture can start or continue a chain. A jump that crowns a piece leaves no
		// further jumps, so the turn passes.
		chain = "Jump".equals(data.checkstate) ? data.getLegalJumpsFrom(turn, move.x, move.y) : null;
		// The selection is kept on the landing square, so a single tap can play the chain's next
		// jump.
		selX = move.x;
		selY = move.y;
		if (chain == null || chain.isEmpty()) pass();
		else next();
	}

	/** Gives the turn to the other side. */
	private void pass() {
		turn = turn == State.RED ? State.BLACK : State.RED;
		chain = null;
		selX = selY = -1;
		next();
	}

	private void next() {
		// When the side to move has no legal move, that side has lost. show then names the other
		// side as the winner.
		over = moves().isEmpty();
		if (!over && "humanai".equals(howtoplay) && turn == State.BLACK) handler.postDelayed(aiMove, AI_DELAY);
		show();
	}

	private void show() {
		// The winner is the side that is not to move.
		if (over) status.setText(turn == State.RED ? R.string.black_wins : R.string.red_wins);
		else status.setText(turn == State.RED ? R.string.red_to_move : R.string.black_to_move);
		board.invalidate();
	}

	/** Takes back the last turn of the side that had moved, which then moves again. */
	public void undo(View v) {
		// undoLastMove(turn) takes back the other side's last turn, and returns false when that
		// side has not moved. Once the game is over, undo does nothing.
		if (!over && data.undoLastMove(turn)) {
			handler.removeCallbacks(aiMove);
			// pass hands the turn back to the side whose move was taken back. In humanai mode,
			// undoing the AI's reply makes BLACK the side to move again, so next posts a fresh
			// reply.
			pass();
		}
	}
}
