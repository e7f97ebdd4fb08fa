/*
 * Holds one coupon owned by a user (我的优惠券). Its fields are: its own id, the coupon's id, number,
 * name, mark and detail, the user, the building with its name and region, used and deleted flags,
 * and start, end and creation times. Setters store every value as text without parsing, so dates
 * and flags are neither converted nor checked.
 */
package com.cydevia.consumer.entity.result;

/**
 * 我的优惠券
 */
public class GetMyCouponEntity extends BaseEntity {

	//我的优惠券编号
	private String MyCouponID;
	//区
	private String Area;

	/**
	 * The building id and the building name are both held on the coupon, so the name can be shown
	 * without a separate building lookup; nothing here keeps it matching the building's own
	 * record.
	 */
	private String BuildingID;

	private String UserID;

	/**
	 * IsUsed is free text like IsDeleted, and this class defines no allowed values for either
	 * flag.
	 */
	private String IsUsed;
	//优惠券Number
	private String CouponNumber;
	//省
	private String Province;
	//市
	private String City;
	//优惠券编号
	private String CouponID;
	//创建时间
	private String CreateTime;
	//楼盘名称
	private String BuildingName;
//是否删除
	private String IsDeleted;
	//结束时间
	private String EndTime;

	private String CouponName;

	private String StartTime;

	private String Mark;

	private String Detail;

	public String getMyCouponID() {
		return MyCouponID;
	}

	public void setMyCouponID(String myCouponID) {
		MyCouponID = myCouponID;
	}

	public String getArea() {
		return Area;
	}

	public void setArea(String area) {
		Area = area;
	}

	public String getBuildingID() {
		return BuildingID;
	}

	public void setBuildingID(String buildingID) {
		BuildingID = buildingID;
	}

	public String getUserID() {
		return UserID;
	}

	public void setUserID(String userID) {
		UserID = userID;
	}

	public String getIsUsed() {
		return IsUsed;
	}

	public void setIsUsed(String isUsed) {
		IsUsed = isUsed;
	}

	public String getCouponNumber() {
		return CouponNumber;
	}

	public void setCouponNumber(String couponNumber) {
		CouponNumber = couponNumber;
	}

	public String getProvince() {
		return Province;
	}

	public void setProvince(String province) {
		Province = province;
	}

	public String getCity() {
		return City;
	}

	public void setCity(String city) {
		City = city;
	}

	public String getCouponID() {
		return CouponID;
	}

	public void setCouponID(String couponID) {
		CouponID = couponID;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public String getBuildingName() {
		return BuildingName;
	}

	public void setBuildingName(String buildingName) {
		BuildingName = buildingName;
	}

	public String getIsDeleted() {
		return IsDeleted;
	}

	public void setIsDeleted(String isDeleted) {
		IsDeleted = isDeleted;
	}

	/**
	 * Start and end times are returned as the stored text, and nothing here checks that the start
	 * comes before the end.
	 */
	public String getEndTime() {
		return EndTime;
	}

	public void setEndTime(String endTime) {
		EndTime = endTime;
	}

	public String getCouponName() {
		return CouponName;
	}

	public void setCouponName(String couponName) {
		CouponName = couponName;
	}

	public String getStartTime() {
		return StartTime;
	}

	public void setStartTime(String startTime) {
		StartTime = startTime;
	}

	public String getMark() {
		return Mark;
	}

	public void setMark(String mark) {
		Mark = mark;
	}

	public String getDetail() {
		return Detail;
	}

	public void setDetail(String detail) {
		Detail = detail;
	}

	@Override
	public String toString() {
		// Prints every field in declaration order; null fields show as null.
		return "GetMyCouponEntity [MyCouponID=" + MyCouponID + ", Area=" + Area + ", BuildingID=" + BuildingID + ", UserID=" + UserID
				+ ", IsUsed=" + IsUsed + ", CouponNumber=" + CouponNumber + ", Province=" + Province + ", City=" + City
				+ ", CouponID=" + CouponID + ", CreateTime=" + CreateTime + ", BuildingName=" + BuildingName
				+ ", IsDeleted=" + IsDeleted + ", EndTime=" + EndTime + ", CouponName=" + CouponName + ", StartTime="
				+ StartTime + ", Mark=" + Mark + ", Detail=" + Detail + "]";
	}


}
