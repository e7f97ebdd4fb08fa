/*
 * Stand-in for the AMap cloud SDK's paged result (com.amap.api.cloud, not served by any registry
 * here): the page size, the total count, the query and the bound of one search.
 */
package com.amap.api.cloud.a;

import com.amap.api.cloud.search.CloudSearch;

public class e {
	private final CloudSearch.Query query;
	private final int total;

	public e(CloudSearch.Query query, int total) {
		this.query = query;
		this.total = total;
	}

	/** 每页条数 */
	public int c() {
		return query.getPageSize();
	}

	/** 总条数 */
	public int d() {
		return total;
	}

	public CloudSearch.Query e() {
		return query;
	}

	public CloudSearch.SearchBound f() {
		return query.getBound();
	}
}
