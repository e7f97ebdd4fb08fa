/*
 * Wraps a list of GetViewHouseListEntity on top of BaseEntity; the list is null until setList
 * runs.
 */
package com.cydevia.consumer.entity.result;

import java.util.List;

public class GetViewHouseList extends BaseEntity {
	private List<GetViewHouseListEntity> list;

	public List<GetViewHouseListEntity> getList() {
		return list;
	}

	public void setList(List<GetViewHouseListEntity> list) {
		this.list = list;
	}

	@Override
	public String toString() {
		// Prints the list through List.toString, one entity's full text after another.
		return "GetViewHouseList [list=" + list + "]";
	}

}
