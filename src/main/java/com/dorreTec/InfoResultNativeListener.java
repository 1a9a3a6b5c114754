/*
 * Loads the cocos2dcpp native library and declares native success and failure callbacks.
 */
package com.dorreTec;

public class InfoResultNativeListener
{
	static
	{
		System.loadLibrary("cocos2dcpp");
	}

	public native void InfoSuccess(int infoIndex);
	public native void InfoFail(int infoIndex);
}
