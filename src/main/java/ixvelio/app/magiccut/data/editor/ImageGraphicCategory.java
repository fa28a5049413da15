package ixvelio.app.magiccut.data.editor;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A category of the graphics menu, as remote config lists it: id, icon and title. The graphics
 * filed under it carry the id as their category.
 */
@Keep
public final class ImageGraphicCategory {
    @SerializedName("id")
    public final String id;
    @SerializedName("iconUrl")
    public final String iconUrl;
    @SerializedName("title")
    public final String title;
    @SerializedName("badge")
    public final String badge;

    public ImageGraphicCategory(String id, String iconUrl, String title, String badge) {
        this.id = id;
        this.iconUrl = iconUrl;
        this.title = title;
        this.badge = badge;
    }

    /** Default-argument form: bit 3 of mask leaves out the badge. */
    public ImageGraphicCategory(String id, String iconUrl, String title, String badge, int mask, Object marker) {
        // 8 is bit 3; e.g. mask 9 has it set, so badge becomes null whatever was passed. marker is
        // not read.
        this(id, iconUrl, title, (mask & 8) != 0 ? null : badge);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImageGraphicCategory)) {
            return false;
        }
        ImageGraphicCategory that = (ImageGraphicCategory) o;
        // Objects.equals lets any field be null on either side.
        return Objects.equals(id, that.id) && Objects.equals(iconUrl, that.iconUrl) && Objects.equals(title, that.title) && Objects.equals(badge, that.badge);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields equals compares, so equal categories hash alike.
        return Objects.hash(id, iconUrl, title, badge);
    }
}
