/*
 * Panel sprite with a child dismiss button; the panel's own taps are handled on scene release
 * events. A panel tap posts a DownloadLauncher for itself to the Android UI thread and then calls
 * the overridable onTap hook.
 */
package com.zensarel.game.zombieage.ui;

import com.zensarel.game.zombieage.ZombieAgeActivity;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Panel at a fixed (259, 97) with a child dismiss button. A release on the panel at or left of the
 * button's x starts a DownloadLauncher and then onTap.
 */
public class TapButtonSprite extends Sprite implements IOnSceneTouchListener {
    String label;
    ZombieAgeActivity activity;
    private Sprite button;

    public TapButtonSprite(ITextureRegion pTextureRegion, ITextureRegion pButton, ZombieAgeActivity activity, String label) {
        super(259.0F, 97.0F, pTextureRegion, activity.getVertexBufferObjectManager());
        this.activity = activity;
        this.label = label;

        button = new DismissButton(this, pButton, activity.getVertexBufferObjectManager());
        attachChild(button);
    }

    /**
     * Hook for subclasses. It is called after the DownloadLauncher has been handed to
     * runOnUiThread.
     */
    public void onTap() {

    }

    /**
     * Only the button is registered as a touch area; the panel's own taps arrive through
     * onSceneTouchEvent.
     */
    public final void registerWith(Scene scene) {
        scene.registerTouchArea(button);
    }

    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        boolean handled = false;
        if (pSceneTouchEvent.isActionUp()) {
            // Local x of the release point. The button is a child, so its x is in the panel's
            // coordinates, and the panel tap excludes everything right of the button's left edge.
            float x = convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())[0];

            if (contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && x <= button.getX()) {
                activity.runOnUiThread(new DownloadLauncher(this));
                onTap();
                handled = true;
            }
        }

        return handled;
    }


}
