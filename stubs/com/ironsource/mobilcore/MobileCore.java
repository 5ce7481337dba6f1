// Stand-in for an ad SDK: shows no ad.
package com.ironsource.mobilcore;

import android.app.Activity;

public class MobileCore {
	public enum LOG_TYPE { DEBUG }
	public enum AD_UNITS { INTERSTITIAL }
	/**
	 * Does nothing, unlike the SDK, which sets up ads.
	 */
	public static void init(Activity activity, String devHash, LOG_TYPE logType, AD_UNITS... units) {}
	public static void showInterstitial(Activity activity, Object listener) {}
}
