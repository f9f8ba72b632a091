// Stand-in for the report SDK's app-upgrade screen (not served by the registry): a plain Activity
// with nothing of its own; the app only uses it as an Activity.
package com.fun.report.sdk;

import android.app.Activity;

public class AppUpgradeActivity extends Activity {
}
