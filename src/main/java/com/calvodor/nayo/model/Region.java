package com.calvodor.nayo.model;

import java.io.Serializable;
import java.util.List;

/** A region (country, province or city) with the regions inside it. */
public class Region implements Serializable {
    private String label;
    private List<Region> children;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<Region> getChildren() {
        return children;
    }

    public void setChildren(List<Region> children) {
        this.children = children;
    }
}
