/*
 * Has no layout. onCreate checks the purchase, records the outcome and finishes at once, so the
 * screen that started it for a result sees only the result code.
 */
package com.vellanex.financeandroid;

import android.app.Activity;
import android.os.Bundle;

import com.securepreferences.SecurePreferences;

import appstore.AppStore;

/**
 * The purchase screen: asks the app store whether the current subject is paid. Paid sets the
 * flags that unlock the content and answers OK; unpaid sets nothing and answers cancelled.
 */
public class MasterInAppClass extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GlobalApplicationClass gas = (GlobalApplicationClass) getApplicationContext();
		if (AppStore.isPurchased(gas.getSubjectkey())) {
			// Both flags are written with commit, which writes them synchronously, so the tests
			// can read them right after onCreate returns.
			new SecurePreferences(this, "sharedPreferences_" + getPackageName()).edit()
					.putBoolean("InappDoneornot", true).commit();
			getSharedPreferences("subscription", MODE_PRIVATE).edit()
					.putBoolean("goslaes_subcription", true).commit();
			setResult(RESULT_OK);
		} else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
