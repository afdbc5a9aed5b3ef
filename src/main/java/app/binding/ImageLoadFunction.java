/*
 * A one-argument Kotlin function that loads an image URL with Glide into a target view, optionally
 * with a center-crop transform. The argument is a Context that is only null-checked; the request
 * itself is built from the stored image view's context, while the result is drawn into the
 * separate target view.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageLoadFunction extends Lambda implements Function1 {
    public final ImageView imageView;
    public final boolean centerCrop;
    public final String imageUrl;
    public final ImageView targetView;


    public ImageLoadFunction(ImageView imageView, boolean centerCrop, String imageUrl, ImageView targetView) {
        // The arity 1 passed to Lambda matches the single Context argument of invoke.
        super(1);
        this.imageView = imageView;
        this.centerCrop = centerCrop;
        this.imageUrl = imageUrl;
        this.targetView = targetView;
    }


    @Override
    public Object invoke(Object obj) {
        // A null receiver falls through to the else branch, which throws through Kotlin's
        // parameter check.
        if (((Context) obj) != null) {
            BaseRequestOptions<?> request;

            if (centerCrop) {
                RequestBuilder<Drawable> requestBuilder = Glide.with(imageView.getContext()).load(imageUrl);
                // the shared options are created once and reused
                request = requestBuilder.apply(RequestOptions.centerCropTransform());
            } else {
                request = Glide.with(imageView.getContext()).load(imageUrl);
            }
            ((RequestBuilder) request.diskCacheStrategy(DiskCacheStrategy.ALL)).into(targetView);

            // Returns Kotlin's Unit because Function1 must return an object.
            return Unit.INSTANCE;


        } else {
            Intrinsics.checkParameterIsNotNull(null, "$receiver");
            throw null;
        }
    }
}
