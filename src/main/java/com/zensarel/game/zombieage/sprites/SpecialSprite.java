/*
 * Empty final subclass that gives SpawnerBase a distinct type.
 */
package com.zensarel.game.zombieage.sprites;

public final class SpecialSprite extends SpawnerBase {
}
