/*
 * One root element of the library XML. XmlParserNew adds channels to this live list in document
 * order.
 */
package com.vellanex.financeandroid;

import java.util.ArrayList;

/** A root of the library catalogue and its channels. */
public class RootBean {
	private ArrayList<RootchannelBean> rootchannelBeans = new ArrayList<>();

	public ArrayList<RootchannelBean> getRootchannelBeans() {
		return rootchannelBeans;
	}
}
