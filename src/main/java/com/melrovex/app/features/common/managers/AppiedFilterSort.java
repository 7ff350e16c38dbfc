package com.melrovex.app.features.common.managers;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The filters a listing was opened or last loaded with: the filter groups applied and the values
 * chosen in them. Handed between screens as JSON (the "AppliedList" extra).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppiedFilterSort {

    @JsonProperty("appliedFilterList")
    public List<String> appliedFilterList;
    @JsonProperty("appliedChildList")
    public List<String> appliedChildList;

    public List getAppliedFilterList() {
        return appliedFilterList;
    }

    public List getAppliedChildList() {
        return appliedChildList;
    }

    public void setAppliedChildList(List<String> appliedChildList) {
        this.appliedChildList = appliedChildList;
    }
}
