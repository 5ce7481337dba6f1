// Stand-in for an ad SDK: shows no ad.
package com.startapp.android.publish;

import android.app.Activity;
import android.os.Bundle;

public class StartAppAd {
	/**
	 * Shows no splash, unlike StartApp's SDK.
	 */
	public static void showSplash(Activity activity, Bundle savedInstanceState) {}
	public static void showSlider(Activity activity) {}
}
