/*
 * Holds paging values plus a user ID and a status, all as strings. No value is parsed or checked,
 * so "0", "" or null pass through unchanged.
 */
package com.cydevia.consumer.entity.request;

import com.cydevia.consumer.entity.result.BaseEntity;

public class RAgentListEntity extends BaseEntity {

	private String pageIndex;
	
	private String pageSize;
	
	private String userID;
	
	private String status;

	public RAgentListEntity(String pageIndex, String pageSize, String userID,
			String status) {
		super();
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.userID = userID;
		this.status = status;
	}

	@Override
	public String toString() {
		return "RAgentListEntity [pageIndex=" + pageIndex + ", pageSize="
				+ pageSize + ", userID=" + userID + ", status=" + status + "]";
	}
}
