/*
 * Declares the native purchase-result callbacks, keyed by index, backed by the cocos2dcpp library.
 */
package com.priritor;

public class PayResultNativeListener
{
	static
	{
		System.loadLibrary("cocos2dcpp");
	}

	public native void paySuccess(int payIndex);
	public native void payFail(int payIndex);
}
