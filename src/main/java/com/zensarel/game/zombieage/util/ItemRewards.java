/*
 * Pays out for the grid cell a slot spin lands on: the matching item's count from the slot status
 * times a multiplier fixed for that cell. It also marks that cell's stage on the slot menu and
 * refreshes the slot view.
 */
package com.zensarel.game.zombieage.util;

import com.zensarel.game.zombieage.menu.SlotScene;

import org.andengine.entity.modifier.AlphaModifier;

public final class ItemRewards {
	private SlotScene game;

	public ItemRewards(SlotScene game) {
		this.game = game;
	}
	
	/**
	 * position is the 1-based cell number; the refresh follows showStage so that the view shows
	 * the new stage.
	 */
	private void showItem(int itemId, int position){
			game.getSlotMenu().showStage(itemId, position);
			game.getSlotView().refresh();
	}

	/**
	 * For example, cell 10 with a watermelon count of 3 scores 3 × 10 = 30 and shows item 8 at
	 * position 11. Cells 3, 9 and 16, and any index outside the cases, score 0 and show nothing.
	 */
	public final int calculateReward(int grid) {
		int score = 0;
		switch (grid) {
		case 0:
		case 7:
			score = game.getSlotStatus().getOliveCount() * 5;
			showItem(4, grid + 1);
			String info = "位置:" + (grid + 1) + ", 物品：橄榄, 倍率：5";
			break;

		case 1:
		case 6:
		case 17:
		case 12:
			score = game.getSlotStatus().getAppleCount() * 2;
			info = "位置:" + (grid + 1) + ", 物品：苹果, 倍率：2";
			showItem(1, grid + 1);
			break;

		case 2:
		case 13:
			score = game.getSlotStatus().getOrangeCount() * 4;
			showItem(2, grid + 1);
			info = "位置:" + (grid + 1) + ", 物品：橙子, 倍率：4";
			break;

		case 4:
			score = game.getSlotStatus().getStarCount() * 2;
			info = "位置:" + (grid + 1) + ", 物品：星星, 倍率：2";
			showItem(11, grid + 1);
			break;

		case 5:
			score = game.getSlotStatus().getOrangeCount() * 2;
			info = "位置:" + (grid + 1) + ", 物品：橙子, 倍率：2";
			showItem(3, grid + 1);
			break;

		case 8:
		case 15:
			score = game.getSlotStatus().getAlarmCount() * 2;
			info = "位置:" + (grid + 1) + ", 物品：铃铛, 倍率：2";
			showItem(7, grid + 1);
			break;

		case 10:
			score = game.getSlotStatus().getWatermelonCount() * 10;
			info = "位置:" + (grid + 1) + ", 物品：西瓜, 倍率：10";
			showItem(8, grid + 1);
			break;

		case 11:
		case 18:
			score = game.getSlotStatus().getOliveCount() * 2;
			showItem(5, grid + 1);
			info = "位置:" + (grid + 1) + ", 物品：橄榄, 倍率：2";
			break;

		case 14:
			score = game.getSlotStatus().get777Count() * 20;
			info = "位置:" + (grid + 1) + ", 物品：777, 倍率：20";
			showItem(12, grid + 1);
			break;

		case 19:
			score = game.getSlotStatus().getWatermelonCount() * 2;
			info = "位置:" + (grid + 1) + ", 物品：西瓜, 倍率：2";
			showItem(9, grid + 1);
			break;

		case 20:
			score = game.getSlotStatus().getStarCount() * 15;
			info = "位置:" + (grid + 1) + ", 物品：星星, 倍率：15";
			showItem(10, grid + 1);
			break;

		case 21:
			score = game.getSlotStatus().getAlarmCount() * 8;
			showItem(6, grid + 1);
			info = "位置:" + (grid + 1) + ", 物品：铃铛, 倍率：8";
			break;
		}
		return score;
	}

	/**
	 * Shows the highlight for a cell and fades its alpha from 1 to 0 over one second; afterwards
	 * the entity is still flagged visible but is transparent.
	 */
	public final void fadeInItem(int grid) {
		game.getSlotView().getItemHighlights()[grid].setVisible(true);
		AlphaModifier am = new AlphaModifier(1.0f, 1.0f, 0.0f);
		game.getSlotView().getItemHighlights()[grid].registerEntityModifier(am);
	}

}
