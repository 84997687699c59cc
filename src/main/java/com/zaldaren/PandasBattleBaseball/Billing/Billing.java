/*
 * Connects the app to in-app billing and removes ads once the "remove_ads" item is bought. The
 * host activity calls onCreate with itself and a Handler; that builds the observer and the billing
 * service and asks whether billing is supported. Billing events then arrive through the inner
 * observer, which records progress in the "Pbb_prefs" preferences. onClick starts a purchase, and
 * onStart, onStop and onDestroy keep the observer registration and the service binding in step
 * with the lifecycle.
 */
package com.zaldaren.PandasBattleBaseball.Billing;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import com.flurry.android.FlurryAgent;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;
import com.zaldaren.PandasBattleBaseball.Scenes.AdvManager;

public class Billing extends Activity {
    private static final String TAG = "pbb_billing";
    private PBBPurchaseObserver mPBBPurchaseObserver;
    private BillingService mBillingService;
    /**
     * Host activity passed to onCreate; it supplies the context for the preferences and the
     * service, and must be set before the observer is built.
     */
    private Activity activity;

    public void onCreate(Activity activity, Handler mHandler) {
        this.activity = activity;
        mPBBPurchaseObserver = new PBBPurchaseObserver(mHandler);
        mBillingService = new BillingService();
        mBillingService.setContext(activity);

        // Registered before the support check, so the reply reaches onBillingSupported.
        ResponseHandler.register(mPBBPurchaseObserver);
        mBillingService.checkBillingSupported();
    }

    @Override
    public void onStart() {
        // Registers again after onStop unregistered it, so billing callbacks are only delivered
        // while the host is visible.
        ResponseHandler.register(mPBBPurchaseObserver);
    }

    @Override
    public void onStop() {
        ResponseHandler.unregister(mPBBPurchaseObserver);
    }

    @Override
    public void onDestroy() {
        mBillingService.unbind();
    }

    public class PBBPurchaseObserver extends PurchaseObserver {

        public PBBPurchaseObserver(Handler handler) {
            super(activity, handler);
        }

        @Override
        public void onBillingSupported(boolean supported) {
            // Only runs when billing is supported, so unsupported devices never restore.
            if (supported) {
                SharedPreferences sharedPreferences = activity.getSharedPreferences("Pbb_prefs", MODE_PRIVATE);
                boolean restoreTransactionSuccessfully = sharedPreferences.getBoolean("restoreTransactionSuccessfully", false);

                // Restore earlier purchases until one restore has succeeded
                if (!restoreTransactionSuccessfully) {
                    mBillingService.restoreTransactions();
                }
            }
        }

        /**
         * The ad-free choice is stored as "giveMeAdvPlz" = false, so it outlasts this session;
         * purchases of any other item or any other state are ignored.
         */
        @Override
        public void onPurchaseStateChange(Consts.PurchaseState purchaseState, String itemId, long purchaseTime) {
            if (purchaseState == Consts.PurchaseState.PURCHASED && itemId.equals("remove_ads")) {
                SharedPreferences sharedPreferences = activity.getSharedPreferences("Pbb_prefs", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("giveMeAdvPlz", false);
                editor.commit();

                // Posted to the ad layout's own queue so that the view is hidden on the thread
                // that owns it, not on the one delivering this callback.
                PandasBattleBaseball.getAdvLayout().post(new Runnable() {
                    public void run() {
                        PandasBattleBaseball.getAdvLayout().setVisibility(View.GONE);
                    }
                });

                AdvManager.disableCurrentAdv();

                // Null when no remove-ads button was created, so the detach is skipped.
                if (PandasBattleBaseball.advRemBtn != null) {
                    PandasBattleBaseball.advRemBtn.detachSelf();
                }
            }
        }

        @Override
        public void onRequestPurchaseResponse(BillingService.RequestPurchase request, Consts.ResponseCode responseCode) {
            if (responseCode == Consts.ResponseCode.RESULT_OK) {
                FlurryAgent.logEvent("User  buy adv remover!");
            } else if (responseCode == Consts.ResponseCode.RESULT_USER_CANCELED) {
            }
        }

        @Override
        public void onRestoreTransactionsResponse(BillingService.RestoreTransactions request, Consts.ResponseCode responseCode) {
            // The flag is only set on RESULT_OK, so a failed restore is retried on the next
            // supported check.
            if (responseCode == Consts.ResponseCode.RESULT_OK) {
                SharedPreferences sharedPreferences = activity.getSharedPreferences("Pbb_prefs", MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("restoreTransactionSuccessfully", true);
                edit.commit();
            }
        }
    }

    /**
     * Called from the remove-ads button; the outcome comes back later through
     * onRequestPurchaseResponse and onPurchaseStateChange.
     */
    public void onClick(){
        mBillingService.requestPurchase();
    }

}
