// Stand-in for RxLifecycle's com.trello.rxlifecycle.FragmentEvent, written against AndroidX because
// the served RxLifecycle 0.x needs the old support library. Holds only the events the app uses.
package com.trello.rxlifecycle;

/**
 * Fragment lifecycle events that a stream can be bound to.
 */
public enum FragmentEvent {
  DESTROY_VIEW,
  DESTROY
}
