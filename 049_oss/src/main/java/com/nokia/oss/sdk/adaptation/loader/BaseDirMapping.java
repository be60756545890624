/*
 * Pairs a directory with the platform prefix under which its files are addressed; ModelLoader
 * unpacks these into parallel arrays.
 */
package com.nokia.oss.sdk.adaptation.loader;

import java.io.File;

public class BaseDirMapping {
    File baseDir;
    String prefix;

    public BaseDirMapping(File dir, String prefix) {
        this.baseDir = dir;
        this.prefix = prefix;
    }

    public File getBaseDir() {
        return baseDir;
    }

    public String getPrefix() {
        return prefix;
    }
}
