// Stand-in for the market billing client's PurchaseObserver (Google's in-app billing sample):
// the callbacks Billing overrides, each run on the observer's Handler.
package com.zaldaren.PandasBattleBaseball.Billing;

import android.app.Activity;
import android.os.Handler;

import com.zaldaren.PandasBattleBaseball.Billing.Consts.PurchaseState;
import com.zaldaren.PandasBattleBaseball.Billing.Consts.ResponseCode;

public abstract class PurchaseObserver {

	private final Handler mHandler;

	/** activity would start the market's buy page; there is none here. */
	public PurchaseObserver(Activity activity, Handler handler) {
		mHandler = handler;
	}

	public abstract void onBillingSupported(boolean supported);

	public abstract void onPurchaseStateChange(PurchaseState purchaseState, String itemId, long purchaseTime);

	public abstract void onRequestPurchaseResponse(BillingService.RequestPurchase request, ResponseCode responseCode);

	public abstract void onRestoreTransactionsResponse(BillingService.RestoreTransactions request, ResponseCode responseCode);

	/** Runs r on the observer's Handler. */
	void post(Runnable r) {
		mHandler.post(r);
	}
}
