package lordabex.nightvisionlight.darkeffects.effects.model;

import android.graphics.drawable.Drawable;

/**
 * One page of a slider: a title, a text and a picture.
 */
public class ThemeItem {
    private final String title;
    private final String description;
    private final Drawable image;

    public ThemeItem(String title, String description, Drawable image) {
        this.title = title;
        this.description = description;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Drawable getImage() {
        return image;
    }
}
