/*
 * Holds one building (楼盘) record as text fields: name, id, image, coordinates, creation time,
 * introduction, status flags, region, price with its unit, head image, sort key and two more
 * flags. Each field has a getter and a setter, and toString prints all of them. Setters store what
 * they receive with no checks, so null, empty or non-numeric text is kept as given, and every
 * number-like value stays a String.
 */
package com.cydevia.consumer.entity.result;

/**
 * 楼盘
 */
public class GetBuildingEntity extends BaseEntity{



	/**
	 * Java serialization compares this value with the one in a stored instance, so changing it
	 * stops previously serialized GetBuildingEntity objects from loading.
	 */
	private static final long serialVersionUID = 2013981674857400880L;
	//楼盘名
	private String BuildingName;
	//楼盘编号
	private String BuildingID;
	//楼图片
	private String BuildingImg;
	//楼经度
	private String lng;
	//楼纬度
	private String lat;
	//创建时间
	private String CreateTime;
	//楼盘介绍
	private String BuildingIntroduction;
	//是否删除
	private String IsDeleted;
	//是否可用
	private String IsEnable;
	//省
	private String Province;
	//市
	private String City;
	//区
	private String Area;
	//价格
	private String Price;
	//单位
	private String PriceUnit;
	//头图
	private String headPortrait;
	//排序
	private String Sort;
	/**
	 * Like IsDeleted and IsEnable, this flag is free text, and this class defines or enforces no
	 * set of allowed values.
	 */
	private String IsDiscountBuilding;
	private String IsNewBuilding;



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
	/**
	 * Longitude and latitude are kept as text and never parsed here, so callers must convert them
	 * and deal with missing or malformed values themselves.
	 */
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
	/**
	 * The price is text with its unit held separately in PriceUnit, so a price read without its
	 * unit is incomplete.
	 */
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
	/**
	 * The sort key is a String, so comparing it directly orders by characters; for example "10"
	 * sorts before "9".
	 */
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

	@Override
	public String toString() {
		// Prints every field by name in declaration order, with a null field shown as the word
		// null; the whole introduction text is included, so the output can be long.
		return "GetBuildingEntity [BuildingName=" + BuildingName + ", BuildingID=" + BuildingID + ", BuildingImg="
				+ BuildingImg + ", lng=" + lng + ", lat=" + lat + ", CreateTime=" + CreateTime
				+ ", BuildingIntroduction=" + BuildingIntroduction + ", IsDeleted=" + IsDeleted + ", IsEnable="
				+ IsEnable + ", Province=" + Province + ", City=" + City + ", Area=" + Area + ", Price=" + Price
				+ ", PriceUnit=" + PriceUnit + ", headPortrait=" + headPortrait + ", Sort=" + Sort
				+ ", IsDiscountBuilding=" + IsDiscountBuilding + ", IsNewBuilding=" + IsNewBuilding + "]";
	}




}
