/*
 * A tiled button shape with optional children: an icon, a number label, a count text, an equipped
 * marker and a badge, each created only by the constructors that need it. A press plays a sound
 * and the button tracks whether the finger stays inside. On release it calls the external
 * TouchListener or, failing that, the onTap or onCountTap hooks, which subclasses override along
 * with onPress and onRelease. setLocked, showCountText, setLabelValue and showEquipped switch
 * which children are visible, and count records the last value shown.
 */
package com.zensarel.game.zombieage.ui;

import com.zensarel.game.zombieage.bottom.BaseSprite;
import com.zensarel.game.zombieage.bottom.CompoundShape;
import com.zensarel.game.zombieage.menu.ShopScene;
import com.zensarel.game.zombieage.audio.SlotSoundBank;
import com.zensarel.game.zombieage.util.FontCache;
import com.zensarel.game.zombieage.util.SpriteUtils;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;

public class SlotButton extends CompoundShape {

	private Text label;
	private RectangularShape equippedSprite;
	private Text countText;

	private RectangularShape iconSprite;
	private RectangularShape badge;

	private boolean showingCount = false;

	private int count;

	private boolean locked = false;

	private TouchListener listener = null;

	private boolean pressed;

	public SlotButton(ITiledTextureRegion shapeTexture, IFont font, VertexBufferObjectManager bufferManager) {
		super(shapeTexture, bufferManager);
		// Label and count text hold up to 50 characters; the count text starts hidden and uses the
		// cached font24 font rather than the given one.
		label = new Text(0, 0, font, "0", 50, new TextOptions(HorizontalAlign.CENTER), bufferManager);
		this.attachChild(label);
		label.setScale(0.7f);
		count = 0;
		countText = new Text(0, 0, FontCache.getInstance().getFont("font/font24.fnt"), "0", 50, new TextOptions(
				HorizontalAlign.CENTER), bufferManager);
		this.attachChild(countText);
		countText.setVisible(false);
		countText.setScale(0.7f);
		equippedSprite = new Sprite(0, 0, ShopScene.shopTextures.get("t_equiped.png"), bufferManager);
		this.attachChild(equippedSprite);
		equippedSprite.setVisible(false);
	}

	public SlotButton(ITiledTextureRegion shapeTexture, ITextureRegion iconRegion, IFont font,
			VertexBufferObjectManager bufferManager) {
		super(shapeTexture, bufferManager);

		iconSprite = new BaseSprite(iconRegion, bufferManager);
		// The icon is centred within the shape's own size.
		SpriteUtils.centerIn(iconSprite, this.getWidth(), this.getHeight());
		this.attachChild(iconSprite);

		label = new Text(0, 0, font, "0", 50, new TextOptions(HorizontalAlign.CENTER), bufferManager);
		this.attachChild(label);
		label.setScale(0.7f);
		count = 0;
		countText = new Text(0, 0, FontCache.getInstance().getFont("font/font24.fnt"), "0", 50, new TextOptions(
				HorizontalAlign.CENTER), bufferManager);
		this.attachChild(countText);
		countText.setVisible(false);
		equippedSprite = new Sprite(0, 0, ShopScene.shopTextures.get("t_equiped.png"), bufferManager);
		this.attachChild(equippedSprite);
		countText.setScale(0.7f);
		equippedSprite.setVisible(false);
	}

	public SlotButton(ITiledTextureRegion shapeTexture, ITextureRegion iconRegion, ITiledTextureRegion badgeRegion,
			VertexBufferObjectManager bufferManager) {
		super(shapeTexture, bufferManager);

		// The initial (8, -5) is replaced next, so the icon's right edge sits at x 66.
		iconSprite = new Sprite(8, -5, iconRegion, bufferManager);
		iconSprite.setPosition(66 - iconSprite.getWidth(), -3);
		this.attachChild(iconSprite);

		// This form builds no label or count text, so setLocked, showCountText and setLabelValue
		// need one of the other constructors; showEquipped checks for a missing count text.
		badge = new TiledSprite(66, 16, badgeRegion, bufferManager);
		this.attachChild(badge);

		equippedSprite = new Sprite(0, 0, ShopScene.shopTextures.get("t_equiped.png"), bufferManager);
		this.attachChild(equippedSprite);
		equippedSprite.setVisible(false);
	}

	public SlotButton(ITiledTextureRegion shapeTexture, ITextureRegion iconRegion,
			VertexBufferObjectManager bufferManager) {
		super(shapeTexture, bufferManager);

		iconSprite = new BaseSprite(iconRegion, bufferManager);
		SpriteUtils.centerIn(iconSprite, this.getWidth(), this.getHeight());
		this.attachChild(iconSprite);

		// Here both texts use the cached font24 font.
		label = new Text(0, 0, FontCache.getInstance().getFont("font/font24.fnt"), "0", 50, new TextOptions(
				HorizontalAlign.CENTER), bufferManager);
		this.attachChild(label);
		label.setScale(0.7f);
		count = 0;
		countText = new Text(0, 0, FontCache.getInstance().getFont("font/font24.fnt"), "0", 50, new TextOptions(
				HorizontalAlign.CENTER), bufferManager);
		this.attachChild(countText);
		countText.setScale(0.7f);
		countText.setVisible(false);
		equippedSprite = new Sprite(0, 0, ShopScene.shopTextures.get("t_equiped.png"), bufferManager);
		this.attachChild(equippedSprite);
		equippedSprite.setVisible(false);
	}

	public SlotButton(ITiledTextureRegion shapeRegion, ITiledTextureRegion iconRegion, IFont font,
			VertexBufferObjectManager bufferManager) {
		super(shapeRegion, bufferManager);

		iconSprite = new TiledSprite(0, 0, iconRegion, bufferManager);
		SpriteUtils.centerIn(iconSprite, this.getWidth(), this.getHeight());
		this.attachChild(iconSprite);

		label = new Text(0, 0, font, "0", 50, new TextOptions(HorizontalAlign.CENTER), bufferManager);
		label.setScale(0.7f);
		this.attachChild(label);
		count = 0;
		// Label and count text share the given font in this form.
		countText = new Text(0, 0, font, "0", 50, new TextOptions(HorizontalAlign.CENTER), bufferManager);
		countText.setScale(0.7f);
		this.attachChild(countText);
		countText.setVisible(false);
		equippedSprite = new Sprite(0, 0, ShopScene.shopTextures.get("t_equiped.png"), bufferManager);
		this.attachChild(equippedSprite);
		equippedSprite.setVisible(false);
	}

	public SlotButton(ITiledTextureRegion shapeRegion, ITiledTextureRegion iconRegion,
			VertexBufferObjectManager bufferManager) {
		super(shapeRegion, bufferManager);

		// This icon stays at the origin, and this form has no label.
		iconSprite = new TiledSprite(0, 0, iconRegion, bufferManager);
		this.attachChild(iconSprite);

		count = 0;
		countText = new Text(0, 0, FontCache.getInstance().getFont("font/font24.fnt"), "0", 50, new TextOptions(
				HorizontalAlign.CENTER), bufferManager);
		this.attachChild(countText);
		countText.setVisible(false);
		countText.setScale(0.7f);
		equippedSprite = new Sprite(0, 0, ShopScene.shopTextures.get("t_equiped.png"), bufferManager);
		this.attachChild(equippedSprite);
		equippedSprite.setVisible(false);
	}

	public SlotButton(ITiledTextureRegion shapeRegion, VertexBufferObjectManager bufferManager) {
		// Only the shape exists; methods that reach a child need another constructor.
		super(shapeRegion, bufferManager);
		count = 0;
	}

	/**
	 * Only the constructors that build a TiledSprite icon support this cast.
	 */
	public final void setTileIndex(int index) {
		((TiledSprite) iconSprite).setCurrentTileIndex(index);
	}

	public final void showCount(int maxCount, int playerCount) {
		this.showCountText(true, String.valueOf(maxCount), playerCount);
	}

	public final void setListener(TouchListener t) {
		this.listener = t;
	}

	public final void registerTouch(Scene scene) {
		scene.registerTouchArea(this);
	}

	/**
	 * Both states use tile 0; the lock itself is enforced in onAreaTouched, which ignores touches
	 * while locked. This method needs a label.
	 */
	public final void setLocked(boolean b) {
		// hide equipped
		equippedSprite.setVisible(false);
		locked = b;
		if (b) {
			this.setCurrentTileIndex(0);
			label.setVisible(false);
			if (iconSprite != null) {
				iconSprite.setVisible(false);
			}
		} else {
			this.setCurrentTileIndex(0);
			label.setVisible(true);
			if (iconSprite != null) {
				iconSprite.setVisible(true);
			}
		}
	}

	public final void showCountText(boolean show, String maxCount, int playerCount) {
		// hide equipped
		equippedSprite.setVisible(false);
		// The label view is restored first, so a call with show false returns the button to its
		// plain state without changing the tile.
		label.setVisible(true);
		countText.setVisible(false);
		showingCount = show;
		iconSprite.setVisible(true);
		if (show) {
			label.setVisible(false);
			countText.setVisible(show);

			// count keeps the player's number while the text shows maxCount.
			this.count = playerCount;

			iconSprite.setVisible(false);
			// The count state uses tile 2 and centres the count text at (50, 40).
			setCurrentTileIndex(2);

			countText.setText(maxCount);
			SpriteUtils.moveCenterTo(countText, 50, 40);
		}
	}

	protected void onCountTap() {

	}

	public final void setLabelY(float y) {
		// Centres the unscaled label width on x 40.
		label.setPosition(40 - label.getWidth() / 2, y);
	}

	public final void setLabelValue(int value) {
		// hide equipped
		equippedSprite.setVisible(false);
		count = value;
		countText.setVisible(false);
		label.setVisible(true);
		label.setText(String.valueOf(value));
		// E.g. width 80, label width 20 and scaled width 14 give x = 80 - 19 - 10 - 7 = 44.
		label.setPosition(getWidth() - 19 - label.getWidth() / 2 - label.getWidthScaled() / 2, 20);
	}

	@Override
	public boolean onAreaTouched(final TouchEvent touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Returning false leaves touches on hidden or locked buttons unconsumed.
		if (!isVisible()) {
			return false;
		}
		if (locked) {
			return false;
		}
		if (touchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			SlotSoundBank.getInstance();
			SlotSoundBank.playSound(0);
			onPress();
			pressed = true;
		} else if (touchEvent.getAction() == TouchEvent.ACTION_UP) {
			onRelease();
			// The hooks run when no listener is set or when the press was cancelled by leaving the
			// area, since pressed is then false.
			if (pressed && listener != null) {
				listener.onTouch(this);
			} else {
				if (showingCount) {
					onCountTap();
				} else {
					onTap();
				}
			}
			pressed = false;
		} else if (touchEvent.getAction() == TouchEvent.ACTION_MOVE) {
			// Leaving the bounds cancels the press, so a later release does not reach the
			// listener.
			if (pTouchAreaLocalX < 0 || pTouchAreaLocalX > this.getWidth() || pTouchAreaLocalY < 0
					|| pTouchAreaLocalY > this.getHeight()) {
				onRelease();
				pressed = false;
			}
		}
		return true;
	}

	protected void onRelease() {

	}

	protected void onTap() {

	}

	protected void onPress() {

	}

	public final RectangularShape getIconSprite() {
		return iconSprite;
	}

	public final void setBadgeTile(int tile) {
		((TiledSprite) badge).setCurrentTileIndex(tile);
	}

	public final RectangularShape getBadge() {
		return badge;
	}

	public final int getCount() {
		// Returns the value from setLabelValue or the player count from showCountText, whichever
		// ran last; it is 0 after construction.
		return count;
	}

	public final void centerIcon() {
		// Puts the icon's centre at (40, 27).
		SpriteUtils.moveCenterTo(iconSprite, 40, 27);
	}

	public final Text getLabel() {
		return label;
	}

	public final void layoutLabel() {
		// Uses the same formula as setLabelValue, anchored at 110 instead of the shape width minus
		// 19.
		label.setPosition(110 - label.getWidth() / 2 - label.getWidthScaled() / 2, 20);
	}

	public final RectangularShape getEquippedIcon() {
		return equippedSprite;
	}

	public final void showEquipped() {
		equippedSprite.setVisible(true);
		// The label is left as it is.
		if (countText != null) {
			countText.setVisible(false);
		}
	}

}
