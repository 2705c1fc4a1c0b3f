/*
 * Builds an e-mail intent from the two text fields when the button is pressed and lets the user
 * pick the app that sends it through a system chooser.
 */
package com.valvalor.papersamurai;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Sends the subject and message that the user writes to the studio as an e-mail.
 */
public class ContactUsActivity extends Activity {

	EditText subject;
	EditText message;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_us);

		subject = (EditText)findViewById(R.id.editText1);
		message = (EditText)findViewById(R.id.editText2);

		((Button)findViewById(R.id.button1)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_SEND with the message/rfc822 type limits the chooser to apps that handle
				// e-mail rather than any share target.
				Intent email = new Intent(Intent.ACTION_SEND);
				email.setType("message/rfc822");
				email.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@studio.example"});
				// Both fields are read at click time, so whatever the user typed after onCreate is
				// what gets sent.
				email.putExtra(Intent.EXTRA_SUBJECT, subject.getText().toString());
				email.putExtra(Intent.EXTRA_TEXT, message.getText().toString());
				startActivity(Intent.createChooser(email, "Send e-mail"));
			}
		});
	}
}
