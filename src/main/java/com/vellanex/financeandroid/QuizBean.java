/*
 * Fixed record of one quiz task. The search tests join orderno, taksid and the page into ids such
 * as 1&1&2&46&quiz.html.
 */
package com.vellanex.financeandroid;

/** A quiz task of a chapter and its HTML page. */
public class QuizBean {
	private int orderno;
	private int taksid;
	private String quizhtmlview;

	public QuizBean(int orderno, int taksid, String quizhtmlview) {
		this.orderno = orderno;
		this.taksid = taksid;
		this.quizhtmlview = quizhtmlview;
	}

	public int getOrderno() {
		return orderno;
	}

	public int getTaksid() {
		return taksid;
	}

	public String getQuizhtmlview() {
		return quizhtmlview;
	}
}
