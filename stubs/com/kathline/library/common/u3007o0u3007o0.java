// Stand-in for the file library com.kathline.library (not served by any registry), with the names
// its callers use: file types by suffix, and opening a file.
package com.kathline.library.common;

import android.view.View;
import android.webkit.MimeTypeMap;

import com.kathline.library.u3007O.ZFileType;
import com.kathline.library.u3007O.u3007ou30070Ou30070O;
import com.kathline.library.util.Oo0;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class u3007o0u3007o0 {
    private static final u3007o0u3007o0 INSTANCE = new u3007o0u3007o0();
    private static final Set<String> VIDEO = new HashSet<>(Arrays.asList(
            "mp4", "mkv", "3gp", "avi", "mov", "flv", "wmv", "rmvb", "webm", "m4v", "ts"));

    private u3007o0u3007o0() {
    }

    public static u3007o0u3007o0 〇O8() {
        return INSTANCE;
    }

    /** The type of the file at this path, from its suffix. */
    public ZFileType O8〇oO8〇88(String filePath) {
        int dot = filePath.lastIndexOf('.');
        String suffix = dot < 0 ? "" : filePath.substring(dot + 1).toLowerCase(Locale.ROOT);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
        if (VIDEO.contains(suffix) || (mime != null && mime.startsWith("video/"))) {
            return new u3007ou30070Ou30070O(mime == null ? "video/*" : mime);
        }
        return new ZFileType(mime == null ? "*/*" : mime);
    }

    /** Opens the file with a viewer app of the device. */
    public void Oo0(String filePath, View view) {
        Oo0.o0o8〇(filePath, view);
    }
}
