/*
 * Carries a single GetUpdateUserInfoEntity as info on top of BaseEntity. The field is null until
 * setInfo runs, and toString embeds the entity's own text.
 */
package com.cydevia.consumer.entity.result;

public class GetUpdateUserInfolist extends BaseEntity {
	private GetUpdateUserInfoEntity info;

	public GetUpdateUserInfoEntity getInfo() {
		return info;
	}

	public void setInfo(GetUpdateUserInfoEntity info) {
		this.info = info;
	}

	@Override
	public String toString() {
		return "GetUpdateUserInfolist [info=" + info + "]";
	}

}
