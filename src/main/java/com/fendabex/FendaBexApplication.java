/*
 * Registers one ReportFragmentCallbacks when the application starts, so every activity created
 * afterwards passes through those callbacks.
 */
package com.fendabex;

import android.app.Application;

import unnamed.ReportFragmentCallbacks;

public class FendaBexApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		// Every activity, FendaBex among them, gets its lifecycle report fragment when created.
		registerActivityLifecycleCallbacks(new ReportFragmentCallbacks());
	}
}
