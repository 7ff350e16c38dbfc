package com.melrovex.app.features.account.myaccount.models.bank;

/**
 * Reply to adding or updating a bank account; the app reads none of its fields.
 */
public class AddBankDetailsResponseBody {
}
