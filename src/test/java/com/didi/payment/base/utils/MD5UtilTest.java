/*
 * Checks that MD5Util hashes a string and a file to the same upper-case hex MD5 of "abc", and
 * returns null for a file that cannot be read.
 */
package com.didi.payment.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;

public class MD5UtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void stringAndFileHashAsUpperCaseHex() throws Exception {
        assertEquals("900150983CD24FB0D6963F7D28E17F72", MD5Util.md5("abc"));
        File f = tmp.newFile();
        // The file holds the same UTF-8 bytes, so its hash must equal the string's.
        Files.write(f.toPath(), "abc".getBytes("UTF-8"));
        assertEquals("900150983CD24FB0D6963F7D28E17F72", MD5Util.md5(f));
    }

    @Test
    public void unreadableFileGivesNull() throws Exception {
        assertNull(MD5Util.md5(new File(tmp.getRoot(), "missing")));
    }
}
