/*
 * Wraps a list of JPUSHModleEntity and, like its element type, does not extend BaseEntity.
 * toString prints the list through List.toString.
 */
package com.cydevia.consumer.entity.result;

import java.util.List;

public class JPUSHModleList {
	private List<JPUSHModleEntity> list;

	public List<JPUSHModleEntity> getList() {
		return list;
	}

	public void setList(List<JPUSHModleEntity> list) {
		this.list = list;
	}

	@Override
	public String toString() {
		return "JPUSHModleList [list=" + list + "]";
	}

}
