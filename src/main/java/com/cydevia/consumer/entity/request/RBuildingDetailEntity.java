/*
 * Carries one building ID, assigned in the constructor and printed by toString; no other method
 * reads or changes it.
 */
package com.cydevia.consumer.entity.request;

import com.cydevia.consumer.entity.result.BaseEntity;

public class RBuildingDetailEntity extends BaseEntity {
	
	private String buildingID;
	
	public RBuildingDetailEntity(String buildingID) {
		super();
		this.buildingID = buildingID;
	}

	@Override
	public String toString() {
		return "RBuildingDetailEntity [buildingID=" + buildingID + "]";
	}
}
