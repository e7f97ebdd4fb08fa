/*
 * Wraps the search result as a list of GetSearchBuildingEntity on top of BaseEntity; the list is
 * null until setList runs.
 */
package com.cydevia.consumer.entity.result;

import java.util.List;

/**
 * 
 * 搜索楼盘列表
 *
 */

public class GetSearchBuildingList extends BaseEntity{

	private List<GetSearchBuildingEntity> list;

	public List<GetSearchBuildingEntity> getList() {
		return list;
	}

	public void setList(List<GetSearchBuildingEntity> list) {
		this.list = list;
	}

	@Override
	public String toString() {
		// List.toString prints each entity's full field list, so a large result gives one very
		// long line.
		return "GetSearchBuildingList [list=" + list + "]";
	}

	
	
	

}
