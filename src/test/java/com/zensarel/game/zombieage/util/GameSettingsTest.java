package com.zensarel.game.zombieage.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.badlogic.gdx.utils.Array;

@RunWith(RobolectricTestRunner.class)
public class GameSettingsTest {

	@Test
	public void intListsAndDifficultySurviveANewInstance() {
		GameSettings settings = GameSettings.init(RuntimeEnvironment.getApplication());
		Array<Integer> equipped = new Array<Integer>();
		equipped.add(3);
		equipped.add(-1);
		equipped.add(7);
		GameSettings.putIntList("MY_WEAPON_ARRAY_EQUIPED", equipped, true);
		GameSettings.putIntList("MY_ITEMS_ARRAY_EXTEND", new Array<Integer>(), true);
		settings.setDifficulty(1);

		GameSettings reread = GameSettings.init(RuntimeEnvironment.getApplication());
		assertEquals(equipped, reread.getIntList("MY_WEAPON_ARRAY_EQUIPED"));
		assertTrue(reread.getIntList("MY_ITEMS_ARRAY_EXTEND").isEmpty());
		assertEquals(1, reread.getDifficulty());
		assertEquals(3, reread.getDifficultyCap());
	}
}
