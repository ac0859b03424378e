/*
 * Draws a drawable around a centre point with the entity's scale and turn. Each load or accepted
 * move overwrites ConnectUtillValue's box and angle with this entity's scaled, unturned bounds, so
 * that shared box follows whichever item changed last here.
 */
package pearl.photo.grid.photosorter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

/** A sticker or a text item: a drawable at its centre, scale and angle. */
public class ConnectImageEntity extends ConnectMultiTouchEntity {
	private final Drawable drawable;
	private final int width, height;
	/**
	 * Screen size read at construction, used as the limits for the centre.
	 */
	private final int displayWidth, displayHeight;

	public ConnectImageEntity(int drawableId, Resources res) {
		this(res.getDrawable(drawableId), res);
	}

	public ConnectImageEntity(Drawable drawable, Resources res) {
		this.drawable = drawable;
		width = drawable.getIntrinsicWidth();
		height = drawable.getIntrinsicHeight();
		DisplayMetrics metrics = res.getDisplayMetrics();
		displayWidth = metrics.widthPixels;
		displayHeight = metrics.heightPixels;
	}

	@Override
	public void load(Context context, float x, float y) {
		centerX = x;
		centerY = y;
		publishBox();
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.save();
		canvas.translate(centerX, centerY);
		canvas.rotate((float) Math.toDegrees(angle));
		canvas.scale(scaleX, scaleY);
		// Centres the drawable on the origin, with the second half taking the remainder: a 65 px
		// width spans -32 to 33.
		drawable.setBounds(-width / 2, -height / 2, width - width / 2, height - height / 2);
		drawable.draw(canvas);
		canvas.restore();
	}

	public boolean containsPoint(float x, float y) {
		return Math.abs(x - centerX) <= width * scaleX / 2 && Math.abs(y - centerY) <= height * scaleY / 2;
	}

	/** Takes the new centre, scale and angle, unless the centre would leave the screen. */
	public boolean setPos(ConnectMultiTouchController.PositionAndScale pos) {
		float x = pos.getXOff();
		float y = pos.getYOff();
		// A refused move changes nothing and returns false; a drag to x = -100 is refused whole, y
		// included.
		if (x < 0 || y < 0 || x > displayWidth || y > displayHeight)
			return false;
		centerX = x;
		centerY = y;
		// With updateScaleXY the two axes scale apart; otherwise both take the single scale.
		scaleX = pos.isUpdateScaleXY() ? pos.getScaleX() : pos.getScale();
		scaleY = pos.isUpdateScaleXY() ? pos.getScaleY() : pos.getScale();
		angle = pos.getAngle();
		publishBox();
		return true;
	}

	/** Writes the unturned box for the border view and the close-icon hit test. */
	private void publishBox() {
		float halfWidth = width * scaleX / 2;
		float halfHeight = height * scaleY / 2;
		// The casts cut toward zero: a centre of 160 with a 64 px width at scale 1 gives left 128
		// and right 192.
		ConnectUtillValue.left = (int) (centerX - halfWidth);
		ConnectUtillValue.top = (int) (centerY - halfHeight);
		ConnectUtillValue.right = (int) (centerX + halfWidth);
		ConnectUtillValue.bottom = (int) (centerY + halfHeight);
		ConnectUtillValue.angle = angle;
	}
}
