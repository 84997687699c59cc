// Stand-in for the market billing client's Consts (Google's in-app billing sample): the answer
// codes and purchase states that Billing reads.
package com.zaldaren.PandasBattleBaseball.Billing;

public class Consts {

	/** Answer to a billing request. */
	public enum ResponseCode {
		RESULT_OK,
		RESULT_USER_CANCELED
	}

	/** State of an item in a purchase notification. */
	public enum PurchaseState {
		PURCHASED
	}
}
