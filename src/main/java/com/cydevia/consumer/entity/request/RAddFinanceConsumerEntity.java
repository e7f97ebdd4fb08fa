/*
 * Bundles six string values that describe a finance consumer to add. The constructor sets each
 * one, and nothing in the class changes them afterward.
 */
package com.cydevia.consumer.entity.request;

import com.cydevia.consumer.entity.result.BaseEntity;

public class RAddFinanceConsumerEntity extends BaseEntity {

	private String userID;
	
	private String consumerName;
	
	private String consumerPhone;
	
	private String consumerSource;
	
	private String productID;
	
	private String remarks;

	public RAddFinanceConsumerEntity(String userID, String consumerName,
			String consumerPhone, String consumerSource, String productID,
			String remarks) {
		// super() runs the BaseEntity no-arg constructor before any field is assigned.
		super();
		this.userID = userID;
		this.consumerName = consumerName;
		this.consumerPhone = consumerPhone;
		this.consumerSource = consumerSource;
		this.productID = productID;
		this.remarks = remarks;
	}

	/**
	 * Fields appear in the same order as the constructor parameters, and null values print as
	 * "null".
	 */
	@Override
	public String toString() {
		return "RAddFinanceConsumerEntity [userID=" + userID
				+ ", consumerName=" + consumerName + ", consumerPhone="
				+ consumerPhone + ", consumerSource=" + consumerSource
				+ ", productID=" + productID + ", remarks=" + remarks + "]";
	}
}
