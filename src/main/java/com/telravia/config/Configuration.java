package com.telravia.config;

import android.graphics.Color;

/* Contains used globally screen configuration.
 * Colors and background
 */
public class Configuration {
	
	// Global colors.
	public static int DARK = Color.rgb(195, 189, 129);
	/**
	 * DARK pairs with LIGHT, and DARK2 with LIGHT2, as two tile colour sets.
	 */
	public static int LIGHT = Color.rgb(83, 112, 66);
	
	public static int DARK2 = Color.rgb(210, 182, 119);
	public static int LIGHT2 = Color.rgb(145, 77, 28);
	
	// Game background.
	public static int BG = Color.rgb(51, 51, 51);
	
}
