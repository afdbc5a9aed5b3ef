package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import d.b.a.j_2;
import d.b.a.o.o.b.k_2;
import d.b.a.s.f_2;

import g.m.c.h_2;
import g.m.c.i_2;

public final class ImageLoadFunction extends i_2 implements g.m.b.b_2 {
    public final ImageView imageView;
    public final boolean useTransition;
    public final String imageUrl;
    public final ImageView targetView;


    public ImageLoadFunction(ImageView imageView, boolean z, String str, ImageView imageView3) {
        super(1);
        this.imageView = imageView;
        useTransition = z;
        this.imageUrl = str;
        this.targetView = imageView3;
    }


    /**
     * This runs only for a non-null argument, which is used for nothing but that check. Loading
     * uses imageView's context and draws into targetView.
     */
    @Override
    public Object a(Object obj) {
        if (((Context) obj) != null) {
            d.b.a.s.a request;

            // Only this branch applies the shared options. Otherwise the request goes out with no
            // options.
            if (useTransition) {
                j_2<Drawable> requestBuilder = d.b.a.c_2.c(imageView.getContext()).a(imageUrl);
                // the shared options are created once and reused
                if (f_2.B == null) {
                    f_2 fadeOptions = new f_2().b(k_2.c, new d.b.a.o.o.b.i_2());
                    fadeOptions.a();
                    f_2.B = fadeOptions;
                }
                request = requestBuilder.a(f_2.B);
            } else {
                request = d.b.a.c_2.c(imageView.getContext()).a(imageUrl);
            }
            ((j_2) request.a(d.b.a.o.m.k_2.a_4)).a(targetView);

            return g.j_2.a;


        } else {
            // A null argument throws instead of starting a load.
            h_2.a("$receiver");
            throw null;
        }
    }
}
