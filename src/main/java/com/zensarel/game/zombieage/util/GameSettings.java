/*
 * Wraps one SharedPreferences file holding sound, music, vibration, ad flags and difficulty,
 * caches those values in fields at construction and writes them back through a single shared
 * editor. Setters update the field and commit at once. The generic put methods may defer, and
 * because the editor is shared, the next commit from any method writes their pending values too.
 * init must run before getInstance or the static putIntList.
 */
package com.zensarel.game.zombieage.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.utils.Array;

public final class GameSettings {
	private Context context;
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;

	private static GameSettings instance;
	private static String prefsName = "ZOMBIE_AGE";

	private boolean adFree;
	private boolean adCached;

	private boolean musicOn;
	private boolean soundOn;
	private boolean vibrationOn;

	private int difficulty;
	private int previousDifficulty;

	/**
	 * 4 when difficulty is 0, otherwise 3; the constructor and setDifficulty keep it in step.
	 */
	private int difficultyCap;

	public static GameSettings init(Context context) {
		instance = new GameSettings(context);
		return instance;
	}

	private GameSettings(Context context) {
		this.context = context;

		prefs = this.context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		editor = prefs.edit();

		soundOn = getBoolean("OPTIONS_SOUND", true);
		musicOn = getBoolean("OPTIONS_MUSIC", true);
		vibrationOn = getBoolean("OPTIONS_VIBRATION", true);

		adFree = getBoolean("AD_FREE", false);
		adCached = getBoolean("AD_2CACH", false);

		difficulty = getInt("OPTION_DIFFICULTY", 0);
		// Starting previous equal to current means a restoreDifficulty before any change keeps the
		// same value.
		this.previousDifficulty = difficulty;
		if (difficulty == 0) {
			difficultyCap = 4;
		} else {
			difficultyCap = 3;
		}
	}

	public static GameSettings getInstance() {
		return instance;
	}

	public final void setSound(boolean value) {
		soundOn = value;
		editor.putBoolean("OPTIONS_SOUND", value);
		editor.commit();
	}

	public final void setMusic(boolean value) {
		musicOn = value;
		editor.putBoolean("OPTIONS_MUSIC", value);
		editor.commit();
	}

	public final void setVibration(boolean value) {
		vibrationOn = value;
		editor.putBoolean("OPTIONS_VIBRATION", value);
		editor.commit();
	}

	/**
	 * Records the outgoing value as previous before switching; e.g. from 2, setDifficulty(0) gives
	 * cap 4 and previous 2.
	 */
	public final void setDifficulty(int iDifficulty) {
		previousDifficulty = difficulty;
		difficulty = iDifficulty;
		if (difficulty == 0) {
			difficultyCap = 4;
		} else {
			difficultyCap = 3;
		}
		editor.putInt("OPTION_DIFFICULTY", difficulty);
		editor.commit();
	}

	public final boolean isSoundOn() {
		return soundOn;
	}

	public final boolean isMusicOn() {
		return musicOn;
	}

	public final boolean isVibrationOn() {
		return vibrationOn;
	}

	public final int getDifficulty() {
		return difficulty;
	}

	public final int getDifficultyCap() {
		return difficultyCap;
	}

	public final boolean isAdFree() {
		return adFree;
	}

	public final void setAdFree() {
		adFree = true;
		editor.putBoolean("AD_FREE", adFree);
		editor.commit();
	}

	public final boolean isAdCached() {
		return adCached;
	}

	public final void setAdCached() {
		adCached = true;
		editor.putBoolean("AD_2CACH", adCached);
		editor.commit();
	}

	/**
	 * Because setDifficulty records the current value first, repeated restores swap back and
	 * forth: with difficulty 0 and previous 2, one restore gives 2 and the next gives 0 again.
	 */
	public final void restoreDifficulty() {
		setDifficulty(previousDifficulty);
	}

	public final void rememberDifficulty() {
		previousDifficulty = difficulty;
	}

	public final void putInt(String key, int value, boolean commit) {
		editor.putInt(key, value);
		if (commit) {
			editor.commit();
		}
	}

	/**
	 * Stores the list as comma-joined text through the static instance, e.g. [3, 1, 4] becomes
	 * "3,1,4" and an empty list becomes an empty string.
	 */
	public static void putIntList(String key, Array<Integer> list,
			boolean commit) {
		if (list.size == 0) {
			instance.putString(key, "", commit);
		} else {
			StringBuilder builder = new StringBuilder();
			builder.append(list.get(0));
			for (int i = 1; i < list.size; i++) {
				builder.append(",").append(list.get(i));
			}

			instance.putString(key, builder.toString(), commit);
		}

	}

	public final void putString(String key, String value, boolean commit) {
		editor.putString(key, value);
		if (commit) {
			editor.commit();
		}
	}

	public final void putBoolean(String key, boolean value, boolean commit) {
		editor.putBoolean(key, value);
		if (commit) {
			editor.commit();
		}
	}

	/**
	 * Reads straight from the stored file, so values put without a commit aren't seen yet.
	 */
	public final int getInt(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	/**
	 * Reverses putIntList: blank text gives an empty list, otherwise each comma-split piece is
	 * trimmed and parsed, so "3, 1" reads as [3, 1] and a non-number throws NumberFormatException.
	 */
	public final Array<Integer> getIntList(String key) {
		Array<Integer> results;
		String str = prefs.getString(key, "").trim();
		if (str.equals("")) {
			results = new Array<Integer>();
		} else {
			String[] vals = str.split(",");
			results = new Array<Integer>();
			for (int i = 0; i < vals.length; i++) {
				int val = Integer.parseInt(vals[i].trim());
				results.add(val);
			}
		}
		return results;
	}

	public final boolean getBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public final void commit() {
		editor.commit();
	}
}
