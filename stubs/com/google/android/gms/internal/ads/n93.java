// Stand-in for an internal future type of the Google Mobile Ads SDK (not served by any registry
// here): the pending run of a task handed to xd0.a.
package com.google.android.gms.internal.ads;

import java.util.concurrent.FutureTask;

public class n93 extends FutureTask<Void> {

    public n93(Runnable task) {
        super(task, null);
    }
}
