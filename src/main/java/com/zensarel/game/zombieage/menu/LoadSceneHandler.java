package com.zensarel.game.zombieage.menu;

/**
 * Load popup. After saving equipment it switches the navigator to state 9.
 */
final class LoadSceneHandler extends ShopScene {

	final CampScene scene;

	@Override
	protected final void saveEquipment() {
		super.saveEquipment();
		scene.sceneNavigator.changeState(9);
	}

	LoadSceneHandler(CampScene scene, CashShopScene cashshopscene2) {
		super(cashshopscene2);
		this.scene = scene;
	}
}
