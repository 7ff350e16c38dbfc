package com.melrovex.app.features.discovery.home.adapter.DemoModel;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * This is a Jackson model for section settings; null fields are left out when serializing.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BlockSettings {

    @JsonProperty("backgroundColour")
    public String backgroundColour;
    @JsonProperty("textColour")
    public String textColour;
    @JsonProperty("fontSize")
    public String fontSize;
    @JsonProperty("renderType")
    public String renderType;
    @JsonProperty("removeColSpace")
    public String removeColSpace;
    /**
     * This is typed as Object, so Jackson yields a Map for a JSON object rather than a
     * FontInstance.
     */
    @JsonProperty("fontInstance")
    public Object fontInstance;
    @JsonProperty("backgroundImage")
    public String backgroundImage;
    @JsonProperty("predefinedLayout")
    public String predefinedLayout;
    @JsonProperty("showAsitisinMobile")
    public String showAsitisinMobile;

    public String card_direction;

    public int count;

    public String getCard_direction() {
        return card_direction;
    }

    public void setCard_direction(String card_direction) {
        this.card_direction = card_direction;
    }

    /**
     * This returns the stored count, which Jackson writes when serializing.
     */
    public int getCount() {
        int counter = 1;
        return count;
    }

    /**
     * This stores the supplied count.
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * The counter is per instance and starts at 1.
     */
    int counter = 1;

    public String getBackgroundColour() {
        return backgroundColour;
    }

    public void setBackgroundColour(String backgroundColour) {
        this.backgroundColour = backgroundColour;
    }

    public String getTextColour() {
        return textColour;
    }

    public void setTextColour(String textColour) {
        this.textColour = textColour;
    }

    public String getFontSize() {
        return fontSize;
    }

    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

    public String getRemoveColSpace() {
        return removeColSpace;
    }

    public void setRemoveColSpace(String removeColSpace) {
        this.removeColSpace = removeColSpace;
    }

    public Object getFontInstance() {
        return fontInstance;
    }

    public void setFontInstance(Object fontInstance) {
        this.fontInstance = fontInstance;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getPredefinedLayout() {
        return predefinedLayout;
    }

    public void setPredefinedLayout(String predefinedLayout) {
        this.predefinedLayout = predefinedLayout;
    }

    public String getShowAsitisinMobile() {
        return showAsitisinMobile;
    }

    public void setShowAsitisinMobile(String showAsitisinMobile) {
        this.showAsitisinMobile = showAsitisinMobile;
    }
}
