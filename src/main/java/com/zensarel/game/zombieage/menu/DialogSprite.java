/*
 * Draws the confirm dialog's background. It turns on dithering in the GL state before handing the
 * same state and camera to Sprite's own a, and ConfirmDialog re-centres it after creating it at
 * 128, 115.
 */
package com.zensarel.game.zombieage.menu;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class DialogSprite extends Sprite
{
    final ConfirmDialog dialog;

    DialogSprite(ConfirmDialog confirmdialog, ITextureRegion itextureregion, VertexBufferObjectManager vertexbufferobjectmanager)
    {
        super(128, 115, itextureregion, vertexbufferobjectmanager);
        dialog = confirmdialog;
    }

    @Override
    protected final void a(GLState glstate, Camera camera)
    {
        glstate.enableDither();
        super.a(glstate, camera);
    }
}
