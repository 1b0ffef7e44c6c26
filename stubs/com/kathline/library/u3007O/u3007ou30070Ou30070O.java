// Stand-in for the file library com.kathline.library (not served by any registry), with the names
// its callers use: the video file type.
package com.kathline.library.u3007O;

public class u3007ou30070Ou30070O extends ZFileType {
    public u3007ou30070Ou30070O(String mimeType) {
        super(mimeType);
    }
}
