/*
 * Asks Robolectric's package manager for the package's launcher intent, loads the activity class
 * it names and builds it with setup, so tests run whatever activity the manifest declares.
 */
package com.nornenix.escapesample;

import android.content.Intent;

import com.hogehoge.unity.uraunityplayeractivity.UraUnityPlayerActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as its launcher does: the activity that the manifest's launch intent names,
 * created, started, resumed and shown.
 */
public final class LaunchedApp {
	private LaunchedApp() {
	}

	@SuppressWarnings("unchecked")
	public static ActivityController<UraUnityPlayerActivity> start() throws ClassNotFoundException {
		// getLaunchIntentForPackage gives null when no launcher activity is declared, and
		// getComponent then throws.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.nornenix.escapesample");
		Class<UraUnityPlayerActivity> activityClass =
				(Class<UraUnityPlayerActivity>) Class.forName(launch.getComponent().getClassName());
		return Robolectric.buildActivity(activityClass, launch).setup();
	}
}
