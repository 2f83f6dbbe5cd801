/*
 * Reads an article's HTML file from an unpacked ePub directory into one string. getHtmlText builds
 * the path from the ePub location and the article's file name, then hands it to getFileContents.
 * Any error while opening or reading gives an empty string instead of an exception, so callers get
 * a non-null result.
 */
package com.dorvavo.epubreader.tools;

import com.dorvavo.epubreader.model.EpubArticle;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ArticleUtils {

    static String getHtmlText(String epubLocation, EpubArticle article){
        String fileLocation = epubLocation + "/" + article.getFileName();
        File f = new File(fileLocation);
        return getFileContents(f);
    }

    /**
     * Line terminators are lost because readLine strips them and nothing is added back, so a file
     * holding "a", newline, "b" comes back as "ab". The reader uses the platform default charset.
     */
    static String getFileContents(File file){

        InputStream fileStream = null;
        BufferedReader bufferedReader = null;

        StringBuilder stringBuilder = new StringBuilder();

        try {
            fileStream = new FileInputStream(file);
            bufferedReader = new BufferedReader(new InputStreamReader(fileStream));
            boolean endOfFile = false;
            String line;
            while (!endOfFile) {
                line = bufferedReader.readLine();
                endOfFile = line == null;
                if (line != null)
                    stringBuilder.append(line);
            }
        } catch (Exception e) {
            // The finally block still runs before this value is returned, so the streams opened so
            // far are closed on the failure path too.
            return "";
        } finally {

            if (bufferedReader != null)
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            if (fileStream != null)
                try {
                    fileStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }

        return stringBuilder.toString();
    }
}
