/*
 * Clips the image to a circle or a rounded rectangle before ImageView draws it. A reused Path is
 * rebuilt on each draw from the current size.
 */
package com.cydevia.consumer.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cydevia.consumer.R;

/**
 * 圆形（type=circle）或圆角（type=round，半径 borderRadius）的图片，用于头像
 */
public class RoundImageView extends ImageView {
	/**
	 * Any type other than 0 draws a rounded rectangle.
	 */
	private static final int TYPE_CIRCLE = 0;
	private final int type;
	private final float borderRadius;
	private final Path path = new Path();

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
		type = a.getInt(R.styleable.RoundImageView_type, TYPE_CIRCLE);
		borderRadius = a.getDimension(R.styleable.RoundImageView_borderRadius,
				10 * getResources().getDisplayMetrics().density);
		a.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		path.reset();
		int w = getWidth(), h = getHeight();
		if (type == TYPE_CIRCLE) {
			// The radius is half the shorter side and the circle is centred, so a 100 x 60 view
			// shows a 60 px circle with its sides cut off.
			path.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
		} else {
			path.addRoundRect(new RectF(0, 0, w, h), borderRadius, borderRadius, Path.Direction.CW);
		}
		// The clip must be set before super.onDraw, or the image would be drawn without it.
		canvas.clipPath(path);
		super.onDraw(canvas);
	}
}
