/*
 * Screen where the user types an idea and submits it. Input that passes the length check is
 * wrapped in an Idea and sent by IdeaManager on a background thread, while a non-cancelable
 * progress dialog blocks the screen. The listener callbacks switch back to the UI thread. There
 * they dismiss the dialog and show either a thank-you alert that closes the screen or an error
 * toast. onDestroy clears the shared progress field so late callbacks do nothing.
 */
package com.brideria.act;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.brideria.R;
import com.brideria.idea.Idea;
import com.brideria.idea.IdeaManager;
import com.brideria.idea.IdeaSentListener;
import com.brideria.utils.StringUtils;

public class IdeaActivity extends BaseActivity {

	private String appKey;

	// The open progress dialog; null once the screen is destroyed.
	private ProgressDialog progress;

	private void toast(String text) {
		Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.idea);
		final EditText idea = findViewById(R.id.idea);
		Button submit = findViewById(R.id.submit);
		submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				final String t = idea.getText().toString();
				// Requires at least five characters, so "idea" (4) is rejected with a toast while
				// "ideas" (5) is sent.
				if (!StringUtils.isEmpty(t) && t.length() >= 5) {

					IdeaManager m = new IdeaManager();
					final Idea i = new Idea();
					i.setText(t);

					progress = ProgressDialog.show(IdeaActivity.this, "Submit", "Please wait...", true);
					progress.setCancelable(false);
					progress.show();

					// Callbacks arrive on the sending thread, so each posts its UI work to the
					// main thread.
					m.send(i, new IdeaSentListener() {

						@Override
						public void onSuccess() {
							IdeaActivity.this.runOnUiThread(new Runnable() {

								@Override
								public void run() {
									// Null only after onDestroy ran, meaning the screen is gone
									// and no dialog may be shown.
									if (progress == null) {
										return;
									}
									progress.dismiss();

									AlertDialog alertDialog = new AlertDialog.Builder(IdeaActivity.this).create();
									alertDialog.setTitle("Thanks");
									alertDialog.setCancelable(false);
									alertDialog.setMessage("Thanks for idea! When we create an application we will inform you.");
									alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Close Application", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
											// Leaving the screen is the only way out, since the
											// alert cannot be cancelled.
											IdeaActivity.this.finish();
										}
									});

									alertDialog.show();
								}
							});
						}

						@Override
						public void onError() {
							IdeaActivity.this.runOnUiThread(new Runnable() {

								@Override
								public void run() {
									if (progress == null) {
										return;
									}
									progress.dismiss();
									toast("Error! Please try again");
								}
							});
						}
					});
				} else {
					toast("Please describe an idea in details");
				}

			}
		});
		
		// Keeps the keyboard hidden until the user taps the text field.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	@Override
	protected void onDestroy() {
		// Dismissing here avoids leaking the window of a dialog still showing when the screen is
		// destroyed.
		if (progress != null) {
			progress.dismiss();
			progress = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
