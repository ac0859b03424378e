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
 * Draws a dashed rectangle from (left, top) to (right, bottom) with a close icon centred on its
 * top-left corner, rotated about the rectangle's centre.
 */
@SuppressLint("DrawAllocation")
public class ConnectBorderView extends View {
	/**
	 * Static so the sort view can size its close-icon hit test from it; it stays null until this
	 * view has drawn once.
	 */
	static Bitmap bitClose; 
	Context ctx;
	int left = 50;
	int top = 50;
	int right = 100;
	int bottom = 100;
	Paint paint;
	float mAngle=50;
	
	public ConnectBorderView(Context context) {
		super(context);
		ctx = context;
		paint= new Paint();
		paint.setColor(Color.RED);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);

		// The centre; left=50, right=100 gives px=75.
		float px = (right + left) / 2;
		float py = (bottom + top) / 2;

		canvas.translate(px, py);
		// mAngle is taken as radians and turned into degrees for rotate().
		canvas.rotate(180 * mAngle / (float) Math.PI);
		canvas.translate(-px, -py);

		paint.setStrokeWidth(3);
		paint.setStyle(Paint.Style.STROKE);
		paint.setPathEffect(new DashPathEffect(new float[] { 10, 20 }, 0));
		canvas.drawRect(left, top, right, bottom, paint);
		
		// Close icon at the top-left corner, a third of the width but at most 50px
		bitClose= BitmapFactory.decodeResource(getResources(),R.drawable.close);
		// cs is kept at 1 or more, as createScaledBitmap throws on 0 for a box under 3px wide.
		int cs = (right - left) / 3;
		if (cs > 50) {
			cs = 50;
		} else if (cs < 1) {
			cs = 1;
		}

		bitClose = Bitmap.createScaledBitmap(bitClose, cs, cs, false);
		canvas.drawBitmap(bitClose, left - bitClose.getWidth() / 2,top - bitClose.getHeight() / 2, null);
	}

	public void value(int left, int top, int right, int bottom,float mAngle)
	{
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		this.mAngle = mAngle;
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
