/*
 * Packs the manifest and resources with aapt, dumps the resource table, and checks that each R
 * field's id, type and name appear together in that dump.
 */
package com.zalnemex.btscity;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdNamesItsPackedResource() throws Exception {
        // A nonzero aapt exit fails the test here, before any dump is read.
        assertEquals(0, new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", "target/app.ap_").inheritIO().start().waitFor());
        String dump = new String(new ProcessBuilder("aapt", "dump", "resources", "target/app.ap_").start().getInputStream().readAllBytes());
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // Ids are zero-padded to eight hex digits, and the trailing colon stops a name
                // from matching a longer one that starts with it.
                String line = String.format("0x%08x com.zalnemex.btscity:%s/%s:", field.getInt(null), type.getSimpleName(), field.getName());
                assertTrue(line, dump.contains(line));
            }
        }
    }
}
