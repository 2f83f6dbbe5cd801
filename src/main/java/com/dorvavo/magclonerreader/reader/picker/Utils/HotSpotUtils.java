package com.dorvavo.magclonerreader.reader.picker.Utils;

import android.animation.Animator;
import android.view.View;
import android.widget.FrameLayout;

import com.dorvavo.magclonerreader.anim.HotSpotAnimation;
import com.dorvavo.magclonerreader.datamodel.Picker;
import com.dorvavo.magclonerreader.reader.interfaces.iPickerLoader;
import com.dorvavo.magclonerreader.reader.picker.PickerButton;

import java.util.ArrayList;

/**
 * Static helpers that reorder hotspot-related children of a FrameLayout and fade hotspot views in
 * or out. A FrameLayout draws children in index order, and bringToFront moves a child to the end,
 * so the last one moved is drawn on top.
 */
public class HotSpotUtils {

    /**
     * Moves all hotspots to top
     *
     * @param parentView View to move picker
     */
    public static void moveHotSpotsToTop(FrameLayout parentView) {
        for (int i = 0, n = parentView.getChildCount(); i < n; i++) {
            View v = parentView.getChildAt(i);
            if (v instanceof PickerButton) {
                Picker p = ((PickerButton) v).getPicker();
                if (p.getType().IsHotSpotActivator()) {
                    v.bringToFront();
                    v.invalidate();
                    i--;
                    n--;
                }
            }
        }
        // The parent is invalidated and laid out again so the new child order is drawn.
        parentView.invalidate();
        parentView.requestLayout();
    }

    /**
     * Moves all Close Picker Elements (close buttons) to the top.
     *
     * @param parentView View to move picker
     */
    private static void moveCloseHotSpotsToTop(FrameLayout parentView) {
        for (int i = 0, n = parentView.getChildCount(); i < n; i++) {
            View v = parentView.getChildAt(i);
            if (v instanceof PickerButton) {
                Picker p = ((PickerButton) v).getPicker();
                if (p.getType().isCloseButton()) {
                    v.bringToFront();
                    v.invalidate();
                    i--;
                    n--;
                }
            }
        }
        parentView.invalidate();
        parentView.requestLayout();
    }

    /**
     * Shows/hides all hotspots with fader animation
     *
     * @param parentView  View to move picker
     * @param pickerViews All picker views
     */
    public static void refreshHotSpots(final FrameLayout parentView, final ArrayList<PickerView> pickerViews) {
        // Activators are raised before close buttons, so close buttons end up above activators.
        moveHotSpotsToTop(parentView);
        moveCloseHotSpotsToTop(parentView);
        for (PickerView pickerView : pickerViews) {
            // Only hotspot pickers that have a view are touched. Others are left as they are.
            if (pickerView.picker.isHotSpot() && pickerView.view != null) {
                if (pickerView.picker.isHotSpotVisible()) {
                    showHotSpot(parentView, pickerView);
                } else {
                    hideHotSpot(pickerView);
                }
            }
        }
        // Repeated because showHotSpot raises the shown picker and its activator, which could
        // otherwise cover the close buttons.
        moveCloseHotSpotsToTop(parentView);
    }

    /**
     * Hides every hotspot whatever its visible flag says, then keeps close buttons on top.
     */
    public static void hideAllHotSports(final FrameLayout parentView, final ArrayList<PickerView> pickerViews) {
        moveHotSpotsToTop(parentView);
        for (PickerView pickerView : pickerViews) {
            if (pickerView.picker.isHotSpot() && pickerView.view != null) {
                hideHotSpot(pickerView);
            }
        }
        moveCloseHotSpotsToTop(parentView);
    }

    /**
     * Shows hotspot with fader animation
     *
     * @param parentView View to move picker
     * @param pickerView View to animate
     */
    private static void showHotSpot(final FrameLayout parentView, final PickerView pickerView) {

        // Acts only on a change of state, so repeated refreshes don't restart the fade or call
        // startPicker and onHotSpotShown again. A view still fading out counts as hidden.
        if (pickerView.view.getVisibility() != View.VISIBLE || pickerView.isHiding) {
            pickerView.isHiding = false;
            pickerView.view.setVisibility(View.VISIBLE);
            HotSpotAnimation.startFadeIn(pickerView.view);

            bringPickerToFront(parentView, pickerView);

            if (pickerView.view instanceof iPickerLoader) {
                ((iPickerLoader) pickerView.view).startPicker();
            }

            // Views that are not iHotSpot fail the cast and are passed over. The callback is
            // optional.
            try {
                iHotSpot hs = (iHotSpot) pickerView.view;
                if (hs != null) {
                    hs.onHotSpotShown();
                }
            } catch (Exception e) {
            }

        }

    }

    /**
     * Hides hotspot with fader animation
     *
     * @param pickerView View to animate
     */
    private static void hideHotSpot(final PickerView pickerView) {
        // Skipped if already invisible, so onHotSpotHide and pausePicker run once per hide.
        if (pickerView.view.getVisibility() != View.INVISIBLE) {
            pickerView.isHiding = true;
            HotSpotAnimation.startFadeOut(pickerView.view, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Visibility changes only when the fade ends, and not if the hotspot was shown
                    // again meanwhile.
                    if (!pickerView.isHiding) return;
                    pickerView.isHiding = false;
                    pickerView.view.setVisibility(View.INVISIBLE);


                    try {
                        iHotSpot hs = (iHotSpot) pickerView.view;
                        if (hs != null) {
                            hs.onHotSpotHide();
                        }
                    } catch (Exception e) {
                    }

                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            // Pausing happens at once, not when the fade finishes.
            if (pickerView.view instanceof iPickerLoader) {
                ((iPickerLoader) pickerView.view).pausePicker();
            }
        }
    }

    /**
     * Brings the picker to the top, then finds the PickerButton that activates it and brings that to the top too.
     *
     * @param pickerView to show, bring button to front
     */
    private static void bringPickerToFront(FrameLayout parentView, PickerView pickerView) {
        pickerView.view.bringToFront();
        parentView.invalidate();
        parentView.requestLayout();

        for (int i = 0; i < parentView.getChildCount(); i++) {

            View v = parentView.getChildAt(i);

            if (v instanceof PickerButton) {
                Picker p = ((PickerButton) v).getPicker();
                if (p.getType().IsHotSpotActivator()) {


                    // The activator is the button whose element id equals this picker's id. Only
                    // the first match is raised.
                    if (p.getPickerElementId() == pickerView.picker.getId()) {
                        v.bringToFront();
                        parentView.invalidate();
                        parentView.requestLayout();
                        break;
                    }
                }
            }

        }

    }
}
