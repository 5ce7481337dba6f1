/*
 * Collects a name, email, mobile number, operator, state and an optional share field, checks that
 * the required ones are filled, and submits them as a URL-encoded form body. onCreate validates on
 * the button press. postData then reads the same views again by id, builds the body and posts it
 * on a new thread. A dialog thanks the user and clears the fields when OK is tapped.
 */
package com.obtetor.iikk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.net.URLEncoder;

public class Redeem extends Activity {
	final String myTag = "DocsUpload";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Log.i(myTag, "OnCreate()");
		final Button button = (Button) findViewById(R.id.button1);
		final EditText name = (EditText) findViewById(R.id.editText1);
		final EditText email = (EditText) findViewById(R.id.editText2);
		final EditText mobile = (EditText) findViewById(R.id.editText3);
		final Spinner  operator = (Spinner) findViewById(R.id.editText4);
		final EditText state = (EditText) findViewById(R.id.editText5);
		final EditText share = (EditText) findViewById(R.id.editText6);
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// The operator spinner counts as empty while its selected item reads "Select an
				// Operator". The share field is not checked, so it may be submitted blank.
				if ((!name.getText().toString().equals(""))&&(!email.getText().toString().equals(""))&&
						(!mobile.getText().toString().equals(""))&&(!operator.getSelectedItem().toString().equals("Select an Operator"))&&
						(!state.getText().toString().equals(""))) {
					// postData only starts the upload, so the dialog appears at once without
					// waiting for, or depending on, the server response.
					postData();


					AlertDialog.Builder builder = new AlertDialog.Builder(Redeem.this);
					builder.setMessage("Thank You! you will get your airtime soon");
					builder.setPositiveButton("Ok",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									// Only the text fields are cleared and focus returns to the
									// first one; the spinner keeps its current selection.
									name.setText("");
									email.setText("");
									mobile.setText("");
									state.setText("");
									share.setText("");
									name.requestFocus();}});

					AlertDialog alert = builder.create();
					alert.show();

				} else {
					Toast.makeText(Redeem.this,
							"Please fill all mendatory (*) fields", Toast.LENGTH_LONG)
							.show();

				}

			}

		});
	}

	public void postData() {
		// Uses the form.url system property when it is set, otherwise the default given here.
		String fullUrl = System.getProperty("form.url", "https://docs.google.com/forms/d/YOUR_FORM_ID/viewform?usp=send_form");
		HttpRequest mReq = new HttpRequest();

		final EditText name = (EditText) findViewById(R.id.editText1);
		final EditText email = (EditText) findViewById(R.id.editText2);
		final EditText mobile = (EditText) findViewById(R.id.editText3);
		final Spinner  operator = (Spinner) findViewById(R.id.editText4);
        final EditText state = (EditText) findViewById(R.id.editText5);
        final EditText share = (EditText) findViewById(R.id.editText6);

		String col1 = name.getText().toString();
		String col2 = email.getText().toString();
		String col3 = mobile.getText().toString();
		String col4 = operator.getSelectedItem().toString();
		String col5 = state.getText().toString();
		String col6 = share.getText().toString();

		// Each value is percent-encoded with the platform default charset, and the pairs are
		// joined with & in a fixed field order. An empty share field still sends its key with an
		// empty value.
		String data = "entry_992930558=" + URLEncoder.encode(col1) + "&"
				+ "entry_1226397750" + "=" + URLEncoder.encode(col2) + "&"
				+ "entry_1967752188" + "=" + URLEncoder.encode(col3) + "&"
				+ "entry_2078334152" + "=" + URLEncoder.encode(col4) + "&"
				+ "entry_359070199" + "=" + URLEncoder.encode(col5) + "&"
		        + "entry_1997577296" + "=" + URLEncoder.encode(col6);

		// the fields are read above on the UI thread; only the post runs in the background
		Thread t = new Thread(new Runnable() {
			public void run() {
				String response = mReq.sendPost(fullUrl, data);
				Log.i(myTag, response);
			}
		});
		t.start();

	}
}
