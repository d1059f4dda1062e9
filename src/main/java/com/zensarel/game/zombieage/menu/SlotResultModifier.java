/*
 * Half-second delay that runs after a spin stops: it moves the selector onto the landing slot,
 * asks ItemRewards for the reward and switches the SlotView into either its win state or back to
 * its betting state.
 */
package com.zensarel.game.zombieage.menu;

import android.util.Log;

import com.zensarel.game.zombieage.bottom.SlotView;
import com.zensarel.game.zombieage.profile.GameState;

import org.andengine.entity.modifier.DelayModifier;

final class SlotResultModifier extends DelayModifier {

	final SlotScene scene;
	final int index;
	/**
	 * index is the landing slot, 0 to 21 as SlotTimerCallback passes it.
	 */
	SlotResultModifier(SlotScene slotScene, int index) {
		super(0.5f);
		scene = slotScene;
		this.index = index;
	}

	@Override
	protected final void a(Object pItem) {
		super.a(pItem);

		scene.view.getSelector().setVisible(true);
		scene.view.getSelector().setPosition(scene.view.getSlotXs()[index] - SlotView.selectorOffsetX,
				scene.view.getSlotYs()[index] - SlotView.selectorOffsetY);
		// tính toán kết quả từ item rewards
		int calResult = scene.itemRewards.calculateReward(index);
		Log.i("SlotSceneEx", "\u7ed3\u679c :" + calResult);
		scene.view.showResult(calResult);
		if (calResult > 0) { // trúng
			scene.view.getSpinPanel().setVisible(false);
			scene.view.getWinPanel().setVisible(true);

			scene.view.getRewardRow().setVisible(true);
			scene.view.getCollectControl().setActive(true);
			scene.view.getCollectControl().setShown(true);
		} else {
			// No reward: the spin and bottom buttons are re-enabled and bets are saved and
			// cleared; with cash at exactly 0 the menu is opened through SlotScene.openMenu.
			scene.view.getSpinButton().setEnabled(true);
			scene.view.getBottomLayout().setButtonsEnabled(true);
			scene.view.getBottomLayout().saveAndClearBets();
			if (GameState.getInstance().getCash() == 0)
				scene.openMenu();
		}
	}
}
