/*
 * Carries a city name only, set in the constructor; toString shows cityName=null when none was
 * given.
 */
package com.cydevia.consumer.entity.request;

import com.cydevia.consumer.entity.result.BaseEntity;

public class RFinanceTypeEntity extends BaseEntity {
	
	private String cityName;

	@Override
	public String toString() {
		return "RFinanceTypeEntity [cityName=" + cityName + "]";
	}

	public RFinanceTypeEntity(String cityName) {
		super();
		this.cityName = cityName;
	}
	
	
}
