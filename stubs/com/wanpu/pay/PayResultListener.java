/* Stand-in for the payment SDK's result callback (billing is not rebuilt here). */
package com.wanpu.pay;

import android.content.Context;

public interface PayResultListener {
	/** resultCode 0 means paid. */
	void onPayFinish(Context context, String tradeId, int resultCode, String message, int payType, float amount, String goodsName);
}
