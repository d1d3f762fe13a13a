package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks an image with the system picker, copies it to a file and opens the editor on it. It stays
 * under the editor and offers the picker again when the editor is left; a cancelled pick closes it.
 */
public class SelPhotoActivity extends Activity {

    private static final int PICK = 1;
    private static final int EDIT = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) pick();
    }

    private void pick() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EDIT) {
            if (!isFinishing()) pick();
            return;
        }
        File file = new File(getCacheDir(), "sel_photo");
        if (resultCode != RESULT_OK || data == null || data.getData() == null || !copy(data, file)) {
            finish();
            return;
        }
        startActivityForResult(new Intent(this, EditActivity.class).putExtra(EditActivity.PATH, file.getPath())
                .putExtra(EditActivity.TYPE, getIntent().getIntExtra(EditActivity.TYPE, EditActivity.BEAUTY)), EDIT);
    }

    private boolean copy(Intent data, File file) {
        try (InputStream in = getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
