// Stand-in for the market billing client's BillingService (Google's in-app billing sample): no
// market is reachable, so every answer is unpaid. Billing is reported supported, a purchase
// request answers RESULT_USER_CANCELED and restoring answers RESULT_OK with no purchases.
// Answers go through ResponseHandler to the registered observer.
package com.zaldaren.PandasBattleBaseball.Billing;

import android.content.Context;

import com.zaldaren.PandasBattleBaseball.Billing.Consts.ResponseCode;

public class BillingService {

	/** The one item the game sells. */
	private static final String ITEM_ID = "remove_ads";

	private Context mContext;

	/** The request of one item, as handed back to onRequestPurchaseResponse. */
	public static class RequestPurchase {
		public final String mProductId;

		RequestPurchase(String productId) {
			mProductId = productId;
		}
	}

	/** The request to restore earlier purchases, as handed back to onRestoreTransactionsResponse. */
	public static class RestoreTransactions {
	}

	/** Gives the service the context it would bind to the market from. */
	public void setContext(Context context) {
		mContext = context;
	}

	/** Asks whether billing is supported; the answer is always yes. False when not set up. */
	public boolean checkBillingSupported() {
		if (mContext == null) {
			return false;
		}
		ResponseHandler.checkBillingSupportedResponse(true);
		return true;
	}

	/** Requests the purchase of the item; unpaid, it is answered RESULT_USER_CANCELED. */
	public boolean requestPurchase() {
		if (mContext == null) {
			return false;
		}
		ResponseHandler.responseCodeReceived(new RequestPurchase(ITEM_ID), ResponseCode.RESULT_USER_CANCELED);
		return true;
	}

	/** Restores earlier purchases: RESULT_OK, with none. */
	public boolean restoreTransactions() {
		if (mContext == null) {
			return false;
		}
		ResponseHandler.responseCodeReceived(new RestoreTransactions(), ResponseCode.RESULT_OK);
		return true;
	}

	/** Lets go of the market connection; later requests are not sent. */
	public void unbind() {
		mContext = null;
	}
}
