/*
 * Wraps a list of GetAgentEntity rows; toString prints each row through that class's toString, or
 * list=null if the list is unset.
 */
package com.cydevia.consumer.entity.result;

import java.util.List;

public class GetAgentList extends BaseEntity{

    private List<GetAgentEntity> list;

    public List<GetAgentEntity> getList() {
        return list;
    }

    public void setList(List<GetAgentEntity> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "GetAgentList [list=" + list + "]";
    }
}
