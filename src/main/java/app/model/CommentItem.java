/*
 * Holds one comment record read from JSON, with each field bound to its JSON key through Gson's
 * @SerializedName. content, title and guid are nested Rendered objects, so comparing and hashing
 * those three relies on Rendered's own equals and hashCode. equals and hashCode walk the same
 * seventeen stored fields in the same order. They end with one more slot, which equals always
 * compares as null and hashCode counts as 0, and toString prints it as author_avatar_urls=null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class CommentItem {

    /**
     * All fields are public and mutable. The date strings are kept as received and never parsed
     * here, so comparing them compares text, not instants.
     */
    @SerializedName("id")
    public int id;
    @SerializedName("date")
    public String date;
    @SerializedName("date_gmt")
    public String dateGmt;
    /**
     * content, title and guid are left null when the JSON omits them, and every method below
     * handles that null.
     */
    @SerializedName("content")
    public Rendered content;
    @SerializedName("status")
    public String status;
    @SerializedName("type")
    public String type;
    @SerializedName("link")
    public String link;
    @SerializedName("modified")
    public String modified;
    @SerializedName("modified_gmt")
    public String modifiedGmt;
    @SerializedName("slug")
    public String slug;
    @SerializedName("title")
    public Rendered title;
    @SerializedName("guid")
    public Rendered guid;
    /**
     * post, parent and author are ints, so a missing JSON key leaves 0 rather than null, and
     * equals cannot tell a missing value from a real 0.
     */
    @SerializedName("post")
    public int post;
    @SerializedName("parent")
    public int parent;
    @SerializedName("author")
    public int author;
    @SerializedName("author_name")
    public String authorName;
    @SerializedName("author_link")
    public String authorLink;

    /**
     * Checks identity, then type, then each field in declaration order. Intrinsics.areEqual makes
     * every object comparison null-safe, so two items that both have null content still compare
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CommentItem) {
                CommentItem commentItem = (CommentItem) o;
                // the avatar urls are not stored, so they always compare as null
                if (!(this.id == commentItem.id)
                        || !Intrinsics.areEqual(this.date, commentItem.date)
                        || !Intrinsics.areEqual(this.dateGmt, commentItem.dateGmt)
                        || !Intrinsics.areEqual(this.content, commentItem.content)
                        || !Intrinsics.areEqual(this.status, commentItem.status)
                        || !Intrinsics.areEqual(this.type, commentItem.type)
                        || !Intrinsics.areEqual(this.link, commentItem.link)
                        || !Intrinsics.areEqual(this.modified, commentItem.modified)
                        || !Intrinsics.areEqual(this.modifiedGmt, commentItem.modifiedGmt)
                        || !Intrinsics.areEqual(this.slug, commentItem.slug)
                        || !Intrinsics.areEqual(this.title, commentItem.title)
                        || !Intrinsics.areEqual(this.guid, commentItem.guid)
                        || !(this.post == commentItem.post)
                        || !(this.parent == commentItem.parent)
                        || !(this.author == commentItem.author)
                        || !Intrinsics.areEqual(this.authorName, commentItem.authorName)
                        || !Intrinsics.areEqual(this.authorLink, commentItem.authorLink)
                        || !Intrinsics.areEqual((Object) null, (Object) null)) return false;
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from id and repeats result = (result + fieldHash) * 31 for each field, with nulls
        // counting 0. The long expression for guid, post, parent and author is that same step
        // written out in one line: it adds guid's hash, multiplies by 31, adds post, and so on.
        int result = this.id * 31;
        String value = this.date;
        int lastHash = 0;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.dateGmt;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        Rendered renderedPojo = this.content;
        result = (result + (renderedPojo != null ? renderedPojo.hashCode() : 0)) * 31;
        value = this.status;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.type;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.link;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.modified;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.modifiedGmt;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.slug;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        renderedPojo = this.title;
        result = (result + (renderedPojo != null ? renderedPojo.hashCode() : 0)) * 31;
        renderedPojo = this.guid;
        result = (((((((result + (renderedPojo != null ? renderedPojo.hashCode() : 0)) * 31) + this.post) * 31) + this.parent) * 31) + this.author) * 31;
        value = this.authorName;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.authorLink;
        if (value != null) {
            lastHash = value.hashCode();
        }
        // The final (result + lastHash) * 31 + 0 folds in authorLink, whose hash stays 0 when it
        // is null, and then an empty slot for the avatar field. Adding a new field means changing
        // equals, hashCode and toString together, so that equal items keep hashing alike.
        return ((result + lastHash) * 31) + 0;
    }

    /**
     * Labels mix JSON spellings such as date_gmt with field names such as authorName, so anything
     * matching this text must use them exactly as written. Nested Rendered values print through
     * their own toString.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("CommentItem(id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", date=");
        stringBuilder.append(this.date);
        stringBuilder.append(", date_gmt=");
        stringBuilder.append(this.dateGmt);
        stringBuilder.append(", content=");
        stringBuilder.append(this.content);
        stringBuilder.append(", status=");
        stringBuilder.append(this.status);
        stringBuilder.append(", type=");
        stringBuilder.append(this.type);
        stringBuilder.append(", link=");
        stringBuilder.append(this.link);
        stringBuilder.append(", modified=");
        stringBuilder.append(this.modified);
        stringBuilder.append(", modified_gmt=");
        stringBuilder.append(this.modifiedGmt);
        stringBuilder.append(", slug=");
        stringBuilder.append(this.slug);
        stringBuilder.append(", title=");
        stringBuilder.append(this.title);
        stringBuilder.append(", guid=");
        stringBuilder.append(this.guid);
        stringBuilder.append(", post=");
        stringBuilder.append(this.post);
        stringBuilder.append(", parent=");
        stringBuilder.append(this.parent);
        stringBuilder.append(", author=");
        stringBuilder.append(this.author);
        stringBuilder.append(", authorName=");
        stringBuilder.append(this.authorName);
        stringBuilder.append(", authorLink=");
        stringBuilder.append(this.authorLink);
        stringBuilder.append(", author_avatar_urls=");
        stringBuilder.append((Object) null);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

}
