package com.app.french6000;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Shows the end user licence agreement until it is accepted. Accept is remembered in the app's
 * shared preferences; Decline closes the activity and remembers nothing.
 */
public class SimpleEula {
	private static final String EULA_ACCEPTED = "eula_accepted";
	private final Activity mActivity;

	public SimpleEula(Activity activity) {
		mActivity = activity;
	}

	public void show() {
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mActivity);
		if (prefs.getBoolean(EULA_ACCEPTED, false)) {
			return;
		}
		new AlertDialog.Builder(mActivity)
				.setTitle(R.string.eula_title)
				.setMessage(R.string.eula_text)
				.setCancelable(false)
				.setPositiveButton(R.string.eula_accept, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						prefs.edit().putBoolean(EULA_ACCEPTED, true).apply();
						dialog.dismiss();
					}
				})
				.setNegativeButton(R.string.eula_decline, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						mActivity.finish();
					}
				})
				.show();
	}
}
