package jp.co.imobile.android;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the i-mobile SDK's icon ad view: a plain View that fetches and draws no ad.
 * It keeps what it is handed, and counts start() calls.
 */
public class AdIconView extends View {
	public final int mediaId;
	public final int spotId;
	public final int iconNumber;
	public final AdIconViewParams params;
	public int startCount;

	private AdIconView(Activity activity, int mediaId, int spotId, int iconNumber, AdIconViewParams params) {
		super(activity);
		this.mediaId = mediaId;
		this.spotId = spotId;
		this.iconNumber = iconNumber;
		this.params = params;
	}

	public static AdIconView create(Activity activity, int mediaId, int spotId, int iconNumber, AdIconViewParams params) {
		return new AdIconView(activity, mediaId, spotId, iconNumber, params);
	}

	public void start() {
		startCount++;
	}
}
