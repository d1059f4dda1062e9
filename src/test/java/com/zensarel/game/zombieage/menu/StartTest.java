package com.zensarel.game.zombieage.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zensarel.game.zombieage.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launchShowsSplashThenPromoThenTheMainMenu() {
		GameHost host = new GameHost();
		assertEquals(11, host.scene().getState());
		assertTrue(host.scene().getChildScene() instanceof DelayedBackAction);

		host.advance(3.5f);
		assertEquals(10, host.scene().getState());
		assertTrue(host.scene().getChildScene() instanceof BackAction);

		host.tap(400, 240);
		assertEquals(0, host.scene().getState());
		assertTrue(host.scene().getChildScene() instanceof MainMenuScene);
	}
}
