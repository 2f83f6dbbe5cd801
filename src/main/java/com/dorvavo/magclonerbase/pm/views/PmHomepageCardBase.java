/*
 * Base for homepage cards that notify a listener when they are hidden or when the user signs up.
 */
package com.dorvavo.magclonerbase.pm.views;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class PmHomepageCardBase extends FrameLayout {

    protected CardListener mCallback;

    public PmHomepageCardBase(Context context) {
        super(context);
    }

    public void setListener(CardListener callback) {
        mCallback = callback;
    }

    /**
     * Safe to call before setListener; with no listener set, hiding reports nothing.
     */
    protected void hide() {
        if (mCallback != null) {
            mCallback.onHide();
        }
    }

    public interface CardListener {

        void onHide();

        void onSignUp();
    }

}
