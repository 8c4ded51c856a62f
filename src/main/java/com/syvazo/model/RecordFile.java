package com.syvazo.model;

import com.hichip.content.HiChipDefines;

/**
 * One recording on a camera: its file name, its start date ("yyyy-MM-dd HH:mm:ss") and its size.
 * file_info is the camera's own description of it, kept for playback where the camera gives one.
 */
public class RecordFile {

    private String name;
    private String date;
    private int size;
    private HiChipDefines.HI_P2P_FILE_INFO file_info;

    public RecordFile(String name, String date, int size) {
        this.name = name;
        this.date = date;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public int getSize() {
        return size;
    }

    public HiChipDefines.HI_P2P_FILE_INFO getFile_info() {
        return file_info;
    }

    public void setFile_info(HiChipDefines.HI_P2P_FILE_INFO file_info) {
        this.file_info = file_info;
    }
}
