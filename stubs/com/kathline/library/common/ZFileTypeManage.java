// Stand-in for the file library com.kathline.library (not served by any registry), with the names
// its callers use: file types by suffix, and opening a file.
package com.kathline.library.common;

import android.view.View;
import android.webkit.MimeTypeMap;

import com.kathline.library.type.VideoType;
import com.kathline.library.util.ZFileOpenUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class ZFileTypeManage {
    private static final ZFileTypeManage INSTANCE = new ZFileTypeManage();
    private static final Set<String> VIDEO = new HashSet<>(Arrays.asList(
            "mp4", "mkv", "3gp", "avi", "mov", "flv", "wmv", "rmvb", "webm", "m4v", "ts"));

    private ZFileTypeManage() {
    }

    public static ZFileTypeManage getTypeManager() {
        return INSTANCE;
    }

    /** The type of the file at this path, from its suffix. */
    public ZFileType getFileType(String filePath) {
        int dot = filePath.lastIndexOf('.');
        String suffix = dot < 0 ? "" : filePath.substring(dot + 1).toLowerCase(Locale.ROOT);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
        if (VIDEO.contains(suffix) || (mime != null && mime.startsWith("video/"))) {
            return new VideoType(mime == null ? "video/*" : mime);
        }
        return new ZFileType(mime == null ? "*/*" : mime);
    }

    /** Opens the file with a viewer app of the device. */
    public void openFile(String filePath, View view) {
        ZFileOpenUtil.open(filePath, view);
    }
}
