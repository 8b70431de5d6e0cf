/*
 * Fixed pair taken from a subject element's name and image attributes. Either one is null when its
 * attribute is absent.
 */
package com.vellanex.financeandroid;

/** A subject of a library channel. */
public class SubjectBean {
	private String subjectname;
	private String imagename;

	public SubjectBean(String subjectname, String imagename) {
		this.subjectname = subjectname;
		this.imagename = imagename;
	}

	public String getSubjectname() {
		return subjectname;
	}

	public String getImagename() {
		return imagename;
	}
}
