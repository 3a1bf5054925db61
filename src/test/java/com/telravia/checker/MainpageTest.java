/*
 * Checks mainpage under Robolectric. It covers the three menu buttons, the Intents the two game
 * buttons send with their howtoplay mode, the about screen's text, the life cycle of the click
 * sound's MediaPlayer, and the quit dialog shown on the back key. MediaPlayer is shadowed: every
 * player created is collected in players, and the media info provider decides whether a data
 * source is accepted.
 */
package com.telravia.checker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainpageTest {
	private final List<ShadowMediaPlayer> players = new ArrayList<>();
	private mainpage page;

	@Before
	public void start() {
		// Each new shadow player is collected, so the tests can check the state of the player a
		// tap created.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		// Every source is given a 100 ms duration and no preparation delay, so a started sound
		// finishes 100 ms later.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		page = Robolectric.buildActivity(mainpage.class).setup().get();
	}

	/** Taps a menu button and returns the Intent it started. */
	private Intent tap(int button) {
		// performClick returns true only when a click listener ran.
		assertTrue(page.findViewById(button).performClick());
		return shadowOf(page).getNextStartedActivity();
	}

	@Test
	public void startsOnTheMenu() {
		assertTrue(page.findViewById(R.id.ImageButton01).isShown());
		assertTrue(page.findViewById(R.id.ImageButton02).isShown());
		assertTrue(page.findViewById(R.id.ImageButton03).isShown());
	}

	@Test
	public void gameButtonsStartTheGameInTheirModes() {
		Intent intent = tap(R.id.ImageButton01);
		assertEquals(Gamesetting.class.getName(), intent.getComponent().getClassName());
		assertEquals("humanai", intent.getBundleExtra(Intent.EXTRA_INTENT).getString("howtoplay"));
		intent = tap(R.id.ImageButton02);
		assertEquals(Gamesetting.class.getName(), intent.getComponent().getClassName());
		assertEquals("humanhuman", intent.getBundleExtra(Intent.EXTRA_INTENT).getString("howtoplay"));
	}

	@Test
	public void aboutShowsTheAppAndItsRules() {
		Intent intent = tap(R.id.ImageButton03);
		about screen = Robolectric.buildActivity(about.class, intent).setup().get();
		// The layout's root view is read as the first child of the content frame.
		TextView text = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(text.isShown());
		assertEquals(screen.getString(R.string.about_text), text.getText().toString());
		assertTrue(text.getText().toString().startsWith("Siam Checkers"));
	}

	@Test
	public void aTapPlaysTheSoundAndReleasesThePlayer() {
		tap(R.id.ImageButton02);
		assertEquals(1, players.size());
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
		// 200 ms is more than the sound's 100 ms, so completion runs and the player ends up
		// released in state END.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
	}

	@Test
	public void aRefusedSoundLeavesThePlayerIdleAndTheMenuWorking() {
		// With no media info, the shadow refuses the data source, so the player never leaves IDLE,
		// yet the button still starts the game.
		ShadowMediaPlayer.setMediaInfoProvider(source -> null);
		Intent intent = tap(R.id.ImageButton01);
		assertEquals(ShadowMediaPlayer.State.IDLE, players.get(0).getState());
		assertEquals(Gamesetting.class.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void backAsksToQuitAndCancelKeepsTheMenu() {
		// The back key shows a confirm dialog rather than closing the menu.
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Quit Siam Checkers?", shadowOf(dialog).getMessage().toString());
		assertEquals("Quit", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the looper lets the dismissal run before the dialog is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(page.isFinishing());
		assertTrue(page.findViewById(R.id.ImageButton01).isShown());
	}
}
