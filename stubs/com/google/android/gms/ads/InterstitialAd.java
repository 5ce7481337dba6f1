// Stand-in for an ad SDK's interstitial: shows no ad.
package com.google.android.gms.ads;

public class InterstitialAd {
	/**
	 * Always false, unlike the SDK once an ad has loaded.
	 */
	public boolean isLoaded() { return false; }
	public void show() {}
}
