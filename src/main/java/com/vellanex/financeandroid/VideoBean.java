/*
 * Fixed record of one video task with five link strings, one per delivery form. The search tests
 * show its id built from orderno, taskid and the HD link: 1&1&1&45 followed by that link. The
 * streaming, SD, mobile and http links take no part in the id.
 */
package com.vellanex.financeandroid;

/** A video task of a chapter with its links. */
public class VideoBean {
	private int orderno;
	private int taskid;
	private String streamingvideo;
	private String hdvideo;
	private String sdvideo;
	private String mobilevideo;
	private String httpvideo;

	public VideoBean(int orderno, int taskid, String streamingvideo, String hdvideo, String sdvideo,
			String mobilevideo, String httpvideo) {
		this.orderno = orderno;
		this.taskid = taskid;
		this.streamingvideo = streamingvideo;
		this.hdvideo = hdvideo;
		this.sdvideo = sdvideo;
		this.mobilevideo = mobilevideo;
		this.httpvideo = httpvideo;
	}

	public int getOrderno() {
		return orderno;
	}

	public int getTaskid() {
		return taskid;
	}

	public String getStreamingvideo() {
		return streamingvideo;
	}

	public String getHdvideo() {
		return hdvideo;
	}

	public String getSdvideo() {
		return sdvideo;
	}

	public String getMobilevideo() {
		return mobilevideo;
	}

	public String getHttpvideo() {
		return httpvideo;
	}
}
