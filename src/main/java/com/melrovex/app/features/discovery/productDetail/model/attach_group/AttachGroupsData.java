package com.melrovex.app.features.discovery.productDetail.model.attach_group;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * The customisation groups of a product: the ids of the groups shown first, and every group by
 * its id (name, ondc_group_id, custom_group_id, config.max, addons with their child group ids).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AttachGroupsData implements Serializable {

    @JsonProperty("attached_groups")
    public List<String> attached_groups;
    @JsonProperty("group_data")
    public Object group_data;
}
