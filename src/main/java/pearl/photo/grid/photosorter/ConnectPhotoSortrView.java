/*
 * Keeps a stack of image entities on a transparent canvas and lets a multi-touch controller drag,
 * scale and turn them through the callbacks below. The controller asks getDraggableObjectAtPoint
 * which entity is under a finger, reads its pose via getPositionAndScale and writes the new pose
 * back via setPositionAndScale. Each draw paints the entities in list order and then hands the
 * shared ConnectUtillValue geometry to a ConnectBorderView hosted in the given RelativeLayout. A
 * press on that border's close icon removes the last entity in the list.
 */
package pearl.photo.grid.photosorter;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class ConnectPhotoSortrView extends View implements
		ConnectMultiTouchController.MultiTouchObjectCanvas<ConnectMultiTouchEntity> {
	/**
	 * The modes are bit flags tested with &: bit 1 enables rotation and bit 2 enables separate X
	 * and Y scaling.
	 */
	private static final int UI_MODE_ROTATE = 1;
	private static final int UI_MODE_ANISOTROPIC_SCALE = 2;
	/**
	 * trackballClicked cycles this through 0, 1 and 2; 0 leaves rotation and per-axis scaling both
	 * off.
	 */
	private int mUIMode = UI_MODE_ROTATE;
	private ArrayList<ConnectMultiTouchEntity> mImages;
	private ConnectMultiTouchController<ConnectMultiTouchEntity> multiTouchController;
	private ConnectMultiTouchController.PointInfo currTouchPoint;
	private int displayWidth;
	private int displayHeight;
	Context context;
	/**
	 * Keeps randomly placed text entities at least 100px from each screen edge.
	 */
	private static final float SCREEN_MARGIN = 100;
	RelativeLayout rel_view;
	ConnectBorderView borderView;

	public ConnectPhotoSortrView(Context context,AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mImages = new ArrayList<ConnectMultiTouchEntity>();
		multiTouchController = new ConnectMultiTouchController<ConnectMultiTouchEntity>(this);
		currTouchPoint = new ConnectMultiTouchController.PointInfo();
		init(context);
	}

	/**
	 * loadText, onDraw and onTouchEvent use borderView and rel_view, which only this constructor
	 * sets.
	 */
	public ConnectPhotoSortrView(Context context, AttributeSet attrs, RelativeLayout photoBorder) {
		this(context, attrs, 0);
		borderView = new ConnectBorderView(context);
		this.rel_view = photoBorder;
	}

	private void init(Context context) {
		this.context = context;
		Resources res = context.getResources();
		setBackgroundColor(Color.TRANSPARENT);
		DisplayMetrics metrics = res.getDisplayMetrics();
		// Width and height follow the current orientation, so a 1080x1920 screen in portrait gives
		// width 1080 and height 1920.
		displayWidth = res.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? Math
				.max(metrics.widthPixels, metrics.heightPixels) : Math.min(
				metrics.widthPixels, metrics.heightPixels);
		displayHeight = res.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? Math
				.min(metrics.widthPixels, metrics.heightPixels) : Math.max(
				metrics.widthPixels, metrics.heightPixels);
	}

	/**
	 * New images are centred on the screen, e.g. (540, 960) on a 1080x1920 portrait screen.
	 */
	public void loadImage(Context context, int drawableId) {
		Resources res = context.getResources();
		mImages.add(new ConnectImageEntity(drawableId, res));
		float x = displayWidth / 2;
		float y = displayHeight / 2;
		mImages.get(mImages.size() - 1).load(context,x, y);
		invalidate();
	}
	
	public void loadText(Context context, Drawable icon) {
		// Clearing the host first leaves exactly one border view in it, however many texts are
		// added.
		rel_view.removeAllViews();
		rel_view.addView(borderView);
		Resources res = context.getResources();
		mImages.add(new ConnectImageEntity(icon, res));
		// Math.random() is in [0, 1), so for width 1080 x falls in [100, 980).
		float x = SCREEN_MARGIN
				+ (float) (Math.random() * (displayWidth - 2 * SCREEN_MARGIN));
		float y = SCREEN_MARGIN
				+ (float) (Math.random() * (displayHeight - 2 * SCREEN_MARGIN));
		mImages.get(mImages.size() - 1).load(context,x, y);
		invalidate();
	}

	public void removeLastImage() {
		try {
			// On an empty list this index is -1, remove throws, and the empty catch leaves
			// everything unchanged.
			int lastVal = mImages.size() - 1;
			mImages.remove(lastVal);
			// Index 0 means the only entity was just removed, so the border is taken off the
			// screen.
			if(lastVal == 0)
				{
				rel_view.removeAllViews();
				}
			invalidate();
		} catch (Exception e) {

		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int n = mImages.size();
		for (int i = 0; i < n; i++)
			mImages.get(i).draw(canvas);
		// Runs on every frame, so the border tracks whatever the controller last wrote into
		// ConnectUtillValue.
		borderView.value(ConnectUtillValue.left, ConnectUtillValue.top,ConnectUtillValue.right, ConnectUtillValue.bottom,ConnectUtillValue.angle);
	}

	public void trackballClicked() {
		// Steps 1 → 2 → 0 → 1 with a modulus of 3.
		mUIMode = (mUIMode + 1) % (UI_MODE_ANISOTROPIC_SCALE + 1);
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		try {
			
					// Until a border has been drawn, bitClose is null, and the catch passes the
					// event straight to the controller.
					borderView.value(ConnectUtillValue.left, ConnectUtillValue.top,ConnectUtillValue.right, ConnectUtillValue.bottom,ConnectUtillValue.angle);
					
					// The close icon is drawn turned about the box centre, so the touch is turned back first.
					float px = (ConnectUtillValue.right + ConnectUtillValue.left) / 2;
					float py = (ConnectUtillValue.bottom + ConnectUtillValue.top) / 2;
					double sin = Math.sin(ConnectUtillValue.angle), cos = Math.cos(ConnectUtillValue.angle);
					// This turns the touch by the negative of the angle about (px, py); at angle 0
					// it gives mX = getX() and mY = getY().
					int mX = (int) (px + (event.getX() - px) * cos + (event.getY() - py) * sin);
					int mY = (int) (py - (event.getX() - px) * sin + (event.getY() - py) * cos);
					
					// A press on the close icon removes the last added image
					int x_pos = ConnectUtillValue.left - ConnectBorderView.bitClose.getWidth() / 2;
					int y_pos = ConnectUtillValue.top - ConnectBorderView.bitClose.getHeight() / 2;
					if(event.getAction() == MotionEvent.ACTION_DOWN && mX > x_pos && mX < x_pos +ConnectBorderView.bitClose.getWidth() && mY > y_pos && mY < y_pos +ConnectBorderView.bitClose.getHeight()){
						removeLastImage();
					}
					   // The touch still goes to the controller after a close hit, so the same
					   // press can also start a drag.
					   return multiTouchController.onTouchEvent(event);
					
		} catch (Exception e) {
			return multiTouchController.onTouchEvent(event);
		}
	}
	
	@Override
	public ConnectMultiTouchEntity getDraggableObjectAtPoint(
			ConnectMultiTouchController.PointInfo pt) {
		float x = pt.getX();
		float y = pt.getY();
		int n = mImages.size();
		// Walks from the end because later entries are drawn on top, so the topmost entity under
		// the point wins.
		for (int i = n - 1; i >= 0; i--) {
			ConnectImageEntity im = (ConnectImageEntity) mImages.get(i);
			if (im.containsPoint(x, y))
				return im;
		}
		return null;
	}

	@Override
	public void selectObject(ConnectMultiTouchEntity img,
			ConnectMultiTouchController.PointInfo touchPoint) {
		currTouchPoint.set(touchPoint);
		if (img != null) {
			// Moving it to the end draws it on top and makes it the one removeLastImage deletes.
			mImages.remove(img);
			mImages.add(img);
		}
		invalidate();
	}

	@Override
	public void getPositionAndScale(ConnectMultiTouchEntity img,
			ConnectMultiTouchController.PositionAndScale objPosAndScaleOut) {
		// The uniform scale is the mean of the two axes, e.g. scaleX 1.0 and scaleY 2.0 give 1.5.
		objPosAndScaleOut.set(img.getCenterX(), img.getCenterY(),
				((mUIMode & UI_MODE_ANISOTROPIC_SCALE) == 0),
				(img.getScaleX() + img.getScaleY()) / 2,
				(mUIMode & UI_MODE_ANISOTROPIC_SCALE) != 0, img.getScaleX(),
				img.getScaleY(), (mUIMode & UI_MODE_ROTATE) != 0,
				img.getAngle());
	}

	@Override
	public boolean setPositionAndScale(ConnectMultiTouchEntity img,
			ConnectMultiTouchController.PositionAndScale newImgPosAndScale,
			ConnectMultiTouchController.PointInfo touchPoint) {
		currTouchPoint.set(touchPoint);

		// A redraw happens only when the entity accepts the new pose, and the controller receives
		// the same result.
		boolean ok = ((ConnectImageEntity) img).setPos(newImgPosAndScale);
		if (ok)
			invalidate();
		return ok;
	}

	@Override
	public boolean pointInObjectGrabArea(
			ConnectMultiTouchController.PointInfo pt, ConnectMultiTouchEntity img) {
		// Returning false for every point means no entity reports a grab area here.
		return false;
	}
}
