/*
 * Shows toasts through static state, and application must be set before show. show builds a
 * MessageHolder and fills in the default position, style and payload. In debuggable apps it scans
 * the stack for the calling class. It then picks an index from the text length and posts a
 * ShowTask to a shared handler, replacing any task still queued for the same token.
 */
package com.raltevo.simple;

import android.app.Application;
import android.os.Handler;
import android.os.SystemClock;

import java.lang.reflect.Modifier;
import java.util.Objects;

public final class Toaster {
    public static Application application;
    /**
     * The default payload for each request; setOffset wraps it.
     */
    public static Request2<?> currentToast;
    public static SizedBase defaultStyle;
    public static ViewTarget defaultPosition;
    /**
     * Null until the first show reads the application flags; the result is then cached.
     */
    public static Boolean isDebuggable = null;

    public static void setOffset(int i, int i2, int i3) {
        // Each call wraps the previous value, so repeated offsets nest.
        currentToast = new OffsetStyle(currentToast, i, i2, i3, 0.0f, 0.0f);
    }

    public static void checkInitialized() {
        if (application == null) {
            throw new IllegalStateException("Toaster has not been initialized");
        }
    }

    public static void show(CharSequence charSequence) {
        MessageHolder messageHolder = new MessageHolder();
        messageHolder.text = charSequence;
        checkInitialized();
        CharSequence text = messageHolder.text;
        // Null or empty text shows nothing.
        if (text != null && text.length() != 0) {
            if (messageHolder.anchor == null) {
                messageHolder.anchor = defaultPosition;
            }
            if (messageHolder.callback == null) {
                if (defaultStyle == null) {
                    // Created on first use and reused by every later request.
                    defaultStyle = new SizedBase(1);
                }
                messageHolder.callback = defaultStyle;
            }
            if (messageHolder.payload == null) {
                messageHolder.payload = currentToast;
            }
            Objects.requireNonNull(messageHolder.callback);
            CharSequence logText = messageHolder.text;
            if (isDebuggable == null) {
                checkInitialized();
                isDebuggable = (application.getApplicationInfo().flags & 2) != 0;
            }
            if (isDebuggable) {
                for (StackTraceElement stackTraceElement : new Throwable().getStackTrace()) {
                    // Frames without a positive line number, and classes that cannot be loaded,
                    // are skipped.
                    if (stackTraceElement.getLineNumber() > 0) {
                        String className = stackTraceElement.getClassName();
                        try {
                            Class<?> cls = Class.forName(className);
                            // Stops at the first concrete caller outside the toast classes.
                            if (!SizedBase.class.equals(cls) && !Toaster.class.equals(cls) && !cls.isInterface()
                                    && !Modifier.isAbstract(cls.getModifiers())) {
                                stackTraceElement.getFileName();
                                logText.toString();
                                break;
                            }
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            if (messageHolder.index == -1) {
                // Texts of up to 20 characters get 0 and longer ones get 1; for example, a
                // 21-character text gets 1.
                messageHolder.index = messageHolder.text.length() <= 20 ? 0 : 1;
            }
            // The anchor must be an ApplicationHolder: anything else fails the cast, and null
            // fails requireNonNull.
            ApplicationHolder applicationHolder = (ApplicationHolder) messageHolder.anchor;
            Objects.requireNonNull(applicationHolder);
            Handler handler = ApplicationHolder.HANDLER;
            // Removing queued tasks for the token lets a newer toast replace one that has not yet
            // been shown.
            handler.removeCallbacksAndMessages(applicationHolder.token);
            // The task runs 200 ms from now on the uptime clock.
            long uptime = SystemClock.uptimeMillis() + 0L + 200L;
            handler.postAtTime(applicationHolder.new ShowTask(messageHolder, null), applicationHolder.token, uptime);
        }
    }
}
