/*
 * Has the same five string fields as RAddCustomEntity, in the same order, each set once by the
 * constructor. Only the class name in the toString output differs.
 */
package com.cydevia.consumer.entity.request;

import com.cydevia.consumer.entity.result.BaseEntity;

public class RBookViewHouseEntity extends BaseEntity {

	private String phone;
	
	private String userID;
	
	private String buildingID;
	
	private String realName;
	
	private String viewHouseTime;

	/**
	 * Parameter order is phone, userID, buildingID, realName, viewHouseTime; swapping two of the
	 * strings still compiles but fills the wrong fields.
	 */
	public RBookViewHouseEntity(String phone, String userID, String buildingID,
			String realName, String viewHouseTime) {
		super();
		this.phone = phone;
		this.userID = userID;
		this.buildingID = buildingID;
		this.realName = realName;
		this.viewHouseTime = viewHouseTime;
	}

	@Override
	public String toString() {
		return "RBookViewHouseEntity [phone=" + phone + ", userID=" + userID
				+ ", buildingID=" + buildingID + ", realName=" + realName
				+ ", viewHouseTime=" + viewHouseTime + "]";
	}
}
