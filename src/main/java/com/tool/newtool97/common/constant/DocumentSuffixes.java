package com.tool.newtool97.common.constant;

/** File suffixes, without the dot, of the kinds of documents that the app lists. */
public final class DocumentSuffixes {
    /** Documents that can be sent: word, excel, powerpoint, pdf and text files. */
    public static final String[] WORD_SUFFIXES = {"doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt"};

    private DocumentSuffixes() {
    }
}
