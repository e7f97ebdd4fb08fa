/*
 * Wraps one GetBuildingDetailEntity in its info field; unlike the list wrappers, it holds a single
 * record.
 */
package com.cydevia.consumer.entity.result;

public class GetBuildingDetailList extends BaseEntity{

    private GetBuildingDetailEntity info;

    public GetBuildingDetailEntity getInfo() {
        return info;
    }

    public void setInfo(GetBuildingDetailEntity info) {
        this.info = info;
    }
}
