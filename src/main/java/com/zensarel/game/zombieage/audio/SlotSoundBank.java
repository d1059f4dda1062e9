/*
 * Loads and plays the game's audio through AndEngine's sound and music factories. A singleton
 * built by createInstance fills two shared static arrays with numbered tracks and sounds. It also
 * loads one slot background track and a table of slot effects keyed by name. The static playMusic,
 * pauseMusic and playSound methods address the numbered assets by index, while the instance
 * methods play the named effects and the slot track. Each play call first checks GameSettings, and
 * failures inside these methods are caught and printed or logged rather than thrown.
 */
package com.zensarel.game.zombieage.audio;

import android.util.Log;

import com.zensarel.game.zombieage.ZombieAgeActivity;
import com.zensarel.game.zombieage.util.GameSettings;

import java.util.Hashtable;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;

public final class SlotSoundBank {
	/**
	 * Set only by createInstance, so getInstance returns null until that has run.
	 */
	private static SlotSoundBank instance;

	/**
	 * Static, so both tracks are shared by every instance and reloaded in place whenever
	 * createInstance runs again; index i holds m<i>.ogg.
	 */
	private static Music[] musics = new Music[2];
	private Music slotMusic;// slot game background music
	/**
	 * Index i holds s<i>.ogg, so valid ids run from 0 to 26.
	 */
	private static Sound[] sounds = new Sound[27];

	private ZombieAgeActivity activity;

	private Sound jumpSound;
	private Sound winSound;
	private Sound loseSound;
	private Sound betSound;
	private Sound helpInSound;
	private Sound helpOutSound;
	private Sound lineSound;

	private Sound coinBigDropSound;
	private Sound coinDropSound;
	private Sound addCoinSound;

	/**
	 * Slot effects keyed by short names such as "jump" or "coinBigDrop"; a sound that failed to
	 * load never gets an entry.
	 */
	private Hashtable<String, Sound> soundsByName = new Hashtable<String, Sound>();

	private SlotSoundBank(ZombieAgeActivity activity) {
		this.activity = activity;

		// Must run before the base path below is changed: the factories' asset base path is a
		// shared static setting, so loadAssets reads from mfx/ and everything after this line
		// reads from mfx/slot/, which is also where the path is left.
		loadAssets();

		SoundFactory.setAssetBasePath("mfx/slot/");
		MusicFactory.setAssetBasePath("mfx/slot/");

		// All slot assets share one try, so a failed load skips every asset after it; those names
		// stay absent from soundsByName and playSound(String) then ignores them.
		try {
			slotMusic = MusicFactory.createMusicFromAsset(this.activity.getMusicManager(), this.activity, "game_bg.mp3");
			slotMusic.setLooping(true);
			slotMusic.setVolume(0.7f);
			jumpSound = SoundFactory.createSoundFromAsset(this.activity.getSoundManager(), this.activity, "jump.mid");
			soundsByName.put("jump", jumpSound);

			winSound = SoundFactory.createSoundFromAsset(this.activity.getSoundManager(), this.activity, "win.ogg");
			soundsByName.put("win", winSound);

			loseSound = SoundFactory.createSoundFromAsset(this.activity.getSoundManager(), this.activity, "lose.ogg");
			soundsByName.put("lose", loseSound);

			betSound = SoundFactory.createSoundFromAsset(this.activity.getSoundManager(), this.activity, "bet.ogg");
			soundsByName.put("bet", betSound);

			helpInSound = SoundFactory.createSoundFromAsset(this.activity.getSoundManager(), this.activity, "action_help_in.mp3");
			soundsByName.put("helpIn", helpInSound);

			helpOutSound = SoundFactory.createSoundFromAsset(this.activity.getSoundManager(), this.activity, "action_help_out.mp3");
			soundsByName.put("helpOut", helpOutSound);

			lineSound = SoundFactory.createSoundFromAsset(this.activity.getSoundManager(), this.activity, "line.ogg");
			lineSound.setVolume(0.4f);
			soundsByName.put("line", lineSound);

			coinBigDropSound = SoundFactory.createSoundFromAsset(this.activity.getSoundManager(), this.activity, "coin_big_droping.ogg");
			soundsByName.put("coinBigDrop", coinBigDropSound);

			coinDropSound = SoundFactory.createSoundFromAsset(this.activity.getSoundManager(), this.activity, "coin_droping.ogg");
			soundsByName.put("coinDrop", coinDropSound);

			addCoinSound = SoundFactory.createSoundFromAsset(this.activity.getSoundManager(), this.activity, "add_coin.ogg");
			soundsByName.put("addCoin", addCoinSound);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static SlotSoundBank getInstance() {
		return instance;
	}

	public static SlotSoundBank createInstance(ZombieAgeActivity activity) {
		instance = new SlotSoundBank(activity);
		return instance;
	}

	/**
	 * An out-of-range id throws inside the try and is only printed, so a bad index never reaches
	 * the caller.
	 */
	public static void pauseMusic(int id) {
		try {
			if ((musics[id] != null) && (musics[id].isPlaying())) {
				musics[id].pause();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * With resume false the track is rewound before playing; a track that is already playing is
	 * left untouched either way, so this never restarts a running track.
	 */
	public static void playMusic(int id, boolean resume) {
		if (GameSettings.getInstance().isMusicOn()) {
			try {
				if ((musics[id] != null)
						&& (musics[id].isPlaying() == false)) {
					if (!resume) {
						musics[id].seekTo(0);
					}
					musics[id].play();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void playSound(int id) {
		if (GameSettings.getInstance().isSoundOn()) {
			try {
				if (sounds[id] != null) {
					sounds[id].play();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * A failure stops loading where it happened, leaving that entry and all later ones null, which
	 * the null checks in playMusic and playSound then skip.
	 */
	private void loadAssets() {
		try {
			MusicFactory.setAssetBasePath("mfx/");
			SoundFactory.setAssetBasePath("mfx/");

			for (int i = 0; i < musics.length; i++) {
				musics[i] = MusicFactory
						.createMusicFromAsset(activity.getMusicManager(),
								activity, "m" + i + ".ogg");
				musics[i].setLooping(true);
			}

			for (int i = 0; i < sounds.length; i++) {
				sounds[i] = SoundFactory.createSoundFromAsset(
						activity.getSoundManager(), activity, "s" + i + ".ogg");
			}

		} catch (Exception e) {
			Log.e("ZOMBIEAGE", "SndUtils::loadAsset() - "
					+ e.getMessage());
		}
	}

	public final void playSound(String soundName) {
		if (GameSettings.getInstance().isSoundOn()) {
			try {
				if (soundsByName.containsKey(soundName)) {
					soundsByName.get(soundName).play();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Pauses both numbered tracks first so the slot track does not play over them; nothing happens
	 * at all when music is switched off.
	 */
	public final void playSlotMusic() {
		if (GameSettings.getInstance().isMusicOn()) {
			Log.e("SndUtils", "play slot music");
			for (int i = 0; i < musics.length; i++) {
				pauseMusic(i);
			}

			try {
				if (slotMusic != null && !slotMusic.isPlaying()) {
					slotMusic.play();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Not gated by the music setting, so it can stop the track even after music was switched off.
	 */
	public final void pauseSlotMusic() {
		try {
			if (slotMusic != null && slotMusic.isPlaying()) {
				slotMusic.pause();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
