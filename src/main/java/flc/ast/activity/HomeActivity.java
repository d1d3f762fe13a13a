/*
 * Runs the home screen. Both tab fragments go into one container at start, with works hidden.
 * onTab either swaps which one shows or, for any other view, starts the photo picker with a flag
 * naming the editor wanted.
 */
package flc.ast.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.*;

import fgee.fun.clip.R;

import flc.ast.fragment.*;

/**
 * The launcher: Cover and Works switch by show/hide; Beauty and Adjust pick a photo for that editor.
 */
public class HomeActivity extends FragmentActivity {

    private final Fragment cover = new CoverFragment();
    private final Fragment works = new ProjFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Switching by show and hide keeps both fragments and their views alive, so a tab keeps
        // its state while hidden.
        getSupportFragmentManager().beginTransaction().add(R.id.flContainer, cover).add(R.id.flContainer, works).hide(works).commit();
    }

    public void onTab(View v) {
        boolean toCover = v.getId() == R.id.tvCover;
        if (toCover || v.getId() == R.id.tvWorks) {
            getSupportFragmentManager().beginTransaction().show(toCover ? cover : works).hide(toCover ? works : cover).commit();
        } else {
            // Only tvBeauty sets the flag true; every other id reaching here leads to colour
            // adjust.
            startActivity(new Intent(this, SelPhotoActivity.class).putExtra(EditActivity.BEAUTY, v.getId() == R.id.tvBeauty));
        }
    }
}
