/*
 * Robolectric tests that drive the app's screens with clicks and main-looper time, and check what
 * they start, show or post. idle and next let each test pin a delayed action to the exact
 * millisecond. The claim test runs a FormServer on a free local port and waits on its queue for
 * the decoded fields.
 */
package com.obtetor.iikk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import forms.FormServer;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	/**
	 * The paused main looper runs posted tasks only when its clock moves, so each call advances it
	 * by ms and runs whatever falls due.
	 */
	static void idle(long ms) {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	/**
	 * Takes the next started intent; null means nothing has started since the last call, which
	 * lets a test show that a delayed start has not fired yet.
	 */
	static String next(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	@Test
	public void start() {
		// Uses the launcher intent so Welcome is built as on a real app start.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.obtetor.iikk");
		Activity first = Robolectric.buildActivity(Welcome.class, launch).create().get();
		assertTrue(PreferenceManager.getDefaultSharedPreferences(first).getBoolean("welcomeScreenShown", false));
		// The first run redirects after exactly 1000 ms: nothing at 999, Recharge at 1000, and
		// Welcome finishes.
		idle(999);
		assertNull(next(first));
		idle(1);
		assertEquals(Recharge.class.getName(), next(first));
		assertTrue(first.isFinishing());

		// Preferences persist within the test, so this second launch already sees the flag and
		// redirects after 700 ms.
		Activity later = Robolectric.buildActivity(Welcome.class, launch).create().get();
		idle(699);
		assertNull(next(later));
		idle(1);
		assertEquals(Recharge.class.getName(), next(later));
		// Pausing Welcome is expected to finish it.
		assertTrue(Robolectric.buildActivity(Welcome.class).setup().pause().get().isFinishing());
	}

	@Test
	public void menu() {
		Menu menu = Robolectric.setupActivity(Menu.class);
		TabHost.TabSpec spec = shadowOf(menu.getTabHost()).getSpecByTag("A");
		assertEquals("OFFER", shadowOf(spec).getIndicatorLabel());
		assertEquals(Recharge.class.getName(), shadowOf(spec).getContentAsIntent().getComponent().getClassName());
		// Back is expected to send the task to the background rather than finish the menu.
		menu.onBackPressed();
		assertTrue(shadowOf(menu).isTaskMovedToBack());
		assertFalse(menu.isFinishing());
	}

	@Test
	public void offers() {
		Recharge recharge = Robolectric.setupActivity(Recharge.class);
		recharge.findViewById(R.id.boffer1).performClick();
		recharge.findViewById(R.id.boffer2).performClick();
		TextView balance = recharge.findViewById(R.id.tvBal);
		// Two offer clicks change the balance label exactly 6000 ms later, checked one millisecond
		// on each side.
		idle(5999);
		assertNotEquals(" YOUR BALANCE 9", balance.getText().toString());
		idle(1);
		assertEquals(" YOUR BALANCE 9", balance.getText().toString());
	}

	@Test
	public void share() {
		Recharge recharge = Robolectric.setupActivity(Recharge.class);
		recharge.findViewById(R.id.bshare).performClick();
		Intent intent = shadowOf(recharge).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		assertEquals("text/plain", intent.getType());
		assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.obtetor.iikk"));
	}

	@Test
	public void redeemGate() {
		Recharge recharge = Robolectric.setupActivity(Recharge.class);
		// Each of the first three redeem clicks is refused with a toast and starts nothing; after
		// three offer clicks, the fourth opens Redeem.
		for (int clicks = 0; clicks < 3; clicks++) {
			recharge.findViewById(R.id.bredeem).performClick();
			assertEquals("Download atleast 3 to 4 apps you will get talktime ", ShadowToast.getTextOfLatestToast());
			assertNull(next(recharge));
			recharge.findViewById(R.id.boffer1).performClick();
		}
		recharge.findViewById(R.id.bredeem).performClick();
		assertEquals(Redeem.class.getName(), next(recharge));
	}

	/**
	 * editText4 is the operator Spinner, so fill sets it separately; the order here matches the
	 * values array.
	 */
	static final int[] FIELDS = {R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText5, R.id.editText6};

	static Redeem fill(String operator) {
		Redeem redeem = Robolectric.setupActivity(Redeem.class);
		// The ampersand in the last value shows that the form encoding keeps a literal & inside a
		// field.
		String[] values = {"Asha K", "asha@example.com", "9876543210", "Kerala", "friend & co"};
		for (int i = 0; i < FIELDS.length; i++) ((EditText) redeem.findViewById(FIELDS[i])).setText(values[i]);
		Spinner spinner = redeem.findViewById(R.id.editText4);
		// Selects the item whose text equals operator; an unknown operator leaves the spinner's
		// default selection.
		for (int i = 0; i < spinner.getCount(); i++) if (spinner.getItemAtPosition(i).equals(operator)) spinner.setSelection(i);
		redeem.findViewById(R.id.button1).performClick();
		return redeem;
	}

	@Test
	public void claimWithoutOperatorIsRefused() {
		fill("Select an Operator");
		assertEquals("Please fill all mendatory (*) fields", ShadowToast.getTextOfLatestToast());
		// No thank-you dialog appears when the claim is refused.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void claimReachesFormServer() throws Exception {
		// Port 0 lets the system pick a free port, which is read back from the server's address.
		FormServer server = new FormServer(0);
		System.setProperty("form.url", "http://127.0.0.1:" + server.http.getAddress().getPort() + "/forms");
		try {
			Redeem redeem = fill("Airtel");
			AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Thank You! you will get your airtime soon", shadowOf(dialog).getMessage().toString());
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			// Runs the tasks the Ok click posted, so the field check below sees their effect.
			idle(0);
			// All five fields end up empty, yet the server must still receive the full claim; poll
			// waits up to 20 seconds and gives null on timeout, which fails the comparison.
			for (int id : FIELDS)
				assertEquals("", ((EditText) redeem.findViewById(id)).getText().toString());
			// an Ok at once must not blank the claim being sent
			assertEquals(Map.of("entry_992930558", "Asha K", "entry_1226397750", "asha@example.com",
					"entry_1967752188", "9876543210", "entry_2078334152", "Airtel",
					"entry_359070199", "Kerala", "entry_1997577296", "friend & co"), server.responses.poll(20, TimeUnit.SECONDS));
		} finally {
			// Done in finally so later tests neither keep this address nor leave the server
			// running.
			System.clearProperty("form.url");
			server.http.stop(0);
		}
	}
}
