package com.melrovex.app.features.discovery.category.menu.pojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/** A block of a seller's custom menu, with its sub-menus and their products. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CustomMenuListData {
    @JsonProperty("blockName")
    public String blockName;
    @JsonProperty("subMenu")
    public List<SubMenu> subMenu;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SubMenu {
        @JsonProperty("addonProduct")
        public List<CustomMenuAdOnProduct> addonProduct;
    }
}
