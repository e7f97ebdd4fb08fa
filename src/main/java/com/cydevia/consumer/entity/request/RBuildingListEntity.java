/*
 * Keyword search request with paging, whose three strings are set once in the constructor. An
 * empty keyword is stored as given, not replaced by null.
 */
package com.cydevia.consumer.entity.request;

import com.cydevia.consumer.entity.result.BaseEntity;

public class RBuildingListEntity  extends BaseEntity {

	/**页码*/
	private String pageIndex;
	
	/**每页的记录数*/
	private String pageSize;
	
	/**搜索关键字*/
	private String keyword;

	public RBuildingListEntity(String pageIndex, String pageSize, String keyword) {
		super();
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.keyword = keyword;
	}

	@Override
	public String toString() {
		return "RBuildingListEntity [pageIndex=" + pageIndex + ", pageSize="
				+ pageSize + ", keyword=" + keyword + "]";
	}
	
	
}
