/*
 * Paints the 8 by 8 board on every draw, using the hosting Gamesetting's data and selection, and
 * turns each touch-down into a row and column for Gamesetting.tap. It reaches its host by casting
 * getContext(), so it only works inside a Gamesetting. Rows run down the screen and columns run
 * across it, so a square's row comes from the touch's Y and its column from the touch's X.
 */
package com.telravia.checker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.telravia.config.Configuration;
import com.telravia.data.State;

/**
 * Draws the game's board, row 0 at the top, and hands each tapped square to Gamesetting.
 */
public class BoardView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public BoardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The view is made square so that width / 8 sizes both sides of a cell. For example, a
		// width of 1080 with a height of at most 1500 gives 1080 by 1080, and a height of 900
		// gives 900 by 900.
		int size = MeasureSpec.getSize(widthMeasureSpec);
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
			size = Math.min(size, MeasureSpec.getSize(heightMeasureSpec));
		}
		setMeasuredDimension(size, size);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Gamesetting game = (Gamesetting) getContext();
		float cell = getWidth() / 8f;
		for (int i = 0; i < 8; i++) {
			for (int j = 0; j < 8; j++) {
				// Pieces stand on the squares where row plus column is odd.
				paint.setStyle(Paint.Style.FILL);
				paint.setColor((i + j) % 2 == 1 ? Configuration.DARK : Configuration.LIGHT);
				canvas.drawRect(j * cell, i * cell, (j + 1) * cell, (i + 1) * cell, paint);
				State piece = game.data.valueOf(i, j);
				float cx = (j + 0.5f) * cell, cy = (i + 0.5f) * cell;
				if (piece != State.EMPTY) {
					paint.setColor(piece == State.RED || piece == State.RED_KING ? Color.rgb(200, 30, 30) : Color.BLACK);
					canvas.drawCircle(cx, cy, cell * 0.4f, paint);
				}
				// The gold disc is drawn after the piece's circle, so it sits on top of it and
				// marks a king.
				if (piece == State.RED_KING || piece == State.BLACK_KING) {
					paint.setColor(Color.rgb(255, 215, 0));
					canvas.drawCircle(cx, cy, cell * 0.18f, paint);
				}
				if (i == game.selX && j == game.selY) {
					// The outline changes the style to STROKE, so the FILL set at the start of
					// each square is needed before the next square is painted.
					paint.setStyle(Paint.Style.STROKE);
					paint.setStrokeWidth(cell * 0.08f);
					paint.setColor(Color.CYAN);
					canvas.drawRect(j * cell, i * cell, (j + 1) * cell, (i + 1) * cell, paint);
				}
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			float cell = getWidth() / 8f;
			// With a width of 800 the cell is 100, so a touch at X 250, Y 730 gives row 7, column
			// 2.
			int x = (int) (event.getY() / cell);
			int y = (int) (event.getX() / cell);
			// Touches on the right or bottom edge, or beyond it, would give 8, so they are dropped
			// here.
			if (x >= 0 && x < 8 && y >= 0 && y < 8) ((Gamesetting) getContext()).tap(x, y);
		}
		// Returning true for every event keeps this view receiving touches, even those it ignores.
		return true;
	}
}
