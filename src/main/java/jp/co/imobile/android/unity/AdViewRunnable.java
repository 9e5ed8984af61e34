/*
 * Adds a banner ad at a dp position on the UI thread, creating it once and starting it on every
 * run. If no view carries adViewId, run() adds a padded wrapper RelativeLayout to the activity and
 * creates the AdView inside it at a fixed size. In every case it then calls start() on the view.
 */
package jp.co.imobile.android.unity;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.RelativeLayout;

import jp.co.imobile.android.AdView;

/**
 * View位置設定用Runnable
 */
final class AdViewRunnable implements Runnable {
	private final Activity activity;
	private final int adViewId;
	private final int positionLeft;
	private final int positionTop;
	private final int mediaId;
	private final int spotId;

	AdViewRunnable(Activity activity, int adViewId, int positionLeft, int positionTop, int mediaId, int spotId) {
		this.activity = activity;
		this.adViewId = adViewId;
		this.positionLeft = positionLeft;
		this.positionTop = positionTop;
		this.mediaId = mediaId;
		this.spotId = spotId;
	}
	@Override
	public final void run() {
		AdView adView = (AdView) activity.findViewById(adViewId);
		if (null == adView) {
			RelativeLayout relLayout = new RelativeLayout(activity);
			DisplayMetrics metrics = new DisplayMetrics();
			Display display = activity.getWindowManager().getDefaultDisplay();
			display.getMetrics(metrics);
			relLayout.setPadding( 
					(int) ((positionLeft * metrics.density) + 0.5f), 
					(int) ((positionTop * metrics.density) + 0.5f), 
					0, 
					0 
					);
			RelativeLayout.LayoutParams relLayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			activity.addContentView(relLayout, relLayParams);

			adView = AdView.create(activity, mediaId, spotId);
			adView.setId(adViewId);
			// Fixed banner size of 320x50 dp; at density 2.0 this becomes 640x100 px.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					(int) ((320 * metrics.density) + 0.5f),
					(int) ((50 * metrics.density) + 0.5f));
			relLayout.addView(adView, params);
		}
		// This also runs when the view already existed, so repeated calls restart the same view
		// instead of adding another.
		adView.start();
	}
}
