/*
 * A pickable bonus drop: a tiled sprite with a glow sprite and a value text that follow its
 * position, alpha, visibility and z-index through overridden setters. placeAt rolls a reward,
 * places the pair, starts a bob and reveals the tile after the glow scales in. A tap reports
 * tileIndex and value and floats the value away before recycling. Five idle seconds fade and
 * recycle it instead.
 */
package com.zensarel.game.zombieage.sprites;

import javax.microedition.khronos.opengles.GL10;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.math.MathUtils;
import com.zensarel.game.zombieage.ZombieAgeActivity;
import com.zensarel.game.zombieage.util.GameSettings;
import com.zensarel.game.zombieage.profile.GameState;
import com.zensarel.game.zombieage.profile.weapon.Item;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseQuadIn;
import org.andengine.util.modifier.ease.EaseQuadOut;

public final class BonusTile extends TiledSprite {

	private Sprite glow;

	private int value;

	private Text valueText;

	/**
	 * True while the tile accepts taps and its idle timer runs; cleared on timeout or on a pick.
	 */
	private boolean active;

	private float elapsed;

	private int tileIndex;

	/**
	 * Set on touch-down and cleared when a move leaves the tile's bounds, so only a release on a
	 * press that stayed on the tile selects it.
	 */
	private boolean pressed;

	public TileSelectListener listener;

	public BonusTile(ITiledTextureRegion pTiledTextureRegion,
			ITextureRegion pGlow, IFont pFont,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(-500, -500, pTiledTextureRegion, pVertexBufferObjectManager);
		glow = new Sprite(-500, -500, pGlow, pVertexBufferObjectManager);
		valueText = new Text(30, 30, pFont, "", 4, pVertexBufferObjectManager);
		setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		valueText.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE_MINUS_SRC_ALPHA);
		valueText.setVisible(false);
		valueText.setIgnoreUpdate(true);
		active = true;
	}

	@Override
	protected final void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (active) {
			elapsed += pSecondsElapsed;
			// After more than five idle seconds the glow shrinks over 0.3 s and the tile fades
			// over 0.2 s, then BonusAlphaListener recycles it. Clearing active makes taps go
			// unhandled.
			if (elapsed > 5.0f) {
				glow.registerEntityModifier(new ScaleModifier(0.3f, 1, 0, 1, 1));
				this.registerEntityModifier(new AlphaModifier(0.2f, 1, 0,
						new BonusAlphaListener(this)));
				elapsed = 0.0f;
				active = false;
			}

		}
	}

	public final void placeAt(float x, float y) {
		// Centres the glow on x with its bottom edge at y, clamping toX against the right screen
		// edge.
		float toX = x - glow.getWidth() * 0.5f;
		float toY = y - glow.getHeight();
		if (toX > ZombieAgeActivity.SCREEN_WIDTH - glow.getWidth()) {
			toX = ZombieAgeActivity.SCREEN_WIDTH - glow.getWidth();
		}
		this.active = true;
		this.elapsed = 0.0f;
		Array<Item> items = GameState.getInstance().getWeaponInventory()
				.getEquippedWeapons();
		int indexEnd = items.size;
		// libGDX random(int, int) includes both ends, so there is one outcome more than equipped
		// weapons. With 3 weapons, index 3 (1 chance in 4) takes default tile 8, and an empty
		// inventory always does.
		int itemIndex = MathUtils.random(0, indexEnd);
		int difficulty = GameSettings.getInstance().getDifficulty();
		if (itemIndex < indexEnd) {
			tileIndex = items.get(itemIndex).getTileIndex();
			int maxValue = items.get(itemIndex).getStats().getStepSize();
			// Difficulty 1 rolls the lower band, any other difficulty the upper; stepSize 90 gives
			// 30..60 or 60..90.
			if (difficulty == 1) {
				value = MathUtils.random(maxValue / 3, maxValue * 2 / 3);
			} else {
				value = MathUtils.random(maxValue * 2 / 3, maxValue);
			}
		} else {
			tileIndex = 8;
			int stage = GameState.getInstance().getStage();
			// Stage 10 gives 130, so 43..86 or 86..130 after integer division.
			int defaultValue = 100 + stage * 3;
			if (difficulty == 1) {
				value = MathUtils.random(defaultValue / 3, defaultValue * 2 / 3);
			} else {
				value = MathUtils
						.random(defaultValue * 2 / 3, defaultValue);
			}
		}

		this.setCurrentTileIndex(tileIndex);
		glow.setVisible(true);
		glow.setIgnoreUpdate(false);
		// Clears modifiers left from an earlier use before resetting alpha, so an old fade or rise
		// cannot act on the reused tile.
		glow.clearEntityModifiers();
		this.clearEntityModifiers();
		this.setAlpha(1.0f);
		glow.setPosition(toX, toY);
		this.setPosition(toX + 4, toY + 20);
		// getY() is read after the move, so the loop bobs 5 px down over 0.5 s and back over 0.3 s
		// from the new spot.
		this.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new MoveYModifier(0.5f, getY(),
						getY() + 5, EaseQuadIn.getInstance()), new MoveYModifier(
						0.3f, getY() + 5, getY(), EaseQuadOut.getInstance()))));

		glow.setScaleX(0.0f);
		glow.registerEntityModifier(new ScaleModifier(0.2f, 0, 1, 1, 1,
				new BonusShowListener(this)));
		// The z-index is the tile's bottom edge, so lower tiles draw in front; the glow gets the
		// same index. getParent() needs attachTo to have run.
		this.setZIndex(Math.round(this.getY() + this.getHeight()));
		this.getParent().sortChildren();
	}

	public final void setListener(TileSelectListener listener) {
		this.listener = listener;
	}

	public final void attachTo(IEntity pGround, IEntity pTouchLayer) {
		pGround.attachChild(this);
		pGround.attachChild(glow);
		pTouchLayer.attachChild(valueText);
	}

	@Override
	public final boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (!active) {
			return false;
		}
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			this.setScale(1.2f);
			pressed = true;
		} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
			this.setScale(1.0f);
			if (pressed) {
				if (listener != null) {
					listener.onSelect(tileIndex, value);
					active = false;
				}
				this.clearEntityModifiers();
				glow.registerEntityModifier(new ScaleModifier(0.2f, 1, 0, 1, 1));
				valueText.setText(String.valueOf(value));
				valueText.setVisible(true);
				valueText.setIgnoreUpdate(false);
				// The tile, and its text through setPosition, rises 150 px over 1.5 s and fades
				// over the last 0.5 s. BonusRecycleListener then recycles it.
				this.registerEntityModifier(new ParallelEntityModifier(
						new BonusRecycleListener(this), new MoveModifier(1.5f,
								getX(), getX(), getY(), getY() - 150),
						new SequenceEntityModifier(new DelayModifier(1.0f),
								new AlphaModifier(0.5f, 1.0f, 0.0f))));
			}
		} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
			boolean outSide = false;
			// A move whose local point leaves the tile's width or height cancels the press, so a
			// release elsewhere selects nothing.
			if ((pTouchAreaLocalX < 0) || (pTouchAreaLocalX > this.getWidth())) {
				outSide = true;
			} else if ((pTouchAreaLocalY < 0)
					|| (pTouchAreaLocalY > this.getHeight())) {
				outSide = true;
			}
			if (outSide) {
				this.setScale(1.0f);
				pressed = false;
			}
		}
		return true;
	}

	@Override
	public final void setAlpha(float pAlpha) {
		super.setAlpha(pAlpha);
		// Keeps the text's alpha in step, so both fades also fade the value text.
		valueText.setAlpha(pAlpha);
	}

	@Override
	public final void setPosition(float pX, float pY) {
		super.setPosition(pX, pY);
		valueText.setPosition(pX + 30, pY + 30);
	}

	@Override
	public final void setVisible(boolean pVisible) {
		super.setVisible(pVisible);
		// Showing resumes updates on all three entities but leaves the text hidden; hiding also
		// hides the text.
		if (pVisible) {
			this.setIgnoreUpdate(false);
			glow.setIgnoreUpdate(false);
			valueText.setIgnoreUpdate(false);
		} else {
			this.setIgnoreUpdate(true);
			glow.setIgnoreUpdate(true);
			valueText.setIgnoreUpdate(true);
			valueText.setVisible(pVisible);
		}
		glow.setVisible(pVisible);
	}

	@Override
	public final void setZIndex(int index) {
		super.setZIndex(index);
		glow.setZIndex(index);
	}

}
