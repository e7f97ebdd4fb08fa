/*
 * Holds two head-portrait image values, a full one and a small one, as separate text fields.
 * Nothing ties them together, so setting one leaves the other unchanged.
 */
package com.cydevia.consumer.entity.result;

public class GetHeadPortraitEntity extends BaseEntity {

	private String headPortrait;
	private String smallHeadPortrait;
	public String getHeadPortrait() {
		return headPortrait;
	}
	public void setHeadPortrait(String headPortrait) {
		this.headPortrait = headPortrait;
	}
	public String getSmallHeadPortrait() {
		return smallHeadPortrait;
	}
	public void setSmallHeadPortrait(String smallHeadPortrait) {
		this.smallHeadPortrait = smallHeadPortrait;
	}
	@Override
	public String toString() {
		return "GetHeadPortraitEntity [headPortrait=" + headPortrait + ", smallHeadPortrait=" + smallHeadPortrait
				+ "]";
	}


}
