package com.melrovex.app.features.common.managers.voice;

import android.view.View;

import com.melrovex.app.helper.voice.Payload;

/**
 * Shopping actions a voice command asks the current screen to carry out.
 */
public interface IAction {

    void checkout(View view, Payload payload);

    void buyProduct(View view, Payload payload);

    void placeOrder(View view, Payload payload);
}
