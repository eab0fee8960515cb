// Stands in for the LoadingDrawable library's app.dinus.com.loadingdrawable.LoadingView, whose
// package is served by no registry reached here. The app only places it in a layout and shows or
// hides it, so this is a spinner (an indeterminate ProgressBar).
package app.dinus.com.loadingdrawable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A loading spinner.
 */
public class LoadingView extends ProgressBar {

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
