package com.melrovex.app.helper.customViews;

/**
 * The rounded outline of an "add" or "change" button, whose text takes the same colour.
 */
public class BackgroundAddButtonShape extends BackgroundShape {
}
