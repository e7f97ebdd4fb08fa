/*
 * Holds one followed-building record as plain strings: a flat bean with getters, setters and
 * toString and no other logic. GetMyfollowBuildingList carries a list of these. Each setter stores
 * the given value as is, with no check, so a field stays null until it is set. Every value is a
 * String, including the Is* flags, Sort, Price and the coordinates, so callers must compare or
 * parse text themselves.
 */
package com.cydevia.consumer.entity.result;

public class GetMyFollowBuildingEntity {

	private String BuildingImg;

	private String Sort;

	private String HouseType;

	/**
	 * Flag fields such as this one are Strings, not booleans, so any test must compare text and
	 * must handle null, which is what an unset field returns.
	 */
	private String IsDiscountBuilding;

	private String Area;

	 private String BuildingID;
	 
	 private String IsEnable;

	 private String UserID;
	 
	 /**
	  * lng and lat are held as text; they must be parsed before any numeric use, and either may be
	  * null.
	  */
	 private String lng;
	 
	 private String Province;
	 
	 private String PriceUnit;
	 
	 private String City;

	 private String IsNewBuilding;
	 
	 /**
	  * MyFollowBuildingID and BuildingID are separate fields, and nothing in this class ties one
	  * to the other or checks that both are present.
	  */
	 private String MyFollowBuildingID;
	 
	 private String CreateTime;
	 
	 /**
	  * Price and PriceUnit are separate strings; nothing here joins or converts them, so showing a
	  * price means reading both.
	  */
	 private String Price;
	 
	 private String BuildingName;
	 
	 private String IsDeleted;
	 
	 private String BuildingIntroduction;
	 
	 private String lat;

	public String getBuildingImg() {
		return BuildingImg;
	}

	public void setBuildingImg(String buildingImg) {
		BuildingImg = buildingImg;
	}

	public String getSort() {
		return Sort;
	}

	public void setSort(String sort) {
		Sort = sort;
	}

	public String getHouseType() {
		return HouseType;
	}

	public void setHouseType(String houseType) {
		HouseType = houseType;
	}

	public String getIsDiscountBuilding() {
		return IsDiscountBuilding;
	}

	public void setIsDiscountBuilding(String isDiscountBuilding) {
		IsDiscountBuilding = isDiscountBuilding;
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

	public String getIsEnable() {
		return IsEnable;
	}

	public void setIsEnable(String isEnable) {
		IsEnable = isEnable;
	}

	public String getUserID() {
		return UserID;
	}

	public void setUserID(String userID) {
		UserID = userID;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getProvince() {
		return Province;
	}

	public void setProvince(String province) {
		Province = province;
	}

	public String getPriceUnit() {
		return PriceUnit;
	}

	public void setPriceUnit(String priceUnit) {
		PriceUnit = priceUnit;
	}

	public String getCity() {
		return City;
	}

	public void setCity(String city) {
		City = city;
	}

	public String getIsNewBuilding() {
		return IsNewBuilding;
	}

	public void setIsNewBuilding(String isNewBuilding) {
		IsNewBuilding = isNewBuilding;
	}

	public String getMyFollowBuildingID() {
		return MyFollowBuildingID;
	}

	public void setMyFollowBuildingID(String myFollowBuildingID) {
		MyFollowBuildingID = myFollowBuildingID;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public String getPrice() {
		return Price;
	}

	public void setPrice(String price) {
		Price = price;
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

	public String getBuildingIntroduction() {
		return BuildingIntroduction;
	}

	public void setBuildingIntroduction(String buildingIntroduction) {
		BuildingIntroduction = buildingIntroduction;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	@Override
	public String toString() {
		// Lists all twenty fields in declaration order. String concatenation prints an unset field
		// as null rather than failing, so this can log a half-filled record.
		return "GetMyfollowBuildingList [BuildingImg=" + BuildingImg + ", Sort=" + Sort + ", HouseType=" + HouseType
				+ ", IsDiscountBuilding=" + IsDiscountBuilding + ", Area=" + Area + ", BuildingID=" + BuildingID
				+ ", IsEnable=" + IsEnable + ", UserID=" + UserID + ", lng=" + lng + ", Province=" + Province
				+ ", PriceUnit=" + PriceUnit + ", City=" + City + ", IsNewBuilding=" + IsNewBuilding
				+ ", MyFollowBuildingID=" + MyFollowBuildingID + ", CreateTime=" + CreateTime + ", Price=" + Price
				+ ", BuildingName=" + BuildingName + ", IsDeleted=" + IsDeleted + ", BuildingIntroduction="
				+ BuildingIntroduction + ", lat=" + lat + "]";
	}

	
	
	
	
}
