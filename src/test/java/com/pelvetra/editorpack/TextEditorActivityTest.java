/*
 * Launches the Activity under Robolectric with native graphics on a fixed 720x1280 dp screen, and
 * renders its content view into a bitmap after every step so assertions can read real pixels.
 * Touches go through dispatchTouchEvent as single-pointer events. A drag sends down, move and up
 * in that order and redraws after each one. The red and black objects are read straight from the
 * Activity's fields, so the tests check their rectangles, sizes and paints alongside what the
 * screen shows.
 */
package com.pelvetra.editorpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pelvetra.utils.Utils;

import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Runs the launcher Activity and sends touches to its view as a device would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w720dp-h1280dp")
public class TextEditorActivityTest {
	/**
	 * Expected on-screen colour of a resize handle, compared as a packed ARGB int from getPixel.
	 */
	static final int HANDLE = 0xFFFF9800;
	TextEditorActivity activity;
	DragableMultilineTextObject red;
	EditDragableMultilineTextObject black;
	View view;
	Bitmap screen;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(TextEditorActivity.class).setup().get();
		// The view passed to setContentView is the only child of the content frame.
		view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		red = activity.textObject;
		black = activity.editTextObject;
		redraw();
	}

	void redraw() {
		// A new bitmap of the view's own size each time, so pixels from an earlier frame never
		// linger.
		screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(screen));
	}

	void touch(int action, int x, int y) {
		// Down time, event time and meta state are all zero. recycle returns the event to the pool
		// once dispatch is done.
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		redraw();
	}

	void drag(int x0, int y0, int x1, int y1) {
		touch(MotionEvent.ACTION_DOWN, x0, y0);
		touch(MotionEvent.ACTION_MOVE, x1, y1);
		touch(MotionEvent.ACTION_UP, x1, y1);
	}

	/**
	 * Scans every pixel of the area, excluding the right and bottom edges, and stops at the first
	 * exact match. Anti-aliased pixels count only if they equal the colour exactly.
	 */
	boolean shows(Rect area, int color) {
		for (int x = area.left; x < area.right; x++)
			for (int y = area.top; y < area.bottom; y++)
				if (screen.getPixel(x, y) == color)
					return true;
		return false;
	}

	@Test
	public void startShowsBothTextsWithFramesAndHandles() throws Exception {
		// FileOutputStream throws if the target directory does not exist, which fails this test.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		assertFalse(Rect.intersects(red.tempRect, black.tempRect));
		assertTrue(shows(red.tempRect, Color.RED));
		assertTrue(shows(black.tempRect, Color.BLACK));
		assertEquals(Color.WHITE, screen.getPixel(red.tempRect.left, red.tempRect.centerY()));
		assertEquals(Color.WHITE, screen.getPixel(black.tempRect.left, black.tempRect.centerY()));
		assertEquals(HANDLE, screen.getPixel(red.textRight, red.textBottom));
		assertEquals(HANDLE, screen.getPixel(black.textRight, black.textBottom));
	}

	@Test
	public void dragOnATextMovesItAlone() {
		Rect redBefore = new Rect(red.tempRect), blackBefore = new Rect(black.tempRect);
		// Down at origin+20,+20 and move to origin-80,+270 gives a delta of -100 in x and +250 in
		// y, the same offset applied to the expected rectangle.
		drag(red.text_x + 20, red.text_y + 20, red.text_x - 80, red.text_y + 270);
		redBefore.offset(-100, 250);
		assertEquals(redBefore, red.tempRect);
		assertEquals(blackBefore, black.tempRect);
		assertTrue(shows(red.tempRect, Color.RED));
	}

	@Test
	public void dragOnTheHandleResizes() {
		int left = red.tempRect.left, height = red.tempRect.height();
		// Dragging the handle 10 px down and right takes the size from 80 to 81.5. Dragging 10
		// back restores 80 and the old height. The left edge never moves.
		drag(red.textRight, red.textBottom, red.textRight + 10, red.textBottom + 10);
		assertEquals(81.5f, red.textSize, 0f);
		assertTrue(red.tempRect.height() > height);
		assertEquals(left, red.tempRect.left);
		drag(red.textRight, red.textBottom, red.textRight - 10, red.textBottom - 10);
		assertEquals(80f, red.textSize, 0f);
		assertEquals(height, red.tempRect.height());
		// A zero-length drag on the handle leaves the size unchanged.
		drag(red.textRight, red.textBottom, red.textRight, red.textBottom);
		assertEquals(80f, red.textSize, 0f);
	}

	@Test
	public void touchOutsideEveryFrameMovesNothing() {
		Rect redBefore = new Rect(red.tempRect), blackBefore = new Rect(black.tempRect);
		// The drag starts at 50,50, outside both frames, so neither object moves even though the
		// pointer ends far away.
		drag(50, 50, 300, 1000);
		assertEquals(redBefore, red.tempRect);
		assertEquals(blackBefore, black.tempRect);
	}

	@Test
	public void styleSetsColourSizeAndEachFont() {
		Set<Integer> widths = new HashSet<>();
		// Each font index must install a new Typeface and give a width no other font gave, so the
		// set grows to the size of the font table.
		for (int i = 0; i < Utils.fontArray.length; i++) {
			Typeface before = red.mTextPaint.getTypeface();
			red.setTextTypeface(i);
			assertNotSame(before, red.mTextPaint.getTypeface());
			redraw();
			widths.add(red.tempRect.width());
		}
		assertEquals(Utils.fontArray.length, widths.size());
		// After the colour change and enlargement, no red pixel may remain inside the frame, and
		// the frame must be taller.
		red.setTextColor(Color.BLUE);
		int height = red.tempRect.height();
		red.setTextSize(100);
		redraw();
		assertTrue(shows(red.tempRect, Color.BLUE));
		assertFalse(shows(red.tempRect, Color.RED));
		assertTrue(red.tempRect.height() > height);
	}

	@Test
	public void editVariantMovesAndResizes() {
		Rect blackBefore = new Rect(black.tempRect), redBefore = new Rect(red.tempRect);
		// Moves the black text by -100 in y only. The red object gets the same events and must
		// stay put.
		drag(black.text_x + 20, black.text_y + 20, black.text_x + 20, black.text_y - 80);
		blackBefore.offset(0, -100);
		assertEquals(blackBefore, black.tempRect);
		assertEquals(redBefore, red.tempRect);
		drag(black.textRight, black.textBottom, black.textRight + 10, black.textBottom + 10);
		assertEquals(81.5f, black.textSize, 0f);
		assertTrue(black.tempRect.height() > blackBefore.height());
	}
}
