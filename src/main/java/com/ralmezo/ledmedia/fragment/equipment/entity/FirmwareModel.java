package com.ralmezo.ledmedia.fragment.equipment.entity;

/**
 * One firmware file of the firmware index. state is "unloaded", "loading" or "loaded" (the file
 * is in the cache with the listed MD5).
 */
public class FirmwareModel {

    private String type;
    private String version;
    private String url;
    private String md5;
    private String state = "unloaded";

    public FirmwareModel(String type, String version, String url, String md5) {
        this.type = type;
        this.version = version;
        this.url = url;
        this.md5 = md5;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
