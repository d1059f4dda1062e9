/*
 * Entity holding a frame sprite and a text child; setNumber rewrites the text and recentres it in
 * the frame, so one or two digits both sit in the middle, and refresh is the same call.
 */
package com.zensarel.game.zombieage.bottom;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;

import com.zensarel.game.zombieage.util.FontCache;
import com.zensarel.game.zombieage.util.SpriteUtils;

/**
 * Shows the bet on one symbol, 0 to 99, centred on a "bet_counter.png" frame.
 */
public final class BetCounter extends Entity {

	private final Sprite frame;
	private final Text numberText;

	public BetCounter(float pX, float pY, TexturePackTextureRegionLibrary slotLibrary,
			VertexBufferObjectManager vbo) {
		super(pX, pY);
		frame = new Sprite(0, 0, slotLibrary.get("bet_counter.png"), vbo);
		attachChild(frame);
		// Room for two characters, which covers 0 to 99; the text's real place is set by
		// setNumber, not by these coordinates.
		numberText = new Text(0, 0, FontCache.getInstance().getFont("font/cash.fnt"), "0", 2, vbo);
		attachChild(numberText);
		setNumber(0);
	}

	/**
	 * The frame's right edge, in the parent's coordinates.
	 */
	public float getRightX() {
		return getX() + frame.getWidth();
	}

	public void setNumber(int number) {
		numberText.setText(String.valueOf(number));
		SpriteUtils.centerIn(numberText, frame.getWidth(), frame.getHeight());
	}

	public void refresh(int number) {
		setNumber(number);
	}
}
