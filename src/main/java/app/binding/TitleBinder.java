/*
 * Callback that writes a received category's name into a text view and ignores null.
 */
package app.binding;

import android.widget.TextView;

import app.callback.Consumer;
import app.model.Category;

public final class TitleBinder implements Consumer {
    public final TextView textView;

    public TitleBinder(TextView textView) {
        this.textView = textView;
    }


    @Override
    public void accept(Object obj) {
        Category category = (Category) obj;
        if (category != null) {
            textView.setText(category.getName());
        }
    }
}
