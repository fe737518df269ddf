/*
 * Application subclass whose onCreate only defers to the platform.
 */
package com.brideria.act;

import android.app.Application;

public class GoldNotepadApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
	}
	
}
