/*
 * Drives one of two app launchers under Robolectric until the activity counted as its main screen
 * is current, then captures that screen. A local ShopServer is started once for the class, and its
 * URL goes into the system properties the app reads for its base, card-info and chat URLs. The
 * test picks the program's row from PROGRAMS, launches the launcher and loops: run the main
 * looper, tap the guide's entry if shown, and launch whatever the current activity started. Once
 * the main screen is up it runs the looper further, draws the window twice, writes a PNG and
 * prints every visible text.
 */
package com.jalrero.megao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

/**
 * Host glue, not a test of the app: starts the server stand-in, points the app's base URLs at it,
 * launches the launcher of one program ({@code -Dprogram=module} or {@code -Dprogram=ui}) with the
 * manifest's Application, follows the screens it starts until its main screen is up, saves a PNG
 * of the window under target/screens/ and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * Each row is the program name, its launcher activity, and the activity whose arrival ends the
     * loop. For ui both are the same class, so the loop body never runs.
     */
    private static final String[][] PROGRAMS = {
            {"module", "com.jalrero.megao.module.welcome.SplashActivityTmp", "com.jalrero.megao.module.main.MainActivity"},
            {"ui", "com.jalrero.megao.ui.MainActivity", "com.jalrero.megao.ui.MainActivity"},
    };

    private static server.ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new server.ShopServer();
        // start returns the base URL; it is set before any activity launches so the app reads this
        // server's address.
        System.setProperty("megao.baseUrl", server.start());
        System.setProperty("megao.cardInfoUrl", System.getProperty("megao.baseUrl"));
        System.setProperty("megao.chatUrl", System.getProperty("megao.baseUrl"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        String program = System.getProperty("program", "module");
        String[] names = null;
        for (String[] p : PROGRAMS) {
            if (p[0].equals(program)) {
                names = p;
            }
        }
        // An unknown program name fails before anything is launched.
        if (names == null) {
            throw new IllegalArgumentException("-Dprogram=module or -Dprogram=ui, not " + program);
        }
        Class<? extends Activity> launcher = activityClass(names[1]);
        Activity activity = launch(new Intent(Intent.ACTION_MAIN).setClassName("com.jalrero.megao", names[1]), launcher);
        // A 30 s wall-clock budget; if the main screen never arrives the loop just ends and the
        // capture below is of whatever activity is current, whose name is printed.
        long end = System.currentTimeMillis() + 30_000;
        while (!activity.getClass().getName().equals(names[2]) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            // idleFor also advances the looper clock by 500 ms, so splash timers and delayed posts
            // fire; the sleep gives background network threads time to deliver answers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            pressEntry(activity);
            // Robolectric removes the intent it returns here, so each start is launched once; only
            // the latest activity's starts are followed.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                activity = launch(next, activityClass(next.getComponent().getClassName()));
            }
        }
        for (int i = 0; i < 20; i++) { // let the main screen's first requests answer
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Screen: " + activity.getClass().getName());
        View decor = activity.getWindow().getDecorView();
        // This first draw makes the views ask for their images; the idle below lets them arrive
        // and fade in, and only the second draw is saved.
        decor.draw(new Canvas(Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // pictures fade in between two draws
        // Relative to the working directory, one file per program, overwritten on each run.
        File png = new File("target/screens/" + program + ".png");
        png.getParentFile().mkdirs();
        // createBitmap throws on a zero width or height, which a decor view never laid out would
        // have, hence the minimum of 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        System.out.println("Texts: " + texts);
    }

    /** A first launch shows the guide: the user's part is to tap its entry button. */
    private static void pressEntry(Activity activity) {
        // Looked up by name because only some screens have a tv_entry id; 0 means it does not
        // exist.
        int id = activity.getResources().getIdentifier("tv_entry", "id", activity.getPackageName());
        View entry = id == 0 ? null : activity.findViewById(id);
        // Only a button that already has a click listener is pressed, so the tap is not wasted on
        // a guide page not yet wired up.
        if (entry != null && entry.hasOnClickListeners()) {
            entry.performClick();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(String name) {
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(name + " is not built yet", e);
        }
    }

    private static Activity launch(Intent intent, Class<? extends Activity> type) {
        System.out.println("Opening " + type.getName());
        // setup runs create, start, resume and makes the activity visible, so its window has a
        // decor view to draw.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out of the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
