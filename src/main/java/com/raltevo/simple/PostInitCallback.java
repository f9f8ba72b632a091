/*
 * Carries one post-initialisation result from a binder thread to the client's Handler, tagged with
 * the request id this object was created with.
 */
package com.raltevo.simple;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import androidx.annotation.BinderThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PostInitCallback extends com.google.android.gms.common.internal.m {
   @Nullable
   public com.google.android.gms.common.internal.b connection;
   public final int requestId;

   public PostInitCallback(@NonNull com.google.android.gms.common.internal.b client, int requestId) {
      this.connection = client;
      this.requestId = requestId;
   }

   @BinderThread
   public final void d(int statusCode, @NonNull IBinder binder, @Nullable Bundle extras) {
      // Clearing connection after posting makes this object usable once; this check reads that
      // field first.
      com.google.android.gms.common.internal.g.e(this.connection, "onPostInitComplete can be called only once per call to getRemoteService");
      com.google.android.gms.common.internal.b client = this.connection;
      int id = this.requestId;
      Handler handler = client.a_20;
      // The message's what is 1, arg1 is the request id, arg2 is -1, and obj is built from the
      // client, status code, binder and extras. Sending it through the Handler moves the work off
      // the binder thread.
      handler.sendMessage(handler.obtainMessage(1, id, -1, new com.google.android.gms.common.internal.r(client, statusCode, binder, extras)));
      this.connection = null;
   }
}
