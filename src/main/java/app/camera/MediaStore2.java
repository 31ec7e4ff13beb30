/*
 * Caches paths of images and videos in the app-named folders under the public Pictures and Movies
 * directories, with the path that sorts last first, and offers a lazily created shared instance.
 * The load methods rebuild a list from disk. The add methods put a new file first, or reload when
 * given null. The remove methods delete by index and raise a changed flag. getLatestUri and
 * getLatestPath reload both lists before reading them.
 */
package app.camera;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import lordabex.nightvisionlight.darkeffects.effects.R;
import lordabex.nightvisionlight.darkeffects.effects.ads.AppController;

public class MediaStore2 {

    // Singleton instance
    private static MediaStore2 instance;

    private ArrayList<String> imagePaths = new ArrayList<String>();
    private ArrayList<String> videoPaths = new ArrayList<String>();

    /**
     * Only the remove methods set these, always to true, and nothing here resets them;
     * videosChanged starts false as a field default.
     */
    public boolean imagesChanged = false, videosChanged;

    public MediaStore2() {
    }

    /**
     * Creates the shared instance on first call and returns it after that; the public constructor
     * still allows separate instances.
     */
    public static MediaStore2 getInstance() {
        if (instance == null) {
            instance = new MediaStore2();
        }
        return instance;
    }

    public void addImage(File image) {
        if (image == null) {
            // null indicates app should refresh from disc
            loadImages();
        } else {
            // Inserts at the front so index 0 holds the newest addition; File.toString is the path
            // as given, which may be relative, unlike addVideo's absolute path.
            imagePaths.add(0, image.toString());
        }
    }

    public void addVideo(File video) {
        if (video == null) {
            // null indicates app should refresh from disc
            loadVideos();
        } else {
            videoPaths.add(0, video.getAbsolutePath());
        }
    }

    public void removeImage(int index) {
        imagesChanged = true;
        // The flag is set before removal, so a bad index throws IndexOutOfBoundsException with the
        // flag already raised.
        imagePaths.remove(index);
    }

    public void removeVideo(int index) {
        videosChanged = true;
        videoPaths.remove(index);
    }

    public ArrayList<String> getImagePaths() {
        return imagePaths;
    }

    public int getImageCount() {
        if (imagePaths == null || imagePaths.isEmpty()) {
            return 0;
        }
        return imagePaths.size();
    }

    public int getImageCountOrZero() {
        return imagePaths != null ? imagePaths.size() : 0;
    }

    public String getImageUri(int index) {
        // Only an empty list returns null; any other out-of-range index throws.
        if (imagePaths.isEmpty()) {
            return null;
        }
        return "file:///" + imagePaths.get(index);
    }

    /**
     * Refreshes both lists from disc, then returns the file URI of the newest image or video,
     * or an empty string if there is none.
     */
    public String getLatestUri() {
        // First refresh the media store.
        loadImages();
        loadVideos();

        // Then determine if they are empty or not.
        StringBuilder uri = new StringBuilder("file:///");

        // With both lists filled, the first entries are compared by modification time, and a tie
        // goes to the video.
        if (!imagePaths.isEmpty() && !videoPaths.isEmpty()) {
            File imageFile = new File(imagePaths.get(0));
            File videoFile = new File(videoPaths.get(0));

            if (imageFile.lastModified() > videoFile.lastModified()) {
                uri.append(imagePaths.get(0));
            } else {
                uri.append(videoPaths.get(0));
            }
        } else if (!imagePaths.isEmpty()) {
            uri.append(imagePaths.get(0));
        } else if (!videoPaths.isEmpty()) {
            uri.append(videoPaths.get(0));
        } else {
            // Returns an empty string, not the bare prefix, when neither folder has media.
            return "";
        }

        return uri.toString();
    }

    /**
     * Returns the path of the latest created file, either an image or a video,
     * or an empty string if there is none.
     */
    public String getLatestPath() {
        // First refresh the media store.
        loadImages();
        loadVideos();

        // Then determine if they are empty or not.
        if (!imagePaths.isEmpty() && !videoPaths.isEmpty()) {
            File imageFile = new File(imagePaths.get(0));
            File videoFile = new File(videoPaths.get(0));

            // Same choice as getLatestUri, returning the plain absolute path; a tie again goes to
            // the video.
            if (imageFile.lastModified() > videoFile.lastModified()) {
                return imageFile.getAbsolutePath();
            } else {
                return videoFile.getAbsolutePath();
            }
        } else if (!imagePaths.isEmpty()) {
            return new File(imagePaths.get(0)).getAbsolutePath();
        } else if (!videoPaths.isEmpty()) {
            return new File(videoPaths.get(0)).getAbsolutePath();
        } else {
            return "";
        }
    }

    public String getLatestMediaUri(boolean isVideo) {
        if (isVideo) {
            // A file URI, as getImageUri gives for pictures; null when there is no video.
            String path = getVideoPath(0);
            return path == null ? null : "file:///" + path;
        }
        return getImageUri(0);
    }

    public String getImagePath(int index) {
        // An out-of-range index returns null instead of throwing.
        if (imagePaths.isEmpty() || imagePaths.size() <= index) {
            return null;
        }
        return imagePaths.get(index);
    }

    public int getVideoCount() {
        return (videoPaths == null || videoPaths.isEmpty()) ? 0 : videoPaths.size();
    }

    public String getVideoPathOrNull(int index) {
        if (videoPaths.isEmpty() || videoPaths.size() <= index) {
            return null;
        }
        return videoPaths.get(index);
    }

    /**
     * Unlike getVideoPathOrNull, does not check the index against the list size.
     */
    public String getVideoPath(int index) {
        if (videoPaths.isEmpty()) {
            return null;
        }
        return videoPaths.get(index);
    }

    public void loadImages() {
        // Clears first so a reload replaces the cache, dropping entries added by addImage that are
        // not on disk.
        imagePaths.clear();

        File photoDirectory;

        // Needs AppController.getContext() to resolve the app name used as the folder name.
        photoDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), AppController.getContext().getString(R.string.app_name));

        if (photoDirectory.exists()) {
            File[] dirFiles = photoDirectory.listFiles();

            if (dirFiles != null) {
                for (File file : dirFiles) {
                    if (!file.isHidden()) {
                        // Keeps only visible files ending in lowercase .png or .jpg; endsWith is
                        // case-sensitive, so .JPG is skipped.
                        if (file.getName().endsWith(".png") || file.getName().endsWith(".jpg")) {
                            imagePaths.add(file.getAbsolutePath());
                        }
                    }
                }
            }

            // Descending string order of full paths: index 0 is the path that sorts last, not the
            // one with the latest modification time.
            Collections.sort(imagePaths, Collections.reverseOrder());
        } else {
            // A missing folder is created and the list stays empty; the result of mkdirs is not
            // checked.
            photoDirectory.mkdirs();
        }
    }

    public void loadVideos() {
        videoPaths.clear();

        File videoDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), AppController.getContext().getString(R.string.app_name));

        if (videoDirectory.exists()) {
            File[] dirFiles = videoDirectory.listFiles();

            if (dirFiles != null) {
                for (File file : dirFiles) {
                    if (!file.isHidden()) {
                        // Only visible files ending in lowercase .mp4 are kept.
                        if (file.getName().endsWith(".mp4")) {
                            videoPaths.add(file.getAbsolutePath());
                        }
                    }
                }
            }

            Collections.sort(videoPaths, Collections.reverseOrder());
        } else {
            videoDirectory.mkdirs();
        }
    }
}
