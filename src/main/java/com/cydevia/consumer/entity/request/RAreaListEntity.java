/*
 * Wraps a single city ID string set by the constructor; a null ID prints as cityID=null.
 */
package com.cydevia.consumer.entity.request;

import com.cydevia.consumer.entity.result.BaseEntity;

public class RAreaListEntity extends BaseEntity {
	private String cityID;
	
	@Override
	public String toString() {
		return "RAreaListEntity [cityID=" + cityID + "]";
	}

	public RAreaListEntity(String cityID) {
		super();
		this.cityID = cityID;
	}
}
