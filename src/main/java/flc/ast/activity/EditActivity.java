package flc.ast.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import fgee.fun.clip.R;

import flc.ast.fragment.func.BeautyFragment;
import flc.ast.fragment.func.ColorAdjustFragment;

/**
 * Hosts the chosen editor on the picked photo; the save control calls its saveImg().
 */
public class EditActivity extends FragmentActivity {

    public static final String PATH = "path";
    public static final String TYPE = "type";
    public static final int BEAUTY = 0;
    public static final int ADJUST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        String path = getIntent().getStringExtra(PATH);
        if (savedInstanceState == null) {
            Fragment editor = getIntent().getIntExtra(TYPE, BEAUTY) == BEAUTY ? BeautyFragment.newInstance(path) : ColorAdjustFragment.newInstance(path);
            getSupportFragmentManager().beginTransaction().add(R.id.flContainer, editor).commit();
        }
        findViewById(R.id.tvSave).setOnClickListener(v -> {
            Fragment editor = getSupportFragmentManager().findFragmentById(R.id.flContainer);
            if (editor instanceof BeautyFragment) ((BeautyFragment) editor).saveImg();
            else ((ColorAdjustFragment) editor).saveImg();
        });
    }
}
