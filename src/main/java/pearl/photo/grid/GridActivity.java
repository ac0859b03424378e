/*
 * Builds a photo collage screen. The count of image Uris passed in the launching Intent under
 * "img_list" chooses a set of grid layouts, and the first layout of that set is inflated into a
 * frame that starts as a square the width of the screen. Picking another layout from the
 * horizontal list replaces the inflated grid, re-binds the slot fields through viewid and reloads
 * the photos through imgsetgrid. imgsetgrid decodes each file at a reduced sample size and puts it
 * in a SandboxView inside its slot. Bottom tabs toggle panels for layout, frame ratio, slot
 * padding, background pattern and a color picker, and these act on the frame and on whichever slot
 * and background views are bound at the time. The next button shows a Facebook interstitial if one
 * has loaded; either when it is dismissed or straight away, the frame is rendered into
 * Bitmapsave.bitsave and EditActivity starts.
 */
package pearl.photo.grid;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;

import pearl.photo.grid.adpter.FrameAdapter;
import pearl.photo.grid.adpter.PatternAdapterforgrid;
import pearl.photo.grid.sendbox.SandboxView;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Holds the views of the grid that is inflated now, so every handler reads these fields at the
 * moment it runs. Any handler that swaps the grid must call viewid before it calls imgsetgrid.
 */
public class GridActivity extends Activity
{

	/**
	 * Photo slots looked up by id in the current grid layout. A layout that lacks a given id
	 * leaves that field null, because findViewById returns null when no view matches.
	 */
	RelativeLayout img_one, img_two, img_three, img_four, img_five, img_six,
			img_seven, img_eight, img_nine, img_ten, img_eleven, img_twelve,
			img_thirteen, img_fourteen, img_fifteen;
	LinearLayout linInflate, lin_seek, lin_next, lin_back;
	LinearLayout lingrid, linratio, linborder, linpattern, lincolor;
	LinearLayout lingrid_indi, linratio_indi, linborder_indi,
			linpattern_indi, lincolor_indi;

	HorizontalListView hlistGrid, hlistpattern;

	LinearLayout linratio_view, linratio_insta, linratio_fb,
			linratio_twitter, linratio_yb, linratio_5, linratio_6,
			linratio_7;

	SeekBar seek_width;

	/**
	 * Uris of the chosen photos, read from the Intent. Its size picks the grid family in onCreate,
	 * and imgsetgrid reads it again on every call.
	 */
	ArrayList<Uri> arr;
	FrameAdapter myAdapter;
	PatternAdapterforgrid padapter;
	/**
	 * Drawables for the background pattern list. The pattern click handler uses the clicked
	 * position directly as an index here, so the adapter must show the items in this same order.
	 */
	int pattern_id[] = { R.drawable.p1, R.drawable.p2, R.drawable.p3,
			R.drawable.p4, R.drawable.p5, R.drawable.p6, R.drawable.p7,
			R.drawable.p8, R.drawable.p9, R.drawable.p10, R.drawable.p11,
			R.drawable.p12, R.drawable.p13, R.drawable.p14, R.drawable.p15,
			R.drawable.p16, R.drawable.p17, R.drawable.p18, R.drawable.p19,
			R.drawable.p20, R.drawable.p21, R.drawable.p22, R.drawable.p23,
			R.drawable.p24, R.drawable.p25, R.drawable.p26, R.drawable.p27, };

	/**
	 * rel_frame_add is the frame that gets resized and rendered to a bitmap on next.
	 * rel_frame_add_all is the container whose single child is the inflated grid layout.
	 */
	RelativeLayout rel_frame_add, rel_frame_add_all;

	/**
	 * Layout resource ids. id holds the layout inflated in onCreate, and later choices in the four
	 * to ten photo families overwrite it. The two, three and five photo families store their later
	 * choices in id2 instead.
	 */
	int id, id2;
	View view;
	RelativeLayout relForAdd = null;
	/**
	 * Layout choices for each photo count. Each array is paired by index with the thumbnail array
	 * of the same count below (6, 4, 10, 8, 6, 6, 6, 1 and 2 entries), because the position
	 * clicked in the thumbnail list indexes the layout array.
	 */
	int twogrid[] = { R.layout.twolayout1, R.layout.twolayout2,
			R.layout.twolayout3, R.layout.twolayout4,
			R.layout.twolayout5, R.layout.twolayout6, };
	int threegrid[] = { R.layout.three, R.layout.four, R.layout.five,
			R.layout.six, };
	int fourgrid[] = { R.layout.one, R.layout.seven, R.layout.eight,
			R.layout.nine, R.layout.ten , R.layout.eleven , R.layout.nineteen ,  
			 R.layout.twenty , R.layout.twentyone , R.layout.twentytwo , };
	int fivegrid[] = { R.layout.fivelayout1, R.layout.fivelayout2,
			R.layout.fivelayout3, R.layout.fivelayout4 , R.layout.fivelayout5 , R.layout.fivelayout6 , R.layout.fivelayout7 , R.layout.fivelayout8 };
	int sixgrid[] = { R.layout.twentythree, R.layout.twentyfour,
			R.layout.twentyfive, R.layout.twentysix , R.layout.thirtyfive , R.layout.thirtysix , };
	int sevengrid[] = { R.layout.twentyseven, R.layout.twentyeght,
			R.layout.twentynine, R.layout.thirty , R.layout.thirtyone , R.layout.thirtytwo };
	int eightgrid[] = { R.layout.twelve, R.layout.thirteen,
			R.layout.fourteen, R.layout.fifteen , R.layout.thirtythree , R.layout.thirtyfour};
	int ninegrid[] = { R.layout.two };
	int tengrid[] = { R.layout.seventeen, R.layout.eighteen};

	View cView;

	/**
	 * Screen size in pixels, taken once in onCreate. Every frame ratio below is derived from width
	 * alone.
	 */
	int height;
	int width;
	View threeGridView, fourGridView, sixGridView, sevenGridView, eightGridView, nineGridView,
			tenGridView, twoGridView, fiveGridView;
	

	/**
	 * Thumbnails that FrameAdapter shows for each photo count. Their order must match the layout
	 * array for the same count.
	 */
	int img_gridtwo[] = { R.drawable.imgtwo1, R.drawable.imgtwo2,
			R.drawable.imgtwo3, R.drawable.imgtwo4, R.drawable.imgtwo5,
			R.drawable.imgtwo6 };

	int img_gridthree[] = { R.drawable.imgthree1, R.drawable.imgthree2,
			R.drawable.imgthree3, R.drawable.imgthree4 };

	int img_gridfour[] = { R.drawable.imgfour1, R.drawable.imgfour2,
			R.drawable.imgfour3, R.drawable.imgfour4, R.drawable.imgfour5,
			R.drawable.imgfour6, R.drawable.imgfour7, R.drawable.imgfour8,
			R.drawable.imgfour9, R.drawable.imgfour10 };

	int img_gridfive[] = { R.drawable.imgfive1, R.drawable.imgfive2,
			R.drawable.imgfive3, R.drawable.imgfive4, R.drawable.imgfive5,
			R.drawable.imgfive6, R.drawable.imgfive7, R.drawable.imgfive8 };

	int img_gridsix[] = { R.drawable.imgsix1, R.drawable.imgsix2,
			R.drawable.imgsix3, R.drawable.imgsix4, R.drawable.imgsix5,
			R.drawable.imgsix6 };

	int img_gridseven[] = { R.drawable.imgseven1, R.drawable.imgseven2,
			R.drawable.imgseven3, R.drawable.imgseven4, R.drawable.imgseven5,
			R.drawable.imgseven6 };

	int img_grideight[] = { R.drawable.imgeight1, R.drawable.imgeight2,
			R.drawable.imgeight3, R.drawable.imgeight4, R.drawable.imgeight5,
			R.drawable.imgeight6 };

	int img_gridnine[] = { R.drawable.imgnine1 };

	int img_gridten[] = { R.drawable.imgten1, R.drawable.imgten2 };

	private InterstitialAd interstitialAd;

	/**
	 * Decodes a file in two passes. The first pass reads only the image bounds and allocates no
	 * pixels, then calculateInSampleSize picks a power of reduction, and the second pass decodes
	 * pixels at that reduction. The result can be null if the file cannot be decoded.
	 */
	public static Bitmap decodeSampledBitmapFromResource(String pathName,
			int reqWidth, int reqHeight)
	{

		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pathName, options);

		// Calculate inSampleSize
		options.inSampleSize = calculateInSampleSize(options, reqWidth,
				reqHeight);

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(pathName, options);
	}

	/**
	 * Returns 1 when the image already fits, otherwise the smaller of the two rounded ratios. For
	 * example, a 4000x3000 image asked to fit 540x960 gives a width ratio of round(7.41)=7 and a
	 * height ratio of round(3.125)=3, so the sample size is 3, which decodes to roughly 1333x1000.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight)
	{// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		// Only a dimension larger than the request triggers subsampling. An image smaller in both
		// directions is decoded at full size.
		if (height > reqHeight || width > reqWidth)
		{

			// Calculate ratios of height and width to requested height and
			// width
			final int heightRatio = Math.round((float) height
					/ (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);

			// Choose the smallest ratio as inSampleSize value, this will
			// guarantee
			// a final image with both dimensions larger than or equal to the
			// requested height and width.
			if (heightRatio < widthRatio)
			{
				inSampleSize = heightRatio;
			} else
			{
				inSampleSize = widthRatio;
			}
		}
		return inSampleSize;
	}

	/**
	 * Wires the whole screen. It sets up the optional ad, binds the views, selects the grid family
	 * from the photo count, inflates the first layout, attaches all listeners and finally loads
	 * the photos. imgsetgrid must run last because it needs the slot fields that are bound from
	 * cView.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid_activity);
		
		// The interstitial is created only when this flag is set. Otherwise interstitialAd stays
		// null, and the next button always takes the direct path.
		if (pearlconst.isActive_adMob)
		{
			
			
			interstitialAd = new InterstitialAd(this,
					pearlconst.FB_INTRESTITIAL_AD_PUB_ID);
			
			try{
			interstitialAd.setAdListener(new InterstitialAdListener() {

			    public void onInterstitialDisplayed(Ad ad) {

			    }

			    // Runs the same hand-off as the next button's direct path, so EditActivity opens
			    // only after the user closes the ad.
			    public void onInterstitialDismissed(Ad ad) {

					Bitmapsave.bitsave = GridActivity.loadBitmapFromView(rel_frame_add);
					Intent intent = new Intent(GridActivity.this, EditActivity.class);
					startActivity(intent);
			    }

			    public void onError(Ad ad, AdError adError) {
			
			    }

			    public void onAdLoaded(Ad ad) {

			    }

			    public void onAdClicked(Ad ad) {

			    }
				});

				// A load failure is reported to onError, which does nothing. Any exception thrown
				// while setting up is swallowed, so the screen still works without an ad.
				interstitialAd.loadAd();
			} catch (Exception e)
			{

			}
					}
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		rel_frame_add = (RelativeLayout) findViewById(R.id.rel_frame_add);

		rel_frame_add_all = (RelativeLayout) findViewById(R.id.rel_frame_add_all);
		lingrid = (LinearLayout) findViewById(R.id.lingrid);
		linratio = (LinearLayout) findViewById(R.id.linratio);
		linborder = (LinearLayout) findViewById(R.id.linborder);
		linpattern = (LinearLayout) findViewById(R.id.linpattern);
		lincolor = (LinearLayout) findViewById(R.id.lincolor);

		lingrid_indi = (LinearLayout) findViewById(R.id.lingrid_indi);
		linratio_indi = (LinearLayout) findViewById(R.id.linratio_indi);
		linborder_indi = (LinearLayout) findViewById(R.id.linborder_indi);
		linpattern_indi = (LinearLayout) findViewById(R.id.linpattern_indi);
		lincolor_indi = (LinearLayout) findViewById(R.id.lincolor_indi);

		lin_seek = (LinearLayout) findViewById(R.id.rel_seek);
		seek_width = (SeekBar) findViewById(R.id.seek_width);
		// Padding range for the border seek bar: 0 to 25 pixels on each side of every slot.
		seek_width.setMax(25);

		width = dm.widthPixels;
		height = dm.heightPixels;

		// Uris chosen on the previous screen. The grid family below depends only on how many there
		// are.
		arr = getIntent().getParcelableArrayListExtra("img_list");

		hlistGrid = (HorizontalListView) findViewById(R.id.hlistgrid);
		hlistpattern = (HorizontalListView) findViewById(R.id.hlistpattern);

		// ------ratio----------
		linratio_view = (LinearLayout) findViewById(R.id.linratioview);
		linratio_insta = (LinearLayout) findViewById(R.id.linratioinsta);
		linratio_fb = (LinearLayout) findViewById(R.id.linratiofb);
		linratio_twitter = (LinearLayout) findViewById(R.id.linratiotwitter);
		linratio_yb = (LinearLayout) findViewById(R.id.linratioyb);
		linratio_5 = (LinearLayout) findViewById(R.id.linratio5);
		linratio_6 = (LinearLayout) findViewById(R.id.linratio6);
		linratio_7 = (LinearLayout) findViewById(R.id.linratio7);
		//-------bottom Bar--------
		lin_back = (LinearLayout) findViewById(R.id.linback);
		lin_next = (LinearLayout) findViewById(R.id.linnext);
		
		
		
		// Each branch installs the thumbnail adapter for one photo count, sets id to that family's
		// first layout and registers a click handler. The handler replaces the grid with the
		// chosen layout, re-binds the slots and reloads the photos.
		if (arr.size() == 2)
		{
			id = twogrid[0];
			myAdapter = new FrameAdapter(this, img_gridtwo);

			hlistGrid.setAdapter(myAdapter);
			hlistGrid.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						final int position, long id)
				{

					// Stored in id2 and not id, because this handler's parameter named id hides
					// the field.
					id2 = twogrid[position];
					// Clears the previous grid so the container holds only the new layout. The old
					// slot views are replaced by viewid on the next line.
					rel_frame_add_all.removeAllViews();
					RelativeLayout.LayoutParams buttonParams2 = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.FILL_PARENT,
							RelativeLayout.LayoutParams.FILL_PARENT);
					twoGridView = getLayoutInflater().inflate(id2, null);
					rel_frame_add_all.addView(twoGridView, buttonParams2);

					// viewid has to run first. imgsetgrid puts bitmaps into whatever slot fields
					// are bound, so reversing these calls would fill the grid that was just
					// removed.
					viewid(twoGridView);
					imgsetgrid();

				}
			});
		} else if (arr.size() == 3)
		{
			id = threegrid[0];
			myAdapter = new FrameAdapter(this, img_gridthree);

			hlistGrid.setAdapter(myAdapter);
			hlistGrid.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						final int position, long id)
				{

					id2 = threegrid[position];
					rel_frame_add_all.removeAllViews();
					RelativeLayout.LayoutParams buttonParams2 = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.FILL_PARENT,
							RelativeLayout.LayoutParams.FILL_PARENT);
					threeGridView = getLayoutInflater().inflate(id2, null);
					rel_frame_add_all.addView(threeGridView, buttonParams2);

					viewid(threeGridView);
					imgsetgrid();
				}
			});

		} else if (arr.size() == 4)
		{

			myAdapter = new FrameAdapter(this, img_gridfour);

			hlistGrid.setAdapter(myAdapter);
			id = fourgrid[0];
			hlistGrid.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						final int position, long id)
				{

					// The parameter named id hides the field, so the field is written through
					// GridActivity.this. The new value is then inflated below.
					GridActivity.this.id = fourgrid[position];

					rel_frame_add_all.removeAllViews();
					RelativeLayout.LayoutParams buttonParams3 = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.FILL_PARENT,
							RelativeLayout.LayoutParams.FILL_PARENT);

					fourGridView = getLayoutInflater().inflate(GridActivity.this.id, null);
					rel_frame_add_all.addView(fourGridView, buttonParams3);
					viewid(fourGridView);
					imgsetgrid();

				}
			});

		} else if (arr.size() == 5)
		{
			id = fivegrid[0];
			myAdapter = new FrameAdapter(this, img_gridfive);

			hlistGrid.setAdapter(myAdapter);
			hlistGrid.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						final int position, long id)
				{

					id2 = fivegrid[position];
					rel_frame_add_all.removeAllViews();
					RelativeLayout.LayoutParams buttonParams2 = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.FILL_PARENT,
							RelativeLayout.LayoutParams.FILL_PARENT);
					fiveGridView = getLayoutInflater().inflate(id2, null);
					rel_frame_add_all.addView(fiveGridView, buttonParams2);

					viewid(fiveGridView);
					imgsetgrid();

				}
			});

		} else if (arr.size() == 6)
		{

			myAdapter = new FrameAdapter(this, img_gridsix);

			hlistGrid.setAdapter(myAdapter);
			id = sixgrid[0];
			hlistGrid.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						final int position, long id)
				{

					GridActivity.this.id = sixgrid[position];

					rel_frame_add_all.removeAllViews();
					RelativeLayout.LayoutParams buttonParams3 = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.FILL_PARENT,
							RelativeLayout.LayoutParams.FILL_PARENT);

					sixGridView = getLayoutInflater().inflate(GridActivity.this.id, null);
					rel_frame_add_all.addView(sixGridView, buttonParams3);
					viewid(sixGridView);
					imgsetgrid();

				}
			});

		} else if (arr.size() == 7)
		{

			myAdapter = new FrameAdapter(this, img_gridseven);

			hlistGrid.setAdapter(myAdapter);
			id = sevengrid[0];
			hlistGrid.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						final int position, long id)
				{

					GridActivity.this.id = sevengrid[position];

					rel_frame_add_all.removeAllViews();
					RelativeLayout.LayoutParams buttonParams3 = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.FILL_PARENT,
							RelativeLayout.LayoutParams.FILL_PARENT);

					sevenGridView = getLayoutInflater().inflate(GridActivity.this.id, null);
					rel_frame_add_all.addView(sevenGridView, buttonParams3);
					viewid(sevenGridView);
					imgsetgrid();

				}
			});

		} else if (arr.size() == 8)
		{

			myAdapter = new FrameAdapter(this, img_grideight);

			hlistGrid.setAdapter(myAdapter);
			id = eightgrid[0];
			hlistGrid.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						final int position, long id)
				{

					GridActivity.this.id = eightgrid[position];

					rel_frame_add_all.removeAllViews();
					RelativeLayout.LayoutParams buttonParams3 = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.FILL_PARENT,
							RelativeLayout.LayoutParams.FILL_PARENT);

					eightGridView = getLayoutInflater().inflate(GridActivity.this.id, null);
					rel_frame_add_all.addView(eightGridView, buttonParams3);
					viewid(eightGridView);
					imgsetgrid();

				}
			});

		} else if (arr.size() == 9)
		{

			myAdapter = new FrameAdapter(this, img_gridnine);

			hlistGrid.setAdapter(myAdapter);
			id = ninegrid[0];
			hlistGrid.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						final int position, long id)
				{

					GridActivity.this.id = ninegrid[position];

					rel_frame_add_all.removeAllViews();

					RelativeLayout.LayoutParams buttonParams3 = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.FILL_PARENT,
							RelativeLayout.LayoutParams.FILL_PARENT);
					nineGridView = getLayoutInflater().inflate(GridActivity.this.id, null);
					rel_frame_add_all.addView(nineGridView, buttonParams3);

					viewid(nineGridView);
					imgsetgrid();

				}
			});

		} else if (arr.size() == 10)
		{

			myAdapter = new FrameAdapter(this, img_gridten);

			hlistGrid.setAdapter(myAdapter);
			id = tengrid[0];
			hlistGrid.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						final int position, long id)
				{

					GridActivity.this.id = tengrid[position];

					rel_frame_add_all.removeAllViews();

					RelativeLayout.LayoutParams buttonParams3 = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.FILL_PARENT,
							RelativeLayout.LayoutParams.FILL_PARENT);
					tenGridView = getLayoutInflater().inflate(GridActivity.this.id, null);
					rel_frame_add_all.addView(tenGridView, buttonParams3);

					viewid(tenGridView);
					imgsetgrid();

				}
			});

		}

		// Starts the frame as a square with each side equal to the screen width, the same size the
		// linratio_insta option restores.
		rel_frame_add.getLayoutParams().width = width;
		rel_frame_add.getLayoutParams().height = width;

		RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);

		// Inflates the first layout of the selected family. The lookups that follow bind the slot
		// fields the same way viewid does for later choices.
		cView = getLayoutInflater().inflate(id, null);
		rel_frame_add_all.addView(cView, buttonParams);

		linInflate = (LinearLayout) cView.findViewById(R.id.linInflateOne);

		img_one = (RelativeLayout) cView.findViewById(R.id.rel_img_one);

		img_two = (RelativeLayout) cView.findViewById(R.id.rel_img_two);

		img_three = (RelativeLayout) cView.findViewById(R.id.rel_img_three);

		img_four = (RelativeLayout) cView.findViewById(R.id.rel_img_four);

		img_five = (RelativeLayout) cView.findViewById(R.id.rel_img_five);
		
		img_six = (RelativeLayout) cView.findViewById(R.id.rel_img_six);

		img_seven = (RelativeLayout) cView.findViewById(R.id.rel_img_seven);

		img_eight = (RelativeLayout) cView.findViewById(R.id.rel_img_eight);
		
		img_nine = (RelativeLayout) cView.findViewById(R.id.rel_img_nine);

		img_ten = (RelativeLayout) cView.findViewById(R.id.rel_img_ten);

		img_eleven = (RelativeLayout) cView.findViewById(R.id.rel_img_eleven);

		img_twelve = (RelativeLayout) cView.findViewById(R.id.rel_img_twelve);

		img_thirteen = (RelativeLayout) cView.findViewById(R.id.rel_img_thirteen);

		img_fourteen = (RelativeLayout) cView.findViewById(R.id.rel_img_fourteen);

		img_fifteen = (RelativeLayout) cView.findViewById(R.id.rel_img_fifteen);

		// Each tab gives its own indicator the highlight color and the other four the plain color.
		// It hides the panels of the other tabs and toggles its own, so at most one panel is open
		// at a time.
		lingrid.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{

				lingrid_indi.setBackgroundColor(Color.parseColor("#1eb955"));
				linratio_indi.setBackgroundColor(Color.parseColor("#444648"));
				linborder_indi.setBackgroundColor(Color.parseColor("#444648"));
				linpattern_indi.setBackgroundColor(Color.parseColor("#444648"));
				lincolor_indi.setBackgroundColor(Color.parseColor("#444648"));

				linratio_view.setVisibility(View.GONE);

				// A second tap on the same tab closes its panel.
				if (hlistGrid.getVisibility() == View.GONE)
				{
					hlistGrid.setVisibility(View.VISIBLE);
				} else
				{
					hlistGrid.setVisibility(View.GONE);
				}

				hlistpattern.setVisibility(View.GONE);
				lin_seek.setVisibility(View.GONE);
			}
		});

		linratio.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{

				lingrid_indi.setBackgroundColor(Color.parseColor("#444648"));
				linratio_indi.setBackgroundColor(Color.parseColor("#1eb955"));
				linborder_indi.setBackgroundColor(Color.parseColor("#444648"));
				linpattern_indi.setBackgroundColor(Color.parseColor("#444648"));
				lincolor_indi.setBackgroundColor(Color.parseColor("#444648"));

				hlistGrid.setVisibility(View.GONE);
				hlistpattern.setVisibility(View.GONE);
				lin_seek.setVisibility(View.GONE);
				if (linratio_view.getVisibility() == View.GONE)
				{
					linratio_view.setVisibility(View.VISIBLE);
				} else
				{
					linratio_view.setVisibility(View.GONE);
				}
			}
		});

		linborder.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{

				lingrid_indi.setBackgroundColor(Color.parseColor("#444648"));
				linratio_indi.setBackgroundColor(Color.parseColor("#444648"));
				linborder_indi.setBackgroundColor(Color.parseColor("#1eb955"));
				linpattern_indi.setBackgroundColor(Color.parseColor("#444648"));
				lincolor_indi.setBackgroundColor(Color.parseColor("#444648"));

				hlistGrid.setVisibility(View.GONE);
				hlistpattern.setVisibility(View.GONE);
				linratio_view.setVisibility(View.GONE);
				if (lin_seek.getVisibility() == View.GONE)
				{
					lin_seek.setVisibility(View.VISIBLE);
				} else
				{
					lin_seek.setVisibility(View.GONE);
				}

			}
		});

		linpattern.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{

				lingrid_indi.setBackgroundColor(Color.parseColor("#444648"));
				linratio_indi.setBackgroundColor(Color.parseColor("#444648"));
				linborder_indi.setBackgroundColor(Color.parseColor("#444648"));
				linpattern_indi.setBackgroundColor(Color.parseColor("#1eb955"));
				lincolor_indi.setBackgroundColor(Color.parseColor("#444648"));

				hlistGrid.setVisibility(View.GONE);
				linratio_view.setVisibility(View.GONE);
				lin_seek.setVisibility(View.GONE);
				if (hlistpattern.getVisibility() == View.GONE)
				{
					hlistpattern.setVisibility(View.VISIBLE);
				} else
				{
					hlistpattern.setVisibility(View.GONE);
				}

			}
		});

		lincolor.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{

				lingrid_indi.setBackgroundColor(Color.parseColor("#444648"));
				linratio_indi.setBackgroundColor(Color.parseColor("#444648"));
				linborder_indi.setBackgroundColor(Color.parseColor("#444648"));
				linpattern_indi.setBackgroundColor(Color.parseColor("#444648"));
				lincolor_indi.setBackgroundColor(Color.parseColor("#1eb955"));

				hlistGrid.setVisibility(View.GONE);
				hlistpattern.setVisibility(View.GONE);
				lin_seek.setVisibility(View.GONE);
				linratio_view.setVisibility(View.GONE);

				// Passes the background view bound at this moment. A later grid change does not
				// affect an open dialog, because the dialog keeps the view it was given.
				colorpicker(linInflate);

			}
		});

		// -----------ratio----------
		linratio_insta.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// Resizing the frame only changes its layout params. imgsetgrid then rebuilds the
				// slot contents, and adding those views requests a new layout that applies the
				// size.
				rel_frame_add.getLayoutParams().width = width;
				rel_frame_add.getLayoutParams().height = width;
				imgsetgrid();
			}
		});
		linratio_fb.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// With a 1080 pixel wide screen this gives 1080/1.1=981.8, truncated to 981, by
				// 1080*0.8=864.
				rel_frame_add.getLayoutParams().width = (int) (width / 1.1);
				rel_frame_add.getLayoutParams().height = (int) (width * 0.8);

				imgsetgrid();
			}
		});
		linratio_twitter.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				rel_frame_add.getLayoutParams().width = width;
				// Full width by width/1.6. For a 1080 pixel screen that is 1080 by 675.
				rel_frame_add.getLayoutParams().height = (int) (width / 1.6);
				imgsetgrid();
			}
		});
		linratio_yb.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				rel_frame_add.getLayoutParams().width = (int) (width / 1.0);
				// Dividing by 1.0 keeps the full width. For a 1080 pixel screen this is 1080 by
				// 756.
				rel_frame_add.getLayoutParams().height = (int) (width * 0.7);
				imgsetgrid();
			}
		});
		linratio_5.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				rel_frame_add.getLayoutParams().width = (int) (width / 1.0);
				// For a 1080 pixel screen: 1080 by 864.
				rel_frame_add.getLayoutParams().height = (int) (width * 0.8);
				imgsetgrid();
			}
		});
		linratio_6.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				rel_frame_add.getLayoutParams().width = (int) (width / 1.1);
				// For a 1080 pixel screen: 981 by 648.
				rel_frame_add.getLayoutParams().height = (int) (width * 0.6);
				imgsetgrid();
			}
		});

		linratio_7.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// For a 1080 pixel screen: 1080/1.3=830.8, truncated to 830, by 1080*0.9=972, so
				// this option is taller than it is wide.
				rel_frame_add.getLayoutParams().width = (int) (width / 1.3);
				rel_frame_add.getLayoutParams().height = (int) (width * 0.9);
				imgsetgrid();
			}
		});

		// ---------bottom Bar-----------
		lin_back.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				// Ends this screen and returns to the one that launched it.
				finish();
			}
		});
		
		lin_next.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				
				// Shows the ad only when one has finished loading. The hand-off then happens in
				// onInterstitialDismissed and not here.
				if (interstitialAd != null && interstitialAd.isAdLoaded())
				{
					interstitialAd.show();
				} else
				{
					// Renders the frame at its current size and hands the bitmap to the next
					// screen through the static Bitmapsave.bitsave field.
					Bitmapsave.bitsave = GridActivity.loadBitmapFromView(rel_frame_add);
					Intent intent = new Intent(
							GridActivity.this,
							EditActivity.class);
					startActivity(intent);
				}

			}
		
		});

		// Applies the slider value as equal padding on all four sides of every slot. Each slot
		// then shows a gap that is progress pixels wide around its photo, and its background
		// becomes transparent.
		seek_width.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{

			// These fields are initialised once, when the listener is built, from the slots of the
			// first grid. They are overwritten on every progress change before use, so the
			// starting values never reach setPadding.
			int l1 = img_one.getPaddingLeft();
			int r1 = img_one.getPaddingRight();
			int b1 = img_one.getPaddingBottom();
			int t1 = img_one.getPaddingTop();

			int l2 = img_two.getPaddingLeft();
			int r2 = img_two.getPaddingRight();
			int b2 = img_two.getPaddingBottom();
			int t2 = img_two.getPaddingTop();

			int l3 = img_three.getPaddingLeft();
			int r3 = img_three.getPaddingRight();
			int b3 = img_three.getPaddingBottom();
			int t3 = img_three.getPaddingTop();

			int l4 = img_four.getPaddingLeft();
			int r4 = img_four.getPaddingRight();
			int b4 = img_four.getPaddingBottom();
			int t4 = img_four.getPaddingTop();

			int l5 = img_five.getPaddingLeft();
			int r5 = img_five.getPaddingRight();
			int b5 = img_five.getPaddingBottom();
			int t5 = img_five.getPaddingTop();

			int l6 = img_six.getPaddingLeft();
			int r6 = img_six.getPaddingRight();
			int b6 = img_six.getPaddingBottom();
			int t6 = img_six.getPaddingTop();

			int l7 = img_seven.getPaddingLeft();
			int r7 = img_seven.getPaddingRight();
			int b7 = img_seven.getPaddingBottom();
			int t7 = img_seven.getPaddingTop();

			int l8 = img_eight.getPaddingLeft();
			int r8 = img_eight.getPaddingRight();
			int b8 = img_eight.getPaddingBottom();
			int t8 = img_eight.getPaddingTop();

			int l9 = img_nine.getPaddingLeft();
			int r9 = img_nine.getPaddingRight();
			int b9 = img_nine.getPaddingBottom();
			int t9 = img_nine.getPaddingTop();

			int l10 = img_ten.getPaddingLeft();
			int r10 = img_ten.getPaddingRight();
			int b10 = img_ten.getPaddingBottom();
			int t10 = img_ten.getPaddingTop();

			int l11 = img_eleven.getPaddingLeft();
			int r11 = img_eleven.getPaddingRight();
			int b11 = img_eleven.getPaddingBottom();
			int t11 = img_eleven.getPaddingTop();

			int l12 = img_twelve.getPaddingLeft();
			int r12 = img_twelve.getPaddingRight();
			int b12 = img_twelve.getPaddingBottom();
			int t12 = img_twelve.getPaddingTop();

			int l13 = img_thirteen.getPaddingLeft();
			int r13 = img_thirteen.getPaddingRight();
			int b13 = img_thirteen.getPaddingBottom();
			int t13 = img_thirteen.getPaddingTop();

			int l14 = img_fourteen.getPaddingLeft();
			int r14 = img_fourteen.getPaddingRight();
			int b14 = img_fourteen.getPaddingBottom();
			int t14 = img_fourteen.getPaddingTop();

			int l15 = img_fifteen.getPaddingLeft();
			int r15 = img_fifteen.getPaddingRight();
			int b15 = img_fifteen.getPaddingBottom();
			int t15 = img_fifteen.getPaddingTop();

			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser)
			{

				// Every side of every slot gets the same value. For example, progress 10 pads slot
				// one as 10,10,10,10.
				l1 = progress;
				r1 = progress;
				b1 = progress;
				t1 = progress;

				l2 = progress;
				b2 = progress;
				r2 = progress;
				t2 = progress;

				l3 = progress;
				r3 = progress;
				b3 = progress;
				t3 = progress;

				l4 = progress;
				r4 = progress;
				b4 = progress;
				t4 = progress;

				l5 = progress;
				r5 = progress;
				b5 = progress;
				t5 = progress;

				l6 = progress;
				r6 = progress;
				b6 = progress;
				t6 = progress;

				l7 = progress;
				r7 = progress;
				b7 = progress;
				t7 = progress;

				l8 = progress;
				b8 = progress;
				r8 = progress;
				t8 = progress;

				l9 = progress;
				r9 = progress;
				b9 = progress;
				t9 = progress;

				l10 = progress;
				r10 = progress;
				b10 = progress;
				t10 = progress;

				l11 = progress;
				r11 = progress;
				b11 = progress;
				t11 = progress;

				l12 = progress;
				r12 = progress;
				b12 = progress;
				t12 = progress;

				l13 = progress;
				b13 = progress;
				r13 = progress;
				t13 = progress;

				l14 = progress;
				r14 = progress;
				b14 = progress;
				t14 = progress;

				l15 = progress;
				r15 = progress;
				b15 = progress;
				t15 = progress;

				// The slot fields are read at call time, so the padding applies to the grid that
				// is inflated now, even after the layout has been changed.
				img_one.setPadding(l1, t1, r1, b1);

				img_two.setPadding(l2, t2, r2, b2);

				img_three.setPadding(l3, t3, r3, b3);

				img_four.setPadding(l4, t4, r4, b4);

				img_five.setPadding(l5, t5, r5, b5);

				img_six.setPadding(l6, t6, r6, b6);

				img_seven.setPadding(l7, t7, r7, b7);

				img_eight.setPadding(l8, t8, r8, b8);

				img_nine.setPadding(l9, t9, r9, b9);

				img_ten.setPadding(l10, t10, r10, b10);

				img_eleven.setPadding(l11, t11, r11, b11);

				img_twelve.setPadding(l12, t12, r12, b12);

				img_thirteen.setPadding(l13, t13, r13, b13);

				img_fourteen.setPadding(l14, t14, r14, b14);

				img_fifteen.setPadding(l15, t15, r15, b15);

				// Clears any slot background so that the area exposed by the padding shows what
				// lies behind the slot.
				img_one.setBackgroundColor(Color.TRANSPARENT);

				img_two.setBackgroundColor(Color.TRANSPARENT);

				img_three.setBackgroundColor(Color.TRANSPARENT);

				img_four.setBackgroundColor(Color.TRANSPARENT);

				img_five.setBackgroundColor(Color.TRANSPARENT);

				img_six.setBackgroundColor(Color.TRANSPARENT);

				img_seven.setBackgroundColor(Color.TRANSPARENT);

				img_eight.setBackgroundColor(Color.TRANSPARENT);

				img_nine.setBackgroundColor(Color.TRANSPARENT);

				img_ten.setBackgroundColor(Color.TRANSPARENT);

				img_eleven.setBackgroundColor(Color.TRANSPARENT);

				img_twelve.setBackgroundColor(Color.TRANSPARENT);

				img_thirteen.setBackgroundColor(Color.TRANSPARENT);

				img_fourteen.setBackgroundColor(Color.TRANSPARENT);

				img_fifteen.setBackgroundColor(Color.TRANSPARENT);
			}
		});

		// Fills the pattern list from pattern_id. A pick there tiles the chosen drawable as the
		// grid's background.
		padapter = new PatternAdapterforgrid(this, pattern_id);

		hlistpattern.setAdapter(padapter);
		hlistpattern.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> adapterView, View v,
					int position, long rowId)
			{

				// Targets linInflate, the background view of the current grid, which viewid
				// re-binds whenever the layout changes.
				linInflate.setBackgroundResource(pattern_id[position]);
			}
		});

		// Fills the slots of the first grid with the photos.
		imgsetgrid();
	}

	/**
	 * Draws a view into a new ARGB_8888 bitmap. A view that has already been measured is drawn at
	 * its current size. An unmeasured view is measured first and laid out at the origin, so that
	 * the view can be captured even before it has been on screen.
	 */
	public static Bitmap loadBitmapFromView(View v)
	{
		Bitmap b;
		// A measured height of zero or less means no layout pass has run yet, so the view has no
		// size to copy.
		if (v.getMeasuredHeight() <= 0)
		{
			v.measure(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			b = Bitmap.createBitmap(v.getMeasuredWidth(),
					v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);
			v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
			v.draw(c);
		} else
		{
			b = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);
			// Calls layout with the view's existing bounds, so the view stays where it is while it
			// is drawn into the canvas.
			v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
			v.draw(c);
		}

		return b;
	}

	/**
	 * Opens a color picker whose starting color is the constant below. Pressing OK paints the
	 * given background view with the chosen color, and cancelling leaves it unchanged.
	 */
	public void colorpicker(final LinearLayout linInflate)
	{
		AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, 0xff0000ff,
				new AmbilWarnaDialog.OnAmbilWarnaListener()
				{
					@Override
					public void onCancel(AmbilWarnaDialog dialog)
					{

					}

					@Override
					public void onOk(AmbilWarnaDialog dialog, int color)
					{
						linInflate.setBackgroundColor(color);
					}
				});
		dialog.show();
	}

	/**
	 * Re-binds linInflate and all fifteen slot fields from a newly inflated grid. Ids missing from
	 * that layout set their fields to null, so fields from the previous grid are not kept.
	 */
	private void viewid(View cView2)
	{
		linInflate = (LinearLayout) cView2.findViewById(R.id.linInflateOne);

		img_one = (RelativeLayout) cView2.findViewById(R.id.rel_img_one);

		img_two = (RelativeLayout) cView2.findViewById(R.id.rel_img_two);

		img_three = (RelativeLayout) cView2.findViewById(R.id.rel_img_three);

		img_four = (RelativeLayout) cView2.findViewById(R.id.rel_img_four);

		img_five = (RelativeLayout) cView2.findViewById(R.id.rel_img_five);
		
		img_six = (RelativeLayout) cView2.findViewById(R.id.rel_img_six);
		
		img_seven = (RelativeLayout) cView2.findViewById(R.id.rel_img_seven);
		
		img_eight = (RelativeLayout) cView2.findViewById(R.id.rel_img_eight);
		
		img_nine = (RelativeLayout) cView2.findViewById(R.id.rel_img_nine);
		
		img_ten = (RelativeLayout) cView2.findViewById(R.id.rel_img_ten);
		
		img_eleven = (RelativeLayout) cView2.findViewById(R.id.rel_img_eleven);
		
		img_twelve = (RelativeLayout) cView2.findViewById(R.id.rel_img_twelve);
		
		img_thirteen = (RelativeLayout) cView2.findViewById(R.id.rel_img_thirteen);
		
		img_fourteen = (RelativeLayout) cView2.findViewById(R.id.rel_img_fourteen);
		
		img_fifteen = (RelativeLayout) cView2.findViewById(R.id.rel_img_fifteen);
		
	}

	/**
	 * Walks the photo list by index. Photo j is decoded at about half the screen size and shown in
	 * slot j+1 inside a new SandboxView. Slots are matched only up to the tenth photo.
	 */
	private void imgsetgrid()
	{

		// Reset so that a slot chosen during an earlier call is never reused.
		relForAdd = null;

		// Reads the list from the Intent again rather than relying on the field.
		arr = getIntent().getParcelableArrayListExtra("img_list");

		for (int j = 0; j < arr.size(); j++)
		{
			Bitmap b = null;
			// An identity matrix, so the createBitmap calls below apply no scaling or rotation to
			// the decoded image.
			Matrix mat = new Matrix();
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			int screenHeight = metrics.heightPixels;
			int screenWidth = metrics.widthPixels;
			// Picks the slot and the photo by the same index: photo 0 goes to img_one, photo 1 to
			// img_two, and so on.
			if (j == 0)
			{
				relForAdd = img_one;
				String str = arr.get(0).toString();

				// Passes the Uri's string form as a file path. The target is half the screen in
				// each direction, so on a 1080x1920 screen it asks for 540x960.
				Bitmap bitDecode = decodeSampledBitmapFromResource(str,
						screenWidth / 2, screenHeight / 2);
				Log.d("bitDecode", "" + bitDecode);
				b = Bitmap.createBitmap(bitDecode, 0, 0,
						bitDecode.getWidth(), bitDecode.getHeight(), mat, true);

			}

			else if (j == 1)
			{

				relForAdd = img_two;
				String str = arr.get(1).toString();

				Bitmap bitDecode = decodeSampledBitmapFromResource(str,
						screenWidth / 2, screenHeight / 2);
				b = Bitmap.createBitmap(bitDecode, 0, 0,
						bitDecode.getWidth(), bitDecode.getHeight(), mat, true);

			}

			else if (j == 2)
			{

				relForAdd = img_three;
				String str = arr.get(2).toString();

				Bitmap bitDecode = decodeSampledBitmapFromResource(str,
						screenWidth / 2, screenHeight / 2);
				b = Bitmap.createBitmap(bitDecode, 0, 0,
						bitDecode.getWidth(), bitDecode.getHeight(), mat, true);

			}

			else if (j == 3)
			{

				relForAdd = img_four;
				String str = arr.get(3).toString();

				Bitmap bitDecode = decodeSampledBitmapFromResource(str,
						screenWidth / 2, screenHeight / 2);
				b = Bitmap.createBitmap(bitDecode, 0, 0,
						bitDecode.getWidth(), bitDecode.getHeight(), mat, true);
			}

			else if (j == 4)
			{

				relForAdd = img_five;
				String str = arr.get(4).toString();

				Bitmap bitDecode = decodeSampledBitmapFromResource(str,
						screenWidth / 2, screenHeight / 2);
				b = Bitmap.createBitmap(bitDecode, 0, 0,
						bitDecode.getWidth(), bitDecode.getHeight(), mat, true);
			}

			else if (j == 5)
			{

				relForAdd = img_six;
				String str = arr.get(5).toString();

				Bitmap bitDecode = decodeSampledBitmapFromResource(str,
						screenWidth / 2, screenHeight / 2);
				b = Bitmap.createBitmap(bitDecode, 0, 0,
						bitDecode.getWidth(), bitDecode.getHeight(), mat, true);
			}
			
			else if (j == 6)
			{

				relForAdd = img_seven;
				String str = arr.get(6).toString();

				Bitmap bitDecode = decodeSampledBitmapFromResource(str,
						screenWidth / 2, screenHeight / 2);
				b = Bitmap.createBitmap(bitDecode, 0, 0,
						bitDecode.getWidth(), bitDecode.getHeight(), mat, true);
			}	
			
			else if (j == 7)
			{

				relForAdd = img_eight;
				String str = arr.get(7).toString();

				Bitmap bitDecode = decodeSampledBitmapFromResource(str,
						screenWidth / 2, screenHeight / 2);
				b = Bitmap.createBitmap(bitDecode, 0, 0,
						bitDecode.getWidth(), bitDecode.getHeight(), mat, true);
			}
			
			else if (j == 8)
			{

				relForAdd = img_nine;
				String str = arr.get(8).toString();

				Bitmap bitDecode = decodeSampledBitmapFromResource(str,
						screenWidth / 2, screenHeight / 2);
				b = Bitmap.createBitmap(bitDecode, 0, 0,
						bitDecode.getWidth(), bitDecode.getHeight(), mat, true);
			}
			
			else if (j == 9)
			{

				relForAdd = img_ten;
				String str = arr.get(9).toString();

				Bitmap bitDecode = decodeSampledBitmapFromResource(str,
						screenWidth / 2, screenHeight / 2);
				b = Bitmap.createBitmap(bitDecode, 0, 0,
						bitDecode.getWidth(), bitDecode.getHeight(), mat, true);
			}

			// Skips the add when no slot has been chosen.
			if (relForAdd != null)
			{
				// Removes the slot's earlier SandboxView, so that repeated calls after a ratio or
				// layout change do not stack copies.
				relForAdd.removeAllViews();
				view = new SandboxView(this, b);
				relForAdd.addView(view);
			}
		}
	}

}
