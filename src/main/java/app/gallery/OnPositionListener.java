/*
 * Callback that receives one selected position as an int.
 */
package app.gallery;

public interface OnPositionListener {
    void onPositionSelected(int position);
}
