package maxed.mobileapps.webtoapp;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, its host here, as Android would from the launcher: prints what
 * the screen holds and saves it as target/screen.png. Run it with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Drawing needs the class's NATIVE graphics mode; without it the canvas records no pixels and
     * the PNG comes out blank.
     */
    @Test
    public void start() throws Exception {
        website activity = Robolectric.setupActivity(website.class);
        WebView page = activity.findViewById(R.id.webview);
        System.out.println("Title: " + activity.getActionBar().getTitle());
        System.out.println("Page: " + shadowOf(page).getLastLoadedUrl());
        View screen = activity.getWindow().getDecorView();
        // createBitmap throws when width or height is 0, so this relies on the decor view having
        // been laid out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }
}
