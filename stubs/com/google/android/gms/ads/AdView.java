/*
 * Stand-in for the ad service's AdView: it keeps the size and unit id that mainpage sets and
 * loads no ads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private AdSize adSize;
	private String adUnitId;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	/**
	 * This stub accepts repeated calls, unlike the real AdView, which throws IllegalStateException
	 * once an ad unit id is set.
	 */
	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}
}
