package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import c.u_2;

import com.zhpan.bannerview.BannerViewPager;

import fgee.fun.clip.R;

import flc.ast.activity.EditActivity;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.SelPhotoActivity;
import flc.ast.fragment.func.BeautyFragment;
import flc.ast.popup.DeletePopup;
import flc.ast.popup.ImgPopup;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
    private SelPhotoActivity sel;
    private FragmentActivity editor;
    private Intent edit;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static File[] works() {
        File[] files = new File(u_2.c(), "picFolder").listFiles();
        return files == null ? new File[0] : files;
    }

    // A 40x40 photo with fine detail: 1px checks of red and blue.
    private static File photo(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 40; x++) for (int y = 0; y < 40; y++) bitmap.setPixel(x, y, (x + y) % 2 == 0 ? 0xFFC83C3C : 0xFF3C3CC8);
        File file = new File(u_2.c(), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    // mean brightness, mean red step between neighbours, largest red-blue gap, red spread
    private static float[] stats(Bitmap b) {
        float mean = 0, edge = 0, colour = 0, min = 255, max = 0;
        for (int x = 0; x < b.getWidth(); x++) {
            for (int y = 0; y < b.getHeight(); y++) {
                int p = b.getPixel(x, y), r = p >> 16 & 255, bl = p & 255;
                mean += (r + (p >> 8 & 255) + bl) / 3f;
                colour = Math.max(colour, Math.abs(r - bl));
                min = Math.min(min, r);
                max = Math.max(max, r);
                if (x > 0) edge += Math.abs(r - (b.getPixel(x - 1, y) >> 16 & 255));
            }
        }
        int n = b.getWidth() * b.getHeight();
        return new float[]{mean / n, edge / n, colour, max - min};
    }

    private int centre() {
        View root = home.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap.getPixel(root.getWidth() / 2, root.getHeight() / 2);
    }

    private Fragment fragment(FragmentActivity activity, int index) {
        return activity.getSupportFragmentManager().getFragments().get(index);
    }

    private Bitmap shown() {
        return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.ivImg)).getDrawable()).getBitmap();
    }

    // Each {menu entry, its panel, its dismiss icon}: the entry shows only its panel, the icon only the menu.
    private void panels(int[]... panels) {
        for (int[] panel : panels) {
            click(editor, panel[0]);
            for (int[] other : panels) assertEquals(other == panel, editor.findViewById(other[1]).isShown());
            assertFalse(editor.findViewById(R.id.llFunc).isShown());
            click(editor, panel[2]);
            assertFalse(editor.findViewById(panel[1]).isShown());
            assertTrue(editor.findViewById(R.id.llFunc).isShown());
        }
    }

    // From the launcher's tab through the picker to the editor on a photo.
    private void openEditor(int tab) throws Exception {
        click(home, tab);
        sel = Robolectric.buildActivity(SelPhotoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Intent pick = shadowOf(sel).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadowOf(sel).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("p.png"))));
        edit = shadowOf(sel).getNextStartedActivity();
        editor = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        idle();
    }

    private void bar(int id, int progress) throws InterruptedException {
        Bitmap before = shown();
        SeekBar bar = editor.findViewById(id);
        bar.setProgress(progress);
        ((SeekBar.OnSeekBarChangeListener) fragment(editor, 0)).onStopTrackingTouch(bar);
        await(() -> shown() != before);
    }

    private void save(int message) throws InterruptedException {
        ShadowToast.reset();
        click(editor, R.id.tvSave);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(home.getString(message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tabsSwitchPagesAndOpenThePicker() {
        assertTrue(fragment(home, 1).isHidden());
        click(home, R.id.tvWorks);
        assertTrue(fragment(home, 0).isHidden());
        assertFalse(fragment(home, 1).isHidden());
        click(home, R.id.tvCover);
        assertFalse(fragment(home, 0).isHidden());
        assertTrue(fragment(home, 1).isHidden());
        click(home, R.id.tvAdjust);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SelPhotoActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(intent.getBooleanExtra(EditActivity.BEAUTY, true));
    }

    @Test
    public void bannerPlaysAndLoops() {
        BannerViewPager pager = home.findViewById(R.id.banner);
        assertEquals(12, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0xFFE53935, centre());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BannerViewPager.INTERVAL * 3 / 2));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(0xFFFB8C00, centre());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BannerViewPager.INTERVAL * 11));
        assertEquals(0, pager.getCurrentItem());
    }

    private RecyclerView grid() {
        click(home, R.id.tvWorks);
        return home.findViewById(R.id.rvWorks);
    }

    private View item(RecyclerView grid, int position, int id) {
        View item = grid.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    private View popup() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void worksListsPicFolderAndReloadsWhenShown() throws Exception {
        new File(u_2.c(), "picFolder").mkdirs();
        RecyclerView grid = grid();
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvEmpty).getVisibility());
        click(home, R.id.tvCover);
        photo("picFolder/1.png");
        photo("picFolder/2.png");
        grid();
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tvEmpty).getVisibility());
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void tapOpensTheImageAndOutsideTouchClosesIt() throws Exception {
        File file = photo("picFolder/1.png");
        RecyclerView grid = grid();
        item(grid, 0, 0).performClick();
        ImgPopup popup = (ImgPopup) popup();
        assertEquals(file.getPath(), popup.a);
        ShadowDialog.getLatestDialog().onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertNull(popup());
    }

    // A real touch held past the long-press timeout marks the item and opens nothing.
    private void longPress(RecyclerView grid) {
        View item = item(grid, 0, 0);
        long now = SystemClock.uptimeMillis();
        item.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        item.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
        assertNull(popup());
        assertEquals(View.VISIBLE, item(grid, 0, R.id.flDelete).getVisibility());
        assertEquals(View.GONE, item(grid, 1, R.id.flDelete).getVisibility());
        item(grid, 0, R.id.flDelete).performClick();
        assertTrue(popup() instanceof DeletePopup);
    }

    @Test
    public void longPressThenDeleteAsksAndDeletes() throws Exception {
        photo("picFolder/1.png");
        photo("picFolder/2.png");
        RecyclerView grid = grid();
        longPress(grid);
        popup().findViewById(R.id.tvCancel).performClick();
        idle();
        assertNull(popup());
        assertEquals(View.GONE, item(grid, 0, R.id.flDelete).getVisibility());
        assertEquals(2, works().length);
        longPress(grid);
        popup().findViewById(R.id.tvSure).performClick();
        idle();
        assertEquals(1, works().length);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(home.getString(R.string.delete_already), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickOpensTheEditorAndReturnsToThePicker() throws Exception {
        openEditor(R.id.tvBeauty);
        assertTrue(new File(edit.getStringExtra(EditActivity.PATH)).isFile());
        assertTrue(fragment(editor, 0) instanceof BeautyFragment);
        shadowOf(sel).receiveResult(edit, Activity.RESULT_CANCELED, null);
        Intent pick = shadowOf(sel).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(sel).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertTrue(sel.isFinishing());
    }

    @Test
    public void beautyPanelsSmoothWhitenAndResetToTheOriginal() throws Exception {
        openEditor(R.id.tvBeauty);
        float[] photo = stats(shown());
        panels(new int[]{R.id.tvSkin, R.id.llSkin, R.id.ivDismissSkin}, new int[]{R.id.tvWhite, R.id.llWhite, R.id.ivDismissSmooth});
        bar(R.id.sbSmooth, 60);
        assertTrue(stats(shown())[1] < photo[1] / 2);
        bar(R.id.sbSmooth, 0);
        bar(R.id.sbSkinWhite, 60);
        assertTrue(stats(shown())[0] > photo[0] + 20);
        bar(R.id.sbSkinWhite, 0);
        assertArrayEquals(photo, stats(shown()), 0);
        save(R.string.pic_save_success_please_check_tips);
        assertEquals(photo[0], stats(BitmapFactory.decodeFile(works()[0].getPath()))[0], 5);
    }

    @Test
    public void beautySaveWritesAJpegAndClosesTheEditors() throws Exception {
        openEditor(R.id.tvBeauty);
        bar(R.id.sbSmooth, 60);
        save(R.string.pic_save_success_please_check_tips);
        assertTrue(works()[0].getName().endsWith(".jpg"));
        assertTrue(editor.isFinishing());
        assertTrue(sel.isFinishing());
        assertEquals(1, grid().getAdapter().getItemCount());
    }

    @Test
    public void adjustPreviewsPanelsAndAppliesAllThreeValues() throws Exception {
        openEditor(R.id.tvAdjust);
        await(() -> ((ImageView) editor.findViewById(R.id.ivImg)).getDrawable() != null);
        float[] photo = stats(shown());
        assertEquals(40, shown().getWidth());
        panels(new int[]{R.id.tvContrast, R.id.llContrast, R.id.ivDismissContrast}, new int[]{R.id.tvLight, R.id.llLight, R.id.ivDismissLight},
                new int[]{R.id.tvSaturation, R.id.llSaturation, R.id.ivDismissSaturation});
        ((SeekBar) editor.findViewById(R.id.sbContrast)).setProgress(100);
        assertTrue(stats(shown())[3] > photo[3] + 50);
        ((SeekBar) editor.findViewById(R.id.sbContrast)).setProgress(50);
        ((SeekBar) editor.findViewById(R.id.sbLight)).setProgress(100);
        float[] light = stats(shown());
        assertTrue(light[0] > photo[0] + 30);
        ((SeekBar) editor.findViewById(R.id.sbSaturation)).setProgress(0);
        float[] grey = stats(shown());
        assertTrue(grey[2] <= 1);
        assertTrue(grey[0] > photo[0] + 30);
    }

    @Test
    public void adjustSaveNeedsAChangeFirst() throws Exception {
        openEditor(R.id.tvAdjust);
        save(R.string.pic_save_failure_tips);
        assertEquals(0, works().length);
        assertFalse(editor.isFinishing());
        ((SeekBar) editor.findViewById(R.id.sbLight)).setProgress(70);
        save(R.string.pic_save_success_please_check_tips);
        assertEquals(1, works().length);
        assertTrue(editor.isFinishing());
        assertTrue(sel.isFinishing());
    }
}
