/*
 * Wraps a list of GETAddFinanceCustomEntity records; the setter keeps the caller's list, so later
 * changes to that list also show here.
 */
package com.cydevia.consumer.entity.result;

import java.util.List;

public class GETAddFinanceCustomList extends BaseEntity{
	private List<GETAddFinanceCustomEntity> list;

	public List<GETAddFinanceCustomEntity> getList() {
		return list;
	}

	public void setList(List<GETAddFinanceCustomEntity> list) {
		this.list = list;
	}

	@Override
	public String toString() {
		return "GETAddFinanceCustomList [list=" + list + "]";
	}
	
	
}
