/*
 * An AndEngine entity that only keeps its slot scene; the static prepare() does nothing.
 */
package com.zensarel.game.zombieage.bottom;

import com.zensarel.game.zombieage.menu.SlotScene;

import org.andengine.entity.Entity;

public final class AnimatedEntity extends Entity {
	private SlotScene scene;

	public AnimatedEntity(SlotScene scene) {
		this.scene = scene;
	}

	public static void prepare() {
	}
}
