/*
 * Cash shop used from the camp: on close it runs the base close, then reads CampScene.state to
 * decide what to restore, acting on the slot scene, the shop scene or the navigator.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.profile.GameState;

/**
 * Cash shop whose close action depends on where it was opened from, using CampScene.state.
 */
final class CampCashShopScene extends CashShopScene {

	final CampScene scene;

	@Override
	protected final void onClose() {
		super.onClose();
		// Removes the nested shop from the collection popup and refreshes its money display with
		// the current cash.
		if (this.scene.state == 16) {
			this.scene.slotScene.clearChildScene();
			this.scene.slotScene.getSlotView().updateMoney(
					GameState.getInstance().getCash());

			this.scene.sceneNavigator.changeState(16);
		} else if (this.scene.state == 1) {
			this.scene.shopScene.hideConfirm();
		} else if (this.scene.state == 17) {
			// Returns to the camp, which detaches the top-level shop. Any other state does nothing
			// beyond the base close.
			this.scene.sceneNavigator.changeState(9);
		}
	}

	CampCashShopScene(CampScene campScene) {
		// Keeps the camp scene whose state, slotScene, shopScene and sceneNavigator onClose reads.
		scene = campScene;
	}
}
