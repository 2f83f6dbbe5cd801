package com.dorvavo.epubreader.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorvavo.epubreader.model.EPub;
import com.dorvavo.epubreader.model.EpubArticle;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/** The ops folder of an unpacked EPUB as CreateEPub reads it through XmlParser. */
@RunWith(RobolectricTestRunner.class)
public class XmlParserTest {

    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    private void write(String name, String xml) throws Exception {
        File file = new File(mFolder.getRoot(), "ops/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), ("<?xml version=\"1.0\" encoding=\"utf-8\"?>" + xml).getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void buildsTheIssueFromItsReplicaMapAndSections() throws Exception {
        write("replicaMap.xml", "<replicamap name=\"x\"><page number=\"0\"/><page number=\"3\">"
                + "<article file=\"b.xhtml\"><coords>1,1,2,2</coords><coords>3,3,4,4</coords></article>"
                + "<article file=\"a.xhtml\"><coords>0,0,1,1</coords></article></page></replicamap>");
        write("section_10.xml", "<section name=\"Later\"><article file=\"c.xhtml\"><headline>C</headline></article></section>");
        write("section_2.xml", "<section name=\"First\"><article file=\"a.xhtml\"><headline>A</headline></article>"
                + "<article file=\"b.xhtml\" advert=\"true\"/></section>");
        write("section_3.xml", "<notes/>");

        EPub epub = CreateEPub.create(mFolder.getRoot());

        // Numeric order of the section files; a file with no section element adds none.
        assertEquals("[First, Later]", epub.getSections().toString());
        EpubArticle b = epub.getArticle(1);
        assertTrue(b.isAdvert());
        // Missing text elements read as empty: search lower-cases every headline.
        assertEquals("", b.getHeadline());
        assertEquals("", b.getImageLink());
        assertEquals("First", b.getSectionName());
        // Two articles on print page 3: the page's text opens the lowest file name.
        assertEquals("a.xhtml", epub.getArticleForPageNumber(3).getFileName());
        assertEquals(3, epub.getMapPage(b).getPage());
        assertEquals(Arrays.asList("1,1,2,2", "3,3,4,4"), epub.getMapPages().get(3).getMapArticles().get("b.xhtml").getCoordinates());
        assertFalse(epub.getMapPages().get(0).hasArticles());
    }
}
