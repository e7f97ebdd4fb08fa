/*
 * Finance product response with id, name, title, features and requirements, read through getters.
 */
package com.cydevia.consumer.entity.result;

/**
 * 金融理财产品
 */
public class GetFinanceProductEntity extends BaseEntity {
	private String id;
	private String financeProductName;
	private String title;
	private String productFeatures;
	private String requirement;

	public String getId() {
		return id;
	}

	public String getFinanceProductName() {
		return financeProductName;
	}

	public String getTitle() {
		return title;
	}

	public String getProductFeatures() {
		return productFeatures;
	}

	public String getRequirement() {
		return requirement;
	}

	/**
	 * toString covers only id, name and title, leaving out features and requirement.
	 */
	@Override
	public String toString() {
		return "GetFinanceProductEntity [id=" + id + ", financeProductName=" + financeProductName + ", title=" + title
				+ "]";
	}
}
