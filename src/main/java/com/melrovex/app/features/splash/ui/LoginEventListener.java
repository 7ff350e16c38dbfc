package com.melrovex.app.features.splash.ui;

/**
 * EventBus event posted by NewOtpActivity when a customer has signed in from the account screen's
 * login sheet, so that screen shows the signed-in state.
 */
public class LoginEventListener {
}
