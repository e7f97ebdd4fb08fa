/*
 * Holds one entry of the view-house list as strings. Its own fields come first: ViewHouseTime,
 * ViewHouseID, Status and StatusDsc, two name and phone pairs, and Source. Building fields follow,
 * with the same names and in the same order as in GetSearchBuildingEntity. Setters store values
 * unchecked, so each field is null until set. GetViewHouseList carries a list of these.
 */
package com.cydevia.consumer.entity.result;

public class GetViewHouseListEntity extends BaseEntity {

	/**
	 * ViewHouseTime and CreateTime are both text; nothing here parses them, so callers must parse
	 * them before comparing or sorting by time.
	 */
	private String ViewHouseTime;

	private String ViewHouseID;

	/**
	 * phone and RealName form one pair and AgentPhone and AgentName another; each is a plain
	 * string with no format check.
	 */
	private String phone;

	/**
	 * Status and StatusDsc are set independently. Nothing here keeps the description in step with
	 * the status value, so code that fills one must fill the other.
	 */
	private String Status;

	private String StatusDsc;

	private String RealName;

	private String AgentPhone;

	private String Source;

	private String AgentName;

	private String BuildingName;

	private String BuildingID;

	private String BuildingImg;

	/**
	 * lng and lat are text and may be null; parse them before any numeric use.
	 */
	private String lng;

	private String lat;

	private String CreateTime;

	private String BuildingIntroduction;

	private String IsDeleted;

	private String IsEnable;

	private String Province;

	private String City;

	private String Area;

	private String Price;

	private String PriceUnit;

	private String headPortrait;

	private String Sort;

	/**
	 * IsDiscountBuilding, IsNewBuilding, IsDeleted and IsEnable are strings, so checks on them
	 * compare text and must allow for null.
	 */
	private String IsDiscountBuilding;

	private String IsNewBuilding;

	/**
	 * In GetSearchBuildingEntity this field is a List of BuidingTags, but here it is a single
	 * String, so copying between the two classes needs a conversion.
	 */
	private String BuidingTags;

	@Override
	public String toString() {
		// Lists all twenty-eight fields in declaration order, with null for any unset field. The
		// output includes phone and AgentPhone, so any log of this object contains both numbers.
		return "GetViewHouseListEntity [ViewHouseTime=" + ViewHouseTime + ", ViewHouseID=" + ViewHouseID + ", phone="
				+ phone + ", Status=" + Status + ", StatusDsc=" + StatusDsc + ", RealName=" + RealName + ", AgentPhone="
				+ AgentPhone + ", Source=" + Source + ", AgentName=" + AgentName + ", BuildingName=" + BuildingName
				+ ", BuildingID=" + BuildingID + ", BuildingImg=" + BuildingImg + ", lng=" + lng + ", lat=" + lat
				+ ", CreateTime=" + CreateTime + ", BuildingIntroduction=" + BuildingIntroduction + ", IsDeleted="
				+ IsDeleted + ", IsEnable=" + IsEnable + ", Province=" + Province + ", City=" + City + ", Area=" + Area
				+ ", Price=" + Price + ", PriceUnit=" + PriceUnit + ", headPortrait=" + headPortrait + ", Sort=" + Sort
				+ ", IsDiscountBuilding=" + IsDiscountBuilding + ", IsNewBuilding=" + IsNewBuilding + ", BuidingTags="
				+ BuidingTags + "]";
	}

	public String getViewHouseTime() {
		return ViewHouseTime;
	}

	public void setViewHouseTime(String viewHouseTime) {
		this.ViewHouseTime = viewHouseTime;
	}

	public String getViewHouseID() {
		return ViewHouseID;
	}

	public void setViewHouseID(String viewHouseID) {
		this.ViewHouseID = viewHouseID;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		this.Status = status;
	}

	public String getStatusDsc() {
		return StatusDsc;
	}

	public void setStatusDsc(String statusDsc) {
		this.StatusDsc = statusDsc;
	}

	public String getRealName() {
		return RealName;
	}

	public void setRealName(String realName) {
		this.RealName = realName;
	}

	public String getAgentPhone() {
		return AgentPhone;
	}

	public void setAgentPhone(String agentPhone) {
		this.AgentPhone = agentPhone;
	}

	public String getSource() {
		return Source;
	}

	public void setSource(String source) {
		this.Source = source;
	}

	public String getAgentName() {
		return AgentName;
	}

	public void setAgentName(String agentName) {
		this.AgentName = agentName;
	}

	public String getBuildingName() {
		return BuildingName;
	}

	public void setBuildingName(String buildingName) {
		this.BuildingName = buildingName;
	}

	public String getBuildingID() {
		return BuildingID;
	}

	public void setBuildingID(String buildingID) {
		this.BuildingID = buildingID;
	}

	public String getBuildingImg() {
		return BuildingImg;
	}

	public void setBuildingImg(String buildingImg) {
		this.BuildingImg = buildingImg;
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
		this.CreateTime = createTime;
	}

	public String getBuildingIntroduction() {
		return BuildingIntroduction;
	}

	public void setBuildingIntroduction(String buildingIntroduction) {
		this.BuildingIntroduction = buildingIntroduction;
	}

	public String getIsDeleted() {
		return IsDeleted;
	}

	public void setIsDeleted(String isDeleted) {
		this.IsDeleted = isDeleted;
	}

	public String getIsEnable() {
		return IsEnable;
	}

	public void setIsEnable(String isEnable) {
		this.IsEnable = isEnable;
	}

	public String getProvince() {
		return Province;
	}

	public void setProvince(String province) {
		this.Province = province;
	}

	public String getCity() {
		return City;
	}

	public void setCity(String city) {
		this.City = city;
	}

	public String getArea() {
		return Area;
	}

	public void setArea(String area) {
		this.Area = area;
	}

	public String getPrice() {
		return Price;
	}

	public void setPrice(String price) {
		this.Price = price;
	}

	public String getPriceUnit() {
		return PriceUnit;
	}

	public void setPriceUnit(String priceUnit) {
		this.PriceUnit = priceUnit;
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
		this.Sort = sort;
	}

	public String getIsDiscountBuilding() {
		return IsDiscountBuilding;
	}

	public void setIsDiscountBuilding(String isDiscountBuilding) {
		this.IsDiscountBuilding = isDiscountBuilding;
	}

	public String getIsNewBuilding() {
		return IsNewBuilding;
	}

	public void setIsNewBuilding(String isNewBuilding) {
		this.IsNewBuilding = isNewBuilding;
	}

	public String getBuidingTags() {
		return BuidingTags;
	}

	public void setBuidingTags(String buidingTags) {
		BuidingTags = buidingTags;
	}

}
