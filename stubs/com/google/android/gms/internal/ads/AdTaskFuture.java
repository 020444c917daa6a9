// Stand-in for an internal future type of the Google Mobile Ads SDK (not served by any registry
// here): the pending run of a task handed to AdExecutors.BACKGROUND.
package com.google.android.gms.internal.ads;

import java.util.concurrent.FutureTask;

public class AdTaskFuture extends FutureTask<Void> {

    public AdTaskFuture(Runnable task) {
        super(task, null);
    }
}
