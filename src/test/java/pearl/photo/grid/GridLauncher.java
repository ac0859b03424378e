/*
 * Robolectric takes GridActivity through create, start and resume with that intent, then idles the
 * main looper so posted work runs before the decor view is rendered into an ARGB bitmap and saved.
 */
package pearl.photo.grid;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the grid screen as its host would: the photo paths of -Dphotos (comma-separated) go to
 * GridActivity as the "img_list" extra, and the shown window is drawn into the PNG file -Dshot.
 * Run: mvn test -Dtest=GridLauncher -Dphotos=a.jpg,b.jpg,c.jpg -Dshot=grid.png
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GridLauncher {
	@Test
	public void start() throws Exception {
		ArrayList<Uri> photos = new ArrayList<Uri>();
		// Without -Dphotos, getProperty gives null and split throws, while "a,,b" adds an empty
		// Uri between the two.
		for (String path : System.getProperty("photos").split(","))
			photos.add(Uri.parse(path));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GridActivity.class)
				.putParcelableArrayListExtra("img_list", photos);
		GridActivity activity = Robolectric.buildActivity(GridActivity.class, intent).setup().get();
		// In paused looper mode, runnables posted during setup wait here, so skipping this could
		// leave them out of the shot.
		shadowOf(Looper.getMainLooper()).idle();

		View window = activity.getWindow().getDecorView();
		// createBitmap throws if the decor view was never laid out and so measures zero wide or
		// high.
		Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(shot));
		FileOutputStream out = new FileOutputStream(System.getProperty("shot"));
		// PNG is lossless, so the quality of 100 is ignored.
		shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
