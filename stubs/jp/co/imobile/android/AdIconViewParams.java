/*
 * Calling a setter again replaces the earlier entry, since the map holds one value per setting
 * name; nothing here checks a value's range or reads the activity passed to the constructor.
 */
package jp.co.imobile.android;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the i-mobile SDK's icon ad settings. Each setter keeps its value in {@link #set}
 * under the setting's name; a setting never set keeps the SDK's default and has no entry.
 */
public class AdIconViewParams {
	public final Map<String, Object> set = new HashMap<String, Object>();

	public AdIconViewParams(Activity activity) {
	}

	public void setIconSize(int value) { set.put("iconSize", value); }
	public void setAdIconViewLayoutWidth(int value) { set.put("adIconViewLayoutWidth", value); }
	public void setIconGravity(String value) { set.put("iconGravity", value); }
	public void setIconSpaceMargin(int value) { set.put("iconSpaceMargin", value); }
	public void setIconJustify(boolean value) { set.put("iconJustify", value); }
	public void setIconMarginLeft(int value) { set.put("iconMarginLeft", value); }
	public void setIconMarginRight(int value) { set.put("iconMarginRight", value); }
	public void setIconMarginTop(int value) { set.put("iconMarginTop", value); }
	public void setIconMarginBottom(int value) { set.put("iconMarginBottom", value); }
	public void setIconTitleEnable(boolean value) { set.put("iconTitleEnable", value); }
	public void setIconTitleLengthCut(boolean value) { set.put("iconTitleLengthCut", value); }
	public void setIconTitleFontFileName(String value) { set.put("iconTitleFontFileName", value); }
	public void setIconTitleFontSize(int value) { set.put("iconTitleFontSize", value); }
	public void setIconTitleFontColor(int value) { set.put("iconTitleFontColor", value); }
	public void setIconTitleGravity(String value) { set.put("iconTitleGravity", value); }
	public void setIconTitleShadowEnable(boolean value) { set.put("iconTitleShadowEnable", value); }
	public void setIconTitleShadowColor(int value) { set.put("iconTitleShadowColor", value); }
	public void setIconTitleShadowDx(float value) { set.put("iconTitleShadowDx", value); }
	public void setIconTitleShadowDy(float value) { set.put("iconTitleShadowDy", value); }
	public void setIconTitleShadowRadus(float value) { set.put("iconTitleShadowRadus", value); }
}
