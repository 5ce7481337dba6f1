/*
 * Hosts the Recharge screen as the only tab of a tab host, labelled OFFER, and keeps the task
 * alive on Back by moving it to the background instead of finishing the activity.
 */
package com.obtetor.iikk;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

public class Menu extends TabActivity {
	
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        TabHost tabHost = getTabHost(); 
               // Tab for Recharge
        Intent recharge = new Intent().setClass(this, Recharge.class);
        TabHost.TabSpec spec = tabHost.newTabSpec("A").setIndicator("OFFER").setContent(recharge);
        tabHost.addTab(spec);
	}
	
	@Override
    public void onBackPressed() {
        // send the task to the background instead of closing the activity
		Menu.this.moveTaskToBack(true);
    }
}
