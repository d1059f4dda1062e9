/*
 * An abstract list of shapes read by index. SlotPanel calls getShape again while laying out,
 * scrolling and hit-testing, so a position must return the same instance every time.
 */
package com.zensarel.game.zombieage.widget;

import com.badlogic.gdx.utils.Array;

import org.andengine.entity.shape.RectangularShape;

/**
 * Supplies the shapes a SlotPanel lays out. Subclasses build each shape on its first request and
 * keep it in shapes, so positions must be requested in order from 0.
 */
public abstract class ShapeListAdapter {

	protected final Array<RectangularShape> shapes = new Array<RectangularShape>();

	public abstract int getCount();

	public abstract RectangularShape getShape(int position);
}
