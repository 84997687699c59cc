// Stand-in for Amazon's in-app purchasing client: no store is reachable, so no purchase is ever
// granted. A request is only recorded and given an id; the game registers no purchasing
// observer, so no answer is delivered.
package com.amazon.inapp.purchasing;

import java.util.ArrayList;
import java.util.List;

public final class PurchasingManager {

	/** The SKUs of every purchase request made in this process, in order (read by tests). */
	public static final List<String> requestedSkus = new ArrayList<String>();

	private static int sNextRequestId = 1;

	private PurchasingManager() {
	}

	/** Asks the store to buy sku; returns the request's id. Nothing is granted. */
	public static synchronized String initiatePurchaseRequest(String sku) {
		requestedSkus.add(sku);
		return Integer.toString(sNextRequestId++);
	}
}
