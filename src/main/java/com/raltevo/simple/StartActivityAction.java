/*
 * When launched, starts the held Intent through the launcher and expects a result back.
 */
package com.raltevo.simple;

import android.content.Intent;

/**
 * 【启动activity】
 */
public final class StartActivityAction extends BaseAction {

    public final Intent intent;
    public final ActivityLauncher launcher;

    @Override
    public final void launch() {
        // A null intent makes launch do nothing; otherwise the result comes back tagged with
        // request code 2.
        if (intent != null) {
            launcher.startActivityForResult(intent, 2);
        }
    }

    public StartActivityAction(Intent intent, ActivityLauncher launcher) {
        this.intent = intent;
        this.launcher = launcher;
    }
}
