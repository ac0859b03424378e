/*
 * Static slot through which the grid snapshot reaches the editor screen.
 */
package pearl.photo.grid;

import android.graphics.Bitmap;

/** Hands the grid snapshot that Next takes on to the editor. */
public class Bitmapsave {
	public static Bitmap bitsave;
}
