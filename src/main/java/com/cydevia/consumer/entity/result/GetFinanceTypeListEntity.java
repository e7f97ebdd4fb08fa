/*
 * Wraps a list of GetFinanceTypeEntity pairs; the list is stored and returned by reference, and
 * toString prints each pair.
 */
package com.cydevia.consumer.entity.result;

import java.util.List;

/**
 * 金融理财类型列表
 *
 */
public class GetFinanceTypeListEntity extends BaseEntity {

	private List<GetFinanceTypeEntity> list;

	public List<GetFinanceTypeEntity> getList() {
		return list;
	}

	public void setList(List<GetFinanceTypeEntity> list) {
		this.list = list;
	}

	@Override
	public String toString() {
		return "GetFinanceTypeListEntity [list=" + list + "]";
	}



}
