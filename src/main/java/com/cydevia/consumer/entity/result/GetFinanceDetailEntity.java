/*
 * Holds the full detail of one finance product (金融理财详情): id, features, name, detail text,
 * requirements, title, type, image address, remarks and the product manager's name, phone and
 * mail. All values are text that setters store unchanged and getters return as stored. toString
 * prints them in declaration order.
 */
package com.cydevia.consumer.entity.result;

/**
 * 金融理财详情
 *
 */
public class GetFinanceDetailEntity extends BaseEntity {

	private String id;
	private String productFeatures;
	private String financeProductName;
	private String productDetail;
	private String requirement;
	private String title;
	/**
	 * The type is a text id under the same field name as in GetFinanceTypeEntity, where it is
	 * paired with a value; this class keeps only the id and does no lookup.
	 */
	private String financeType;
	/**
	 * The field name ends in lowercase tel, so its accessors are getProductManagertel and
	 * setProductManagertel, not ...Tel.
	 */
	private String productManagertel;
	private String imageUrl;
	private String productManagerMail;
	private String remarks;
	private String productManager;

	public String getProductFeatures() {
		return productFeatures;
	}
	public void setProductFeatures(String productFeatures) {
		this.productFeatures = productFeatures;
	}
	public String getFinanceProductName() {
		return financeProductName;
	}
	public void setFinanceProductName(String financeProductName) {
		this.financeProductName = financeProductName;
	}
	public String getProductDetail() {
		return productDetail;
	}
	public void setProductDetail(String productDetail) {
		this.productDetail = productDetail;
	}
	public String getRequirement() {
		return requirement;
	}
	public void setRequirement(String requirement) {
		this.requirement = requirement;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getFinanceType() {
		return financeType;
	}
	public void setFinanceType(String financeType) {
		this.financeType = financeType;
	}
	public String getProductManagertel() {
		return productManagertel;
	}
	public void setProductManagertel(String productManagertel) {
		this.productManagertel = productManagertel;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public String getProductManagerMail() {
		return productManagerMail;
	}
	public void setProductManagerMail(String productManagerMail) {
		this.productManagerMail = productManagerMail;
	}
	public String getRemarks() {
		return remarks;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	public String getProductManager() {
		return productManager;
	}
	public void setProductManager(String productManager) {
		this.productManager = productManager;
	}
	/**
	 * id is declared first but its accessors come last; toString still prints it first.
	 */
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}


	@Override
	public String toString() {
		return "GetFinanceDetailEntity [id=" + id + ", productFeatures=" + productFeatures + ", financeProductName="
				+ financeProductName + ", productDetail=" + productDetail + ", requirement=" + requirement + ", title="
				+ title + ", financeType=" + financeType + ", productManagertel=" + productManagertel + ", imageUrl="
				+ imageUrl + ", productManagerMail=" + productManagerMail + ", remarks=" + remarks + ", productManager="
				+ productManager + "]";
	}




}
