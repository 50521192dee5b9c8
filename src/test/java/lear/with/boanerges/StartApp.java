/*
 * Runs the app up to MainActivity under Robolectric, prints the titles of its three tabs, then
 * draws the window's decor view into a bitmap and saves it as a PNG.
 */
package lear.with.boanerges;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start as a phone does it, with Robolectric as the host (README: "Start the app").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws IOException {
        MainActivity main = AppFlow.toMain();
        System.out.println("Reached " + main.getClass().getSimpleName() + " with tabs "
                + main.tabSegment.getTab(0).getText() + " / " + main.tabSegment.getTab(1).getText()
                + " / " + main.tabSegment.getTab(2).getText());
        View root = main.getWindow().getDecorView();
        // The bitmap is sized from the decor view's laid-out size. NATIVE graphics mode makes draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // or the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screen.png");
    }
}
