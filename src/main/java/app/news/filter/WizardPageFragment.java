/*
 * Shows one wizard step made of a title, a subtitle and an image taken from a WizardItemModel.
 * Companion.newInstance puts the model into the fragment's arguments, and onCreate reads it back
 * into item. onCreateView then inflates the page layout and copies the model's fields into its
 * views. Fragment arguments are kept when the fragment is recreated, so item is restored on each
 * onCreate rather than held only in memory.
 */
package app.news.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.model.WizardItemModel;
import app.util.PostUtils;

import com.garsavia.portal.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class WizardPageFragment extends Fragment {

    public static final Companion Companion = new Companion(null);
    /**
     * Null when there are no arguments or no item under the key; the views then get null text and
     * a null image.
     */
    public WizardItemModel item;

    // Cache of views looked up by id.
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            View inflate = layoutInflater.inflate(R.layout.fragment_wizard_page, viewGroup, false);
            // Each view lookup is guarded, so a layout without tvTitle, tvSubtitle or imageView
            // skips that field instead of failing.
            if (inflate != null) {
                TextView titleView = (TextView) inflate.findViewById(R.id.tvTitle);
                if (titleView != null) {
                    WizardItemModel wizardItemModel = this.item;
                    titleView.setText(wizardItemModel != null ? wizardItemModel.title : null);
                }
            }
            if (inflate != null) {
                TextView subtitleView = (TextView) inflate.findViewById(R.id.tvSubtitle);
                if (subtitleView != null) {
                    WizardItemModel wizardItemModel2 = this.item;
                    subtitleView.setText(wizardItemModel2 != null ? wizardItemModel2.subtitle : null);
                }
            }
            if (inflate != null) {
                ImageView imageView = (ImageView) inflate.findViewById(R.id.imageView);
                if (imageView != null) {
                    WizardItemModel wizardItemModel3 = this.item;
                    // The image source is item.image, or null when there is no item.
                    PostUtils.loadImage(imageView, wizardItemModel3 != null ? wizardItemModel3.image : null, true);
                }
            }
            return inflate;
        }
        Intrinsics.checkParameterIsNotNull(null, "inflater");
        throw null;
    }

    /**
     * Reads the item back under the same key newInstance writes, so the two keys must stay equal.
     * onCreateView reads item, so this must run first.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = this.getArguments();
        this.item = arguments != null ? (WizardItemModel) arguments.getParcelable("WIZARD_ITEM_DATA") : null;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Stores the item as a Parcelable, so WizardItemModel must be Parcelable for onCreate to
         * restore it.
         */
        public final WizardPageFragment newInstance(WizardItemModel wizardItemModel) {
            // A null item throws at once, so every fragment built here starts with an item in its
            // arguments.
            if (wizardItemModel == null) {
                Intrinsics.checkParameterIsNotNull(null, "item");
                throw null;
            }
            WizardPageFragment wizardPageFragment = new WizardPageFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("WIZARD_ITEM_DATA", wizardItemModel);
            wizardPageFragment.setArguments(bundle);
            return wizardPageFragment;
        }
    }
}
