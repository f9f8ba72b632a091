// Stand-in for a support-library type (not served; the app uses AndroidX) that the served
// SmartRefreshLayout kernel 2.1.0, built against the support library, names in instanceof checks.
// No view of the app is ever one of these.
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
