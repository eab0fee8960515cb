// Stands in for the maker's binding library (shared.ui.binding), which is served nowhere; it does
// what RxBinding's RxViewPager.pageSelections does, for the AndroidX ViewPager.
package shared.ui.binding.rx.view.pager;

import androidx.viewpager.widget.ViewPager;

import rx.Observable;
import rx.android.MainThreadSubscription;

/**
 * Page selections of a ViewPager as a stream.
 */
public final class ViewPagerObservable {

    private ViewPagerObservable() {
    }

    /**
     * Emits the current page at once, then each newly selected page; the listener is removed on
     * unsubscribe.
     */
    public static Observable<Integer> observe(final ViewPager viewPager) {
        return Observable.create(subscriber -> {
            MainThreadSubscription.verifyMainThread();
            final ViewPager.OnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(position);
                    }
                }
            };
            viewPager.addOnPageChangeListener(listener);
            subscriber.add(new MainThreadSubscription() {
                @Override
                protected void onUnsubscribe() {
                    viewPager.removeOnPageChangeListener(listener);
                }
            });
            subscriber.onNext(viewPager.getCurrentItem());
        });
    }
}
