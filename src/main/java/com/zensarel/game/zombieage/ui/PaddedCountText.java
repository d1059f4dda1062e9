/*
 * Count label for ZombieCardSprite that always shows at least two characters. Single-character
 * text gets a leading zero, so "7" shows as "07" and "0" as "00".
 */
package com.zensarel.game.zombieage.ui;

import org.andengine.entity.text.Text;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class PaddedCountText extends Text {
    final ZombieCardSprite card;

    PaddedCountText(ZombieCardSprite card, IFont font, CharSequence text, VertexBufferObjectManager vbo) {
        super(0, 0, font, text, 2, vbo);
        this.card = card;
    }

    @Override
    public final void setText(final CharSequence pText) {
        if(pText.length() < 2){
            super.setText("0"+pText);
        }else{
            super.setText(pText);
        }
    }
}
