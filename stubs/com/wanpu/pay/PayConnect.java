/* Stand-in for the payment SDK: it charges nothing and answers unpaid unless a test sets the result. */
package com.wanpu.pay;

import android.content.Context;

public class PayConnect {
	public static final int UNPAID = -1;

	private static PayConnect instance;
	private static int result = UNPAID;

	public static PayConnect getInstance(Context context) {
		if (instance == null) {
			instance = new PayConnect();
		}
		return instance;
	}

	/** For tests only: the result code that the next payments report. */
	public static void setResultForTest(int resultCode) {
		result = resultCode;
	}

	public void pay(Context context, String orderId, String userId, float price, String goodsName, String goodsDescription, String notifyUrl, PayResultListener listener) {
		listener.onPayFinish(context, orderId, result, goodsName, 0, price, goodsDescription);
	}

	public void closePayView(Context context) {
	}

	public void confirm(String tradeId, int payType) {
	}
}
