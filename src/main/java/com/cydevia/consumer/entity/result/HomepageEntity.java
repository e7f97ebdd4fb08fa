/*
 * Carries the home page data as a list of TopAdsEntity on top of BaseEntity; the list is null
 * until setList runs.
 */
package com.cydevia.consumer.entity.result;

import java.util.List;

/**
 * 首页信息
 * 
 *
 */
public class HomepageEntity extends BaseEntity {

	/**
	 *  可序列化
	 */
	private static final long serialVersionUID = 2013981674857490886L;

	private List<TopAdsEntity> list;

	public List<TopAdsEntity> getList() {
		return list;
	}

	public void setList(List<TopAdsEntity> list) {
		this.list = list;
	}
}
