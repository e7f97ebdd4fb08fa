/*
 * One home-page banner: image id and address, the page opened on tap, and a title, read through
 * getters only.
 */
package com.cydevia.consumer.entity.result;

/**
 * 首页顶部广告：图片、点击打开的页面与标题
 */
public class TopAdsEntity extends BaseEntity {
	private int imageId;
	private String imageUrl;
	private String jumpUrl;
	private String title;

	public int getImageId() {
		return imageId;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getJumpUrl() {
		return jumpUrl;
	}

	public String getTitle() {
		return title;
	}
}
