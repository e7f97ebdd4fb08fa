/*
 * Holds a paged query for buildings in the same city and area as a given building. Every value is
 * an uninterpreted string, so page index "1" and page size "10" are stored exactly as given.
 */
package com.cydevia.consumer.entity.request;

import com.cydevia.consumer.entity.result.BaseEntity;

/**
 * 同区域楼盘
 */
public class RBuildingListBySameAreaEntity extends BaseEntity {

	/**
	 * 页码
	 */
	private String pageIndex;

	/**
	 * 每页的记录数
	 */
	private String pageSize;

	/**
	 * 楼盘所在城市
	 */
	private String city;

	/**
	 * 楼盘所在的商圈
	 */
	private String area;

	/**
	 * 楼盘id
	 */
	private String buildingID;

	public RBuildingListBySameAreaEntity(String pageIndex, String pageSize,
			String city, String area, String buildingID) {
		super();
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.city = city;
		this.area = area;
		this.buildingID = buildingID;
	}

	/**
	 * Prints the fields in declaration order, which is also the constructor's parameter order.
	 */
	@Override
	public String toString() {
		return "RBuildingListBySameAreaEntity [pageIndex=" + pageIndex
				+ ", pageSize=" + pageSize + ", city=" + city + ", area="
				+ area + ", buildingID=" + buildingID + "]";
	}

}
