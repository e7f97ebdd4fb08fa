/*
 * Wraps a list of GetBuildingEntity records; setList keeps the given list itself, and toString
 * prints each entry through that entity's own toString.
 */
package com.cydevia.consumer.entity.result;

import java.util.List;

/**
 * 楼盘列表
 */
public class GetBuildingList extends BaseEntity {




	private static final long serialVersionUID = 2013981674857400886L;
	private List<GetBuildingEntity> list;

	public List<GetBuildingEntity> getList() {
		return list;
	}

	public void setList(List<GetBuildingEntity> list) {
		this.list = list;
	}

	@Override
	public String toString() {
		return "GetBuildingList [list=" + list + "]";
	}


}
