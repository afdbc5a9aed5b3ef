/*
 * Holds one media record read from JSON, with each field bound to its JSON key through Gson's
 * @SerializedName. equals and hashCode cover all eighteen fields in declaration order, so two
 * records built from identical JSON compare equal and share a hash. toString prints the same
 * eighteen fields, and getSourceUrl is the one accessor.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class MediaItem {

    /**
     * All fields are public and mutable, so an item changed after being placed in a HashSet, or
     * after being used as a HashMap key, can no longer be found there.
     */
    @SerializedName("id")
    public int id;
    @SerializedName("date")
    public String date;
    @SerializedName("date_gmt")
    public String dateGmt;
    @SerializedName("modified")
    public String modified;
    @SerializedName("modified_gmt")
    public String modifiedGmt;
    @SerializedName("slug")
    public String slug;
    @SerializedName("status")
    public String status;
    @SerializedName("type")
    public String type;
    @SerializedName("link")
    public String link;
    /**
     * author is an int, so a missing JSON key leaves 0, and a null cannot be represented.
     */
    @SerializedName("author")
    public int author;
    @SerializedName("comment_status")
    public String commentStatus;
    @SerializedName("ping_status")
    public String pingStatus;
    @SerializedName("template")
    public String template;
    @SerializedName("alt_text")
    public String altText;
    @SerializedName("media_type")
    public String mediaType;
    @SerializedName("mime_type")
    public String mimeType;
    /**
     * post is a String here, unlike the int author, so equals compares it as text with
     * Intrinsics.areEqual, and a missing key leaves null rather than 0.
     */
    @SerializedName("post")
    public String post;
    @SerializedName("source_url")
    public String sourceUrl;

    /**
     * Checks identity, then type, then every field in declaration order, and returns false at the
     * first mismatch. Strings go through Intrinsics.areEqual, so two nulls match and a null never
     * throws.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MediaItem) {
                MediaItem mediaItem = (MediaItem) o;
                if (!(this.id == mediaItem.id)
                        || !Intrinsics.areEqual(this.date, mediaItem.date)
                        || !Intrinsics.areEqual(this.dateGmt, mediaItem.dateGmt)
                        || !Intrinsics.areEqual(this.modified, mediaItem.modified)
                        || !Intrinsics.areEqual(this.modifiedGmt, mediaItem.modifiedGmt)
                        || !Intrinsics.areEqual(this.slug, mediaItem.slug)
                        || !Intrinsics.areEqual(this.status, mediaItem.status)
                        || !Intrinsics.areEqual(this.type, mediaItem.type)
                        || !Intrinsics.areEqual(this.link, mediaItem.link)
                        || !(this.author == mediaItem.author)
                        || !Intrinsics.areEqual(this.commentStatus, mediaItem.commentStatus)
                        || !Intrinsics.areEqual(this.pingStatus, mediaItem.pingStatus)
                        || !Intrinsics.areEqual(this.template, mediaItem.template)
                        || !Intrinsics.areEqual(this.altText, mediaItem.altText)
                        || !Intrinsics.areEqual(this.mediaType, mediaItem.mediaType)
                        || !Intrinsics.areEqual(this.mimeType, mediaItem.mimeType)
                        || !Intrinsics.areEqual(this.post, mediaItem.post)
                        || !Intrinsics.areEqual(this.sourceUrl, mediaItem.sourceUrl)) return false;
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual polynomial with multiplier 31, with nulls counting 0. Up to link each
        // step is written as (result + hash) * 31. From author on it is written as result * 31 +
        // hash, which is the same recurrence, so every field is still weighted by its own power of
        // 31.
        int result = this.id * 31;
        String value = this.date;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.dateGmt;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.modified;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.modifiedGmt;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.slug;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.status;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.type;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.link;
        // author is an int and is added directly, with no null check.
        result = ((result + (value != null ? value.hashCode() : 0)) * 31) + this.author;
        value = this.commentStatus;
        result = (result * 31) + (value != null ? value.hashCode() : 0);
        value = this.pingStatus;
        result = (result * 31) + (value != null ? value.hashCode() : 0);
        value = this.template;
        result = (result * 31) + (value != null ? value.hashCode() : 0);
        value = this.altText;
        result = (result * 31) + (value != null ? value.hashCode() : 0);
        value = this.mediaType;
        result = (result * 31) + (value != null ? value.hashCode() : 0);
        value = this.mimeType;
        result = (result * 31) + (value != null ? value.hashCode() : 0);
        value = this.post;
        result = (result * 31) + (value != null ? value.hashCode() : 0);
        value = this.sourceUrl;
        // The last field gets no trailing multiply, so sourceUrl's hash enters with weight 1. For
        // example, with every other field 0 or null and sourceUrl "a", the result is 97.
        return (result * 31) + (value != null ? value.hashCode() : 0);
    }

    /**
     * Labels use JSON spellings such as date_gmt and source_url rather than field names, so any
     * text matching on this output must use those exact labels.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("MediaItem(id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", date=");
        stringBuilder.append(this.date);
        stringBuilder.append(", date_gmt=");
        stringBuilder.append(this.dateGmt);
        stringBuilder.append(", modified=");
        stringBuilder.append(this.modified);
        stringBuilder.append(", modified_gmt=");
        stringBuilder.append(this.modifiedGmt);
        stringBuilder.append(", slug=");
        stringBuilder.append(this.slug);
        stringBuilder.append(", status=");
        stringBuilder.append(this.status);
        stringBuilder.append(", type=");
        stringBuilder.append(this.type);
        stringBuilder.append(", link=");
        stringBuilder.append(this.link);
        stringBuilder.append(", author=");
        stringBuilder.append(this.author);
        stringBuilder.append(", comment_status=");
        stringBuilder.append(this.commentStatus);
        stringBuilder.append(", ping_status=");
        stringBuilder.append(this.pingStatus);
        stringBuilder.append(", template=");
        stringBuilder.append(this.template);
        stringBuilder.append(", alt_text=");
        stringBuilder.append(this.altText);
        stringBuilder.append(", media_type=");
        stringBuilder.append(this.mediaType);
        stringBuilder.append(", mime_type=");
        stringBuilder.append(this.mimeType);
        stringBuilder.append(", post=");
        stringBuilder.append(this.post);
        stringBuilder.append(", source_url=");
        return stringBuilder.append(this.sourceUrl).append(")").toString();
    }

    /**
     * The only accessor. It returns the field as it stands, which is null when the JSON had no
     * source_url.
     */
    public final String getSourceUrl() {
        return this.sourceUrl;
    }

}
