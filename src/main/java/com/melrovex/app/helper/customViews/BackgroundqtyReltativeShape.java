package com.melrovex.app.helper.customViews;

/**
 * The rounded outline around a quantity stepper (minus, count, plus), whose text takes the same
 * colour.
 */
public class BackgroundqtyReltativeShape extends BackgroundShape {
}
