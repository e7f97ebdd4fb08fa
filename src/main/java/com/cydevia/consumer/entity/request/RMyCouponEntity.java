/*
 * Page request for one user built from pageIndex, pageSize and userID, all strings kept as passed.
 * For example, "2", "10" and "u1" print as pageIndex=2, pageSize=10, userID=u1.
 */
package com.cydevia.consumer.entity.request;

import com.cydevia.consumer.entity.result.BaseEntity;

public class RMyCouponEntity extends BaseEntity {
	private String pageIndex;

	private String pageSize;

	private String userID;

	public RMyCouponEntity(String pageIndex, String pageSize, String userID) {
		super();
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.userID = userID;
	}

	@Override
	public String toString() {
		return "RMyCouponEntity [pageIndex=" + pageIndex + ", pageSize="
				+ pageSize + ", userID=" + userID + "]";
	}
}
