/*
 * Hides the view with the given id on the UI thread, and does nothing if no such view exists.
 */
package jp.co.imobile.android.unity;

import android.app.Activity;
import android.view.View;

/**
 * View非表示用Runnable
 */
final class HideAdViewRunnable implements Runnable {
	private final Activity activity;
	private final int imobileAdViewId;
	HideAdViewRunnable(Activity activity, int imobileAdViewId) {
		this.activity = activity;
		this.imobileAdViewId = imobileAdViewId;
	}
	@Override
	public final void run() {
		View view = activity.findViewById(imobileAdViewId);
		if (null != view) {
			// INVISIBLE keeps the view's layout space, so showing it again does not shift other
			// views.
			view.setVisibility(View.INVISIBLE);
		}
	}
}
