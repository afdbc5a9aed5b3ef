/*
 * Holds one user that Gson fills from the JSON keys id, name, url, description, link and slug.
 * equals and hashCode compare those six fields in the same order, and toString prints them with
 * the key id labelling userId.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class User {

    /**
     * Unique identifier for the object.
     */
    @SerializedName("id")
    public int userId;

    /**
     * Name of the user.
     */
    @SerializedName("name")
    public String name;

    /**
     * URL of the user.
     */
    @SerializedName("url")
    public String url;

    /**
     * Description of the user.
     */
    @SerializedName("description")
    public String description;

    /**
     * Link to the user.
     */
    @SerializedName("link")
    public String link;

    /**
     * Slug of the user.
     */
    @SerializedName("slug")
    public String slug;

    @Override
    public final boolean equals(Object other) {
        // Same reference is equal at once; any other type, null included, gives false.
        if (this != other) {
            if (other instanceof User) {
                User it = (User) other;
                // userId compares with == and the strings with areEqual, so two users whose url or
                // description are both null still count as equal.
                if ((this.userId == it.userId) && Intrinsics.areEqual(this.name, it.name) && Intrinsics.areEqual(this.url, it.url) && Intrinsics.areEqual(this.description, it.description)
                        && Intrinsics.areEqual(this.link, it.link) && Intrinsics.areEqual(this.slug, it.slug) && Intrinsics.areEqual((Object) null, (Object) null)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Null strings contribute 0 to the fold. For userId 3 the seed is 93 before the name's
        // hash is added, and overflow wraps silently.
        int result = this.userId * 31;
        String str = this.name;
        if (str != null) {
            result += str.hashCode();
        }

        result *= 31;
        str = this.url;
        if (str != null) {
            result += str.hashCode();
        }

        result *= 31;
        str = this.description;
        if (str != null) {
            result += str.hashCode();
        }

        result *= 31;
        str = this.link;
        if (str != null) {
            result += str.hashCode();
        }

        result *= 31;
        str = this.slug;
        if (str != null) {
            result += str.hashCode();
        }

        return result * 31 + 0;
    }

    @Override
    public final String toString() {
        // Null fields print as null.
        var builder = new StringBuilder();
        builder.append("User(id=");
        builder.append(this.userId);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", url=");
        builder.append(this.url);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", link=");
        builder.append(this.link);
        builder.append(", slug=");
        builder.append(this.slug);
        builder.append(", avatarUrls=");
        builder.append((Object) null);
        builder.append(")");
        return builder.toString();
    }
}
