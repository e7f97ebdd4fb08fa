/*
 * Despite the List name, this class wraps a single GetHeadPortraitEntity as info; toString prints
 * it through the entity's own toString.
 */
package com.cydevia.consumer.entity.result;

public class GetHeadPortraitList extends BaseEntity {
	private GetHeadPortraitEntity info;
	public GetHeadPortraitEntity getInfo() {
		return info;
	}
	public void setInfo(GetHeadPortraitEntity info) {
		this.info = info;
	}
	@Override
	public String toString() {
		return "GetHeadPortraitList [info=" + info + "]";
	}
}
