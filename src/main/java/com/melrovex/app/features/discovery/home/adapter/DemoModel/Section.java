package com.melrovex.app.features.discovery.home.adapter.DemoModel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Unknown JSON keys are skipped here; the other models here have no such annotation.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Section {

    @JsonProperty("blockSettings")
    public BlockSettings blockSettings;
    /**
     * This stays null when the widgets key is absent, so callers must check it.
     */
    @JsonProperty("widgets")
    public List<Widgets> widgets = null;
    /**
     * This is a primitive int, so it reads as 0 when absent.
     */
    @JsonProperty("msite")
    public int msite;
    /**
     * This is Object here but a String in BlockSettings.
     */
    @JsonProperty("predefinedLayout")
    public Object predefinedLayout;
    @JsonProperty("dimension")
    public Dimension dimension;

    public BlockSettings getBlockSettings() {
        return blockSettings;
    }

    public void setBlockSettings(BlockSettings blockSettings) {
        this.blockSettings = blockSettings;
    }

    public List<Widgets> getWidgets() {
        return widgets;
    }

    public void setWidgets(List<Widgets> widgets) {
        this.widgets = widgets;
    }

    public Dimension getDimension() {
        return dimension;
    }

    public void setDimension(Dimension dimension) {
        this.dimension = dimension;
    }
}
