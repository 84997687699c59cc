// Stand-in for the market billing client's ResponseHandler (Google's in-app billing sample): hands
// the answers of BillingService to the one registered PurchaseObserver, posted on its Handler.
package com.zaldaren.PandasBattleBaseball.Billing;

import com.zaldaren.PandasBattleBaseball.Billing.Consts.PurchaseState;
import com.zaldaren.PandasBattleBaseball.Billing.Consts.ResponseCode;

public class ResponseHandler {

	private static PurchaseObserver sPurchaseObserver;

	/** Makes observer the receiver of every later answer. */
	public static synchronized void register(PurchaseObserver observer) {
		sPurchaseObserver = observer;
	}

	/** Stops answers reaching observer, if it is the registered one. */
	public static synchronized void unregister(PurchaseObserver observer) {
		if (sPurchaseObserver == observer) {
			sPurchaseObserver = null;
		}
	}

	static synchronized void checkBillingSupportedResponse(final boolean supported) {
		final PurchaseObserver observer = sPurchaseObserver;
		if (observer != null) {
			observer.post(new Runnable() {
				public void run() {
					observer.onBillingSupported(supported);
				}
			});
		}
	}

	static synchronized void responseCodeReceived(final BillingService.RequestPurchase request,
			final ResponseCode responseCode) {
		final PurchaseObserver observer = sPurchaseObserver;
		if (observer != null) {
			observer.post(new Runnable() {
				public void run() {
					observer.onRequestPurchaseResponse(request, responseCode);
				}
			});
		}
	}

	static synchronized void responseCodeReceived(final BillingService.RestoreTransactions request,
			final ResponseCode responseCode) {
		final PurchaseObserver observer = sPurchaseObserver;
		if (observer != null) {
			observer.post(new Runnable() {
				public void run() {
					observer.onRestoreTransactionsResponse(request, responseCode);
				}
			});
		}
	}

	static synchronized void purchaseResponse(final PurchaseState purchaseState, final String itemId,
			final long purchaseTime) {
		final PurchaseObserver observer = sPurchaseObserver;
		if (observer != null) {
			observer.post(new Runnable() {
				public void run() {
					observer.onPurchaseStateChange(purchaseState, itemId, purchaseTime);
				}
			});
		}
	}
}
