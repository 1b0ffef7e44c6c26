// Stand-in for the file library com.kathline.library (not served by any registry), with the names
// its callers use: the settings of its file screens.
package com.kathline.library.content;

public class ZFileConfiguration {
    private int boxStyle;

    /** How the file screens draw their check boxes. */
    public ZFileConfiguration setBoxStyle(int boxStyle) {
        this.boxStyle = boxStyle;
        return this;
    }
}
