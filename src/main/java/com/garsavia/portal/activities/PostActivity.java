/*
 * Shows one post in full, decoded from the intent with the base activity's Gson, and finishes at
 * once when the post is absent or decodes to null. onCreate fills the fixed views through
 * showPost, wires the toolbar and buttons, and asks TagRepository for each tag id with a
 * TagAddCallback. It then starts two background jobs: the comment count always, and the related
 * posts only when the post has a category. Those jobs and callbacks are handed this activity,
 * whose public fields and static accessors are what they can reach. A native ad is requested last,
 * and the ad object is destroyed with the screen.
 */
package com.garsavia.portal.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HashtagAdapter;
import app.adapter.RecentNewsAdapter;
import app.callback.ItemSelectListener;
import app.main.BaseActivity;
import app.model.PostItem;
import app.model.Tag;
import app.network.callback.TagRepository;
import app.portal.callbacks.AdLoadFailureListener;
import app.portal.callbacks.NativeAdLoadedListener;
import app.portal.callbacks.RelatedPostsLoadFunction;
import app.portal.callbacks.TagAddCallback;
import app.portal.callbacks.CommentCountLoadFunction;
import app.portal.callbacks.ToolbarTitleOffsetListener;
import app.ui.FullscreenChromeClient;
import app.util.PostUtils;
import data.network.ApiClient;
import data.network.CommentApi;
import data.network.PostApi;

import com.garsavia.portal.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AsyncKt;

import retrofit2.Retrofit;

/**
 * One post, passed as Gson JSON under "postItem": image, category, title, date, HTML content,
 * hashtags, comment count, a native ad and related posts of its first category.
 */
public final class PostActivity extends BaseActivity implements View.OnClickListener, ItemSelectListener,
        FullscreenChromeClient.FullscreenListener {
    /**
     * Each Lazy builds its Retrofit service through ServiceInitializer on first access and then
     * keeps that result, which is null when no client was available.
     */
    public final Lazy postsService = LazyKt.lazy(new ServiceInitializer(PostApi.class));
    public final Lazy commentsService = LazyKt.lazy(new ServiceInitializer(CommentApi.class));

    /**
     * Related posts as they arrive; the adapter keeps its own copy without the shown post.
     */
    public final ArrayList<PostItem> postItems = new ArrayList<>();
    /**
     * The page of related posts that is requested.
     */
    public int page = 1;
    /**
     * The post's tags; each one added, from any thread, is also shown as a hashtag.
     */
    public final ArrayList<Tag> tags = new TagList();
    /**
     * Assigned from outside this class. onDestroy releases it when it is set.
     */
    public UnifiedNativeAd nativeAd;

    private PostItem postItem;
    private RecentNewsAdapter adapter;
    private HashtagAdapter hashtagAdapter;
    private FullscreenChromeClient chromeClient;
    /**
     * Created on first use by findCachedViewById. A null lookup is cached too, but because get
     * then returns null, that id is searched again on every call.
     */
    private HashMap<Integer, View> viewCache;

    public static PostItem getPostItem(PostActivity activity) {
        return activity.postItem;
    }

    public static RecentNewsAdapter getAdapter(PostActivity activity) {
        return activity.adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);
        ViewCompat.setLayoutDirection(findViewById(R.id.parent), getPreferredLayoutDirection());

        String json = getIntent().getStringExtra("postItem");
        // A null extra skips decoding. Gson can itself return null, for example for the JSON
        // literal null, and in either case the screen finishes.
        postItem = json != null ? getGson().fromJson(json, PostItem.class) : null;
        if (postItem == null) {
            finish();
            // finish does not end onCreate, so this return is needed. Everything below assumes
            // postItem is non-null.
            return;
        }
        if (getPrefs().isRtlEnabled()) {
            // In right-to-left mode the back arrow is turned to point the other way.
            findCachedViewById(R.id.ivBack).setRotation(180.0f);
        }

        showPost();

        AppBarLayout appBar = (AppBarLayout) findCachedViewById(R.id.appBar);
        appBar.addOnOffsetChangedListener(new ToolbarTitleOffsetListener(this));
        findCachedViewById(R.id.ivBack).setOnClickListener(this);
        findCachedViewById(R.id.ivBookmark).setOnClickListener(this);
        findCachedViewById(R.id.btnOpenComments).setOnClickListener(this);

        // The hashtag adapter must exist before the tag loads start, because each tag added to
        // tags posts a change to it through TagList.
        hashtagAdapter = new HashtagAdapter(new ArrayList<Tag>(), this);
        RecyclerView rvHashtags = (RecyclerView) findCachedViewById(R.id.rvHashtags);
        rvHashtags.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvHashtags.setAdapter(hashtagAdapter);
        // Each tag id is resolved separately. A post without tags leaves the hashtag row empty.
        if (postItem.tags != null) {
            for (Integer tagId : postItem.tags) {
                TagRepository.INSTANCE.loadTag(tagId, this, new TagAddCallback(this));
            }
        }

        // The adapter gets its own list: updateItems replaces its content with postItems.
        adapter = new RecentNewsAdapter(new ArrayList<PostItem>());
        RecyclerView rvRelated = (RecyclerView) findCachedViewById(R.id.rvRelatedPosts);
        // Related posts are laid out in a grid of two columns.
        rvRelated.setLayoutManager(new GridLayoutManager(this, 2));
        rvRelated.setAdapter(adapter);

        // The comment count is loaded for every post. Related posts are loaded only when there is
        // a category to look them up by.
        AsyncKt.doAsync(this, null, new CommentCountLoadFunction(this));
        if (postItem.categories != null && !postItem.categories.isEmpty()) {
            AsyncKt.doAsync(this, null, new RelatedPostsLoadFunction(this));
        }
        loadNativeAd();
    }

    /**
     * Fills the header, title, date, category, bookmark icon and content from postItem.
     */
    private void showPost() {
        // rendered holds the title as HTML. Both the large title and the toolbar title get it, and
        // a missing title leaves both as the layout set them.
        String title = postItem.title != null ? postItem.title.rendered : null;
        if (title != null) {
            PostUtils.setHtml((TextView) findCachedViewById(R.id.tvPostTitle), title);
            PostUtils.setHtml((TextView) findCachedViewById(R.id.tvToolbarTitle), title);
        }
        // parseDateString receives the current time as its first argument. A missing or unparsed
        // date sets null, which leaves the date view blank.
        Date date = postItem.date != null ? PostUtils.parseDateString(new Date(), postItem.date) : null;
        ((TextView) findCachedViewById(R.id.tvPostDate)).setText(date != null ? PostUtils.formatCalendarDate(date) : null);
        // Either a ready category name or at least one category id is enough for loadCategoryName.
        // With neither, the category view keeps its layout text.
        if (!TextUtils.isEmpty(postItem.categoryName) || (postItem.categories != null && !postItem.categories.isEmpty())) {
            PostUtils.loadCategoryName((TextView) findCachedViewById(R.id.tvPostCategory), postItem);
        }
        PostUtils.loadPostImage((ImageView) findCachedViewById(R.id.ivPostImage), postItem);
        PostUtils.updateBookmarkIcon((ImageView) findCachedViewById(R.id.ivBookmark), postItem);

        WebView webView = (WebView) findCachedViewById(R.id.wvPostContent);
        // Scripts inside the post content are allowed to run. FullscreenChromeClient receives this
        // activity twice, once as context and once as its FullscreenListener.
        webView.getSettings().setJavaScriptEnabled(true);
        chromeClient = new FullscreenChromeClient(this, this);
        webView.setWebChromeClient(chromeClient);
        // Missing content still loads, as a page that holds only the style rule.
        String content = postItem.content != null ? postItem.content.rendered : "";
        // Wide images and embedded players are scaled to the screen width.
        String html = "<style>img,iframe,video{max-width:100%;height:auto;}</style>" + content;
        // The post link is the base URL, so relative links and images in the content resolve
        // against it.
        webView.loadDataWithBaseURL(postItem.link, html, "text/html", "UTF-8", null);
    }

    /**
     * Requests one native ad for fl_adplaceholder; a failure leaves the placeholder empty.
     */
    private void loadNativeAd() {
        try {
            // The ad unit id comes from the native_ad_post_id string resource.
            new AdLoader.Builder(this, getString(R.string.native_ad_post_id))
                    .forUnifiedNativeAd(new NativeAdLoadedListener(this))
                    .withAdListener(new AdLoadFailureListener())
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        } catch (RuntimeException e) {
            Log.e("PostActivity", "native ad request failed", e);
        }
    }

    /**
     * Binds the ad's headline, body, call to action, icon and media to the views of ad_unified.
     */
    public void populateUnifiedNativeAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        TextView headline = adView.findViewById(R.id.ad_headline);
        headline.setText(ad.getHeadline());
        adView.setHeadlineView(headline);
        TextView body = adView.findViewById(R.id.ad_body);
        body.setText(ad.getBody());
        // Body and call to action are hidden when the ad has none. The headline is set whether or
        // not it has one.
        body.setVisibility(ad.getBody() != null ? View.VISIBLE : View.GONE);
        adView.setBodyView(body);
        TextView callToAction = adView.findViewById(R.id.ad_call_to_action);
        callToAction.setText(ad.getCallToAction());
        callToAction.setVisibility(ad.getCallToAction() != null ? View.VISIBLE : View.GONE);
        adView.setCallToActionView(callToAction);
        ImageView icon = adView.findViewById(R.id.ad_app_icon);
        // The icon is optional too: with no icon image the view is hidden, but it is still
        // registered as the icon view.
        if (ad.getIcon() != null) {
            icon.setImageDrawable(ad.getIcon().getDrawable());
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
        adView.setIconView(icon);
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        // Called after every asset view has been set on adView, so the ad is bound to views that
        // are already registered.
        adView.setNativeAd(ad);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
        } else if (id == R.id.ivBookmark) {
            // v is the bookmark icon itself, so it is passed again as the ImageView argument.
            PostUtils.bookmarkPost(v, this, postItem, (ImageView) v);
        } else if (id == R.id.btnOpenComments) {
            // The comments screen is opened for postItem.postId and receives it as its
            // "postItemId" extra.
            PostUtils.openComments(v, this, CommentsActivity.class, postItem.postId);
        }
    }

    /**
     * A tapped hashtag opens the search for that tag.
     */
    @Override
    public void onItemSelected(Tag tag) {
        // A null tag is ignored rather than opening an empty search.
        if (tag == null) {
            return;
        }
        Intent intent = new Intent(this, SearchActivity.class);
        // The search screen gets both the tag's id and its display name.
        intent.putExtra(SearchActivity.EXTRA_TAG_ID, tag.tagId);
        intent.putExtra(SearchActivity.EXTRA_TAG_NAME, tag.getName());
        startActivity(intent);
    }

    /**
     * Back first leaves a fullscreen video, then the screen.
     */
    @Override
    public void onBackPressed() {
        // While the chrome client holds a custom view, back closes that view instead of leaving.
        // chromeClient is null only when onCreate returned before showPost.
        if (chromeClient != null && chromeClient.getCustomView() != null) {
            chromeClient.onHideCustomView();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onFullscreenEntered() {
        // Keeps the screen awake only while fullscreen. onFullscreenExited clears the same flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onFullscreenExited() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onDestroy() {
        // nativeAd stays null when no ad was delivered or when onCreate returned early.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Creates one Retrofit service on first use; null when there is no client.
     */
    private final class ServiceInitializer extends Lambda<Object> implements Function0<Object> {
        /**
         * The Retrofit interface to build, for example PostApi or CommentApi.
         */
        private final Class<?> service;

        ServiceInitializer(Class<?> service) {
            // super(0) declares a lambda with no parameters, matching Function0.
            super(0);
            this.service = service;
        }

        @Override
        public Object invoke() {
            Retrofit retrofit = ApiClient.INSTANCE.getRetrofit(PostActivity.this);
            // Runs once per Lazy. A null Retrofit yields a null service, and the Lazy keeps that
            // null.
            return retrofit != null ? retrofit.create(service) : null;
        }
    }

    /**
     * Tag list whose adds also reach the hashtag adapter on the main thread.
     */
    private final class TagList extends ArrayList<Tag> {
        @Override
        public synchronized boolean add(final Tag tag) {
            // The adapter change is posted to the main thread, where RecyclerView adapters may be
            // changed. It therefore runs after super.add below, not before.
            runOnUiThread(() -> {
                hashtagAdapter.items.add(tag);
                // Only the new last row is announced, so existing hashtag rows are not rebound.
                hashtagAdapter.notifyItemInserted(hashtagAdapter.items.size() - 1);
            });
            return super.add(tag);
        }
    }
}
