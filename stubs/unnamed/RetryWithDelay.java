// Stand-in for RxEasyHttp's retry rule (not served), under the name this tree gives it: a request that
// failed on the network is tried again up to retryCount times, each wait longer by increaseDelay ms.
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class RetryWithDelay implements Function<Observable<Throwable>, ObservableSource<?>> {

    private final int retryCount;
    private final long retryDelay;
    private final long increaseDelay;

    public RetryWithDelay(int retryCount, long retryDelay, long increaseDelay) {
        this.retryCount = retryCount;
        this.retryDelay = retryDelay;
        this.increaseDelay = increaseDelay;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        int[] tries = {0};
        return errors.flatMap(e -> {
            boolean network = e instanceof IOException || e.getCause() instanceof IOException;
            if (!network || ++tries[0] > retryCount) {
                return Observable.error(e);
            }
            return Observable.timer(retryDelay + (tries[0] - 1) * increaseDelay, TimeUnit.MILLISECONDS);
        });
    }
}
