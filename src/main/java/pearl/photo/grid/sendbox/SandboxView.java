/*
 * Keeps the photo's centre, uniform scale and angle itself and lets a ConnectMultiTouchController
 * drive them. Touches go to the controller, which reads this state through getPositionAndScale and
 * writes it back through setPositionAndScale. onDraw then paints the bitmap with that state.
 */
package pearl.photo.grid.sendbox;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import pearl.photo.grid.photosorter.ConnectMultiTouchController;
import pearl.photo.grid.photosorter.ConnectMultiTouchController.MultiTouchObjectCanvas;
import pearl.photo.grid.photosorter.ConnectMultiTouchController.PointInfo;
import pearl.photo.grid.photosorter.ConnectMultiTouchController.PositionAndScale;

/**
 * The photo in a grid cell. It starts centre-cropped to the cell; one finger drags it and two
 * fingers zoom and turn it, its centre kept inside the cell.
 */
public class SandboxView extends View implements MultiTouchObjectCanvas<Bitmap> {
	private final Bitmap bitmap;
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final ConnectMultiTouchController<Bitmap> controller = new ConnectMultiTouchController<Bitmap>(this);
	private float centerX, centerY, scale, angle;

	public SandboxView(Context context, Bitmap bitmap) {
		super(context);
		this.bitmap = bitmap;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		centerX = w / 2f;
		centerY = h / 2f;
		// The larger ratio makes the photo cover the cell. A 60 x 80 photo in a 200 x 100 cell
		// takes max(3.33, 1.25), giving about 200 x 267 with the top and bottom cut off. Every
		// size change resets any drag or zoom.
		scale = Math.max((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
		angle = 0;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.save();
		canvas.translate(centerX, centerY);
		canvas.rotate((float) Math.toDegrees(angle));
		canvas.scale(scale, scale);
		canvas.drawBitmap(bitmap, -bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f, paint);
		canvas.restore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return controller.onTouchEvent(event);
	}

	@Override
	public Bitmap getDraggableObjectAtPoint(PointInfo touchPoint) {
		// The photo is the only object, so any touch in the view grabs it.
		return bitmap;
	}

	@Override
	public boolean pointInObjectGrabArea(PointInfo touchPoint, Bitmap obj) {
		return true;
	}

	@Override
	public void selectObject(Bitmap obj, PointInfo touchPoint) {
	}

	@Override
	public void getPositionAndScale(Bitmap obj, PositionAndScale objPosAndScaleOut) {
		// Uniform scale and angle may change; per-axis scale stays off.
		objPosAndScaleOut.set(centerX, centerY, true, scale, false, scale, scale, true, angle);
	}

	@Override
	public boolean setPositionAndScale(Bitmap obj, PositionAndScale newObjPosAndScale, PointInfo touchPoint) {
		// Clamped to the view's size, so the centre never leaves the cell; the scale has no bound.
		centerX = Math.max(0, Math.min(getWidth(), newObjPosAndScale.getXOff()));
		centerY = Math.max(0, Math.min(getHeight(), newObjPosAndScale.getYOff()));
		scale = newObjPosAndScale.getScale();
		angle = newObjPosAndScale.getAngle();
		invalidate();
		return true;
	}
}
