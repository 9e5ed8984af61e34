/*
 * Launches the app, calls both ad plug-ins' static entry points in turn and drains the main looper
 * so anything they posted has run. It then prints the content view tree depth-first, indenting two
 * more spaces per level, with each view's class, id, pixel size and visibility. It asserts
 * nothing.
 */
package com.nornenix.escapesample;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import jp.co.imobile.android.unity.UnityPlugin;
import jp.tjkapp.adfurikunplugin.AdfurikunController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app and plays the engine's part: calls the plug-ins' static methods as the engine's
 * scripts would, then prints each view on screen. Run with mvn -B test -Dtest=UnityHostExample.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
	@Test
	public void run() throws Exception {
		Activity activity = LaunchedApp.start().get();
		UnityPlugin.createImobileAdView(activity, 1, 2, 100, 0, 0);
		// Icon view with id 200 and iconNumber 4, placed at (0, 60) dp and sized 320x80 dp; the
		// argument order is the same as in createIcon in UnityPluginTest.
		UnityPlugin.createImobileAdIconView(activity, 1, 3, 200, 4, 0, 60, 320, 80,
				0, 0, "center", 0, true, 0, 0, 0, 0, true, true,
				"#FFFFFF", 0, "", "center", false, "#000000", 0f, 0f, 0f);
		// Leaves icon view 200 invisible and banner 100 visible in the printout.
		UnityPlugin.hideImobileAdView(activity, 200);
		UnityPlugin.showImobileAdView(activity, 100);
		AdfurikunController.showBottomCenter("example", 0, AdfurikunController.TYPE_FADEIN_FADEOUT, true);
		AdfurikunController.nextAd("example");
		AdfurikunController.hideAdfurikun("example");
		shadowOf(Looper.getMainLooper()).idle();
		print(activity.findViewById(android.R.id.content), "");
	}

	private static void print(View view, String indent) {
		System.out.printf("%s%s id=%d %dx%d px %s%n", indent, view.getClass().getSimpleName(), view.getId(),
				view.getWidth(), view.getHeight(), view.getVisibility() == View.VISIBLE ? "visible" : "invisible");
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
