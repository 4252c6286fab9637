/*
 * Shows an error text passed in an Intent extra and lets the user send it by email. getIntent
 * builds the launching Intent under KEY_ERRORTEXT, and onCreate reads it back. The same key
 * carries the text through saved instance state, so the message survives recreation.
 */
package cz.jalmevel.cityguide.demo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cz.jalmevel.util.Intents;

public class ShowErrorActivity extends Activity {

	public static String KEY_ERRORTEXT = "cg.KEY_ERRORTEXT";

	String errorText;

	TextView tv;
	Button btn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_error);

		if (getIntent() != null) {
			// errorText stays null if the extra is missing, and the TextView is then left
			// unchanged.
			errorText = getIntent().getStringExtra(KEY_ERRORTEXT);
		}

		tv = findViewById(R.id.tv);
		btn = findViewById(R.id.btn);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(Intents.sendEmail("support@mail.example",
						"Acme demo error", errorText));
			}
		});
		if (errorText != null) {
			tv.setText(errorText);
		}
	}

	public static Intent getIntent(Context ctx, String errText) {
		Intent i = new Intent(ctx, ShowErrorActivity.class);
		i.putExtra(KEY_ERRORTEXT, errText);
		return i;
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		// Android calls this after onCreate, so tv is already bound here.
		errorText = savedInstanceState.getString(KEY_ERRORTEXT);
		if (errorText != null) {
			tv.setText(errorText);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		savedInstanceState.putString(KEY_ERRORTEXT, errorText);
		super.onSaveInstanceState(savedInstanceState);
	}

}
