/*
 * List adapter for 14 achievement rows that builds rows lazily and caches them in the inherited
 * shapes list. Each row reads its ProgressCounter from GameState and its images from the owning
 * popup's library.
 */
package com.zensarel.game.zombieage.menu;

import android.util.Log;

import com.zensarel.game.zombieage.profile.GameState;
import com.zensarel.game.zombieage.profile.ProgressCounter;
import com.zensarel.game.zombieage.ui.AchievementRow;
import com.zensarel.game.zombieage.widget.ShapeListAdapter;

import org.andengine.entity.shape.RectangularShape;

/**
 * Supplies the 14 achievement rows to the list, building each one the first time it is requested.
 */
final class AchievementListAdapter extends ShapeListAdapter {

	final AchievementPopup owner;
	
	AchievementListAdapter(AchievementPopup achievementPopup) {
		super();
		owner = achievementPopup;
	}

	@Override
	public int getCount() {
		return 14;
	}

	@Override
	public RectangularShape getShape(int pIndex) {
		RectangularShape row = null;
		// An index past the cached rows builds a new row, logs the index and appends the row, so
		// shapes.get(i) returns row i only if every lower index was built before it; index 0 uses
		// t_achievement1.png.
		if (pIndex > shapes.size - 1) {
			Log.e("AchievementScene", "index is " + pIndex);
			ProgressCounter counter = GameState.getInstance().getAchievements()
					.getAchievement(pIndex);
			row = new AchievementRow(
					owner.library.get("achieve_item.png"),
					owner.library.get("cup.png"),
					owner.library.get("t_achievement" + (pIndex + 1) + ".png"),
					counter, owner.activity.getVertexBufferObjectManager());

			shapes.add(row);
		} else {
			row = shapes.get(pIndex);
		}
		return row;
	}

}
