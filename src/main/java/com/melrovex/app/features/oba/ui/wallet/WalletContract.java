package com.melrovex.app.features.oba.ui.wallet;

import android.content.Context;

import com.melrovex.app.features.base.BaseView;
import com.melrovex.app.features.oba.ui.wallet.model.WalletInfo;
import com.melrovex.app.features.oba.ui.wallet.model.WalletResponseData;

import java.io.IOException;

public class WalletContract   {
  /**
   * Callbacks the presenter uses to hand wallet results to the screen.
   */
  public interface View extends BaseView {



      public void setWalletData(WalletResponseData walletResponseData);

      public void setWalletInfo(WalletInfo walletInfo);

  }

    public interface Presenter{
        public void getWalletData(Context context,String offset,String transactionType);
        /**
         * Declares IOException, so calls made through this interface type must handle it.
         */
        public void getWalletInfo(Context context)throws IOException;

    }
}
