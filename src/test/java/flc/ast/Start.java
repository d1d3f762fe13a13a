/*
 * Saves a picture of the home screen as first drawn. It asserts nothing, so it fails only if
 * setup, drawing or writing the file throws.
 */
package flc.ast;

import android.graphics.*;
import android.view.View;

import flc.ast.activity.HomeActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

// The start: the launcher under Robolectric, drawn to target/start.png.
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // The decor view covers the whole window; setupActivity has laid it out, which gives it
        // the width and height the bitmap needs.
        View root = Robolectric.setupActivity(HomeActivity.class).getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/start.png"));
    }
}
