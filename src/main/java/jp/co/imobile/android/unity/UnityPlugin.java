package jp.co.imobile.android.unity;

import android.app.Activity;

/**
 * Static entry points called from Unity. Each method only queues a Runnable on the activity's UI
 * thread, so it returns before any view is created or changed.
 */
public class UnityPlugin {
	/**
	 * アイコンを表示します
	 * @param activity 呼び出し元のアクティビティ
	 * @param mediaId メディアID
	 * @param spotId スポットID
	 * @param adIconViewId アイコンのViewにセットするViewID (AdIconView.setId(adIconViewId)に渡す値)
	 * @param iconNumber アイコンの数 (AdIconView.create()に渡す値)
	 * @param adIconViewPositionLeft アイコンを表示する位置(左側からのマージン) (dp)
	 * @param adIconViewPositionTop アイコンを表示する位置(上側からのマージン) (dp)
	 * @param adIconViewWidth アイコンのViewの表示幅 (dp)
	 * @param adIconViewHeight アイコンのViewの表示高さ (dp)
	 * @param iconSize アイコンのサイズ (AdIconViewParams.setIconSize()に渡す値)
	 * @param adIconViewLayoutWidth AdIconViewの幅 (AdIconViewParams.setAdIconViewLayoutWidth()に渡す値)
	 * @param iconGravity アイコンの配置 (AdIconViewParams.setIconGravity()に渡す値)
	 * @param iconSpaceMargin アイコン間のMargin (AdIconViewParams.setIconSpaceMargin()に渡す値)
	 * @param iconJustify アイコンを均等割り (AdIconViewParams.setIconJustify()に渡す値)
	 * @param iconMarginBottom アイコンのViewの下部Margin (AdIconViewParams.setIconMarginBottom()に渡す値)
	 * @param iconMarginTop アイコンのViewの上部Margin (AdIconViewParams.setIconMarginTop()に渡す値)
	 * @param iconMarginLeft アイコンのViewの左部Margin (AdIconViewParams.setIconMarginLeft()に渡す値)
	 * @param iconMarginRight アイコンのViewの右部Margin (AdIconViewParams.setIconMarginRight()に渡す値)
	 * @param iconTitleEnable アイコン表示時にタイトルも表示するかどうか (AdIconViewParams.setIconTitleEnable()に渡す値)
	 * @param iconTitleLengthCut アイコンタイトル文字が長いとき、カット or 折り返しのどちらかで表示するか (AdIconViewParams.setIconTitleLengthCut()に渡す値)
	 * @param iconTitleFontColor "#RRGGBB"形式 (AdIconViewParams.setIconTitleFontColor()に渡す値)
	 * @param iconTitleFontSize Fontのサイズ (AdIconViewParams.setIconTitleFontSize()に渡す値)
	 * @param iconTitleFontFileName fontのファイル名 (AdIconViewParams.setIconTitleFontFileName()に渡す値)
	 * @param iconTitleGravity Gravityパラメータ(left, right) (AdIconViewParams.setIconTitleGravity()に渡す値)
	 * @param iconTitleShadowEnable アイコンタイトルに文字の縁取り、影をつけるかどうか (AdIconViewParams.setIconTitleShadowEnable()に渡す値)
	 * @param iconTitleShadowColor "#RRGGBB"形式 (AdIconViewParams.setIconTitleShadowColor()に渡す値)
	 * @param iconTitleShadowDx 文字と影のx軸方向での距離 (AdIconViewParams.setIconTitleShadowDx()に渡す値)
	 * @param iconTitleShadowDy 文字と影のy軸方向での距離 (AdIconViewParams.setIconTitleShadowDy()に渡す値)
	 * @param iconTitleShadowRadus 影の半径の大きさ (AdIconViewParams.setIconTitleShadowRadus()に渡す値)
	 */
	static public void createImobileAdIconView(Activity activity, 
			int mediaId, int spotId, int adIconViewId, int iconNumber, int adIconViewPositionLeft, int adIconViewPositionTop, int adIconViewWidth, int adIconViewHeight, 
			int iconSize, int adIconViewLayoutWidth, String iconGravity, int iconSpaceMargin, boolean iconJustify, 
			int iconMarginBottom, int iconMarginTop, int iconMarginLeft, int iconMarginRight, 
			boolean iconTitleEnable, boolean iconTitleLengthCut, 
			String iconTitleFontColor, int iconTitleFontSize, String iconTitleFontFileName, String iconTitleGravity, 
			boolean iconTitleShadowEnable, String iconTitleShadowColor, 
			float iconTitleShadowDx, float iconTitleShadowDy, float iconTitleShadowRadus) {
		// View work must happen on the UI thread. The Runnable constructor takes its arguments in
		// a different order from this method: margins go left, right, top, bottom, and mediaId,
		// spotId, iconNumber, width and height come last. Check the order when adding parameters.
		activity.runOnUiThread(
				new AdIconViewRunnable(
						activity, adIconViewId, adIconViewPositionLeft,adIconViewPositionTop, 
						iconSize, adIconViewLayoutWidth, iconGravity, iconSpaceMargin, 
						iconJustify, iconMarginLeft, iconMarginRight, iconMarginTop, iconMarginBottom, 
						iconTitleEnable, iconTitleLengthCut, iconTitleFontFileName, iconTitleFontSize, 
						iconTitleShadowColor, iconTitleFontColor, iconTitleGravity, iconTitleShadowEnable, 
						iconTitleShadowDx, iconTitleShadowDy, iconTitleShadowRadus,
						mediaId, spotId, iconNumber, adIconViewWidth, adIconViewHeight));
	}

	/**
	 * 広告を表示します
	 * @param activity 呼び出し元のアクティビティ
	 * @param mediaId メディアID
	 * @param spotId スポットID
	 * @param adViewId 広告のViewにセットするViewID (AdView.setId(adViewId)に渡す値)
	 * @param adViewPositionLeft 広告を表示する位置(左側からのマージン) (dp)
	 * @param adViewPositionTop 広告を表示する位置(上側からのマージン) (dp)
	 */
	static public void createImobileAdView(Activity activity, 
			int mediaId, int spotId, int adViewId, int adViewPositionLeft, int adViewPositionTop) {
		// A second call with the same adViewId does not build a new view. It finds the existing
		// one and calls start() on it again.
		activity.runOnUiThread(new AdViewRunnable(activity, adViewId, adViewPositionLeft, adViewPositionTop, mediaId, spotId));
	}

	/**
	 * 非表示用Runnableを実行します
	 * @param imobileAdViewId 対象のViewID
	 */
	static public void hideImobileAdView(Activity activity, int imobileAdViewId) {
		// Only queues the Runnable on the UI thread, so this returns at once.
		activity.runOnUiThread(new HideAdViewRunnable(activity, imobileAdViewId));
	}

	/**
	 * 表示用Runnableを実行します
	 * @param imobileAdViewId 対象のViewID
	 */
	static public void showImobileAdView(Activity activity, int imobileAdViewId) {
		// Only queues the Runnable on the UI thread, so this returns at once.
		activity.runOnUiThread(new ShowAdViewRunnable(activity, imobileAdViewId));
	}
}
