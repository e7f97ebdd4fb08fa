package com.cydevia.consumer.entity.result;

/**
 * 活动规则（代码未读取它的字段）
 */
public class GetActivityRuleEntity extends BaseEntity {
}
