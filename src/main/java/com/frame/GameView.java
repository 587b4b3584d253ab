package com.frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * The engine's screen. It owns the surface bitmap that the engine draws into and shows it. It
 * takes no touches, so they reach FrameActivity.onTouchEvent, which forwards them to the engine.
 */
public class GameView extends View {
	private final Bitmap mSurfaceBitmap;

	public GameView(Context context, int width, int height, Bitmap.Config format) {
		super(context);
		mSurfaceBitmap = Bitmap.createBitmap(width, height, format);
	}

	public Bitmap GetSurfaceBitmap() {
		return mSurfaceBitmap;
	}

	/**
	 * The engine calls this from its own thread after drawing, so the redraw is posted.
	 */
	public void Update(int left, int top, int right, int bottom) {
		postInvalidate(left, top, right, bottom);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(mSurfaceBitmap, 0, 0, null);
	}
}
