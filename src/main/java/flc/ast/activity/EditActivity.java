/*
 * Hosts one photo editor over the picked file. The BEAUTY extra chooses the beauty editor or the
 * colour-adjust editor, and each is given the PATH extra; the layout's save handler forwards to
 * whichever of the two fills the container.
 */
package flc.ast.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.*;

import fgee.fun.clip.R;

import flc.ast.fragment.func.*;

public class EditActivity extends FragmentActivity {

    public static final String PATH = "path";
    public static final String BEAUTY = "beauty";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        String path = getIntent().getStringExtra(PATH);
        // Only on a fresh start: after recreation the fragment manager puts back the editor it
        // had, and adding another would stack two.
        if (savedInstanceState == null) {
            // A missing BEAUTY extra reads as false, so it opens colour adjust.
            Fragment editor = getIntent().getBooleanExtra(BEAUTY, false) ? BeautyFragment.newInstance(path) : ColorAdjustFragment.newInstance(path);
            getSupportFragmentManager().beginTransaction().add(R.id.flContainer, editor).commit();
        }
    }

    public void onSave(View v) {
        Fragment editor = getSupportFragmentManager().findFragmentById(R.id.flContainer);
        // Anything in the container that is not the beauty editor is cast to the colour-adjust
        // one, which holds because onCreate adds only those two.
        if (editor instanceof BeautyFragment) ((BeautyFragment) editor).saveImg();
        else ((ColorAdjustFragment) editor).saveImg();
    }
}
