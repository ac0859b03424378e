/*
 * The same thumbnails as FrameAdapter, for pattern drawable ids instead of stickers.
 */
package pearl.photo.grid.adpter;

import android.content.Context;

/** The pattern strip: each pattern drawable as a thumbnail. */
public class PatternAdapterforgrid extends FrameAdapter {
	public PatternAdapterforgrid(Context context, int[] patterns) {
		super(context, patterns);
	}
}
