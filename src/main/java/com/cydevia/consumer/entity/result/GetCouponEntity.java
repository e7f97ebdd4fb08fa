/*
 * Coupon response holding id, name, building, area, mark, validity start and end, and detail. All
 * are strings exposed through getters only.
 */
package com.cydevia.consumer.entity.result;

/**
 * 优惠券
 */
public class GetCouponEntity extends BaseEntity {
	//优惠券编号
	private String CouponID;
	private String CouponName;
	//楼盘名称
	private String BuildingName;
	//区
	private String Area;
	private String Mark;
	/**
	 * Start and end times stay plain strings, so no date parsing or ordering is done in this
	 * class.
	 */
	private String StartTime;
	private String EndTime;
	private String Detail;

	public String getCouponID() {
		return CouponID;
	}

	public String getCouponName() {
		return CouponName;
	}

	public String getBuildingName() {
		return BuildingName;
	}

	public String getArea() {
		return Area;
	}

	public String getMark() {
		return Mark;
	}

	public String getStartTime() {
		return StartTime;
	}

	public String getEndTime() {
		return EndTime;
	}

	public String getDetail() {
		return Detail;
	}
}
