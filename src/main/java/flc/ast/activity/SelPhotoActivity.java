/*
 * Loops between picking and editing. It asks the system for an image, copies the chosen content
 * into a single cache file, and opens the editor on that copy with its own extras passed on. When
 * the editor comes back, whatever its result, it asks again; a cancelled or failed pick ends it.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.*;
import java.nio.file.*;

public class SelPhotoActivity extends Activity {

    private static final int PICK = 1;
    private static final int EDIT = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped after recreation, so a restored activity does not open a second picker.
        if (savedInstanceState == null) pick();
    }

    private void pick() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EDIT) {
            // No new picker once the activity is closing.
            if (!isFinishing()) pick();
            return;
        }
        // Every pick overwrites this same file, so each round's copy replaces the photo the last
        // editor worked on.
        File file = new File(getCacheDir(), "sel_photo");
        if (resultCode == RESULT_OK) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                // putExtras carries the launching intent's BEAUTY flag on to the editor; the
                // return below skips finish.
                startActivityForResult(new Intent(this, EditActivity.class).putExtras(getIntent()).putExtra(EditActivity.PATH, file.getPath()), EDIT);
                return;
            } catch (Exception e) {
                // A failed copy, or a result with no data, lands here and falls through to finish.
                e.printStackTrace();
            }
        }
        finish();
    }
}
