/*
 * Text entity for the diary's kill count. It is placed at (102, 218) with room for 6 characters,
 * and every setText call moves it so that its right edge stays at x 182.
 */
package com.zensarel.game.zombieage.menu;

import org.andengine.entity.text.Text;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Diary kill count text, capped at 6 characters and kept right-aligned at x 182.
 */
final class DiaryKillsText extends Text {

	final DiaryScene owner;
	
	DiaryKillsText(DiaryScene diaryScene, IFont pFont, CharSequence pText,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(102, 218, pFont, pText, 6, pVertexBufferObjectManager);
		owner = diaryScene;
	}
	
	@Override
	public void setText(CharSequence pText) {
		super.setText(pText);
		// The position is recomputed from the new width. For example, text 40 px wide gets x = 182
		// - 40 = 142.
		setX(182 - getWidth());
	}

}
