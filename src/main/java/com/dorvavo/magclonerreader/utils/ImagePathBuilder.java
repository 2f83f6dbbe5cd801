/*
 * Builds download URLs for issue pages, covers and the custom bin file. Each method passes a base
 * URL, a FOLDER and an image number or name to the inherited getUrl or getUrlPdf helper, then
 * lowercases and logs the result before returning it.
 */
package com.dorvavo.magclonerreader.utils;

import com.dorvavo.magclonerreader.datamodel.BaseIssueTitle;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.utils.issueread.PathBuilderBase;

import java.util.Locale;

public class ImagePathBuilder extends PathBuilderBase {

    private static final String TAG = "ImagePathBuilder";

    public static String getImageUrl(Issue issue, FOLDER folder, int imageNumber) {

        String url = getUrl(issue.getUrl(), folder, imageNumber);
        url = url.toLowerCase(Locale.ROOT);

        MCLog.v(TAG, url);

        return url;
    }

    public static String getIssueCoverUrl(BaseIssueTitle issue, FOLDER folder) {

        // Covers always use image number 0.
        String url = getUrl(issue.getBaseUrl(), folder, 0);
        url = url.toLowerCase(Locale.ROOT);

        MCLog.v(TAG, url);

        return url;
    }

    public static String getIssueCoverUrl(String baseUrl, FOLDER folder) {

        String url = getUrl(baseUrl, folder, 0);
        url = url.toLowerCase(Locale.ROOT);

        MCLog.v(TAG, url);

        return url;
    }

    public static String getCustomBinFileUrl(Issue issue) {

        String url = getUrl(issue.getUrl(), FOLDER.CUSTOM, "magazine");
        url = url.toLowerCase(Locale.ROOT);

        MCLog.v(TAG, url);

        return url;
    }

    public static String getImageUrlPdf(Issue issue, FOLDER folder, int imageNumber) {

        String url = getUrlPdf(issue.getUrl(), folder, imageNumber);
        url = url.toLowerCase(Locale.ROOT);

        MCLog.v(TAG, url);

        return url;
    }
}
