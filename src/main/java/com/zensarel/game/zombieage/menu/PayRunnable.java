/*
 * Carries one pack order from CashPackButton. When run on the UI thread, it opens the PayConnect
 * payment with that order and passes a PayResultHandler. The button reference is kept so the
 * handler can later reach the shop and the pack index to credit.
 */
package com.zensarel.game.zombieage.menu;

import com.wanpu.pay.PayConnect;

final class PayRunnable
		implements Runnable {
	final CashPackButton cashPackButton;
	final String orderId;
	final String deviceId;
	final float price;
	final String description;
	final String detail;
	
	PayRunnable(CashPackButton packButton, String orderId, String deviceId, float price, String description, String detail)
	{
		this.cashPackButton = packButton;
		this.orderId = orderId;
		this.deviceId = deviceId;
		this.price = price;
		this.description = description;
		this.detail = detail;
	}
	
	public final void run() {
		PayConnect
				.getInstance(this.cashPackButton.shop.activity).pay(
				this.cashPackButton.shop.activity, this.orderId,
				this.deviceId, this.price, this.description, this.detail, null,
				new PayResultHandler(this));
	}
}
