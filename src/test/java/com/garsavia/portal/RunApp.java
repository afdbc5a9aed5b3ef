/*
 * Starts the server, builds SplashActivity and follows the intent it starts into a
 * NavigationActivity. Because that screen loads its content asynchronously, it is given a fixed
 * period to settle rather than a single condition. Then printTexts walks the view tree, and the
 * decor view is measured, laid out and drawn into a 480 by 800 bitmap. NATIVE graphics mode makes
 * the drawing produce actual pixels, and the server is stopped at the end.
 */
package com.garsavia.portal;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsavia.portal.activities.SplashActivity;
import com.garsavia.portal.activities.common.NavigationActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (see README): the stand-in site, then the app from its splash screen to the
 * main screen, whose texts are printed and whose picture is saved as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws Exception {
        System.out.println("WordPress stand-in at " + StandIn.start());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StandIn.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        NavigationActivity main = Robolectric.buildActivity(NavigationActivity.class, next).setup().get();
        // Holds until the new main screen is not finishing before the content is given time to
        // load.
        StandIn.waitFor(() -> false == main.isFinishing());
        // Twenty rounds of waitFor followed by a 100 ms sleep give the main screen at least two
        // seconds to fill its lists.
        for (int i = 0; i < 20; i++) {
            StandIn.waitFor(() -> true);
            Thread.sleep(100);
        }
        System.out.println("Shown: " + main.getClass().getName());
        View root = main.getWindow().getDecorView();
        printTexts(root);
        // The decor view is measured and laid out at exactly 480 by 800, the size of the bitmap,
        // so that draw has sized views to paint.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream fails if the target directory does not exist. Quality 100 has no effect
        // on PNG, which is lossless.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/main-screen.png");
        StandIn.stop();
    }

    /**
     * Depth-first walk in child order. It prints each TextView that is shown and has nonempty
     * text, indented by two spaces.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
