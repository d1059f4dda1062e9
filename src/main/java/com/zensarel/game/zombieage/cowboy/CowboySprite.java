/*
 * Player-controlled shooter sprite: each frame it advances its own clock, finishes reloads, and,
 * while a touch is held, fires the equipped Item once per cooldown. Firing plays an animation,
 * spawns a muzzle effect and an ejected casing, hit-scans enemies through shootAt, and reports the
 * ammo state to an AmmoListener. setAttack must run before the first update, since it sets
 * currentShot and ammo and registers this sprite as the WeaponInventory's EquipListener, so
 * onEquip recomputes timings when the weapon changes. onTouch aims by rotating two pivot entities
 * that attachTo fills with arm frames, and refreshSlots lays out the crew gunners registered
 * through addCrewGunner.
 */
package com.zensarel.game.zombieage.cowboy;

import android.util.FloatMath;
import android.util.Log;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IdentityMap;
import com.badlogic.gdx.utils.ObjectMap.Keys;
import com.badlogic.gdx.math.MathUtils;
import com.zensarel.game.zombieage.ZombieAgeActivity;
import com.zensarel.game.zombieage.audio.SlotSoundBank;
import com.zensarel.game.zombieage.bottom.EffectSprite;
import com.zensarel.game.zombieage.bottom.FrameAnimEntity;
import com.zensarel.game.zombieage.bottom.LabeledSprite;
import com.zensarel.game.zombieage.bottom.SpriteSheetData;
import com.zensarel.game.zombieage.util.Position;
import com.zensarel.game.zombieage.pool.EffectPool;
import com.zensarel.game.zombieage.pool.ExplosionPool;
import com.zensarel.game.zombieage.pool.ItemPoolManager;
import com.zensarel.game.zombieage.pool.SpritePools;
import com.zensarel.game.zombieage.profile.CrewManager;
import com.zensarel.game.zombieage.profile.EquipListener;
import com.zensarel.game.zombieage.profile.GameState;
import com.zensarel.game.zombieage.profile.UpgradeLevel;
import com.zensarel.game.zombieage.profile.WeaponInventory;
import com.zensarel.game.zombieage.profile.crew.Crew;
import com.zensarel.game.zombieage.profile.weapon.Item;
import com.zensarel.game.zombieage.sprites.CompletionListener;
import com.zensarel.game.zombieage.sprites.ExplosionSprite;
import com.zensarel.game.zombieage.sprites.ThrownSprite;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;

/**
 * Both offset tables have 24 rows: three upgrade levels for each of weapon types 0 to 7. A type or
 * level outside that range indexes past the end of the array.
 */
public final class CowboySprite extends FrameAnimEntity implements EquipListener
{
    // shell casing - indexed by getType() * 3 + getLevel() - 1
    private static final float[][] shellOffsets =
    { 
        { 5, -5 },
        { 5, -5 },
        { 5, -5 },
        { 44, 22 },
        { 44, 22 },
        { 44, 22 },
        { 50, 24 },
        { 50, 24 },
        { 50, 24 },
        { 43, 24 },
        { 43, 24 },
        { 43, 24 },
        { 50, 24 },
        { 50, 24 },
        { 50, 24 },
        { 35, 25 },
        { 35, 25 },
        { 35, 25 },
        { 50, 20 },
        { 50, 20 },
        { 50, 20 },
        { 0, 0 },
        { 0, 0 },
        { 0, 0 }
    };
    // shell casing
    private float[] shellPoint = new float[2];
    // indexed by getType() * 3 + getLevel() - 1
    static final float[][] fireOffsets =
    { 
        { 40, -15 },
        { 40, -15 },
        { 40, -15 },
        { 90, 21 },
        { 94, 24 },
        { 113, 24 },
        { 102, 24 },
        { 102, 24 },
        { 108, 22 },
        { 106, 24 },
        { 112, 25 },
        { 106, 25 },
        { 120, 25 },
        { 123, 25 },
        { 126, 22 },
        { 80, 25 },
        { 90, 25 },
        { 96, 25 },
        { 98, 23 },
        { 96, 22 },
        { 106, 19 },
        { 99, 22 },
        { 102, 20 },
        { 109, 26 }
    };
    // shot offset
    float[] firePoint = new float[2];
    // weapons
    private WeaponInventory weapons;
    // crew
    private CrewManager crewManager;
    /**
     * Filled by addCrewGunner, keyed on getCrewType(). refreshSlots looks entries up by
     * Crew.getId() and uses them without a null check, so every equipped crew needs an entry under
     * that key.
     */
    private IdentityMap<Integer, CrewGunner> crewGunners;
    /**
     * When set, shootAt raises every hit's damage by 30 percent. refreshSlots clears it when fewer
     * than two crew are equipped.
     */
    private boolean damageBonus;
    // current shot
    Item currentShot;
    /**
     * Upgrade state of the current item. Its getCooldown() acts as the rounds left in the clip:
     * getClip returns it, and zero means the clip is empty.
     */
    UpgradeLevel ammo;
    // degree measure
    float aimAngle;
    /**
     * Set by every touch event and cleared only by an action-up, so firing continues for as long
     * as a finger is down.
     */
    private boolean touching;
    // shot interval
    private float lastShotTime, cooldown;
    // reloading
    private float reloadTime, reloadElapsed;
    private float touchX, touchY;
    private boolean rapidFire;
   
    /**
     * May stay null; every notification below checks it first.
     */
    public AmmoListener ammoListener;
    
    /**
     * Gates all reload and firing logic in onManagedUpdate.
     */
    private boolean active = true;
    /**
     * Notified each time shootAt spawns an explosion for a type-6 shot.
     */
    public CompletionListener explosionListener;
    
    //attached
    private Array<LabeledSprite> attachedSprites = new Array<LabeledSprite>();
  
    /**
     * Arm frames are grouped under these two entities in attachTo so a single rotation turns a
     * whole arm. setZIndex draws the upper pivot one step below the body and the lower pivot one
     * step above it.
     */
    private IEntity upperPivot = new Entity(), lowerPivot = new Entity();
    
    /**
     * Starts at 10 seconds while lastShotTime starts at 0, so the first touch can fire at once for
     * any cooldown under 10 seconds.
     */
    private float elapsed = 10.0f;

    public CowboySprite(SpriteSheetData spriteData, TexturePackTextureRegionLibrary packer, VertexBufferObjectManager vertexBuffer)
    {
        super(spriteData, packer, vertexBuffer);
        
        // Starts at x = 60, centred vertically on the screen.
        setPosition(60, 0.5f * ZombieAgeActivity.screenHeight);
        crewGunners = new IdentityMap<Integer, CrewGunner>();
    }

    @Override
    protected final void onManagedUpdate(float delta)
    {
        super.onManagedUpdate(delta);

        if (active)
        {
            // delta is in seconds, so elapsed and lastShotTime share one seconds-based clock that
            // exists only for this sprite.
            elapsed += delta;
            
            // reloading
            if (ammo.isReloading())
            {
                reloadElapsed += delta;

                // Example: with reloadTime 2 and frames of 0.016 s, the reload ends after about
                // 126 frames. Resetting reloadElapsed to 0 discards the overshoot, and the next
                // reload starts from zero.
                if (reloadElapsed > reloadTime)
                {
                    ammo.finishReload();
                    reloadElapsed = 0;
                    
                    if (ammoListener != null)
                    {
                        ammoListener.onReloadDone(currentShot);
                    }
                }
            }

            // A shot fires only when no reload is running, a touch is held, at least one round is
            // left, and the interval has passed. Example: cooldown 0.5 and lastShotTime 3.0 give a
            // first shot at elapsed 3.51.
            if (!ammo.isReloading() && touching && ammo.getCooldown() > 0 && elapsed - lastShotTime > cooldown) // shot
            {
                // play sound
                SlotSoundBank.getInstance();
                // Sound id is 1 plus the weapon type, so each type has its own firing sound.
                SlotSoundBank.playSound(1 + currentShot.getType()); 

                // fire consecutive bullets
                if (currentShot.getType() == 7)
                {
                    // Type 7 schedules six VolleyListener callbacks at 0, 0.1, 0.2, 0.3, 0.4 and
                    // 0.5 s. Each one spawns its projectile and consumes its own round, so this
                    // branch neither calls shootAt nor ticks ammo.
                    for (int i = 0; i < 6; i++)
                    {
                        registerEntityModifier(new DelayModifier(0.1f * i, new VolleyListener(this, i)));
                    }
                }
                else
                {
                    // animate
                    if (currentShot.getType() == 0)
                    {
                        // Type 0 uses fire1, type 5 uses fire3, and the rest use fire2. Each
                        // callback returns the sprite to the matching idle loop when the animation
                        // ends.
                        playAnimation("fire1", 0, new Fire1IdleCallback(CowboySprite.this));
                    }
                    else if (currentShot.getType() == 5)
                    {
                        playAnimation("fire3", 0, new Fire3IdleCallback(CowboySprite.this));
                    }
                    else
                    {
                        playAnimation("fire2", 0,
                                new Fire2IdleCallback(CowboySprite.this));
                    }

                    // The aim is copied once, so the effect, the casing and every ray of this shot
                    // share one angle even if a touch event changes aimAngle.
                    float angle = aimAngle;
                    
                    EffectSprite effect = null;
                    
                    // Row index from type and level (1 to 3). Example: type 4 at level 2 gives 4 *
                    // 3 + 2 - 1 = 13, so fireOffsets[13] = {123, 25}.
                    int shotId = currentShot.getType() * 3 + currentShot.getLevel() - 1;
                    
                    // The offsets are local to the frame returned by getFrame(""), and each case
                    // transforms them into scene coordinates in place. shootAt and VolleyListener
                    // read firePoint as the ray origin, so it must be updated before shootAt is
                    // called.
                    firePoint[0] = fireOffsets[shotId][0];
                    firePoint[1] = fireOffsets[shotId][1];
                    
                    // Picks the muzzle effect pool id for the type. Types 4 and 6 share id 3, and
                    // type 0 falls to the default case.
                    switch (currentShot.getType())
                    {
                        case 1:
                            effect = EffectPool.getInstance().obtainSprite(1);
                            getFrame("").getLocalToSceneTransformation().transform(firePoint);
                            break;
                        case 2:
                            effect = EffectPool.getInstance().obtainSprite(2);
                            getFrame("").getLocalToSceneTransformation().transform(firePoint);
                            break;
                        case 3:
                            effect = EffectPool.getInstance().obtainSprite(4);
                            getFrame("").getLocalToSceneTransformation().transform(firePoint);
                            break;
                        case 4:
                            effect = EffectPool.getInstance().obtainSprite(3);
                            getFrame("").getLocalToSceneTransformation().transform(firePoint);
                            break;
                        case 5:
                            effect = EffectPool.getInstance().obtainSprite(6);
                            getFrame("").getLocalToSceneTransformation().transform(firePoint);
                            break;
                        case 6:
                            effect = EffectPool.getInstance().obtainSprite(3);
                            getFrame("").getLocalToSceneTransformation().transform(firePoint);
                            break;
                        default:
                            effect = EffectPool.getInstance().obtainSprite(0);
                            getFrame("").getLocalToSceneTransformation().transform(firePoint);
                            break;
                    }
                    
                    // The effect is centred vertically on the muzzle point and rotated to the aim.
                    effect.setPosition(firePoint[0], firePoint[1] - 0.5f * effect.getHeight());
                    effect.setRotation(angle);
                    
                    ThrownSprite sprite = null;

                    shellPoint[0] = shellOffsets[shotId][0];
                    shellPoint[1] = shellOffsets[shotId][1];
                    
                    // The casing pool id equals the type for types 1 to 6 and is 0 otherwise. Only
                    // the default casing is placed one z step behind the cowboy; all others go one
                    // step in front.
                    switch (currentShot.getType())
                    {
                        case 1:
                            sprite = ItemPoolManager.getInstance().obtainItem(1);
                            getFrame("").getLocalToSceneTransformation().transform(shellPoint);
                            sprite.setZIndex(mZIndex + 1);
                            break;
                        case 2:
                            sprite = ItemPoolManager.getInstance().obtainItem(2);
                            getFrame("").getLocalToSceneTransformation().transform(shellPoint);
                            sprite.setZIndex(mZIndex + 1);
                            break;
                        case 3:
                            sprite = ItemPoolManager.getInstance().obtainItem(3);
                            getFrame("").getLocalToSceneTransformation().transform(shellPoint);
                            sprite.setZIndex(mZIndex + 1);
                            break;
                        case 4:
                            sprite = ItemPoolManager.getInstance().obtainItem(4);
                            getFrame("").getLocalToSceneTransformation().transform(shellPoint);
                            sprite.setZIndex(mZIndex + 1);
                            break;
                        case 5:
                            sprite = ItemPoolManager.getInstance().obtainItem(5);
                            getFrame("").getLocalToSceneTransformation().transform(shellPoint);
                            sprite.setZIndex(mZIndex + 1);
                            break;
                        case 6:
                            sprite = ItemPoolManager.getInstance().obtainItem(6);
                            getFrame("").getLocalToSceneTransformation().transform(shellPoint);
                            sprite.setZIndex(mZIndex + 1);
                            break;
                        default:
                            sprite = ItemPoolManager.getInstance().obtainItem(0);
                            getFrame("").getLocalToSceneTransformation().transform(shellPoint);
                            sprite.setZIndex(mZIndex - 1);
                            break;
                    }
                    
                    // Re-sorts so the new z indices take effect. parent is set in attachTo, so
                    // attachTo must run before the first shot.
                    parent.sortChildren();

                    if (sprite != null)
                    {
                        sprite.setRotation(angle);
                        sprite.launch(shellPoint[0], shellPoint[1]);
                    }

                    // The round is consumed before the reload check below, so the listener learns
                    // in the same frame when the last round starts a reload.
                    ammo.tick();

                    if (currentShot.getType() != 2)
                    {
                        // shootAt returns -1 on a miss, 0 after an explosion, and otherwise the
                        // value from Enemy.takeDamage.
                        int damage = shootAt(angle, currentShot.getDamage());
                        
                        if (damage >= 0)
                        {
                            // Type 4 fires again with four-fifths of the previous return value,
                            // using integer division. Example: a return of 50 leads to a shot of
                            // 40, and a return of 40 leads to a shot of 32. The loop stops once
                            // shootAt returns zero or less.
                            if (currentShot.getType() == 4)
                            {
                                while (damage > 0)
                                {
                                    damage = damage * 4 / 5;
                                    damage = shootAt(angle, damage);
                                }
                            }
                        }
                        else if (damage == -1)
                        {
                            // A miss resets the progress of achievement 9 to zero.
                            GameState.getInstance().getAchievements().getAchievement(9).setProgress(0);
                        }
                    }
                    else
                    {
                        // multiple pellets
                        for (int i = 0; i < 5; i++)
                        {
                            // Five rays, each spread randomly within ±3 degrees and carrying a
                            // fifth of the damage, rounded. Example: damage 37 gives round(7.4) =
                            // 7 per pellet, and each missing pellet resets the achievement.
                            int damage = shootAt(angle + MathUtils.random(-3f, 3f), MathUtils.round(currentShot.getDamage() * 0.2f));

                            if (damage == -1)
                            {
                                GameState.getInstance().getAchievements().getAchievement(9).setProgress(0);
                            }
                        }
                    }

                    if (ammoListener != null)
                    {
                        if (ammo.isReloading())
                        {
                            // After a reload starts, the reload sound is played 0.5 s later.
                            // Listener precedence is reload start, then empty clip, then a plain
                            // shot.
                            registerEntityModifier(new DelayModifier(0.5f, new ReloadSoundListener(this)));
                            ammoListener.onReloadStart(currentShot);
                        }
                        else
                        {
                            if (ammo.getCooldown() == 0)
                            {
                                ammoListener.onClipEmpty(currentShot);
                            }
                            else
                            {
                                ammoListener.onShot();
                            }
                        }
                    }
                }

                // Set for volley shots too, so the next volley also waits a full cooldown.
                lastShotTime = elapsed;
            } 
            else if (ammo.getCooldown() == 0 && touching && elapsed - lastShotTime > cooldown) // empty ammo
            {
                // Reached only when the firing branch fails. It plays the dry-fire sound while the
                // clip reads zero and a touch is held, limited to once per cooldown interval by
                // the same timer.
                SlotSoundBank.getInstance();
                SlotSoundBank.playSound(18);
                lastShotTime = elapsed;
            }
        }
    } 

    /**
     * Hit-scan along a segment that starts at firePoint and ends at x = shotRange, y = screen
     * centre + shotRange * sin(angle). Among living enemies that intersect it, the one whose
     * intersection has the smallest x is chosen.
     */
    private int shootAt(float angle, int damage)
    {
        Enemy curEnemy = null;
        Position curPos = null, checkPos = null;
        float minDistance = ZombieAgeActivity.shotRange;

        for (Enemy enemy : SpritePools.getInstance().getActiveSprites())
        {
            if (!enemy.isDead())
            {
                checkPos = enemy.intersectSegment(firePoint[0], firePoint[1], ZombieAgeActivity.shotRange,
                        0.5f * ZombieAgeActivity.screenHeight + ZombieAgeActivity.shotRange * MathUtils.sinDeg(angle));

                // minDistance starts at shotRange, so only intersections with x below shotRange
                // count, and the leftmost of those wins.
                if (checkPos != null && minDistance > checkPos.getX())
                {
                    curEnemy = enemy;
                    minDistance = checkPos.getX();
                    curPos = checkPos;
                }
            }
        }

        if (curEnemy == null)
        {
            return -1;
        }
        else
        {
            if (damageBonus)
            {
                // Compound assignment truncates the float result back to int. Example: 25 + 7.5 =
                // 32.5 becomes 32.
                damage += damage * 0.3f;
            }
            
            if (currentShot.getType() == 6)
            {
                Log.e("CowboySprite", "");
                
                // use sprite pool
                ExplosionSprite sprite = ExplosionPool.getInstance().obtainSprite();
                
                float posX = curEnemy.getX();
                float posY = curEnemy.getY();
                // The explosion sits 50 units past the enemy's y, and its z index matches that
                // depth so it sorts among enemies.
                sprite.setPosition(posX, 50 + posY);
                sprite.setZIndex(Math.round(posY + 50));
                // After 0.1 s, ShotEffectListener spawns a fading trail at the enemy's stored
                // position.
                sprite.registerEntityModifier(new DelayModifier(0.1f, new ShotEffectListener(this, posX, posY)));
                
                if (explosionListener != null)
                {
                    explosionListener.onComplete();
                }
                
                float dx = 0;
                float dy = 0;
                float dist = 0;
                int newDamage = 0;
                float multiplier = 0;
                float radius = 0;
                 
                // reduce damage with distance from the explosion
                for (Enemy enemy : SpritePools.getInstance().getVisibleSprites())
                {
                    dx = enemy.getX() - sprite.getX();
                    // The enemy's y gets the same +50 offset as the explosion, so dy compares like
                    // with like.
                    dy = (50 + enemy.getY()) - sprite.getY();
                    dist = FloatMath.sqrt(dx * dx + dy * dy);
                    
                    newDamage = 0;
                    
                    // Enemies with dx above -10 get the full positive knockback radius; those
                    // further left get half of it, negated. Example: dist 80, dx = -20 and damage
                    // 40 give 24 damage and a radius of 30 * -0.5 = -15.
                    multiplier = dx > -10 ? 1 : -0.5f;
                    radius = 50;
                    
                    if (dist < 50)
                    {
                        newDamage = damage;
                    }
                    else if (dist < 75)
                    {
                        newDamage = Math.round(damage * 0.8f);
                        
                        radius = 40;
                    }
                    else if (dist < 100)
                    {
                        newDamage = Math.round(damage * 0.6f);
                        
                        radius = 30;
                    }
                    else if (dist < 125)
                    {
                        newDamage = Math.round(damage * 0.4f);
                        
                        radius = 20;
                    }
                    else if (dist < 150)
                    {
                        newDamage = Math.round(damage * 0.2f);
                        
                        radius = 10;
                    } 
                    
                    if (newDamage > 0)
                    {
                        enemy.knockback(newDamage, dx, dy, radius * multiplier);
                    }
                }
                
                // Returns 0 whatever was hit, which counts as neither a miss (-1) nor a positive
                // carry-over for the type-4 loop.
                return 0;
            }
            else if (currentShot.getType() == 2 || currentShot.getType() == 4)
            {
                // Types 2 and 4 pass true as the fourth argument; every other type passes false.
                return curEnemy.takeDamage(damage, curPos, 0, true, false);
            }
            else
            {
                return curEnemy.takeDamage(damage, curPos, 0, false, false);
            }
        }
    }

    public final int getClip()
    {
        return ammo.getCooldown();
    }

    public static void init()
    {
    }

    public final void setListener(AmmoListener listener)
    {
        ammoListener = listener;
    }

    /**
     * Called through EquipListener when the WeaponInventory switches items. Rapid fire halves the
     * cooldown, with a floor of 0.15 s, and halves the reload time. Example: a cooldown of 0.25
     * halves to 0.125 and is raised to 0.15.
     */
    @Override
    public final void onEquip(Item currentShot)
    {
        this.currentShot = currentShot;
        
        cooldown = currentShot.getCooldown();

        if (rapidFire)
        {
            cooldown *= 0.5f;

            if (cooldown < 0.15f)
            {
                cooldown = 0.15f;
            }
        }

        reloadTime = currentShot.getReloadTime();

        if (rapidFire)
        {
            reloadTime *= 0.5f;
        }

        ammo = currentShot.getUpgradeLevel();

        // The aim resets to level, so the new weapon starts unrotated.
        aimAngle = 0;
        upperPivot.setRotation(0);
        lowerPivot.setRotation(0);
        
        if (currentShot.getType() == 0)
        {
            swapTextures(new String[]
            { 
                 
            }, new String[]
            {  });
            
            // Type 0 plays switch1 and sets only the upper pivot's centre; type 5 plays switch3
            // and sets both centres; other types play switch2 and set only the lower centre. The
            // centres use the current position, so the sprite must already be placed.
            playAnimation("switch1", 0, new Switch1IdleCallback(CowboySprite.this));

            // rotation pivot
            upperPivot.setRotationCenter(9 + getX(), 7 + getY());
        }
        else if (currentShot.getType() == 5)
        {
            swapTextures(new String[]
            {  }, new String[]
            {  });
            
            playAnimation("switch3", 0, new Idle3Trigger(CowboySprite.this));

            // rotation pivot
            upperPivot.setRotationCenter(getX() - 26, 4 + getY());
            lowerPivot.setRotationCenter(getX() - 26, 4 + getY());
        }
        else
        {
            swapTextures(new String[]
            {  }, new String[]
            {  });
            
            playAnimation("switch2", 0, new Idle2Trigger(CowboySprite.this));

            // rotation pivot
            lowerPivot.setRotationCenter(getX() - 26, 4 + getY());
        }
    }
    
    /**
     * Sets the initial timings straight from the current weapon without applying rapid fire and
     * without the switch animation or pivot setup that onEquip performs. The equip listener is
     * registered last, after all fields are set.
     */
    public final void setAttack(WeaponInventory weapons, CrewManager crewManager)
    {
        this.weapons = weapons;
        currentShot = weapons.getCurrentWeapon();
        
        cooldown = currentShot.getCooldown();
        reloadTime = currentShot.getReloadTime();
        ammo = currentShot.getUpgradeLevel();

        this.crewManager = crewManager;
        weapons.setEquipListener(this);
    }
    
    public final void setExplosionListener(CompletionListener listener)
    {
        explosionListener = listener;
    }

    @Override
    public final void attachTo(IEntity layer)
    {
        // group sprite for rotate
        String name = null;
        
        // Each frame goes to the upper pivot if its label is in the first group, otherwise to the
        // lower pivot if it is in the second group, otherwise straight onto the layer. Frames
        // attached straight to the layer are tracked in attachedSprites so setZIndex can reach
        // them.
        for (int i = 0; i < frames.length; i++)
        {
            LabeledSprite sprite = frames[i];
            name = sprite.getText();
            
            if (name.equals("") || name.equals("") || name.equals("")
                    || name.equals(""))
            {
                upperPivot.attachChild(sprite);
            }
            else if (name.equals("") || name.equals("") || name.equals("")
                    || name.equals("") || name.equals(""))
            {
                lowerPivot.attachChild(sprite);
            }
            else
            {
                attachedSprites.add(sprite);
                layer.attachChild(sprite);
            }
        }
        
        layer.attachChild(upperPivot);
        layer.attachChild(lowerPivot);

        // Stored so later sortChildren calls and setZIndex can re-sort this layer.
        parent = layer;
    }

    public final void onTouch(TouchEvent event)
    {
        touching = true;
        touchX = event.getX();
        touchY = event.getY();

        // 22 is x origin
        float dx = touchX - 22;
        // The aim origin is x = 22, and y = 67 plus the top of a vertically centred sprite.
        // Example: screenHeight 480 and bounds height 134 give 67 + 240 - 67 = 240, and a touch at
        // (222, 313) gives atan2(73, 200) ≈ 20.05°, clamped to 20.
        float dy = touchY - (67 + (ZombieAgeActivity.screenHeight * 0.5f - getBoundsHeight() * 0.5f));
        
        // radians to degrees
        aimAngle = MathUtils.atan2(dy, dx) * MathUtils.radiansToDegrees;
        
        if (aimAngle > 20)
        {
            aimAngle = 20;
        }
        
        if (aimAngle < -20)
        {
            aimAngle = -20;
        }
        
        upperPivot.setRotation(aimAngle);
        lowerPivot.setRotation(aimAngle);

        // An action-up still updates the aim and the pivots before touching is cleared.
        if (event.isActionUp())
        {
            touching = false;
        }
    }

    public final void setRapidFire(boolean flag)
    {
        rapidFire = flag;
        

        // Enabling scales the current values by 0.7, with the 0.15 s floor applied to the cooldown
        // only, and each further call with true scales again (1.0, then 0.7, then 0.49). Disabling
        // restores the item's base values.
        if (rapidFire)
        {
            cooldown *= 0.7f;
            if (cooldown < 0.15f)
                cooldown = 0.15f;
            reloadTime *= 0.7f;
        }
        else
        {
            cooldown = currentShot.getCooldown();
            reloadTime = currentShot.getReloadTime();
        }
    }

    public final void setDamageBonus(boolean flag)
    {
        damageBonus = flag;
    }
    
    public final int getMaxAmmo()
    {
        return ammo.getCount();
    }

    public final WeaponInventory getAttack()
    {
        return weapons;
    }

    /**
     * Re-equips the current weapon, which replays the switch animation and resets the aim. It then
     * hides every gunner and shows only those of the equipped crew.
     */
    public final void refreshSlots()
    {
        onEquip(weapons.getCurrentWeapon());
        
        for (Keys<Integer> keys = crewGunners.keys(); keys.hasNext();)
        {
            crewGunners.get(keys.next()).setVisible(false);
        }

        // put to board
        CrewGunner child = null;
        int index = 0;
        
        for (Crew crew : crewManager.getEquippedCrew())
        {
            child = crewGunners.get(crew.getId());
            // Slot placement: slot 0 at x 75, y centre - 100; slot 1 at x 45, y centre + 100; each
            // further slot moves 30 left and 200 down.
            child.setPosition(45 + 30 * (1 - index), 0.5f * ZombieAgeActivity.screenHeight - 100 + 200 * index);

            child.setZIndex(Math.round(child.getY() + child.getBoundsHeight() * 0.5f));
            child.setVisible(true);
            child.reset();
            index++;
        }

        // With fewer than two crew, rapid fire, the damage bonus and any held touch are all
        // cleared. The re-sort is skipped when no gunner was shown.
        if (index < 2)
        {
            if (index > 0)
            {
                parent.sortChildren();
            }
            
            setRapidFire(false);
            damageBonus = false;
            touching = false;
        }
    }
    
    /**
     * Body frames get the given index, the upper pivot one less and the lower pivot one more, and
     * the layer is re-sorted once attached.
     */
    @Override
    public final void setZIndex(int zIndex)
    {
        this.mZIndex = zIndex;
        
        int lastIndex = attachedSprites.size;
        for (int i = 0; i < lastIndex; i++)
        {
            attachedSprites.get(i).setZIndex(zIndex);
        }
        
        upperPivot.setZIndex(zIndex - 1);
        lowerPivot.setZIndex(zIndex + 1);
        
        if (parent != null)
        {
            parent.sortChildren();
        }
    }

    /**
     * Gunners stay hidden until refreshSlots shows them. A second gunner with the same crew type
     * replaces the first.
     */
    public final void addCrewGunner(CrewGunner sprite)
    {
        sprite.setVisible(false);
        crewGunners.put(sprite.getCrewType(), sprite);
    }
}
