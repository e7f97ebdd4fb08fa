package com.amap.api.cloud.search;

import com.amap.api.cloud.a.e;
import com.amap.api.cloud.model.CloudItem;

import java.util.ArrayList;

public final class CloudResult {
	private int a;
	private e c;
	private ArrayList<CloudItem> b;

	static CloudResult a(e paramCloudPagedResult, ArrayList<CloudItem> paramArrayList)
	  {
		 return new CloudResult(paramCloudPagedResult, paramArrayList);
	  }
	
	private CloudResult(e paramCloudPagedResult, ArrayList<CloudItem> paramArrayList)
	  {
		this.c = paramCloudPagedResult;
		// c must be assigned before this call, because a(int) reads the page size from it.
		this.a = a(paramCloudPagedResult.d());
		this.b = paramArrayList;
	  }
	
	/**
	 * This is ceiling division of the total count by the page size, capped at 30. For example, 95
	 * items at 20 per page gives (95+19)/20 = 5 pages. 1000 items gives 50, which is capped to 30.
	 */
	private int a(int paramInt)
	  {
		  int i = this.c.c();
		  int j = (paramInt + i - 1) / i;
		  if (j > 30)
			  j = 30;
	    return j;
	}
	
    /**
     * 返回搜索结果的总页数
     * @return 搜索结果的总页数
     */
	public int getPageCount()
	  {
	    return this.a;
	  }
	
	/**
	 * 返回对应的查询条件。
	 * @return query
	 */
	public CloudSearch.Query getQuery(){
		return this.c.e();
	}
	
	/**
	 * 返回对应的边界
	 * @return bound
	 */
	public CloudSearch.SearchBound getBound()
	{
	    return this.c.f();
	}
	
	/**
	 * 获得查询云图结果列表对象。
	 * @return 云图列表数据。
	 */
	public ArrayList<CloudItem> getClouds(){
		return this.b;
	}
}
