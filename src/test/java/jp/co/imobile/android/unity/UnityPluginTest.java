/*
 * Tests the banner and icon plug-in calls. Each test launches the app, calls UnityPlugin with view
 * ids of its own, idles the main looper and reads the views back by id. It checks what the view
 * classes recorded, the px size and the wrapper padding.
 */
package jp.co.imobile.android.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.nornenix.escapesample.LaunchedApp;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import jp.co.imobile.android.AdIconView;
import jp.co.imobile.android.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class UnityPluginTest {
	private Activity activity;
	private ViewGroup content;

	@Before
	public void startApp() throws Exception {
		activity = LaunchedApp.start().get();
		content = activity.findViewById(android.R.id.content);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A view's width and height, and its layout's left and top padding, in px. */
	private static List<Integer> placement(View view) {
		// The direct parent is the layout whose padding places the view, so an id with no view
		// gives NullPointerException.
		View layout = (View) view.getParent();
		return Arrays.asList(view.getLayoutParams().width, view.getLayoutParams().height, layout.getPaddingLeft(), layout.getPaddingTop());
	}

	/** An icon view at (5, 6) dp, 300x75 dp, with every numeric param n. */
	private void createIcon(int id, int n, String fontFileName, String fontColor, String shadowColor) {
		// Here 4 is the iconNumber, 5 and 6 are the left and top padding, and 300 and 75 are the
		// size; the last three n reach the float shadow setters.
		UnityPlugin.createImobileAdIconView(activity, 11, 22, id, 4, 5, 6, 300, 75,
				n, n, "center", n, true, n, n, n, n, true, false,
				fontColor, n, fontFileName, "left", true, shadowColor, n, n, n);
		idle();
	}

	@Test
	public void bannerIsBuiltPaddedSizedAndStarted() {
		UnityPlugin.createImobileAdView(activity, 11, 22, 100, 15, 10);
		idle();
		AdView adView = activity.findViewById(100);
		assertEquals(Arrays.asList(11, 22, 1), Arrays.asList(adView.mediaId, adView.spotId, adView.startCount));
		// At the default density one dp is one px, so this is a 320x50 banner padded 15 left and
		// 10 top.
		assertEquals(Arrays.asList(320, 50, 15, 10), placement(adView));
		assertSame(content, ((RelativeLayout) adView.getParent()).getParent());
	}

	@Test
	public void iconViewIsBuiltFromTheCallsParamsAndStarted() {
		createIcon(200, 7, "font.ttf", "#ffffff", "#FF0000");
		AdIconView icon = activity.findViewById(200);
		assertEquals(Arrays.asList(11, 22, 4, 1), Arrays.asList(icon.mediaId, icon.spotId, icon.iconNumber, icon.startCount));
		assertEquals(Arrays.asList(300, 75, 5, 6), placement(icon));
		Map<String, Object> expected = new HashMap<String, Object>();
		for (String key : new String[] { "iconSize", "adIconViewLayoutWidth", "iconSpaceMargin", "iconMarginLeft",
				"iconMarginRight", "iconMarginTop", "iconMarginBottom", "iconTitleFontSize" }) {
			expected.put(key, 7);
		}
		for (String key : new String[] { "iconTitleShadowDx", "iconTitleShadowDy", "iconTitleShadowRadus" }) {
			expected.put(key, 7f);
		}
		expected.put("iconGravity", "center");
		expected.put("iconJustify", true);
		expected.put("iconTitleEnable", true);
		expected.put("iconTitleLengthCut", false);
		expected.put("iconTitleFontFileName", "font.ttf");
		// Lower-case #ffffff is set even though it is white, while #FFFFFF in
		// zeroValuesEmptyFontAndExactWhiteOrBlackKeepTheDefaults keeps the default, so only that
		// exact string counts as white.
		expected.put("iconTitleFontColor", Color.WHITE);
		expected.put("iconTitleGravity", "left");
		expected.put("iconTitleShadowEnable", true);
		expected.put("iconTitleShadowColor", Color.RED);
		// Map equality also checks value types: Integer 7 and Float 7f are not equal, and any
		// extra setter call adds a key.
		assertEquals(expected, icon.params.set);
	}

	@Test
	public void hideThenShowTurnTheViewInvisibleThenVisible() {
		UnityPlugin.createImobileAdView(activity, 11, 22, 300, 0, 0);
		idle();
		UnityPlugin.hideImobileAdView(activity, 300);
		idle();
		assertEquals(View.INVISIBLE, activity.findViewById(300).getVisibility());
		UnityPlugin.showImobileAdView(activity, 300);
		idle();
		assertEquals(View.VISIBLE, activity.findViewById(300).getVisibility());
	}

	@Test
	public void secondCallWithTheSameIdAddsNoView() {
		UnityPlugin.createImobileAdView(activity, 11, 22, 400, 0, 0);
		createIcon(401, 7, "", "#FF0000", "#00FF00");
		int children = content.getChildCount();

		UnityPlugin.createImobileAdView(activity, 33, 44, 400, 9, 9);
		createIcon(401, 8, "other.ttf", "#0000FF", "#0000FF");
		// Repeated ids add no view. The banner keeps mediaId 11 but is started a second time,
		// while the icon keeps one start, size 7 and red, so its repeated call changes nothing.
		assertEquals(children, content.getChildCount());
		AdView adView = activity.findViewById(400);
		assertEquals(Arrays.asList(11, 2), Arrays.asList(adView.mediaId, adView.startCount));
		AdIconView icon = activity.findViewById(401);
		assertEquals(Arrays.asList(1, 7, Color.RED), Arrays.asList(icon.startCount, icon.params.set.get("iconSize"), icon.params.set.get("iconTitleFontColor")));
	}

	@Test
	public void zeroValuesEmptyFontAndExactWhiteOrBlackKeepTheDefaults() {
		createIcon(500, 0, "", "#FFFFFF", "#000000");
		AdIconView icon = activity.findViewById(500);
		// With every number 0, an empty font name, a white font and a black shadow, only the
		// string and boolean setters run.
		assertEquals(new HashSet<String>(Arrays.asList("iconGravity", "iconJustify", "iconTitleEnable",
				"iconTitleLengthCut", "iconTitleGravity", "iconTitleShadowEnable")), icon.params.set.keySet());
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void dpAreRoundedToPxAtTheScreensDensity() {
		UnityPlugin.createImobileAdView(activity, 11, 22, 600, 15, 5);
		createIcon(601, 0, "", "#FFFFFF", "#000000");
		// hdpi is 1.5 px per dp, rounded half up: 320x50 dp gives 480x75, and padding of 15 and 5
		// dp gives 22.5 and 7.5, so 23 and 8.
		assertEquals(Arrays.asList(480, 75, 23, 8), placement(activity.findViewById(600)));
		// The icon's 300x75 dp gives 450 and 112.5, so 113; its padding of 5 and 6 dp gives 7.5
		// and 9, so 8 and 9.
		assertEquals(Arrays.asList(450, 113, 8, 9), placement(activity.findViewById(601)));
	}

	@Test
	public void hideWithAnIdThatHasNoViewChangesNothing() {
		UnityPlugin.createImobileAdView(activity, 11, 22, 700, 0, 0);
		idle();
		// No view has id 701; the call must not throw or touch view 700.
		UnityPlugin.hideImobileAdView(activity, 701);
		idle();
		assertEquals(View.VISIBLE, activity.findViewById(700).getVisibility());
	}
}
