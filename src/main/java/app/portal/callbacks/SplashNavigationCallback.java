/*
 * Decides where the splash screen goes once a post lookup finishes. A post opens the post screen;
 * with no post, the intro or the main page opens.
 */
package app.portal.callbacks;

import android.app.Activity;
import android.content.Intent;

import app.callback.Consumer;
import app.model.PostItem;
import com.google.gson.Gson;
import com.garsavia.portal.activities.IntroActivity;
import com.garsavia.portal.activities.PostActivity;
import com.garsavia.portal.activities.SplashActivity;
import com.garsavia.portal.activities.common.NavigationActivity;
import app.util.PostUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SplashNavigationCallback implements Consumer<PostItem> {
    public final SplashActivity activity;

    public SplashNavigationCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(PostItem postItem) {
        if (postItem != null) {
            Activity activity = this.activity;
            if (activity == null) {
                Intrinsics.checkParameterIsNotNull(null, "$this$openSinglePage");
                throw null;
            }
            // Opens the post on top of the main navigation screen
            Intent mainIntent = new Intent(activity, NavigationActivity.class);
            // The post travels as Gson JSON under the "postItem" extra, so the screen that reads
            // it needs the same key and type.
            Intent postIntent = new Intent(activity, PostActivity.class);
            postIntent.putExtra("postItem", new Gson().toJson(postItem));
            // Starting both intents together stacks NavigationActivity beneath PostActivity, so
            // Back from the post lands on the main screen instead of leaving the app. The splash
            // screen then finishes.
            activity.startActivities(new Intent[]{mainIntent, postIntent});
            activity.finish();
            return;
        }
        // The intro pages come first until openMainPage has set INTRO_PAGE.
        if (this.activity.getSharedPreferences("shared_data", 0).getBoolean("INTRO_PAGE", false)) {
            PostUtils.openMainPage(this.activity);
        } else {
            this.activity.startActivity(new Intent(this.activity, IntroActivity.class));
            this.activity.finish();
        }
    }
}
