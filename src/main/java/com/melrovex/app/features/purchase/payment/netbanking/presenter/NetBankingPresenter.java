package com.melrovex.app.features.purchase.payment.netbanking.presenter;

import com.melrovex.app.features.purchase.card.model.CardPaymentModel;
import com.melrovex.app.features.purchase.payment.netbanking.interactor.NetBankingInteractorInterface;
import com.melrovex.app.features.purchase.payment.netbanking.ui.NetBankingInterface;

/**
 * Passes view requests to the interactor and interactor results back to the view. It keeps no
 * state besides these two references.
 */
public class NetBankingPresenter implements NetBankingPresenterInterface
{

    NetBankingInterface netBankingInterface;

    NetBankingInteractorInterface netBankingInteractorInterface;


    /**
     * Both references are stored as given. Every other callback reaches the view without any
     * check.
     */
    public NetBankingPresenter(NetBankingInterface netBankingInterface, NetBankingInteractorInterface netBankingInteractorInterface)
    {
        this.netBankingInterface = netBankingInterface;

        this.netBankingInteractorInterface = netBankingInteractorInterface;
    }

    @Override
    public void createOrder(String addressId, String mNetBankingMode, int mNetbankingTotalAmount, int currencyID, String orderStatus, String currencyCode, boolean isVoucherApplied)
    {
        netBankingInteractorInterface.getCreateOrderResponse(
                addressId,
                mNetBankingMode,
                mNetbankingTotalAmount,
                currencyID,
                orderStatus,
                currencyCode,
                isVoucherApplied);
    }

    @Override
    public void createOrderSuccess(CardPaymentModel createOrderModel)
    {
        netBankingInterface.createOrderSuccess(createOrderModel);
    }

    @Override
    public void createOrderFailure()
    {
        netBankingInterface.createOrderFailure();
    }

    @Override
    public void showProgressDialog(String message, boolean IsCancelable, boolean IsIndeterminate)
    {
        netBankingInterface.showProgressDialog(message, IsCancelable, IsIndeterminate);
    }

    @Override
    public void hideProgressDialog()
    {
        netBankingInterface.hideProgressDialog();
    }

    @Override
    public void orderPrepaidStatus(String status)
    {
        netBankingInteractorInterface.getOrderPrepaidStatus(status);
    }

    @Override
    public void orderPrepaidStatusSuccess(String orderId)
    {
        netBankingInterface.orderPrepaidStatusSuccess(orderId);
    }

    @Override
    public void orderPrepaidStatusFailure()
    {

        netBankingInterface.orderPrepaidStatusFailure();

    }

    @Override
    public void placeCodOrder(String orderId)
    {
        netBankingInteractorInterface.placeCodOrder(orderId);
    }

    @Override
    public void codOrderPlaced(String orderId)
    {
        netBankingInterface.codOrderPlaced(orderId);
    }

    @Override
    public void codOrderNotPlaced(String orderId, boolean isRetry, String message)
    {
        // Only this callback checks that the view is still there. If it is gone, the result is
        // dropped, and the message is never passed on.
        if(netBankingInterface.isViewAvailable()) {
            netBankingInterface.codOrderNotPlaced(orderId, isRetry);
        }
    }


    /**
     * Replaces the interactor given to the constructor, so later requests go to the new one.
     */
    public void setNetBankingInteractor(NetBankingInteractorInterface netBankingInteractorInterface)
    {
        this.netBankingInteractorInterface = netBankingInteractorInterface;
    }

}
