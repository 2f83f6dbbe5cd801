// Stand-in for Google Play services' tasks Task: completes once with a result and calls its
// completion listeners on the main thread.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<OnCompleteListener<TResult>> mListeners = new ArrayList<>();
    private boolean mComplete;

    public synchronized boolean isSuccessful() {
        return mComplete;
    }

    public synchronized Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        if (mComplete) {
            notifyListener(listener);
        } else {
            mListeners.add(listener);
        }
        return this;
    }

    /** Completes the task successfully; each listener is called once, on the main thread. */
    public synchronized void setResult(TResult result) {
        mComplete = true;
        for (OnCompleteListener<TResult> listener : mListeners) {
            notifyListener(listener);
        }
        mListeners.clear();
    }

    private void notifyListener(final OnCompleteListener<TResult> listener) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(Task.this);
            }
        });
    }
}
