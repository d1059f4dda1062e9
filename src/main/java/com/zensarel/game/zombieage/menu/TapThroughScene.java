/*
 * Full-screen scene whose subclasses supply onBack. prepare must be called before the scene reacts
 * to touches, because it builds, attaches and registers the black touch rectangle sized from the
 * constructor's width and height. shouldExit always returns true here.
 */
package com.zensarel.game.zombieage.menu;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * Full-screen scene between the splash and the menu. A tap anywhere on it leaves through onBack;
 * a back press on it closes the app.
 */
public abstract class TapThroughScene extends Scene {

	final BaseGameActivity activity;
	final float width;
	final float height;

	TapThroughScene(BaseGameActivity activity, float width, float height) {
		this.activity = activity;
		this.width = width;
		this.height = height;
	}

	public abstract void onBack();

	/**
	 * Builds the black width by height touch area; a release on it calls onBack.
	 */
	public void prepare() {
		// Each call to prepare adds another rectangle and touch area.
		Rectangle area = new Rectangle(0, 0, width, height, activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent touchEvent, float localX, float localY) {
				if (touchEvent.isActionUp()) {
					onBack();
				}
				// Every touch on the area is reported as handled, including down and move, but
				// only a release calls onBack.
				return true;
			}
		};
		area.setColor(0, 0, 0);
		attachChild(area);
		registerTouchArea(area);
	}

	public boolean shouldExit() {
		return true;
	}
}
