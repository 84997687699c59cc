package com.zaldaren.ad;

/**
 * Told by an AdLayout whether each load brought an ad.
 */
public interface AdListener {

	void onReceivedAd(AdLayout adLayout);

	void onFailedToReceiveAd(AdLayout adLayout);
}
