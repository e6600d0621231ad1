// Stand-in for the PictureSelector library (com.luck.picture.lib): only the members this app calls, doing their work.
package com.luck.picture.lib;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Reads picked pictures out of a picker's result intent. */
public final class PictureSelector {

    private PictureSelector() {
    }

    /**
     * The pictures in a result: the LocalMedia list under {@link PictureConfig#EXTRA_RESULT_SELECTION}
     * if there is one, otherwise the answer of a plain image picker (ACTION_GET_CONTENT /
     * ACTION_PICK): its clip data items, or else its data uri. The path is the file path for a
     * file:// uri and the uri text for any other. Empty when there is nothing.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        Serializable extra = data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        if (extra instanceof List) {
            for (Object item : (List<?>) extra) {
                if (item instanceof LocalMedia) {
                    result.add((LocalMedia) item);
                }
            }
            return result;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                addUri(result, clip.getItemAt(i).getUri());
            }
        }
        if (result.isEmpty()) {
            addUri(result, data.getData());
        }
        return result;
    }

    /** A result intent carrying the given pictures, as obtainMultipleResult reads them. */
    public static Intent putIntentResult(List<LocalMedia> media) {
        ArrayList<LocalMedia> list = media == null ? new ArrayList<LocalMedia>() : new ArrayList<LocalMedia>(media);
        return new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, list);
    }

    private static void addUri(List<LocalMedia> result, Uri uri) {
        if (uri == null) {
            return;
        }
        LocalMedia media = new LocalMedia();
        media.setPath("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString());
        result.add(media);
    }
}
