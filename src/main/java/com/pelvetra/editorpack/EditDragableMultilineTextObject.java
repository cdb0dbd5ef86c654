/*
 * Renders wrapped text on a supplied Canvas and repositions or rescales it from touch input,
 * drawing in black by default. draw lays out typeString at text_x, text_y and stores the text's
 * absolute right and bottom edges and a padded frame, and drawRect outlines the frame and puts a
 * resize handle at its bottom-right corner. handleTouch uses both areas: ACTION_DOWN picks between
 * resizing and dragging, and each ACTION_MOVE then adjusts textSize or the origin for the next
 * draw.
 */
package com.pelvetra.editorpack;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.view.MotionEvent;

import com.pelvetra.cameraeffect.R;
import com.pelvetra.utils.Utils;

/**
 * draw must run before drawRect, grab or handleTouch, because those read tempRect, textRight and
 * textBottom, which draw sets.
 */
public class EditDragableMultilineTextObject {
	Context ctx;
	Bitmap resize;
	int text_x = 0, text_y = 0, dx = 0, dy = 0;
	int Width, Height;
	/**
	 * Kept in step with mTextPaint by setTextSize, and the resize steps add to or subtract from
	 * it.
	 */
	float textSize = 80;
	TextPaint mTextPaint = null;
	Rect tempRect = new Rect(), textRect = new Rect();
	boolean isTextTouched = false;
	String typeString = "Type...";
	int txtColor = Color.BLACK, scaleX = 1, scaleY = 1, rotateSize = 0,
			rectPlus = 0, rectMinus = 0;
	boolean moveflag = true;
	Path path;

	/**
	 * Starts the text's top-left corner at the middle of width and height, and keeps width as the
	 * wrap width and the limit for textRight.
	 */
	public EditDragableMultilineTextObject(Context context, int width,
			int height) {
		ctx = context;
		Width = width;
		this.Height = height;

		mTextPaint = new TextPaint();
		mTextPaint.setTypeface(Typeface.SANS_SERIF);
		mTextPaint.setSubpixelText(true);
		mTextPaint.setTextSize(textSize);
		mTextPaint.setColor(txtColor);

		framePaint = new Paint();
		framePaint.setColor(Color.WHITE);
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setStrokeWidth(5);

		text_x = Width / 2;
		text_y = Height / 2;

		resize = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.resize_unpresed54);
		rotateSize = (int) context.getResources().getDimension(
				R.dimen.text_rotate_position);
		rectPlus = (int) context.getResources().getDimension(
				R.dimen.text_rotate_rectplus);
		rectMinus = (int) context.getResources().getDimension(
				R.dimen.text_rotate_rectminus);

	}

	Paint framePaint;

	public void setTextSize(float size) {
		textSize = size;
		mTextPaint.setTextSize(textSize);
	}

	public void setTextColor(int color) {

		mTextPaint.setColor(color);
	}

	/**
	 * position is an index into Utils.fontArray and must be 0 to 5. A null typeface leaves the
	 * current one in place.
	 */
	public void setTextTypeface(int position) {
		Typeface type = Typeface.createFromAsset(ctx.getAssets(),
				Utils.fontArray[position]);
		if (type != null)
			mTextPaint.setTypeface(type);
	}

	public void draw(Canvas canvas) {
		if (mTextPaint == null)
			return;
		DynamicLayout mTextLayout;
		// A fresh layout per draw means changes to the text, size or typeface appear on the next
		// frame, with lines wrapping at Width and 0.2 px of extra spacing.
		mTextLayout = new DynamicLayout(typeString, mTextPaint, Width,
				Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.2f, false);
		canvas.save();
		canvas.translate(text_x, text_y);
		mTextLayout.draw(canvas);
		// These are absolute right and bottom edges: text_x 100 with 300 px of text gives textRight
		// 400, capped at Width.
		textRight = (int) DynamicLayout.getDesiredWidth(typeString, mTextPaint)
				+ text_x;
		if (textRight > Width)
			textRight = Width;
		textBottom = mTextLayout.getHeight() + text_y;
		// Padding of 5 px on every side turns edges 100, 200, 400, 300 into a frame of 95, 195,
		// 405, 305.
		tempRect.set(text_x - 5, text_y - 5, textRight + 5, textBottom + 5);
		canvas.restore();

	}

	int textRight = 0, textBottom = 0;
	boolean isActionMove = false;

	public void drawRect(Canvas canvas) {
		RectF rectF = new RectF(tempRect);
		canvas.drawRoundRect(rectF, 10, 10, framePaint);
		// This transparent hit area spans rectMinus inside to rectPlus outside the bottom-right
		// corner; handleTouch reads it, so drawRect has to run before the first ACTION_DOWN.
		handleRect = new Rect(textRight - rectMinus, textBottom - rectMinus, textRight
				+ rectPlus, textBottom + rectPlus);
		Paint handleAreaPaint = new Paint();
		handleAreaPaint.setColor(Color.TRANSPARENT);
		canvas.drawRect(handleRect, handleAreaPaint);
		Matrix handleMatrix = new Matrix();
		// The handle bitmap's top-left corner sits rotateSize up and to the left of the text's
		// corner.
		handleMatrix.postTranslate(textRight - rotateSize, textBottom - rotateSize);
		canvas.drawBitmap(resize, handleMatrix, null);
	}

	/**
	 * The last point seen on the handle, which each resize step compares against and then
	 * replaces.
	 */
	int rX, rY;
	Rect handleRect;
	boolean isRectTouch = false;

	public boolean grab(int x, int y) {
		// During a resize every point counts as grabbed, even one outside the frame.
		if (isRectTouch || tempRect.contains(x, y)) {
			return true;
		} else {
			return false;
		}
	}

	public void handleTouch(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		float zoomTxt = 1.5f;
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			if (handleRect.contains(x, y)) {
				isRectTouch = true;
				rX = x;
				rY = y;
			} else {
				isRectTouch = false;
			}
			if (grab(x, y)) {
				// Storing the finger's offset from the origin stops the text jumping to the finger
				// when a drag begins.
				dx = (int) event.getX() - text_x;
				dy = (int) event.getY() - text_y;
				isTextTouched = true;
			} else {
				isTextTouched = false;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (isTextTouched == false)
				break;
			isActionMove = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (isRectTouch) {
				// dragging the resize handle up-left shrinks the text, any other move enlarges it
				if ((x <= rX && y <= rY)) {
					if (x >= rX && y >= rY)
						break;
					// Each event changes the size by 1.5 px, so twenty shrink steps take 80 down
					// to 50.
					setTextSize(textSize - zoomTxt);
					rX = x;
					rY = y;
					break;
				} else {

					setTextSize(textSize + zoomTxt);
					rX = x;
					rY = y;
					break;
				}
			} else if (isTextTouched) {
				isActionMove = true;
				// Subtracting the offset keeps the touched spot under the finger: dx 50 and a move
				// to 250 give text_x 200.
				text_x = (int) (event.getX() - dx);
				text_y = (int) (event.getY() - dy);
			}
			break;
		}
	}
}
