/*
 * Builds its layout once, in setAdapter, and afterwards only moves the content entity. scrollTo
 * sets the content's y to minus scrollY, re-checks each shape's visibility and resizes the bar.
 * The constructor calls init and so setupLayout, which means a subclass's override runs before
 * that subclass's own field initialisers and constructor body. setAdapter must come before any
 * drag, since scrollTo walks the adapter. setScene only registers the panel as a touch area, and
 * touches then arrive at onAreaTouched.
 */
package com.zensarel.game.zombieage.widget;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * Transparent width by height touch area that lays out its adapter's shapes in rows, left to
 * right, and scrolls them up and down by dragging. The top, middle and bottom pieces form the
 * scroll bar at the right edge, with the middle stretched. A tap that is not a drag goes to
 * onItemTouched with the shape under the finger, in scene coordinates. Shapes wholly outside the
 * panel are hidden.
 */
public abstract class SlotPanel extends Rectangle {

	/** A press that moves further than this many pixels scrolls instead of tapping. */
	private static final float DRAG_SLOP = 10;

	/**
	 * Set by setupLayout. A row holds at most columns shapes, and fewer when the next one would
	 * cross the right edge. The first shape sits at (marginLeft, marginTop); marginBottom is left
	 * below the last row. Shapes in a row are spacingX apart, and each row starts spacingY +
	 * offsetY below the tallest shape of the row above. The panel opens scrolled to the row of
	 * shape startIndex.
	 */
	protected int columns;
	protected float marginLeft;
	protected float marginTop;
	protected float marginBottom;
	protected int startIndex;
	protected float offsetY;
	protected float spacingX;
	protected float spacingY;

	/**
	 * Parent of every shape. Scrolling moves only this entity, so each shape keeps its laid-out y,
	 * which scrollTo and setAdapter rely on.
	 */
	private final Entity content;
	private final Sprite barTop;
	private final Sprite barMiddle;
	private final Sprite barBottom;
	private ShapeListAdapter adapter;

	private float contentHeight;
	/**
	 * Kept between 0 and contentHeight minus the panel height, and held at 0 when the content
	 * fits.
	 */
	private float scrollY;
	/**
	 * downY is where the press began and decides the slop. lastY is the previous move point and
	 * sizes each scroll step.
	 */
	private float downY;
	private float lastY;
	private boolean dragging;

	public SlotPanel(float width, float height, ITextureRegion top, ITextureRegion middle,
			ITextureRegion bottom, VertexBufferObjectManager vbo) {
		super(0, 0, width, height, vbo);
		// Alpha 0 hides the rectangle's own fill, while the panel still receives touches.
		setAlpha(0);

		content = new Entity();
		attachChild(content);
		barTop = new Sprite(0, 0, top, vbo);
		barMiddle = new Sprite(0, 0, middle, vbo);
		barBottom = new Sprite(0, 0, bottom, vbo);
		attachChild(barTop);
		attachChild(barMiddle);
		attachChild(barBottom);

		// Runs setupLayout from the constructor, before any subclass field initialisers.
		init();
	}

	public abstract void setupLayout();

	public void init() {
		setupLayout();
	}

	public void setScene(Scene scene) {
		scene.registerTouchArea(this);
	}

	public void setActivity(BaseGameActivity activity) {
	}

	/**
	 * Builds every shape of the adapter and places it.
	 */
	public void setAdapter(ShapeListAdapter adapter) {
		this.adapter = adapter;

		float x = marginLeft;
		float y = marginTop;
		float rowHeight = 0;
		int column = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			RectangularShape shape = adapter.getShape(i);
			// Because of column > 0, a shape wider than the panel still starts a row without
			// leaving an empty one. Example: in a panel 300 wide with marginLeft 10, spacingX 5
			// and shapes 100 wide, x runs 10, 115, 220, and then 325 + 100 > 300 wraps the fourth
			// shape.
			if (column > 0 && (column >= columns || x + shape.getWidth() > getWidth())) {
				x = marginLeft;
				y += rowHeight + spacingY + offsetY;
				rowHeight = 0;
				column = 0;
			}
			// Detached first, since attaching a shape that already has a parent, such as one from
			// an earlier setAdapter, fails.
			shape.detachSelf();
			shape.setPosition(x, y);
			content.attachChild(shape);
			x += shape.getWidth() + spacingX;
			rowHeight = Math.max(rowHeight, shape.getHeight());
			column++;
		}
		// Example: one row of 80-high shapes with marginTop 10 and marginBottom 10 gives
		// contentHeight 100.
		contentHeight = y + rowHeight + marginBottom;

		float startY = 0;
		if (startIndex < adapter.getCount()) {
			// Subtracting marginTop leaves the start row the same gap from the top as the first
			// row. scrollTo clamps the value if the content ends sooner.
			startY = adapter.getShape(startIndex).getY() - marginTop;
		}
		scrollTo(startY);
	}

	/**
	 * Does nothing by default; subclasses pass the tap on to the shape.
	 */
	protected void onItemTouched(float x, float y, RectangularShape shape) {
	}

	@Override
	public boolean onAreaTouched(TouchEvent touchEvent, float localX, float localY) {
		if (touchEvent.isActionDown()) {
			downY = touchEvent.getY();
			lastY = downY;
			dragging = false;
		} else if (touchEvent.isActionMove()) {
			// Measured from the press point, not from the last move. Once set, dragging stays true
			// until the next press.
			if (Math.abs(touchEvent.getY() - downY) > DRAG_SLOP) {
				dragging = true;
			}
			if (dragging) {
				// Moving the finger up scrolls down: with lastY 300 and y 290, scrollY grows by
				// 10.
				scrollTo(scrollY + lastY - touchEvent.getY());
			}
			// Updated even before the slop is passed, so the first drag step covers only the
			// movement since the previous event.
			lastY = touchEvent.getY();
		} else if (touchEvent.isActionUp() && !dragging && adapter != null) {
			RectangularShape shape = findShape(touchEvent.getX(), touchEvent.getY());
			if (shape != null) {
				onItemTouched(touchEvent.getX(), touchEvent.getY(), shape);
			}
		}
		// Every event is consumed, including moves and releases that are not taps.
		return true;
	}

	/**
	 * The shown shape under the scene point; where shapes overlap, the later one wins.
	 */
	private RectangularShape findShape(float sceneX, float sceneY) {
		// Walks from the last index so that the shape attached later, drawn over earlier ones, is
		// found first.
		for (int i = adapter.getCount() - 1; i >= 0; i--) {
			RectangularShape shape = adapter.getShape(i);
			if (shape.isVisible() && shape.contains(sceneX, sceneY)) {
				return shape;
			}
		}
		return null;
	}

	/**
	 * Keeps the content within the panel, hides the shapes outside it and moves the scroll bar,
	 * which shows only while the content is taller than the panel.
	 */
	private void scrollTo(float newScrollY) {
		float height = getHeight();
		// When the content is shorter than the panel, the upper bound is negative and the max
		// makes scrollY 0.
		scrollY = Math.max(0, Math.min(newScrollY, contentHeight - height));
		content.setPosition(0, -scrollY);

		for (int i = 0; i < adapter.getCount(); i++) {
			RectangularShape shape = adapter.getShape(i);
			// A shape stays visible while any part of it overlaps the window from scrollY to
			// scrollY plus height, and findShape skips the hidden ones.
			shape.setVisible(shape.getY() + shape.getHeight() > scrollY && shape.getY() < scrollY + height);
		}

		boolean scrollable = contentHeight > height;
		barTop.setVisible(scrollable);
		barMiddle.setVisible(scrollable);
		barBottom.setVisible(scrollable);
		if (scrollable) {
			// The bar length is the panel's visible share, never shorter than the two end pieces:
			// a 200-high panel over 800 of content gives 50.
			float barLength = Math.max(barTop.getHeight() + barBottom.getHeight(), height * height / contentHeight);
			// Continuing that example, scrollY 300 of the maximum 600 puts the bar at (200 − 50) ×
			// 0.5 = 75.
			float barY = (height - barLength) * scrollY / (contentHeight - height);
			// Right-aligned by the middle piece's width, and the end pieces share that x.
			float barX = getWidth() - barMiddle.getWidth();
			barTop.setPosition(barX, barY);
			barMiddle.setPosition(barX, barY + barTop.getHeight());
			barMiddle.setSize(barMiddle.getWidth(), barLength - barTop.getHeight() - barBottom.getHeight());
			barBottom.setPosition(barX, barY + barLength - barBottom.getHeight());
		}
	}
}
