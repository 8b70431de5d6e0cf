/*
 * Fixed record of one flashcard task. The search tests join orderno, taksid and the page into ids
 * such as 1&1&4&48&card.html.
 */
package com.vellanex.financeandroid;

/** A flashcard task of a chapter and its HTML page. */
public class FlashcardBean {
	private int orderno;
	private int taksid;
	private String flashcardhtmlview;

	public FlashcardBean(int orderno, int taksid, String flashcardhtmlview) {
		this.orderno = orderno;
		this.taksid = taksid;
		this.flashcardhtmlview = flashcardhtmlview;
	}

	public int getOrderno() {
		return orderno;
	}

	public int getTaksid() {
		return taksid;
	}

	public String getFlashcardhtmlview() {
		return flashcardhtmlview;
	}
}
