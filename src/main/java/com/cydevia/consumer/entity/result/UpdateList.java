/*
 * Carries one UpdateEntity as info on top of BaseEntity; toString embeds the entity's own text, or
 * null when info is unset.
 */
package com.cydevia.consumer.entity.result;

public class UpdateList extends BaseEntity {
	private UpdateEntity info;

	public UpdateEntity getInfo() {
		return info;
	}

	public void setInfo(UpdateEntity info) {
		this.info = info;
	}

	@Override
	public String toString() {
		return "UpdateList [info=" + info + "]";
	}
}
