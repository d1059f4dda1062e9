/*
 * Builds and updates an overlay scene showing the diary: a dimming rectangle, a centred background
 * sprite, and, as its children, a kills count, a day number, a page picture and a close button.
 * build loads the diary texture pack and creates everything, and it must run before refresh.
 * refresh reads the current stage and total kills from GameState to update both texts and pick the
 * page image. Closing goes through DiaryCloseListener to the game scene.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.R;
import com.zensarel.game.zombieage.ZombieAgeActivity;
import com.zensarel.game.zombieage.bottom.ReplaceableSprite;
import com.zensarel.game.zombieage.util.FontCache;
import com.zensarel.game.zombieage.util.TextureCache;
import com.zensarel.game.zombieage.profile.GameState;
import com.zensarel.game.zombieage.ui.ScaleButton;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.texturepack.TexturePack;
import org.andengine.util.texturepack.TexturePackLoader;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;
import org.andengine.util.texturepack.exception.TexturePackParseException;

public final class DiaryScene extends Scene {

	private Rectangle overlay;
	private ScaleButton closeButton;
	private ReplaceableSprite diaryPage;
	private Text dayText, killsText;
	/**
	 * Regions from gfx/diary.xml, kept so refresh can swap the page image.
	 */
	private TexturePackTextureRegionLibrary textures;
	
	public DiaryScene(){
		setBackgroundEnabled(false);
	}
	
	/**
	 * Relies on the texts and page sprite created by build; before build they are still null.
	 */
	public final void refresh(){
		// texts
		dayText.setText(String.valueOf(GameState.getInstance().getStage()));
		killsText.setText(String.valueOf(GameState.getInstance().getTotalKills()));
		// texture
		int index = (GameState.getInstance().getStage() / 7) + 1;
		if(index <= 4){
			diaryPage.replaceTextureRegion(textures.get("t_diary" + index + ".png"));
		} else{
			diaryPage.replaceTextureRegion(textures.get("t_diary4.png"));
		}
		// Centres the page in a 358-wide band starting at x 200 of the diary, so a 300-wide page
		// lands at 200 + 29 = 229. This is redone after each swap because the width follows the
		// new region.
		diaryPage.setPosition(200 + 0.5f * (358 - diaryPage.getWidth()), 146);
	}
	
	public final void build(ZombieAgeActivity activity, GameScene gs){
		try {
			// A failure here or further down is caught and printed, which leaves the scene only
			// partly built.
			TexturePack texturePack = new TexturePackLoader(activity.getAssets(), activity.getTextureManager()).loadFromAsset("gfx/diary.xml", "gfx/");
			textures = texturePack.getTexturePackTextureRegionLibrary();
			texturePack.loadTexture();
			
			overlay = new Rectangle(0, 0, ZombieAgeActivity.cameraWidth,
					ZombieAgeActivity.cameraHeight, activity.getVertexBufferObjectManager());
			overlay.setColor(0, 0, 0);
			overlay.setAlpha(0.7f);
			attachChild(overlay);
			
			// background diary
			Sprite diary = new DiaryBackgroundSprite(this, TextureCache.getInstance()
					.loadRegionFromResource(R.drawable.bg_diary),
					activity.getVertexBufferObjectManager());
			diary.setPosition(ZombieAgeActivity.cameraWidth * 0.5f - diary.getWidth() * 0.5f, ZombieAgeActivity.cameraHeight * 0.5f
					- diary.getHeight() * 0.5f);
			attachChild(diary);
			
			// kills
			killsText = new DiaryKillsText(this, FontCache.getInstance().getFont(
					"font/money_victory_font.fnt"), "012346", activity.getVertexBufferObjectManager());
			killsText.setText(String.valueOf(GameState.getInstance().getTotalKills()));
			// Kills, day, page and close button are children of the diary sprite, so their
			// coordinates are relative to it.
			diary.attachChild(killsText);
			
			// day
			dayText = new Text(
					370,
					65,
					FontCache.getInstance().getFont("font/dayfont.fnt"),
					"012", 3,
					activity.getVertexBufferObjectManager());
			dayText.setText(String.valueOf(GameState.getInstance().getStage()));
			diary.attachChild(dayText);
			
			// page content
			diaryPage = new ReplaceableSprite(0, 0, textures.get("t_diary1.png"), activity.getVertexBufferObjectManager());
			diary.attachChild(diaryPage);
			
			// button
			this.closeButton = new ScaleButton(
					490, 10, ShopScene.shopTextures.get("b_close.png"),
					activity.getVertexBufferObjectManager());
			// The scene registers the button as a touch area itself, even though the button is
			// drawn as a child of the diary sprite.
			registerTouchArea(closeButton);
			closeButton.setListener(new DiaryCloseListener(this, gs));
			diary.attachChild(closeButton);

		} catch (TexturePackParseException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
