/*
 * Requests one page of house types for a single building. pageIndex and pageSize stay strings, so
 * a caller passing "1" and "20" gets exactly those texts back from toString.
 */
package com.cydevia.consumer.entity.request;

import com.cydevia.consumer.entity.result.BaseEntity;

/**
 * 查询楼盘户型列表
 */
public class RBuildingListHouseTypeEntity extends BaseEntity {

	/**
	 * 页码
	 */
	private String pageIndex;
	
	/**
	 * 每页的记录数
	 */
	private String pageSize;
	
	/**
	 * 楼盘id
	 */
	private String buildingID;

	public RBuildingListHouseTypeEntity(String pageIndex, String pageSize,
			String buildingID) {
		super();
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.buildingID = buildingID;
	}

	@Override
	public String toString() {
		return "RBuildingListHouseTypeEntity [pageIndex=" + pageIndex
				+ ", pageSize=" + pageSize + ", buildingID=" + buildingID + "]";
	}

}
