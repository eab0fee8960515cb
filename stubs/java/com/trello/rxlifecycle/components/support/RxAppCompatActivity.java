// Stand-in for RxLifecycle's com.trello.rxlifecycle.components.support.RxAppCompatActivity, written
// against AndroidX because the served RxLifecycle 0.x needs the old support library. The app only
// extends it and calls none of its binding methods, so it adds nothing to AppCompatActivity.
package com.trello.rxlifecycle.components.support;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity base class of RxLifecycle; here an AppCompatActivity without additions.
 */
public class RxAppCompatActivity extends AppCompatActivity {
}
