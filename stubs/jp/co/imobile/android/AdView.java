package jp.co.imobile.android;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the i-mobile SDK's banner ad view: a plain View that fetches and draws no ad.
 * It keeps what it is handed, and counts start() calls.
 */
public class AdView extends View {
	public final int mediaId;
	public final int spotId;
	public int startCount;

	private AdView(Activity activity, int mediaId, int spotId) {
		super(activity);
		this.mediaId = mediaId;
		this.spotId = spotId;
	}

	public static AdView create(Activity activity, int mediaId, int spotId) {
		return new AdView(activity, mediaId, spotId);
	}

	public void start() {
		startCount++;
	}
}
