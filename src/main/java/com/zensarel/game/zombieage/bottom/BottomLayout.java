/*
 * Builds the bottom betting panel: a row of eight two-frame buttons at y 55 and a row of eight bet
 * counters at y 0, and keeps one bet count per symbol. Every button shares one
 * BottomLayoutClickListener, which raises the matching count, redraws its BetCounter and charges
 * cash through GameState. Between rounds, saveAndClearBets copies the counts into the last* fields
 * and zeroes them, and repeatLastBets later restores those copies after taking their total from
 * cash. The constructor reads textures, the vertex buffer manager and touch registration from the
 * scene, so the scene must already have its slot library and activity set.
 */
package com.zensarel.game.zombieage.bottom;

import com.zensarel.game.zombieage.menu.SlotScene;
import com.zensarel.game.zombieage.profile.GameState;
import com.zensarel.game.zombieage.util.TextureCache;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.ButtonSprite.OnClickListener;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public final class BottomLayout extends Entity {
	/**
	 * Package-visible so the listener can reach it; it is used for textures, touch registration,
	 * toasts and the cash display.
	 */
	SlotScene scene;

	public BottomLayout(float pX, float pY, SlotScene pScene) {
		super(pX, pY);
		scene = pScene;

		// Apple button
		ITextureRegion apple1 = scene.getSlotLibrary().get("button_apple_01.png");
		// Each button's tiled region is made of a _01 and a _02 image; ButtonSprite shows the
		// first tile normally and the second while pressed.
		ITextureRegion apple2 = scene.getSlotLibrary().get("button_apple_02.png");
		ITiledTextureRegion appleTexture = TextureCache.getInstance()
				.getOrCreateTiledRegion(new ITextureRegion[] { apple1,
						apple2 }, "button_apple");

		// Buttons use the layout's local coordinates. The first starts at x 0, and each later one
		// starts 1.5 px left of the previous button's right edge, so neighbours overlap slightly.
		// For example, if the apple button spans 0 to 60, the orange button starts at 58.5.
		appleButton = new ButtonSprite(0, 55, appleTexture, scene
				.getZombieActivity().getVertexBufferObjectManager());
		attachChild(appleButton);
		// Without this registration the scene does not pass touches to the button, and its click
		// listener never fires.
		scene.registerTouchArea(appleButton);

		// Orange button
		ITextureRegion orange1 = scene.getSlotLibrary().get("button_orange_01.png");
		ITextureRegion orange2 = scene.getSlotLibrary().get("button_orange_02.png");
		ITiledTextureRegion orangeTexture = TextureCache.getInstance()
				.getOrCreateTiledRegion(new ITextureRegion[] { orange1,
						orange2 }, "button_orange");
		orangeButton = new ButtonSprite(appleButton.getMaxX() - 1.5f, 55,
				orangeTexture, scene.getZombieActivity()
						.getVertexBufferObjectManager());
		attachChild(orangeButton);
		scene.registerTouchArea(orangeButton);

		// Olive button
		ITextureRegion olive1 = scene.getSlotLibrary().get("button_olive_01.png");
		ITextureRegion olive2 = scene.getSlotLibrary().get("button_olive_02.png");
		ITiledTextureRegion oliveTexture = TextureCache.getInstance()
				.getOrCreateTiledRegion(new ITextureRegion[] { olive1,
						olive2 }, "button_olive");
		oliveButton = new ButtonSprite(orangeButton.getMaxX() - 1.5f, 55,
				oliveTexture, scene.getZombieActivity()
						.getVertexBufferObjectManager());
		attachChild(oliveButton);
		scene.registerTouchArea(oliveButton);

		// Alarm button
		ITextureRegion alarm1 =scene.getSlotLibrary().get("button_alarm_01.png");
		ITextureRegion alarm2 =scene.getSlotLibrary().get("button_alarm_02.png");
		ITiledTextureRegion alarmTexture = TextureCache.getInstance()
				.getOrCreateTiledRegion(new ITextureRegion[] { alarm1, alarm2 },
						"button_alarm");
		alarmButton = new ButtonSprite(oliveButton.getMaxX() - 1.5f, 55,
				alarmTexture, scene.getZombieActivity()
						.getVertexBufferObjectManager());
		attachChild(alarmButton);
		scene.registerTouchArea(alarmButton);

		// Watermelon button
		ITextureRegion melon1 = scene.getSlotLibrary().get("button_watermelon_01.png");
		ITextureRegion melon2 = scene.getSlotLibrary().get("button_watermelon_02.png");
		ITiledTextureRegion melonTexture = TextureCache.getInstance().getOrCreateTiledRegion(
				new ITextureRegion[] { melon1, melon2 }, "button_watermelon");
		watermelonButton = new ButtonSprite(alarmButton.getMaxX() - 1.5f,
				55, melonTexture, scene.getZombieActivity()
						.getVertexBufferObjectManager());
		attachChild(watermelonButton);
		scene.registerTouchArea(watermelonButton);

		// Star button
		ITextureRegion star1 = scene.getSlotLibrary().get("button_star_01.png");
		ITextureRegion star2 = scene.getSlotLibrary().get("button_star_02.png");
		ITiledTextureRegion starTexture = TextureCache.getInstance()
				.getOrCreateTiledRegion(new ITextureRegion[] { star1, star2 },
						"button_star");
		starButton = new ButtonSprite(watermelonButton.getMaxX() - 1.5f, 55,
				starTexture, scene.getZombieActivity()
						.getVertexBufferObjectManager());
		attachChild(starButton);
		scene.registerTouchArea(starButton);

		// 777 button
		ITextureRegion n1 =scene.getSlotLibrary().get("button777_01.png");
		ITextureRegion n2 =scene.getSlotLibrary().get("button777_02.png");
		ITiledTextureRegion button777Texture = TextureCache.getInstance()
				.getOrCreateTiledRegion(new ITextureRegion[] { n1, n2 },
						"button777");
		button777 = new ButtonSprite(starButton.getMaxX() - 1.5f, 55,
				button777Texture, scene.getZombieActivity()
						.getVertexBufferObjectManager());
		attachChild(button777);
		scene.registerTouchArea(button777);

		// Bar button
		ITextureRegion b1 =scene.getSlotLibrary().get("button_bar_01.png");
		ITextureRegion b2 =scene.getSlotLibrary().get("button_bar_02.png");
		ITiledTextureRegion barTexture = TextureCache.getInstance().getOrCreateTiledRegion(
				new ITextureRegion[] { b1, b2 }, "button_bar");
		barButton = new ButtonSprite(button777.getMaxX() - 1.5f, 55,
				barTexture, scene.getZombieActivity()
						.getVertexBufferObjectManager());
		attachChild(barButton);
		scene.registerTouchArea(barButton);

		// Each counter starts 5.2 px right of the previous counter's getRightX and takes the apple
		// counter's y. For example, if the apple counter ends at x 40, the orange counter starts
		// at 45.2.
		appleCounter = new BetCounter(5, 0, scene.getSlotLibrary(), scene.getZombieActivity().getVertexBufferObjectManager());
		attachChild(appleCounter);
		orangeCounter = new BetCounter(5.2f + appleCounter.getRightX(), appleCounter.getY(), scene.getSlotLibrary(), scene.getZombieActivity().getVertexBufferObjectManager());
		attachChild(orangeCounter);
		oliveCounter = new BetCounter(5.2f + orangeCounter.getRightX(), appleCounter.getY(), scene.getSlotLibrary(), scene.getZombieActivity().getVertexBufferObjectManager());
		attachChild(oliveCounter);
		alarmCounter = new BetCounter(5.2f + oliveCounter.getRightX(), appleCounter.getY(), scene.getSlotLibrary(), scene.getZombieActivity().getVertexBufferObjectManager());
		attachChild(alarmCounter);
		watermelonCounter = new BetCounter(5.2f + alarmCounter.getRightX(), appleCounter.getY(), scene.getSlotLibrary(), scene.getZombieActivity().getVertexBufferObjectManager());
		attachChild(watermelonCounter);
		starCounter = new BetCounter(5.2f + watermelonCounter.getRightX(), appleCounter.getY(),
				scene.getSlotLibrary(), scene.getZombieActivity().getVertexBufferObjectManager());
		attachChild(starCounter);
		counter777 = new BetCounter(5.2f + starCounter.getRightX(), appleCounter.getY(), scene.getSlotLibrary(), scene.getZombieActivity().getVertexBufferObjectManager());
		attachChild(counter777);
		barCounter = new BetCounter(5.2f + counter777.getRightX(), appleCounter.getY(), scene.getSlotLibrary(), scene.getZombieActivity().getVertexBufferObjectManager());
		attachChild(barCounter);

		// clickListener has a field initializer, which Java runs right after super() and before
		// this body, so it is already non-null here.
		appleButton.setOnClickListener(clickListener);
		orangeButton.setOnClickListener(clickListener);
		oliveButton.setOnClickListener(clickListener);
		alarmButton.setOnClickListener(clickListener);
		watermelonButton.setOnClickListener(clickListener);
		starButton.setOnClickListener(clickListener);
		button777.setOnClickListener(clickListener);
		barButton.setOnClickListener(clickListener);
	}

	/**
	 * Bet units placed on each symbol this round. The listener raises them one at a time up to 99,
	 * and they are reset only by saveAndClearBets or overwritten by repeatLastBets.
	 */
	int appleCount = 0;
	int orangeCount = 0;
	int oliveCount = 0;
	int alarmCount = 0;
	int watermelonCount = 0;
	int starCount = 0;
	int count777 = 0;
	int barCount = 0;

	/**
	 * Holds the last value passed to setButtonsEnabled.
	 */
	private boolean enabled = true;

	/**
	 * Applies the same flag to all eight buttons. The listener calls it with false when cash is
	 * zero or less.
	 */
	public final void setButtonsEnabled(boolean enable) {
		enabled = enable;
		appleButton.setEnabled(enable);
		orangeButton.setEnabled(enable);
		oliveButton.setEnabled(enable);
		alarmButton.setEnabled(enable);
		watermelonButton.setEnabled(enable);
		starButton.setEnabled(enable);
		button777.setEnabled(enable);
		barButton.setEnabled(enable);
	}

	public final int getAppleCount() {
		return appleCount;
	}

	public final int getOrangeCount() {
		return orangeCount;
	}

	public final int getOliveCount() {
		return oliveCount;
	}

	public final int getAlarmCount() {
		return alarmCount;
	}
	public final int getWatermelonCount() {
		return watermelonCount;
	}
	
	public final int getStarCount() {
		return starCount;
	}
	
	public final int get777Count() {
		return count777;
	}
	public final int getBarCount() {
		return barCount;
	}

	/**
	 * Returns true when the eight counts add up to more than zero. For example, a single orange
	 * bet gives 1 > 0, so true. The counts only grow from zero or are copied from earlier counts,
	 * so the sum cannot be negative.
	 */
	public final boolean hasBets() {
		return appleCount + orangeCount + oliveCount + alarmCount
				+ watermelonCount + starCount + count777 + barCount > 0;
	}

	// Button
	ButtonSprite appleButton;
	ButtonSprite orangeButton;
	ButtonSprite oliveButton;
	ButtonSprite alarmButton;
	ButtonSprite watermelonButton;
	ButtonSprite starButton;
	ButtonSprite button777;
	ButtonSprite barButton;

	/**
	 * Display widgets for the counts. They do not follow the ints on their own and must be given
	 * each new value through setNumber.
	 */
	BetCounter appleCounter;
	BetCounter orangeCounter;
	BetCounter oliveCounter;
	BetCounter alarmCounter;
	BetCounter starCounter;
	BetCounter watermelonCounter;
	BetCounter counter777;
	BetCounter barCounter;

	/**
	 * A single instance serves all eight buttons and tells them apart by comparing references.
	 */
	private OnClickListener clickListener = new BottomLayoutClickListener(this);

	/**
	 * Snapshot of the previous round's bets. Only saveAndClearBets writes it and only
	 * repeatLastBets reads it, so it stays all zero until the first save.
	 */
	private int lastAppleCount = 0;
	private int lastOrangeCount = 0;
	private int lastOliveCount = 0;
	private int lastAlarmCount = 0;
	private int lastWatermelonCount = 0;
	private int lastStarCount = 0;
	private int last777Count = 0;
	private int lastBarCount = 0;

	// Remembers the current bets and resets them to zero.
	public final void saveAndClearBets() {
		// The copy must come before the reset below, or the snapshot would hold only zeros.
		lastAppleCount = appleCount;
		lastOrangeCount = orangeCount;
		lastOliveCount = oliveCount;
		lastAlarmCount = alarmCount;
		lastWatermelonCount = watermelonCount;
		lastStarCount = starCount;
		last777Count = count777 ;
		lastBarCount = barCount;
		
		appleCount = 0;
		orangeCount = 0;
		oliveCount = 0;
		alarmCount = 0;
		watermelonCount = 0;
		starCount = 0;
		count777 = 0;
		barCount = 0;
		
		// Pushes the zeroed values to the counters so the display matches the cleared counts.
		appleCounter.setNumber(appleCount);
		orangeCounter.setNumber(orangeCount);
		oliveCounter.setNumber(oliveCount);
		alarmCounter.setNumber(alarmCount);
		watermelonCounter.setNumber(watermelonCount);
		starCounter.setNumber(starCount);
		counter777.setNumber(count777);
		barCounter.setNumber(barCount);
	}

	// Places the remembered bets again and pays for them.
	public final boolean repeatLastBets() {
		// Each bet unit costs one cash, so the snapshot total is the price of repeating it. For
		// example, 3 apple plus 2 bar gives 5.
		int totalCash = lastAppleCount + lastOrangeCount + lastOliveCount
				+ lastAlarmCount + lastWatermelonCount + lastStarCount + last777Count
				+ lastBarCount;

		// A zero total means no save has happened yet or the saved round had no bets. It shows a
		// toast and returns false with nothing changed.
		if (totalCash == 0) {
			scene.showToast("请先下注");
			return false;
		}

		int cash = GameState.getInstance().getCash();
		// Cash is checked before anything is deducted, so a refused repeat leaves both cash and
		// counts as they were. For example, cash 4 against a total of 5 fails here.
		if (cash < totalCash) {
			scene.showToast("你的金币不足按上一次的方式押注了");
			return false;
		} else {
			cash -= totalCash;
			// The view and GameState get the same reduced value, so the shown cash matches the
			// stored cash.
			scene.getSlotView().updateCash(cash);
			GameState.getInstance().setCash(cash);
		}

		// The restored counts replace any bets placed since the save rather than adding to them.
		appleCount = lastAppleCount;
		orangeCount = lastOrangeCount;
		oliveCount = lastOliveCount;
		alarmCount = lastAlarmCount;
		watermelonCount = lastWatermelonCount;
		starCount = lastStarCount;
		count777 = last777Count;
		barCount = lastBarCount;

		appleCounter.setNumber(appleCount);
		orangeCounter.setNumber(orangeCount);
		oliveCounter.setNumber(oliveCount);
		alarmCounter.setNumber(alarmCount);
		watermelonCounter.setNumber(watermelonCount);
		starCounter.setNumber(starCount);
		counter777.setNumber(count777);
		barCounter.setNumber(barCount);

		// Returned only after cash was deducted and all eight counters were refreshed.
		return true;
	}
}
