/*
 * Holds one finance-product customer record (金融理财客户) as text: the customer's name, phone, source
 * and status, the user linked to the record with their phone, real name and type, a product id,
 * the product name, a creation date and remarks. Each field has a getter and a setter that stores
 * its argument unchanged, and toString prints every field.
 */
package com.cydevia.consumer.entity.result;

/**
 * 金融理财客户
 *
 */
public class GetFinanceCustomEntity extends BaseEntity {

	private String consumerName;
	/**
	 * The status, like userType, is free text, and no allowed values are defined in this class.
	 */
	private String financeConsumerStatus;
	private String userID;
	private String consumerPhone;
	/**
	 * productid here and productID below are two separate fields with their own accessors; setting
	 * one leaves the other untouched, so code has to read the one that was actually filled.
	 */
	private String productid;
	private String userPhone;
	/**
	 * The creation date is kept as text and never parsed here, so its format is not checked.
	 */
	private String createDate;
	private String userType;
	private String financeConsumerID;
	private String productID;
	private String userRealName;
	private String consumerSource;
	private String remarks;
	private String financeProductName;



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
	@Override
	public String toString() {
		// Prints the last seven declared fields in reverse order first, then the first seven in
		// declaration order. Both product id fields and both phone numbers appear in full.
		return "GetFinanceCustomEntity [financeProductName=" + financeProductName + ", remarks=" + remarks
				+ ", consumerSource=" + consumerSource + ", userRealName=" + userRealName + ", productID=" + productID
				+ ", financeConsumerID=" + financeConsumerID + ", userType=" + userType + ", consumerName="
				+ consumerName + ", financeConsumerStatus=" + financeConsumerStatus + ", userID=" + userID
				+ ", consumerPhone=" + consumerPhone + ", productid=" + productid + ", userPhone=" + userPhone
				+ ", createDate=" + createDate + "]";
	}




}
