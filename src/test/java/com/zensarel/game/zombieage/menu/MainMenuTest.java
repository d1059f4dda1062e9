/*
 * Drives the main menu and the settings picker from a fresh GameHost. menu() launches, waits out
 * the splash and leaves the promo, so tests begin in state 0. saveGame writes a save into the
 * ZOMBIE_AGE preferences before the host is built. That save switches the lower menu button to
 * resume and makes new game ask before wiping. Checks cover scene states, child scenes, saved
 * preferences, started intents, Android dialogs and system services through Robolectric's shadows,
 * plus one reflective read of the sound bank's music.
 */
package com.zensarel.game.zombieage.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Vibrator;
import android.view.MotionEvent;

import com.zensarel.game.zombieage.GameHost;
import com.zensarel.game.zombieage.audio.SlotSoundBank;
import com.zensarel.game.zombieage.profile.GameState;
import com.zensarel.game.zombieage.util.GameSettings;

import java.lang.reflect.Field;

import org.andengine.audio.music.Music;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	private GameHost host;

	/** Launch and leave the promo: the main menu, state 0. */
	private GameHost menu() {
		host = new GameHost();
		host.advance(3.5f);
		host.tap(400, 240);
		return host;
	}

	/** Before launch, a game saved on day 5: 900 cash, 40 kills, 3 retries, 7 grenades. */
	private static void saveGame() {
		// Written through the application's preferences before any GameHost exists, so the game
		// loads it on launch. FIRST_PLAY set to true is what marks a save as present.
		RuntimeEnvironment.getApplication().getSharedPreferences("ZOMBIE_AGE", Context.MODE_PRIVATE).edit()
				.putBoolean("FIRST_PLAY", true).putInt("ZA_DATA_STAGE", 5).putInt("ZA_DATA_CASH", 900)
				.putInt("ZA_DATA_TOTAL_ZOOMBIE_KILLED", 40).putInt("ZA_DATA_TOTAL_RETRY", 3)
				.putInt("MY_ITEMS_ARRAY_QUANTITY_ITEMS0", 7).commit();
	}

	private SharedPreferences prefs() {
		return host.activity.getSharedPreferences("ZOMBIE_AGE", Context.MODE_PRIVATE);
	}

	@Test
	public void aTapOnAMoreGamesRowOpensItsAddress() {
		// A tap on the first more-games row opens its address in a VIEW intent and leaves the menu
		// state unchanged.
		menu().tap(80, 180);
		Intent view = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://example.com/racer", view.getDataString());
		assertEquals(0, host.scene().getState());
	}

	@Test
	public void aPressStopsTheFlungMoreGamesList() {
		menu();
		ScrollList list = null;
		// Takes the menu's ScrollList child, or the last one if there are several.
		for (int i = 0; i < host.scene().mainMenuScene.getChildCount(); i++) {
			if (host.scene().mainMenuScene.getChildByIndex(i) instanceof ScrollList) {
				list = (ScrollList) host.scene().mainMenuScene.getChildByIndex(i);
			}
		}
		// A quick drag up flings the list; a press right after holds it where it is.
		host.touch(MotionEvent.ACTION_DOWN, 80, 300);
		// Three 20 px moves 0.02 s apart (300 down to 240) give the release a fast upward speed,
		// enough to fling the list.
		for (int y = 280; y >= 240; y -= 20) {
			host.advance(0.02f);
			host.touch(MotionEvent.ACTION_MOVE, 80, y);
		}
		host.advance(0.02f);
		host.touch(MotionEvent.ACTION_UP, 80, 240);
		host.touch(MotionEvent.ACTION_DOWN, 80, 200);
		// The press right after the release must stop the fling, so the position read now must
		// hold over the next half second.
		float y = list.getY();
		host.advance(0.5f);
		assertEquals(y, list.getY(), 0);
	}

	@Test
	public void newGameTheFirstTimeEntersTheCamp() {
		// Without a save the lower button is new game; it starts stage 1 with zero cash and saves
		// FIRST_PLAY.
		menu().tap(692, 381);
		assertEquals(9, host.scene().getState());
		assertTrue(prefs().getBoolean("FIRST_PLAY", false));
		assertEquals(1, GameState.getInstance().getStage());
		assertEquals(0, GameState.getInstance().getCash());

		// Back on the menu, the lower button is now Resume.
		host.back();
		assertEquals(0, host.scene().getState());
		host.tap(692, 381);
		assertEquals(9, host.scene().getState());
	}

	@Test
	public void newGameOverASaveAsksAndYesStartsOver() {
		saveGame();
		// With a save, the upper button at y 275 is new game, and it opens a confirm dialog (state
		// 8) instead of starting over.
		menu().tap(692, 275);
		assertEquals(8, host.scene().getState());
		assertTrue(host.scene().mainMenuScene.getChildScene() instanceof ConfirmDialog);
		host.tap(312, 332); // no
		assertEquals(0, host.scene().getState());
		assertNull(host.scene().mainMenuScene.getChildScene());
		assertEquals(5, GameState.getInstance().getStage());

		host.tap(692, 275);
		// Yes wipes stage, cash and kills and restores item 0 to 2 and the gate maximum to 100,
		// but keeps the saved retry total.
		host.tap(482, 332); // yes
		assertEquals(9, host.scene().getState());
		assertEquals(1, GameState.getInstance().getStage());
		assertEquals(0, GameState.getInstance().getCash());
		assertEquals(1, prefs().getInt("ZA_DATA_STAGE", -1));
		assertEquals(0, prefs().getInt("ZA_DATA_CASH", -1));
		assertEquals(0, prefs().getInt("ZA_DATA_TOTAL_ZOOMBIE_KILLED", -1));
		assertEquals(2, prefs().getInt("MY_ITEMS_ARRAY_QUANTITY_ITEMS0", -1));
		assertEquals(100, GameState.getInstance().getWallet().getMaxHealth());
		assertEquals(3, prefs().getInt("ZA_DATA_TOTAL_RETRY", -1)); // kept
	}

	@Test
	public void resumeEntersTheCampWithTheSavedGame() {
		saveGame();
		menu().tap(692, 381);
		assertEquals(9, host.scene().getState());
		assertEquals(5, GameState.getInstance().getStage());
		assertEquals(900, GameState.getInstance().getCash());
	}

	@Test
	public void menuSettingsSwitchSoundMusicAndVibration() throws Exception {
		menu().advance(1.1f);
		host.tap(757, 45);
		assertTrue(host.scene().mainMenuScene.getChildScene() instanceof SettingsScene);
		// Each tap on a row's right arrow flips its option and saves it at once.
		host.tap(603, 296); // sound: yes -> no
		assertFalse(prefs().getBoolean("OPTIONS_SOUND", true));
		// a press that starts off the picker and is released on it switches nothing
		host.touch(MotionEvent.ACTION_DOWN, 400, 420);
		host.touch(MotionEvent.ACTION_MOVE, 600, 300);
		host.touch(MotionEvent.ACTION_UP, 603, 296);
		assertFalse(prefs().getBoolean("OPTIONS_SOUND", true));
		host.tap(603, 243); // music
		assertFalse(prefs().getBoolean("OPTIONS_MUSIC", true));
		// Music off stops the bank's first track, and turning it back on restarts it.
		assertFalse(music(0).isPlaying());
		host.tap(603, 243);
		assertTrue(prefs().getBoolean("OPTIONS_MUSIC", false));
		assertTrue(music(0).isPlaying());

		Vibrator vibrator = (Vibrator) host.activity.getSystemService(Context.VIBRATOR_SERVICE);
		// startShake vibrates while vibration is on; once it is off, a new shake leaves the
		// vibrator idle.
		host.scene().startShake();
		assertTrue(shadowOf(vibrator).isVibrating());
		host.tap(603, 351); // vibration
		assertFalse(prefs().getBoolean("OPTIONS_VIBRATION", true));
		host.advance(0.2f);
		host.scene().startShake();
		assertFalse(shadowOf(vibrator).isVibrating());

		// the difficulty picker is hidden on the main menu
		host.tap(603, 190);
		assertEquals(0, prefs().getInt("OPTION_DIFFICULTY", 0));
		host.tap(608, 97); // close
		assertNull(host.scene().mainMenuScene.getChildScene());
		assertEquals(0, host.scene().getState());
	}

	@Test
	public void campSettingsPickTheDifficulty() {
		menu().tap(692, 381);
		// The camp's settings button opens the same picker in state 7, this time with the
		// difficulty row shown.
		host.tap(485, 315);
		assertEquals(7, host.scene().getState());
		assertTrue(host.scene().campScene.getChildScene() instanceof SettingsScene);
		// The two difficulties loop: normal (0) caps at 4 and insane (1) at 3, and the left arrow
		// wraps from normal to insane.
		host.tap(603, 190); // normal -> insane
		assertEquals(1, prefs().getInt("OPTION_DIFFICULTY", 0));
		assertEquals(3, GameSettings.getInstance().getDifficultyCap());
		host.tap(603, 190); // loops back to normal
		assertEquals(0, prefs().getInt("OPTION_DIFFICULTY", 1));
		assertEquals(4, GameSettings.getInstance().getDifficultyCap());
		host.tap(402, 190); // previous from normal loops to insane
		assertEquals(1, GameSettings.getInstance().getDifficulty());
		host.tap(608, 97);
		assertEquals(9, host.scene().getState());
		assertNull(host.scene().campScene.getChildScene());
	}

	@Test
	public void rateAsksForTheStartAdOnlyOnline() {
		// With a network up, the rate button logs once under the MenuScen tag.
		menu().tap(68, 424);
		assertEquals(1, ShadowLog.getLogsForTag("MenuScen").size());
		ConnectivityManager manager = (ConnectivityManager) host.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the second tap logs nothing more, starts no activity and stays
		// in the menu.
		shadowOf(manager).setActiveNetworkInfo(null);
		host.tap(68, 424);
		assertEquals(1, ShadowLog.getLogsForTag("MenuScen").size());
		assertEquals(0, host.scene().getState());
		assertNull(shadowOf(host.activity).getNextStartedActivity());
	}

	@Test
	public void backOnTheMenuAsksBeforeExiting() {
		menu().back();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("提示", shadowOf(dialog).getTitle());
		assertEquals("是否退出游戏?", shadowOf(dialog).getMessage());
		assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		// The positive button only dismisses the dialog, and the activity keeps running.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.advance(0.05f);
		assertFalse(dialog.isShowing());
		assertFalse(host.activity.isFinishing());

		host.back();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		// The negative button finishes the activity.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		host.advance(0.05f);
		assertTrue(host.activity.isFinishing());
	}

	@Test
	public void backKeyPerState() {
		GameHost start = new GameHost();
		// Back during the splash (state 11) is ignored, while back during the promo finishes the
		// activity.
		start.back(); // splash: ignored
		assertEquals(11, start.scene().getState());
		assertFalse(start.activity.isFinishing());
		start.advance(3.5f);
		start.back(); // promo: leaves the app
		assertTrue(start.activity.isFinishing());

		menu().tap(692, 381);
		host.tap(485, 315);
		host.back(); // settings from the camp: back to the camp
		assertEquals(9, host.scene().getState());
		assertNull(host.scene().campScene.getChildScene());
		GameState.getInstance().setCash(70);
		// Back from the camp saves the cash set just before (70) and returns to the menu.
		host.back(); // camp: saves, to the menu
		assertEquals(0, host.scene().getState());
		assertEquals(70, prefs().getInt("ZA_DATA_CASH", 0));
		host.tap(692, 275);
		// Back closes the new-game confirm without starting over, so the stage stays 1.
		host.back(); // new-game confirm: closed
		assertEquals(0, host.scene().getState());
		assertNull(host.scene().mainMenuScene.getChildScene());
		assertEquals(1, GameState.getInstance().getStage());
	}

	private static Music music(int id) throws Exception {
		// Reads SlotSoundBank's private musics array by reflection; get(null) works because the
		// field is static.
		Field field = SlotSoundBank.class.getDeclaredField("musics");
		field.setAccessible(true);
		return ((Music[]) field.get(null))[id];
	}
}
