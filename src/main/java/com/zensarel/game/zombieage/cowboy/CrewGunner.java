/*
 * Draws a crew member as a frame-animated sprite whose weapon and arm frames sit on separate
 * layers that rotate to aim. Each update adds elapsed time to fireTimer. Once that passes the
 * crew's fire interval and a live enemy is on screen, it targets the enemy with the smallest X and
 * turns the layers toward it within ±10°. It then takes a muzzle effect and a shell from their
 * pools, plays a sound and deals the crew's damage at once. attachTo must run before the first
 * shot, because it splits the frames onto the layers and records the parent that firing re-sorts.
 */
package com.zensarel.game.zombieage.cowboy;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.math.MathUtils;
import com.zensarel.game.zombieage.ZombieAgeActivity;
import com.zensarel.game.zombieage.audio.SlotSoundBank;
import com.zensarel.game.zombieage.bottom.EffectSprite;
import com.zensarel.game.zombieage.bottom.FrameAnimEntity;
import com.zensarel.game.zombieage.bottom.LabeledSprite;
import com.zensarel.game.zombieage.bottom.SpriteSheetData;
import com.zensarel.game.zombieage.sprites.ThrownSprite;
import com.zensarel.game.zombieage.pool.EffectPool;
import com.zensarel.game.zombieage.pool.ItemPoolManager;
import com.zensarel.game.zombieage.pool.SpritePools;
import com.zensarel.game.zombieage.profile.crew.Crew;

import java.util.Iterator;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;

public final class CrewGunner extends FrameAnimEntity
{
	/**
	 * Muzzle offsets in the weapon frame's local space, one row per crew type 0 to 4, indexed by
	 * getType(), so a type outside 0..4 throws ArrayIndexOutOfBoundsException when firing.
	 */
	private static final float[][] weaponOffsets = new float[][] { { 40, -15 }, { 75, 8 }, { 82, 9 }, { 105, 11 }, { 92, 15 } };
	/**
	 * Shell ejection offsets in the same local space, indexed the same way as weaponOffsets.
	 */
	private static final float[][] shellOffsets = new float[][] { { 5, -5 }, { 20, 10 }, { 26, 6 }, { 34, 10 }, { 31, 11 } };

	/**
	 * Frames attached straight to the parent rather than to a layer; setZIndex gives each of them
	 * the gunner's own z-index.
	 */
	private Array<LabeledSprite> children;

	/**
	 * Seconds since the last shot; it is reset only when a target is found, so with no enemy on
	 * screen it keeps growing and the gunner fires on the first update that finds one.
	 */
	private float fireTimer;

	/**
	 * Holds crew type 0's weapon, arm2 and finger frames, drawn one z-step below the body.
	 */
	private IEntity weaponLayer;
	/**
	 * Holds the weapon, arm1 and arm2 frames of the other types, drawn one z-step above the body.
	 */
	private IEntity armLayer;

	/**
	 * Reused scratch buffers: each shot refills them with a local offset, and transform()
	 * overwrites that with scene coordinates.
	 */
	private float[] weaponPos = new float[2];
	private float[] shellPos = new float[2];

	private Crew crewData;
	private int crewIndex;

	private boolean active = true;

	public CrewGunner(Crew pCrew, SpriteSheetData pSpriteSheet, TexturePackTextureRegionLibrary pTPTRL, VertexBufferObjectManager pVBOM)
	{
		super(pSpriteSheet, pTPTRL, pVBOM);

		crewData = pCrew;
		// Frame names count from one ("crew1_..."), while crew types start at 0.
		crewIndex = crewData.getType() + 1;
		children = new Array<LabeledSprite>();
		weaponLayer = new Entity();
		armLayer = new Entity();

		// Idle runs at 10 fps; a shot switches to 14 fps, and IdleResetState sets 10 again when
		// the fire animation ends.
		this.setFrameRate(10);
	}

	public int getCrewType()
	{
		return crewData.getType();
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed)
	{
		// The animation keeps advancing while inactive; only aiming and firing are skipped.
		super.onManagedUpdate(pSecondsElapsed);

		if (active == false)
		{
			return;
		}

		fireTimer += pSecondsElapsed;

		if (fireTimer > crewData.getFireInterval())
		{
			Iterator<Enemy> iterator = SpritePools.getInstance().getActiveSprites().iterator();

			// Find the nearest zombie that is still alive
			float distanceX = ZombieAgeActivity.CAMERA_WIDTH;
			Enemy zombie = null;

			while (iterator.hasNext())
			{
				Enemy iterEnemy = iterator.next();

				// Keeps the live enemy with the smallest X. Because distanceX starts at
				// CAMERA_WIDTH, an enemy at or past the right edge is never picked.
				if (iterEnemy.isDead() == false && distanceX > iterEnemy.getX())
				{
					distanceX = iterEnemy.getX();
					zombie = iterEnemy;
				}
			}

			// distanceX drops below CAMERA_WIDTH only when a candidate was chosen, so zombie is
			// non-null inside this block.
			if (distanceX < ZombieAgeActivity.CAMERA_WIDTH)
			{
				fireTimer = 0;

				weaponPos[0] = weaponOffsets[crewData.getType()][0];
				weaponPos[1] = weaponOffsets[crewData.getType()][1];
				// Maps the local muzzle offset through the weapon frame's scene transform, so the
				// muzzle follows that frame's current rotation and position.
				this.getFrame("crew" + crewIndex + "_weapon").getLocalToSceneTransformation().transform(weaponPos);

				this.setFrameRate(14);
				this.playAnimation("fire", 0, new IdleResetState(this));

				// radiansToDegrees is 180/π, turning radians into degrees. A target one unit up for every
				// unit right gives 45°, which the clamp below cuts to 10.
				float angle = MathUtils.atan2(zombie.getPositionY() - weaponPos[1], zombie.getPositionX() - weaponPos[0]) * MathUtils.radiansToDegrees;

				// Aim is limited to +/- 10 degrees
				if (angle > 10)
				{
					angle = 10;
				}
				else if (angle < -10)
				{
					angle = -10;
				}

				// Both layers get the same angle, but only the layer holding this type's frames
				// has content, since attachTo fills just one of them.
				weaponLayer.setRotation(angle);
				armLayer.setRotation(angle);

				EffectSprite shot = null;

				// Types 1 to 4 use effects 2, 1, 3, 4 and sounds 3, 21, 22, 23; type 0 and any
				// other value use effect 0 and sound 1.
				switch (crewData.getType())
				{
					case 1:
						shot = EffectPool.getInstance().obtain(2);
						SlotSoundBank.getInstance().playSound(3);
						break;
					case 2:
						shot = EffectPool.getInstance().obtain(1);
						SlotSoundBank.getInstance().playSound(21);
						break;
					case 3:
						shot = EffectPool.getInstance().obtain(3);
						SlotSoundBank.getInstance().playSound(22);
						break;
					case 4:
						shot = EffectPool.getInstance().obtain(4);
						SlotSoundBank.getInstance().playSound(23);
						break;
					default:
						shot = EffectPool.getInstance().obtain(0);
						SlotSoundBank.getInstance().playSound(1);
						break;
				}

				shot.setRotation(angle);
				// Subtracting half the effect's height centres it vertically on the muzzle: a
				// 20-pixel-tall effect at muzzle y 200 is placed at y 190.
				shot.setPosition(weaponPos[0], weaponPos[1] - shot.getHeight() * 0.5f);

				shellPos[0] = shellOffsets[crewData.getType()][0];
				shellPos[1] = shellOffsets[crewData.getType()][1];
				this.getFrame("crew" + crewIndex + "_weapon").getLocalToSceneTransformation().transform(shellPos);

				ThrownSprite thrownItem = null;

				// Shell pool ids follow a different order from the effect ids; type 0's shell goes
				// one step below the gunner, the others one step above.
				switch (crewData.getType())
				{
					case 1:
						thrownItem = ItemPoolManager.getInstance().obtainItem(2);
						thrownItem.setZIndex(mZIndex + 1);
						break;
					case 2:
						thrownItem = ItemPoolManager.getInstance().obtainItem(1);
						thrownItem.setZIndex(mZIndex + 1);
						break;
					case 3:
						thrownItem = ItemPoolManager.getInstance().obtainItem(4);
						thrownItem.setZIndex(mZIndex + 1);
						break;
					case 4:
						thrownItem = ItemPoolManager.getInstance().obtainItem(3);
						thrownItem.setZIndex(mZIndex + 1);
						break;
					default:
						thrownItem = ItemPoolManager.getInstance().obtainItem(0);
						thrownItem.setZIndex(mZIndex - 1);
						break;
				}

				// Re-sorts so the shell's new z-index takes effect; parent is assigned only in
				// attachTo, so that call must come first.
				parent.sortChildren();

				thrownItem.setRotation(angle);
				thrownItem.launch(shellPos[0], shellPos[1]);

				// Only a hit that leaves the zombie dead is counted as a kill.
				zombie.takeDamage(crewData.getDamage(), null, 0, false, true);
				if (zombie.isDead())
				{
					if (!(zombie instanceof Enemy))
					{
						crewData.countOtherKill();
					}
					else
					{
						crewData.countZombieKill();
					}
				}
			}
		}
	}

	/**
	 * Does nothing, so parent is set only by attachTo.
	 */
	@Override
	public void setParent(IEntity pEntity)
	{
	}

	@Override
	public void attachTo(IEntity pParent)
	{
		// Type 0 moves its weapon, arm2 and finger frames onto weaponLayer, while other types move
		// their weapon, arm1 and arm2 frames onto armLayer; every remaining frame goes onto the
		// parent and into children.
		if (crewData.getType() == 0)
		{
			for (int i = 0; i < frames.length; i++)
			{
				String frameName = frames[i].getText();

				if (frameName.equals("crew1_weapon") || frameName.equals("crew1_arm2") || frameName.equals("crew1_finger"))
				{
					weaponLayer.attachChild(frames[i]);
				}
				else
				{
					children.add(frames[i]);
					pParent.attachChild(frames[i]);
				}
			}
		}
		else
		{
			for (int i = 0; i < frames.length; i++)
			{
				String frameName = frames[i].getText();

				if (frameName.equals("crew" + crewIndex + "_weapon") || frameName.equals("crew" + crewIndex + "_arm1") || frameName.equals("crew" + crewIndex + "_arm2"))
				{
					armLayer.attachChild(frames[i]);
				}
				else
				{
					children.add(frames[i]);
					pParent.attachChild(frames[i]);
				}
			}
		}

		// The layers are attached after the frames, and setZIndex later orders everything by
		// z-index.
		pParent.attachChild(weaponLayer);
		pParent.attachChild(armLayer);
		parent = pParent;
	}

	/**
	 * Same reset as IdleResetState performs after a shot.
	 */
	public void restartIdle()
	{
		setFrameRate(10);
		animate("idle");
	}

	@Override
	public void setPosition(float pX, float pY)
	{
		super.setPosition(pX, pY);

		// Each rotation centre is an offset from the gunner's position; type 0 sets it on
		// weaponLayer and the others on armLayer, matching how attachTo split the frames.
		switch (crewData.getType())
		{
			case 0:
				weaponLayer.setRotationCenter(this.getX() + 6, this.getY() - 1);
				break;
			case 1:
				armLayer.setRotationCenter(this.getX() - 11, this.getY() - 1);
				break;
			case 2:
				armLayer.setRotationCenter(this.getX() - 20, this.getY() - 10);
				break;
			case 3:
				armLayer.setRotationCenter(this.getX() - 21, this.getY());
				break;
			case 4:
				armLayer.setRotationCenter(this.getX() - 22, this.getY() - 6);
				break;
		}
	}

	@Override
	public void setZIndex(int pIndex)
	{
		mZIndex = pIndex;

		// children is filled only in attachTo, so before that call this loop does nothing.
		for (int i = 0, n = children.size; i < n; i++)
		{
			children.get(i).setZIndex(pIndex);
		}

		// Keeps weaponLayer one step behind the body and armLayer one step in front of it.
		weaponLayer.setZIndex(mZIndex - 1);
		armLayer.setZIndex(mZIndex + 1);

		if (parent != null)
		{
			parent.sortChildren();
		}
	}
}
