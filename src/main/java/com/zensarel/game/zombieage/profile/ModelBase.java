/*
 * Empty abstract base class; subclasses inherit no fields or behaviour from it.
 */
package com.zensarel.game.zombieage.profile;

public abstract class ModelBase {
}
