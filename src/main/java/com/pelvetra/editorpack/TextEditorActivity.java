/*
 * Builds one full-screen custom view that owns two text objects. It creates them once the view's
 * size is known, draws each one with its frame, and passes every touch to both before asking for a
 * redraw.
 */
package com.pelvetra.editorpack;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

/**
 * The launcher: shows a red and a black text object, each with its frame and resize handle, and
 * hands them every touch.
 */
public class TextEditorActivity extends Activity {
	DragableMultilineTextObject textObject;
	EditDragableMultilineTextObject editTextObject;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new TextCanvasView(this));
	}

	class TextCanvasView extends View {
		TextCanvasView(Context context) {
			super(context);
			// Light blue, so the white frames and the red and black texts all show.
			setBackgroundColor(0xFF4FC3F7);
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			// onDraw and onTouchEvent use these fields directly, so they rely on this having run
			// first. Any later size change rebuilds both objects and drops earlier moves and
			// resizes.
			textObject = new DragableMultilineTextObject(getContext(), w, h);
			// Half the height starts the black text a quarter down, above the red one.
			editTextObject = new EditDragableMultilineTextObject(getContext(), w, h / 2);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			// Each text is drawn before its own frame, so the frame and handle sit on top of the
			// text.
			textObject.draw(canvas);
			textObject.drawRect(canvas);
			editTextObject.draw(canvas);
			editTextObject.drawRect(canvas);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Both objects always get the same event in this order, and the view invalidates
			// whether or not either changed.
			textObject.handleTouch(event);
			editTextObject.handleTouch(event);
			invalidate();
			// Returning true claims the gesture, so the later MOVE and UP events reach this view.
			return true;
		}
	}
}
