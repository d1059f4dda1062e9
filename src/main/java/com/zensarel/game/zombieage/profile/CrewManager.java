/*
 * Keeps five crew members by id, two equip slots that point at them, and a list of sign slot
 * numbers, and moves all of this to and from GameSettings. Equipping copies a map entry into the
 * slot array; getEquippedCrew and getEquippedSlots copy that array, while getSigns hands out the
 * live list. load restores saved state after construction, and reset empties both slots and the
 * signs and calls setChecked(0) and setLevel(0) on each crew.
 */
package com.zensarel.game.zombieage.profile;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IdentityMap;
import com.zensarel.game.zombieage.util.GameSettings;
import com.zensarel.game.zombieage.profile.crew.Crew;

public final class CrewManager {
	private IdentityMap<Integer, Crew> crewMap;
	private Crew[] equippedCrew;
	private Array<Integer> crewSigns;

	public CrewManager() {
		crewMap = new IdentityMap<Integer, Crew>();
		equippedCrew = new Crew[2];

		registerCrew(Crew.FIRST);
		registerCrew(Crew.SECOND);
		registerCrew(Crew.THIRD);
		registerCrew(Crew.FOURTH);
		registerCrew(Crew.FIFTH);

		crewSigns = new Array<Integer>();
	}

	public void addSign(int slot) {
		// contains with identity true compares boxed Integers by reference, which matches for
		// cached values -128 to 127; the check keeps each slot number once.
		if (!crewSigns.contains(slot, true)) {
			crewSigns.add(slot);
		}
	}

	public int findFreeSlot() {
		// Returns the lowest empty slot index, or -1 when both slots are filled.
		for (int i = 0; i < equippedCrew.length; i++) {
			if (equippedCrew[i] == null) {
				return i;
			}
		}
		return -1;
	}

	public Crew getCrew(int crewId) {
		return crewMap.get(crewId);
	}

	/**
	 * Empties the slot that holds the crew with this id.
	 */
	public void releaseSlot(int crewId) {
		// Every slot is checked, so a crew placed in both slots is removed from both.
		for (int i = 0; i < equippedCrew.length; i++) {
			if (equippedCrew[i] != null && equippedCrew[i].getId() == crewId) {
				equippedCrew[i] = null;
			}
		}
	}

	public void unequipSlot(int slot) {
		if (slot < 0 || slot > equippedCrew.length - 1)
			return;
		equippedCrew[slot] = null;
	}

	public void equipCrew(int crewId, int slot) {
		if (slot < 0 || slot > equippedCrew.length - 1)
			return;

		// An id with no registered crew stores null, leaving the slot empty; the same crew may be
		// placed in both slots.
		Crew item = crewMap.get(crewId);
		equippedCrew[slot] = item;
	}

	public Array<Crew> getEquippedCrew() {
		Array<Crew> crews = new Array<Crew>();
		for (int i = 0; i < equippedCrew.length; i++) {
			if (equippedCrew[i] != null) {
				crews.add(equippedCrew[i]);
			}
		}
		return crews;
	}

	/**
	 * Unlike getEquippedCrew, empty slots stay as null entries so index i is slot i.
	 */
	public Array<Crew> getEquippedSlots() {
		Array<Crew> crews = new Array<Crew>();
		for (int i = 0; i < equippedCrew.length; i++) {
			crews.add(equippedCrew[i]);
		}
		return crews;
	}

	public void removeSign(int slot) {
		crewSigns.removeValue(slot, true);
	}

	public Array<Integer> getSigns() {
		return crewSigns;
	}

	public boolean hasAnyReady() {
		// Ids 0 to 4 are looked up, so registered crew must use exactly those ids or get returns
		// null here.
		for (int i = 0; i < 5; i++) {
			if (crewMap.get(i).isReady())
				return true;
		}
		return false;
	}

	private void registerCrew(Crew crew) {
		crewMap.put(crew.getId(), crew);
	}

	public IdentityMap.Keys<Integer> getCrewIds() {
		return crewMap.keys();
	}

	public void reset() {
		IdentityMap.Keys<Integer> iterator = crewMap.keys();
		while (iterator.hasNext()) {
			int i = iterator.next();
			crewMap.get(i).setChecked(0);
			crewMap.get(i).setLevel(0);
		}
		for (int i = 0; i < equippedCrew.length; i++) {
			equippedCrew[i] = null;
		}
		crewSigns.clear();
	}

	public void load() {
		Array<Integer> isCheckedArray = GameSettings.getInstance().getIntList("MY_CREW_IS_CHECKED");

		Array<Integer> equipEquippedArray = GameSettings.getInstance().getIntList("MY_CREW_ARRAY_IN_USED");

		Array<Integer> killedArray = GameSettings.getInstance().getIntList("MY_CREW_ZOMBIE_KILLED");

		Array<Integer> levelArray = GameSettings.getInstance().getIntList("MY_CREW_CREW_LEVEL");

		for (int i = 0; i < isCheckedArray.size; i++) {
			crewMap.get(i).setChecked(isCheckedArray.get(i));
		}
		// Entry i is the slot number and its value the crew id; -1 marks an empty slot and is
		// skipped.
		for (int i = 0; i < equipEquippedArray.size; i++) {
			if (equipEquippedArray.get(i) != -1)
				equipCrew(equipEquippedArray.get(i), i);
		}
		for (int i = 0; i < killedArray.size; i++) {
			if (killedArray.get(i) != -1)
				crewMap.get(i).setZombieKilled(killedArray.get(i));
		}
		for (int i = 0; i < levelArray.size; i++) {
			if (levelArray.get(i) != -1)
				crewMap.get(i).setLevel(levelArray.get(i));
		}
		// Replaces the list object, so a list obtained earlier from getSigns no longer reflects
		// later changes.
		crewSigns = GameSettings.getInstance().getIntList("MY_CREW_ARRAY_SIGN");
	}

	public void save() {
		int i = 0;

		StringBuilder sb = new StringBuilder();
		Array<Integer> isCheckedArray = new Array<Integer>();

		Array<Integer> killedArray = new Array<Integer>();

		Array<Integer> levelArray = new Array<Integer>();

		for (i = 0; i < 5; i++) {
			isCheckedArray.add(crewMap.get(i).getChecked());
		}
		GameSettings.getInstance();
		GameSettings.putIntList("MY_CREW_IS_CHECKED", isCheckedArray, false);

		for (i = 0; i < 5; i++) {
			killedArray.add(crewMap.get(i).getZombieKilled());
		}
		GameSettings.getInstance();
		GameSettings.putIntList("MY_CREW_ZOMBIE_KILLED", killedArray, false);

		for (i = 0; i < 5; i++) {
			levelArray.add(crewMap.get(i).getLevel());
		}
		GameSettings.getInstance();
		GameSettings.putIntList("MY_CREW_CREW_LEVEL", levelArray, false);

		// Builds the two slot ids as text, e.g. crew 3 in slot 0 and an empty slot 1 gives "3,-1";
		// the comma follows the first entry only.
		for (i = 0; i < 2; i++) {
			if (equippedCrew[i] != null) {
				sb.append(equippedCrew[i].getId() + "");
			} else {
				sb.append("-1");
			}

			if (i <= 0)
				sb.append(",");
		}
		GameSettings.getInstance().putString("MY_CREW_ARRAY_IN_USED", sb.toString(), false);

		GameSettings.getInstance();
		GameSettings.putIntList("MY_CREW_ARRAY_SIGN", crewSigns, false);
	}
}
