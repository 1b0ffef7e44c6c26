// Stand-in for the file library com.kathline.library (not served by any registry), with the names
// its callers use: the callbacks of its background work.
package com.kathline.library.async;

import com.kathline.library.content.ZFileBean;

import java.util.List;

public final class ZFileAsync {
    private ZFileAsync() {
    }

    /** Hears, on the main thread, the files that a storage scan found. */
    public interface CallBack {
        void invoke(List<ZFileBean> list);
    }
}
