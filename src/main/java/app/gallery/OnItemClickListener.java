/*
 * Callback taking a clicked item's position, view, path and video flag.
 */
package app.gallery;

import android.view.View;

public interface OnItemClickListener {
    void onItemClicked(int position, View shareView, String path, boolean isVideo);
}
