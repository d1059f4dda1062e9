/*
 * A sprite created at 0, 0 for a PopupScene. It enables dithering on the GL state before handing
 * the same state and camera to Sprite's a, and keeps the scene reference given at construction.
 */
package com.zensarel.game.zombieage.menu;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class DitherSprite extends Sprite
{
    final PopupScene screen;

    DitherSprite(PopupScene popupscene, ITextureRegion itextureregion, VertexBufferObjectManager vertexbufferobjectmanager)
    {
        super(0, 0, itextureregion, vertexbufferobjectmanager);
        screen = popupscene;
    }

    @Override
    protected final void a(GLState glstate, Camera camera)
    {
        glstate.enableDither();
        super.a(glstate, camera);
    }
}
