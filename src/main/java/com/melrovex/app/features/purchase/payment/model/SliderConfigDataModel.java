package com.melrovex.app.features.purchase.payment.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SliderConfigDataModel {

    /**
     * All settings are primitive ints, so a missing key reads as 0, not null.
     */
    @JsonProperty("autoplay")
    public int autoplay;
    @JsonProperty("speed")
    public int speed;
    @JsonProperty("slides_to_show")
    public int slides_to_show;
    @JsonProperty("slides_to_scroll")
    public int slides_to_scroll;
    @JsonProperty("slides_to_show_msite")
    public int slides_to_show_msite;
}
