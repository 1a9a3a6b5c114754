/*
 * Keeps one shared payment manager that remembers which item is being paid for and passes each
 * outcome to a listener. init must run before order or payResult, since it creates the listener
 * that payResult calls. order stores the index and then reports through payResult, which calls
 * payFail or paySuccess. A separate static helper classifies the SIM's carrier.
 */
package com.priritor;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

public class PayManager {

	private static PayManager mPayManager;
	private Activity mAct;
	private PayResultNativeListener mPayResultListener;
	/**
	 * This index is passed to the listener, and it stays 0 until order is called.
	 */
	private int mPayIndex;


	public static PayManager getInstance() {
		if (mPayManager == null) {
			mPayManager = new PayManager();
		}
		return mPayManager;
	}

	public PayManager() {
		mPayIndex = 0;
	}

	public void init(Activity act) {
		mAct = act;
		mPayResultListener = new PayResultNativeListener();
	}

	public void order(int payIndex) {

		mPayIndex = payIndex;

		// The false flag sends this order straight to payFail with the stored index.
		this.payResult(false, "");

    }

	public void payResult(boolean success, String message) {
		if (success) {
			mPayResultListener.paySuccess(mPayIndex);
		} else {
			mPayResultListener.payFail(mPayIndex);
		}
	}

	// Returns 1 for China Mobile, 2 for China Unicom, 3 for China Telecom, -1 if unknown.
	public static int getMobileType(Context context) {
		int mobileType = -1;
		TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

		String IMSI = telManager.getSubscriberId();
		if (null != IMSI) {
			if ((IMSI.startsWith("46000") || IMSI.startsWith("46002") ||
				IMSI.startsWith("46007"))) {
				mobileType = 1;

			} else if (IMSI.startsWith("46001")) {
				mobileType = 2;

			} else if (IMSI.startsWith("46003")) {
				mobileType = 3;

			}
		} else {
			// This fallback runs only when no subscriber id is returned.
			String simOperator = telManager.getSimOperator();

			if (null != simOperator) {
				if ((simOperator.equals("46000") || simOperator.equals("46002") ||
					simOperator.startsWith("46007"))) {
					mobileType = 1;

				} else if (simOperator.equals("46001")) {
					mobileType = 2;

				} else if (simOperator.equals("46003")) {
					mobileType = 3;

				}
			}
		}

		return mobileType;
	}

}
