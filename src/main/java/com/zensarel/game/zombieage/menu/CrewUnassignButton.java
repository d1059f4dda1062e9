/*
 * Button that unequips the crew member with the given index from its equipped slot.
 */
package com.zensarel.game.zombieage.menu;

import com.zensarel.game.zombieage.profile.GameState;
import com.zensarel.game.zombieage.ui.CrewHireCard;
import com.zensarel.game.zombieage.ui.SlotButton;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class CrewUnassignButton extends SlotButton {
	final ShopScene screen;
	final int index;

	CrewUnassignButton(ShopScene screen, ITiledTextureRegion tiledRegion, ITextureRegion region,
			VertexBufferObjectManager vbo, int index) {
		super(tiledRegion, region, vbo);
		this.screen = screen;
		this.index = index;
	}

	@Override
	protected final void onTap() {
		super.onTap();
		// index must be present in screen.crewEquipped. The slot is set to -1 in place rather than
		// rebuilt, which leaves it free for CrewItem's star tap to fill, and the card for index
		// hides its stars to match.
		int slot = this.screen.crewEquipped.indexOf(this.index, true);
		GameState.getInstance().getCrewManager().unequipSlot(slot);
		this.screen.crewEquipped.set(slot, -1);
		CrewHireCard card = (CrewHireCard) this.screen.crewViews.getShape(this.index);
		card.setStarsVisible(false);
		this.screen.refreshCrewSlots();
	}
}
