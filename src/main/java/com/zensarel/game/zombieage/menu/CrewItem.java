/*
 * Crew card in the shop's crew list that turns its taps into crew manager and ShopScene calls.
 * Hire and extend both open the confirm dialog with this crew member's head portrait,
 * damage_contract.png and the crew price. A star tap equips or unequips the crew member, then
 * rebuilds screen.crewEquipped from the manager's equipped slots.
 */
package com.zensarel.game.zombieage.menu;

import com.badlogic.gdx.utils.Array;
import com.zensarel.game.zombieage.profile.GameState;
import com.zensarel.game.zombieage.profile.crew.Crew;
import com.zensarel.game.zombieage.ui.CrewHireCard;

import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;

final class CrewItem extends CrewHireCard {
	final CrewListAdapter adapter;
	/**
	 * Zero-based crew index, searched for in screen.crewEquipped. That list holds crew ids, so a
	 * crew's id must equal its index for the star toggle to find it.
	 */
	final int index;

	CrewItem(CrewListAdapter adapter, int cardId, TexturePackTextureRegionLibrary library,
			VertexBufferObjectManager vbo, int index) {
		super(cardId, library, vbo);
		this.adapter = adapter;
		this.index = index;
	}

	@Override
	protected final void onHireTapped() {
		super.onHireTapped();
		Crew crew = GameState.getInstance().getCrewManager().getCrew(index);
		// Portrait names are one-based: index 0 gives crew1_head.png. This call differs from
		// onExtendTapped only in its fifth argument, which is true here and false there.
		adapter.screen.showConfirm(adapter.library.get("crew" + (index + 1) + "_head.png"),
				ShopScene.shopTextures.get("damage_contract.png"), crew, true, true,
				crew.getPrice(), index);
	}

	@Override
	protected final void onExtendTapped() {
		super.onExtendTapped();
		Crew crew = GameState.getInstance().getCrewManager().getCrew(index);
		adapter.screen.showConfirm(adapter.library.get("crew" + (index + 1) + "_head.png"),
				ShopScene.shopTextures.get("damage_contract.png"), crew,
				true, false, crew.getPrice(), index);
	}

	@Override
	protected final void onStarTapped() {
		super.onStarTapped();
		// Toggles this crew member in or out of the equipped slots, then mirrors the slots.
		if (adapter.screen.crewEquipped.contains(index, true)) {
			int slot = adapter.screen.crewEquipped.indexOf(index, true);
			GameState.getInstance().getCrewManager().unequipSlot(slot);
			adapter.screen.crewEquipped.set(slot, -1);
			this.setStarsVisible(false);
			Array slots;

			// Rebuild: a slot holding a crew becomes its id and an empty slot becomes -1, so
			// [crewA, null] becomes [idA, -1].
			slots = GameState.getInstance().getCrewManager().getEquippedSlots();
			adapter.screen.crewEquipped.clear();

			for (int i = 0; i < GameState.getInstance().getCrewManager().getEquippedSlots().size; ++i) {
				if (slots.get(i) != null) {
					adapter.screen.crewEquipped.add(((Crew) slots.get(i)).getId());
				} else {
					adapter.screen.crewEquipped.add(-1);
				}
			}

			adapter.screen.refreshCrewSlots();
		} else {
			// A -1 entry marks a free slot, and the first one found is reused.
			int slot = adapter.screen.crewEquipped.indexOf(-1, true);
			Array slots;
			int i;
			if (slot != -1) {
				GameState.getInstance().getCrewManager().equipCrew(index, slot);
				slots = GameState.getInstance().getCrewManager().getEquippedSlots();
				adapter.screen.crewEquipped.clear();

				for (i = 0; i < GameState.getInstance().getCrewManager().getEquippedSlots().size; ++i) {
					if (slots.get(i) != null) {
						adapter.screen.crewEquipped.add(((Crew) slots.get(i)).getId());
					} else {
						adapter.screen.crewEquipped.add(-1);
					}
				}

				this.setStarsVisible(true);
				adapter.screen.refreshCrewSlots();
			} else if (adapter.screen.crewEquipped.size < 2) {
				GameState.getInstance().getCrewManager().equipCrew(index, adapter.screen.crewEquipped.size);
				slots = GameState.getInstance().getCrewManager().getEquippedSlots();
				adapter.screen.crewEquipped.clear();

				for (i = 0; i < slots.size; ++i) {
					if (slots.get(i) != null) {
						adapter.screen.crewEquipped.add(((Crew) slots.get(i)).getId());
					} else {
						adapter.screen.crewEquipped.add(-1);
					}
				}

				this.setStarsVisible(true);
				adapter.screen.refreshCrewSlots();
			}
		}

	}
}
