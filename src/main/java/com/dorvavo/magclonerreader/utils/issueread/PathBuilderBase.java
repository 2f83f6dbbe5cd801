/*
 * Builds page locations as location, folder name, "/", a zero-padded page number and ".bin" (or
 * ".pdf" through getUrlPdf). Example: location "base/", HIGH, page 7 gives "base/high/0007.bin",
 * while CUSTOM_LOW gives "base/custom/low/00007.bin". location must end with its own separator,
 * because the format adds none between it and the folder.
 */
package com.dorvavo.magclonerreader.utils.issueread;

import java.io.File;
import java.util.Locale;

public class PathBuilderBase {
    private static final String PATH = "%s%s/%s.bin";
    private static final String PATH_PDF = "%s%s/%s.pdf";

    protected static String getUrl(String location, FOLDER folder, int page) {
        return String.format(PATH, location, folderToString(folder), getPage(page, folder));
    }

    protected static String getUrl(String location, FOLDER folder, String filename) {
        return String.format(PATH, location, folderToString(folder), filename);
    }

    protected static String getFilePath(String location, FOLDER folder, int page) {
        String path = getUrl(location, folder, page);
        // Turns every '/', including any inside location, into the platform file separator.
        return path.replace("/", File.separator);
    }

    /**
     * CUSTOM_LOW and CUSTOM_RETINA map to nested folders; all other values use the lower-cased
     * enum name, such as EXTRALOW giving "extralow". Locale.ROOT keeps the lowercasing the same
     * under every device locale.
     */
    protected static String folderToString(FOLDER folder) {
        return folder == FOLDER.CUSTOM_LOW ? "custom/low"
                : folder == FOLDER.CUSTOM_RETINA ? "custom/retina"
                : folder.toString().toLowerCase(Locale.ROOT);
    }

    /**
     * Custom folders use five-digit page names, all others four digits.
     */
    private static String getPage(int page, FOLDER folder){
        String pageName;
        switch (folder) {
            case CUSTOM:
            case CUSTOM_LOW:
            case CUSTOM_RETINA:
                pageName = pageNoToFileNameCustom(page);
                break;
            default:
                pageName = pageNoToFileName(page);
                break;
        }
        return pageName;
    }

    private static String pageNoToFileName(int page){
        String pageNo = "0000" + page;
        // Keeps the last four characters, so page 7 gives "0007" and page 12345 gives "2345".
        return pageNo.substring(pageNo.length() - 4, pageNo.length());
    }

    private static String pageNoToFileNameCustom(int page){
        String pageNo = "00000" + page;
        // Same as above with five digits: page 7 gives "00007".
        return pageNo.substring(pageNo.length() - 5, pageNo.length());
    }

    protected static String getUrlPdf(String location, FOLDER folder, int page) {
        return String.format(PATH_PDF, location, folderToString(folder), getPage(page, folder));
    }

    public enum FOLDER {
        HIGH, MID, LOW, EXTRALOW, CUSTOM, CUSTOM_LOW, CUSTOM_RETINA, PDF
    }
}
