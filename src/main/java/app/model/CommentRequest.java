/*
 * Carries the body of a new comment: the target post id plus the content and author details, each
 * bound to a JSON key through Gson's @SerializedName. The constructor rejects null for any of the
 * four strings. All fields are final, so equals and hashCode give the same answers for the whole
 * life of a request built here.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class CommentRequest {

    @SerializedName("post")
    public final int post;
    @SerializedName("content")
    public final String content;
    @SerializedName("author_name")
    public final String authorName;
    @SerializedName("author_email")
    public final String authorEmail;
    @SerializedName("author_url")
    public final String authorUrl;

    /**
     * Checks run in parameter order, so when both content and authorName are null the error names
     * content. post is a primitive and has no range check, so 0 or a negative id is accepted.
     */
    public CommentRequest(int post, String content, String authorName, String authorEmail, String authorUrl) {
        // each missing argument is reported by name and never returns
        if (content == null) {
            Intrinsics.checkParameterIsNotNull(null, "content");
            throw null;
        } else if (authorName == null) {
            Intrinsics.checkParameterIsNotNull(null, "authorName");
            throw null;
        } else if (authorEmail == null) {
            Intrinsics.checkParameterIsNotNull(null, "authorEmail");
            throw null;
        } else if (authorUrl != null) {
            this.post = post;
            this.content = content;
            this.authorName = authorName;
            this.authorEmail = authorEmail;
            this.authorUrl = authorUrl;
        } else {
            Intrinsics.checkParameterIsNotNull(null, "authorUrl");
            throw null;
        }
    }

    /**
     * Compares post first, then the four strings with null-safe Intrinsics.areEqual. The null
     * handling is never triggered by objects built through the constructor, because all four
     * strings are non-null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CommentRequest) {
                CommentRequest commentRequest = (CommentRequest) obj;
                if (!(this.post == commentRequest.post)
                        || !Intrinsics.areEqual(this.content, commentRequest.content)
                        || !Intrinsics.areEqual(this.authorName, commentRequest.authorName)
                        || !Intrinsics.areEqual(this.authorEmail, commentRequest.authorEmail)
                        || !Intrinsics.areEqual(this.authorUrl, commentRequest.authorUrl)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Builds a polynomial over post, content, authorName, authorEmail and authorUrl with
        // multiplier 31, and skips the multiply after the last term. For post 1 and strings "a",
        // "b", "c", "d": 31, then 3968, then 126046, then 3910495, then 3910595.
        int result = this.post * 31;
        String content = this.content;
        result = (result + (content != null ? content.hashCode() : 0)) * 31;
        String name = this.authorName;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        String email = this.authorEmail;
        result = (result + (email != null ? email.hashCode() : 0)) * 31;
        String url = this.authorUrl;
        return result + (url != null ? url.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("CommentRequest(post=");
        stringBuilder.append(this.post);
        stringBuilder.append(", content=");
        stringBuilder.append(this.content);
        stringBuilder.append(", authorName=");
        stringBuilder.append(this.authorName);
        stringBuilder.append(", authorEmail=");
        stringBuilder.append(this.authorEmail);
        stringBuilder.append(", authorUrl=");
        return stringBuilder.append(this.authorUrl).append(")").toString();
    }

}
