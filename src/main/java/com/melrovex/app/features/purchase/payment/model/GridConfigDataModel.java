package com.melrovex.app.features.purchase.payment.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Field names match the snake case JSON keys; both read 0 when absent.
 */
public class GridConfigDataModel {
    @JsonProperty("product_per_row")
    public int product_per_row;
    @JsonProperty("product_per_row_mobile")
    public int product_per_row_mobile;





}
