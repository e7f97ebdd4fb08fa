/*
 * Wraps one GetActivityRuleEntity record in its info field; the setter keeps the given reference
 * unchanged.
 */
package com.cydevia.consumer.entity.result;

public class GetActivityRuleList extends BaseEntity{

    private GetActivityRuleEntity info;

    public GetActivityRuleEntity getInfo() {
        return info;
    }

    public void setInfo(GetActivityRuleEntity info) {
        this.info = info;
    }
}
