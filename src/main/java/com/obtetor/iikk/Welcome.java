/*
 * Shows a splash layout, then opens Recharge and closes itself: after 1000 ms on the first launch
 * and 700 ms on every later one.
 */
package com.obtetor.iikk;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

public class Welcome extends Activity {

	public static String filename = "MySharedString";
	public static SharedPreferences preferences;
	final String welcomeScreenShownPref = "welcomeScreenShown";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		Boolean welcomeScreenShown = preferences.getBoolean(
				welcomeScreenShownPref, false);

		if (!welcomeScreenShown) {
			new Handler().postDelayed(new Runnable() {
				public void run() {
					startActivity(new Intent(Welcome.this,Recharge.class));
					finish();

				}
			}, 1000);

			// The flag is saved with a synchronous commit right away, before the delayed start
			// runs, so the next launch takes the 700 ms path even if this one is left early.
			SharedPreferences.Editor localEditor = preferences.edit();
			localEditor.putBoolean(welcomeScreenShownPref, true);
			localEditor.commit();
			
		} else {
			{

				new Handler().postDelayed(new Runnable() {
					public void run() {
						startActivity(new Intent(Welcome.this, Recharge.class));
						finish();

					}
				}, 700);
			}

		}

	}

	// Stop Splash From Looping//
	@Override
	protected void onPause() {
		super.onPause();
		// Finishing on pause keeps the splash out of the back stack, so Back from Recharge never
		// returns to it.
		finish();
	}

	

}
