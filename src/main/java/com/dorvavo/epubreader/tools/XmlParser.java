/*
 * Pulls the structure of an unpacked issue out of its XML files with Android's pull parser. Each
 * method opens the file, walks the events once to the end of the document and closes the stream in
 * a finally block, so a parse error still releases the file. All parse state lives in local
 * variables, so one instance can serve any number of files.
 */
package com.dorvavo.epubreader.tools;

import android.support.annotation.Nullable;
import android.util.Xml;

import com.dorvavo.epubreader.model.EPub;
import com.dorvavo.epubreader.model.EpubArticle;
import com.dorvavo.epubreader.model.MapArticle;
import com.dorvavo.epubreader.model.MapPage;
import com.dorvavo.epubreader.model.Section;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.TreeMap;

import javax.inject.Inject;

/**
 * Reads the files of an unpacked issue's ops folder.
 * <p>
 * replicaMap.xml ties print pages (0-based) to the articles on them:
 * {@code <replicamap name="..."><page number="0"><article file="a1.xhtml"><coords>...</coords>
 * </article></page></replicamap>}; each coords text is handed on to the page hotspot as it is.
 * <p>
 * section_N.xml lists one section's articles in reading order:
 * {@code <section name="News"><article file="a1.xhtml" advert="false"><headline>...</headline>
 * <byline>...</byline><image>images/a1.jpg</image></article></section>}.
 * File and image paths are relative to ops/.
 */
public class XmlParser {

    private static final String TAG_PAGE = "page";
    private static final String TAG_ARTICLE = "article";
    private static final String TAG_COORDS = "coords";
    private static final String TAG_HEADLINE = "headline";
    private static final String TAG_BYLINE = "byline";
    private static final String TAG_IMAGE = "image";
    private static final String TAG_IMG = "img";

    @Inject
    public XmlParser() {
    }

    /**
     * Returns the bare EPub of the replica map, with an empty page map when it names no page.
     */
    public EPub parseReplicaMap(File file) throws IOException, XmlPullParserException {
        EPub epub = new EPub();
        // The TreeMap keeps pages sorted by number, whatever order the file lists them in.
        TreeMap<Integer, MapPage> mapPages = new TreeMap<>();
        InputStream in = new FileInputStream(file);
        try {
            XmlPullParser parser = newParser(in);
            // articles is the open page's map and is null outside a page, so article tags outside
            // any page are ignored. coordinates is the open article's list.
            TreeMap<String, MapArticle> articles = null;
            ArrayList<String> coordinates = null;
            int page = 0;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                String name = parser.getName();
                if (event == XmlPullParser.START_TAG) {
                    // Depth 1 is the root element, whatever its tag, so its name attribute names
                    // the EPub.
                    if (parser.getDepth() == 1) {
                        epub.setName(parser.getAttributeValue(null, "name"));
                    } else if (TAG_PAGE.equals(name)) {
                        // A missing number attribute throws NullPointerException at trim, and a
                        // non-numeric one throws NumberFormatException; either ends the parse.
                        page = Integer.parseInt(parser.getAttributeValue(null, "number").trim());
                        articles = new TreeMap<>();
                    } else if (TAG_ARTICLE.equals(name) && articles != null) {
                        // A fresh list is made for each article, and later coords tags append to
                        // this same list object.
                        coordinates = new ArrayList<>();
                        String fileName = parser.getAttributeValue(null, "file");
                        // Keyed by file name, so a file repeated on one page replaces the earlier
                        // entry. Entries iterate in name order, not document order.
                        articles.put(fileName, new MapArticle(fileName, coordinates));
                    } else if (TAG_COORDS.equals(name) && coordinates != null) {
                        // nextText leaves the parser on the coords end tag. Two coords elements
                        // give the article a list of two trimmed strings.
                        coordinates.add(parser.nextText().trim());
                    }
                } else if (event == XmlPullParser.END_TAG && TAG_PAGE.equals(name) && articles != null) {
                    // A page is stored only at its end tag, and a later page with the same number
                    // replaces it. Nulling articles keeps stray article tags out of a finished
                    // page.
                    mapPages.put(page, new MapPage(page, articles));
                    articles = null;
                }
            }
        } finally {
            in.close();
        }
        epub.setMapPages(mapPages);
        return epub;
    }

    /**
     * Returns null when the file holds no section element.
     */
    @Nullable
    public Section parseSection(File file) throws IOException, XmlPullParserException {
        // If the file holds several section tags, only the last is returned, together with the
        // articles that follow it.
        Section section = null;
        InputStream in = new FileInputStream(file);
        try {
            XmlPullParser parser = newParser(in);
            EpubArticle article = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Only start tags matter here, so no end-tag handling is needed. Headline, byline
                // and image fill whichever article was opened last.
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = parser.getName();
                if ("section".equals(name)) {
                    section = new Section();
                    section.setSectionName(parser.getAttributeValue(null, "name"));
                } else if (TAG_ARTICLE.equals(name) && section != null) {
                    article = new EpubArticle();
                    article.setFileName(parser.getAttributeValue(null, "file"));
                    // parseBoolean gives false for a missing attribute and for any value other
                    // than true, ignoring case.
                    article.setIsAdvert(Boolean.parseBoolean(parser.getAttributeValue(null, "advert")));
                    article.setSectionName(section.getSectionName());
                    // The text fields start empty, so an article lacking those tags holds empty
                    // strings rather than null.
                    article.setHeadline("");
                    article.setByline("");
                    article.setImageLink("");
                    section.addArticle(article);
                } else if (TAG_HEADLINE.equals(name) && article != null) {
                    // nextText requires text-only content; a headline with child elements throws
                    // XmlPullParserException.
                    article.setHeadline(parser.nextText().trim());
                } else if (TAG_BYLINE.equals(name) && article != null) {
                    article.setByline(parser.nextText().trim());
                } else if (TAG_IMAGE.equals(name) && article != null) {
                    article.setImageLink(parser.nextText().trim());
                }
            }
        } finally {
            in.close();
        }
        return section;
    }

    /**
     * The src of every img in the article, relative to ops/, in document order.
     */
    public ArrayList<String> getArticleImages(File file) throws XmlPullParserException, IOException {
        ArrayList<String> images = new ArrayList<>();
        InputStream in = new FileInputStream(file);
        try {
            XmlPullParser parser = newParser(in);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // The tag name is compared ignoring case, so IMG and img both count. img tags with
                // no src are skipped.
                if (event == XmlPullParser.START_TAG && TAG_IMG.equalsIgnoreCase(parser.getName())) {
                    String src = parser.getAttributeValue(null, "src");
                    if (src != null) {
                        images.add(src);
                    }
                }
            }
        } finally {
            in.close();
        }
        return images;
    }

    private XmlPullParser newParser(InputStream in) throws XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        // A null encoding lets the parser detect it from the XML declaration or the byte order
        // mark.
        parser.setInput(in, null);
        return parser;
    }
}
