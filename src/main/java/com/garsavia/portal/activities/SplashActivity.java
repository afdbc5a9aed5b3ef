/*
 * Startup screen: it shows the logo animation, initializes Mobile Ads, clears DataCache and starts
 * a category sync. As a Consumer, its accept method moves on to navigateNext. navigateNext picks a
 * file name from the launching intent and asks PostRepository to load that post, passing
 * SplashNavigationCallback for the result.
 */
package com.garsavia.portal.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.garsavia.portal.R;

import app.callback.Consumer;
import app.settings.DataCache;
import app.network.callback.CacheResetCallback;
import app.network.callback.ItemStore;
import app.network.callback.PostRepository;
import app.portal.callbacks.SplashNavigationCallback;

import com.google.android.gms.ads.MobileAds;
import app.util.PostUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class SplashActivity extends Activity implements Consumer {
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ImageView ivLogo = (ImageView) findCachedViewById(R.id.ivLogo);
        Intrinsics.checkExpressionValueIsNotNull(ivLogo, "ivLogo");
        // Alpha is set to fully opaque before the animation starts, so the animation begins from a
        // visible logo.
        ivLogo.setAlpha(1.0f);

        Animation anim = AnimationUtils.loadAnimation(this, R.anim.logo_anim);
        ((ImageView) findCachedViewById(R.id.ivLogo)).startAnimation(anim);

        MobileAds.initialize(this);

        // The cache is cleared before the category sync starts, so the sync never sees entries from
        // a previous launch.
        DataCache.INSTANCE.clearAll();
        // This activity is passed to CacheResetCallback as both of its arguments.
        ItemStore.INSTANCE.syncCategories(this, new CacheResetCallback(this, this));
    }

    public void navigateNext() {
        Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        String fileName;
        // A VIEW intent that carries data takes priority over the EXTRA_TITLE extra; when neither
        // is present, the file name is empty.
        if (Intrinsics.areEqual("android.intent.action.VIEW", (Object) intent.getAction()) && intent.getData() != null) {
            fileName = PostUtils.getUrlFileName(String.valueOf(intent.getData()));
        } else {
            String title = intent.getStringExtra(Intent.EXTRA_TITLE);
            if (title != null) {
                fileName = PostUtils.getUrlFileName(title);
                // Only this branch guards against a null from getUrlFileName.
                if (fileName == null) {
                    fileName = "";
                }
            } else {
                fileName = "";
            }
        }
        // The chosen name, possibly empty, is always passed to loadPost; the next step is handled
        // by SplashNavigationCallback.
        PostRepository.INSTANCE.loadPost(this, fileName, new SplashNavigationCallback(this));
    }

    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void accept(Object result) {
        navigateNext();
    }


}
