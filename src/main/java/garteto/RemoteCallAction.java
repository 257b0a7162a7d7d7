/*
 * Holds a details object and two strings. When applied to an object, it casts the object to ku and
 * calls w3 with a new pu built from the details' b and a values, followed by both strings.
 */
package garteto;

import android.os.RemoteException;

public final class RemoteCallAction implements com.google.android.gms.internal.ads.oj0 {
    public final com.google.android.gms.internal.ads.mt details;
    public final String firstArgument;
    public final String secondArgument;

    public RemoteCallAction(com.google.android.gms.internal.ads.mt details, String firstArgument, String secondArgument) {
        this.details = details;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    /**
     * A RemoteException from the call propagates to the caller, and an argument of any other type
     * fails the cast with ClassCastException.
     */
    @Override
    public final void a(Object obj) throws RemoteException {
        ((com.google.android.gms.internal.ads.ku) obj).w3(new com.google.android.gms.internal.ads.pu(this.details.b(), this.details.a()), this.firstArgument, this.secondArgument);
    }
}
