/*
 * Pairs a user ID with a coupon ID, both strings assigned in the constructor; nothing in the class
 * changes them later.
 */
package com.cydevia.consumer.entity.request;

import com.cydevia.consumer.entity.result.BaseEntity;

public class RTakeCouponEntity extends BaseEntity {

	private String userID;
	
	private String couponID;

	public RTakeCouponEntity(String userID, String couponID) {
		super();
		this.userID = userID;
		this.couponID = couponID;
	}

	@Override
	public String toString() {
		return "RTakeCoupon [userID=" + userID + ", couponID=" + couponID + "]";
	}
	
	
}
