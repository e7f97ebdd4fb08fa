/*
 * Carries one filtered building search with ten string values. None is parsed here, so an empty
 * filter and a null filter stay distinct.
 */
package com.cydevia.consumer.entity.request;

import com.cydevia.consumer.entity.result.BaseEntity;

public class RSearchBulidingEntity extends BaseEntity {

	/**页码*/
	private String pageIndex;
	
	/**每页的记录数*/
	private String pageSize;
	
	/**搜索关键字*/
	private String keyword;

	/**区域(商圈)*/
	private String area;
	
	/**价格*/
	private String price;
	
	/**户型*/
	private String houseType;
	
	/**楼盘类型*/
	private String buildingType;
	
	/**装修类型*/
	private String decorateType;

	/**排序方式*/
	private String orderBy;
	
	/**楼盘所在城市*/
	private String city;

	@Override
	public String toString() {
		// Prints all ten fields in declaration order, which matches the constructor's parameter
		// order.
		return "RSearchBulidingEntity [pageIndex=" + pageIndex + ", pageSize="
				+ pageSize + ", keyword=" + keyword + ", area=" + area
				+ ", price=" + price + ", houseType=" + houseType
				+ ", buildingType=" + buildingType + ", decorateType="
				+ decorateType + ", orderBy=" + orderBy + ", city=" + city
				+ "]";
	}

	/**
	 * Ten string parameters in a fixed order, ending with orderBy and then city. Two adjacent
	 * values swapped, such as price and houseType, still compile and land in the wrong fields.
	 */
	public RSearchBulidingEntity(String pageIndex, String pageSize,
			String keyword, String area, String price, String houseType,
			String buildingType, String decorateType, String orderBy,
			String city) {
		super();
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.keyword = keyword;
		this.area = area;
		this.price = price;
		this.houseType = houseType;
		this.buildingType = buildingType;
		this.decorateType = decorateType;
		this.orderBy = orderBy;
		this.city = city;
	}
}
