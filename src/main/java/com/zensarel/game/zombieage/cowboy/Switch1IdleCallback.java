package com.zensarel.game.zombieage.cowboy;

import com.zensarel.game.zombieage.bottom.AnimationListener;
import com.zensarel.game.zombieage.bottom.FrameAnimEntity;

/**
 * Listener for the switch1 animation played when a type-0 weapon is equipped: when the animation
 * ends it puts the owning CowboySprite into its idle1 loop.
 */
final class Switch1IdleCallback implements AnimationListener
{
    final CowboySprite owner;
    
    Switch1IdleCallback(CowboySprite cowboy) 
    {
        owner = cowboy;
    }

    @Override
    public final void onAnimationStart()
    {

    }

    @Override
    public final void onAnimationEnd(FrameAnimEntity node)
    {
        owner.animate("idle1");
    }
}
