/*
 * A vertical LinearLayout that builds its own icon and label in code. The icon is added first so
 * it sits above the text, and setText and setBt only forward to those two children.
 */
package com.vellanex.financeandroid;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** An inner item of a module: its ringed icon above its label. */
public class MyView extends LinearLayout {
	private final ImageView icon;
	private final TextView label;

	public MyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		icon = new ImageView(context);
		label = new TextView(context);
		label.setGravity(Gravity.CENTER);
		addView(icon);
		addView(label);
	}

	public void setText(String text) {
		label.setText(text);
	}

	public void setBt(Bitmap bitmap) {
		icon.setImageBitmap(bitmap);
	}
}
