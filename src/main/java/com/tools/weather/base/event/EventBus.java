/*
 * Process-wide event bus. post pushes any object into one serialized PublishSubject, so posts from
 * several threads are delivered one at a time. toObservable narrows the stream to one class before
 * wrapping it with RxWrapper. Subscribers get only the events posted after they subscribe.
 */
package com.tools.weather.base.event;

import rx.subjects.PublishSubject;
import rx.Observable;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class EventBus {

  private final Subject subject;

  private static volatile EventBus instance;

  private EventBus() {
    subject = new SerializedSubject<>(PublishSubject.create());
  }

  public static EventBus getInstance() {
    EventBus localInstance = instance;
    if (localInstance == null) {
      synchronized (EventBus.class) {
        localInstance = instance;
        if (localInstance == null) {
          instance = localInstance = new EventBus();
        }
      }
    }
    return localInstance;
  }

  public void post(Object event) {
    subject.onNext(event);
  }

  public <T> Observable<T> toObservable(Class<T> eventType) {
    return common.core.rx.RxWrapper.wrap(subject.ofType(eventType));
  }
}
