/*
 * Launches the app through LaunchedApp and checks that the launcher activity is the subclass and
 * that creating it set currentActivity. It then drives the activity through a lifecycle sequence
 * and compares the event strings the observer received.
 */
package com.hogehoge.unity.uraunityplayeractivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.nornenix.escapesample.EscapesampleMainActivity;
import com.nornenix.escapesample.LaunchedApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UraUnityPlayerActivityTest {
	@Test
	public void launchedActivityIsCurrentAndHandsItsLifecycleToObservers() throws Exception {
		ActivityController<UraUnityPlayerActivity> app = LaunchedApp.start();
		assertEquals(EscapesampleMainActivity.class, app.get().getClass());
		assertSame(app.get(), UraUnityPlayerActivity.currentActivity);

		List<Object> events = new ArrayList<Object>();
		app.get().addObserver((observable, event) -> events.add(event));
		// The observer is added after setup has already resumed the activity, so no onResume comes
		// first, and stop sends nothing: five transitions give four events.
		app.pause().resume().pause().stop().destroy();
		assertEquals(Arrays.asList("onPause", "onResume", "onPause", "onDestroy"), events);
	}
}
