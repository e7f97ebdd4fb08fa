/*
 * Links a user and a building with a like value. like is kept as a string, so no boolean check is
 * applied here.
 */
package com.cydevia.consumer.entity.request;

import com.cydevia.consumer.entity.result.BaseEntity;

public class RFollowBuildingEntity extends BaseEntity {

	private String userID;
	
	private String buildingID;
	
	private String like;

	public RFollowBuildingEntity(String userID, String buildingID, String like) {
		super();
		this.userID = userID;
		this.buildingID = buildingID;
		this.like = like;
	}

	@Override
	public String toString() {
		return "RFollowBuildingEntity [userID=" + userID + ", buildingID="
				+ buildingID + ", like=" + like + "]";
	}
}
