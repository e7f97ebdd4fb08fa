/*
 * Has the same paging and keyword fields as RBuildingListEntity, with the same constructor order;
 * values are stored exactly as given.
 */
package com.cydevia.consumer.entity.request;

import com.cydevia.consumer.entity.result.BaseEntity;

public class RSearchHomepageBuildingEntity extends BaseEntity {
	
	/**页码*/
	private String pageIndex;
	
	/**每页的记录数*/
	private String pageSize;
	
	/**搜索关键字*/
	private String keyword;

	/**
	 * A null keyword is kept and printed as keyword=null.
	 */
	public RSearchHomepageBuildingEntity(String pageIndex, String pageSize,
			String keyword) {
		super();
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.keyword = keyword;
	}

	@Override
	public String toString() {
		return "RsearchBuildingEntity [pageIndex=" + pageIndex + ", pageSize="
				+ pageSize + ", keyword=" + keyword + "]";
	}

	
	
}
