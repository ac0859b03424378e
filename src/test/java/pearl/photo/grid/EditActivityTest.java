/*
 * Runs the editor under Robolectric with native graphics and checks items through the box that
 * ConnectUtillValue holds. Touches are built as raw MotionEvents and sent to the sort view, and
 * the expected boxes are worked out from the 64 px sticker at the screen centre. Text tests go
 * through the real dialog, and some draw the whole window first so the border view holds the
 * current box before a tap is checked.
 */
package pearl.photo.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import pearl.photo.grid.photosorter.ConnectUtillValue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityTest {
	/**
	 * Pointer index 1 sits in the action's index bits, so getActionIndex reports the second finger
	 * as the one that landed.
	 */
	static final int POINTER_2_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

	EditActivity start() {
		// Set before the build because onCreate reads it.
		Bitmapsave.bitsave = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
		EditActivity activity = Robolectric.buildActivity(EditActivity.class).setup().get();
		// Runs posted work so the views are ready before the test touches them.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Adds the first sticker; its 64 px box is centred on the 320 x 470 screen. */
	static void addSticker(EditActivity activity) {
		HorizontalListView strip = (HorizontalListView) activity.findViewById(R.id.hliststicker);
		((ViewGroup) strip.getChildAt(0)).getChildAt(0).performClick();
		assertBox(128, 203, 192, 267);
	}

	/** Sends a touch with one pointer per (x, y) pair. */
	static void touch(View view, int action, float... xy) {
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			// Ids 0 to n-1 in order, so pointer i is the i-th (x, y) pair.
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	/** Spreads two fingers from 40 px apart, level, to 80 px apart, upright, about the same midpoint. */
	static void spreadAndTurn(View view) {
		// The first finger lands inside the sticker, so it is selected. The second lands 40 px to
		// the right, giving midpoint 160,235, distance 40 and angle 0. The move keeps the midpoint
		// but gives distance 80 and angle pi/2.
		touch(view, MotionEvent.ACTION_DOWN, 140, 235);
		touch(view, POINTER_2_DOWN, 140, 235, 180, 235);
		touch(view, MotionEvent.ACTION_MOVE, 160, 195, 160, 275);
		touch(view, MotionEvent.ACTION_UP, 160, 195);
	}

	static void assertBox(int left, int top, int right, int bottom) {
		assertEquals(left, ConnectUtillValue.left);
		assertEquals(top, ConnectUtillValue.top);
		assertEquals(right, ConnectUtillValue.right);
		assertEquals(bottom, ConnectUtillValue.bottom);
	}

	static AlertDialog typeText(EditActivity activity, String text) {
		activity.findViewById(R.id.lintext).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(text);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	@Test
	public void showsTheSnapshotAndAStickerFollowsOneFinger() {
		EditActivity activity = start();
		ImageView snapshot = (ImageView) activity.findViewById(R.id.img_grid);
		assertSame(Bitmapsave.bitsave, ((BitmapDrawable) snapshot.getDrawable()).getBitmap());
		addSticker(activity);
		// The drag of 30, 10 px shifts the box from 128, 203 to 158, 213.
		touch(activity.photoSorter, MotionEvent.ACTION_DOWN, 160, 235);
		touch(activity.photoSorter, MotionEvent.ACTION_MOVE, 190, 245);
		touch(activity.photoSorter, MotionEvent.ACTION_UP, 190, 245);
		assertBox(158, 213, 222, 277);
	}

	@Test
	public void twoFingersScaleAndTurnASticker() {
		EditActivity activity = start();
		addSticker(activity);
		spreadAndTurn(activity.photoSorter);
		// Scale 2 doubles the 64 px box to 128 px about the unchanged centre 160, 235, and the
		// quarter turn shows as angle pi/2.
		assertBox(96, 171, 224, 299);
		assertEquals(Math.PI / 2, ConnectUtillValue.angle, 1e-4);
	}

	@Test
	public void afterATrackballPressTwoFingersScaleWithoutTurning() {
		EditActivity activity = start();
		addSticker(activity);
		// After a trackball press the same gesture still doubles the box but leaves the angle at
		// 0.
		activity.onTrackballEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		spreadAndTurn(activity.photoSorter);
		assertBox(96, 171, 224, 299);
		assertEquals(0, ConnectUtillValue.angle, 1e-4);
	}

	@Test
	public void aStickerIsNotDraggedOffTheScreen() {
		EditActivity activity = start();
		addSticker(activity);
		touch(activity.photoSorter, MotionEvent.ACTION_DOWN, 160, 235);
		// The centre would land at x = -100, so the move is refused and the box stays where
		// addSticker put it.
		touch(activity.photoSorter, MotionEvent.ACTION_MOVE, -100, 235);
		assertBox(128, 203, 192, 267);
	}

	@Test
	public void aTextItemShowsTheCloseIconAndEachTapThereRemovesOne() {
		EditActivity activity = start();
		ViewGroup border = (ViewGroup) activity.findViewById(R.id.rel_border);
		typeText(activity, "Hi");
		typeText(activity, "Hi");
		// Two items, yet the border layout holds a single child.
		assertEquals(1, border.getChildCount());

		// The sort view hands the box to the border view as it draws.
		View window = activity.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(shot));
		int[] at = new int[2];
		border.getLocationInWindow(at);
		// The pixel at the box's top-left corner, offset by the border's place in the window, must
		// be the close icon's red.
		assertEquals(Color.rgb(220, 30, 30), shot.getPixel(at[0] + ConnectUtillValue.left, at[1] + ConnectUtillValue.top));

		touch(activity.photoSorter, MotionEvent.ACTION_DOWN, ConnectUtillValue.left, ConnectUtillValue.top);
		touch(activity.photoSorter, MotionEvent.ACTION_UP, ConnectUtillValue.left, ConnectUtillValue.top);
		// The first tap there removes one item, leaving the other and its border.
		assertEquals(1, border.getChildCount());
		touch(activity.photoSorter, MotionEvent.ACTION_DOWN, ConnectUtillValue.left, ConnectUtillValue.top);
		// The second tap removes the last item, and the border goes with it.
		assertEquals(0, border.getChildCount());
	}

	@Test
	public void theCloseIconOfATurnedTextItemIsWhereItIsDrawn() {
		EditActivity activity = start();
		ViewGroup border = (ViewGroup) activity.findViewById(R.id.rel_border);
		typeText(activity, "Hello there");
		// Integer centre and half sizes of the box, taken before the turn.
		int cx = (ConnectUtillValue.left + ConnectUtillValue.right) / 2, cy = (ConnectUtillValue.top + ConnectUtillValue.bottom) / 2;
		int halfWidth = cx - ConnectUtillValue.left, halfHeight = cy - ConnectUtillValue.top;
		touch(activity.photoSorter, MotionEvent.ACTION_DOWN, cx - 40, cy);
		touch(activity.photoSorter, POINTER_2_DOWN, cx - 40, cy, cx + 40, cy);
		// Fingers 80 px apart and level, then 80 px apart and upright about the same midpoint:
		// scale 1 and a quarter turn.
		touch(activity.photoSorter, MotionEvent.ACTION_MOVE, cx, cy - 40, cx, cy + 40);
		touch(activity.photoSorter, MotionEvent.ACTION_UP, cx, cy - 40);
		// Drawn so the border view holds the turned box before the tap.
		activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));

		// A quarter turn clockwise takes the top-left corner to the top-right.
		touch(activity.photoSorter, MotionEvent.ACTION_DOWN, cx + halfHeight, cy - halfWidth);
		assertEquals(0, border.getChildCount());
	}

	@Test
	public void aTextItemPinchedToADotStillDraws() {
		EditActivity activity = start();
		typeText(activity, "Hi");
		int cx = (ConnectUtillValue.left + ConnectUtillValue.right) / 2, cy = (ConnectUtillValue.top + ConnectUtillValue.bottom) / 2;
		touch(activity.photoSorter, MotionEvent.ACTION_DOWN, cx - 20, cy);
		touch(activity.photoSorter, POINTER_2_DOWN, cx - 20, cy, cx + 20, cy);
		// Distance 40 shrinking to 1 gives scale 0.025, so the box drops under 3 px wide; drawing
		// must not fail at that size.
		touch(activity.photoSorter, MotionEvent.ACTION_MOVE, cx, cy, cx + 1, cy);
		assertTrue(ConnectUtillValue.right - ConnectUtillValue.left < 3);
		activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
	}

	@Test
	public void anEmptyTextAddsNothing() {
		EditActivity activity = start();
		typeText(activity, "");
		// The empty text adds no item, so no border child appears.
		assertEquals(0, ((ViewGroup) activity.findViewById(R.id.rel_border)).getChildCount());
	}
}
