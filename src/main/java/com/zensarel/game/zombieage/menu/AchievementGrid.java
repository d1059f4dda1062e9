/*
 * Slot panel sized 602 by 294 whose setupLayout fills the layout fields it inherits from
 * SlotPanel.
 */
package com.zensarel.game.zombieage.menu;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.zensarel.game.zombieage.widget.SlotPanel;

/**
 * Panel of 602 by 294 that lays out achievement rows in four columns.
 */
final class AchievementGrid extends SlotPanel {

	final AchievementPopup owner;
	
	AchievementGrid(AchievementPopup achievementPopup,
			ITextureRegion pLeftRegion, ITextureRegion pMiddleRegion,
			ITextureRegion pRightRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(602, 294, pLeftRegion, pMiddleRegion, pRightRegion, pVertexBufferObjectManager);
		owner = achievementPopup;
	}

	/**
	 * Layout starts at index 0. marginBottom copies marginTop, so both are 5; rows use offsetY -9
	 * and spacing 1.
	 */
	@Override
	public void setupLayout() {
		columns = 4;
        marginLeft = 9;
        marginTop = 5;
        // Copies marginTop, so this line must stay after the one that sets marginTop; moved above
        // it, marginBottom would take whatever marginTop held before.
        marginBottom = marginTop;
        startIndex = 0;
        offsetY = -9;
        spacingX = 1;
        spacingY = 1;
	}

}
