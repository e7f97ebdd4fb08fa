/*
 * Wraps a list of GetFinanceCustomEntity records; getList returns the stored reference, and
 * toString prints each entry through its own toString.
 */
package com.cydevia.consumer.entity.result;

import java.util.List;

public class GetFinanceCustomList extends BaseEntity {

	private List<GetFinanceCustomEntity> list;

	public List<GetFinanceCustomEntity> getList() {
		return list;
	}

	public void setList(List<GetFinanceCustomEntity> list) {
		this.list = list;
	}

	@Override
	public String toString() {
		return "GetFinanceCustomList [list=" + list + "]";
	}



}
