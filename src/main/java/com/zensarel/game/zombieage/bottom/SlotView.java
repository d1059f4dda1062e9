/*
 * The constructor lays out every child once, and after that SlotScene and its helpers reach the
 * selector, highlights, panels and banner through the getters. A round goes: a spin tap disables
 * the spin and bet buttons and registers the scene's timer; showResult stores the win; a collect
 * tap adds it to the GameState cash, restores the spin panel and buttons, and has BottomLayout
 * save and clear the bets.
 */
package com.zensarel.game.zombieage.bottom;

import com.badlogic.gdx.math.MathUtils;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.ButtonSprite.OnClickListener;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;

import com.zensarel.game.zombieage.ZombieAgeActivity;
import com.zensarel.game.zombieage.menu.RewardRowEntity;
import com.zensarel.game.zombieage.menu.SlotScene;
import com.zensarel.game.zombieage.profile.GameState;
import com.zensarel.game.zombieage.util.FontCache;
import com.zensarel.game.zombieage.util.TextureCache;

/**
 * The slot machine: a ring of 22 cells, clockwise from the top-left corner (7 along the top, 4 down
 * the right, 7 back along the bottom, 4 up the left), with the cash, the spin and collect buttons
 * and the reward row inside it, and the bet bar below it. Spin takes the current bets, or places
 * the last round's again, and starts the scene's timer; collect pays a win into the cash.
 */
public final class SlotView extends Entity implements OnClickListener {

	/**
	 * How far the selector reaches left of and above the cell it frames.
	 */
	public static float selectorOffsetX;
	/**
	 * Both are set by the constructor from the selector image size, e.g. a 66 px selector gives
	 * (66 - 56) / 2 = 5; being static, they hold the values of the last SlotView built.
	 */
	public static float selectorOffsetY;

	/**
	 * Each cell is 56 px square, so the board is 7 cells wide and 6 rows high, 392 by 336 px, with
	 * its top-left corner at (204, 10).
	 */
	private static final float CELL = 56;
	private static final float BOARD_X = 204;
	private static final float BOARD_Y = 10;

	private final SlotScene scene;
	/**
	 * Indexed by cell 0 to 21 in ring order; itemHighlights uses the same index.
	 */
	private final float[] slotXs = new float[22];
	private final float[] slotYs = new float[22];
	private final IEntity[] itemHighlights = new IEntity[22];
	private final Sprite selector;
	private final Text cashText;
	private final Entity spinPanel;
	private final ButtonSprite spinButton;
	private final Entity winPanel;
	private final Text resultText;
	private final CollectControl collectControl;
	private final Entity noticeBanner;
	private final BottomLayout bottomLayout;
	private final RewardRowEntity rewardRow;
	private final Randomizer spinRandomizer = new Randomizer();
	/**
	 * The last win passed to showResult; collect adds it to the cash.
	 */
	private int result;

	public SlotView(SlotScene scene) {
		// Both activity offsets are 0, so the view sits at (0, 0).
		super(ZombieAgeActivity.offsetX * 0.5f, ZombieAgeActivity.offsetY * 0.5f);
		this.scene = scene;
		TexturePackTextureRegionLibrary library = scene.getSlotLibrary();
		VertexBufferObjectManager vbo = scene.getZombieActivity().getVertexBufferObjectManager();

		// Cells 0 to 6 run right along y 10 from x 204 to 540; 7 to 10 go down x 540 from y 66 to
		// 234; 11 to 17 run left along y 290 from x 540 to 204; 18 to 21 go up x 204 from y 234 to
		// 66. Cells 6 and 11 are therefore the right-hand corners and cell 17 the bottom-left one.
		for (int i = 0; i < 22; i++) {
			if (i < 7) {
				slotXs[i] = BOARD_X + i * CELL;
				slotYs[i] = BOARD_Y;
			} else if (i < 11) {
				slotXs[i] = BOARD_X + 6 * CELL;
				slotYs[i] = BOARD_Y + (i - 6) * CELL;
			} else if (i < 18) {
				slotXs[i] = BOARD_X + (17 - i) * CELL;
				slotYs[i] = BOARD_Y + 5 * CELL;
			} else {
				slotXs[i] = BOARD_X;
				slotYs[i] = BOARD_Y + (22 - i) * CELL;
			}
			// Each cell gets a hidden highlight placed at its top-left corner.
			Sprite highlight = new Sprite(slotXs[i], slotYs[i], library.get("highlight.png"), vbo);
			highlight.setVisible(false);
			attachChild(highlight);
			itemHighlights[i] = highlight;
		}

		selector = new Sprite(0, 0, library.get("selector.png"), vbo);
		selector.setVisible(false);
		attachChild(selector);
		selectorOffsetX = (selector.getWidth() - CELL) * 0.5f;
		selectorOffsetY = (selector.getHeight() - CELL) * 0.5f;

		// Up to 10 characters of cash.
		cashText = new Text(20, 20, FontCache.getInstance().getFont("font/cash.fnt"), "0", 10, vbo);
		attachChild(cashText);

		spinPanel = new Entity();
		attachChild(spinPanel);
		spinButton = new ButtonSprite(280, 200, tiles(library, "button_spin"), vbo);
		spinButton.setOnClickListener(this);
		spinPanel.attachChild(spinButton);
		// Registering the button with the scene is what lets taps reach it; the collect button
		// below is registered the same way.
		scene.registerTouchArea(spinButton);

		winPanel = new Entity();
		winPanel.setVisible(false);
		attachChild(winPanel);
		// Up to six characters for the win.
		resultText = new Text(300, 90, FontCache.getInstance().getFont("font/cash.fnt"), "0", 6, vbo);
		winPanel.attachChild(resultText);

		// Beside the spin button, not over it: a ButtonSprite takes every touch on it, enabled or
		// not, so the two must not overlap.
		collectControl = new CollectControl(420, 200, tiles(library, "button_collect"), vbo);
		collectControl.setOnClickListener(this);
		// Starts disabled and hidden until a win turns it on through getCollectControl.
		collectControl.setActive(false);
		collectControl.setShown(false);
		attachChild(collectControl);
		scene.registerTouchArea(collectControl);

		// RewardAnnouncer slides it down to y 0 and back.
		noticeBanner = new Entity(0, -40);
		attachChild(noticeBanner);

		// The bet bar, at (15, 350) below the board.
		bottomLayout = new BottomLayout(15, 350, scene);
		attachChild(bottomLayout);

		rewardRow = new RewardRowEntity(260, scene);
		rewardRow.setVisible(false);
		attachChild(rewardRow);

		// Shows the cash from GameState at construction.
		updateCash(GameState.getInstance().getCash());
	}

	/**
	 * Builds a two-tile region from name_01.png and name_02.png, e.g. button_spin_01.png and
	 * button_spin_02.png, passed to the cache under the bare name.
	 */
	private static ITiledTextureRegion tiles(TexturePackTextureRegionLibrary library, String name) {
		return TextureCache.getOrCreateTiledRegion(new ITextureRegion[] { library.get(name + "_01.png"),
				library.get(name + "_02.png") }, name);
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pButtonSprite == spinButton) {
			// With nothing bet, the last round's bets are placed and paid for again, if there are
			// any and the cash covers them.
			if (!bottomLayout.hasBets() && !bottomLayout.repeatLastBets()) {
				return;
			}
			// The spin and bet buttons stay off until collect turns them on again; the timer then
			// runs on the scene every frame.
			spinButton.setEnabled(false);
			bottomLayout.setButtonsEnabled(false);
			selector.setVisible(false);
			scene.registerUpdateHandler(scene.getTimer());
		} else if (pButtonSprite == collectControl) {
			// E.g. cash 120 and a win of 30 give 150, which is saved to GameState and shown.
			int cash = GameState.getInstance().getCash() + result;
			GameState.getInstance().setCash(cash);
			updateCash(cash);
			collectControl.setActive(false);
			collectControl.setShown(false);
			winPanel.setVisible(false);
			rewardRow.setVisible(false);
			spinPanel.setVisible(true);
			spinButton.setEnabled(true);
			bottomLayout.setButtonsEnabled(true);
			// BottomLayout saves this round's bets and clears them; these saved bets are what a
			// later spin with nothing bet places again.
			bottomLayout.saveAndClearBets();
		}
	}

	public BottomLayout getBottomLayout() {
		return bottomLayout;
	}

	public RewardRowEntity getRewardRow() {
		return rewardRow;
	}

	public void updateCash(int cash) {
		cashText.setText(String.valueOf(cash));
	}

	public void updateMoney(int cash) {
		updateCash(cash);
	}

	/**
	 * Shows the current cash, and lets the bet buttons take taps again unless a spin or a win is
	 * pending (the spin button is off then).
	 */
	public void refresh() {
		updateCash(GameState.getInstance().getCash());
		bottomLayout.setButtonsEnabled(spinButton.isEnabled());
	}

	public Randomizer getSpinRandomizer() {
		return spinRandomizer;
	}

	public IEntity getSelector() {
		return selector;
	}

	/**
	 * Top-left corners of the 22 cells.
	 */
	public float[] getSlotXs() {
		return slotXs;
	}

	public float[] getSlotYs() {
		return slotYs;
	}

	/**
	 * Keeps the win that collect pays out, and shows it.
	 */
	public void showResult(int score) {
		result = score;
		resultText.setText(String.valueOf(score));
	}

	public IEntity getSpinPanel() {
		return spinPanel;
	}

	public IEntity getWinPanel() {
		return winPanel;
	}

	public CollectControl getCollectControl() {
		return collectControl;
	}

	public ButtonSprite getSpinButton() {
		return spinButton;
	}

	public IEntity[] getItemHighlights() {
		return itemHighlights;
	}

	public IEntity getNoticeBanner() {
		return noticeBanner;
	}

	public static final class Randomizer {

		/**
		 * Steps in one spin: 20 to 41, so a spin goes at least most of the way round.
		 */
		public int nextJumpNum() {
			// MathUtils.random(int, int) includes both ends, so there are 22 outcomes; on the
			// 22-cell ring, 20 stops two cells short of a full turn and 41 makes one turn plus 19
			// cells.
			return MathUtils.random(20, 41);
		}
	}

	/**
	 * The collect button: taps reach onClick only while it is active.
	 */
	public static final class CollectControl extends ButtonSprite {

		CollectControl(float pX, float pY, ITiledTextureRegion region, VertexBufferObjectManager vbo) {
			super(pX, pY, region, vbo);
		}

		public void setActive(boolean active) {
			setEnabled(active);
		}

		public void setShown(boolean shown) {
			setVisible(shown);
		}
	}
}
