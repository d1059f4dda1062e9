/*
 * Receives the payment result for one pack order. A payType of 0 is handled as paid: it shows the
 * product name and amount, closes the pay view, confirms the trade through PayConnect, and credits
 * the pack through CashShopScene.buyPack. Any other value only shows the product name, and no cash
 * is added.
 */
package com.zensarel.game.zombieage.menu;

import android.content.Context;
import android.widget.Toast;

import com.wanpu.pay.PayConnect;
import com.wanpu.pay.PayResultListener;

final class PayResultHandler
		implements PayResultListener {
	final PayRunnable payTask;
	
	PayResultHandler(PayRunnable payRunnable)
	{
		this.payTask = payRunnable;
	}
	
	public final void onPayFinish(Context context, String tradeId, int payType, String productName, int price, float discount, String dealCode) {
		if (payType == 0) {
			Toast.makeText(
					this.payTask.cashPackButton.shop.activity
							.getApplicationContext(),
					productName + "：" + discount + "元", Toast.LENGTH_LONG).show();
			PayConnect.getInstance(this.payTask.cashPackButton.shop.activity)
					.closePayView(context);
			PayConnect
					.getInstance(this.payTask.cashPackButton.shop.activity)
					.confirm(tradeId, price);
			payTask.cashPackButton.shop.buyPack(payTask.cashPackButton.packIndex);
		} else {
			Toast.makeText(
					this.payTask.cashPackButton.shop.activity
							.getApplicationContext(),
					productName, Toast.LENGTH_LONG)
					.show();
		}
	}
}
