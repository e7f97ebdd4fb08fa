package com.amap.api.cloud.search;

import com.amap.api.cloud.a.e;
import com.amap.api.cloud.model.CloudItem;

import java.util.ArrayList;

public final class CloudResult {
	private int pageCount;
	private e pagedResult;
	private ArrayList<CloudItem> clouds;

	static CloudResult a(e pagedResult, ArrayList<CloudItem> clouds)
	  {
		 return new CloudResult(pagedResult, clouds);
	  }
	
	private CloudResult(e pagedResult, ArrayList<CloudItem> clouds)
	  {
		this.pagedResult = pagedResult;
		// pagedResult must be assigned before this call, because computePageCount reads the page
		// size from it.
		this.pageCount = computePageCount(pagedResult.d());
		this.clouds = clouds;
	  }
	
	/**
	 * This is ceiling division of the total count by the page size, capped at 30. For example, 95
	 * items at 20 per page gives (95+19)/20 = 5 pages. 1000 items gives 50, which is capped to 30.
	 */
	private int computePageCount(int totalCount)
	  {
		  int pageSize = this.pagedResult.c();
		  int pages = (totalCount + pageSize - 1) / pageSize;
		  if (pages > 30)
			  pages = 30;
	    return pages;
	}
	
    /**
     * 返回搜索结果的总页数
     * @return 搜索结果的总页数
     */
	public int getPageCount()
	  {
	    return this.pageCount;
	  }
	
	/**
	 * 返回对应的查询条件。
	 * @return query
	 */
	public CloudSearch.Query getQuery(){
		return this.pagedResult.e();
	}
	
	/**
	 * 返回对应的边界
	 * @return bound
	 */
	public CloudSearch.SearchBound getBound()
	{
	    return this.pagedResult.f();
	}
	
	/**
	 * 获得查询云图结果列表对象。
	 * @return 云图列表数据。
	 */
	public ArrayList<CloudItem> getClouds(){
		return this.clouds;
	}
}
