package com.tool.newtool97.common.constant;

/**
 * File suffixes, without the dot, of the kinds of file that the file lists scan for.
 */
public final class DocumentSuffixes {
    public static final String[] WORD = {"doc", "docx"};
    public static final String[] EXCEL = {"xls", "xlsx"};
    public static final String[] PPT = {"ppt", "pptx"};
    public static final String[] PDF = {"pdf"};
    /** Every document kind above, and plain text. */
    public static final String[] ALL = {"doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt"};
    public static final String[] DOCUMENT = ALL;
    /** The documents that can be picked for sending. */
    public static final String[] WORD_SUFFIXES = ALL;
    public static final String[] ZIP = {"zip", "rar", "7z"};

    private DocumentSuffixes() {
    }
}
