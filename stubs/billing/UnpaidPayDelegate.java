// Stand-in for the payment (billing) service behind PayDelegate, which is not rebuilt here: there is
// no cashier, so every payment that is started ends unpaid. The result, named "not_paid", goes to the
// callback passed to start and to every callback given to register.
package billing;

import android.content.Context;

import com.didi.payment.base.delegate.CallbackResult;
import com.didi.payment.base.delegate.PayDelegate;
import com.didi.payment.base.delegate.ResultCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UnpaidPayDelegate implements PayDelegate {

    public static final String NOT_PAID = "not_paid";

    private final List<ResultCallback> registered = new CopyOnWriteArrayList<>();

    @Override
    public void start(Context context, String inputStr, ResultCallback callback) {
        CallbackResult result = new CallbackResult(NOT_PAID, null);
        if (callback != null) {
            callback.onResult(result);
        }
        for (ResultCallback each : registered) {
            each.onResult(result);
        }
    }

    @Override
    public void register(ResultCallback callback) {
        registered.add(callback);
    }
}
