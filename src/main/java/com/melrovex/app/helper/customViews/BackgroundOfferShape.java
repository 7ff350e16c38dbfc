package com.melrovex.app.helper.customViews;

/**
 * The filled, rounded badge behind a product's offer and delivery time.
 */
public class BackgroundOfferShape extends BackgroundShapes {
}
