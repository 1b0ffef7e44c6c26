// Stand-in for the file library com.kathline.library (not served by any registry), with the names
// its callers use: the video file type.
package com.kathline.library.type;

import com.kathline.library.common.ZFileType;

public class VideoType extends ZFileType {
    public VideoType(String mimeType) {
        super(mimeType);
    }
}
