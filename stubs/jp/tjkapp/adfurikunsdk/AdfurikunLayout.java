package jp.tjkapp.adfurikunsdk;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Adfurikun SDK's rotating ad view: a plain View that fetches and draws no ad.
 * It keeps what it is handed and the state that its calls leave.
 */
public class AdfurikunLayout extends View {
    public String appKey;
    public boolean testMode;
    public boolean rotating;
    public int transitionType;
    public int adsShown;
    public boolean resumed;
    public boolean destroyed;

    public AdfurikunLayout(Context context) {
        super(context);
    }

    public void setAdfurikunAppKey(String appKey) { this.appKey = appKey; }
    public void setAdfurikunTestMode(boolean testMode) { this.testMode = testMode; }
    public void startRotateAd() { rotating = true; }
    public void stopRotateAd() { rotating = false; }
    public void restartRotateAd() { rotating = true; }
    public void nextAd() { adsShown++; }
    public void setTransitionType(int transitionType) { this.transitionType = transitionType; }
    public void onPause() { resumed = false; }
    public void onResume() { resumed = true; }
    public void destroy() { destroyed = true; }
}
