package com.melrovex.app.features.purchase.payment.model;

/**
 * Items that keep their own expanded flag; toggleViewState sets it to the given value.
 */
public interface ExpandCollapseItem {
  void toggleViewState(boolean isExpanded);

  boolean isExpanded();
}
