// Stand-in for the old support library's FragmentActivity: Glide 3's Glide.with overloads name it,
// so javac and Glide's instanceof checks need the class; the app's activities are AndroidX ones.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
