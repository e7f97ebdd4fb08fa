/*
 * Holds five string values for adding a customer. The constructor sets them all once, and only
 * toString reads them back.
 */
package com.cydevia.consumer.entity.request;

import com.cydevia.consumer.entity.result.BaseEntity;

public class RAddCustomEntity extends BaseEntity {

	private String phone;
	
	private String userID;
	
	private String buildingID;
	
	private String realName;
	
	private String viewHouseTime;

	public RAddCustomEntity(String phone, String userID, String buildingID,
			String realName, String viewHouseTime) {
		super();
		this.phone = phone;
		this.userID = userID;
		this.buildingID = buildingID;
		this.realName = realName;
		this.viewHouseTime = viewHouseTime;
	}
	
	/**
	 * String concatenation prints null fields as "null", so a missing viewHouseTime shows as
	 * viewHouseTime=null.
	 */
	@Override
	public String toString() {
		return "RAddCustomEntity [phone=" + phone + ", userID=" + userID
				+ ", buildingID=" + buildingID + ", realName=" + realName
				+ ", viewHouseTime=" + viewHouseTime + "]";
	}
}
