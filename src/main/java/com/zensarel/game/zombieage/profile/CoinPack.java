/*
 * Fixed catalogue of four coin packs, each with a title, a price and two scale values. Every pack
 * is a locked Unlockable with zero cost, zero goal and no permanence.
 */
package com.zensarel.game.zombieage.profile;

public final class CoinPack extends Unlockable {

	/**
	 * Four entries, one for each pack in PACKS, in the same order.
	 */
	public static final String[] PACK_IDS = { "com.example.zombieage.smallestpack",
			"com.example.zombieage.smallpack", "com.example.zombieage.mediumpack",
			"com.example.zombieage.bigpack" };

	public static final int[] THRESHOLDS = { 0, 10, 20, 30, 40, 50 };
	private int price;
	private int packId;
	private String title;
	private float widthScale;
	private float heightScale;

	public static final CoinPack[] PACKS;
	static {
		// packId values 0 to 3 match each pack's position in this array; the private constructor
		// means these four are the only instances.
		PACKS = new CoinPack[] {
				new CoinPack(0, "Smallest Pack", 2000, 2, 2),
				new CoinPack(1, "Small Pack", 4400, 4, 4),
				new CoinPack(2, "Medium Pack", 12000, 10, 10),
				new CoinPack(3, "Big Pack", 26000, 20, 20) };
	}

	private CoinPack(int packId, String title, int price, float width,
			float height) {
		super(false);
		this.packId = packId;
		this.title = title;
		this.price = price;
		this.widthScale = width;
		this.heightScale = height;
	}

	/**
	 * With the goal also 0, Unlockable.isGoalReached is true for any progress of 0 or more.
	 */
	@Override
	public int getCost() {
		return 0;
	}

	@Override
	public int getGoal() {
		return 0;
	}

	@Override
	public boolean isPermanent() {
		return false;
	}

	public int getPrice() {
		return price;
	}
}
