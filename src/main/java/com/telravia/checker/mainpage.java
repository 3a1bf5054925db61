/*
 * The main menu screen. Each of its three button handlers starts another activity and then plays a
 * click sound. The two game handlers also pass a mode string, "humanai" or "humanhuman", to
 * Gamesetting. Pressing Back opens a confirmation dialog before the process ends. onCreate sets up
 * a banner AdView with a fixed size and unit id.
 */
package com.telravia.checker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class mainpage extends AppCompatActivity {
	private AdView adView;
	private ImageButton btnhumanai,btn2human,btnabout; 
	private MediaPlayer clickSound;
	private static final String TAG = "Live";
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private final Handler handler = new Handler();
	SharedPreferences sharedPrefs;
	TextView textPrompt;
	Intent intent ;
	int counter = 0;
	@Override
	public boolean onKeyDown(int Keycode, KeyEvent event) 
	{
		//Quit when Back button pressed --> Request the user to confirm.
	    if (Keycode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) 
	    {
	        AlertDialog.Builder builder = new AlertDialog.Builder(this);
	        builder.setMessage("Quit Siam Checkers?")
	               .setCancelable(false)
	                .setPositiveButton("Quit", new DialogInterface.OnClickListener() {
	                       public void onClick(final DialogInterface dialog, final int id) {
	                           finish();
	                           // finish() alone would only close this activity, and exit(0) also
	                           // ends the whole process.
	                           System.exit(0);
	                       }
	                   })
	               .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
	                   public void onClick(final DialogInterface dialog, final int id) {
	                        dialog.cancel();
	                   }
	               });
	        AlertDialog alert = builder.create();
	        alert.show();

	    	// Returning true consumes the key, so the default Back behaviour does not close the
	    	// screen behind the dialog.
	    	return true;

	    } else {
	        return super.onKeyDown(Keycode, event);
	    }
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainpage);

		adView = new AdView(this);

		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(AD_UNIT_ID);

		btnhumanai = findViewById(R.id.ImageButton01);
		btn2human = findViewById(R.id.ImageButton02);
		btnabout = findViewById(R.id.ImageButton03);
	}

	public void humanai(View v) {//Activity Game -> gamesetting
		Intent intent1 = new Intent(mainpage.this,Gamesetting.class);
		Bundle extras = new Bundle();
		// The mode string goes inside a Bundle stored under Intent.EXTRA_INTENT, not as a direct
		// extra, so the receiver must fetch that Bundle before reading "howtoplay".
		extras.putString("howtoplay","humanai");
		intent1.putExtra(Intent.EXTRA_INTENT, extras);
		 startActivity(intent1);
		 //Play sound
		 soundbtn();
	}
	public void humanhuman(View v) {//Activity Game -> gamesetting
		Intent intent1 = new Intent(mainpage.this,Gamesetting.class);
		Bundle extras = new Bundle();
		extras.putString("howtoplay","humanhuman");
		intent1.putExtra(Intent.EXTRA_INTENT, extras);
		startActivity(intent1);
		//Play sound
		soundbtn();
	}
	public void about(View v) {//Activity Game -> about
		Intent intent1 = new Intent(mainpage.this,about.class);
		startActivity(intent1);
		//Play sound
		soundbtn();
	}
		
		/**
		 * Each call creates a new player for the a1.mp3 asset and stores it in clickSound.
		 */
		private void soundbtn() {
			//sound
			clickSound = new MediaPlayer() ;
			try{
				 
				 AssetFileDescriptor afd = getAssets().openFd("a1.mp3");
				    // Preparing a media player
				 clickSound.setDataSource(afd.getFileDescriptor(),
				    afd.getStartOffset(), afd.getLength());
				    // The descriptor can be closed here because setDataSource has already taken
				    // its file, offset and length.
				    afd.close();
				    clickSound.prepare();
				    clickSound.start();
			}
			catch(Exception e) {
				// On any failure, reset returns the player to its idle state, so the completion
				// listener set below never fires for it.
				clickSound.reset();
			}
			//release the player after the sound is done
			 clickSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					public void onCompletion(MediaPlayer player) {
						player.stop();		                
	            		player.release();
	            		// A later click may already have replaced clickSound with a newer player,
	            		// so the field is cleared only if it still holds this one.
	            		if (clickSound == player) clickSound = null;
					}});
		}
	
}
