/*
 * Lays every adapter view side by side in one inner row and wires each one to report taps to the
 * listener as a position and item id.
 */
package pearl.photo.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/** A horizontally scrolling row of its adapter's views that reports taps by position. */
public class HorizontalListView extends HorizontalScrollView {
	private final LinearLayout row;
	private AdapterView.OnItemClickListener onItemClickListener;

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A scroll view holds a single child, so all items live in this row.
		row = new LinearLayout(context);
		addView(row);
	}

	public void setAdapter(final ListAdapter adapter) {
		// Every view is built once, up front, with no recycling; a new adapter replaces the whole
		// old row.
		row.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			final int position = i;
			View item = adapter.getView(i, null, row);
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener is read at tap time, so it may be set before or after the
					// adapter; the AdapterView argument is always null.
					if (onItemClickListener != null)
						onItemClickListener.onItemClick(null, v, position, adapter.getItemId(position));
				}
			});
			row.addView(item);
		}
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		onItemClickListener = listener;
	}
}
