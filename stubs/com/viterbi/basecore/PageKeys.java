// Stand-in for the ad / monetisation layer (com.viterbi.basecore, not served by any registry and
// not rebuilt): it lets the app's screens run, shows no ads and leaves ad containers empty.
package com.viterbi.basecore;

/** Names of the pages that report their resumes to the ad layer. */
public final class PageKeys {
    public static final String MAIN_ONE = "main_one";
    public static final String MAIN_TWO = "main_two";
    public static final String MAIN_THREE = "main_three";

    private PageKeys() {
    }
}
