/*
 * Subclass of the shop used in the camp. It passes the cash shop up to ShopScene and keeps the
 * camp so it can reach the camp's navigator after a save.
 */
package com.zensarel.game.zombieage.menu;

/**
 * The camp's shop. After saving equipment it switches the navigator to state 9.
 */
final class CampShopScene extends ShopScene {

	final CampScene scene;

	@Override
	protected final void saveEquipment() {
		super.saveEquipment();
		// The base save runs first, so the equipment is saved before the state change.
		scene.sceneNavigator.changeState(9);
	}

	CampShopScene(CampScene scene, CashShopScene cashShop) {
		super(cashShop);
		this.scene = scene;
	}
}
