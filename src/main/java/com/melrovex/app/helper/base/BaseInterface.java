package com.melrovex.app.helper.base;

/**
 * Messages that every screen a presenter drives can show.
 */
public interface BaseInterface {

    void showToast(String message, int length);

    void showSnackBar(String message);
}
