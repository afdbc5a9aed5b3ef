/*
 * Click handler for the about screen's purchase button; it opens a fixed web page through an
 * ACTION_VIEW intent started from the owning AboutFragment.
 */
package app.news.filter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class PurchaseClickListener implements View.OnClickListener {
    public final AboutFragment aboutFragment;

    @Override
    public final void onClick(View view) {
        // opens the product page through the fragment's host
        Intent intent = new Intent("android.intent.action.VIEW");
        // The data is a fixed web address, so the system picks an app that can view it.
        intent.setData(Uri.parse("https://vendor.example/news-app-for-wordpress"));
        Fragment fragment = aboutFragment;
        // getHost is null when the fragment is detached; startActivity would fail then, so the
        // click throws IllegalStateException naming the fragment.
        Object host = fragment.getHost();
        if (host != null) {
            fragment.startActivity(intent);
        } else {
            throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
        }
    }

    public PurchaseClickListener(AboutFragment aboutFragment) {
        this.aboutFragment = aboutFragment;
    }
}
