/*
 * Streams the document with a pull parser and keeps the latest root and channel, so each nested
 * element attaches to its nearest enclosing parent. Results go into a local list and replace
 * Global.rootarray only after the whole stream has parsed. A parse error therefore leaves the
 * previous catalogue and channelxml as they were.
 */
package com.vellanex.financeandroid;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Parses the library XML into Global.rootarray:
 * {@code <library><root><channel title="" image=""><subject name="" image=""/></channel></root></library>}.
 */
public class XmlParserNew {

	public void parseRootLibrary(InputStream in) throws IOException {
		ArrayList<RootBean> roots = new ArrayList<>();
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			RootBean root = null;
			RootchannelBean channel = null;
			// Only start tags count. End tags, text and unknown element names are skipped, so
			// nesting is inferred from document order alone.
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				if (parser.getName().equals("root")) {
					root = new RootBean();
					roots.add(root);
				} else if (parser.getName().equals("channel")) {
					channel = new RootchannelBean(parser.getAttributeValue(null, "title"),
							parser.getAttributeValue(null, "image"));
					root.getRootchannelBeans().add(channel);
				} else if (parser.getName().equals("subject")) {
					channel.getSubjectlist().add(new SubjectBean(parser.getAttributeValue(null, "name"),
							parser.getAttributeValue(null, "image")));
				}
			}
		} catch (XmlPullParserException e) {
			throw new IOException(e);
		} finally {
			// Closes the stream on success and on failure alike, so callers need not close it
			// themselves.
			in.close();
		}
		Global.rootarray = roots;
		Global.channelxml = 1;
	}
}
