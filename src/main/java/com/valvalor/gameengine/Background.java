package com.valvalor.gameengine;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * A bitmap layer drawn with its top left corner at its position.
 */
public class Background {

	Bitmap image;
	float x, y;

	public Background(Bitmap image) {
		this.image = image;
	}

	public void setPosition(float x, float y) { this.x = x; this.y = y; }

	public void draw(Canvas canvas) {
		canvas.drawBitmap(image, x, y, null);
	}
}
