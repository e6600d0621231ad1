// Stand-in for the PictureSelector library (com.luck.picture.lib): only the members this app calls, doing their work.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * One picked picture. Nothing here compresses, so compressPath stays null and isCompressed()
 * false. The app reuses pictureType and mimeType for the server image id and image type.
 */
public class LocalMedia implements Serializable {

    private static final long serialVersionUID = 1L;

    private String path;
    private String compressPath;
    private boolean compressed;
    private int position;
    private String pictureType;
    private int mimeType;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public int getPosition() {
        return position;
    }

    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public int getMimeType() {
        return mimeType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }
}
