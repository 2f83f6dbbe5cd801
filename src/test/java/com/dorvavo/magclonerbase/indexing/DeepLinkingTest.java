/*
 * Checks DeepLinking without an emulator: each URL maps to a DeepLinkPosition, and the helpers
 * pull the title or category slug out of a store path.
 */
package com.dorvavo.magclonerbase.indexing;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DeepLinkingTest {

    @Test
    public void linksNameTheirScreenBySlugAndTheFirstMatchingRuleWins() {
        assertEquals(DeepLinkPosition.MY_LIBRARY, DeepLinking.getDeepLinkLocation("https://shop.example.com/MyLibrary/login"));
        assertEquals(DeepLinkPosition.READER, DeepLinking.getDeepLinkLocation("https://shop.example.com/onlinereader/home-farmer/issue-39"));
        assertEquals(DeepLinkPosition.CATEGORY, DeepLinking.getDeepLinkLocation("https://shop.example.com/magazines/outdoors"));
        assertEquals(DeepLinkPosition.STORE_TITLE, DeepLinking.getDeepLinkLocation("https://shop.example.com/home-farmer"));

        // The gb segment is passed over and the issue segment is dropped, so only home-farmer is
        // returned.
        assertEquals("home-farmer", DeepLinking.getTitleNameForStorePage("https://shop.example.com/gb/home-farmer/issue-41"));
        // Only the segment after magazines is returned, so the sub-category fishing leaves the
        // category slug as outdoors.
        assertEquals("outdoors", DeepLinking.getCategorySlugLink("https://shop.example.com/magazines/outdoors/fishing"));
    }
}
