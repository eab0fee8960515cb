// Stand-in for RxLifecycle's com.trello.rxlifecycle.components.support.RxFragment, written against
// AndroidX because the served RxLifecycle 0.x needs the old support library. Holds only what the
// app calls: bindUntilEvent(FragmentEvent).
package com.trello.rxlifecycle.components.support;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle.FragmentEvent;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Fragment that publishes its lifecycle events, so that streams can end at a given event.
 */
public class RxFragment extends Fragment {

  /**
   * Only the two destroy events arrive here; RxLifecycle's RxFragment also publishes the other
   * lifecycle events.
   */
  private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

  /**
   * Ends the stream (it completes) when this fragment reaches the given event.
   */
  public final <T> Observable.Transformer<T, T> bindUntilEvent(final FragmentEvent event) {
    return source -> source.takeUntil(lifecycleSubject.filter(event::equals));
  }

  @Override
  @CallSuper
  public void onDestroyView() {
    lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
    super.onDestroyView();
  }

  @Override
  @CallSuper
  public void onDestroy() {
    lifecycleSubject.onNext(FragmentEvent.DESTROY);
    super.onDestroy();
  }
}
