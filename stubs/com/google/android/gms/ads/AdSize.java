/*
 * Stand-in for the ad service's AdSize: only the banner size that mainpage asks for.
 */
package com.google.android.gms.ads;

public final class AdSize {
	/**
	 * This stub has no width or height, unlike the real AdSize, which reports both.
	 */
	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
