/*
 * Drives the app under Robolectric the way a user would, from the home tabs through the picker
 * into each editor. It checks the banner, the works grid, both popups, the filters' effect on
 * pixels, and saving. The main looper runs queued work only when a helper idles it, and await also
 * polls, so results posted from background threads can land. Photos are tiny two-colour PNGs, and
 * the filter checks compare their red channels against known starting values.
 */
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

import com.blankj.utilcode.util.PathUtils;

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

    /**
     * JUnit builds a new instance per test, so each test starts from a fresh home screen on the
     * cover tab.
     */
    private final HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
    /**
     * The folder the tests expect the works grid to list and saves to land in.
     */
    private final File works = new File(PathUtils.getInternalAppFilesPath(), "picFolder");
    private SelPhotoActivity sel;
    private EditActivity editor;

    /**
     * Runs every main-looper task due within ms, moving the fake clock forward, so posted and
     * delayed work such as the banner's timer happens.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Polls up to 1000 times at 10 ms each, about ten seconds, running due main-looper work each
     * round so results handed over from background threads arrive; then fails if the condition is
     * still false.
     */
    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle(0);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Gives whether the view is still shown after the click's work has run, so a dismiss icon that
     * hides its own panel returns false.
     */
    private static boolean click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(0);
        return shown(activity, id);
    }

    /**
     * isShown is false when the view or any ancestor is hidden, so a view inside a hidden tab or
     * panel counts as not shown.
     */
    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).isShown();
    }

    // 2x2 checks: red (200, 60, 60) and blue (60, 60, 200)
    private static File photo(String name) throws Exception {
        File file = new File(PathUtils.getInternalAppFilesPath(), name);
        // Makes the parent folder, so a name such as picFolder/1.png works on an empty files
        // directory.
        file.getParentFile().mkdirs();
        // Pixels run row by row: top left red, top right blue, then blue, red; so red(0) starts at
        // 200 and red(1) at 60.
        Bitmap.createBitmap(new int[]{0xFFC83C3C, 0xFF3C3CC8, 0xFF3C3CC8, 0xFFC83C3C}, 2, 2, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        return file;
    }

    /**
     * Reads row 0 of the bitmap the editor shows; the cast needs the ImageView to hold a
     * BitmapDrawable.
     */
    private int pixel(int x) {
        return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.ivImg)).getDrawable()).getBitmap().getPixel(x, 0);
    }

    private int red(int x) {
        return Color.red(pixel(x));
    }

    // Launcher tab, picker, editor on a photo; gives the editor's intent.
    private Intent openEditor(int tab) throws Exception {
        // Follows the real chain: the tab's intent starts the picker, its image request is
        // answered with a file Uri to a fresh photo, and the intent the picker then starts builds
        // the editor.
        click(home, tab);
        sel = Robolectric.buildActivity(SelPhotoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Intent pick = shadowOf(sel).getNextStartedActivity();
        assertEquals("image/*", pick.getType());
        shadowOf(sel).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("p.png"))));
        Intent edit = shadowOf(sel).getNextStartedActivity();
        editor = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        // The editor fills its image out of step with setup, so wait until the view has a
        // drawable.
        await(() -> ((ImageView) editor.findViewById(R.id.ivImg)).getDrawable() != null);
        return edit;
    }

    // The entry shows its panel alone, the dismiss icon the menu.
    private void panel(int entry, int panel, int dismiss) {
        click(editor, entry);
        assertTrue(shown(editor, panel) && !shown(editor, R.id.llFunc));
        // The click returns false here because the dismiss icon hides along with its panel.
        assertTrue(!click(editor, dismiss) && shown(editor, R.id.llFunc));
    }

    // Moves and releases a bar, then waits for the new image.
    private void move(int id, int progress) throws Exception {
        // The wait ends only when the shown image changes, so a move that leaves red(0) as it was
        // times out. The bar's listener is the editor fragment, the only fragment, and gets null
        // for the released bar.
        int before = red(0);
        ((SeekBar) editor.findViewById(id)).setProgress(progress);
        ((SeekBar.OnSeekBarChangeListener) editor.getSupportFragmentManager().getFragments().get(0)).onStopTrackingTouch(null);
        await(() -> red(0) != before);
    }

    private void save(int message) throws Exception {
        // Cleared so the wait sees only a toast raised by this save.
        ShadowToast.reset();
        click(editor, R.id.tvSave);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(home.getString(message), toast());
    }

    // the utilities' toast shows its text in its own view
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private RecyclerView grid() {
        // Each call switches to the works tab, so the grid is on screen and its rows are laid out
        // before the caller looks at them.
        click(home, R.id.tvWorks);
        return home.findViewById(R.id.rvWorks);
    }

    private View item(int position) {
        return grid().findViewHolderForAdapterPosition(position).itemView;
    }

    private Dialog popup() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The last dialog stays the latest after dismissal, so only one still showing counts as
        // open.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void bannerPlaysAndLoops() {
        BannerViewPager pager = home.findViewById(R.id.banner);
        idle(BannerViewPager.INTERVAL * 3 / 2);
        assertEquals(1, pager.getCurrentItem());
        idle(BannerViewPager.INTERVAL * 11);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void tabsSwitchAndWorksReloadAndTapShowsTheImage() throws Exception {
        // An existing but empty folder, so the first visit shows the empty label.
        works.mkdirs();
        grid();
        assertTrue(shown(home, R.id.tvEmpty) && !shown(home, R.id.banner));
        click(home, R.id.tvCover);
        assertTrue(shown(home, R.id.banner) && !shown(home, R.id.tvEmpty));
        // Added after that first visit, so the next grid() must show them and hide the empty
        // label.
        photo("picFolder/1.png");
        photo("picFolder/2.png");
        assertEquals(2, grid().getAdapter().getItemCount());
        assertFalse(shown(home, R.id.tvEmpty));
        item(0).performClick();
        // Row 0 corresponds to the first file the folder lists, and its tap opens the image popup
        // on that path.
        assertEquals(works.listFiles()[0].getPath(), ((ImgPopup) popup()).path);
        // An outside touch closes the dialog only when closing on outside touch is set, as the
        // XPopup stub's asCustom does from dismissOnTouchOutside.
        popup().onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertNull(popup());
    }

    // A real long press marks the item and opens nothing; flDelete asks.
    @Test
    public void longPressMarksAndDeleteAsks() throws Exception {
        photo("picFolder/1.png");
        photo("picFolder/2.png");
        // Holding 1000 ms, past the long-press timeout, lets the view's own timer fire the long
        // click before the up arrives.
        item(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        idle(1000);
        item(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        idle(0);
        // The up that ends a long press opens no image popup.
        assertNull(popup());
        // The delete overlay is visible only on the marked row; confirming removes one of the two
        // files and raises the delete toast.
        item(0).findViewById(R.id.flDelete).performClick();
        ((DeletePopup) popup()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertNull(popup());
        assertEquals(1, grid().getAdapter().getItemCount());
        assertEquals(home.getString(R.string.delete_already), toast());
    }

    @Test
    public void pickOpensTheEditorOverThePicker() throws Exception {
        Intent edit = openEditor(R.id.tvBeauty);
        // Answers the editor's request, so the picker treats it as the editor returning and opens
        // a new pick.
        shadowOf(sel).receiveResult(edit, Activity.RESULT_CANCELED, null);
        Intent pick = shadowOf(sel).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A cancelled pick finishes the picker.
        shadowOf(sel).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertTrue(sel.isFinishing());
    }

    @Test
    public void beautySmoothsWhitensResetsAndSaves() throws Exception {
        openEditor(R.id.tvBeauty);
        panel(R.id.tvSkin, R.id.llSkin, R.id.ivDismissSkin);
        panel(R.id.tvWhite, R.id.llWhite, R.id.ivDismissSmooth);
        // Smoothing blurs neighbours together: their red gap, 200 − 60 = 140 at start, must shrink
        // below 70.
        move(R.id.sbSmooth, 60);
        assertTrue(red(0) - red(1) < 70);
        move(R.id.sbSmooth, 0);
        move(R.id.sbSkinWhite, 60);
        // Whitening must lift the blue pixel's red from 60 to above 80.
        assertTrue(red(1) > 80);
        move(R.id.sbSkinWhite, 0);
        // Both bars at 0 must give back the exact photo, which holds only if each move filters the
        // loaded photo rather than the last result.
        assertTrue(red(0) == 200 && red(1) == 60);
        save(R.string.pic_save_success_please_check_tips);
        Bitmap saved = BitmapFactory.decodeFile(works.listFiles()[0].getPath());
        // The saved pixels' reds must add up to 260, the original 200 + 60, within 20.
        assertEquals(260, Color.red(saved.getPixel(0, 0)) + Color.red(saved.getPixel(1, 0)), 20);
        // Saving closes the editor and the picker under it, and the grid then lists the single
        // saved file.
        assertTrue(editor.isFinishing() && sel.isFinishing());
        assertEquals(1, grid().getAdapter().getItemCount());
    }

    @Test
    public void adjustAppliesAllThreeValuesAndSaves() throws Exception {
        openEditor(R.id.tvAdjust);
        panel(R.id.tvContrast, R.id.llContrast, R.id.ivDismissContrast);
        panel(R.id.tvLight, R.id.llLight, R.id.ivDismissLight);
        panel(R.id.tvSaturation, R.id.llSaturation, R.id.ivDismissSaturation);
        // At the contrast bar's end, the red pixel's red clips to 255 and the blue pixel's to 0.
        move(R.id.sbContrast, 100);
        assertTrue(red(0) == 255 && red(1) == 0);
        move(R.id.sbContrast, 50);
        move(R.id.sbLight, 100);
        // With contrast back at 50, full light is expected to double the blue pixel's red, from 60
        // to 120, within 1.
        assertEquals(120, red(1), 1);
        move(R.id.sbSaturation, 0);
        // Zero saturation turns pixels grey, so red equals blue. The red pixel's grey is about 90
        // under the usual luminance weights; doubled by the light, it gives about 180, above 170.
        assertTrue(red(0) > 170 && red(0) == Color.blue(pixel(0)));
        save(R.string.pic_save_success_please_check_tips);
        // Exactly one file shows that only this save wrote to the works folder.
        assertEquals(1, works.list().length);
        assertTrue(editor.isFinishing() && sel.isFinishing());
    }
}
