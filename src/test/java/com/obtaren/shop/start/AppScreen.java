package com.obtaren.shop.start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtaren.shop.ui.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (not a test: its name does not match Surefire's patterns; AppLauncher runs it).
 * Starts the stand-in backend, opens the app from its launcher, runs it until the main screen
 * shows, prints the activity in front and its view tree, and writes a PNG of its window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppScreen {

    @Test
    public void launch() throws Exception {
        AppRunner runner = new AppRunner();
        runner.openToMainScreen(MainActivity.class);
        // Lets three more seconds pass so work started on reaching the main screen has run before
        // the tree is read and drawn.
        runner.runUntil(a -> false, Duration.ofSeconds(3));
        Activity front = runner.front();
        View root = front.getWindow().getDecorView();
        System.out.println("In front: " + front.getClass().getName() + " (" + root.getWidth() + "x" + root.getHeight() + " px)");
        dump(root, "  ");
        // A window of zero width or height makes createBitmap throw, so this needs a laid-out
        // window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The system property app.screenshot sets the path; otherwise the file goes under target.
        File out = new File(System.getProperty("app.screenshot", "target/app-screenshot.png"));
        // getAbsoluteFile gives a bare file name a parent; mkdirs on an existing folder does no
        // harm.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality of 100 has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
        runner.close();
    }

    private static void dump(View view, String indent) {
        // Invisible and gone views are left out, and with them all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight() + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
