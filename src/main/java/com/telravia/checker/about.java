/*
 * Shows the about screen, a fixed layout with no logic of its own.
 */
package com.telravia.checker;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class about extends AppCompatActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shows the app's name, its two modes and the rules from strings.xml.
		setContentView(R.layout.about);
	}
}
