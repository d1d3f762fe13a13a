package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import c.u_2;

import com.zhpan.bannerview.BannerViewPager;

import fgee.fun.clip.R;

import flc.ast.activity.*;
import flc.ast.popup.*;

import java.io.*;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
    private SelPhotoActivity sel;
    private EditActivity editor;

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle(0);
        }
        assertTrue(done.getAsBoolean());
    }

    private static View click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(0);
        return activity.findViewById(id);
    }

    private static File[] works() {
        File[] files = new File(u_2.c(), "picFolder").listFiles();
        return files == null ? new File[0] : files;
    }

    // 40x40 checks of red and blue, 1px each
    private static File photo(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 1600; i++) bitmap.setPixel(i % 40, i / 40, (i + i / 40) % 2 == 0 ? 0xFFC83C3C : 0xFF3C3CC8);
        File file = new File(u_2.c(), name);
        file.getParentFile().mkdirs();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        return file;
    }

    // mean brightness, mean red step between neighbours, largest red-blue gap, red spread
    private static float[] stats(Bitmap b) {
        float[] s = {0, 0, 0, 0};
        int min = 255;
        for (int i = 0; i < 1600; i++) {
            int p = b.getPixel(i % 40, i / 40), r = p >> 16 & 255;
            s[0] += (r + (p >> 8 & 255) + (p & 255)) / 4800f;
            s[1] += i % 40 > 0 ? Math.abs(r - (b.getPixel(i % 40 - 1, i / 40) >> 16 & 255)) / 1600f : 0;
            s[2] = Math.max(s[2], Math.abs(r - (p & 255)));
            s[3] = Math.max(s[3], r);
            min = Math.min(min, r);
        }
        s[3] -= min;
        return s;
    }

    private Bitmap shown() {
        return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.ivImg)).getDrawable()).getBitmap();
    }

    // From the launcher's tab through the picker to the editor on a photo: the picker's request.
    private Intent openEditor(int tab) throws Exception {
        click(home, tab);
        sel = Robolectric.buildActivity(SelPhotoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Intent pick = shadowOf(sel).getNextStartedActivity();
        assertEquals("image/*", pick.getType());
        shadowOf(sel).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("p.png"))));
        Intent edit = shadowOf(sel).getNextStartedActivity();
        editor = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        await(() -> ((ImageView) editor.findViewById(R.id.ivImg)).getDrawable() != null);
        return edit;
    }

    // {menu entry, panel, dismiss icon} each: the entry shows only its panel, the icon only the menu.
    private void panels(int... ids) {
        for (int i = 0; i < ids.length; i += 3) {
            click(editor, ids[i]);
            for (int j = 1; j < ids.length; j += 3) assertEquals(j == i + 1, editor.findViewById(ids[j]).isShown());
            assertFalse(click(editor, ids[i + 2]).isShown());
            assertTrue(editor.findViewById(R.id.llFunc).isShown());
        }
    }

    private float[] move(int id, int progress) {
        ((SeekBar) editor.findViewById(id)).setProgress(progress);
        return stats(shown());
    }

    // A bar released at progress: the result once shown.
    private float[] release(int id, int progress) throws Exception {
        Bitmap before = shown();
        move(id, progress);
        ((SeekBar.OnSeekBarChangeListener) editor.getSupportFragmentManager().getFragments().get(0)).onStopTrackingTouch(null);
        await(() -> shown() != before);
        return stats(shown());
    }

    private void save(int message) throws Exception {
        ShadowToast.reset();
        click(editor, R.id.tvSave);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(home.getString(message), ShadowToast.getTextOfLatestToast());
    }

    private RecyclerView grid() {
        click(home, R.id.tvWorks);
        return home.findViewById(R.id.rvWorks);
    }

    private View item(int position) {
        return grid().findViewHolderForAdapterPosition(position).itemView;
    }

    private Dialog popup() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void tabsSwitchPages() {
        assertTrue(grid().isShown());
        assertFalse(home.findViewById(R.id.banner).isShown());
        click(home, R.id.tvCover);
        assertTrue(home.findViewById(R.id.banner).isShown());
        assertFalse(home.findViewById(R.id.rvWorks).isShown());
    }

    @Test
    public void bannerPlaysAndLoops() {
        BannerViewPager pager = home.findViewById(R.id.banner);
        assertEquals(12, pager.getAdapter().getCount());
        idle(BannerViewPager.INTERVAL * 3 / 2);
        assertEquals(1, pager.getCurrentItem());
        idle(BannerViewPager.INTERVAL * 11);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void worksReloadWhenShownAndTapShowsTheImage() throws Exception {
        new File(u_2.c(), "picFolder").mkdirs();
        assertFalse(grid().isShown());
        assertTrue(home.findViewById(R.id.tvEmpty).isShown());
        click(home, R.id.tvCover);
        photo("picFolder/1.png");
        photo("picFolder/2.png");
        assertEquals(2, grid().getAdapter().getItemCount());
        assertFalse(home.findViewById(R.id.tvEmpty).isShown());
        item(0).performClick();
        assertEquals(works()[0].getPath(), ((ImgPopup) popup()).a);
        popup().onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertNull(popup());
    }

    // A real touch held past the long-press timeout marks the item and opens nothing; flDelete asks.
    private void markAndAnswer(int button) {
        item(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        idle(1000);
        item(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        idle(0);
        assertNull(popup());
        assertFalse(item(1).findViewById(R.id.flDelete).isShown());
        item(0).findViewById(R.id.flDelete).performClick();
        ((DeletePopup) popup()).findViewById(button).performClick();
        idle(0);
        assertNull(popup());
    }

    @Test
    public void longPressMarksAndDeleteAsks() throws Exception {
        photo("picFolder/1.png");
        photo("picFolder/2.png");
        markAndAnswer(R.id.tvCancel);
        assertFalse(item(0).findViewById(R.id.flDelete).isShown());
        assertEquals(2, works().length);
        markAndAnswer(R.id.tvSure);
        assertEquals(1, works().length);
        assertEquals(1, grid().getAdapter().getItemCount());
        assertEquals(home.getString(R.string.delete_already), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickOpensTheEditorOverThePicker() throws Exception {
        Intent edit = openEditor(R.id.tvBeauty);
        shadowOf(sel).receiveResult(edit, Activity.RESULT_CANCELED, null);
        Intent pick = shadowOf(sel).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(sel).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertTrue(sel.isFinishing());
    }

    @Test
    public void beautySmoothsWhitensResetsAndSaves() throws Exception {
        openEditor(R.id.tvBeauty);
        float[] photo = stats(shown());
        panels(R.id.tvSkin, R.id.llSkin, R.id.ivDismissSkin, R.id.tvWhite, R.id.llWhite, R.id.ivDismissSmooth);
        assertTrue(release(R.id.sbSmooth, 60)[1] < photo[1] / 2);
        move(R.id.sbSmooth, 0);
        assertTrue(release(R.id.sbSkinWhite, 60)[0] > photo[0] + 20);
        assertArrayEquals(photo, release(R.id.sbSkinWhite, 0), 0);
        save(R.string.pic_save_success_please_check_tips);
        assertTrue(works()[0].getName().endsWith(".jpg"));
        assertEquals(photo[0], stats(BitmapFactory.decodeFile(works()[0].getPath()))[0], 5);
        assertTrue(editor.isFinishing() && sel.isFinishing());
        assertEquals(1, grid().getAdapter().getItemCount());
    }

    @Test
    public void adjustAppliesAllThreeValuesAndSavesOnlyAChange() throws Exception {
        openEditor(R.id.tvAdjust);
        float[] photo = stats(shown());
        save(R.string.pic_save_failure_tips);
        assertFalse(editor.isFinishing());
        panels(R.id.tvContrast, R.id.llContrast, R.id.ivDismissContrast, R.id.tvLight, R.id.llLight, R.id.ivDismissLight,
                R.id.tvSaturation, R.id.llSaturation, R.id.ivDismissSaturation);
        assertTrue(move(R.id.sbContrast, 100)[3] > photo[3] + 50);
        move(R.id.sbContrast, 50);
        assertTrue(move(R.id.sbLight, 100)[0] > photo[0] + 30);
        float[] grey = move(R.id.sbSaturation, 0);
        assertTrue(grey[2] <= 1 && grey[0] > photo[0] + 30);
        save(R.string.pic_save_success_please_check_tips);
        assertEquals(1, works().length);
        assertTrue(editor.isFinishing() && sel.isFinishing());
    }
}
