package com.melrovex.app.features.purchase.cart.model;

/**
 * Marks the cart's announcement row; its content comes from PreferenceManager.getCartAnnouncement().
 */
public class AnnouncementViewModel {
}
