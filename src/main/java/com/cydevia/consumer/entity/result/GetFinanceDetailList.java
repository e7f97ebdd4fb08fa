/*
 * Despite the List name, this class wraps a single GetFinanceDetailEntity as info; a null info
 * prints as info=null.
 */
package com.cydevia.consumer.entity.result;

/**
 * 金融理财详情结果
 *
 */
public class GetFinanceDetailList extends BaseEntity {

	private GetFinanceDetailEntity info;

	public GetFinanceDetailEntity getInfo() {
		return info;
	}

	public void setInfo(GetFinanceDetailEntity info) {
		this.info = info;
	}

	@Override
	public String toString() {
		return "GetFinanceDetailList [info=" + info + "]";
	}


}
