/*
 * Wraps a list of GetBuildingTypeEntity records; setList stores the caller's own list, so later
 * changes to that list are visible through getList.
 */
package com.cydevia.consumer.entity.result;

import java.util.List;

/**
 * 户型列表
 */
public class GetBuildingTypeList extends BaseEntity {




	private static final long serialVersionUID = 2013981674857420786L;
	private List<GetBuildingTypeEntity> list;


	public List<GetBuildingTypeEntity> getList() {
		return list;
	}

	public void setList(List<GetBuildingTypeEntity> list) {
		this.list = list;
	}

	@Override
	public String toString() {
		return "GetBuildingTypeList [list=" + list + "]";
	}


}
