package com.melrovex.app.features.oba.ui.policydetails.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * Serializable so a list of these can travel in an Intent extra. Null fields are left out when
 * serialized.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "description",
        "title",

})
public class PolicyDetails implements Serializable {

    @JsonProperty("description")
    public String description;
    @JsonProperty("title")
    public String title;


    @Override
    public String toString() {
        return "policies{" +
                ", description='" + description + '\'' +
                "title='" + title + '\'' +
                '}';
    }
}
