/*
 * Shares state between screens: callers set labels, image names, tag ids and the subject key here,
 * and HalfCircleOuterActivity and MasterInAppClass read them back by casting getApplicationContext
 * to this class. It also answers device questions from resources: isTablet from the
 * configuration's size class and getScreenInches from display metrics. The list setters store the
 * caller's list itself, so later edits to that list change what readers see.
 */
package com.vellanex.financeandroid;

import android.app.Application;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import java.util.ArrayList;

/**
 * The application: device facts read from the configuration and display, and the state that the
 * app's screens hand on to each other.
 */
public class GlobalApplicationClass extends Application {
	String subjectkey = "";
	String networkStatus = "";
	String fromWhereSubscriptionCall = "";
	int tagIdModule;
	int clickInnerCircleTagId;
	int clickSubInnerCircleTagId;
	int totalModule;
	int statemanage;
	int density;
	ArrayList<String> imagename = new ArrayList<>();
	ArrayList<String> innerTextArrayforOuterHalfCircle = new ArrayList<>();

	/**
	 * The size bits of screenLayout are masked out and compared once. Because the size constants
	 * rise with screen size, this single test counts large and xlarge as tablets and small and
	 * normal as not.
	 */
	public boolean isTablet() {
		return (getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/**
	 * Converts width and height to inches with each axis's own dpi, then returns the diagonal. For
	 * example, 1080 by 1920 pixels at 480 dpi gives 2.25 and 4 inches, about 4.59 diagonal.
	 */
	public double getScreenInches() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		return Math.hypot(dm.widthPixels / dm.xdpi, dm.heightPixels / dm.ydpi);
	}

	/**
	 * HalfCircleOuterActivity uses this as its item count and reads the image name list at the
	 * same indexes, so that list must be at least this long.
	 */
	public int getInnerlengthOfTextArrayforOuterHalfCircle() {
		return innerTextArrayforOuterHalfCircle.size();
	}

	public ArrayList<String> getInnerTextArrayforOuterHalfCircle() {
		return innerTextArrayforOuterHalfCircle;
	}

	public void setInnerTextArrayforOuterHalfCircle(ArrayList<String> innerTextArrayforOuterHalfCircle) {
		this.innerTextArrayforOuterHalfCircle = innerTextArrayforOuterHalfCircle;
	}

	public ArrayList<String> getImagename() {
		return imagename;
	}

	public void setImagename(ArrayList<String> imagename) {
		this.imagename = imagename;
	}

	public String getSubjectkey() {
		return subjectkey;
	}

	public void setSubjectkey(String subjectkey) {
		this.subjectkey = subjectkey;
	}

	public String getNetworkStatus() {
		return networkStatus;
	}

	public void setNetworkStatus(String networkStatus) {
		this.networkStatus = networkStatus;
	}

	public int getTagIdModule() {
		return tagIdModule;
	}

	public void setTagIdModule(int tagIdModule) {
		this.tagIdModule = tagIdModule;
	}

	public int getClickSubInnerCircleTagId() {
		return clickSubInnerCircleTagId;
	}

	public void setClickSubInnerCircleTagId(int clickSubInnerCircleTagId) {
		this.clickSubInnerCircleTagId = clickSubInnerCircleTagId;
	}

	public void setClickInnerCircleTagId(int clickInnerCircleTagId) {
		this.clickInnerCircleTagId = clickInnerCircleTagId;
	}

	public int getTotalModule() {
		return totalModule;
	}

	public void setTotalModule(int totalModule) {
		this.totalModule = totalModule;
	}

	public void setStatemanage(int statemanage) {
		this.statemanage = statemanage;
	}

	public void setFromWhereSubscriptionCall(String fromWhereSubscriptionCall) {
		this.fromWhereSubscriptionCall = fromWhereSubscriptionCall;
	}

	public void setDensity(int density) {
		this.density = density;
	}
}
