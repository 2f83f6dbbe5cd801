/*
 * Adds a launcher shortcut for reading an issue on devices running Android 7.1 or later. The
 * issue's low-resolution cover is loaded asynchronously, and the shortcut is built only once that
 * load returns a bitmap. The id "issue_read_" plus the issue id ties each shortcut to one issue.
 * When the list is near the cap and the issue is new, the last existing dynamic shortcut is
 * removed before the new one is added. The injected image loader must be set before
 * addReadIssueShortcut is called.
 */
package com.dorvavo.magclonerreader.shortcuts;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.issueread.ActivityReaderShortcut;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class DynamicShortcuts {

    /**
     * Upper bound of our own; the platform's per-activity limit can lower it further.
     */
    private static final int MAX_SHORTCUTS = 4;

    @Inject
    ImageLoaderStatic mImageLoaderStatic;

    @Inject
    public DynamicShortcuts(){

    }

    @TargetApi(Build.VERSION_CODES.N_MR1)
    public void addReadIssueShortcut(final Context context, final Issue issue) {
        // On older devices the call does nothing.
        if(DeviceInfo.isMin7_1()) {
            // The shortcut is only built inside this callback; if the load fails, onError leaves
            // shortcuts unchanged.
            mImageLoaderStatic.volleyLoadBitmap(issue.getLowCoverUrl(), new ImageLoaderStatic.OnVolleyLoadBitmap() {
                @Override public void imageLoaded(Bitmap bitmap) {
                    if (bitmap != null) {
                        // This second bitmap, fetched separately, becomes the icon; if it is null
                        // the shortcut has no icon.
                        Bitmap notificationBitmap = mImageLoaderStatic.getNotificationBitmap(issue.getLowCoverUrl(), "low");

                        ShortcutManager shortcutService = context.getSystemService(ShortcutManager.class);
                        // The same issue always yields the same id, so re-adding it skips the
                        // eviction check below.
                        ShortcutInfo.Builder shortcutBuilder = new ShortcutInfo.Builder(context, "issue_read_" + issue.getId())
                                .setIntent(ActivityReaderShortcut.getIntent(context, issue, 0))
                                .setShortLabel(issue.getFullFormattedName())
                                .setLongLabel("Read " + issue.getFullFormattedName());
                        if (notificationBitmap != null) {
                            shortcutBuilder.setIcon(Icon.createWithBitmap(notificationBitmap));


                        }
                        // For example, a platform limit of 5 gives 4, and a limit of 3 gives 3.
                        int maxShortcuts = Math.min(MAX_SHORTCUTS, shortcutService.getMaxShortcutCountPerActivity());

                        // The check fires once the count reaches max - 1 and the issue has no
                        // shortcut yet, then one is removed and one added. With a cap of 4, 3
                        // existing shortcuts drop to 2 and end at 3 again. Only one is removed
                        // per call.
                        if (shortcutService.getDynamicShortcuts() != null &&
                                shortcutService.getDynamicShortcuts().size() >= (maxShortcuts - 1) &&
                                !hasShortcut(shortcutService.getDynamicShortcuts(), "issue_read_" + issue.getId())) {
                            // remove the last one since we don't want too many
                            List<ShortcutInfo> currentShortcuts = shortcutService.getDynamicShortcuts();
                            // The last entry is taken in the order getDynamicShortcuts returns.
                            String idToRemove =
                                    currentShortcuts.get(currentShortcuts.size() - 1).getId();
                            shortcutService.removeDynamicShortcuts(Arrays.asList(idToRemove));
                        }
                        shortcutService.addDynamicShortcuts(Arrays.asList(shortcutBuilder.build()));
                    }
                }

                @Override
                public void onError() {

                }
            });
        }
    }

    /**
     * Linear scan by id that stops at the first match; an empty list gives false.
     */
    @TargetApi(Build.VERSION_CODES.N_MR1)
    private static boolean hasShortcut(List<ShortcutInfo> shortcuts, String id) {
        for (ShortcutInfo shortcut : shortcuts) {
            if (id.equals(shortcut.getId())) {
                return true;
            }
        }
        return false;
    }

}
