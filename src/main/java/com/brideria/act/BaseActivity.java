/*
 * Common base for the app's activities; adds nothing to Activity.
 */
package com.brideria.act;

import android.app.Activity;

public class BaseActivity extends Activity {
	
	
	
}
