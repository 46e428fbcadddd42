/*
 * Reads the degree attribute once in the constructor, using 0 when it is absent. It rotates the
 * canvas about the view's centre around the normal TextView drawing.
 */
package cn.bririlor.freight.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.bririlor.freight.R;

/**
 * TextView that draws its text turned by the angle its layout gives (R.styleable.RotateTextView),
 * used for the state badges of the order rows.
 */
public final class RotateTextView extends TextView {

	private float degree;

	public RotateTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RotateTextView);
		degree = a.getFloat(R.styleable.RotateTextView_degree, 0f);
		a.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// save and restore bracket the rotation, so it does not carry into later drawing on the
		// same canvas.
		canvas.save();
		canvas.rotate(degree, getWidth() / 2f, getHeight() / 2f);
		super.onDraw(canvas);
		canvas.restore();
	}
}
