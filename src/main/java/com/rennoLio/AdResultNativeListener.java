/*
 * Loads the cocos2dcpp native library and declares native ad-result callbacks.
 */
package com.rennoLio;

public class AdResultNativeListener
{
	static
	{
		System.loadLibrary("cocos2dcpp");
	}

	public native void AdSuccess(int adIndex);
	public native void AdFail(int adIndex);
}
