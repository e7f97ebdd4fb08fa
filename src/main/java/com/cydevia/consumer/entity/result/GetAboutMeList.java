/*
 * Wraps a single GetAboutMeEntity record in its info field; the setter stores the given reference.
 */
package com.cydevia.consumer.entity.result;

public class GetAboutMeList extends BaseEntity{

    private GetAboutMeEntity info;

    public GetAboutMeEntity getInfo() {
        return info;
    }

    public void setInfo(GetAboutMeEntity info) {
        this.info = info;
    }
}
