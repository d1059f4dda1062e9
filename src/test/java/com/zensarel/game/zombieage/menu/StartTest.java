/*
 * Checks the launch flow (splash, promo, main menu, then music) and the promo overlay that is
 * drawn when READY is tapped. The promo test goes through a camp and fixes the promo draw before
 * READY, so state 15 shows a known promo. A tap on that promo's panel starts
 * NotificationDownloadService with its url and returns to the battle. promo() swaps GameScene's
 * private random field by reflection, and music() reads SlotSoundBank's static musics array the
 * same way.
 */
package com.zensarel.game.zombieage.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.notification.progress.NotificationDownloadService;
import com.zensarel.game.zombieage.GameHost;
import com.zensarel.game.zombieage.ZombieAgeActivity;
import com.zensarel.game.zombieage.audio.SlotSoundBank;

import java.lang.reflect.Field;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launchShowsSplashThenPromoThenTheMainMenu() throws Exception {
		GameHost host = new GameHost();
		Intent launcher = host.activity.getPackageManager().getLaunchIntentForPackage(host.activity.getPackageName());
		assertEquals(ZombieAgeActivity.class.getName(), launcher.getComponent().getClassName());
		// State 11 is the splash, state 10 the promo and state 0 the main menu.
		assertEquals(11, host.scene().getState());
		assertTrue(host.scene().getChildScene() instanceof SplashScene);
		// loadAssets ran to its last step, the promo overlays
		assertEquals(2, host.scene().promoCount);

		host.advance(1.6f);
		// the logo has dropped to the centre at full size
		Sprite logo = (Sprite) host.scene().getChildScene().getChildByIndex(0);
		// The logo is vertically centred on the 480 px height: y = (480 - height) / 2.
		assertEquals((480 - logo.getHeight()) / 2, logo.getY(), 0.5f);
		assertEquals(1, logo.getScaleX(), 0.01f);
		host.advance(1.9f);
		assertEquals(10, host.scene().getState());
		assertTrue(host.scene().getChildScene() instanceof PromoScene);

		host.tap(400, 240);
		assertEquals(0, host.scene().getState());
		assertTrue(host.scene().getChildScene() instanceof MainMenuScene);
		// The menu music starts only after a delay, so it is checked both before and after 1.1 s.
		assertFalse(music(0).isPlaying());
		host.advance(1.1f);
		assertTrue(music(0).isPlaying());
	}

	/** Launch, new game, camp, READY with the promo draw pinned: state 15 shows an overlay. */
	private static GameHost promo(final int draw) throws Exception {
		GameHost host = new GameHost();
		host.advance(3.5f);
		host.tap(400, 240);
		host.tap(690, 380);
		host.advance(1.5f);
		Field field = GameScene.class.getDeclaredField("random");
		field.setAccessible(true);
		// Every nextInt returns draw whatever its bound. The swap has to happen after the camp is
		// up and before the READY tap that draws.
		field.set(host.scene(), new Random() {
			@Override
			public int nextInt(int bound) {
				return draw;
			}
		});
		host.tap(702, 407);
		assertEquals(15, host.scene().getState());
		return host;
	}

	@Test
	public void aTapOnThePromoDrawnAtReadyStartsTheDownloadOfItsUrlAndReturnsToTheBattle() throws Exception {
		// 50 of 100 is past promo1's 50 percent: promo2
		GameHost host = promo(50);
		host.tap(400, 240);
		Intent service = shadowOf(host.activity).getNextStartedService();
		assertEquals(NotificationDownloadService.class.getName(), service.getComponent().getClassName());
		assertEquals("https://example.com/promo2.apk", service.getStringExtra("url"));
		assertEquals(1, service.getIntExtra("id", 0));
		assertEquals("下载中，请稍后安装，谢谢支持...", ShadowToast.getTextOfLatestToast());
		assertNull(host.scene().getChildScene());
		assertEquals(4, host.scene().getState());
	}

	@Test
	public void thePromoCloseButtonReturnsToTheBattleWithoutADownload() throws Exception {
		GameHost host = promo(0);
		// This point is on the close button, so the overlay closes and no service starts.
		host.tap(675, 75);
		assertNull(shadowOf(host.activity).getNextStartedService());
		assertNull(host.scene().getChildScene());
		assertEquals(4, host.scene().getState());
	}

	@Test
	public void onlyAReleaseOnThePromoLeftOfItsCloseButtonStartsTheDownload() throws Exception {
		GameHost host = promo(0);
		// A release on the backdrop neither downloads nor closes the overlay, which stays in state
		// 15.
		host.tap(20, 240); // the backdrop, left of the panel
		assertNull(shadowOf(host.activity).getNextStartedService());
		assertEquals(15, host.scene().getState());
		host.tap(630, 300); // the panel, 580 from its left edge
		assertEquals("https://example.com/promo1.apk", shadowOf(host.activity).getNextStartedService().getStringExtra("url"));
		assertEquals(4, host.scene().getState());
	}

	private static Music music(int id) throws Exception {
		Field field = SlotSoundBank.class.getDeclaredField("musics");
		field.setAccessible(true);
		return ((Music[]) field.get(null))[id];
	}
}
