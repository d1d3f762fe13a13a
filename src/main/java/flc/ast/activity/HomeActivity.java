package flc.ast.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import fgee.fun.clip.R;

import flc.ast.fragment.CoverFragment;
import flc.ast.fragment.ProjFragment;

/**
 * The launcher: Cover and Works switch by show/hide; Beauty and Adjust pick a photo for that editor.
 */
public class HomeActivity extends FragmentActivity implements View.OnClickListener {

    private final Fragment cover = new CoverFragment();
    private final Fragment works = new ProjFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        getSupportFragmentManager().beginTransaction().add(R.id.flContainer, cover).add(R.id.flContainer, works).hide(works).commit();
        for (int id : new int[]{R.id.tvCover, R.id.tvWorks, R.id.tvBeauty, R.id.tvAdjust}) findViewById(id).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvCover || id == R.id.tvWorks) {
            getSupportFragmentManager().beginTransaction().show(id == R.id.tvCover ? cover : works).hide(id == R.id.tvCover ? works : cover).commit();
        } else {
            startActivity(new Intent(this, SelPhotoActivity.class).putExtra(EditActivity.BEAUTY, id == R.id.tvBeauty));
        }
    }
}
