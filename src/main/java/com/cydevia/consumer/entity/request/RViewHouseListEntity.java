/*
 * Paged list for one user filtered by status. The fields match RAgentListEntity in name and
 * constructor order, and all are stored as strings.
 */
package com.cydevia.consumer.entity.request;

import com.cydevia.consumer.entity.result.BaseEntity;

public class RViewHouseListEntity extends BaseEntity {
	/**页码*/
	private String pageIndex;
	
	/**每页的记录数*/
	private String pageSize;
	
	private String userID;
	
	private String status;

	/**
	 * For inputs "1", "10", null and "0", the output is pageIndex=1, pageSize=10, userID=null,
	 * status=0.
	 */
	@Override
	public String toString() {
		return "RViewHouseListEntity [pageIndex=" + pageIndex + ", pageSize="
				+ pageSize + ", userID=" + userID + ", status=" + status + "]";
	}

	public RViewHouseListEntity(String pageIndex, String pageSize,
			String userID, String status) {
		super();
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.userID = userID;
		this.status = status;
	}
}
