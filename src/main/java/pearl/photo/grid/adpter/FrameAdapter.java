/*
 * Adapts an int array of drawable resource ids for the strips, one square thumbnail per id, with
 * the position doubling as the item id.
 */
package pearl.photo.grid.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** Shows each drawable of the array as a square thumbnail. */
public class FrameAdapter extends BaseAdapter {
	private final Context context;
	private final int[] drawables;

	public FrameAdapter(Context context, int[] drawables) {
		this.context = context;
		this.drawables = drawables;
	}

	@Override
	public int getCount() {
		return drawables.length;
	}

	@Override
	public Object getItem(int position) {
		return drawables[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView thumb = new ImageView(context);
		// 44 dp in pixels, so 88 px at density 2. The 3 px padding is in raw pixels, and FIT_XY
		// stretches the drawable to fill the square.
		int size = (int) (44 * context.getResources().getDisplayMetrics().density);
		thumb.setLayoutParams(new LinearLayout.LayoutParams(size, size));
		thumb.setPadding(3, 3, 3, 3);
		thumb.setScaleType(ImageView.ScaleType.FIT_XY);
		thumb.setImageResource(drawables[position]);
		return thumb;
	}
}
