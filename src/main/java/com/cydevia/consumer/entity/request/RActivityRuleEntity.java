/*
 * Carries one city value as a request parameter; the constructor is the only place it is set.
 */
package com.cydevia.consumer.entity.request;

import com.cydevia.consumer.entity.result.BaseEntity;

public class RActivityRuleEntity extends BaseEntity {
	private String city;

	@Override
	public String toString() {
		return "RActivityRuleEntity [city=" + city + "]";
	}

	public RActivityRuleEntity(String city) {
		super();
		this.city = city;
	}
	
}
