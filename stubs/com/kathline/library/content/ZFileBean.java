// Stand-in for the file library com.kathline.library (not served by any registry), with the names
// its callers use: a file found on the device's storage.
package com.kathline.library.content;

import java.io.File;

public class ZFileBean {
    private final String fileName;
    private final String filePath;
    private final boolean isFile;
    private final long originalSize;
    private final String originalDate;

    public ZFileBean(File file) {
        fileName = file.getName();
        filePath = file.getAbsolutePath();
        isFile = file.isFile();
        originalSize = file.length();
        originalDate = String.valueOf(file.lastModified());
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isFile() {
        return isFile;
    }

    /** Size in bytes. */
    public long getOriginalSize() {
        return originalSize;
    }

    /** Last change, in epoch milliseconds, as digits. */
    public String getOriginalDate() {
        return originalDate;
    }
}
