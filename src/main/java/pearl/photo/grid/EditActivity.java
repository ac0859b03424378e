/*
 * Builds the editor screen from the snapshot left in Bitmapsave.bitsave, so that field must be set
 * before the activity starts. A sticker strip and a text button feed new items to the sort view.
 * Tapping a thumbnail passes that sticker's drawable id. The dialog renders the typed words into a
 * bitmap, which goes in as a drawable. A trackball press is passed on to the sort view as well.
 */
package pearl.photo.grid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import pearl.photo.grid.adpter.FrameAdapter;
import pearl.photo.grid.photosorter.ConnectPhotoSortrView;

/**
 * The editor that Next opens: the grid snapshot, with stickers and text items that move, scale and
 * turn over it.
 */
public class EditActivity extends Activity
{
	/**
	 * Sticker drawables in strip order; the adapter shows them by index and a tap at position p
	 * loads sticker_id[p], so both must use this same array.
	 */
	int sticker_id[] = { R.drawable.sticker1, R.drawable.sticker2,
			R.drawable.sticker3, R.drawable.sticker4 };

	ConnectPhotoSortrView photoSorter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_activity);

		((ImageView) findViewById(R.id.img_grid)).setImageBitmap(Bitmapsave.bitsave);

		// The sort view goes between the snapshot and the border layout, where it puts its border.
		RelativeLayout rel_border = (RelativeLayout) findViewById(R.id.rel_border);
		photoSorter = new ConnectPhotoSortrView(this, null, rel_border);
		((RelativeLayout) findViewById(R.id.rel_edit)).addView(photoSorter, 1,
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT));

		HorizontalListView hlistSticker = (HorizontalListView) findViewById(R.id.hliststicker);
		hlistSticker.setAdapter(new FrameAdapter(this, sticker_id));
		hlistSticker.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				photoSorter.loadImage(EditActivity.this, sticker_id[position]);
			}
		});

		findViewById(R.id.lintext).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				textDialog();
			}
		});
	}

	/** Asks for a text; OK adds it as an item unless the field is empty. */
	private void textDialog()
	{
		final EditText field = new EditText(this);
		new AlertDialog.Builder(this).setTitle("Text").setView(field)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						String text = field.getText().toString();
						if (text.length() > 0)
						{
							photoSorter.loadText(EditActivity.this,
									new BitmapDrawable(getResources(), textBitmap(text)));
						}
					}
				}).setNegativeButton(android.R.string.cancel, null).show();
	}

	/**
	 * Draws the text at 40 px, white with a black shadow, onto a bitmap just big enough for it.
	 * The size is the measured width plus 8 by the ascent-to-descent height plus 8, which leaves a
	 * 4 px margin on each side.
	 */
	private static Bitmap textBitmap(String text)
	{
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(40);
		paint.setColor(Color.WHITE);
		paint.setShadowLayer(3, 1, 1, Color.BLACK);
		Paint.FontMetrics metrics = paint.getFontMetrics();
		Bitmap bitmap = Bitmap.createBitmap((int) paint.measureText(text) + 8,
				(int) (metrics.descent - metrics.ascent) + 8, Bitmap.Config.ARGB_8888);
		// Ascent is negative, so a baseline at 4 - ascent puts the top of the tallest glyph 4 px
		// below the bitmap's top edge.
		new Canvas(bitmap).drawText(text, 4, 4 - metrics.ascent, paint);
		return bitmap;
	}

	@Override
	public boolean onTrackballEvent(MotionEvent event)
	{
		// Only the press is taken and consumed; rolls and releases go to the default handling.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			photoSorter.trackballClicked();
			return true;
		}
		return super.onTrackballEvent(event);
	}
}
