/*
 * Forwards a button click to the gauge's listener, read at click time; clicks are dropped while
 * that listener is null.
 */
package com.zensarel.game.zombieage.ui;

final class GaugeListener implements ClickListener
{
	final CounterGauge gauge;

	GaugeListener(CounterGauge g)
	{
		gauge = g;
	}

	@Override
	public final void onClick()
	{
		if (gauge.listener != null)
		{
			gauge.listener.onAction();
		}
	}
}
