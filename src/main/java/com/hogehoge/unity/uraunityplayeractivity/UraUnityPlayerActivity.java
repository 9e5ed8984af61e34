/*
 * Each lifecycle override lets the engine's activity handle the callback first, then pushes the
 * event name through a private Observable, so observers run after the engine's own handling. Each
 * onCreate overwrites the static currentActivity, and nothing clears it on destroy.
 */
package com.hogehoge.unity.uraunityplayeractivity;

import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

import java.util.Observable;
import java.util.Observer;

/**
 * エンジンのUnityPlayerActivityの上に立ち、ライフサイクルのイベントをObserverに渡すActivity
 * Observerは"onResume"、"onPause"、"onDestroy"の文字列を受け取る
 */
public class UraUnityPlayerActivity extends UnityPlayerActivity {
	/** onCreateで設定される、現在のActivity */
	public static UraUnityPlayerActivity currentActivity;

	private final LifecycleObservable lifecycle = new LifecycleObservable();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentActivity = this;
	}

	/**
	 * Observable ignores an observer that is already added and throws on null, so each registered
	 * observer gets one call per event.
	 */
	public void addObserver(Observer observer) {
		lifecycle.addObserver(observer);
	}

	@Override
	protected void onResume() {
		super.onResume();
		lifecycle.notifyEvent("onResume");
	}

	@Override
	protected void onPause() {
		super.onPause();
		lifecycle.notifyEvent("onPause");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		lifecycle.notifyEvent("onDestroy");
	}

	/** Observable only notifies after its protected setChanged. */
	private static final class LifecycleObservable extends Observable {
		void notifyEvent(String event) {
			setChanged();
			notifyObservers(event);
		}
	}
}
