/*
 * Holds one module's title, image name and chapter list. getChepterlist returns the list itself,
 * not a copy, so callers fill a module by adding chapters to it.
 */
package com.vellanex.financeandroid;

import java.util.ArrayList;

/** A module and its chapters. */
public class AppBean {
	private String apptitle;
	private String appimagename;
	private ArrayList<ChepterBean> chepterlist = new ArrayList<>();

	public AppBean(String apptitle, String appimagename) {
		this.apptitle = apptitle;
		this.appimagename = appimagename;
	}

	public String getApptitle() {
		return apptitle;
	}

	public String getAppimagename() {
		return appimagename;
	}

	public ArrayList<ChepterBean> getChepterlist() {
		return chepterlist;
	}
}
