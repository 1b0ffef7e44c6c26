// Stand-in for the file library com.kathline.library (not served by any registry), with the names
// its callers use: the type of a file, known by its suffix.
package com.kathline.library.common;

public class ZFileType {
    private final String mimeType;

    public ZFileType(String mimeType) {
        this.mimeType = mimeType;
    }

    /** The MIME type that a viewer app is asked to open; any type when the suffix is unknown. */
    public String getMimeType() {
        return mimeType;
    }
}
