/*
 * Holds one flat row of twenty-eight String fields. By their names, these join a house-viewing
 * record (time, ID, status), people's names and phone numbers, and a summary of a building with
 * its location and price. Every field has a plain getter/setter pair with no validation, parsing
 * or defaults, so numbers, coordinates and yes/no flags arrive and leave as raw text. GetAgentList
 * wraps a list of these rows, and its toString prints each row through the toString here.
 */
package com.cydevia.consumer.entity.result;

/**
 * 经纪人列表
 */
public class GetAgentEntity extends BaseEntity{

    /**
     * A field with the same name also appears on GetBuildingDetailEntity, but nothing here loads
     * that detail or links the two objects.
     */
    private String BuildingID;
    private String Area;
    /**
     * The tags are one String, not BuidingTags objects, so any splitting into separate tag names
     * is left to the caller.
     */
    private String BuidingTags;

    private String Source;
    private String BuildingName;
    private String City;
    private String BuildingIntroduction;
    /**
     * lng and lat are text, so a caller must parse them before any distance or map arithmetic; an
     * empty or null value passes through unchanged.
     */
    private String lng;
    /**
     * Status and StatusDsc are set separately, and nothing keeps the description in step with
     * Status.
     */
    private String Status;
    private String BuildingImg;
    private String PriceUnit;
    /**
     * IsDiscountBuilding, IsDeleted, IsEnable and IsNewBuilding are Strings rather than booleans,
     * so a check must compare text. Their accessors use the get prefix, not is.
     */
    private String IsDiscountBuilding;
    private String ViewHouseTime;
    private String AgentPhone;
    private String RealName;
    private String CreateTime;
    private String IsDeleted;
    private String Phone;
    private String IsEnable;
    private String AgentName;
    private String ViewHouseID;
    private String Province;
    private String IsNewBuilding;
    private String lat;
    private String StatusDsc;
    /**
     * Sort is a String, so ordering by it compares text: "10" sorts before "9" unless the caller
     * parses it first.
     */
    private String Sort;
    private String Price;
    private String headPortrait;

    /**
     * Prints all twenty-eight fields, starting with the viewing fields rather than following the
     * declaration order; any null field prints as null.
     */
    @Override
    public String toString() {
        return "GetAgentEntity [ViewHouseTime=" + ViewHouseTime +
                ", ViewHouseID=" + ViewHouseID +
                ", Phone=" + Phone +
                ", Status=" + Status +
                ", StatusDsc=" + StatusDsc +
                ", RealName=" + RealName +
                ", AgentPhone=" + AgentPhone +
                ", Source=" + Source +
                ", AgentName=" + AgentName +
                ", BuildingName=" + BuildingName +
                ", BuildingID=" + BuildingID +
                ", BuildingImg=" + BuildingImg +
                ", lng=" + lng +
                ", lat=" + lat +
                ", CreateTime=" + CreateTime +
                ", BuildingIntroduction=" + BuildingIntroduction +
                ", IsDeleted=" + IsDeleted +
                ", IsEnable=" + IsEnable +
                ", Province=" + Province +
                ", City=" + City +
                ", Area=" + Area +
                ", Price=" + Price +
                ", PriceUnit=" + PriceUnit +
                ", headPortrait=" + headPortrait +
                ", Sort=" + Sort +
                ", IsDiscountBuilding=" + IsDiscountBuilding +
                ", IsNewBuilding=" + IsNewBuilding +
                ", BuidingTags=" + BuidingTags +
                "]";
    }

    /**
     * The accessors capitalise the field name after get/set, so bean introspection sees properties
     * such as viewHouseTime and buidingTags. The fields themselves are named ViewHouseTime and
     * BuidingTags, so a mapper that binds by field name uses the capitalised form instead.
     */
    public String getViewHouseTime() {
        return ViewHouseTime;
    }

    public void setViewHouseTime(String ViewHouseTime) {
        this.ViewHouseTime = ViewHouseTime;
    }

    public String getViewHouseID() {
        return ViewHouseID;
    }

    public void setViewHouseID(String ViewHouseID) {
        this.ViewHouseID = ViewHouseID;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getStatusDsc() {
        return StatusDsc;
    }

    public void setStatusDsc(String StatusDsc) {
        this.StatusDsc = StatusDsc;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }

    public String getAgentPhone() {
        return AgentPhone;
    }

    public void setAgentPhone(String AgentPhone) {
        this.AgentPhone = AgentPhone;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String Source) {
        this.Source = Source;
    }

    public String getAgentName() {
        return AgentName;
    }

    public void setAgentName(String AgentName) {
        this.AgentName = AgentName;
    }

    public String getBuildingName() {
        return BuildingName;
    }

    public void setBuildingName(String BuildingName) {
        this.BuildingName = BuildingName;
    }

    public String getBuildingID() {
        return BuildingID;
    }

    public void setBuildingID(String BuildingID) {
        this.BuildingID = BuildingID;
    }

    public String getBuildingImg() {
        return BuildingImg;
    }

    public void setBuildingImg(String BuildingImg) {
        this.BuildingImg = BuildingImg;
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

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getBuildingIntroduction() {
        return BuildingIntroduction;
    }

    public void setBuildingIntroduction(String BuildingIntroduction) {
        this.BuildingIntroduction = BuildingIntroduction;
    }

    public String getIsDeleted() {
        return IsDeleted;
    }

    public void setIsDeleted(String IsDeleted) {
        this.IsDeleted = IsDeleted;
    }

    public String getIsEnable() {
        return IsEnable;
    }

    public void setIsEnable(String IsEnable) {
        this.IsEnable = IsEnable;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String Province) {
        this.Province = Province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    /**
     * Price and PriceUnit are separate Strings, and nothing here combines them or checks one
     * against the other.
     */
    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getPriceUnit() {
        return PriceUnit;
    }

    public void setPriceUnit(String PriceUnit) {
        this.PriceUnit = PriceUnit;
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

    public void setSort(String Sort) {
        this.Sort = Sort;
    }

    public String getIsDiscountBuilding() {
        return IsDiscountBuilding;
    }

    public void setIsDiscountBuilding(String IsDiscountBuilding) {
        this.IsDiscountBuilding = IsDiscountBuilding;
    }

    public String getIsNewBuilding() {
        return IsNewBuilding;
    }

    public void setIsNewBuilding(String IsNewBuilding) {
        this.IsNewBuilding = IsNewBuilding;
    }

    public String getBuidingTags() {
        return BuidingTags;
    }

    public void setBuidingTags(String BuidingTags) {
        this.BuidingTags = BuidingTags;
    }
}
