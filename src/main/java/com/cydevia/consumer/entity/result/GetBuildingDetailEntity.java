/*
 * Holds the full description of one building as thirty-seven String fields. By their names, these
 * cover location, price, sales office, property management, planning figures, times and free-text
 * introductions. Each field has a getter/setter pair that stores and returns the value unchanged,
 * with no parsing, validation or defaults, so numeric and time values stay as text.
 * GetBuildingDetailList wraps one instance of this class in its info field. Many fields, such as
 * BuildingID, Price, PriceUnit, lat and lng, also appear on GetAgentEntity, but the two classes
 * share no code, so changing one leaves the other as it is.
 */
package com.cydevia.consumer.entity.result;

public class GetBuildingDetailEntity extends BaseEntity{

    private String Province;
    private String BuildingImg;
    private String PropertyType;
    /**
     * The field is named ParkingNumbe and its accessors are getParkingNumbe and setParkingNumbe,
     * so any code or mapping that refers to this property must use that exact spelling.
     */
    private String ParkingNumbe;
    private String HouseType;
    /**
     * Kept as text, so any unit or currency marking is stored as received and must be parsed by
     * the caller before arithmetic.
     */
    private String PropertyFee;
    private String IsNewBuilding;
    private String SalesOfficesTel;
    private String Price;
    /**
     * lat and lng are the only lower-case fields here; their setters must write through this
     * because the parameter has the same name as the field.
     */
    private String lat;
    /**
     * This flag is a String set independently of DiscountInfo, and nothing here keeps the two
     * consistent.
     */
    private String IsDiscountBuilding;
    private String PriceUnit;
    private String CreateTime;
    private String BuildingName;
    private String BuildingDeveloper;
    /**
     * GreeningRate, PlotRatio, FloorArea and BuildingArea hold figures as Strings. Nothing checks
     * that they are numbers, so an empty string, for example, is stored and returned as is.
     */
    private String GreeningRate;
    private String City;
    /**
     * BuildingCommitTime, BuildingOpenTime, PropertyRightTime and CreateTime are Strings, so
     * comparing or sorting them depends entirely on the format the producer uses.
     */
    private String BuildingCommitTime;
    /**
     * Sort is text, so a string comparison puts "10" before "9"; numeric ordering needs the caller
     * to parse it.
     */
    private String Sort;
    private String BuildingType;
    private String FloorArea;
    private String DecorateType;
    private String BuildingDetail;
    private String DiscountInfo;
    private String BuildingArea;
    private String BuildingOpenTime;
    /**
     * SalesOffices is paired by name with SalesOfficesTel, but the telephone number is a separate
     * field with no format check.
     */
    private String SalesOffices;
    private String lng;
    private String BuildingAddress;
    private String PlanningHouseholds;
    private String BuildingID;
    private String PlotRatio;
    private String PropertyCompany;
    private String BuildingState;
    private String PropertyRightTime;
    private String Area;
    private String BuildingIntroduction;

    /**
     * Prints all thirty-seven fields, beginning with HouseType rather than following the
     * declaration order; any null field prints as null.
     */
    @Override
    public String toString() {
        return "GetBuildingDetailEntity [HouseType=" + HouseType +
                ", BuildingDetail=" + BuildingDetail +
                ", CreateTime=" + CreateTime +
                ", DiscountInfo=" + DiscountInfo +
                ", IsDiscountBuilding=" + IsDiscountBuilding +
                ", IsNewBuilding=" + IsNewBuilding +
                ", Province=" + Province +
                ", City=" + City +
                ", Area=" + Area +
                ", lat=" + lat +
                ", lng=" + lng +
                ", Sort=" + Sort +
                ", SalesOfficesTel=" + SalesOfficesTel +
                ", SalesOffices=" + SalesOffices +
                ", PropertyFee=" + PropertyFee +
                ", PropertyCompany=" + PropertyCompany +
                ", ParkingNumbe=" + ParkingNumbe +
                ", PlanningHouseholds=" + PlanningHouseholds +
                ", GreeningRate=" + GreeningRate +
                ", PlotRatio=" + PlotRatio +
                ", FloorArea=" + FloorArea +
                ", BuildingArea=" + BuildingArea +
                ", DecorateType=" + DecorateType +
                ", BuildingType=" + BuildingType +
                ", PropertyRightTime=" + PropertyRightTime +
                ", PropertyType=" + PropertyType +
                ", BuildingDeveloper=" + BuildingDeveloper +
                ", BuildingAddress=" + BuildingAddress +
                ", BuildingCommitTime=" + BuildingCommitTime +
                ", BuildingOpenTime=" + BuildingOpenTime +
                ", BuildingState=" + BuildingState +
                ", Price=" + Price +
                ", PriceUnit=" + PriceUnit +
                ", BuildingIntroduction=" + BuildingIntroduction +
                ", BuildingImg=" + BuildingImg +
                ", BuildingName=" + BuildingName +
                ", BuildingID=" + BuildingID +
                "]";
    }

    /**
     * Bean introspection derives property names from these accessors, such as houseType from
     * getHouseType, while the field itself is named HouseType.
     */
    public String getHouseType() {
        return HouseType;
    }

    /**
     * The setters take a lower-camel parameter and assign the capitalised field without this. That
     * works only because the two names differ in case; renaming the parameter to match the field
     * would make the assignment write to the parameter and leave the field null.
     */
    public void setHouseType(String houseType) {
        HouseType = houseType;
    }

    public String getBuildingDetail() {
        return BuildingDetail;
    }

    public void setBuildingDetail(String buildingDetail) {
        BuildingDetail = buildingDetail;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getDiscountInfo() {
        return DiscountInfo;
    }

    public void setDiscountInfo(String discountInfo) {
        DiscountInfo = discountInfo;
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

    public String getLat() {
        return lat;
    }

    /**
     * Here the parameter has exactly the field's name, so this is required; without it the value
     * would go to the parameter and lat would stay null.
     */
    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getSort() {
        return Sort;
    }

    public void setSort(String sort) {
        Sort = sort;
    }

    public String getSalesOfficesTel() {
        return SalesOfficesTel;
    }

    public void setSalesOfficesTel(String salesOfficesTel) {
        SalesOfficesTel = salesOfficesTel;
    }

    public String getSalesOffices() {
        return SalesOffices;
    }

    public void setSalesOffices(String salesOffices) {
        SalesOffices = salesOffices;
    }

    public String getPropertyFee() {
        return PropertyFee;
    }

    public void setPropertyFee(String propertyFee) {
        PropertyFee = propertyFee;
    }

    public String getPropertyCompany() {
        return PropertyCompany;
    }

    public void setPropertyCompany(String propertyCompany) {
        PropertyCompany = propertyCompany;
    }

    public String getParkingNumbe() {
        return ParkingNumbe;
    }

    public void setParkingNumbe(String parkingNumbe) {
        ParkingNumbe = parkingNumbe;
    }

    public String getPlanningHouseholds() {
        return PlanningHouseholds;
    }

    public void setPlanningHouseholds(String planningHouseholds) {
        PlanningHouseholds = planningHouseholds;
    }

    public String getGreeningRate() {
        return GreeningRate;
    }

    public void setGreeningRate(String greeningRate) {
        GreeningRate = greeningRate;
    }

    public String getPlotRatio() {
        return PlotRatio;
    }

    public void setPlotRatio(String plotRatio) {
        PlotRatio = plotRatio;
    }

    public String getFloorArea() {
        return FloorArea;
    }

    public void setFloorArea(String floorArea) {
        FloorArea = floorArea;
    }

    public String getBuildingArea() {
        return BuildingArea;
    }

    public void setBuildingArea(String buildingArea) {
        BuildingArea = buildingArea;
    }

    public String getDecorateType() {
        return DecorateType;
    }

    public void setDecorateType(String decorateType) {
        DecorateType = decorateType;
    }

    public String getBuildingType() {
        return BuildingType;
    }

    public void setBuildingType(String buildingType) {
        BuildingType = buildingType;
    }

    public String getPropertyRightTime() {
        return PropertyRightTime;
    }

    public void setPropertyRightTime(String propertyRightTime) {
        PropertyRightTime = propertyRightTime;
    }

    public String getPropertyType() {
        return PropertyType;
    }

    public void setPropertyType(String propertyType) {
        PropertyType = propertyType;
    }

    public String getBuildingDeveloper() {
        return BuildingDeveloper;
    }

    public void setBuildingDeveloper(String buildingDeveloper) {
        BuildingDeveloper = buildingDeveloper;
    }

    public String getBuildingAddress() {
        return BuildingAddress;
    }

    public void setBuildingAddress(String buildingAddress) {
        BuildingAddress = buildingAddress;
    }

    public String getBuildingCommitTime() {
        return BuildingCommitTime;
    }

    public void setBuildingCommitTime(String buildingCommitTime) {
        BuildingCommitTime = buildingCommitTime;
    }

    public String getBuildingOpenTime() {
        return BuildingOpenTime;
    }

    public void setBuildingOpenTime(String buildingOpenTime) {
        BuildingOpenTime = buildingOpenTime;
    }

    public String getBuildingState() {
        return BuildingState;
    }

    public void setBuildingState(String buildingState) {
        BuildingState = buildingState;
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

    public String getBuildingIntroduction() {
        return BuildingIntroduction;
    }

    public void setBuildingIntroduction(String buildingIntroduction) {
        BuildingIntroduction = buildingIntroduction;
    }

    public String getBuildingImg() {
        return BuildingImg;
    }

    public void setBuildingImg(String buildingImg) {
        BuildingImg = buildingImg;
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
}
