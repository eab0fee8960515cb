// Stands in for the app maker's helper library (common.core.rx), which is served nowhere.
package common.core.rx;

import rx.Observable;

/**
 * Wraps a stream before the caller chains on it.
 */
public final class RxWrapper {

    private RxWrapper() {
    }

    /**
     * A failure ends the wrapped stream empty, so a chain of sources joined with switchIfEmpty
     * goes on to the next one (WeatherPresenter, NetworkWeatherDataSource).
     */
    public static <T> Observable<T> wrap(Observable<T> source) {
        return source.onErrorResumeNext(Observable.<T>empty());
    }
}
