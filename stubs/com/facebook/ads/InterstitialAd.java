// Stand-in for the ad service's SDK, which is not rebuilt here: loadAd fills at once, and show
// reports the ad as displayed and then dismissed, as if the viewer closed it straight away.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
	private InterstitialAdListener listener;
	private boolean loaded;

	/**
	 * Both arguments are ignored, unlike the SDK, which loads ads for that placement.
	 */
	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		loaded = true;
		listener.onAdLoaded(this);
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	public void show() {
		listener.onInterstitialDisplayed(this);
		listener.onInterstitialDismissed(this);
	}
}
