package com.renritix.driver.utils.oss;

/**
 * One uploaded file: its path relative to the folder it was uploaded into, and the key and type
 * of the OSSFileBean it came from.
 */
public class OSSFileResultBean {
    private String filePath;
    private String key;
    private int type;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
