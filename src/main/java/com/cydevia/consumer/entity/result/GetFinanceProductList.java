/*
 * Wraps a list of GetFinanceProductEntity records; the list is kept by reference, and toString
 * prints each entry through its own toString.
 */
package com.cydevia.consumer.entity.result;

import java.util.List;

/**
 * 金融理财产品列表
 *
 */
public class GetFinanceProductList extends BaseEntity {


	private List<GetFinanceProductEntity> list;

	public List<GetFinanceProductEntity> getList() {
		return list;
	}

	public void setList(List<GetFinanceProductEntity> list) {
		this.list = list;
	}

	@Override
	public String toString() {
		return "GetFinanceProductList [list=" + list + "]";
	}


}
