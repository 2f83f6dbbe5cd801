package com.dorvavo.testing;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Tapping what a screen shows by its text, as a tester does. */
public final class Taps {

    private Taps() {
    }

    /** Taps the shown text: through the nearest view that takes clicks, or as an item of its list or grid. */
    public static void text(View root, String text) {
        text(root, null, text);
    }

    /** Taps the first shown text that comes after the shown label (null: from the top), as Ui.texts lists them. */
    public static void text(View root, String label, String text) {
        List<TextView> shown = new ArrayList<>();
        collect(root, shown);
        View view = null;
        boolean past = label == null;
        for (TextView candidate : shown) {
            if (past && text.contentEquals(candidate.getText())) {
                view = candidate;
                break;
            }
            past |= label != null && label.contentEquals(candidate.getText());
        }
        while (view != null && !view.hasOnClickListeners() && !(view.getParent() instanceof AdapterView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertTrue("no \"" + text + "\" to tap in " + Ui.texts(root), view != null);
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            list.performItemClick(view, list.getPositionForView(view), 0);
            Ui.idleUntil(() -> true);
        } else {
            BrandedHome.click(view);
        }
    }

    private static void collect(View view, List<TextView> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            out.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
