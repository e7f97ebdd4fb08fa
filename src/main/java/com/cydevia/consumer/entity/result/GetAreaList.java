/*
 * Wraps a list of GetAreaEntity items; toString relies on the list's own toString, so an unset
 * list prints as list=null.
 */
package com.cydevia.consumer.entity.result;

import java.util.List;

public class GetAreaList extends BaseEntity{

    private List<GetAreaEntity> list;

    public List<GetAreaEntity> getList() {
        return list;
    }

    public void setList(List<GetAreaEntity> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "GetAreaList [list=" + list + "]";
    }
}
