/*
 * Holds one pushed-message model as five strings. Unlike most result beans here it does not extend
 * BaseEntity. JPUSHModleList carries a list of these.
 */
package com.cydevia.consumer.entity.result;

public class JPUSHModleEntity {
	private String MSG_ID;

	/**
	 * HTML_RES and HTML_PATH are separate strings, and nothing in this class relates them or
	 * checks them.
	 */
	private String HTML_RES;

	private String NOTIFICATION_CONTENT_TITLE;

	private String ALERT;

	private String HTML_PATH;

	public String getMSG_ID() {
		return MSG_ID;
	}

	public void setMSG_ID(String mSG_ID) {
		MSG_ID = mSG_ID;
	}

	public String getHTML_RES() {
		return HTML_RES;
	}

	public void setHTML_RES(String hTML_RES) {
		HTML_RES = hTML_RES;
	}

	public String getNOTIFICATION_CONTENT_TITLE() {
		return NOTIFICATION_CONTENT_TITLE;
	}

	public void setNOTIFICATION_CONTENT_TITLE(String nOTIFICATION_CONTENT_TITLE) {
		NOTIFICATION_CONTENT_TITLE = nOTIFICATION_CONTENT_TITLE;
	}

	public String getALERT() {
		return ALERT;
	}

	public void setALERT(String aLERT) {
		ALERT = aLERT;
	}

	public String getHTML_PATH() {
		return HTML_PATH;
	}

	public void setHTML_PATH(String hTML_PATH) {
		HTML_PATH = hTML_PATH;
	}

	@Override
	public String toString() {
		// Prints all five fields in declaration order, with null for any unset one.
		return "JPUSHModleEntity [MSG_ID=" + MSG_ID + ", HTML_RES=" + HTML_RES + ", NOTIFICATION_CONTENT_TITLE="
				+ NOTIFICATION_CONTENT_TITLE + ", ALERT=" + ALERT + ", HTML_PATH=" + HTML_PATH + "]";
	}

}
