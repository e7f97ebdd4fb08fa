/*
 * Holds one building from a search result, mostly as strings, plus a list of BuidingTags.
 * GetSearchBuildingList carries a list of these. Setters store values without checks and getters
 * return them as stored, so a field is null until set. The tag list is kept by reference and is
 * shared with whoever passed it in. toString prints every field for logging.
 */
package com.cydevia.consumer.entity.result;

import java.util.List;

public class GetSearchBuildingEntity extends BaseEntity {
	
	/**
	 * Java serialization compares this value when reading an object back; changing it makes copies
	 * serialized with the old value unreadable.
	 */
	private static final long serialVersionUID = -5333782578272943100L;

	private String BuildingName;
	 
	 private String BuildingID;
	 
	 private String BuildingImg;
	 
	 private String lng;
	 
	 private String lat;
	 
	 private String CreateTime;

	 private String BuildingIntroduction;
	 
	 private String IsDeleted;
	 
	 private String IsEnable;
	 
	 private String Province;
	 
	 private String City;
	 
	 private String Area;
	 
	 /**
	  * Price and PriceUnit are separate strings; nothing here converts the price to a number or
	  * joins it with its unit.
	  */
	 private String Price;

	 private String PriceUnit;
	 
	 private String headPortrait;
	 
	 private String Sort;
	 
	 /**
	  * IsDiscountBuilding and IsNewBuilding are text, so tests on them must compare strings and
	  * allow for null.
	  */
	 private String IsDiscountBuilding;
	 
	 private String IsNewBuilding;
	 
	 /**
	  * Assigned whole by setBuidingTags and may be null; it is the one field here that is not a
	  * plain String.
	  */
	 private List<com.cydevia.consumer.entity.result.BuidingTags> BuidingTags;

	@Override
	public String toString() {
		// Prints fields in declaration order, with null for any that are unset. The tag list is
		// rendered by List.toString, which calls toString on each element.
		return "GetSearchBuildingEntity [BuildingName=" + BuildingName + ", BuildingID=" + BuildingID + ", BuildingImg="
				+ BuildingImg + ", lng=" + lng + ", lat=" + lat + ", CreateTime=" + CreateTime
				+ ", BuildingIntroduction=" + BuildingIntroduction + ", IsDeleted=" + IsDeleted + ", IsEnable="
				+ IsEnable + ", Province=" + Province + ", City=" + City + ", Area=" + Area + ", Price=" + Price
				+ ", PriceUnit=" + PriceUnit + ", headPortrait=" + headPortrait + ", Sort=" + Sort
				+ ", IsDiscountBuilding=" + IsDiscountBuilding + ", IsNewBuilding=" + IsNewBuilding + ", BuidingTags="
				+ BuidingTags + "]";
	}

	public String getBuildingName() {
		return BuildingName;
	}

	public void setBuildingName(String buildingName) {
		BuildingName = buildingName;
	}

	public String getBuildingID() {
		return BuildingID;
	}

	public void setBuildingID(String buildingID) {
		BuildingID = buildingID;
	}

	public String getBuildingImg() {
		return BuildingImg;
	}

	public void setBuildingImg(String buildingImg) {
		BuildingImg = buildingImg;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public String getBuildingIntroduction() {
		return BuildingIntroduction;
	}

	public void setBuildingIntroduction(String buildingIntroduction) {
		BuildingIntroduction = buildingIntroduction;
	}

	public String getIsDeleted() {
		return IsDeleted;
	}

	public void setIsDeleted(String isDeleted) {
		IsDeleted = isDeleted;
	}

	public String getIsEnable() {
		return IsEnable;
	}

	public void setIsEnable(String isEnable) {
		IsEnable = isEnable;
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

	public String getArea() {
		return Area;
	}

	public void setArea(String area) {
		Area = area;
	}

	public String getPrice() {
		return Price;
	}

	public void setPrice(String price) {
		Price = price;
	}

	public String getPriceUnit() {
		return PriceUnit;
	}

	public void setPriceUnit(String priceUnit) {
		PriceUnit = priceUnit;
	}

	public String getHeadPortrait() {
		return headPortrait;
	}

	public void setHeadPortrait(String headPortrait) {
		this.headPortrait = headPortrait;
	}

	public String getSort() {
		return Sort;
	}

	public void setSort(String sort) {
		Sort = sort;
	}

	public String getIsDiscountBuilding() {
		return IsDiscountBuilding;
	}

	public void setIsDiscountBuilding(String isDiscountBuilding) {
		IsDiscountBuilding = isDiscountBuilding;
	}

	public String getIsNewBuilding() {
		return IsNewBuilding;
	}

	public void setIsNewBuilding(String isNewBuilding) {
		IsNewBuilding = isNewBuilding;
	}

	public List<BuidingTags> getBuidingTags() {
		return BuidingTags;
	}

	/**
	 * Keeps the caller's list instance, so later changes to that list show through this object.
	 */
	public void setBuidingTags(List<BuidingTags> buidingTags) {
		BuidingTags = buidingTags;
	}

	
	 
}
