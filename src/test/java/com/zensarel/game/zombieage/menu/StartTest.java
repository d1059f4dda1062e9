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

import org.andengine.audio.music.Music;
import org.andengine.entity.scene.Scene;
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
		assertEquals(11, host.scene().getState());
		assertTrue(host.scene().getChildScene() instanceof DelayedBackAction);
		// loadAssets ran to its last step, the promo overlays
		assertEquals(1, host.scene().stageCount);

		host.advance(1.6f);
		// the logo has dropped to the centre at full size
		Sprite logo = (Sprite) host.scene().getChildScene().getChildByIndex(0);
		assertEquals((480 - logo.getHeight()) / 2, logo.getY(), 0.5f);
		assertEquals(1, logo.getScaleX(), 0.01f);
		host.advance(1.9f);
		assertEquals(10, host.scene().getState());
		assertTrue(host.scene().getChildScene() instanceof BackAction);

		host.tap(400, 240);
		assertEquals(0, host.scene().getState());
		assertTrue(host.scene().getChildScene() instanceof MainMenuScene);
		assertFalse(music(0).isPlaying());
		host.advance(1.1f);
		assertTrue(music(0).isPlaying());
	}

	@Test
	public void tapOnAPromoStartsTheDownloadOfItsUrl() throws Exception {
		GameHost host = new GameHost();
		host.advance(3.5f);
		host.tap(400, 240);
		// Nothing in the game shows a promo overlay: put the first one up as state 15 would.
		Field field = GameScene.class.getDeclaredField("stageScenes");
		field.setAccessible(true);
		host.scene().setChildScene(((Scene[]) field.get(host.scene()))[0], false, true, true);
		host.scene().setState(15);

		// Down and up with no time between: the restored state 0 has no child scene to update.
		host.touch(0, 400, 240);
		host.touch(1, 400, 240);
		Intent service = shadowOf(host.activity).getNextStartedService();
		assertEquals(NotificationDownloadService.class.getName(), service.getComponent().getClassName());
		assertEquals("https://example.com/promo1.apk", service.getStringExtra("url"));
		assertEquals(1, service.getIntExtra("id", 0));
		assertEquals("下载中，请稍后安装，谢谢支持...", ShadowToast.getTextOfLatestToast());
		// the overlay is dropped and the saved state restored
		assertNull(host.scene().getChildScene());
		assertEquals(0, host.scene().getState());
	}

	private static Music music(int id) throws Exception {
		Field field = SlotSoundBank.class.getDeclaredField("musics");
		field.setAccessible(true);
		return ((Music[]) field.get(null))[id];
	}
}
