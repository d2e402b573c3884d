/*
 * Runs the SDL activity and keeps a WindowMetricsBridge attached to its window from onCreate until
 * onDestroy, so inset and keyboard changes reach native code.
 */
package com.fendabex;

import android.app.Activity;
import android.os.Bundle;

import com.mu.shared.WindowMetricsBridge;

import org.libsdl.app.SDLActivity;

import unnamed.ActivityTask;

public class FendaBex extends SDLActivity {
	private static final String TAG = "FendaBex";

	private WindowMetricsBridge windowMetricsBridge;

	/**
	 * Shuts down the application, on the UI thread when an activity exists.
	 */
	public static void finishApp() {
		Activity activity = SDLActivity.mSingleton;
		if (activity != null) {
			activity.runOnUiThread(new ActivityTask(activity, (byte) 0));
			return;
		}

		// With no activity to post the shutdown to, the process is ended at once.
		System.exit(0);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		windowMetricsBridge = WindowMetricsBridge.attach(this);
	}

	@Override
	public void onDestroy() {
		// attach returns null for a null activity, hence the check; clearing the field makes a
		// repeated onDestroy skip detach.
		if (windowMetricsBridge != null) {
			windowMetricsBridge.detach();
			windowMetricsBridge = null;
		}

		super.onDestroy();
	}
}
