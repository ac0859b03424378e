/*
 * Each event refreshes currPt from the pointers. A down picks the object, and anchor records where
 * the touch and the object were at that moment. Every move rebuilds the object's position from
 * that anchor plus the change since, so rounding does not add up. Anchoring again whenever a
 * finger lands or lifts keeps the object from jumping when the midpoint shifts.
 */
package pearl.photo.grid.photosorter;

import android.view.MotionEvent;

/**
 * Turns touches into moves of the object under the finger. One finger drags it; two fingers also
 * scale it by the change of their distance and turn it by the change of their angle, each only
 * where the object's PositionAndScale allows it.
 */
public class ConnectMultiTouchController<T> {
	private final MultiTouchObjectCanvas<T> objectCanvas;
	private final PointInfo currPt = new PointInfo();
	private final PointInfo startPt = new PointInfo();
	private final PositionAndScale startPos = new PositionAndScale();
	private final PositionAndScale newPos = new PositionAndScale();
	/**
	 * Survives the end of a gesture; a later down inside its grab area keeps it even when another
	 * object lies under the finger.
	 */
	private T selectedObject;
	private boolean dragging;

	public ConnectMultiTouchController(MultiTouchObjectCanvas<T> objectCanvas) {
		this.objectCanvas = objectCanvas;
	}

	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		// The finger that is lifted still shows in its own event, so it is left out.
		currPt.set(event, action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1);
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			if (selectedObject == null || !objectCanvas.pointInObjectGrabArea(currPt, selectedObject))
				selectedObject = objectCanvas.getDraggableObjectAtPoint(currPt);
			// Called even when nothing was hit, so the canvas also hears a null selection.
			objectCanvas.selectObject(selectedObject, currPt);
			dragging = selectedObject != null;
			anchor();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
		case MotionEvent.ACTION_POINTER_UP:
			// A change in the number of fingers starts the gesture afresh from where the object is.
			anchor();
			break;
		case MotionEvent.ACTION_MOVE:
			if (dragging)
				move();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			objectCanvas.selectObject(null, currPt);
			break;
		}
		// Always true, so the view keeps receiving the rest of the gesture.
		return true;
	}

	private void anchor() {
		startPt.set(currPt);
		if (dragging)
			objectCanvas.getPositionAndScale(selectedObject, startPos);
	}

	private void move() {
		float scaleChange = 1;
		float turn = 0;
		// Needs two fingers and a non-zero start distance, which keeps two fingers that landed on
		// one spot from dividing by zero. Example: fingers 40 px apart and level that end 80 px
		// apart and upright give scaleChange 2 and a turn of pi/2.
		if (currPt.count > 1 && startPt.dist > 0) {
			scaleChange = currPt.dist / startPt.dist;
			turn = currPt.angle - startPt.angle;
		}
		PositionAndScale s = startPos;
		// The centre moves by the shift of the midpoint since the anchor; each scale and the angle
		// change only where the start position's flag allows.
		newPos.set(s.xOff + currPt.x - startPt.x, s.yOff + currPt.y - startPt.y,
				s.updateScale, s.updateScale ? s.scale * scaleChange : s.scale,
				s.updateScaleXY, s.updateScaleXY ? s.scaleX * scaleChange : s.scaleX,
				s.updateScaleXY ? s.scaleY * scaleChange : s.scaleY,
				s.updateAngle, s.updateAngle ? s.angle + turn : s.angle);
		// newPos is reused on every move, so a canvas must copy its values rather than keep it;
		// the returned flag is not used.
		objectCanvas.setPositionAndScale(selectedObject, newPos, currPt);
	}

	public interface MultiTouchObjectCanvas<T> {
		T getDraggableObjectAtPoint(PointInfo touchPoint);

		boolean pointInObjectGrabArea(PointInfo touchPoint, T obj);

		void selectObject(T obj, PointInfo touchPoint);

		void getPositionAndScale(T obj, PositionAndScale objPosAndScaleOut);

		boolean setPositionAndScale(T obj, PositionAndScale newObjPosAndScale, PointInfo touchPoint);
	}

	/** The touch: the midpoint of the first two fingers, their distance and their angle. */
	public static class PointInfo {
		private float x, y, dist, angle;
		private int count;

		void set(MotionEvent event, int skipIndex) {
			float[] xs = new float[2];
			float[] ys = new float[2];
			count = 0;
			for (int i = 0; i < event.getPointerCount() && count < 2; i++) {
				if (i != skipIndex) {
					xs[count] = event.getX(i);
					ys[count++] = event.getY(i);
				}
			}
			// One finger is paired with itself: the midpoint is the finger, with distance 0 and
			// angle 0.
			if (count < 2) {
				xs[1] = xs[0];
				ys[1] = ys[0];
			}
			x = (xs[0] + xs[1]) / 2;
			y = (ys[0] + ys[1]) / 2;
			dist = (float) Math.hypot(xs[1] - xs[0], ys[1] - ys[0]);
			// Radians from the first finger to the second with y pointing down, so a second finger
			// straight below the first gives pi/2.
			angle = (float) Math.atan2(ys[1] - ys[0], xs[1] - xs[0]);
		}

		public void set(PointInfo other) {
			x = other.x;
			y = other.y;
			dist = other.dist;
			angle = other.angle;
			count = other.count;
		}

		public float getX() {
			return x;
		}

		public float getY() {
			return y;
		}
	}

	/** An object's centre, its scale (whole or per axis) and its angle in radians. */
	public static class PositionAndScale {
		private float xOff, yOff, scale, scaleX, scaleY, angle;
		/**
		 * Which of scale, per-axis scale and angle the object lets a gesture change.
		 */
		private boolean updateScale, updateScaleXY, updateAngle;

		public void set(float xOff, float yOff, boolean updateScale, float scale,
				boolean updateScaleXY, float scaleX, float scaleY, boolean updateAngle, float angle) {
			this.xOff = xOff;
			this.yOff = yOff;
			this.updateScale = updateScale;
			this.scale = scale;
			this.updateScaleXY = updateScaleXY;
			this.scaleX = scaleX;
			this.scaleY = scaleY;
			this.updateAngle = updateAngle;
			this.angle = angle;
		}

		public float getXOff() {
			return xOff;
		}

		public float getYOff() {
			return yOff;
		}

		public float getScale() {
			return scale;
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

		public boolean isUpdateScaleXY() {
			return updateScaleXY;
		}
	}
}
