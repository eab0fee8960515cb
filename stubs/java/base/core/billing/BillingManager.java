// Stand-in for the store's billing service, which the app's purchase code (the handler of the
// remove-ads and restore requests) talks to. It reaches no store and answers unpaid; only a
// test's own call to setPaidForTest makes it answer paid.
package base.core.billing;

import android.os.Handler;
import android.os.Looper;

/** Buys or restores a product; the answer comes back on the main looper, like a store's. */
public final class BillingManager {

    /** The store's answer: whether the product is paid for. */
    public interface PurchaseListener {
        void onPurchaseResult(String productId, boolean paid);
    }

    private static final BillingManager INSTANCE = new BillingManager();
    private static volatile boolean paid;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private BillingManager() {
    }

    public static BillingManager getInstance() {
        return INSTANCE;
    }

    /** For tests only: the answer the stand-in gives from now on. */
    public static void setPaidForTest(boolean isPaid) {
        paid = isPaid;
    }

    public void purchase(String productId, PurchaseListener listener) {
        answer(productId, listener);
    }

    public void restore(String productId, PurchaseListener listener) {
        answer(productId, listener);
    }

    private void answer(String productId, PurchaseListener listener) {
        final boolean answer = paid;
        handler.post(() -> listener.onPurchaseResult(productId, answer));
    }
}
