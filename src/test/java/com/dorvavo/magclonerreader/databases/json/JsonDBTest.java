/*
 * Checks that JsonDB stores JSON text under a key, reads it back, returns null for a key it never
 * had and for a deleted one.
 */
package com.dorvavo.magclonerreader.databases.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JsonDBTest {

    @Test
    public void storesReadsBackAndDeletesJsonByKey() {
        JsonDB db = new JsonDB(RuntimeEnvironment.getApplication());
        db.putJson("issues-1", "{\"a\":1}");
        // A second put on the same key replaces the first value, so only {"a":2} is read back.
        db.putJson("issues-1", "{\"a\":2}");
        assertEquals("{\"a\":2}", db.getJson("issues-1"));
        assertNull(db.getJson("issues-2"));
        db.deleteJson("issues-1");
        assertNull(db.getJson("issues-1"));
    }
}
