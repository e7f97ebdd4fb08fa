/*
 * Wraps one finance product ID set by the constructor. toString is the only method that reads it,
 * and it prints null as "null".
 */
package com.cydevia.consumer.entity.request;

import com.cydevia.consumer.entity.result.BaseEntity;

public class RFinanceDetailEntity extends BaseEntity {

	private String financeProductID;

	public RFinanceDetailEntity(String financeProductID) {
		super();
		this.financeProductID = financeProductID;
	}

	@Override
	public String toString() {
		return "RFinanceDetailEntity [financeProductID=" + financeProductID
				+ "]";
	}
}
