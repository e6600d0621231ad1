package com.renritix.driver.utils.oss;

import java.io.File;

/**
 * One file to upload. key and type are the caller's own tags, copied into its result.
 */
public class OSSFileBean {
    private File file;
    private String key;
    private int type;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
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
