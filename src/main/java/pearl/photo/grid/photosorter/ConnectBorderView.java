package pearl.photo.grid.photosorter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.view.View;

import pearl.photo.grid.R;

/**
 * Draws a dashed rectangle from (x, y) to (w, h) with a close icon centred on its top-left corner,
 * rotated about the rectangle's centre.
 */
@SuppressLint("DrawAllocation")
public class ConnectBorderView extends View {
	/**
	 * Static so the sort view can size its close-icon hit test from it; it stays null until this
	 * view has drawn once.
	 */
	static Bitmap bitClose; 
	Context ctx;
	int x = 50;
	int y = 50;
	int w = 100;
	int h = 100;
	Paint paint;
	float mAngel=50;
	
	public ConnectBorderView(Context context) {
		super(context);
		ctx = context;
		paint= new Paint();
		paint.setColor(Color.RED);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);

		// w and h are right and bottom edges, so this is the centre; x=50, w=100 gives px=75.
		float px = (w + x) / 2;
		float py = (h + y) / 2;

		canvas.translate(px, py);
		// mAngel is taken as radians and turned into degrees for rotate().
		canvas.rotate(180 * mAngel / (float) Math.PI);
		canvas.translate(-px, -py);

		paint.setStrokeWidth(3);
		paint.setStyle(Paint.Style.STROKE);
		paint.setPathEffect(new DashPathEffect(new float[] { 10, 20 }, 0));
		canvas.drawRect(x, y, w, h, paint);
		
		// Close icon at the top-left corner, a third of the width but at most 50px
		bitClose= BitmapFactory.decodeResource(getResources(),R.drawable.close);
		// cs is kept at 1 or more, as createScaledBitmap throws on 0 for a box under 3px wide.
		int cs = (w - x) / 3;
		if (cs > 50) {
			cs = 50;
		} else if (cs < 1) {
			cs = 1;
		}

		bitClose = Bitmap.createScaledBitmap(bitClose, cs, cs, false);
		canvas.drawBitmap(bitClose, x - bitClose.getWidth() / 2,y - bitClose.getHeight() / 2, null);
	}

	public void value(int i, int j, int k, int l,float mAngel)
	{
		x = i;
		y = j;
		w = k;
		h = l;
		this.mAngel = mAngel;
		// The rectangle turns transparent after every update; the icon is drawn without this paint
		// and stays visible.
		paint.setColor(Color.TRANSPARENT);
		invalidate();
	}
	public void removeBorder(){
		paint.setColor(Color.TRANSPARENT);
		invalidate();
	}
}
