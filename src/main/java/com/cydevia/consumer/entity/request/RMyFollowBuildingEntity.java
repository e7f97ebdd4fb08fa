/*
 * Has the same three fields and order as RMyCouponEntity, paging first and then userID. The values
 * are stored unchanged, and only toString reads them.
 */
package com.cydevia.consumer.entity.request;

import com.cydevia.consumer.entity.result.BaseEntity;

public class RMyFollowBuildingEntity extends BaseEntity {

	private String pageIndex;
	
	private String pageSize;
	
	private String userID;

	public RMyFollowBuildingEntity(String pageIndex, String pageSize,
			String userID) {
		super();
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.userID = userID;
	}

	@Override
	public String toString() {
		return "RMyFollowBuildingEntity [pageIndex=" + pageIndex
				+ ", pageSize=" + pageSize + ", userID=" + userID + "]";
	}
}
