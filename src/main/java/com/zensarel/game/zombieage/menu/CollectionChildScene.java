package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.audio.SlotSoundBank;

/**
 * Collection popup. On completion it stops the slot music, resets the camp's popup state and
 * switches the navigator to state 9.
 */
final class CollectionChildScene extends SlotScene {

	final CampScene parent;

	@Override
	protected final void onCompleted() {
		// The base completion runs before the music switch and the state change.
		super.onCompleted();
		SlotSoundBank.getInstance().pauseSlotMusic();
		SlotSoundBank.getInstance().playMusic(0, false);
		parent.state = 0;
		parent.sceneNavigator.changeState(9);
	}

	CollectionChildScene(CampScene mainmenuscene2,
			GameScene gamescene) {
		super(gamescene);
		parent = mainmenuscene2;
	}
}
