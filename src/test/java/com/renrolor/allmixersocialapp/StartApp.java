package com.renrolor.allmixersocialapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Not a test: the README's start command. It starts the app from the launcher intent that the
 * manifest declares, taps the view id names given in -Dtaps ("back" presses Back) on the screen
 * shown, idles the main looper between steps so that ads arrive, then prints the screen shown and
 * its visible texts and writes a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class StartApp {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Used as a stack: push and peek work at the head, so peek is the screen in front.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Steps are split on spaces or commas, so -Dtaps="start_button, back" gives two steps; an
        // unset property splits into one empty string, which is skipped.
        for (String tap : System.getProperty("taps", "").trim().split("[\\s,]+")) {
            if (tap.isEmpty()) {
                continue;
            }
            Activity shown = screens.peek().get();
            // When a dialog is showing, the step goes to it and not to the screen beneath.
            Dialog dialog = dialog();
            if (tap.equals("back")) {
                if (dialog != null) {
                    dialog.onBackPressed();
                } else {
                    shown.onBackPressed();
                }
            } else {
                View root = dialog != null ? dialog.getWindow().getDecorView() : shown.getWindow().getDecorView();
                View view = root.findViewById(app.getResources().getIdentifier(tap, "id", app.getPackageName()));
                // An unknown id name or a view that is hidden stops the run with the tap and the
                // screen's class name.
                if (view == null || !view.isShown()) {
                    throw new IllegalArgumentException("no view '" + tap + "' on " + shown.getClass().getSimpleName());
                }
                view.performClick();
            }
            // Reconciles the stack after every step, since a tap may start, finish or do both.
            follow();
        }
        print();
    }

    /** Creates and shows the screen that the intent names, as the top of the back stack. */
    private void open(Intent intent) throws ClassNotFoundException {
        // asSubclass throws if the named class is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!screens.isEmpty()) {
            // The screen going behind is paused and stopped, as it would be on a device.
            screens.peek().pause().stop();
        }
        screens.push(Robolectric.buildActivity(screen, intent).setup());
        // Lets the new screen's posted SDK start-up and one-second ad loads arrive.
        idle();
    }

    /** Opens the screens that the last step started, and drops the one that it finished. */
    private void follow() throws ClassNotFoundException {
        // Idles first, so posted callbacks such as an interstitial's close have started their
        // screens before the intents are read.
        idle();
        ActivityController<? extends Activity> top = screens.peek();
        boolean opened = false;
        // Pushes every started screen in order; the update part sets opened only after a screen
        // has been opened.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; opened = true) {
            open(started);
        }
        // top is the screen that took this step; a new screen in front does not stop it from
        // finishing.
        if (top.get().isFinishing()) {
            screens.remove(top);
            // When a screen was opened, open already paused and stopped top and the new one is in
            // front; otherwise top is stopped here and the screen it uncovers is restarted and
            // resumed.
            if (!opened) {
                top.pause().stop();
                if (!screens.isEmpty()) {
                    screens.peek().restart().resume();
                }
            }
            top.destroy();
            // Lets the revealed screen's posted work run before the next step.
            idle();
        }
    }

    private void idle() {
        // Three seconds covers a stub load (1 s) and a failed load's 2 s retry followed by its 1 s
        // load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static Dialog dialog() {
        // Only the latest dialog is considered, and a dismissed one gives null so steps fall back
        // to the screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private void print() throws Exception {
        if (screens.isEmpty()) {
            System.out.println("The app has closed: no screen is shown.");
            return;
        }
        Activity shown = screens.peek().get();
        View root = shown.getWindow().getDecorView();
        Dialog dialog = dialog();
        System.out.println("Screen shown: " + shown.getClass().getName() + (dialog != null ? ", with a dialog" : ""));
        List<String> texts = new ArrayList<>();
        // Texts come depth first, the screen's before the dialog's.
        collect(root, texts);
        if (dialog != null) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        for (String text : texts) {
            System.out.println("  " + text);
        }

        // The bitmap takes the laid-out decor size from the 360 by 800 dp qualifiers; NATIVE
        // graphics mode is what makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            // Dims the screen with translucent black, then draws the dialog's window centred; for
            // a 360-wide screen and a 300-wide dialog the shift is 30.
            canvas.drawColor(0x99000000);
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // The screenshot property overrides the path; a relative path is resolved against the
        // working directory.
        File png = new File(System.getProperty("screenshot", "target/screen.png")).getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    private static void collect(View view, List<String> texts) {
        // Hidden views and their whole subtrees are skipped.
        if (!view.isShown()) {
            return;
        }
        // A WebView is reported by its URL, and its children are not visited.
        if (view instanceof WebView) {
            texts.add("page: " + ((WebView) view).getUrl());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
