/*
 * Builds the Android share chooser for an issue. getShareIntent lists every activity that accepts
 * plain-text ACTION_SEND and sorts each one by package-name substring into email (HTML body),
 * image-and-text, ignored, or text-only intents. These are passed to the chooser as extra targets,
 * while a package containing "android.email" instead takes over the chooser's base email intent.
 * Every variant carries the issue's full formatted name as subject and a body from getShareText
 * followed by a store link tagged with UTM parameters. The image variant first writes the bitmap
 * to a temporary JPEG in the storage location's share folder.
 */
package com.dorvavo.magclonerreader.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;

import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.downloaders.storage.StorageLocation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class Share {
    /**
     * Package-name substrings whose apps get the JPEG-plus-text intent from getIntentTextAndImage.
     */
    private static final String[] APP_IMAGE_AND_TEXT = {"twitter", "android.apps.plus"};
    /**
     * Substrings of apps that get no entry in the chooser's extra list.
     */
    private static final String[] APP_IGNORE_LIST = {"bluetooth", "dropbox", "flipboard", "android.apps.docs",
            "android.keep", "FileShareClient" };
    /**
     * Substrings of email apps that get the HTML intent from getIntentHtml.
     */
    private static final String[] APP_EMAIL = { "android.gm", "android.email"};
    private final Context mContext;
    private final AppInfo mAppInfo;
    private final StorageLocation mStorageLocation;

    public Share(Context context, AppInfo appInfo, StorageLocation storageLocation) {
        mContext = context;
        mAppInfo = appInfo;
        mStorageLocation = storageLocation;
    }

    /**
     * Checks each package against the email list, then the image list, then the ignore list, so a
     * package that matches several lists gets the first match only; for example a package
     * containing "twitter" gets the image intent and is never tested against the ignore list.
     * Packages matching none get a text-only intent.
     */
    public Intent getShareIntent(Issue issue, @Nullable Bitmap bitmap){

        // Base intent with no component; it is wrapped by the chooser below, and the loop can
        // later pin it to an "android.email" activity.
        Intent targetShareIntent = getIntentHtml(null, issue);
        final PackageManager pm = mContext.getPackageManager();
        // Used only to query which activities handle text sharing; it is never sent.
        Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        Intent openInChooser = Intent.createChooser(targetShareIntent, mContext.getString(R.string.share_chooser_title));

        List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
        List<LabeledIntent> intentList = new ArrayList<>();
        for (int i = 0; i < resInfo.size(); i++) {
            ResolveInfo ri = resInfo.get(i);
            String packageName = ri.activityInfo.packageName;

            // Plain substring test, so any package whose name contains "android.email" lands here
            // and is kept out of the extra list.
            if (packageName.contains("android.email")) {
                targetShareIntent.setPackage(packageName);
                targetShareIntent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
            } else {
                boolean foundIntent = false;
                for (String app : APP_EMAIL)
                    if (packageName.contains(app)) {
                        Intent intent = getIntentHtml(new ComponentName(packageName, ri.activityInfo.name), issue);
                        intent.setType("text/html");
                        // The LabeledIntent carries the app's own label and icon so the chooser
                        // row looks like the app's normal entry.
                        intentList.add(new LabeledIntent(intent, packageName, ri.loadLabel(pm), ri.icon));
                        foundIntent = true;
                        break;
                    }

                if(!foundIntent) {
                    for (String app : APP_IMAGE_AND_TEXT) {
                        if (packageName.contains(app)) {
                            intentList.add(new LabeledIntent(getIntentTextAndImage(new ComponentName(packageName, ri.activityInfo.name), issue, bitmap), packageName, ri.loadLabel(pm), ri.icon));
                            foundIntent = true;
                            break;
                        }
                    }
                }

                if(!foundIntent) {
                    for (String app : APP_IGNORE_LIST)
                        if (packageName.contains(app)) {
                            foundIntent = true;
                            break;
                        }
                }

                if(!foundIntent) {
                    intentList.add(new LabeledIntent(getIntentTextOnly(new ComponentName(packageName, ri.activityInfo.name), issue), packageName, ri.loadLabel(pm), ri.icon));
                }
            }
        }

        LabeledIntent[] extraIntents = intentList.toArray(new LabeledIntent[intentList.size()]);
        // EXTRA_INITIAL_INTENTS adds these tailored intents to the chooser's targets.
        openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);

        return openInChooser;
    }

    private Intent getIntentTextOnly(ComponentName componentName, Issue issue){
        Intent intent = new Intent();
        intent.setComponent(componentName);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, issue.getFullFormattedName());
        // Body is the share text, a blank line, then the store link whose referrer is the UTM
        // query from getUtmReferral.
        intent.putExtra(Intent.EXTRA_TEXT, getShareText(issue) + "\n\n" + getShareLink(getUtmReferral("android_share", mContext.getString(R.string.app_name))));
        return intent;
    }

    /**
     * Declares image/jpeg even when no image can be attached, in which case only subject and text
     * go out.
     */
    private Intent getIntentTextAndImage(ComponentName componentName, Issue issue, Bitmap bitmap){
        Intent intent = new Intent();
        intent.setComponent(componentName);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        // Lets the receiving app read the attached stream URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_SUBJECT, issue.getFullFormattedName());
        intent.putExtra(Intent.EXTRA_TEXT, getShareText(issue) + "\n\n" + getShareLink(getUtmReferral("android_share", mContext.getString(R.string.app_name))));
        // A null bitmap, or a temp file that could not be created, leaves the intent without
        // EXTRA_STREAM.
        if (bitmap != null) {
            Uri shareUri = getBitmapUri(bitmap);
            if(shareUri != null) {
                intent.putExtra(Intent.EXTRA_STREAM, shareUri);
            }
        }
        return intent;
    }

    /**
     * componentName may be null, as for the chooser's base intent, leaving the target open.
     */
    private Intent getIntentHtml(ComponentName componentName, Issue issue){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.setComponent(componentName);
        intent.putExtra(Intent.EXTRA_SUBJECT, issue.getFullFormattedName());

        // Joins the text and link with two HTML line breaks so the email body gets a blank line
        // between them.
        String mainText = getShareText(issue) + "<br /><br />" + getShareLink(getUtmReferral("android_share", mContext.getString(R.string.app_name))) + "</a>";

        // Html.fromHtml turns the markup into a styled Spanned, so EXTRA_TEXT holds rich text
        // rather than raw tags.
        Spanned text = Html.fromHtml(mainText);
        if(text!=null){
            MCLog.v("Share", text.toString());
        }
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }

    /**
     * Result is share_start, a space, an optional "title | " prefix when getTitleName is non-null,
     * the issue name, a space, then the Amazon or Google Play store text chosen by
     * mAppInfo.isAmazon().
     */
    private String getShareText(Issue issue) {
        return mContext.getString(R.string.share_start) + " " + (issue.getTitleName() != null ? (issue.getTitleName() + " | ") : "") + issue.getName() + " "
                + (mAppInfo.isAmazon() ? mContext.getString(R.string.share_text_amazon) : mContext.getString(R.string.share_text_googleplay));
    }

    /**
     * Returns null only when the temp file cannot be created; if compression throws, the error is
     * printed and the URI of the partly written file is still returned.
     */
    private Uri getBitmapUri(Bitmap bitmap) {
        File dir = mStorageLocation.getShareTempFileLocation();
        Uri uri = null;

        File f;
        try {
            // createTempFile adds a unique number between "share" and ".tmp", so repeated shares
            // don't overwrite each other.
            f = File.createTempFile("share", ".tmp", dir);
        } catch (Exception e) {
            return uri;
        }

        FileOutputStream output = null;

        try {
            output = new FileOutputStream(f);
            // JPEG at quality 90 out of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, output);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (output != null) {
                // Close errors are swallowed so a failed close can't stop the URI from being
                // returned.
                try { output.close(); } catch (Throwable ignore) {}
            }
        }

        MCLog.v("Share", "Share image path: " + f.getAbsolutePath());
        return uri = Uri.parse("file://" + f.getAbsolutePath());
    }

    private String getShareLink(String referrer) {
        return "https://www.shop.example/titlelink.aspx?titleid=" + mAppInfo.getTitleId() + "&referrer=" + referrer;
    }

    /**
     * Example: source "android_share" and name "My App" give
     * "utm_source=android_share&utm_medium=android_app&utm_campaign=My+App", since URLEncoder
     * turns spaces into '+'. If encoding throws, the encoded parts stay as their initial values.
     */
    public static String getUtmReferral(String source, String name){
        String medium = "android_app";
        String uriName = "";
        String uriSource = "";

        try {
            uriSource = URLEncoder.encode(source, "UTF-8");
            uriName = URLEncoder.encode(name,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return String.format("utm_source=%s&utm_medium=%s&utm_campaign=%s",uriSource, medium, uriName);
    }
}
