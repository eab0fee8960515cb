/*
 * Checks that CombinedWeatherSetProvider emits the first source's models when there are any, and
 * turns to the second source only when the first completes empty. It counts subscriptions to show
 * that the second source is otherwise never subscribed.
 */
package com.tools.weather.weatherset;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.tools.weather.api.model.WeatherSetModel;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CombinedWeatherSetProviderTest {

    /**
     * Waits for completion and returns all emitted models; toList always emits one list, so single
     * works even for an empty source.
     */
    private static List<WeatherSetModel> all(WeatherSetProvider provider) {
        return provider.get().toList().toBlocking().single();
    }

    @Test
    public void secondSourceAnswersOnlyWhenTheFirstGivesNothing() {
        WeatherSetModel first = new WeatherSetModel();
        WeatherSetModel second = new WeatherSetModel();
        AtomicInteger secondAsked = new AtomicInteger();
        Observable<WeatherSetModel> secondSource = Observable.just(second).doOnSubscribe(secondAsked::incrementAndGet);

        WeatherSetProvider emptyFirst = new SingleWeatherSetProvider(Observable.empty());
        assertEquals(List.of(second), all(new CombinedWeatherSetProvider(emptyFirst.get(), secondSource)));
        assertEquals(1, secondAsked.get());

        WeatherSetProvider firstWithData = new SingleWeatherSetProvider(Observable.just(first));
        assertEquals(List.of(first), all(new CombinedWeatherSetProvider(firstWithData.get(), secondSource)));
        // Still 1: a first source with data must leave the second source unsubscribed.
        assertEquals(1, secondAsked.get());
        // A null second source is expected to be accepted when the first source has data.
        assertEquals(List.of(first), all(new CombinedWeatherSetProvider(firstWithData.get(), null)));
    }
}
