/*
 * Robolectric tests that drive the game through GameHost, from launch to the day-1 camp (state 9),
 * then open the achievements, diary, info and help overlays by tapping camera coordinates. Each
 * test checks the scene state, the camp's child scene and the "ZOMBIE_AGE" preference flags.
 * Values come from the GameState and HelpScene singletons, so a stage set mid-test shapes what the
 * next overlay shows.
 */
package com.zensarel.game.zombieage.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.zensarel.game.zombieage.GameHost;
import com.zensarel.game.zombieage.bottom.ReplaceableSprite;
import com.zensarel.game.zombieage.profile.GameState;

import org.andengine.entity.IEntity;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.texturepack.TexturePackLoader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CampScenesTest {

	private GameHost host;

	/** Launch, promo, new game: the camp of day 1. */
	private CampScene camp() {
		// A fresh host per call: four seconds clear the splash, the first tap leaves the promo for
		// the main menu and the second starts a new game.
		host = new GameHost();
		host.advance(4);
		host.tap(400, 240);
		host.tap(690, 380);
		return host.scene().campScene;
	}

	private SharedPreferences prefs() {
		// Mode 0 is Context.MODE_PRIVATE, the same file the game writes its progress and help
		// flags to.
		return host.activity.getSharedPreferences("ZOMBIE_AGE", 0);
	}

	/**
	 * Looks only at direct children and returns the first Text's string, or null when there is
	 * none.
	 */
	private static String text(IEntity entity) {
		for (int i = 0; i < entity.getChildCount(); i++) {
			if (entity.getChildByIndex(i) instanceof Text) {
				return ((Text) entity.getChildByIndex(i)).getText().toString();
			}
		}
		return null;
	}

	@Test
	public void achievementsListTheir14CountersAndCloseToTheCamp() {
		CampScene camp = camp();
		host.tap(100, 265);
		assertEquals(12, host.scene().getState());
		assertTrue(camp.getChildScene() instanceof AchievementPopup);

		// Child 1 of the popup holds the list; its child 0 has one row per achievement, each
		// showing current/target.
		IEntity rows = camp.getChildScene().getChildByIndex(1).getChildByIndex(0);
		assertEquals(14, rows.getChildCount());
		assertEquals("0/7", text(rows.getChildByIndex(0)));
		assertEquals("0/1000", text(rows.getChildByIndex(3)));
		// The row changes without reopening the popup, so it follows the counter as it advances.
		GameState.getInstance().getAchievements().getAchievement(0).advance();
		assertEquals("1/7", text(rows.getChildByIndex(0)));

		// Both the close button and back must return to state 9 and leave the camp with no child
		// scene.
		host.tap(705, 64);
		assertEquals(9, host.scene().getState());
		assertNull(camp.getChildScene());
		host.tap(100, 265);
		host.back();
		assertEquals(9, host.scene().getState());
		assertNull(camp.getChildScene());
	}

	@Test
	public void diaryShowsTheDayAndClosesToTheCamp() {
		CampScene camp = camp();
		host.tap(545, 60); // the camp's journal button
		assertTrue(camp.getChildScene() instanceof DiaryScene);
		IEntity page = camp.getChildScene().getChildByIndex(1);
		assertEquals("0", text(page)); // the "money" line shows the total kills
		assertEquals("1", ((Text) page.getChildByIndex(1)).getText().toString());

		host.tap(618, 78);
		assertEquals(9, host.scene().getState());
		assertNull(camp.getChildScene());
		host.tap(545, 60);
		host.back();
		assertEquals(9, host.scene().getState());
		assertNull(camp.getChildScene());
	}

	@Test
	public void diaryPageFollowsTheWeekUpToPage4() throws Exception {
		camp();
		// Sized 5 so an index is the page number; index 0 stays empty.
		ITextureRegion[] pages = new ITextureRegion[5];
		for (int i = 1; i <= 4; i++) {
			pages[i] = new TexturePackLoader(host.activity.getAssets(), host.activity.getTextureManager())
					.loadFromAsset("gfx/diary.xml", "gfx/").getTexturePackTextureRegionLibrary().get("t_diary" + i + ".png");
		}
		// Stage-to-page pairs: day 6 is still page 1, day 7 turns to page 2, and days 27 and 28
		// both stay on page 4.
		int[][] stagePage = { { 6, 1 }, { 7, 2 }, { 27, 4 }, { 28, 4 } };
		for (int[] sp : stagePage) {
			GameState.getInstance().setStage(sp[0]);
			host.tap(545, 60);
			ITextureRegion shown = ((ReplaceableSprite) host.scene().campScene.getChildScene().getChildByIndex(1)
					.getChildByIndex(2)).getTextureRegion();
			// Each loop builds a new loader, so its regions are distinct objects; the atlas
			// position is compared instead.
			assertEquals("stage " + sp[0], pages[sp[1]].getTextureY(), shown.getTextureY(), 0);
			assertEquals("stage " + sp[0], pages[sp[1]].getTextureX(), shown.getTextureX(), 0);
			// Closing the diary lets the next tap rebuild it for the new stage.
			host.back();
		}
	}

	@Test
	public void infoPopupClosesToTheCamp() {
		CampScene camp = camp();
		host.tap(675, 60); // the camp's info button
		assertTrue(camp.getChildScene() instanceof PopupScene);
		host.tap(650, 133);
		assertEquals(9, host.scene().getState());
		assertNull(camp.getChildScene());
		host.tap(675, 60);
		host.back();
		assertEquals(9, host.scene().getState());
		assertNull(camp.getChildScene());
	}

	@Test
	public void helpsAreCommittedThenShownHelp1InTheCampHelp2And4InBattleHelp3OnDay2() {
		CampScene camp = camp();
		HelpScene help = HelpScene.getInstance();
		assertTrue(prefs().getBoolean("SHOW_HELP_1", false));
		assertSame(help, camp.getChildScene());
		assertSame(host.scene().settingLibrary.get("help_1.png"), help.helpSprite.getTextureRegion());

		host.tap(702, 407); // ready: help 1 goes, the stage intro closes by itself
		host.back(); // closes the promo overlay
		assertNull(camp.getChildScene());
		// Polls for up to ten seconds in 0.1 s steps until the battle shows help 2.
		for (int i = 0; i < 100 && !prefs().getBoolean("SHOW_HELP_2", false); i++) {
			host.advance(0.1f);
		}
		assertTrue(prefs().getBoolean("SHOW_HELP_2", false));
		assertTrue(prefs().getBoolean("SHOW_HELP_4", false));
		host.advance(1); // help 1's fade, left pending by READY, must not take this help away
		assertSame(help, host.scene().getChildScene());

		GameState.getInstance().setStage(2); // day 2, back in the camp
		// Re-entering state 9 directly runs the camp's entry checks again for day 2.
		host.scene().changeState(9);
		assertTrue(prefs().getBoolean("SHOW_HELP_3", false));
		assertSame(help, camp.getChildScene());
		assertSame(host.scene().settingLibrary.get("help_3.png"), help.helpSprite.getTextureRegion());
	}

	@Test
	public void eachHelpShowsOnceAndHelp3NeedsAnEarlierHelpInThisRun() {
		CampScene camp = camp();
		assertTrue(camp.getChildScene() instanceof HelpScene);

		// The second host relies on the preferences left by the first, where SHOW_HELP_1 is
		// already set.
		camp = camp(); // a new run, resumed on day 1: help 1 was shown already
		assertEquals(9, host.scene().getState());
		assertNull(camp.getChildScene());
		GameState.getInstance().setStage(2);
		host.scene().changeState(9); // day 2 with no other help shown in this run
		assertNull(camp.getChildScene());
		assertFalse(prefs().getBoolean("SHOW_HELP_3", false));
	}
}
