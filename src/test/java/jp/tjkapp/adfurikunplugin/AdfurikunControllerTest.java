/*
 * Tests AdfurikunController's static calls. Each test launches the app, calls the controller with
 * an appKey of its own and finds the resulting AdfurikunLayout by that key. It then checks the
 * flags and counters the layout's calls leave and the wrapper's gravity and padding, driving the
 * lifecycle through the kept ActivityController.
 */
package jp.tjkapp.adfurikunplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.hogehoge.unity.uraunityplayeractivity.UraUnityPlayerActivity;
import com.nornenix.escapesample.LaunchedApp;

import java.util.Arrays;

import jp.tjkapp.adfurikunsdk.AdfurikunLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Controllers stay in a static map until their activity is destroyed, so each test uses its own appKey. */
@RunWith(RobolectricTestRunner.class)
public class AdfurikunControllerTest {
    private ActivityController<UraUnityPlayerActivity> app;
    private ViewGroup content;

    @Before
    public void startApp() throws Exception {
        app = LaunchedApp.start();
        content = app.get().findViewById(android.R.id.content);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The one AdfurikunLayout in the content that was handed appKey, or null. */
    private AdfurikunLayout layoutOf(String appKey) {
        idle();
        AdfurikunLayout found = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            // Each ad is the first child of a RelativeLayout placed directly in content; other
            // children are skipped.
            View ad = child instanceof RelativeLayout ? ((RelativeLayout) child).getChildAt(0) : null;
            if (ad instanceof AdfurikunLayout && appKey.equals(((AdfurikunLayout) ad).appKey)) {
                // Fails if two wrappers carry the same key, which would mean a show built a second
                // layout.
                assertNull("a second layout for " + appKey, found);
                found = (AdfurikunLayout) ad;
            }
        }
        return found;
    }

    @Test
    public void showTopCenterBuildsStartsAndResumesTheAdAtTheTop() {
        AdfurikunController.showTopCenter("top", 30, AdfurikunController.TYPE_SLIDE_FROM_LEFT, true);
        AdfurikunLayout ad = layoutOf("top");
        assertEquals(Arrays.asList(320, 50), Arrays.asList(ad.getLayoutParams().width, ad.getLayoutParams().height));
        // TYPE_SLIDE_FROM_LEFT reaches the layout as code 1, and a first show both starts the
        // rotation and resumes the layout.
        assertEquals(Arrays.asList(true, true, true, 1), Arrays.asList(ad.testMode, ad.rotating, ad.resumed, ad.transitionType));
        RelativeLayout wrapper = (RelativeLayout) ad.getParent();
        assertSame(content, wrapper.getParent());
        assertEquals(Arrays.asList(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
                Arrays.asList(wrapper.getLayoutParams().width, wrapper.getLayoutParams().height));
        // CENTER | TOP is 0x31, the same value as CENTER_HORIZONTAL | TOP, since TOP's vertical
        // bits already include CENTER_VERTICAL's.
        assertEquals(Gravity.CENTER | Gravity.TOP, wrapper.getGravity());
        assertEquals(Arrays.asList(30, 0), Arrays.asList(wrapper.getPaddingTop(), wrapper.getPaddingBottom()));
    }

    @Test
    public void showBottomCenterPutsTheAdAtTheBottom() {
        AdfurikunController.showBottomCenter("bottom", 40, AdfurikunController.TYPE_NOTHING, false);
        AdfurikunLayout ad = layoutOf("bottom");
        // TYPE_NOTHING reaches the layout as -1, and test mode follows the false argument.
        assertEquals(Arrays.asList(false, true, true, -1), Arrays.asList(ad.testMode, ad.rotating, ad.resumed, ad.transitionType));
        RelativeLayout wrapper = (RelativeLayout) ad.getParent();
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, wrapper.getGravity());
        // At the bottom the offset goes to the bottom padding, and the top padding stays 0.
        assertEquals(Arrays.asList(0, 40), Arrays.asList(wrapper.getPaddingTop(), wrapper.getPaddingBottom()));
    }

    @Test
    public void nextAdShowsTheNextAd() {
        AdfurikunController.showBottomCenter("next", 0, 0, false);
        AdfurikunController.nextAd("next");
        // adsShown counts nextAd calls on the layout, so 1 shows that the static call reached it
        // once.
        assertEquals(1, layoutOf("next").adsShown);
    }

    @Test
    public void hideThenShowTurnTheAdInvisibleThenVisible() {
        AdfurikunController.showTopCenter("visibility", 0, 0, false);
        AdfurikunController.hideAdfurikun("visibility");
        assertEquals(View.INVISIBLE, layoutOf("visibility").getVisibility());
        AdfurikunController.showAdfurikun("visibility");
        assertEquals(View.VISIBLE, layoutOf("visibility").getVisibility());
    }

    @Test
    public void stopThenRestartTheRotation() {
        AdfurikunController.showTopCenter("rotation", 0, 0, false);
        // Stopping and restarting go through the instance returned by getInstance, while the other
        // calls take the key.
        AdfurikunController.getInstance("rotation").stopAdfurikun();
        assertFalse(layoutOf("rotation").rotating);
        AdfurikunController.getInstance("rotation").restartAdfurikun();
        assertTrue(layoutOf("rotation").rotating);
    }

    @Test
    public void theActivitysLifecycleReachesTheAd() {
        AdfurikunController.showTopCenter("lifecycle", 0, 0, false);
        AdfurikunLayout ad = layoutOf("lifecycle");
        // The activity's pause, resume and destroy must reach the layout's onPause, onResume and
        // destroy.
        app.pause();
        assertFalse(ad.resumed);
        app.resume();
        assertTrue(ad.resumed);
        assertFalse(ad.destroyed);
        app.pause().stop().destroy();
        assertTrue(ad.destroyed);
    }

    @Test
    public void afterTheActivityIsDestroyedTheNextShowBuildsTheAdOnTheNewOne() throws Exception {
        AdfurikunController.showTopCenter("recreated", 0, 0, false);
        app.pause().stop().destroy();
        // startApp launches a new activity and resets content, so layoutOf searches the new
        // screen.
        startApp();
        // With the old activity destroyed, this show must build a new layout that is not destroyed
        // and that follows the new activity's pause.
        AdfurikunController.showTopCenter("recreated", 0, 0, false);
        AdfurikunLayout ad = layoutOf("recreated");
        assertFalse(ad.destroyed);
        app.pause();
        assertFalse(ad.resumed);
    }

    @Test
    public void transitionTypesMapToTheLayoutsCodesAndOthersKeepTheLast() {
        // The index is the type passed and the value is the code the layout gets: types 0 to 6
        // give -1, -2, 0, 1, 2, 3, 4, so type 3 gives 1.
        int[] codes = { -1, -2, 0, 1, 2, 3, 4 };
        for (int type = 0; type < codes.length; type++) {
            AdfurikunController.showTopCenter("transition", 0, type, false);
            assertEquals(codes[type], layoutOf("transition").transitionType);
        }
        // Type 7 has no code and leaves the 4 that type 6 set on the same layout.
        AdfurikunController.showTopCenter("transition", 0, 7, false);
        assertEquals(4, layoutOf("transition").transitionType);
    }

    @Test
    public void aSecondShowKeepsTheLayoutAndTestModeButPlacesItAnew() {
        AdfurikunController.showTopCenter("again", 10, AdfurikunController.TYPE_NOTHING, true);
        AdfurikunLayout first = layoutOf("again");
        AdfurikunController.showBottomCenter("again", 20, AdfurikunController.TYPE_FADEIN_FADEOUT, false);
        AdfurikunLayout ad = layoutOf("again");
        // The second show reuses the first layout. Test mode stays true although false was passed,
        // the transition becomes 4, and the wrapper moves to the bottom with its top padding reset
        // to 0.
        assertSame(first, ad);
        assertEquals(Arrays.asList(true, 4), Arrays.asList(ad.testMode, ad.transitionType));
        RelativeLayout wrapper = (RelativeLayout) ad.getParent();
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, wrapper.getGravity());
        assertEquals(Arrays.asList(0, 20), Arrays.asList(wrapper.getPaddingTop(), wrapper.getPaddingBottom()));
    }

    @Test
    public void callsBeforeAnyShowDoNothing() {
        // For a key that was never shown, nextAd, stop, restart and hide must not throw,
        // getInstance must return an object, and none of them builds a layout.
        AdfurikunController.nextAd("early");
        AdfurikunController.getInstance("early").stopAdfurikun();
        AdfurikunController.getInstance("early").restartAdfurikun();
        AdfurikunController.hideAdfurikun("early");
        assertNull(layoutOf("early"));
        AdfurikunController.showTopCenter("early", 0, 0, false);
        AdfurikunLayout ad = layoutOf("early");
        // The earlier calls left nothing pending: the new layout has shown no extra ad, is
        // rotating and is visible.
        assertEquals(Arrays.asList(0, true, View.VISIBLE), Arrays.asList(ad.adsShown, ad.rotating, ad.getVisibility()));
    }
}
