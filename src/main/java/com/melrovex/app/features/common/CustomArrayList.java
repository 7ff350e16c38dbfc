package com.melrovex.app.features.common;

import java.util.ArrayList;

/**
 * The list of applied filter values that the filter dialogs hand to AppiedFilterSort.
 */
public class CustomArrayList<E> extends ArrayList<E> {
}
