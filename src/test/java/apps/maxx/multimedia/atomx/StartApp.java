/*
 * Boots the app the way a launcher would and leaves a console log of visible text and a PNG of the
 * first screen. Control runs through Host.startServer, the lifecycle provider setup and the
 * manifest's launch intent into Robolectric.buildActivity, then two waits before anything is
 * printed or drawn, since doing it earlier would capture an empty list. NATIVE graphics mode makes
 * Canvas drawing produce real pixels rather than a blank bitmap.
 */
package apps.maxx.multimedia.atomx;

import static apps.maxx.multimedia.atomx.Host.waitUntil;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (README): runs the app in its host, Robolectric, as a user would start it.
 * It starts the template server stand-in, launches the launcher activity through the manifest's
 * application, waits for the first page, prints the texts on screen and writes
 * target/screenshots/home.png. Not a test: surefire runs it only when named (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        System.out.println("Template server stand-in at " + Host.startServer());
        // Registers ProcessLifecycleOwnerInitializer under the app's lifecycle-process authority,
        // so ProcessLifecycleOwner is initialised before the first activity starts.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                "apps.maxx.multimedia.atomx.lifecycle-process");
        Application app = RuntimeEnvironment.getApplication();
        // Asking the package manager for the launch intent starts whichever activity the manifest
        // marks as launcher, so renaming it needs no change here. With no launcher entry, the
        // intent is null and getComponent throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        RecyclerView templates = activity.findViewById(R.id.templateRecycler);
        // The first wait needs data in the adapter. The second needs rows laid out as child views,
        // which happens on later looper passes, so the screenshot shows filled rows.
        waitUntil(() -> templates.getAdapter() != null && templates.getAdapter().getItemCount() > 0);
        waitUntil(() -> templates.getChildCount() > 0);

        System.out.println("== " + app.getClass().getSimpleName() + " started " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
        // A dialog shown at start sits in its own window, so its texts are printed apart from the
        // activity's.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog on top");
            printTexts(dialog.getWindow().getDecorView());
        }
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/home.png");
        // Creates target/screenshots if it is missing, relative to the working directory of the
        // run.
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth-first and prints the text of each non-empty TextView, buttons and edit
     * fields included since they extend TextView. A view that is INVISIBLE or GONE is skipped
     * together with all its children.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
