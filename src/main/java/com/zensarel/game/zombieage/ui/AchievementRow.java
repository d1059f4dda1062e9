/*
 * Achievement row sprite that draws a counter's progress and whether it is done. The constructor
 * builds the frame, cup icon, count text and title as children and fills them from the counter
 * once. onChanged, which the counter calls, applies the same text, position and state again. The
 * done state decides both the icon's visibility and the frame tile.
 */
package com.zensarel.game.zombieage.ui;

import com.zensarel.game.zombieage.bottom.BaseSprite;
import com.zensarel.game.zombieage.util.FontCache;
import com.zensarel.game.zombieage.util.TextureCache;
import com.zensarel.game.zombieage.menu.ShopScene;
import com.zensarel.game.zombieage.profile.ChangeListener;
import com.zensarel.game.zombieage.profile.ProgressCounter;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Achievement row that shows a ProgressCounter as "peak/max" text, a cup icon and a two-tile frame.
 * It registers itself as the counter's listener so the view follows later changes.
 */
public final class AchievementRow extends BaseSprite implements ChangeListener {

    /**
     * Read on every change; the row keeps no copy of the numbers.
     */
    private ProgressCounter counter;
    private TiledSprite frame;
    private BaseSprite icon;
    private Text countText;

    public AchievementRow(ITextureRegion background, ITextureRegion cupRegion, ITextureRegion titleRegion,
            ProgressCounter counter,
            VertexBufferObjectManager vbo) {
        super(background, vbo);

        this.counter = counter;
        // From here on the counter can call onChanged, which uses countText, icon and frame, all
        // set further down.
        counter.setListener(this);
        FontCache fc = FontCache.getInstance();

        // Two shop textures make a two-tile region, fetched or built under the key frame_10.
        ITiledTextureRegion frameRegion = TextureCache.getInstance()
                .getOrCreateTiledRegion(new TextureRegion[]{
                    ShopScene.shopTextures.get("frame_10.png"),
                    ShopScene.shopTextures.get("frame_11.png")
                }, "frame_10");

        frame = new TiledSprite(10, 8, frameRegion, vbo);
        attachChild(frame);

        icon = new BaseSprite(cupRegion, vbo);
        // The cup sits at (11, 3), tilted by -30 degrees.
        icon.setPosition(11, 3);
        icon.setRotation(-30);
        attachChild(icon);

        // Capacity is 15 characters, which bounds the "peak/max" string. "0123" only seeds the
        // buffer.
        countText = new Text(
                480, 48,
                fc.getFont("font/font24.fnt"),
                "0123",
                15,
                vbo);
        // For example, peak 45 and max 100 give 45/100, which is six characters.
        countText.setText(counter.getPeak() + "/" + counter.getMax());
        // Half scale, which the centring below accounts for through getWidthScaled.
        countText.setScale(0.5f);
        // Recentred on every change because the width depends on digit count. For example, width
        // 40 at scale 0.5 gives 125 - 20 - 10 = 95.
        countText.setPosition(125 - countText.getWidth() * 0.5f - countText.getWidthScaled() * 0.5f, 28);
        attachChild(countText);

        // The title sits at (146, 18) and is never changed afterwards.
        Sprite title = new Sprite(146, 18, titleRegion, vbo);
        attachChild(title);

        // Done shows the icon with tile 0, otherwise the icon is hidden and tile 1 is shown.
        // onChanged repeats this rule, so keep both copies in step.
        if (counter.isDone()) {
            icon.setVisible(true);
            frame.setCurrentTileIndex(0);
        } else {
            icon.setVisible(false);
            frame.setCurrentTileIndex(1);
        }

    }

    /**
     * Rebuilds text, position and state from the counter on every change.
     */
    @Override
    public final void onChanged() {
        // Same text and centring as the constructor. With peak 999 and max 1000 the string has
        // eight characters, within the 15 allotted.
        countText.setText(counter.getPeak() + "/" + counter.getMax());
        countText.setPosition(125 - countText.getWidth() * 0.5f - countText.getWidthScaled() * 0.5f, 28);
        if (counter.isDone()) {
            icon.setVisible(true);
            frame.setCurrentTileIndex(0);
        } else {
            icon.setVisible(false);
            frame.setCurrentTileIndex(1);
        }
    }
}
