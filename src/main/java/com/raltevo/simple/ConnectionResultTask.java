/*
 * Runnable whose action depends on which constructor built it. Kind 0 runs the owner's task
 * action, and kind 1 reports a ConnectionResult to an ApiConnection's failure callback.
 */
package com.raltevo.simple;

import com.google.android.gms.common.ConnectionResult;

public class ConnectionResultTask implements Runnable
{
    public final int kind;
    public final Object target;
    public ConnectionResultTask( TaskHolder owner )
    {
        kind = 0;
        target = owner;
    }

    public ConnectionResultTask( ApiConnection client )
    {
        kind = 1;
        target = client;
    }

    @Override
    public void run()
    {
        // Any kind other than 1 falls to the default branch, which casts target to TaskHolder.
        switch( kind ) {
            case 1:
                // The client's failureCallback is cast to ConnectionFailureHandler and given a
                // ConnectionResult built with code 4.
                ApiConnection client = (ApiConnection)target;
                ((ConnectionFailureHandler) client.failureCallback).onConnectionResult( new ConnectionResult( 4 ) );
                break;
            default:
                TaskHolder owner = (TaskHolder)target;
                owner.task.action.run();
                break;
        }
    }
}
