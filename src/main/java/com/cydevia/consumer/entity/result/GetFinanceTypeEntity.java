/*
 * Pairs a finance type id with its value text (金融理财类型), both stored unchanged.
 * GetFinanceTypeListEntity carries a list of these, and GetFinanceDetailEntity has a field with
 * the same name, financeType.
 */
package com.cydevia.consumer.entity.result;

/**
 * 金融理财类型
 *
 */
public class GetFinanceTypeEntity extends BaseEntity {

	//id
	private String financeType;
	// 值
	private String financeTypeValue;


	public String getFinanceType() {
		return financeType;
	}
	public void setFinanceType(String financeType) {
		this.financeType = financeType;
	}
	public String getFinanceTypeValue() {
		return financeTypeValue;
	}
	public void setFinanceTypeValue(String financeTypeValue) {
		this.financeTypeValue = financeTypeValue;
	}
	@Override
	public String toString() {
		return "GetFinanceTypeEntity [financeType=" + financeType + ", financeTypeValue=" + financeTypeValue + "]";
	}





}
