/*
 * Holds static data shared across the app: two bitmap slots, parallel arrays that pair labels or
 * icons with resources or values by index, drawing defaults and font asset paths. Its two helpers
 * load the first font and convert dp to pixels. Every member is static and public, so any class
 * can read or replace it.
 */
package com.pelvetra.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;

import com.pelvetra.cameraeffect.R;

public class Utils {

	/**
	 * Static slots shared by every caller until one of them replaces them.
	 */
	public static Bitmap bmp, tempbitmap;
	/**
	 * cropArr and cropArrRes pair by index, seven entries each.
	 */
	public static String[] cropArr = { "Custom", "Square", " 2:3 ", " 3:2 ",
			" 3:4 ", " 3:5 ", " 4:5 " };
	public static int[] cropArrRes = { R.drawable.btn_custom,
			R.drawable.btn_square, R.drawable.btn_23, R.drawable.btn_32,
			R.drawable.btn_34, R.drawable.btn_35, R.drawable.btn_45 };

	/**
	 * mThumbResId and thumbposition pair by index, nine entries each.
	 */
	public static Integer[] mThumbResId = { R.drawable.btn_draw_button,
			R.drawable.btn_text_button, R.drawable.btn_effect_button,
			R.drawable.btn_crop_button, R.drawable.btn_orientation_button,
			R.drawable.btn_brightness_button, R.drawable.btn_contrast_button,
			R.drawable.btn_saturation_button, R.drawable.btn_focus_button, };

	public static int[] thumbposition = new int[] { 8, 10, 0, 1, 2, 3, 4, 5,
			13 };

	public static Typeface getTypeface(Context context) {
		return Typeface.createFromAsset(context.getAssets(), fontArray[0]);
	}

	public static int dpToPx(int dp) {
		// Uses the system display density, so at density 2.0, 10 dp gives 20 px, and the result is
		// truncated toward zero.
		return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
	}

	/**
	 * mDrawColor, mpaintColor, mStrokeSizer and mstrokeWidth pair by index, seven entries each.
	 */
	public static Integer[] mDrawColor = { R.drawable.ic_eraser,
			R.drawable.ic_red_color, R.drawable.ic_sky_color,
			R.drawable.ic_green_color, R.drawable.ic_blue_color,
			R.drawable.ic_pink_color, R.drawable.ic_yellow_color, };

	/**
	 * Entry 0 is 0 rather than a color resource, and it pairs with the eraser icon in mDrawColor.
	 */
	public static int mpaintColor[] = { 0, R.color.draw_red,
			R.color.draw_skyblue, R.color.draw_grennlight, R.color.draw_blue,
			R.color.draw_pink, R.color.draw_yellow };

	public static Integer[] mStrokeSizer = { R.drawable.ic_stroke_01,
			R.drawable.ic_stroke_02, R.drawable.ic_stroke_03,
			R.drawable.ic_stroke_04, R.drawable.ic_stroke_05,
			R.drawable.ic_stroke_06, R.drawable.ic_stroke_07, };
	/**
	 * The stroke widths rise by 10 from 5 to 65 and pair with the stroke icons by index.
	 */
	public static int[] mstrokeWidth = { 5, 15, 25, 35, 45, 55, 65 };

	/**
	 * These are mutable drawing defaults, and any class may change them.
	 */
	public static int color = Color.GREEN;
	public static float STROKE_WIDTH = 5f;
	public static float ERASER_WIDTH = 5f;
	
	/**
	 * arrayString and fontArray pair by index. The font paths are asset-relative, for
	 * Typeface.createFromAsset.
	 */
	public static String arrayString[] = {"MyRaid Pro", "Curlz MT","Chiller", "Forte", "Gigi Regular", "Harrington", };
	public static String fontArray[] = {"font/myriad_pro.ttf", "font/curlz.ttf", "font/chiller.ttf", "font/forte.ttf", "font/gigi.ttf", "font/harington.ttf", };
}
