/*
 * Modifier listener that FlyingSprite.launch attaches to its delay-then-fade sequence; when the
 * sequence finishes, the sprite is handed back to the piece pool.
 */
package com.zensarel.game.zombieage.cowboy;

import com.zensarel.game.zombieage.pool.PieceSpritePoolManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

final class FlyingSpriteRecycler implements IEntityModifierListener {

    private final FlyingSprite owner;

    FlyingSpriteRecycler(FlyingSprite owner) {
        this.owner = owner;
    }

    @Override
    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
    }

    @Override
    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
        // pItem must be a FlyingSprite, or this cast throws ClassCastException.
        PieceSpritePoolManager.getInstance().recyclePiece((FlyingSprite) pItem);
    }

}
