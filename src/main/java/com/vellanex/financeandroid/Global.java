/*
 * Process-wide static fields that screens, parsers and search builders read and write directly,
 * with no reset of their own. Tests therefore reassign winobj, GlobalSearchList and rootarray
 * before each case.
 */
package com.vellanex.financeandroid;

import java.util.ArrayList;

/** Static state shared by the app's screens. */
public class Global {
	// Server mode on and main subject off keep the purchase checks in force.
	public static boolean serversideornot = true;
	public static boolean mainsubject = false;
	public static String market = "google";
	public static WindowObj winobj = new WindowObj();
	public static ArrayList<WindowObj> windowobjlist;
	public static String type = "";
	public static int flag;
	public static ArrayList<SearchBean> GlobalSearchList = new ArrayList<>();
	public static int searchflag;
	public static String appid = "";
	/**
	 * Replaced as a whole by XmlParserNew.parseRootLibrary on each parse; entries are never
	 * appended to it.
	 */
	public static ArrayList<RootBean> rootarray = new ArrayList<>();
	public static int rootid;
	public static int channelid;
	public static boolean videologin;
	public static boolean comboornot;
	// 1 once the library XML has been parsed.
	public static int channelxml;
}
