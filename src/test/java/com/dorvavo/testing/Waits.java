package com.dorvavo.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Waiting on the main looper where answers are posted with a delay (the image loader batches them). */
public final class Waits {

    private Waits() {
    }

    /** Like Ui.idleUntil, but moves the looper's clock on too, so delayed posts run. */
    public static boolean idleUntil(BooleanSupplier condition) {
        return Ui.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }
}
