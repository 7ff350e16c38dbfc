package com.melrovex.app.features.discovery.home.adapter.Model;

/**
 * Background and text colour of a widget, kept as unparsed strings.
 */
public class StyleModel {

    public String backgroundColor;
    public String textColour;


    @Override
    public String toString() {
        return "StyleModel{" +
                "backgroundColor='" + backgroundColor + '\'' +
                ", textColour='" + textColour + '\'' +
                '}';
    }
}
