/*
 * Heads-up display for the cowboy's current weapon: clip and max-ammo numbers, a cash label kept
 * current through onCashChanged, and a WeaponSwitchButton indicator for which this sprite is the
 * ItemSource. tileStates holds one state per weapon index, 0 to 7. The indicator shows tile index
 * for a usable weapon and index + 8 for a dimmed one. getItem, refreshTiles and refresh move
 * weapons between states, using the current clip to decide whether a blocked weapon becomes usable
 * again.
 */
package com.zensarel.game.zombieage.ui;

import com.zensarel.game.zombieage.cowboy.CowboySprite;
import com.zensarel.game.zombieage.profile.GameState;
import com.zensarel.game.zombieage.profile.ScoreListener;
import com.zensarel.game.zombieage.profile.WeaponInventory;
import com.zensarel.game.zombieage.profile.weapon.Item;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class StatusSprite extends Sprite implements ScoreListener, ItemSource
{
	private Sprite background;
	private Text clipText;
	private Text maxAmmoText;
	private Text labelText;
	private WeaponSwitchButton indicator;
	private WeaponInventory weaponInventory;
	private CowboySprite cowboy;
	private Scene scene;

	private boolean touchRegistered;
	private int[] tileStates = new int[8]; // 1: on; 0: off, -1: blocked

	public StatusSprite(float x, ITextureRegion frameRegion, ITiledTextureRegion indicatorRegion, ITextureRegion boxRegion, IFont ammoFont, IFont boxFont, CowboySprite cowboy, VertexBufferObjectManager buffer)
	{
		super(x, 8, frameRegion, buffer);

		this.cowboy = cowboy;
		weaponInventory = cowboy.getAttack();

		// Holds up to three clip digits, right-anchored at x 230.
		clipText = new RightAnchoredText(this, ammoFont, "012", buffer);

		// run through every digit once before showing the real value
		clipText.setText("345");
		clipText.setText("678");
		clipText.setText("9");
		// getClip is read as the current clip count throughout this class.
		clipText.setText(String.valueOf(cowboy.getClip()));

		maxAmmoText = new ScaledRightAnchoredText(this, ammoFont, "0123", buffer);
		attachChild(maxAmmoText);

		maxAmmoText.setText("4567");
		maxAmmoText.setText("89");

		maxAmmoText.setText(String.valueOf(cowboy.getMaxAmmo()));
		maxAmmoText.setScale(0.7f);

		indicator = new WeaponSwitchButton(indicatorRegion, buffer);
		attachChild(indicator);
		indicator.setCurrentTileIndex(weaponInventory.getCurrentWeapon().getIndex());
		indicator.setItemSource(this);

		// Attached after the indicator so the clip digits draw over it.
		attachChild(clipText);

		background = new Sprite(-290, 0, boxRegion, buffer);
		attachChild(background);

		// The cash label holds up to six characters.
		labelText = new Text(-230, 10, boxFont, "012345", 6, buffer);
		attachChild(labelText);
		labelText.setText("6589");
		onCashChanged(GameState.getInstance().getCash());

		// Every weapon starts usable.
		for (int i = 0; i < 8; i++)
		{
			tileStates[i] = 1;
		}
	}

	@Override
	public final Item getItem()
	{
		// Advances to the next weapon; a null result leaves the display unchanged and is returned
		// as is.
		Item item = weaponInventory.nextWeapon();
		if (item != null)
		{
			clipText.setText(String.valueOf(cowboy.getClip()));
			maxAmmoText.setText(String.valueOf(cowboy.getMaxAmmo()));

			int currentClip = cowboy.getClip();

			// A usable weapon stays usable and is dimmed only while its clip is empty. A blocked
			// weapon returns to usable once the clip is above 0. An off weapon is dimmed and
			// becomes blocked. E.g. weapon 3 when off gives tile 11 and state -1; the next time it
			// comes round with clip 5, it shows tile 3 and state 1.
			if (tileStates[weaponInventory.getCurrentWeapon().getIndex()] == 1)
			{
				if (currentClip > 0)
				{
					indicator.setCurrentTileIndex(weaponInventory.getCurrentWeapon().getIndex());
				}
				else
				{
					indicator.setCurrentTileIndex(weaponInventory.getCurrentWeapon().getIndex() + 8);
				}
			}
			else
			{
				if (tileStates[weaponInventory.getCurrentWeapon().getIndex()] == -1)
				{
					if (currentClip > 0)
					{
						indicator.setCurrentTileIndex(weaponInventory.getCurrentWeapon().getIndex());
						tileStates[weaponInventory.getCurrentWeapon().getIndex()] = 1;
					}
					else
					{
						indicator.setCurrentTileIndex(weaponInventory.getCurrentWeapon().getIndex() + 8);
					}
				}
				else
				{
					indicator.setCurrentTileIndex(weaponInventory.getCurrentWeapon().getIndex() + 8);
					tileStates[weaponInventory.getCurrentWeapon().getIndex()] = -1;
				}
			}

		}
		return item;
	}

	@Override
	public final void onCashChanged(int newCash)
	{
		labelText.setText(String.valueOf(newCash));
	}

	public final void markTileOn(Item w)
	{
		// Only the current weapon's display is redrawn, so marking another weapon changes its
		// state with no visible change until it is selected.
		tileStates[w.getIndex()] = 1;
		this.refreshTiles();
	}

	public final void setTileOff(Item w)
	{
		tileStates[w.getIndex()] = 0;
		this.refreshTiles();
	}

	public final void setTileBlocked(Item w)
	{
		tileStates[w.getIndex()] = -1;
		this.refreshTiles();
	}

	private void refreshTiles()
	{
		int currentClip = cowboy.getClip();
		int maxAmmo = cowboy.getMaxAmmo();
		// An off weapon shows a clip of 0 and the dimmed tile.
		if (tileStates[weaponInventory.getCurrentWeapon().getIndex()] == 0)
		{
			clipText.setText(String.valueOf("0"));
			maxAmmoText.setText(String.valueOf(maxAmmo + 1));
			indicator.setCurrentTileIndex(weaponInventory.getCurrentWeapon().getIndex() + 8);
		}
		else
		{
			clipText.setText(String.valueOf(currentClip));
			maxAmmoText.setText(String.valueOf(maxAmmo));
			// A blocked weapon with ammo in the clip is promoted to usable here as well.
			if (tileStates[weaponInventory.getCurrentWeapon().getIndex()] == -1)
			{
				if (currentClip > 0)
				{
					indicator.setCurrentTileIndex(weaponInventory.getCurrentWeapon().getIndex());
					tileStates[weaponInventory.getCurrentWeapon().getIndex()] = 1;
				}
				else
				{
					indicator.setCurrentTileIndex(weaponInventory.getCurrentWeapon().getIndex() + 8);
				}
			}
			else
			{
				indicator.setCurrentTileIndex(weaponInventory.getCurrentWeapon().getIndex());
			}
		}
	}

	public final void registerTouch(Scene scene)
	{
		// Only the first scene is stored; later scenes are ignored.
		if (this.scene == null)
		{
			this.scene = scene;
			scene.registerTouchArea(indicator);
			touchRegistered = true;
		}
	}

	public final void refresh()
	{
		onCashChanged(GameState.getInstance().getCash());

		int clip = cowboy.getClip();
		clipText.setText(String.valueOf(clip));
		maxAmmoText.setText(String.valueOf(cowboy.getMaxAmmo()));

		// Replaces whatever state the current weapon had, including off: an empty clip makes it
		// blocked and dimmed, and any other clip makes it usable.
		if (clip == 0)
		{
			indicator.setCurrentTileIndex(weaponInventory.getCurrentWeapon().getIndex() + 8);
			tileStates[weaponInventory.getCurrentWeapon().getIndex()] = -1;
		}
		else
		{
			indicator.setCurrentTileIndex(weaponInventory.getCurrentWeapon().getIndex());
			tileStates[weaponInventory.getCurrentWeapon().getIndex()] = 1;
		}
	}

	@Override
	public final void reset()
	{
		super.reset();
		refresh();

		// Re-registers the indicator only if registerTouch stored a scene and the flag is down.
		if (!touchRegistered)
		{
			if (scene != null)
			{
				scene.registerTouchArea(indicator);
				touchRegistered = true;
			}
		}
	}
}
