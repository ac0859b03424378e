/*
 * Base state that sort-view items share: the centre is at 0,0 until load, scale is 1 on both axes
 * and there is no turn. Subclasses write the protected fields and draw themselves from them.
 */
package pearl.photo.grid.photosorter;

import android.content.Context;
import android.graphics.Canvas;

/** An item of the sort view: its centre, scale on each axis and angle in radians. */
public abstract class ConnectMultiTouchEntity {
	protected float centerX, centerY;
	protected float scaleX = 1, scaleY = 1;
	protected float angle;

	public abstract void draw(Canvas canvas);

	/** Places the item centred at (x, y) at its own size. */
	public abstract void load(Context context, float x, float y);

	public float getCenterX() {
		return centerX;
	}

	public float getCenterY() {
		return centerY;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public float getAngle() {
		return angle;
	}
}
