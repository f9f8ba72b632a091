// Stand-in for a support-library type (not served; the app uses AndroidX) that the served
// SmartRefreshLayout kernel 2.1.0, built against the support library, names in instanceof checks.
// No view of the app is ever one of these.
package android.support.v4.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class NestedScrollView extends FrameLayout {
    public NestedScrollView(Context context) {
        super(context);
    }

    public void fling(int velocityY) {
    }
}
