/*
 * Builds fourteen progress counters, stored by their getKind() value, and moves their two numbers
 * to and from the shared GameSettings store. The constructor registers every counter. load
 * overwrites peak and progress from two saved integer lists, and save writes them back under the
 * same two keys, so entry i of each list belongs to counter i.
 */
package com.zensarel.game.zombieage.profile;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IdentityMap;
import com.zensarel.game.zombieage.util.GameSettings;

public final class AchievementList {
	/**
	 * IdentityMap compares keys by reference; autoboxed ints 0 to 13 come from the Integer cache
	 * Java keeps for -128 to 127, so get(3) finds the stored key.
	 */
	private IdentityMap<Integer, ProgressCounter> achievements;

	public AchievementList() {
		achievements = new IdentityMap<Integer, ProgressCounter>();

		// load and save look counters up by index 0 to size minus 1, so getKind() must yield these
		// first arguments, 0 to 13, once each.
		ProgressCounter pc = new ProgressCounter(0, "A Week to live",
				"Survive after one week (7 days)", 1, 7);
		achievements.put(pc.getKind(), pc);

		pc = new ProgressCounter(1, "Get off My Lawn",
				"Survive after 7 weeks (49 days)", 1, 49);
		achievements.put(pc.getKind(), pc);

		pc = new ProgressCounter(2, "Show'em Who's Boss",
				"Survive after 14 weeks (98 days)", 1, 98);
		achievements.put(pc.getKind(), pc);

		pc = new ProgressCounter(3, "Zombie Assassin", "Kill 1000 Zombies", 0, 1000);
		achievements.put(pc.getKind(), pc);

		pc = new ProgressCounter(4, "Zombie Hunter", "Kill 4000 Zombies", 0, 4000);
		achievements.put(pc.getKind(), pc);

		pc = new ProgressCounter(5, "Zombie Massacre", "Kill 10000 Zombies", 0, 10000);
		achievements.put(pc.getKind(), pc);

		pc = new ProgressCounter(6, "You want My Brain?",
				"Kill 2500 Zombies by ...", 0, 2500);
		achievements.put(pc.getKind(), pc);

		pc = new ProgressCounter(7, "Piece of Me",
				"Blast 500 Zombies with Grenade ...", 0, 500);
		achievements.put(pc.getKind(), pc);

		pc = new ProgressCounter(8, "Hot as Hell",
				"Burn 500 Zombies with Flame ...", 0, 500);
		achievements.put(pc.getKind(), pc);

		pc = new ProgressCounter(9, "One Shot One Kill",
				"Kill 100 consecutive Zombies ...", 1, 100);
		achievements.put(pc.getKind(), pc);

		pc = new ProgressCounter(10, "Newbie", "Less than 7 retry after day 14 ", 1, 14);
		achievements.put(pc.getKind(), pc);

		pc = new ProgressCounter(11, "Midcore", "Less than 7 retry after day 28", 1, 28);
		achievements.put(pc.getKind(), pc);

		pc = new ProgressCounter(12, "Hardcore", "Less than 7 retry after day 49", 1, 49);
		achievements.put(pc.getKind(), pc);

		pc = new ProgressCounter(13, "Can't touch This",
				"Don't leave zombies touch ...", 1, 21);
		achievements.put(pc.getKind(), pc);
	}

	public ProgressCounter getAchievement(int id) {
		return achievements.get(id);
	}

	public void load() {
		int i = 0;
		Array<Integer> temp;
		temp = GameSettings.getInstance().getIntList("MY_CREW_ARRAY_PROGRESS");

		Array<Integer> max = GameSettings.getInstance().getIntList("MY_CREW_ARRAY_CURRENT");
		// The loop runs over the peak list's length and reads the progress list at the same index,
		// so the progress list must be at least as long and every index must be a registered kind.
		for (i = 0; i < max.size; i++) {
			ProgressCounter ach = achievements.get(i);
			ach.setPeak(max.get(i));
			ach.setProgress(temp.get(i));
		}
	}

	public void save() {
		int i = 0;

		Array<Integer> temp = new Array<Integer>();
		Array<Integer> max = new Array<Integer>();
		// Keys 0 to size minus 1 are looked up, which covers every counter only while kinds stay
		// contiguous from 0.
		for (; i < achievements.size; i++) {
			ProgressCounter pc = achievements.get(i);
			max.add(pc.getPeak());
			temp.add(pc.getCurrent());
		}

		GameSettings.getInstance();
		GameSettings.putIntList("MY_CREW_ARRAY_PROGRESS", temp, false);
		GameSettings.getInstance();
		GameSettings.putIntList("MY_CREW_ARRAY_CURRENT", max, false);
	}
}
