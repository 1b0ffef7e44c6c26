// Stand-in for the file library com.kathline.library (not served by any registry), with the names
// its callers use: the callbacks of its background work.
package com.kathline.library.u3007oO;

import com.kathline.library.content.ZFileBean;

import java.util.List;

public final class O8u3007oO8u300788_2 {
    private O8u3007oO8u300788_2() {
    }

    /** Hears, on the main thread, the files that a storage scan found. */
    public interface u3007Ooo_2 {
        void O8〇oO8〇88(List<ZFileBean> list);
    }
}
