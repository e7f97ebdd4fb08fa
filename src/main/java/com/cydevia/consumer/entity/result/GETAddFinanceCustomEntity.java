/*
 * Carries one record of fourteen String fields. Each field has a plain getter/setter pair with no
 * validation, conversion or defaults, so null and empty values are stored and returned unchanged.
 * GETAddFinanceCustomList holds a list of these records, and its toString prints each one through
 * the toString defined here.
 */
package com.cydevia.consumer.entity.result;

/**
 * 新增意向客户即购买粗放贷  相应信息实体类
 *
 */
public class GETAddFinanceCustomEntity extends BaseEntity{

	private String financeProductName;  //          租赁商品名称
	
	private String remarks;  //           备注
	
	
	private String consumerSource;  //           来源
	
	
	private String userRealName;  //           用户姓名
	
	
	/**
	 * This field is separate from the lower-case productid field below. The two are set and read
	 * independently, so a value stored with setProductID is not returned by getProductid.
	 */
	private String productID;
	
	
	private String financeConsumerID;  //           消费者id
	
	
	private String userType;  //           用户类型
	
	
	private String consumerName;  //           消费者姓名
	
	private String financeConsumerStatus;  //           申请状态
	
	/**
	 * Kept alongside financeConsumerID; nothing here links the two IDs or checks one against the
	 * other.
	 */
	private String userID;
	/**
	 * The phone numbers are plain text with no format check, so any string, including an empty
	 * one, is kept as given.
	 */
	private String consumerPhone;
	private String productid;
	private String userPhone;
	/**
	 * Kept as a String, so its format is whatever the producer supplies; nothing here parses,
	 * compares or orders it.
	 */
	private String createDate;
	
	
	public String getFinanceProductName() {
		return financeProductName;
	}
	public void setFinanceProductName(String financeProductName) {
		this.financeProductName = financeProductName;
	}
	public String getRemarks() {
		return remarks;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	public String getConsumerSource() {
		return consumerSource;
	}
	public void setConsumerSource(String consumerSource) {
		this.consumerSource = consumerSource;
	}
	public String getUserRealName() {
		return userRealName;
	}
	public void setUserRealName(String userRealName) {
		this.userRealName = userRealName;
	}
	public String getProductID() {
		return productID;
	}
	public void setProductID(String productID) {
		this.productID = productID;
	}
	public String getFinanceConsumerID() {
		return financeConsumerID;
	}
	public void setFinanceConsumerID(String financeConsumerID) {
		this.financeConsumerID = financeConsumerID;
	}
	public String getUserType() {
		return userType;
	}
	public void setUserType(String userType) {
		this.userType = userType;
	}
	public String getConsumerName() {
		return consumerName;
	}
	public void setConsumerName(String consumerName) {
		this.consumerName = consumerName;
	}
	public String getFinanceConsumerStatus() {
		return financeConsumerStatus;
	}
	public void setFinanceConsumerStatus(String financeConsumerStatus) {
		this.financeConsumerStatus = financeConsumerStatus;
	}
	public String getUserID() {
		return userID;
	}
	public void setUserID(String userID) {
		this.userID = userID;
	}
	
	public String getConsumerPhone() {
		return consumerPhone;
	}
	public void setConsumerPhone(String consumerPhone) {
		this.consumerPhone = consumerPhone;
	}
	public String getProductid() {
		return productid;
	}
	public void setProductid(String productid) {
		this.productid = productid;
	}
	public String getUserPhone() {
		return userPhone;
	}
	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}
	
	
	public String getCreateDate() {
		return createDate;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	/**
	 * Lists all fourteen fields in declaration order, and any null field prints as null. This is
	 * the text that GETAddFinanceCustomList.toString embeds for each element.
	 */
	@Override
	public String toString() {
		return "GETAddFinanceCustomEntity [financeProductName="
				+ financeProductName + ", remarks=" + remarks
				+ ", consumerSource=" + consumerSource + ", userRealName="
				+ userRealName + ", productID=" + productID
				+ ", financeConsumerID=" + financeConsumerID + ", userType="
				+ userType + ", consumerName=" + consumerName
				+ ", financeConsumerStatus=" + financeConsumerStatus
				+ ", userID=" + userID + ", consumerPhone=" + consumerPhone
				+ ", productid=" + productid + ", userPhone=" + userPhone
				+ ", createDate=" + createDate + "]";
	}
	
	
	
	
	
}
