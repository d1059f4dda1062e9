/*
 * Fires one projectile of a type-7 volley; CowboySprite schedules six of these at 0.1 s steps.
 * When its delay ends, the listener recomputes the muzzle point, launches a DamageSprite from
 * SpritePoolManager along the current aim, and consumes a round, notifying the AmmoListener the
 * same way a normal shot does. The HitItem check runs at each delay's end, so the item equipped at
 * that moment decides whether the projectile is launched.
 */
package com.zensarel.game.zombieage.cowboy;

import com.badlogic.gdx.math.MathUtils;
import com.zensarel.game.zombieage.pool.SpritePoolManager;
import com.zensarel.game.zombieage.profile.item.HitItem;
import com.zensarel.game.zombieage.sprites.DamageSprite;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.util.modifier.IModifier;

final class VolleyListener implements IEntityModifierListener
{
    final CowboySprite owner;
    final int index;
    
    VolleyListener(CowboySprite cowboy, int index)
    {
        owner = cowboy;
        this.index = index;
    }

    @Override
    public final void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
    {
        if (owner.currentShot instanceof HitItem)
        {
            // Recomputed for each projectile, because the aim or the frame may have moved during
            // the delay. The result is written into the cowboy's shared firePoint.
            owner.firePoint[0] = CowboySprite.fireOffsets[owner.currentShot.getType() * 3 + owner.currentShot.getLevel() - 1][0];
            owner.firePoint[1] = CowboySprite.fireOffsets[owner.currentShot.getType() * 3 + owner.currentShot.getLevel() - 1][1];
            owner.getFrame("").getLocalToSceneTransformation().transform(owner.firePoint);
            
            // The int overload of MathUtils.random returns whole degrees from -3 to 3 inclusive,
            // so the spread takes one of seven values.
            float angle = owner.aimAngle + MathUtils.random(-3, 3);
            HitItem hitItem = (HitItem) owner.currentShot;
            DamageSprite sprite = (DamageSprite) SpritePoolManager.getInstance().obtainSprite(1);

            sprite.setHitParams(hitItem.getDamage(), hitItem.getBurnDuration(), hitItem.getBurnDamage());

            // Rotation turns the sprite around the middle of its left edge, so the projectile
            // pivots about the muzzle point.
            sprite.setRotationCenter(0, sprite.getHeight() * 0.5f);
            sprite.setPosition(owner.firePoint[0], owner.firePoint[1]);
            sprite.setRotation(-90 + angle);
            sprite.setScale(0.5f);
            // Uses the volley index 0 to 5 as the z index, so later projectiles draw above earlier
            // ones after the sort.
            sprite.setZIndex(index);
            sprite.getParent().sortChildren();
            // Moves at 300 units per second along the aim. Example: 10° gives a velocity of about
            // (295.4, 52.1).
            sprite.setVelocity(300 * MathUtils.cosDeg(angle), 300 * MathUtils.sinDeg(angle));

            // The scale grows from 0.7 to 2.5 over 1.5 s, and the alpha fades after a 1 s delay
            // over 0.5 s. Both modifiers end at 1.5 s, when ScaleRemoveListener recycles the
            // sprite.
            IEntityModifier modi = new ScaleModifier(1.5f, 0.7f, 2.5f, new ScaleRemoveListener(this));
           
            sprite.registerEntityModifier(modi);
            
            modi = new SequenceEntityModifier(new IEntityModifier[] 
                    {
                        new DelayModifier(1),
                        new AlphaModifier(0.5f, 1, 0)
                    });
            sprite.registerEntityModifier(modi);
            
            // Each projectile consumes a round, so a full volley uses up to six rounds. Listener
            // precedence is reload start, then empty clip, then a plain shot.
            owner.ammo.tick();

            if (owner.ammoListener != null)
            {
                if (owner.ammo.isReloading())
                {
                    owner.ammoListener.onReloadStart(owner.currentShot);
                }
                else
                {
                    if (owner.ammo.getCooldown() == 0)
                        owner.ammoListener.onClipEmpty(owner.currentShot);
                    else
                        owner.ammoListener.onShot();
                }
            }
        }
    }

    @Override
    public final void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem)
    {

    }
}
