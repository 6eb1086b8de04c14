package de.elmenex.messeapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.elmenex.messeapp.core.favorites.LoadedFairTestBase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The README's start command (not a test: surefire's default includes don't match it). Starts the local server and the
 * app from its launcher, lets the first data update run, opens the page given as -Dpage (default: the home page),
 * prints the visible text of the screen (and of a dialog shown over it) and writes the window as target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner extends LoadedFairTestBase {

    static {
        // a device with free storage: downloads need 20 MB
        ShadowStatFs.registerStats("/", 100_000, 100_000, 100_000);
    }

    @Test
    public void run() throws Exception {
        Activity shown = main;
        String page = System.getProperty("page", "");
        if (!page.isEmpty()) {
            // the home page's sponsor splash, started with the app, is closed before a page is opened
            shadowOf(main).getNextStartedActivity();
            pages().getPageById(page).show();
            idle();
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null) {
                shown = launch(next);
            }
            // the page's own server calls (the magazine's editions) answer within two seconds here
            long answered = System.currentTimeMillis() + 2000;
            await(() -> System.currentTimeMillis() > answered);
            // a sponsor's splash closes itself after its time and leaves the page below it
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            if (shown.isFinishing()) {
                shown = main;
            }
        }
        View window = shown.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collectText(window, text);
        System.out.println("---- screen of " + shown.getClass().getSimpleName() + (page.isEmpty() ? "" : " (" + page + ")"));
        System.out.print(text);
        System.out.println("----");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            StringBuilder dialogText = new StringBuilder();
            collectText(dialog.getWindow().getDecorView(), dialogText);
            System.out.println("---- dialog over it");
            System.out.print(dialogText);
            System.out.println("----");
        }

        int width = window.getWidth() > 0 ? window.getWidth() : 1080;
        int height = window.getHeight() > 0 ? window.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("window written to " + png.getAbsolutePath());
    }

    private static void collectText(View view, StringBuilder text) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
