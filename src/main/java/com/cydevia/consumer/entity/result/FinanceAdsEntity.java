/*
 * Wraps a list of FinanceTopAdsEntity items as one result object; the setter keeps the caller's
 * list reference without copying it.
 */
package com.cydevia.consumer.entity.result;

import java.util.List;

/** 粗放贷顶部广告栏
 */
public class FinanceAdsEntity extends BaseEntity{
	private static final long serialVersionUID = 2013981674857497786L;
	private List<FinanceTopAdsEntity> list;

	public List<FinanceTopAdsEntity> getList() {
		return list;
	}

	public void setList(List<FinanceTopAdsEntity> list) {
		this.list = list;
	}
}
