/*
 * Runs the offer screen. It starts two ad networks, then ties its buttons to ad displays and to a
 * click counter. Offer1 and Offer2 each show a MobileCore interstitial and add 3 to counter, and
 * delay() writes the counter into the balance label six seconds later. Redeem opens the Redeem
 * form only once counter reaches 10 and otherwise shows a hint toast. Share sends a plain-text
 * link to any app that handles ACTION_SEND.
 */
package com.obtetor.iikk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mobilcore.MobileCore;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class Recharge extends Activity {

	Button Offer1, Offer2, Offer3, Share, redeem ,didnt;
	InterstitialAd mInterstitialAd;
	TextView balance;
	/**
	 * Starts at 3 and grows by 3 per Offer1 or Offer2 click, so the redeem gate at 10 opens on the
	 * third such click: 3, 6, 9, 12.
	 */
	int counter=3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Both SDKs are initialised before any of their show calls, including the StartApp splash,
		// which also receives the saved state, and the MobileCore interstitial shown further down.
		MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.DEBUG, MobileCore.AD_UNITS.INTERSTITIAL);
		StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);
		StartAppAd.showSplash(this,savedInstanceState);
		StartAppAd.showSlider(this);

		setContentView(R.layout.recharge);
		Offer1 = (Button) findViewById(R.id.boffer1);
		balance = (TextView) findViewById(R.id.tvBal);
		Offer2 = (Button) findViewById(R.id.boffer2);
		Offer3 = (Button) findViewById(R.id.boffer3);
		Share = (Button) findViewById(R.id.bshare);
		Share.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent shareIntent = new Intent("android.intent.action.SEND");
				shareIntent.setAction("android.intent.action.SEND");
				shareIntent.setType("text/plain");
				shareIntent.putExtra("android.intent.extra.TEXT",
						"Your Refferal Link : https://play.google.com/store/apps/details?id=" +
								"com.obtetor.iikk");
				startActivity(shareIntent);
				}
			});
		redeem = (Button) findViewById(R.id.bredeem);
		redeem.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Any value under 10 keeps the user on this screen with a toast and a call to
				// displayInterstitial; from 10 up, the Redeem form is started for a result with
				// request code 0.
				if (counter<10){
					Toast.makeText(getApplicationContext(),"Download atleast 3 to 4 apps you will get talktime ",Toast.LENGTH_LONG).show();
					displayInterstitial();
				}
				else {Intent redeemIntent = new Intent(view.getContext(),	Redeem.class);
				startActivityForResult(redeemIntent, 0);}
				}
			});
		
		showMobileCoreInterstitial();
		Offer1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showMobileCoreInterstitial();
				counter += 3;
				delay();	
			}
		});
		
		Offer2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showMobileCoreInterstitial();
				counter += 3;
				delay();	
			}

			private void delay1() {
			}
		});

		
		Offer3.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				showMobileCoreInterstitial();			
			}
		});

	}

	/**
	 * Each call starts its own six-second timer and ignores the ticks. counter is read only when
	 * the timer finishes, so two quick clicks produce labels that both show the combined total.
	 */
	protected void delay() {
		new CountDownTimer(6000, 1000) {
			public final void onTick(long millisUntilFinished) {}
			public final void onFinish() {
				balance.setText(" YOUR BALANCE "+ counter);

			}
		}.start();
			
	}
	private void showMobileCoreInterstitial() {
		MobileCore.showInterstitial(this, null);
	
	}

	
	private com.google.android.gms.ads.InterstitialAd interstitial;
	private com.google.android.gms.ads.InterstitialAd interstitials;
	public void displayInterstitial() {
		  if (interstitial != null && interstitial.isLoaded()) {
		   interstitial.show();
		  }
		 }
	public void displayInterstitials() {
		  if (interstitials.isLoaded()) {
			  interstitials.show();
		  }
		 }

	@Override
	public void onBackPressed() {
	    super.onBackPressed();
	}

}
