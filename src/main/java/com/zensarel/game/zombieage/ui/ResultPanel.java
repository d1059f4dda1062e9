/*
 * Sprite panel that plays an end-of-stage sequence: the stage number, then the reward digits, then
 * a walker preview, then it closes. show() clears all children with hideAll, centres the panel on
 * screen, shows the background and stage text, and schedules ShowBonusListener after 3 s and
 * PlayMusicListener after 1 s. Each later step is a listener in this package that reads the
 * package-private fields directly, calls hideAll, reveals its own children and chains the next
 * step with a new DelayModifier. The chain ends in HidePanelListener or an equivalent immediate
 * teardown that calls closeListener.
 */
package com.zensarel.game.zombieage.ui;

import com.zensarel.game.zombieage.ZombieAgeActivity;
import com.zensarel.game.zombieage.bottom.FrameAnimEntity;
import com.zensarel.game.zombieage.bottom.SpriteSheetData;
import com.zensarel.game.zombieage.profile.GameState;

import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;

public class ResultPanel extends Sprite
{
	/**
	 * Frame around the reward digits; only the bonus step makes it visible.
	 */
	Sprite frame;
	Sprite panelBackground;
	/**
	 * Holds one animated walker per SpriteSheetData entry. The listeners index it with
	 * SpriteKind.getIndex() and show one walker at a time.
	 */
	FrameAnimEntity[] walkers;
	
	Text stageText;		
	/**
	 * ShowBonusListener sets both digit sprites to the same reward tile and stacks them at two
	 * fixed heights.
	 */
	TiledSprite topDigits;
	TiledSprite bottomDigits;
	
	Sprite banner;
		
	/**
	 * Called when the sequence ends by hiding the panel; it stays null until setCloseListener is
	 * called.
	 */
	PanelCloseListener closeListener;
	
	public ResultPanel(ITextureRegion panelRegion, ITextureRegion panelBarRegion, ITextureRegion bannerRegion, 
			ITextureRegion frameRegion, TexturePackTextureRegionLibrary textureLibrary, SpriteSheetData[] walkerData, 
			ITiledTextureRegion topDigits, ITiledTextureRegion bottomDigits, IFont font, VertexBufferObjectManager vertexObj) 
	{
		// Starts at (-500, -500) and hidden; show() moves it to the screen centre.
		super(-500.0f, -500.0f, panelRegion, vertexObj);
		
	 	// One slot per sprite-sheet entry, so an empty walkerData gives no walkers.
	 	walkers = new FrameAnimEntity[walkerData.length];
	 	
		panelBackground = new Sprite(0.0f, 0.0f, panelBarRegion, vertexObj);
		panelBackground.setPosition(0.5f * getWidth() - 0.5f * panelBackground.getWidth(), 0.0f);
		
		// The text gets a capacity of three characters, which bounds the stage numbers show() can
		// write into it; "012" only gives the initial size.
		stageText = new Text(50, 50, font, "012", 3, vertexObj);
		stageText.setPosition(0.5f * getWidth() - 0.5f * stageText.getWidth(), 50.0f);
		
		banner = new Sprite(0.0f, 0.0f, bannerRegion, vertexObj);
		banner.setPosition(0.5f * getWidth() - 0.5f * banner.getWidth(), -5.0f);
		
		for (int i = 0; i < walkers.length; i++) 
		{
			// Each walker starts its walk animation here; the listeners restart it on the one
			// walker they reveal.
			walkers[i] = new FrameAnimEntity(walkerData[i], textureLibrary, vertexObj);
			walkers[i].attachTo(this);
			walkers[i].animate("walk");
			attachChild(walkers[i]);
		}
		
		frame = new Sprite(0.0f, 0.0f, frameRegion, vertexObj);
		frame.setPosition(0.5f * getWidth() - 0.5f * frame.getWidth(), -5.0f);
		
		this.topDigits = new TiledSprite(0.0f, 0.0f, topDigits, vertexObj);
		this.topDigits.setPosition(0.5f * getWidth() - 0.5f * this.topDigits.getWidth(), 50.0f);
		
		this.bottomDigits = new TiledSprite(0.0f, 0.0f, bottomDigits, vertexObj);
		this.bottomDigits.setPosition(0.5f * getWidth() - 0.5f * this.bottomDigits.getWidth(), 50.0f);
		
		// Attach order sets draw order: the walkers, attached earlier, draw beneath the
		// background, banner and frame, and the text and digits draw on top.
		attachChild(panelBackground);
		attachChild(banner);
		attachChild(frame);
		attachChild(stageText);
		attachChild(this.topDigits);
		attachChild(this.bottomDigits);
	
		// Stays invisible until show() is called.
		setVisible(false);
	}

	/**
	 * Hides every child and stops updates on all of them except the walkers, which are only made
	 * invisible. The panel itself is left alone. Every step of the sequence calls this first and
	 * then reveals only its own children.
	 */
	final void hideAll()
	{
		panelBackground.setVisible(false);
		panelBackground.setIgnoreUpdate(true);
		
		stageText.setVisible(false);
		stageText.setIgnoreUpdate(true);
		
		banner.setVisible(false);
		banner.setIgnoreUpdate(true);
		for (int i = 0; i < walkers.length; i++) 
		{
			walkers[i].setVisible(false);
		}
		
		frame.setVisible(false);
		frame.setIgnoreUpdate(true);
		
		topDigits.setVisible(false);
		topDigits.setIgnoreUpdate(true);
		
		bottomDigits.setVisible(false);
		bottomDigits.setIgnoreUpdate(true);
	}
	
	public final void show()
	{
		// Clears whatever a previous run or step left visible before the stage view is revealed.
		hideAll();
		
		setVisible(true);
		setIgnoreUpdate(false);
		// Centres the panel using the screen size stored statically on ZombieAgeActivity.
		setPosition(
				ZombieAgeActivity.screenWidth * 0.5f - getWidth() * 0.5f,
				ZombieAgeActivity.screenHeight * 0.5f - getHeight() * 0.5f
		);
		
		panelBackground.setVisible(true);
		panelBackground.setIgnoreUpdate(false);
		stageText.setText(String.valueOf(GameState.getInstance().getStage()));
		stageText.setVisible(true);
		stageText.setIgnoreUpdate(false);
		// Set after setText because the width depends on the new text. It centres the text in a
		// 250x148 box whose top-left corner is at (25, 70); text 60 wide and 40 high lands at
		// (120, 124).
		stageText.setPosition(25 + (250 - stageText.getWidth()) * 0.5f, 70 + (148 - stageText.getHeight()) * 0.5f);
		
		// Both delays start now and run side by side: the music step fires at 1 s and the bonus
		// step at 3 s, so the stage number stays up for 3 s.
		registerEntityModifier(new DelayModifier(3.0f, new ShowBonusListener(this)));
		registerEntityModifier(new DelayModifier(1.0f, new PlayMusicListener(this)));
	}
	
	public final void setCloseListener(PanelCloseListener listener)
	{
		this.closeListener = listener;
	}
}
