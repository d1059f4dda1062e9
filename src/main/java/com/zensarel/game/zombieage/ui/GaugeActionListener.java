/*
 * One-method callback with no arguments and no result.
 */
package com.zensarel.game.zombieage.ui;

/**
 * Callback set on CounterGauge; it runs when the gauge's button is clicked.
 */
public interface GaugeActionListener
{
	public void onAction();
}
