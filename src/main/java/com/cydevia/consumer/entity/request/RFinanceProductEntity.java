/*
 * Paged finance product query narrowed by city name, finance type and user ID.
 */
package com.cydevia.consumer.entity.request;

import com.cydevia.consumer.entity.result.BaseEntity;

public class RFinanceProductEntity extends BaseEntity {
	
	private String cityName;
	
	private String pageIndex;
	
	private String pageSize;
	
	private String financeType;
	
	private String userID;
	
	/**
	 * Parameter order is cityName, pageIndex, pageSize, financeType, userID. All are strings, so
	 * passing them in another order compiles and silently fills the wrong fields.
	 */
	public RFinanceProductEntity(String cityName, String pageIndex,
			String pageSize, String financeType, String userID) {
		super();
		this.cityName = cityName;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.financeType = financeType;
		this.userID = userID;
	}

	@Override
	public String toString() {
		return "RFinanceProductEntity [cityName=" + cityName + ", pageIndex="
				+ pageIndex + ", pageSize=" + pageSize + ", financeType="
				+ financeType + ", userID=" + userID + "]";
	}
}
