/*
 * Runs the grid screen under Robolectric with native graphics on real PNG files written to a
 * temporary folder, one flat colour per photo. Results are read back from a drawn screenshot of
 * the window. Each check finds a view's place in the window and samples a pixel at a fraction of
 * its size, so a photo in the right cell shows up as that photo's colour.
 */
package pearl.photo.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GridActivityTest {
	/**
	 * Cell ids in the order photos fill them: photo k is expected in CELLS[k].
	 */
	static final int[] CELLS = { R.id.rel_img_one, R.id.rel_img_two, R.id.rel_img_three, R.id.rel_img_four,
			R.id.rel_img_five, R.id.rel_img_six, R.id.rel_img_seven, R.id.rel_img_eight, R.id.rel_img_nine,
			R.id.rel_img_ten };

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	static int photoColour(int k) {
		// Hues 36 degrees apart at full saturation and value give the ten photos ten distinct
		// colours; photo 0 is pure red.
		return Color.HSVToColor(new float[] { k * 36, 1, 1 });
	}

	/** Opens the grid screen with n photo files, photo k in photoColour(k). */
	GridActivity start(int n) throws Exception {
		ArrayList<Uri> photos = new ArrayList<Uri>();
		for (int k = 0; k < n; k++) {
			// Widths of 60, 80, 100 px and up against a height of 80 give each photo its own
			// aspect ratio.
			Bitmap photo = Bitmap.createBitmap(60 + 20 * k, 80, Bitmap.Config.ARGB_8888);
			photo.eraseColor(photoColour(k));
			File file = new File(folder.getRoot(), "photo" + k + ".png");
			FileOutputStream out = new FileOutputStream(file);
			photo.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			// The plain file path goes in as the Uri under "img_list".
			photos.add(Uri.parse(file.getPath()));
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GridActivity.class)
				.putParcelableArrayListExtra("img_list", photos);
		GridActivity activity = Robolectric.buildActivity(GridActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	static Bitmap screen(GridActivity activity) {
		// Runs pending work so the layout is current before the window is drawn.
		shadowOf(Looper.getMainLooper()).idle();
		View window = activity.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(shot));
		return shot;
	}

	/** The colour on screen at (fx, fy) of the view's width and height. */
	static int colourIn(Bitmap screen, View view, float fx, float fy) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// The fractions are of the view's own size, so 0.5, 0.5 is its centre.
		return screen.getPixel(at[0] + (int) (view.getWidth() * fx), at[1] + (int) (view.getHeight() * fy));
	}

	static void assertPhotosInCells(GridActivity activity, int n, String layout) {
		Bitmap screen = screen(activity);
		for (int k = 0; k < n; k++) {
			View cell = activity.rel_frame_add_all.findViewById(CELLS[k]);
			// A cell must be shown and larger than 6 px each way, then hold its photo's colour at
			// its centre.
			assertTrue(layout + ": cell " + (k + 1) + " shown", cell.isShown() && cell.getWidth() > 6 && cell.getHeight() > 6);
			assertEquals(layout + ": photo " + (k + 1), photoColour(k), colourIn(screen, cell, 0.5f, 0.5f));
		}
	}

	static void tap(HorizontalListView strip, int position) {
		((ViewGroup) strip.getChildAt(0)).getChildAt(position).performClick();
	}

	@Test
	public void opensWithEachPhotoInItsOwnCell() throws Exception {
		GridActivity activity = start(5);
		assertPhotosInCells(activity, 5, "first five-photo layout");
	}

	@Test
	public void everyThumbnailOpensOneLayoutShowingEveryPhoto() throws Exception {
		// Every photo count from 2 to 10, and each of its layout thumbnails in turn.
		for (int n = 2; n <= 10; n++) {
			GridActivity activity = start(n);
			int thumbnails = ((ViewGroup) activity.hlistGrid.getChildAt(0)).getChildCount();
			for (int position = 0; position < thumbnails; position++) {
				tap(activity.hlistGrid, position);
				// Each tap must replace the grid, not add a second one.
				assertEquals("grids in the frame", 1, activity.rel_frame_add_all.getChildCount());
				assertPhotosInCells(activity, n, n + " photos, layout " + (position + 1));
			}
			// Closes this activity before the next count opens its own.
			activity.finish();
		}
	}

	@Test
	public void dragMovesOnlyThePhotoOfThatCell() throws Exception {
		GridActivity activity = start(2);
		View photo = activity.img_one.getChildAt(0);
		int w = photo.getWidth();
		long t = SystemClock.uptimeMillis();
		photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w / 2, 40, 0));
		// Drags the photo of cell one to the right by half its width.
		photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, w, 40, 0));
		photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, w, 40, 0));

		Bitmap screen = screen(activity);
		// The photo moved right, so the left of cell one shows white beneath it, while its right
		// side and cell two keep their photos.
		assertEquals("left of cell one uncovered", Color.WHITE, colourIn(screen, activity.img_one, 0.2f, 0.5f));
		assertEquals(photoColour(0), colourIn(screen, activity.img_one, 0.8f, 0.5f));
		assertEquals(photoColour(1), colourIn(screen, activity.img_two, 0.2f, 0.5f));
	}

	@Test
	public void tabsOpenTheirOwnPanelAndASecondTapClosesIt() throws Exception {
		GridActivity activity = start(3);
		activity.linborder.performClick();
		// The seek panel takes the place of the layout strip, and the tab's indicator turns
		// #1eb955.
		assertEquals(View.VISIBLE, activity.lin_seek.getVisibility());
		assertEquals(View.GONE, activity.hlistGrid.getVisibility());
		assertEquals(Color.parseColor("#1eb955"), ((android.graphics.drawable.ColorDrawable) activity.linborder_indi.getBackground()).getColor());
		activity.linborder.performClick();
		assertEquals(View.GONE, activity.lin_seek.getVisibility());
	}

	@Test
	public void ratioButtonResizesTheFrame() throws Exception {
		GridActivity activity = start(3);
		activity.linratio_twitter.performClick();
		// Draws the screen so layout runs before the sizes are read.
		screen(activity);
		assertEquals(320, activity.rel_frame_add.getWidth());
		assertEquals(200, activity.rel_frame_add.getHeight());
	}

	@Test
	public void borderBarSetsTheGapAroundEveryCell() throws Exception {
		GridActivity activity = start(3);
		activity.seek_width.setProgress(20);
		// Progress 20 becomes 20 px of padding on the cells, as cell one's left and cell three's
		// bottom show, so a point 5 percent down cell two falls in white.
		assertEquals(20, activity.img_one.getPaddingLeft());
		assertEquals(20, activity.img_three.getPaddingBottom());
		assertEquals(Color.WHITE, colourIn(screen(activity), activity.img_two, 0.5f, 0.05f));
	}

	@Test
	public void patternPaintsTheGridBackground() throws Exception {
		GridActivity activity = start(2);
		activity.linpattern.performClick();
		// Position 4 is the fifth pattern, R.drawable.p5.
		tap(activity.hlistpattern, 4);
		int pattern = BitmapFactory.decodeResource(activity.getResources(), R.drawable.p5).getPixel(0, 0);
		// Its corner pixel must show at the top middle of the grid, just below its top edge.
		assertEquals(pattern, colourIn(screen(activity), activity.linInflate, 0.5f, 0.003f));
	}

	@Test
	public void colourPickerPaintsTheGridOnOkOnly() throws Exception {
		GridActivity activity = start(2);
		activity.lincolor.performClick();
		AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
		shadowOf(Looper.getMainLooper()).idle();
		// Cancel must leave the white background.
		picker.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Color.WHITE, colourIn(screen(activity), activity.linInflate, 0.5f, 0.003f));

		activity.lincolor.performClick();
		picker = (AlertDialog) ShadowDialog.getLatestDialog();
		shadowOf(Looper.getMainLooper()).idle();
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// OK applies the picker's colour, which the test expects to be opaque blue.
		assertEquals(0xff0000ff, colourIn(screen(activity), activity.linInflate, 0.5f, 0.003f));
	}

	@Test
	public void nextOpensTheEditorWithASnapshotOfTheFrame() throws Exception {
		GridActivity activity = start(2);
		// Cleared so the check proves that Next stores a new snapshot.
		Bitmapsave.bitsave = null;
		activity.lin_next.performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(EditActivity.class.getName(), next.getComponent().getClassName());
		assertNotNull(Bitmapsave.bitsave);
		assertEquals(320, Bitmapsave.bitsave.getWidth());
		// The snapshot is 320 px wide, and its point 240, 160 lies in photo two.
		assertEquals(photoColour(1), Bitmapsave.bitsave.getPixel(240, 160));
	}

	@Test
	public void backClosesTheScreen() throws Exception {
		GridActivity activity = start(2);
		activity.lin_back.performClick();
		assertTrue(activity.isFinishing());
	}
}
