package com.melrovex.app.features.oba.ui.policy.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * One policy entry. NON_NULL leaves out null fields when serialised.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "heading",
        "description"
})

public class Policy implements Serializable {
    public String heading;
    public String description;

    @Override
    public String toString() {
        return "Policy{" + "heading='" + heading + '\'' + ", description='" + description + '\'' + '}';
    }
}
