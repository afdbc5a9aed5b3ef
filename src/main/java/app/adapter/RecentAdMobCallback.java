package app.adapter;

import android.util.Log;

import d.d.b.b.a.h_2;

/**
 * Keeps the object passed in for d(); a(int) only logs the code.
 */
public final class RecentAdMobCallback extends d.d.b.b.a.b_2 {
    public final h_2 ad;

    @Override
    public void d() {
        ad.a.b();
    }

    @Override
    public void a(int i) {
        Log.e("abc", "========Intererror=========" + i);
    }


    public RecentAdMobCallback(h_2 ad) {
        this.ad = ad;
    }
}
