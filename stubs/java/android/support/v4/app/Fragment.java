// Stand-in for the old support library's Fragment: Glide 3's Glide.with overloads name it, so javac
// and Glide's instanceof checks need the class; the app uses AndroidX and never passes one.
package android.support.v4.app;

public class Fragment {
}
