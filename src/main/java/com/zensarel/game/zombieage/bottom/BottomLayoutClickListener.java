/*
 * Handles clicks on the eight bet buttons of a BottomLayout by working directly on its
 * package-private fields. If cash is zero or below, it disables every button and shows a toast.
 * Otherwise it finds the clicked button by reference, raises that symbol's count by one up to 99,
 * redraws the counter, and takes one unit of cash from both GameState and the slot view.
 */
package com.zensarel.game.zombieage.bottom;

import android.util.Log;

import com.zensarel.game.zombieage.profile.GameState;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.ButtonSprite.OnClickListener;

/**
 * Places one bet unit on the clicked button's symbol for each click, charging one unit of cash per unit.
 */
final class BottomLayoutClickListener implements OnClickListener {
	/**
	 * Back-reference that supplies the buttons to compare against and the counts and counters this
	 * listener changes.
	 */
	final BottomLayout layout;

	BottomLayoutClickListener(BottomLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		Log.e("BottomLayout", "onClick ....");
		// This runs before any button is matched, so no count changes while cash is at zero or
		// below. The buttons stay disabled until setButtonsEnabled(true) is called.
		if (GameState.getInstance().getCash() <= 0) {
			layout.setButtonsEnabled(false);
			layout.scene.showToast("分数不足,请先充值");
			return;
		} else {
			// At 99 the guard fails and the click falls through to the final else, which returns
			// without charging. For example, a 100th apple click costs nothing and changes
			// nothing.
			if (layout.appleButton == pButtonSprite && layout.appleCount < 99) {
				layout.appleCount++;
				this.layout.appleCounter.refresh(this.layout.appleCount);
				this.layout.appleCounter.setNumber(this.layout.appleCount);
			} else if (layout.orangeButton == pButtonSprite && layout.orangeCount < 99) {
				layout.orangeCount++;
				this.layout.orangeCounter.setNumber(this.layout.orangeCount);
			} else if (layout.oliveButton == pButtonSprite && layout.oliveCount < 99) {
				layout.oliveCount++;
				this.layout.oliveCounter.setNumber(this.layout.oliveCount);
			} else if (layout.alarmButton == pButtonSprite && layout.alarmCount < 99) {
				layout.alarmCount++;
				this.layout.alarmCounter.setNumber(this.layout.alarmCount);
			} else if (layout.watermelonButton == pButtonSprite && layout.watermelonCount < 99) {
				layout.watermelonCount++;
				this.layout.watermelonCounter.setNumber(this.layout.watermelonCount);
			} else if (layout.starButton == pButtonSprite && layout.starCount < 99) {
				layout.starCount++;
				this.layout.starCounter.setNumber(this.layout.starCount);
			} else if (layout.button777 == pButtonSprite && layout.count777 < 99) {
				layout.count777++;
				this.layout.counter777.setNumber(this.layout.count777);
			} else if (layout.barButton == pButtonSprite && layout.barCount < 99) {
				layout.barCount++;
				this.layout.barCounter.setNumber(this.layout.barCount);
			} else {
				// Also taken for a sprite that matches none of the eight buttons, so no cash is
				// charged.
				return;
			}

			// One unit of cash is charged per bet placed. For example, cash 10 becomes 9.
			int changeCash = GameState.getInstance().getCash() - 1;
			// The display gets the same value that is written to GameState, so the shown cash
			// stays in step with the stored cash.
			layout.scene.getSlotView().updateCash(changeCash);
			GameState.getInstance().setCash(changeCash);
		}
	}
}
