/*
 * Holds a single building tag name as a String, reached only through its getter and setter.
 */
package com.cydevia.consumer.entity.result;

public class BuidingTags {
    private String BuildingTagName;

    public void setBuildingTagName(String BuildingTagName) {
        this.BuildingTagName = BuildingTagName;
    }

    public String getBuildingTagName() {
        return BuildingTagName;
    }
}
