/*
 * Pairs a user ID with a File. Unlike the other request classes, it extends nothing explicitly and
 * exposes getters and setters.
 */
package com.cydevia.consumer.entity.request;

import java.io.File;

public class RHeadPortraitEntity {
	private String userID;
	private File headPortrait;

	/**
	 * This constructor leaves headPortrait null until setHeadPortrait is called, so toString then
	 * prints headPortrait=null.
	 */
	public RHeadPortraitEntity(String userID) {
		super();
		this.userID = userID;
	}

	public RHeadPortraitEntity(String userID, File headPortrait) {
		super();
		this.userID = userID;
		this.headPortrait = headPortrait;
	}

	@Override
	public String toString() {
		return "RHeadPortraitEntity [userID=" + userID + ", headPortrait="
				+ headPortrait + "]";
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public File getHeadPortrait() {
		return headPortrait;
	}

	public void setHeadPortrait(File headPortrait) {
		this.headPortrait = headPortrait;
	}

}
