package com.melrovex.app.features.discovery.productDetail.model;

/** A colour value of a variant attribute: its name and the colour its chip shows. */
public class VariantColorModel {

    private String colorName;
    private String colorCode;

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }
}
