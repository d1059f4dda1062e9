/* Stand-in for the AndEngine engine: written from this project's callers; it renders and plays nothing. */
package org.andengine.entity.sprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Tiles 0, 1 and 2 show normal, pressed and disabled; a missing tile falls back to 0. Clicks on release while pressed. */
public class ButtonSprite extends TiledSprite {
	private static final int STATE_NORMAL = 0;
	private static final int STATE_PRESSED = 1;
	private static final int STATE_DISABLED = 2;

	private boolean mEnabled = true;
	private int mState = STATE_NORMAL;
	private OnClickListener mOnClickListener;

	public ButtonSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		if (pTiledTextureRegion.getTileCount() > 3) {
			throw new IllegalArgumentException("A ButtonSprite takes 1 to 3 tiles");
		}
	}

	public void setOnClickListener(final OnClickListener pOnClickListener) {
		mOnClickListener = pOnClickListener;
	}

	public boolean isEnabled() {
		return mEnabled;
	}

	public void setEnabled(final boolean pEnabled) {
		mEnabled = pEnabled;
		// Here setEnabled(true) always resets the state to normal, even from pressed; AndEngine
		// only leaves the disabled state and keeps a pressed button pressed.
		changeState(pEnabled ? STATE_NORMAL : STATE_DISABLED);
	}

	private void changeState(final int pState) {
		mState = pState;
		setCurrentTileIndex(pState < getTileCount() ? pState : 0);
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (!mEnabled) {
			changeState(STATE_DISABLED);
		} else if (pSceneTouchEvent.isActionDown()) {
			changeState(STATE_PRESSED);
		} else if (pSceneTouchEvent.isActionCancel() || !contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
			changeState(STATE_NORMAL);
		} else if (pSceneTouchEvent.isActionUp() && mState == STATE_PRESSED) {
			changeState(STATE_NORMAL);
			if (mOnClickListener != null) {
				mOnClickListener.onClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		}
		return true;
	}

	public static interface OnClickListener {
		void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}
}
