/*
 * Paged lookup keyed by a user ID and a finance consumer status. All four values are strings held
 * unchanged from the constructor.
 */
package com.cydevia.consumer.entity.request;

import com.cydevia.consumer.entity.result.BaseEntity;

public class RFinanceCustomEntity extends BaseEntity {

	private String userID;
	
	private String pageIndex;
	
	private String pageSize;
	
	private String financeConsumerStatus;

	/**
	 * Here userID comes first, before the paging values, whereas RAgentListEntity puts paging
	 * first.
	 */
	public RFinanceCustomEntity(String userID, String pageIndex,
			String pageSize, String financeConsumerStatus) {
		super();
		this.userID = userID;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.financeConsumerStatus = financeConsumerStatus;
	}

	@Override
	public String toString() {
		return "RFinanceCustomEntity [userID=" + userID + ", pageIndex="
				+ pageIndex + ", pageSize=" + pageSize
				+ ", financeConsumerStatus=" + financeConsumerStatus + "]";
	}
}
