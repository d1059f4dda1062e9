/*
 * The settings panel's sprite. It is created at 0, 0 and centred by SettingsScene, and it enables
 * dithering on the GL state before passing the same state and camera to Sprite's a.
 */
package com.zensarel.game.zombieage.menu;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class SettingsSprite extends Sprite
{
    final SettingsScene settings;

    SettingsSprite(SettingsScene settings, ITextureRegion region, VertexBufferObjectManager vbo)
    {
        super(0, 0, region, vbo);
        this.settings = settings;
    }

    @Override
    protected final void a(GLState glState, Camera camera)
    {
        glState.enableDither();
        super.a(glState, camera);
    }
}
