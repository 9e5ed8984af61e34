/*
 * Main activity that inherits all its behavior from UraUnityPlayerActivity and adds nothing of its
 * own.
 */
package com.nornenix.escapesample;

import com.hogehoge.unity.uraunityplayeractivity.UraUnityPlayerActivity;

public class EscapesampleMainActivity extends UraUnityPlayerActivity {
	
}
