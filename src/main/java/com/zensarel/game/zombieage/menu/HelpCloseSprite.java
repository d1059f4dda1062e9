/*
 * Close button for a SlotScene overlay: a touch released on it plays sound 0 from SlotSoundBank
 * and removes the child scene the SlotScene has open.
 */
package com.zensarel.game.zombieage.menu;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.zensarel.game.zombieage.audio.SlotSoundBank;

final class HelpCloseSprite extends Sprite {
	final SlotScene scene;
	HelpCloseSprite(SlotScene slotScene,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0, 0, pTextureRegion, pVertexBufferObjectManager);
		scene = slotScene;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// Only the release acts, but down and move events are consumed as well, because the method
		// returns true for every touch.
		if(pSceneTouchEvent.isActionUp()){
			SlotSoundBank.getInstance();
			SlotSoundBank.playSound(0);
			scene.clearChildScene();
		}
		return true;
	}
}
