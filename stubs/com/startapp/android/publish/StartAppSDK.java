// Stand-in for an ad SDK: shows no ad.
package com.startapp.android.publish;

import android.app.Activity;

public class StartAppSDK {
	/**
	 * Ignores every argument; the SDK initializes with them.
	 */
	public static void init(Activity activity, String developerId, String appId, boolean returnAds) {}
}
