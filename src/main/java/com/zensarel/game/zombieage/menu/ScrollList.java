/*
 * Vertical scrolling list of item sprites for the main menu, driven by an Android GestureDetector.
 * Scene touches arrive through handleTouch, which feeds the detector only for touches left of the
 * item width. The detector calls back onDown, onScroll, onFling and onSingleTapUp. These move the
 * entity's own y, start an eased fling, or report a tapped index through onItemClicked.
 * resetLayout and setDefaultViewHeight should run before setItems and any scrolling, since item
 * positions and scroll bounds use topPadding and viewHeight.
 */
package com.zensarel.game.zombieage.menu;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.zensarel.game.zombieage.ZombieAgeActivity;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.modifier.ease.EaseSineOut;

public class ScrollList extends Entity implements GestureDetector.OnGestureListener {
	final MainMenuScene mainMenu;
	private Sprite[] items;
	private float itemHeight;
	private float itemWidth;
	private float viewHeight;
	private float itemX;
	private float topPadding;
	private float contentHeight;
	private VertexBufferObjectManager vertexBufferObjectManager;
	/**
	 * Holds the last scroll step from onScroll (negated distanceY) or the raw velocity passed to
	 * startFling.
	 */
	private float velocity;
	private MoveYModifier scrollModifier;
	/**
	 * The last scene coordinates from handleTouch; onSingleTapUp tests items against these rather
	 * than against its MotionEvent.
	 */
	private float touchX;
	private float touchY;
    /**
     * Assigned later on the UI thread by GestureSetupRunnable, so it can still be null for the
     * first touches.
     */
    GestureDetector gestureDetector;

    public ScrollList(final MainMenuScene instance, final BaseGameActivity base) {
		super();
		this.mainMenu = instance;
		this.vertexBufferObjectManager = base.getVertexBufferObjectManager();
		base.runOnUiThread(new GestureSetupRunnable(this, instance, base));
	}

	private void startFling(final float velocity) {
		// A fling still running is dropped, so onDown always stops the one that moves the list.
		this.unregisterEntityModifier(this.scrollModifier);
		this.velocity = velocity;
		// The target is 0.3 seconds' worth of travel: a velocity of 1000 moves 300 units.
		final float pY = this.mY + 0.3f * velocity;
		float dstY;

        // Positive velocity clamps at the top bound 0, negative at the bottom bound; contentHeight
        // 1000, viewHeight 480 and topPadding 40 give -560.
        if (velocity > 0.0f) {
			dstY = Math.min(0.0f, pY);
		} else {
			dstY = Math.max(-contentHeight + viewHeight - topPadding, pY);
		}
		float duration = Math.abs(dstY - this.mY);
		// Flings that end on a bound run at 1200 units per second, free flings at 400; moving from
		// y -100 to 0 takes 100/1200, about 0.083 s.
		if (dstY == 0.0f || dstY == -contentHeight + viewHeight - topPadding) {
			this.scrollModifier = new MoveYModifier(duration / 1200.0f, this.mY, dstY, EaseSineOut.getInstance());
		} else {
			this.scrollModifier = new MoveYModifier(duration / 400.0f, this.mY, dstY, EaseSineOut.getInstance());
		}
		this.registerEntityModifier(this.scrollModifier);
	}

	/**
	 * itemX and topPadding feed setItems' positions and the scroll bounds, so this must run before
	 * them.
	 */
	public final void resetLayout() {
		this.itemX = 0.0f;
		this.topPadding = 40.0f;
	}

    @Override
	protected final void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// A NaN y is replaced by -1000 times the last velocity; a velocity of 0.2 gives y = -200.
		if (Float.isNaN(this.mY)) {
			this.setPosition(0.0f, -this.velocity * 1000.0f);
		}
	}

	/**
	 * Hook for subclasses; the base list ignores taps, while MenuItemList forwards them.
	 */
	public void onItemClicked(final int index) {
	}

	public final void handleTouch(final TouchEvent pSceneTouchEvent) {
		this.touchX = pSceneTouchEvent.getX();
		this.touchY = pSceneTouchEvent.getY();

		// The touch position is always recorded, but touches at or right of itemWidth never reach
		// the detector, so they neither scroll nor tap.
		if (this.touchX < this.itemWidth && this.gestureDetector != null) {
			this.gestureDetector.onTouchEvent(pSceneTouchEvent.getMotionEvent());
			if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionOutside()
					|| pSceneTouchEvent.isActionCancel()) {
				// On release past either end, the list springs back. For example, y = 20 with
				// velocity 5 calls startFling(5000), whose target is min(0, 1520) = 0, reached in
				// 20/1200 s.
				if (this.getY() > 0 || this.getY() + contentHeight < ZombieAgeActivity.screenHeight
						- this.topPadding) {
					this.startFling(1000.0f * this.velocity);
				}
			}
		}
	}

	public final void setItems(final ITextureRegion[] regions) {
		// regions must hold at least one entry; item size comes only from the first region, so all
		// regions are treated as that size.
		this.itemHeight = regions[0].getHeight();
		this.itemWidth = regions[0].getWidth();
		
		// For example, 5 items of height 96 give a content height of 480.
		this.contentHeight = regions.length * this.itemHeight;
		
		this.items = new Sprite[regions.length];
		for (int i = 0; i < regions.length; ++i) {
			this.items[i] = new Sprite(0.0f, 0.0f, regions[i], this.vertexBufferObjectManager);
			this.attachChild(this.items[i]);
		}
		
		for (int i = 0; i < this.items.length; ++i) {
			// Positions are relative to the list: with topPadding 40, item height 96 and mY 0,
			// item 2 sits at y = 40 + 192 = 232.
			this.items[i].setPosition(this.itemX, this.mY + this.topPadding + i * this.itemHeight);
		}
	}

	public final void setDefaultViewHeight() {
		// Fixed view height used by the bottom scroll bounds in startFling and onScroll.
		this.viewHeight = 480.0f;
	}

    @Override
	public boolean onDown(final MotionEvent e) {
		// A finger going down stops any running fling, so dragging takes over from it at once.
		this.unregisterEntityModifier(this.scrollModifier);
		this.scrollModifier = null;
		return true;
	}

    @Override
	public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
		this.startFling(velocityY);
		return true;
	}

    @Override
	public void onLongPress(final MotionEvent e) {
	}

    @Override
	public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
		// y is moved directly and clamped to allow half an item of overscroll. With itemHeight 96,
		// contentHeight 960, viewHeight 480 and topPadding 40, y stays between 48 and -568;
		// release in handleTouch then springs it back.
		this.velocity = -distanceY;
		this.mY -= distanceY;
		if (this.mY > this.itemHeight * 0.5f) {
			this.mY = this.itemHeight * 0.5f;
		}
		final float maxY = -contentHeight + viewHeight - this.itemHeight * 0.5f - topPadding;
		if (this.mY < maxY) {
			this.mY = maxY;
		}
		return true;
	}

    @Override
	public void onShowPress(final MotionEvent e) {
	}

    @Override
	public boolean onSingleTapUp(final MotionEvent e) {
		// Reports the first item containing the last touch point, or false if no item holds it.
		for (int i = 0; i < this.items.length; ++i) {
			if (this.items[i].contains(this.touchX, this.touchY)) {
				this.onItemClicked(i);
				return true;
			}
		}
		return false;
	}
}
