/*
 * Runs aapt on the manifest and resources so that it writes its symbol list to target/R.txt, then
 * checks that each field of each nested class of R appears there with the same class name, field
 * name and value.
 */
package com.briterix.motooffrrally;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.*;
import java.util.List;
import org.junit.Test;

public class RTest {

    @Test
    public void aaptGivesEveryIdInR() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "package", "-M", "src/main/AndroidManifest.xml",
                "-S", "src/main/res", "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", "target", "--output-text-symbols", "target").inheritIO().start();
        // A nonzero exit fails the test before the file is read.
        assertEquals(0, aapt.waitFor());
        List<String> lines = Files.readAllLines(Paths.get("target/R.txt"));
        for (Class<?> c : R.class.getDeclaredClasses()) {
            for (Field f : c.getFields()) {
                // Values are zero-padded to eight hex digits, so 255 becomes 0x000000ff.
                String line = String.format("int %s %s 0x%08x", c.getSimpleName(), f.getName(), f.getInt(null));
                assertTrue(f.getName(), lines.contains(line));
            }
        }
    }
}
