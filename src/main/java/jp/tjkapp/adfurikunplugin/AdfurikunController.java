/*
 * Keeps one controller for each app key and shows that key's banner in an overlay on the current
 * Unity activity. getInstance creates a controller on first use, registers it as an observer of
 * the activity and stores it in a static map. The show methods post work to the UI thread. That
 * work builds the ad view once through initAdView and then sets its transition, gravity and
 * padding. Lifecycle strings from the activity are forwarded to the view. On "onDestroy" the
 * controller unregisters itself and leaves the map, so the next call for that key builds a fresh
 * controller and view.
 */
package jp.tjkapp.adfurikunplugin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.hogehoge.unity.uraunityplayeractivity.UraUnityPlayerActivity;

import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

import jp.tjkapp.adfurikunsdk.AdfurikunLayout;

/**
 * AdfurikunのプラグインAdsを画面上に描画するController
 * 一度構築したControllerは使い回し可能
 */
public class AdfurikunController implements Observer {
    public static final String TAG = "AdfurikunController";

    /**
     * Public transition codes. setTransitionType converts each one to the value AdfurikunLayout
     * expects; for example, TYPE_SLIDE_FROM_TOP (4) becomes 2.
     */
    public static final int TYPE_NOTHING = 0;
    public static final int TYPE_RANDOM = 1;
    public static final int TYPE_SLIDE_FROM_RIGHT = 2;
    public static final int TYPE_SLIDE_FROM_LEFT = 3;
    public static final int TYPE_SLIDE_FROM_TOP = 4;
    public static final int TYPE_SLIDE_FROM_BOTTOM = 5;
    public static final int TYPE_FADEIN_FADEOUT = 6;

    /**
     * Banner size in dp; initAdView scales it by the screen density.
     */
    private static final int AD_WIDTH = 320;
    private static final int AD_HEIGHT = 50;

    /**
     * Keyed by app key. An entry is removed when its activity is destroyed.
     */
    private static HashMap<String, AdfurikunController> _instanceMap = new HashMap<String, AdfurikunController>();

    private final String _appKey;
    /**
     * Stays null until initAdView first runs on the UI thread. Every instance method that uses it
     * returns early or skips the work while it is null.
     */
    private AdfurikunLayout adfurikunView;
    private RelativeLayout adViewLayout = null;

    AdfurikunController(String appKey){
        _appKey = appKey;
    }

    /**
     * Synchronized on the class, the same lock that update() takes when it removes an entry, so
     * creation and removal cannot interleave.
     */
    public static synchronized AdfurikunController getInstance(String appKey) {
        AdfurikunController instance = _instanceMap.get(appKey);
        if (instance == null){
            Log.d(TAG, "create instance");
            instance = new AdfurikunController(appKey);
            // Registration happens on the activity that is current when the controller is created.
            UraUnityPlayerActivity.currentActivity.addObserver(instance);
            _instanceMap.put(appKey, instance);
        }

        return instance;
    }

    /**
     * 画面上部中央に指定AppKeyの広告を表示します
     * @param appKey 広告を表示したい
     * @param screenTopOffset　画面上部からのオフセット値
     * @param transitionType 遷移型
     * @param isTesting テストモードを有効化するかフラグ
     */
    public static void showTopCenter(final String appKey, final int screenTopOffset, final int transitionType, final boolean isTesting){
        Log.d(TAG, "showTopCenter");
        getInstance(appKey)._showTopCenter(screenTopOffset, transitionType, isTesting);
    }

    public void _showTopCenter(final int screenTopOffset, final int transitionType, final boolean isTesting){
        // initAdView does its work only on the first call. Later calls only change the transition,
        // gravity and padding of the existing view.
        runOnUiThread(new Runnable() {
            public void run() {
                initAdView(_appKey, isTesting);
                setTransitionType(transitionType);

                adViewLayout.setGravity(Gravity.CENTER | Gravity.TOP);
                // The offset is applied as raw pixels, while the ad size itself is scaled from dp.
                adViewLayout.setPadding(0, screenTopOffset, 0, 0);
            }
        });
    }

    /**
     * 画面下部中央に指定AppKeyの広告を表示します
     * @param appKey 広告を表示したい
     * @param screenBottomOffset 画面下部からのオフセット値
     * @param transitionType 遷移型
     * @param isTesting テストモードを有効化するかフラグ
     */
    public static void showBottomCenter(final String appKey, final int screenBottomOffset, final int transitionType, final boolean isTesting) {
        Log.d(TAG, "showBottomCenter");
        getInstance(appKey)._showBottomCenter(screenBottomOffset, transitionType, isTesting);
    }

    public void _showBottomCenter(final int screenBottomOffset, final int transitionType, final boolean isTesting){
        runOnUiThread(new Runnable() {
            public void run() {
                initAdView(_appKey, isTesting);
                setTransitionType(transitionType);

                // The overlay fills the screen, so bottom gravity plus bottom padding lifts the
                // banner by screenBottomOffset pixels above the bottom edge.
                adViewLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                adViewLayout.setPadding(0, 0, 0, screenBottomOffset);
            }
        });
    }

    /**
     * 指定AppKeyの次の広告を表示します
     * @param appKey 対象のAppKey
     */
    public static void nextAd(final String appKey) {
        // Unlike the other static entry points, the instance is looked up inside the UI-thread
        // task, so a controller may be created on the UI thread.
        runOnUiThread(new Runnable() {
            public void run() {
                AdfurikunController.getInstance(appKey).nextAdfurikun();
            }
        });
    }

    /**
     * 広告のローテーション処理停止
     */
    public void stopAdfurikun(){
        // Before the view is built, stopping rotation is a silent no-op; the same holds for
        // restartAdfurikun and nextAdfurikun.
        if(adfurikunView == null){
            return;
        }
        adfurikunView.stopRotateAd();
    }

    /**
     * 広告のローテーション処理再開
     */
    public void restartAdfurikun(){
        if(adfurikunView == null){
            return;
        }
        adfurikunView.restartRotateAd();
    }

    public static void setVisibility(final String appKey, final boolean isVisible) {
        getInstance(appKey)._setVisibility(isVisible);
    }

    public void _setVisibility(final boolean isVisible) {
        runOnUiThread(new Runnable() {
            public void run() {
                // If the view is not built yet, the visibility request is dropped rather than
                // remembered for later.
                if (adfurikunView != null) {
                    if (isVisible) {
                        adfurikunView.setVisibility(View.VISIBLE);
                    } else {
                        adfurikunView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }


    public static void showAdfurikun(final String appKey) {
        AdfurikunController.setVisibility(appKey, true);
    }

    public static void hideAdfurikun(final String appKey){
        AdfurikunController.setVisibility(appKey, false);
    }

    /**
     * 次の広告表示
     */
    public void nextAdfurikun(){
        if(adfurikunView == null){
            return;
        }

        adfurikunView.nextAd();
    }

    /**
     * 画面遷移のアニメーション処理設定
     * @param transitionType
     */
    public void setTransitionType(int transitionType){
        if(adfurikunView == null){
            return;
        }

        // Any code outside 0–6 matches no case and leaves the current transition unchanged.
        switch(transitionType){
            case TYPE_NOTHING:
                adfurikunView.setTransitionType(-1);
                break;
            case TYPE_RANDOM:
                adfurikunView.setTransitionType(-2);
                break;
            case TYPE_SLIDE_FROM_RIGHT:
                adfurikunView.setTransitionType(0);
                break;
            case TYPE_SLIDE_FROM_LEFT:
                adfurikunView.setTransitionType(1);
                break;
            case TYPE_SLIDE_FROM_TOP:
                adfurikunView.setTransitionType(2);
                break;
            case TYPE_SLIDE_FROM_BOTTOM:
                adfurikunView.setTransitionType(3);
                break;
            case TYPE_FADEIN_FADEOUT:
                adfurikunView.setTransitionType(4);
                break;
        }
    }

    /**
     * Unityより受信した各種ライフサイクルのイベント通知
     * @param observable Observable Object
     * @param o 引数
     */
    @Override
    public void update(Observable observable, Object o) {
        Log.d(TAG, "received event:" + o.toString());
        // Events other than strings, or events that arrive before the view exists, are not
        // forwarded.
        if(o instanceof String && adfurikunView != null){
            if("onPause".equals(o)){
                adfurikunView.onPause();
            } else if("onResume".equals(o)){
                adfurikunView.onResume();
            } else if("onDestroy".equals(o)){
                // This controller leaves the map below, so the next call for this key builds a new view.
                adfurikunView.destroy();
            }
        }
        // Unregistration runs even if no view was ever built, so an unused controller is also
        // released.
        if("onDestroy".equals(o)){
            // The next call for this key creates a controller observing the new activity.
            observable.deleteObserver(this);
            // Takes the same lock as the static synchronized getInstance.
            synchronized (AdfurikunController.class) {
                _instanceMap.remove(_appKey);
            }
        }
    }

    private static void runOnUiThread(Runnable runnable){
        // Uses whatever activity is current when the call is made, not the one the controller
        // registered with.
        Activity activity = UraUnityPlayerActivity.currentActivity;
        activity.runOnUiThread(runnable);
    }

    @SuppressLint("InlinedApi")
    private void initAdView(final String appKey, final boolean isTesting){
        // Makes the call idempotent, so the show methods can call it every time.
        if(adfurikunView != null){
            return;
        }

        Activity activity = UraUnityPlayerActivity.currentActivity;
        Log.d(TAG, "activity:" + activity.getClass().toString());

        // The banner sits inside a full-screen RelativeLayout, so the gravity and padding set by
        // the show methods position it.
        adViewLayout = new RelativeLayout(activity);
        adfurikunView = new AdfurikunLayout(activity);

        float scale = activity.getResources().getDisplayMetrics().density;
        // Adds 0.5 and truncates: at density 1.5, 50 dp gives 75.5 → 75 px and 320 dp gives 480
        // px.
        int height = (int)(AD_HEIGHT * scale + 0.5f);
        int width = (int)(AD_WIDTH * scale + 0.5f);
        FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(width, height);
        adViewLayout.addView(adfurikunView, adParams);
        FrameLayout.LayoutParams matchParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        activity.addContentView(adViewLayout, matchParams);

        adfurikunView.setAdfurikunAppKey(appKey);
        adfurikunView.setAdfurikunTestMode(isTesting);
        // Rotation is started and onResume is called right away, so the view runs without waiting
        // for a lifecycle event.
        adfurikunView.startRotateAd();
        adfurikunView.onResume();
    }
}
