package com.garsavia.portal.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.garsavia.portal.R;

import app.news.portal.ViewIds;
import data.network.ApiClient;
import data.network.CommentApi;
import app.portal.callbacks.CommentSubmitFunction;
import app.main.BaseActivity;

import c.i.l.r;

import app.util.l2;

import g.d_2;
import g.m.c.h_2;
import g.m.c.i_2;
import g.m.c.k_2;
import g.m.c.m;
import g.n.f_2;

import java.util.HashMap;

import k.d0;

public final class PostCommentActivity extends BaseActivity implements View.OnClickListener {
    public HashMap viewCache;
    /**
     * Stays -1 when the intent carries no "postItemId" extra.
     */
    public int postItemId = -1;
    public final d_2 commentsService;

    /**
     * Property metadata for commentsService, registered once per class in the static block.
     */
    public static final f_2[] delegatedProperties;

    static {
        k_2 commentsServiceProperty = new k_2(m.a(PostCommentActivity.class), "commentsService",
                "getCommentsService()Lcom/garsavia/portal/network/CommentsService;");
        m.a.a(commentsServiceProperty);
        delegatedProperties = new f_2[]{commentsServiceProperty};
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            h_2.a("v");
            throw null;
        } else if (h_2.a(v, (ImageView) findCachedViewById(ViewIds.ivBack))) {
            onBackPressed();
        } else if (h_2.a(v, (Button) findCachedViewById(ViewIds.btnPostComment))) {
            // Validation runs in order: name, then email, then comment. The first failure stops
            // the chain and nothing is submitted.
            EditText editText = (EditText) findCachedViewById(ViewIds.etName);
            if (editText == null) {
                h_2.a("etName");
                throw null;
            } else if (!l2.a(v, editText, R.string.name_validation)) {
                // invalid name: nothing is submitted
            } else {
                EditText editText2 = (EditText) findCachedViewById(ViewIds.etEmail);
                h_2.a(editText2, "etEmail");

                boolean isPotentialEmail;
                // Text of 4 characters or fewer never reaches the pattern. Empty text gets the
                // "empty" message; 1 to 4 characters get the "short" message.
                if (editText2.getText().toString().length() > 4) {
                    String email = editText2.getText().toString();
                    g.o.a emailPattern = new g.o.a("[a-zA-Z0-9._+!#$%&'*/=?^`{|}~-]+@[a-z]+\\.+[a-z].+");
                    if (emailPattern.b.matcher(email).matches()) {
                        // A previous error is cleared once the address matches.
                        editText2.setError(null);
                        isPotentialEmail = true;
                    } else {
                        editText2.setError(editText2.getContext().getString(R.string.email_validation_format));
                        isPotentialEmail = false;
                    }
                } else {
                    editText2.setError(editText2.getText().toString().length() == 0
                            ? editText2.getContext().getString(R.string.email_validation_empty)
                            : editText2.getContext().getString(R.string.email_validation_short));
                    isPotentialEmail = false;
                }

                if (isPotentialEmail) {
                    EditText editText3 = (EditText) findCachedViewById(ViewIds.etComment);
                    if (editText3 == null) {
                        h_2.a("etComment");
                        throw null;
                    } else if (l2.a(v, editText3, R.string.comment_validation)) {
                        // Submission happens only after all three fields have passed.
                        j.a.a.b_2.a(this, null, new CommentSubmitFunction(this), 1);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_comment);

        r.g(findViewById(R.id.postCommentParent), getThemeId());

        SharedPreferences prefs = getSharedPreferences("shared_data", MODE_PRIVATE);
        if (prefs.getBoolean("RTL_ENABLED", false)) {
            ImageView ivBack = (ImageView) findCachedViewById(ViewIds.ivBack);
            h_2.a(ivBack, "ivBack");
            ivBack.setRotation(180.0f);
        }

        // Read before the click listeners are attached, so the submit handler never sees an unset
        // id.
        this.postItemId = getIntent().getIntExtra("postItemId", -1);

        ((ImageView) findCachedViewById(ViewIds.ivBack)).setOnClickListener(this);
        ((Button) findCachedViewById(ViewIds.btnPostComment)).setOnClickListener(this);
    }

    public PostCommentActivity() {
        // lazily creates the comments service from the API client
        final class CommentsServiceProvider extends i_2 implements g.m.b.a {
            @Override
            public Object a() {
                d0 retrofit = ApiClient.Companion.getClient(PostCommentActivity.this);
                // Returns null instead of a CommentApi when the client is null.
                return retrofit != null ? (CommentApi) retrofit.a(CommentApi.class) : null;
            }

            public CommentsServiceProvider() {
                super(0);
            }
        }
        // Built in the constructor so the provider can capture this activity as its context.
        commentsService = l2.a(new CommentsServiceProvider());
    }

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
