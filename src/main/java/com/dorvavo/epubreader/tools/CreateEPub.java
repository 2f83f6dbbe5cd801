/*
 * Builds an EPub model from an unpacked ePub directory. create needs an "ops" subfolder that holds
 * replicaMap.xml. That map is parsed first into a bare EPub. Then each file in "ops" whose name
 * starts with "section_" is parsed, in numeric order, and appended as a section. When the folder
 * or the map is missing it logs an error and returns null, while parser and I/O exceptions
 * propagate to the caller.
 */
package com.dorvavo.epubreader.tools;

import com.dorvavo.epubreader.model.EPub;
import com.dorvavo.epubreader.model.Section;
import com.dorvavo.magclonerreader.utils.MCLog;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

import org.xmlpull.v1.XmlPullParserException;

public class CreateEPub {

    private static final String TAG = "CreateEPub";

    /**
     * Callers must handle a null result, which comes back when either the "ops" folder or the
     * replica map is absent.
     */
    public static EPub create(File dir) throws IOException, XmlPullParserException {
        EPub epub = null;

        File epubFolder = new File(dir.getPath() + "/ops/");
        if (!epubFolder.exists()) {
            MCLog.e("CreateEPub", "ePub folder does not exist");
        } else {
            File replicaMap = new File(dir.getPath() + "/ops/replicaMap.xml");
            if (!replicaMap.exists()) {
                MCLog.e("CreateEPub", "Replica map does not exist");
            } else {

                XmlParser xmlParser = new XmlParser();

                //Create a bare EPub from the replica map
                epub = xmlParser.parseReplicaMap(replicaMap);

                //Sort all the section files
                File[] files = epubFolder.listFiles();

                if (files != null && files.length > 0) {
                    // Sections are added in array order, so this sort decides section order:
                    // section_2 comes before section_10, which plain name order would reverse.
                    sortByNumber(files);

                    //Find and parse the sections, create articles
                    for (File file : files) {
                        // Other files such as replicaMap.xml are sorted with number 0 but are
                        // filtered out here.
                        if (file.getName().startsWith("section_")) {
                            Section s = xmlParser.parseSection(file);
                            if (s != null) {
                                epub.addSection(s);
                            }
                        }
                    }
                }
            }
        }
        return epub;
    }


    private static void sortByNumber(File[] files) {
        //Sort the list of files in order of number
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                int n1 = extractNumber(o1.getName());
                int n2 = extractNumber(o2.getName());
                return n1 - n2;
            }

            // Takes the text between the first '_' and the last '.'. For example, "section_12.xml"
            // gives "12" and so 12. For "replicaMap.xml" there is no '_', so s is 0 and
            // "replicaMap" fails to parse, giving 0. Names without a dot also end up as 0, so they
            // all sort ahead of numbered sections.
            private int extractNumber(String name) {
                int i = 0;
                try {
                    int s = name.indexOf('_')+1;
                    int e = name.lastIndexOf('.');
                    String number = name.substring(s, e);
                    i = Integer.parseInt(number);
                } catch(Exception e) {
                    i = 0; // if filename does not match the format
                    // then default to 0
                }
                return i;
            }
        });
    }

}
