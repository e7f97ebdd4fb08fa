/*
 * Holds a paged query for buildings at the same price as a given building. The price is kept as
 * text, so "12000" and "12,000" are different strings.
 */
package com.cydevia.consumer.entity.request;

import com.cydevia.consumer.entity.result.BaseEntity;

/**
 * 同价位楼盘
 */
public class RBuildingListBySamePriceEntity extends BaseEntity {

	/**
	 * 页码
	 */
	private String pageIndex;
	
	/**
	 * 每页的记录数
	 */
	private String pageSize;
	
	/**
	 * 楼盘均价
	 */
	private String price;
	
	/**
	 * 楼盘id
	 */
	private String buildingID;

	/**
	 * Argument order is pageIndex, pageSize, price, buildingID, all strings, so a swap is not
	 * caught at compile time.
	 */
	public RBuildingListBySamePriceEntity(String pageIndex, String pageSize,
			String price, String buildingID) {
		super();
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.price = price;
		this.buildingID = buildingID;
	}

	@Override
	public String toString() {
		return "RBuildingListBySamePrice [pageIndex=" + pageIndex
				+ ", pageSize=" + pageSize + ", price=" + price
				+ ", buildingID=" + buildingID + "]";
	}
}
