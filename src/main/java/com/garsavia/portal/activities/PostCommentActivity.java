/*
 * Form for writing a comment: onCreate reads the post id from the intent and wires the back and
 * submit buttons. onClick checks the name, then the email, then the comment, and submits in the
 * background only when all three pass. A failed check ends the chain, so a bad name leaves the
 * email and comment fields unchecked. The comments service is built lazily from the shared API
 * client the first time it is read.
 */
package com.garsavia.portal.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.garsavia.portal.R;

import data.network.ApiClient;
import data.network.CommentApi;
import app.portal.callbacks.CommentSubmitFunction;
import app.main.BaseActivity;

import androidx.core.view.ViewCompat;

import app.util.PostUtils;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.Regex;

import org.jetbrains.anko.AsyncKt;

import java.util.HashMap;

import retrofit2.Retrofit;

public final class PostCommentActivity extends BaseActivity implements View.OnClickListener {
    public HashMap viewCache;
    /**
     * Stays -1 until onCreate reads the postItemId extra, and remains -1 when the intent carries
     * none.
     */
    public int postItemId = -1;
    /**
     * Lazy holder filled by CommentsServiceProvider; the Retrofit service is built only when first
     * read.
     */
    public final Lazy commentsService;

    /**
     * Kotlin property metadata for commentsService, built once in the static block.
     */
    public static final KProperty[] delegatedProperties;

    static {
        PropertyReference1Impl commentsServiceProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PostCommentActivity.class), "commentsService",
                "getCommentsService()Lcom/garsavia/portal/network/CommentsService;");
        Reflection.property1(commentsServiceProperty);
        delegatedProperties = new KProperty[]{commentsServiceProperty};
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            Intrinsics.checkParameterIsNotNull(null, "v");
            throw null;
        } else if (Intrinsics.areEqual(v, (ImageView) findCachedViewById(R.id.ivBack))) {
            onBackPressed();
        } else if (Intrinsics.areEqual(v, (Button) findCachedViewById(R.id.btnPostComment))) {
            EditText nameField = (EditText) findCachedViewById(R.id.etName);
            if (nameField == null) {
                Intrinsics.checkParameterIsNotNull(null, "etName");
                throw null;
            } else if (!PostUtils.validateEditText(v, nameField, R.string.name_validation)) {
                // invalid name: nothing is submitted
            } else {
                EditText emailField = (EditText) findCachedViewById(R.id.etEmail);
                Intrinsics.checkExpressionValueIsNotNull(emailField, "etEmail");

                boolean isPotentialEmail;
                if (emailField.getText().toString().length() > 4) {
                    String email = emailField.getText().toString();
                    Regex emailPattern = new Regex("[a-zA-Z0-9._+!#$%&'*/=?^`{|}~-]+@[a-z]+\\.+[a-z].+");
                    if (emailPattern.matches(email)) {
                        // Clearing the error removes any message left from an earlier failed
                        // attempt.
                        emailField.setError(null);
                        isPotentialEmail = true;
                    } else {
                        emailField.setError(emailField.getContext().getString(R.string.email_validation_format));
                        isPotentialEmail = false;
                    }
                } else {
                    emailField.setError(emailField.getText().toString().length() == 0
                            ? emailField.getContext().getString(R.string.email_validation_empty)
                            : emailField.getContext().getString(R.string.email_validation_short));
                    isPotentialEmail = false;
                }

                if (isPotentialEmail) {
                    EditText commentField = (EditText) findCachedViewById(R.id.etComment);
                    if (commentField == null) {
                        Intrinsics.checkParameterIsNotNull(null, "etComment");
                        throw null;
                    } else if (PostUtils.validateEditText(v, commentField, R.string.comment_validation)) {
                        // The network submit runs off the main thread through Anko's doAsync, and
                        // CommentSubmitFunction is given this activity.
                        AsyncKt.doAsync(this, null, new CommentSubmitFunction(this));
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_comment);

        ViewCompat.setLayoutDirection(findViewById(R.id.postCommentParent), getPreferredLayoutDirection());

        SharedPreferences prefs = getSharedPreferences("shared_data", MODE_PRIVATE);
        if (prefs.getBoolean("RTL_ENABLED", false)) {
            ImageView ivBack = (ImageView) findCachedViewById(R.id.ivBack);
            Intrinsics.checkExpressionValueIsNotNull(ivBack, "ivBack");
            ivBack.setRotation(180.0f);
        }

        // The id is read from the launching intent on each create, before the buttons can be
        // pressed.
        this.postItemId = getIntent().getIntExtra("postItemId", -1);

        ((ImageView) findCachedViewById(R.id.ivBack)).setOnClickListener(this);
        ((Button) findCachedViewById(R.id.btnPostComment)).setOnClickListener(this);
    }

    /**
     * The constructor only wraps the provider in a Lazy; no Retrofit work happens until
     * commentsService is read.
     */
    public PostCommentActivity() {
        // lazily creates the comments service from the API client
        final class CommentsServiceProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Retrofit retrofit = ApiClient.INSTANCE.getRetrofit(PostCommentActivity.this);
                // If ApiClient returns no Retrofit instance, the lazy value is null rather than a
                // service.
                return retrofit != null ? (CommentApi) retrofit.create(CommentApi.class) : null;
            }

            public CommentsServiceProvider() {
                super(0);
            }
        }
        commentsService = PostUtils.createLazy(new CommentsServiceProvider());
    }

    /**
     * Caches views by id the same way as the other activities; a null lookup is retried on the
     * next call.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
