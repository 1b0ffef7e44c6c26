package com.tool.newtool97.entitys;

/**
 * A received file, as FileMoreDialog's record form reads it: where the file lies.
 */
public class ReceiveRecordEntity {
    public String filePath;
}
