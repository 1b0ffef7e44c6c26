package com.welnovel.filetransmission.entitys;

/**
 * One stored transfer: its direction (type 1 send, 0 receive), the kind of file (1 picture,
 * 2 video, 3 audio, 4 zip, 5 contact, 6 app, 7 document), where the file is, the name and phone
 * number of a contact, the day it happened as "yyyy-MM-dd", and a video's or audio's duration in
 * milliseconds.
 */
public class TransmissionRecordEntity {
    private long id;
    private final int type;
    private final int fileType;
    private final String filePath;
    private final String name;
    private final String phoneNumber;
    private final String timeStr;
    private final long duration;

    public TransmissionRecordEntity(int type, int fileType, String filePath, String name, String phoneNumber, String timeStr, long duration) {
        this.type = type;
        this.fileType = fileType;
        this.filePath = filePath;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.timeStr = timeStr;
        this.duration = duration;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public int getFileType() {
        return fileType;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public long getDuration() {
        return duration;
    }
}
