// Stand-in for com.byoutline.ottoeventcallback.PostFromAnyThreadBus (not served here): an Otto
// Bus whose post from a thread other than the main thread is delivered on the main thread; a post
// on the main thread goes straight through.
package com.byoutline.ottoeventcallback;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

public class PostFromAnyThreadBus extends Bus {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PostFromAnyThreadBus() {
        super();
    }

    @Override
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    PostFromAnyThreadBus.super.post(event);
                }
            });
        }
    }
}
