/*
 * Built from a channel element's title and image attributes. XmlParserNew then appends each nested
 * subject to the live subject list, which the channel search walks in order.
 */
package com.vellanex.financeandroid;

import java.util.ArrayList;

/** A channel of the library catalogue and its subjects. */
public class RootchannelBean {
	private String channelTitle;
	private String channelimage;
	private ArrayList<SubjectBean> subjectlist = new ArrayList<>();

	public RootchannelBean(String channelTitle, String channelimage) {
		this.channelTitle = channelTitle;
		this.channelimage = channelimage;
	}

	public String getChannelTitle() {
		return channelTitle;
	}

	public String getChannelimage() {
		return channelimage;
	}

	public ArrayList<SubjectBean> getSubjectlist() {
		return subjectlist;
	}
}
