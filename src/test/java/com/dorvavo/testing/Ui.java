package com.dorvavo.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.dorvavo.base.application.BaseApplication;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import javax.inject.Provider;

/** Waiting for answers that arrive on the main looper, and reading what a screen shows. */
public final class Ui {

    private Ui() {
    }

    /** Idles the main looper until the condition holds (Volley and Retrofit answer there); false on timeout. */
    public static boolean idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /**
     * Idles until every Volley request of the app is answered: an answer that comes after the test would reach
     * the next test's main looper and a screen of this one.
     */
    public static boolean idleUntilAnswered() {
        Provider<RequestQueue> queue = ReflectionHelpers.getField(
                ((BaseApplication) RuntimeEnvironment.getApplication()).getAppComponent(), "provideRequestQueueProvider");
        Set<?> current = ReflectionHelpers.getField(queue.get(), "mCurrentRequests");
        return idleUntil(() -> {
            synchronized (current) {
                return current.isEmpty();
            }
        });
    }

    /** The texts of every shown TextView under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
