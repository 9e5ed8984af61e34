package jp.co.imobile.android.unity;

import android.app.Activity;

/**
 * View表示用Runnable
 */
final class ShowAdViewRunnable implements Runnable {
	private final Activity activity;
	private final int imobileAdViewId;
	ShowAdViewRunnable(Activity activity, int imobileAdViewId) {
		this.activity = activity;
		this.imobileAdViewId = imobileAdViewId;
	}
	@Override
	public final void run() {
		// 処理なし
	}
}
