package jp.co.imobile.android.unity;

import android.app.Activity;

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
		// 処理なし
	}
}
