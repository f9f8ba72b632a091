/*
 * Sign-in client callback that, once connected, sends a sign-in request over Binder to the sign-in
 * service and passes itself as the binder to call back. onConnected resolves the account, builds
 * the request from it and the session id, and on a RemoteException posts a SignInCompletionTask
 * with a failed ConnectionResult to the handler instead of throwing. Connection failures are
 * forwarded to failureCallback and suspensions to signInClient, so both fields must be assigned
 * before those callbacks arrive.
 */
package com.raltevo.simple;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;

import java.util.Objects;
import java.util.Set;

public final class SignInClientImpl extends SignInClientBase implements WeakRegistry.LegacyCallback, WeakRegistry.LegacyListener {
    /**
     * Default client builder; the constructor always stores this one in clientBuilder.
     */
    public static final ConnectionBroker.ClientBuilder<? extends SignInInterface, DefaultOptions> DEFAULT_BUILDER = ClientBuilders.INSTANCE;
    public final ConnectionBroker.ClientBuilder<? extends SignInInterface, DefaultOptions> clientBuilder;
    public final Context context;
    public final com.google.android.gms.common.internal.c clientSettings;
    public final Handler handler;
    public FailureCallback failureCallback;
    public SignInInterface signInClient;
    public final Set<Scope> scopes;

    @WorkerThread
    public SignInClientImpl(Context context, Handler handler, @NonNull com.google.android.gms.common.internal.c clientSettings) {
        ConnectionBroker.ClientBuilder<? extends SignInInterface, DefaultOptions> b = DEFAULT_BUILDER;
        this.context = context;
        this.handler = handler;
        this.clientSettings = clientSettings;
        // The scope set is read once from clientSettings.a_6 into a final field.
        this.scopes = clientSettings.a_6;
        this.clientBuilder = b;
    }

    @Override
    @WorkerThread
    public final void onConnected(@Nullable Bundle bundle) {
        // signInClient must already be set and be a SignInCallbacks; otherwise the cast or
        // requireNonNull throws before any request is built.
        SignInCallbacks signInCallbacks = (SignInCallbacks) signInClient;
        Objects.requireNonNull(signInCallbacks);
        com.google.android.gms.common.internal.g.e(this, "Expecting a valid ISignInCallbacks");
        try {
            Account account = signInCallbacks.session.a_5;
            // With no session account, a placeholder account of type com.google is used instead.
            if (account == null) {
                account = new Account("<<default account>>", "com.google");
            }
            GoogleSignInAccount googleSignInAccount2 = null;
            // Only for the placeholder account is the third zat argument looked up through
            // signInCallbacks.context; for a real account it stays null.
            if ("<<default account>>".equals(account.name)) {
                googleSignInAccount2 = com.google.android.gms.auth.api.signin.internal.a.a(signInCallbacks.context).b();
            }
            Integer num = signInCallbacks.sessionId;
            // A missing session id fails here with NullPointerException before any transaction is
            // made.
            Objects.requireNonNull(num, "null reference");
            zat accountRequest = new zat(account, num.intValue(), googleSignInAccount2);
            BaseProxy proxy = (SignInServiceProxy) signInCallbacks.getSignInService();
            zai signInRequest = new zai(1, accountRequest);
            Parcel data = proxy.obtainData();
            // The request is written first, then this object as the binder the service can call
            // back.
            ParcelCodec.writeParcelable(data, signInRequest);
            data.writeStrongBinder(this);
            Parcel reply = Parcel.obtain();
            try {
                // transaction 12: sign in with the callbacks written above
                proxy.remote.transact(12, data, reply, 0);
                // readException rethrows any exception the service wrote into the reply.
                reply.readException();
            } finally {
                // Both parcels are recycled whether the transaction succeeds or throws.
                data.recycle();
                reply.recycle();
            }
        } catch (RemoteException e) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // Status 8 is ConnectionResult.INTERNAL_ERROR; the failure is delivered on the
                // handler's thread as a completed sign-in.
                ConnectionResult result = new ConnectionResult(8, null);
                zak zak = new zak(1, result, null);
                handler.post(new SignInCompletionTask(this, zak));
            } catch (RemoteException e1) {
                Log.wtf("SignInClientImpl",
                        "ISignInCallbacks#onSignInComplete should be executed from the same process, unexpected RemoteException.",
                        e);
            }
        }
    }

    /**
     * failureCallback must be a ConnectionHelper assigned before this is called, or the cast or
     * call fails.
     */
    @Override
    @WorkerThread
    public final void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        ((ConnectionHelper) failureCallback).notifyFailure(connectionResult);
    }

    /**
     * The suspension cause i is ignored; signInClient must be assigned and castable before this
     * runs.
     */
    @Override
    @WorkerThread
    public final void onConnectionSuspended(int i) {
        ((com.google.android.gms.common.internal.b) signInClient).m();
    }
}
