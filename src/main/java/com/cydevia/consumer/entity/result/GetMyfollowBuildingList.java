/*
 * Wraps a list of GetMyFollowBuildingEntity on top of BaseEntity; the list is held by reference
 * and stays null until setList runs.
 */
package com.cydevia.consumer.entity.result;

import java.util.List;

public class GetMyfollowBuildingList extends BaseEntity{
	private List<GetMyFollowBuildingEntity> list;

	public List<GetMyFollowBuildingEntity> getList() {
		return list;
	}

	public void setList(List<GetMyFollowBuildingEntity> list) {
		this.list = list;
	}
	
	

	
	
	

	
	
	
}
