package com.melrovex.app.features.common.exceptions;

/**
 * Recorded for crash reporting when a payment option without a type is tracked.
 */
public class OmnitureTrackingException extends Exception {
}
