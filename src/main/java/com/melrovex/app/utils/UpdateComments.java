package com.melrovex.app.utils;

/**
 * Hears the notes written for an item of a list.
 */
public interface UpdateComments {

    void comments(String comments, int position);
}
