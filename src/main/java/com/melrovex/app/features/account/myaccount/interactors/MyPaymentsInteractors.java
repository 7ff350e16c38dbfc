package com.melrovex.app.features.account.myaccount.interactors;

import com.melrovex.app.features.account.myaccount.models.ResellerPaymentDetailsRespone;

/**
 * Receives the result of a bank details fetch: the parsed response, or a status code with a
 * message.
 */
public interface MyPaymentsInteractors {

    void onSuccessGetBankDetails(ResellerPaymentDetailsRespone resellerPaymentDetailsRespone);
    void onFailureGetBankDetails(int statusCode, String msg);

}
