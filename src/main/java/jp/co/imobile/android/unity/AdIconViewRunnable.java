/*
 * Builds an icon ad view on the UI thread the first time it runs, and does nothing on later runs.
 * The constructor stores every setting. run() first looks for a view with adIconViewId. If none
 * exists, it adds a wrap-content RelativeLayout to the activity, padded to the requested position.
 * It then fills an AdIconViewParams with only the non-default settings, creates the AdIconView,
 * and tags it with the id so later runs find it. Finally it adds the view at its dp size and
 * starts it.
 */
package jp.co.imobile.android.unity;

import android.app.Activity;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.RelativeLayout;

import jp.co.imobile.android.AdIconView;
import jp.co.imobile.android.AdIconViewParams;

/**
 * IconView位置設定用Runnable
 */
final class AdIconViewRunnable implements Runnable {
	private final Activity activity;
	/**
	 * Used both to look up an existing view and to tag the new one, so it must be unique within
	 * the activity.
	 */
	private final int adIconViewId;

	/**
	 * Position in dp. It becomes the left and top padding of the wrapper layout, not a margin on
	 * the icon view.
	 */
	private final int adIconViewPositionLeft;
	private final int adIconViewPositionTop;
	private final int iconSize;
	private final int adIconViewLayoutWidth;
	private final String iconGravity;
	private final int iconSpaceMargin;
	private final boolean iconJustify;
	private final int iconMarginLeft;
	private final int iconMarginRight;
	private final int iconMarginTop;
	private final int iconMarginBottom;
	private final boolean iconTitleEnable;
	private final boolean iconTitleLengthCut;
	private final String iconTitleFontFileName;
	private final int iconTitleFontSize;
	private final String iconTitleShadowColor;
	private final String iconTitleFontColor;
	private final String iconTitleGravity;
	private final boolean iconTitleShadowEnable;
	private final float iconTitleShadowDx;
	private final float iconTitleShadowDy;
	private final float iconTitleShadowRadus;
	private final int mediaId;
	private final int spotId;
	private final int iconNumber;
	/**
	 * Width and height of the icon view in dp; they are scaled to pixels with the screen density
	 * in run().
	 */
	private final int adIconViewWidth;
	private final int adIconViewHeight;

	/**
	 * The parameter order differs from UnityPlugin.createImobileAdIconView: margins come left,
	 * right, top, bottom, and the font file name comes before the font size, so callers must match
	 * by position here.
	 */
	AdIconViewRunnable(Activity activity, 
			int adIconViewId, int adIconViewPositionLeft, int adIconViewPositionTop, 
			int iconSize, int adIconViewLayoutWidth, 
			String iconGravity, int iconSpaceMargin, boolean iconJustify,
			int iconMarginLeft, int iconMarginRight, int iconMarginTop, int iconMarginBottom,
			boolean iconTitleEnable, boolean iconTitleLengthCut,
			String iconTitleFontFileName, int iconTitleFontSize,
			String iconTitleShadowColor, String iconTitleFontColor, 
			String iconTitleGravity, boolean iconTitleShadowEnable,  
			float iconTitleShadowDx, float iconTitleShadowDy, float iconTitleShadowRadus,  
			int mediaId, int spotId, int iconNumber, int adIconViewWidth, int adIconViewHeight) {
		this.activity = activity;
		this.adIconViewId = adIconViewId;
		this.adIconViewPositionLeft = adIconViewPositionLeft;
		this.adIconViewPositionTop = adIconViewPositionTop;
		
		this.iconSize = iconSize;
		this.adIconViewLayoutWidth = adIconViewLayoutWidth;
		this.iconGravity = iconGravity;
		this.iconSpaceMargin = iconSpaceMargin;
		this.iconJustify = iconJustify;
		this.iconMarginLeft = iconMarginLeft;
		this.iconMarginRight = iconMarginRight;
		this.iconMarginTop = iconMarginTop;
		this.iconMarginBottom = iconMarginBottom;
		
		this.iconTitleEnable = iconTitleEnable;
		this.iconTitleLengthCut = iconTitleLengthCut;
		this.iconTitleFontFileName = iconTitleFontFileName;
		this.iconTitleFontSize = iconTitleFontSize;
		this.iconTitleShadowColor = iconTitleShadowColor;
		this.iconTitleFontColor = iconTitleFontColor;
		this.iconTitleGravity = iconTitleGravity;
		this.iconTitleShadowEnable = iconTitleShadowEnable;
		this.iconTitleShadowDx = iconTitleShadowDx;
		this.iconTitleShadowDy = iconTitleShadowDy;
		this.iconTitleShadowRadus = iconTitleShadowRadus;
		
		this.mediaId = mediaId;
		this.spotId = spotId;
		this.iconNumber = iconNumber;
		this.adIconViewWidth = adIconViewWidth;
		this.adIconViewHeight = adIconViewHeight;
	}
	@Override
	public final void run() {
		AdIconView adIconView = (AdIconView) activity.findViewById(adIconViewId);
		// An existing view is left as it is and is not restarted, unlike AdViewRunnable, which
		// calls start() on every run.
		if (null == adIconView) {
			RelativeLayout relLayout = new RelativeLayout(activity);
			DisplayMetrics metrics = new DisplayMetrics();
			Display display = activity.getWindowManager().getDefaultDisplay();
			display.getMetrics(metrics);
			// Rounds dp to pixels by adding 0.5 and truncating: 7 dp at density 1.5 gives 10.5 +
			// 0.5 = 11 px, and 10 dp at density 2.0 gives 20 px.
			relLayout.setPadding( 
					(int) ((adIconViewPositionLeft * metrics.density) + 0.5f), 
					(int) ((adIconViewPositionTop * metrics.density) + 0.5f), 
					0, 
					0 
					);
			RelativeLayout.LayoutParams relLayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			activity.addContentView(relLayout, relLayParams);

			AdIconViewParams params = new AdIconViewParams(activity);
			// A zero (or, for the layout width, any value not above zero) means "keep the library
			// default", so the setter is skipped.
			if (iconSize != 0)                   { params.setIconSize(iconSize); }
			if (adIconViewLayoutWidth > 0)       { params.setAdIconViewLayoutWidth(adIconViewLayoutWidth); }
			params.setIconGravity(iconGravity);
			if (iconSpaceMargin != 0)            { params.setIconSpaceMargin(iconSpaceMargin); }
			params.setIconJustify(iconJustify);
			if (iconMarginLeft != 0)             { params.setIconMarginLeft(iconMarginLeft); }
			if (iconMarginRight != 0)            { params.setIconMarginRight(iconMarginRight); }
			if (iconMarginTop != 0)   	         { params.setIconMarginTop(iconMarginTop); }
			if (iconMarginBottom != 0)           { params.setIconMarginBottom(iconMarginBottom); }
			params.setIconTitleEnable(iconTitleEnable);
			params.setIconTitleLengthCut(iconTitleLengthCut);
			// The font file name must not be null; an empty string leaves the default font in
			// place.
			if (!iconTitleFontFileName.equals("")) { params.setIconTitleFontFileName(iconTitleFontFileName); }
			if (iconTitleFontSize != 0)            { params.setIconTitleFontSize(iconTitleFontSize);}
			// The exact string "#FFFFFF" counts as the default and is never set. Any other value,
			// including "#ffffff", goes through Color.parseColor, which throws
			// IllegalArgumentException for strings it cannot parse.
			if (!iconTitleFontColor.equals("#FFFFFF")) { params.setIconTitleFontColor(Color.parseColor(iconTitleFontColor)); }
			params.setIconTitleGravity(iconTitleGravity);
			params.setIconTitleShadowEnable(iconTitleShadowEnable);
			// Same rule as the font color, with "#000000" as the default that is skipped.
			if (!iconTitleShadowColor.equals("#000000")) { params.setIconTitleShadowColor(Color.parseColor(iconTitleShadowColor)); }
			if (iconTitleShadowDx != 0.0f)         { params.setIconTitleShadowDx(iconTitleShadowDx);}
			if (iconTitleShadowDy != 0.0f)         { params.setIconTitleShadowDy(iconTitleShadowDy);}
			if (iconTitleShadowRadus != 0.0f)      { params.setIconTitleShadowRadus(iconTitleShadowRadus);}
			
			adIconView = AdIconView.create(activity, mediaId, spotId, iconNumber, params);
			// Tagging the view with the id is what makes later runs find it and skip creation.
			adIconView.setId(adIconViewId);
			RelativeLayout.LayoutParams adIconparams = new RelativeLayout.LayoutParams(
					(int) ((adIconViewWidth * metrics.density) + 0.5f),
					(int) ((adIconViewHeight * metrics.density) + 0.5f));
			relLayout.addView(adIconView, adIconparams);
			// start() is called only here, right after creation.
			adIconView.start();
		}
	}
}
