package com.melrovex.app.features.splash.ui;

/**
 * The address screens' "log in first" dialog: the mobile-number login sheet, opened with no
 * "which_from", so the OTP screen goes on to the customer's addresses after the login.
 */
public class LoginManagerDialog extends LoginRegisterManagerSheet {
}
