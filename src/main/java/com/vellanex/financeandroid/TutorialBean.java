/*
 * Fixed record of one tutorial task. The search tests join orderno, taksid and the page into ids
 * such as 1&1&3&47&tutorial.html.
 */
package com.vellanex.financeandroid;

/** A tutorial task of a chapter and its HTML page. */
public class TutorialBean {
	private int orderno;
	private int taksid;
	private String tutorialhtmlview;

	public TutorialBean(int orderno, int taksid, String tutorialhtmlview) {
		this.orderno = orderno;
		this.taksid = taksid;
		this.tutorialhtmlview = tutorialhtmlview;
	}

	public int getOrderno() {
		return orderno;
	}

	public int getTaksid() {
		return taksid;
	}

	public String getTutorialhtmlview() {
		return tutorialhtmlview;
	}
}
