/*
 * Holds one post as Gson builds it from JSON: each annotated field takes the value of the key
 * named in its @SerializedName, and title, guid and content arrive as nested Rendered objects.
 * isBookmarked, sourceUrl and categoryName carry no annotation and are written directly or through
 * the two setters. commentVisibility turns the comment status into an Android View visibility
 * constant. equals, hashCode and toString each cover every field, the three unannotated ones
 * included, so changing a bookmark flag or category name changes the item's identity in hash-based
 * collections.
 */
package app.model;

import android.view.View;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fields are public and mutable and no constructor is declared, so Gson and callers write them
 * directly; nothing here checks ranges, nulls or the allowed status strings.
 */
public final class PostItem {

    /**
     * Unique identifier for the object.
     */
    @SerializedName("id")
    public int postId;

    /**
     * The date the object was published, in the site's timezone.
     */
    @SerializedName("date")
    public String date;

    /**
     * The date the object was published, as GMT.
     */
    @SerializedName("date_gmt")
    public String dateGmt;

    /**
     * The date the object was last modified, in the site's timezone.
     */
    @SerializedName("modified")
    public String modified;

    /**
     * The date the object was last modified, as GMT.
     */
    @SerializedName("modified_gmt")
    public String modifiedGmt;

    /**
     * An alphanumeric identifier for the object unique to its type.
     */
    @SerializedName("slug")
    public String slug;

    /**
     * A named status for the object.
     */
    @SerializedName("status")
    public String status;

    /**
     * Type of Post for the object.
     */
    @SerializedName("type")
    public String type;

    /**
     * URL to the object.
     */
    @SerializedName("link")
    public String link;

    /**
     * The title for the object.
     */
    @SerializedName("title")
    public Rendered title;

    /**
     * The globally unique identifier for the object.
     */
    @SerializedName("guid")
    public Rendered guid;

    /**
     * The content for the object.
     */
    @SerializedName("content")
    public Rendered content;

    /**
     * The ID for the author of the object.
     */
    @SerializedName("author")
    public int author;

    /**
     * Whether or not comments are open on the object.
     */
    @SerializedName("comment_status")
    public String commentStatus;

    /**
     * Whether or not the object can be pinged.
     */
    @SerializedName("ping_status")
    public String pingStatus;

    /**
     * The theme file to use to display the object.
     */
    @SerializedName("template")
    public String template;

    /**
     * The ID of the featured media for the object.
     */
    @SerializedName("featured_media")
    public int featuredMedia;

    /**
     * Whether or not the object should be treated as "sticky".
     */
    @SerializedName("sticky")
    public boolean sticky;

    /**
     * Format of the object.
     */
    @SerializedName("format")
    public String format;

    /**
     * Categories for the object.
     */
    @SerializedName("categories")
    public List<Integer> categories;

    /**
     * Tags for the object.
     */
    @SerializedName("tags")
    public List<Integer> tags;

    /**
     * Not annotated and set by no method here, yet part of equals and hashCode, so flipping it on
     * an item already stored in a HashSet or used as a HashMap key leaves that item filed under
     * its old hash.
     */
    public boolean isBookmarked;

    /**
     * Accepts null through setSourceUrl, unlike categoryName.
     */
    public String sourceUrl;

    public String categoryName;

    public final Rendered getTitle() {
        return this.title;
    }

    public final String getDate() {
        return this.date;
    }

    public final void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    /**
     * The runtime null check throws before the assignment, so passing null leaves the previous
     * category name in place.
     */
    public final void setCategoryName(String categoryName) {
        Intrinsics.checkParameterIsNotNull(categoryName, "<set-?>");
        this.categoryName = categoryName;
    }

    // VISIBLE when comments are open, otherwise GONE.
    public final int commentVisibility() {
        // areEqual compares without throwing on null, so a null status yields GONE. The match is
        // exact and case-sensitive, so "closed" and "Open" also yield GONE.
        return Intrinsics.areEqual(this.commentStatus, "open") ? View.VISIBLE : View.GONE;
    }

    /**
     * Two items are equal only when every field matches: ints and booleans by ==, strings by
     * areEqual (two nulls count as equal), the nested Rendered values through Rendered.equals, and
     * the id lists through List.equals, which also requires the same order.
     */
    @Override
    public final boolean equals(Object other) {
        // Same reference is equal at once; any other type, null included, falls through to false.
        if (this != other) {
            if (other instanceof PostItem) {
                PostItem it = (PostItem) other;
                if ((this.postId == it.postId) && Intrinsics.areEqual(this.date, it.date)
                        && Intrinsics.areEqual(this.dateGmt, it.dateGmt)
                        && Intrinsics.areEqual(this.modified, it.modified)
                        && Intrinsics.areEqual(this.modifiedGmt, it.modifiedGmt)
                        && Intrinsics.areEqual(this.slug, it.slug)
                        && Intrinsics.areEqual(this.status, it.status)
                        && Intrinsics.areEqual(this.type, it.type)
                        && Intrinsics.areEqual(this.link, it.link)
                        && Intrinsics.areEqual(this.title, it.title)
                        && Intrinsics.areEqual(this.guid, it.guid)
                        && Intrinsics.areEqual(this.content, it.content) && (this.author == it.author)
                        && Intrinsics.areEqual(this.commentStatus, it.commentStatus)
                        && Intrinsics.areEqual(this.pingStatus, it.pingStatus)
                        && Intrinsics.areEqual(this.template, it.template)
                        && (this.featuredMedia == it.featuredMedia) && this.sticky == it.sticky
                        && Intrinsics.areEqual(this.format, it.format)
                        && Intrinsics.areEqual(this.categories, it.categories)
                        && Intrinsics.areEqual(this.tags, it.tags)
                        && Intrinsics.areEqual(this.sourceUrl, it.sourceUrl)
                        && Intrinsics.areEqual(this.categoryName, it.categoryName)
                        && this.isBookmarked == it.isBookmarked) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 31 between fields, with
        // null contributing 0 and booleans 1 or 0. For postId 7 the seed is 217 before the date's
        // hash is added. Overflow wraps silently, which is harmless for a hash. A field removed
        // from this fold stays sound, but a field dropped from equals must be dropped here too, or
        // equal items could hash differently.
        int result = this.postId * 31;
        String str = this.date;
        if (str != null) {
            result += str.hashCode();
        }

        result *= 31;
        str = this.dateGmt;
        if (str != null) {
            result += str.hashCode();
        }

        result *= 31;
        str = this.modified;
        if (str != null) {
            result += str.hashCode();
        }

        result *= 31;
        str = this.modifiedGmt;
        if (str != null) {
            result += str.hashCode();
        }

        result *= 31;
        str = this.slug;
        if (str != null) {
            result += str.hashCode();
        }

        result *= 31;
        str = this.status;
        if (str != null) {
            result += str.hashCode();
        }

        result *= 31;
        str = this.type;
        if (str != null) {
            result += str.hashCode();
        }

        result *= 31;
        str = this.link;
        if (str != null) {
            result += str.hashCode();
        }

        result *= 31;
        // The object-typed fields go through an explicit hash variable that is set to 0 for null,
        // so each step adds that value and then multiplies.
        Object obj = this.title;
        int hash;
        if (obj != null) {
            hash = obj.hashCode();
        } else {
            hash = 0;
        }

        result = (result + hash) * 31;
        obj = this.guid;
        if (obj != null) {
            hash = obj.hashCode();
        } else {
            hash = 0;
        }

        result = (result + hash) * 31;
        obj = this.content;
        if (obj != null) {
            hash = obj.hashCode();
        } else {
            hash = 0;
        }

        // author is added as a plain int and then multiplied, which leaves the low position free
        // for commentStatus.
        result = ((result + hash) * 31 + this.author) * 31;
        str = this.commentStatus;
        if (str != null) {
            result += str.hashCode();
        }

        result *= 31;
        String pingStatus = this.pingStatus;
        if (pingStatus != null) {
            result += pingStatus.hashCode();
        }

        result *= 31;
        str = this.template;
        if (str != null) {
            result += str.hashCode();
        }

        // featuredMedia is added as an int, and sticky adds 1 when true and 0 when false.
        result = (result * 31 + this.featuredMedia) * 31;
        boolean flag = this.sticky;
        result = (result + (flag ? 1 : 0)) * 31;
        str = this.format;
        if (str != null) {
            result += str.hashCode();
        }

        // List.hashCode depends on element order, so the lists [1, 2] and [2, 1] hash differently,
        // which agrees with List.equals.
        List list = this.categories;
        if (list != null) {
            hash = list.hashCode();
        } else {
            hash = 0;
        }

        result = (result * 31) + hash;
        list = this.tags;
        if (list != null) {
            hash = list.hashCode();
        } else {
            hash = 0;
        }

        result = ((result * 31) + hash) * 31;
        str = this.sourceUrl;
        if (str != null) {
            result += str.hashCode();
        }

        result *= 31;
        str = this.categoryName;
        if (str != null) {
            result += str.hashCode();
        }

        result *= 31;
        // isBookmarked comes last and has no multiply after it, so toggling it changes the
        // returned hash by exactly 1.
        flag = this.isBookmarked;
        return result + (flag ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Serialized fields are labelled with their JSON keys (id, date_gmt, comment_status),
        // while categoryName and isBookmarked use their field names. Nested Rendered values and
        // the lists print through their own toString, and null fields print as null.
        var builder = new StringBuilder();
        builder.append("PostItem(id=");
        builder.append(this.postId);
        builder.append(", date=");
        builder.append(this.date);
        builder.append(", date_gmt=");
        builder.append(this.dateGmt);
        builder.append(", modified=");
        builder.append(this.modified);
        builder.append(", modified_gmt=");
        builder.append(this.modifiedGmt);
        builder.append(", slug=");
        builder.append(this.slug);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", link=");
        builder.append(this.link);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", guid=");
        builder.append(this.guid);
        builder.append(", content=");
        builder.append(this.content);
        builder.append(", author=");
        builder.append(this.author);
        builder.append(", comment_status=");
        builder.append(this.commentStatus);
        builder.append(", ping_status=");
        builder.append(this.pingStatus);
        builder.append(", template=");
        builder.append(this.template);
        builder.append(", featured_media=");
        builder.append(this.featuredMedia);
        builder.append(", sticky=");
        builder.append(this.sticky);
        builder.append(", format=");
        builder.append(this.format);
        builder.append(", categories=");
        builder.append(this.categories);
        builder.append(", tags=");
        builder.append(this.tags);
        builder.append(", source_url=");
        builder.append(this.sourceUrl);
        builder.append(", categoryName=");
        builder.append(this.categoryName);
        builder.append(", isBookmarked=");
        builder.append(this.isBookmarked);
        builder.append(")");
        return builder.toString();
    }
}
