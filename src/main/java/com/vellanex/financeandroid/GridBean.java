/*
 * HalfCircleOuterActivity builds one per item and decodes the icon bitmap up front. The tests show
 * a greenflag of 1 making the cell's green tick visible and 0 leaving it invisible.
 */
package com.vellanex.financeandroid;

import android.graphics.Bitmap;

/** An item of the content grid: its icon, its label and 1 when it is done. */
public class GridBean {
	private Bitmap imageId;
	private String imageText;
	private int greenflag;

	public GridBean(Bitmap imageId, String imageText, int greenflag) {
		this.imageId = imageId;
		this.imageText = imageText;
		this.greenflag = greenflag;
	}

	public Bitmap getImageId() {
		return imageId;
	}

	public String getImageText() {
		return imageText;
	}

	public int getGreenflag() {
		return greenflag;
	}
}
