/*
 * Runs the end-of-stage victory screen. build creates a dark overlay, a centred background, label
 * sprites and value texts once. show hides them, applies the stage's rewards to GameState, fills
 * in the values and fades the overlay in. When the fade ends, VictoryFadeListener reveals the rest
 * and sets finished, so isFinished is false from the start of show until then. show also updates
 * achievements, advances the stage and saves, so each call settles one stage.
 */
package com.zensarel.game.zombieage.menu;

import com.badlogic.gdx.utils.Array;
import com.zensarel.game.zombieage.ZombieAgeActivity;
import com.zensarel.game.zombieage.profile.crew.Crew;
import com.zensarel.game.zombieage.profile.item.Item;
import com.zensarel.game.zombieage.util.FontCache;
import com.zensarel.game.zombieage.util.GameSettings;
import com.zensarel.game.zombieage.profile.CrewManager;
import com.zensarel.game.zombieage.profile.GameState;
import com.zensarel.game.zombieage.profile.ItemInventory;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.IFont;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.texturepack.TexturePackTextureRegion;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;

public final class VictoryScene extends Scene {

	private Rectangle overlay;
	private Text killsText, percentText, cashText, bonusText, totalText;

	/**
	 * Written by VictoryFadeListener, which is why it, background and items are package-visible.
	 */
	boolean finished;

	Sprite background;
	IEntity[] items;

	public VictoryScene() {
		setBackgroundEnabled(false);
	}

	/**
	 * Needs build to have run first. Hiding and freezing every part lets show run again on a scene
	 * left visible. Clearing the overlay's modifiers drops a fade still running, so its listener
	 * cannot end the new showing early.
	 */
	public final void show(ZombieAgeActivity activity) {
		// Reset scene
		overlay.setVisible(false);
		overlay.setIgnoreUpdate(true);
		background.setVisible(false);
		background.setIgnoreUpdate(true);
		for (int i = 0, len = items.length; i < len; i++) {
			items[i].setVisible(false);
			items[i].setIgnoreUpdate(true);
		}
		// stop any effects that is running
		overlay.clearEntityModifiers();

		finished = false;

		int totalCash;

		GameState gameState = GameState.getInstance();

		// check for the reward
		int index = gameState.getRewardIndex();
		// A negative reward index means no item. Otherwise that item's count rises by one, and
		// only a first copy (old count 0) is equipped, and only when findFreeSlot returns 0 or
		// more.
		if(index >= 0){
			// auto add this item
			ItemInventory inventory = gameState.getItemInventory();
			Item item = inventory.getItem(index);
			
			int oldCount = item.getCount();
			item.setCount(oldCount + 1);
			
			int equipIndex = inventory.findFreeSlot();
			if(oldCount == 0 && equipIndex >= 0){
				inventory.equipItem(index, equipIndex);
			}
		}

		// update crew list
		CrewManager manager = gameState.getCrewManager();
		Array<Crew> crews = GameState.getInstance().getCrewManager().getEquippedCrew();
		Crew crew;
		for (int i = 0, size = crews.size; i < size; i++) {
			crew = crews.get(i);

			// Crews with status 0 are dropped, and the slot holding that id is released.
			if (crew.getStatus() == 0) {	
				manager.removeSign(crew.getId());
				manager.releaseSlot(crew.getId());
			}
		}

		// activate background
		overlay.setVisible(true);
		overlay.setIgnoreUpdate(false);

		killsText.setText(String.valueOf(gameState.getShotCount()));
		// Remaining health as a rounded percent: 45 of 60 gives 75.
		int percent = Math.round((gameState.getWallet().getHealth() * 100)
				/ gameState.getWallet().getMaxHealth());
		percentText.setText(String.valueOf(percent));
		cashText.setText(String.valueOf(gameState.getCashGained()));

		// check difficulty
		if (GameSettings.getInstance().getDifficulty() != 1) {
			// For any difficulty other than 1: at stage 10 and 75 percent, 100 + 40 = 140 scaled
			// to 105, plus 20, gives 125.
			int defaultCash = 100 + gameState.getStage() * 4;
			totalCash = Math.round(defaultCash * percent / 100f);
			totalCash += gameState.getStage() * 2;
		} else {
			// Difficulty 1 pays more: the same stage 10 at 75 percent gives 210 scaled to 157.5,
			// rounded to 158, plus 40, giving 198.
			int defaultCash = 150 + gameState.getStage() * 6;
			totalCash = Math.round(defaultCash * percent / 100f);
			totalCash += gameState.getStage() * 4;
		}
		// Only the computed bonus is added to the wallet's cash; adding cashGained afterwards
		// affects only the total shown.
		gameState.setCash(gameState.getCash() + totalCash);
		bonusText.setText(String.valueOf(totalCash));
		totalCash += gameState.getCashGained();
		totalText.setText(String.valueOf(totalCash));

		// right-align the values
		killsText.setX(530 - killsText.getWidth() + (0.5f * ZombieAgeActivity.offsetX));
		cashText.setX(530 - cashText.getWidth() + (0.5f * ZombieAgeActivity.offsetX));
		bonusText.setX(530 - bonusText.getWidth() + (0.5f * ZombieAgeActivity.offsetX));
		totalText.setX(530 - totalText.getWidth() + (0.5f * ZombieAgeActivity.offsetX));

		// show and wait
		overlay.setAlpha(0);
		// Fades the overlay from alpha 0 to 0.5 over one second, and everything else stays hidden
		// until VictoryFadeListener runs at the end.
		overlay.registerEntityModifier(new AlphaModifier(1, 0, 0.5f,
				new VictoryFadeListener(this, activity)));
		
		// update achievements
		int stageIndex = gameState.getStage();
		if(stageIndex <= 7){
			gameState.getAchievements().getAchievement(0).setProgress(gameState.getStage());
		}
		if(stageIndex <= 49){
			gameState.getAchievements().getAchievement(1).setProgress(gameState.getStage());
		}
		if(stageIndex <= 98){
			gameState.getAchievements().getAchievement(2).setProgress(gameState.getStage());
		}
		// Achievements 10 to 12 only progress while total retries stay below 7.
		if(gameState.getTotalRetries() < 7){
			if(stageIndex <= 14){
				gameState.getAchievements().getAchievement(10).setProgress(stageIndex);
			}
			if(stageIndex <= 28){
				gameState.getAchievements().getAchievement(11).setProgress(stageIndex);
			}
			if(stageIndex <= 49){
				gameState.getAchievements().getAchievement(12).setProgress(stageIndex);
			}
		}
		// Achievement 13 unlocks on a full-health win at stage 21 or earlier.
		if(percent == 100 && stageIndex <= 21){
			gameState.getAchievements().getAchievement(13).unlock();
		}

		// prepare for next level
		gameState.advanceStage();
		gameState.saveProgress();
	}

	/**
	 * Must run before show. Labels and texts are shifted by half of offsetX and offsetY so they
	 * stay placed within the centred background.
	 */
	public final void build(ZombieAgeActivity activity,
			TexturePackTextureRegionLibrary tpLib) {
		overlay = new Rectangle(0, 0, ZombieAgeActivity.cameraWidth, ZombieAgeActivity.cameraHeight,
				activity.getVertexBufferObjectManager());
		overlay.setColor(0, 0, 0);

		background = new VictoryBackgroundSprite(this, tpLib.get("bg_victory.png"),
				activity.getVertexBufferObjectManager());
		background.setPosition(0.5f * ZombieAgeActivity.cameraWidth - 0.5f * background.getWidth(),
				0.5f * ZombieAgeActivity.cameraHeight - 0.5f * background.getHeight());

		// register items
		items = new IEntity[8];
		TexturePackTextureRegion tKills = tpLib.get("t_kills.png");
		TexturePackTextureRegion tCash = tpLib.get("t_cash.png");
		TexturePackTextureRegion tBonus = tpLib.get("t_bonus.png");
		TexturePackTextureRegion tTotal = tpLib.get("t_total.png");
		Sprite kills = new Sprite(
				259 + 0.5f * ZombieAgeActivity.offsetX,
				174 + 0.5f * ZombieAgeActivity.offsetY,
				tKills, activity.getVertexBufferObjectManager());
		Sprite cash = new Sprite(
				259 + 0.5f * ZombieAgeActivity.offsetX,
				216 + 0.5f * ZombieAgeActivity.offsetY,
				tCash, activity.getVertexBufferObjectManager());
		Sprite bonus = new Sprite(
				259 + 0.5f * ZombieAgeActivity.offsetX,
				259 + 0.5f * ZombieAgeActivity.offsetY,
				tBonus, activity.getVertexBufferObjectManager());
		Sprite total = new Sprite(
				259 + 0.5f * ZombieAgeActivity.offsetX,
				302 + 0.5f * ZombieAgeActivity.offsetY,
				tTotal, activity.getVertexBufferObjectManager());

		IFont font = FontCache.getInstance().getFont(
				"font/money_victory_font.fnt");
		// The capacity argument caps how many characters each text can later take: four for kills
		// and bonus, five for cash and total.
		killsText = new Text(400 + 0.5f * ZombieAgeActivity.offsetX,
				171 + 0.5f * ZombieAgeActivity.offsetY, font, "0123", 4,
				new TextOptions(HorizontalAlign.RIGHT),
				activity.getVertexBufferObjectManager());
		percentText = new Text(400 + 0.5f * ZombieAgeActivity.offsetX,
				213 + 0.5f * ZombieAgeActivity.offsetY, font, "012", 4,
				new TextOptions(HorizontalAlign.RIGHT),
				activity.getVertexBufferObjectManager());
		cashText = new Text(400 + 0.5f * ZombieAgeActivity.offsetX,
				213 + 0.5f * ZombieAgeActivity.offsetY, font, "0123", 5,
				new TextOptions(HorizontalAlign.RIGHT),
				activity.getVertexBufferObjectManager());
		bonusText = new Text(400 + 0.5f * ZombieAgeActivity.offsetX,
				256 + 0.5f * ZombieAgeActivity.offsetY, font, "0123", 4,
				new TextOptions(HorizontalAlign.RIGHT),
				activity.getVertexBufferObjectManager());
		totalText = new Text(400 + 0.5f * ZombieAgeActivity.offsetX,
				299 + 0.5f * ZombieAgeActivity.offsetY, font, "01245", 5,
				new TextOptions(HorizontalAlign.RIGHT),
				activity.getVertexBufferObjectManager());

		// Slots 0 to 3 hold the labels and 4 to 7 their values; show and VictoryFadeListener treat
		// all eight alike.
		items[0] = kills;
		items[1] = cash;
		items[2] = bonus;
		items[3] = total;
		items[4] = killsText;
		items[5] = cashText;
		items[6] = bonusText;
		items[7] = totalText;

		// attach
		attachChild(overlay);
		attachChild(background);
		for (int i = 0, len = items.length; i < len; i++) {
			attachChild(items[i]);
		}

		// Scene touches go to the activity, which therefore has to implement the scene touch
		// listener interface.
		setOnSceneTouchListener(activity);
	}

	/**
	 * True once the fade-in started by the latest show has ended.
	 */
	public final boolean isFinished() {
		return finished;
	}

}
