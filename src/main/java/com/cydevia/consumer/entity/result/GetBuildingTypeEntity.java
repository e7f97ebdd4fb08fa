/*
 * Holds one house type (户型) as text fields: name, id, image, the id of its building, introduction,
 * area, price and state, each with a plain getter and setter. BuildingID holds the same kind of id
 * as GetBuildingEntity.getBuildingID(), but nothing here checks that such a building exists. Area
 * and price remain unparsed text.
 */
package com.cydevia.consumer.entity.result;

/**
 * 户型
 */
public class GetBuildingTypeEntity extends BaseEntity {



	//户型名
	private String HouseTypeName;
	//户型编号
	private String HouseTypeID;
	//户型图片
	private String HouseTypeImg;
	//楼编号
	private String BuildingID;
	//户型介绍
	private String HouseTypeIntroduction;

	/**
	 * Area and price have no unit field of their own, so nothing here states the unit they are in.
	 */
	private String HouseArea;

	private String HousePrice;

	/**
	 * The state is stored unchecked, and this class defines no allowed values for it.
	 */
	private String HouseTypeState;

	public String getHouseTypeState() {
		return HouseTypeState;
	}
	public void setHouseTypeState(String houseTypeState) {
		HouseTypeState = houseTypeState;
	}

	public String getHouseTypeID() {
		return HouseTypeID;
	}
	public void setHouseTypeID(String houseTypeID) {
		HouseTypeID = houseTypeID;
	}
	public String getHousePrice() {
		return HousePrice;
	}
	public void setHousePrice(String housePrice) {
		HousePrice = housePrice;
	}
	public String getHouseArea() {
		return HouseArea;
	}
	public void setHouseArea(String houseArea) {
		HouseArea = houseArea;
	}

	public String getHouseTypeIntroduction() {
		return HouseTypeIntroduction;
	}
	public void setHouseTypeIntroduction(String houseTypeIntroduction) {
		HouseTypeIntroduction = houseTypeIntroduction;
	}
	public String getBuildingID() {
		return BuildingID;
	}
	public void setBuildingID(String buildingID) {
		BuildingID = buildingID;
	}
	public String getHouseTypeImg() {
		return HouseTypeImg;
	}
	public void setHouseTypeImg(String houseTypeImg) {
		HouseTypeImg = houseTypeImg;
	}
	public String getHouseTypeName() {
		return HouseTypeName;
	}
	public void setHouseTypeName(String houseTypeName) {
		HouseTypeName = houseTypeName;
	}

	@Override
	public String toString() {
		// Prints the fields in accessor order rather than declaration order, state first and name
		// last; null fields show as null.
		return "GetBuildingTypeEntity [HouseTypeState=" + HouseTypeState + ", HouseTypeID=" + HouseTypeID
				+ ", HousePrice=" + HousePrice + ", HouseArea=" + HouseArea + ", HouseTypeIntroduction="
				+ HouseTypeIntroduction + ", BuildingID=" + BuildingID + ", HouseTypeImg=" + HouseTypeImg
				+ ", HouseTypeName=" + HouseTypeName + "]";
	}




}
