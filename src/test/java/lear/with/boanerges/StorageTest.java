/*
 * Robolectric tests that drive the note screens (BjAdactivity, AddBwlActivity) and the check-in
 * screens (DkAdactivity, AddDkActivity) through their real views. Each test then checks both the
 * rows the RecyclerViews show and what LitePal holds in WzbjModel, DateModel and DkModel. Data
 * goes in either through the editors or by direct save() calls before a screen is built, and the
 * shared database is the only state the tests read back. After any change, the list must be laid
 * out again, through resume or layout, before item() reads a row. Until then no view holder exists
 * for that position.
 */
package lear.with.boanerges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import java.util.List;

import lear.with.boanerges.activty.AddBwlActivity;
import lear.with.boanerges.activty.AddDkActivity;
import lear.with.boanerges.activty.BjAdactivity;
import lear.with.boanerges.activty.DkAdactivity;
import lear.with.boanerges.camera.DateFormatUtil;
import lear.with.boanerges.entity.DateModel;
import lear.with.boanerges.entity.DkModel;
import lear.with.boanerges.entity.WzbjModel;
import lear.with.boanerges.fragment.HomeFrament;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Text notes and daily check-ins, kept through the LitePal stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    /**
     * Today's date in the same yyyy/MM/dd form the seeded rows use, so it can be compared with
     * stored date strings and with the date shown on each list group.
     */
    private static final String TODAY = DateFormatUtil.formatDate("yyyy/MM/dd");

    @Test
    public void textNotesAreAddedListedByDateEditedSortedAndDeleted() {
        // Seeds a date row for the earlier day before any note refers to it, so the list starts
        // with a second group holding the old note.
        new DateModel("2020/01/01", 1, 0, 0).save();
        // Writes the note straight to the database, bypassing the editor's checks.
        saveNote("old", "2020/01/01");
        MainActivity main = AppFlow.toMain();
        BjAdactivity bj = open(main, R.id.qib1, BjAdactivity.class);

        // The editor checks the title before the content: an empty form reports the title first,
        // and a title alone still reports the missing content.
        AddBwlActivity add = plus(bj, AddBwlActivity.class);
        add.findViewById(ViewIds.save).performClick();
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        type(add, ViewIds.title, "t1");
        add.findViewById(ViewIds.save).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        // A failed check leaves the editor open; only a complete save finishes it.
        assertFalse(add.isFinishing());
        type(add, ViewIds.content, "c1");
        add.findViewById(ViewIds.save).performClick();
        assertTrue(add.isFinishing());
        add = plus(bj, AddBwlActivity.class);
        type(add, ViewIds.title, "t2");
        type(add, ViewIds.content, "c2");
        add.findViewById(ViewIds.save).performClick();

        // Groups come newest date first: today's group is at position 0 and 2020/01/01 is at
        // position 1.
        RecyclerView list = resume(bj);
        assertEquals(TODAY, text(item(list, 0), R.id.tv_time));
        assertEquals("2020/01/01", text(item(list, 1), R.id.tv_time));
        // Each date group holds its own nested RecyclerView of that day's notes.
        RecyclerView today = item(list, 0).findViewById(R.id.rv);
        // t2 was saved after t1 and shows first, so notes start newest first.
        assertEquals("t2", text(item(today, 0), R.id.title));
        // The sort button flips this group's order. Only the outer list is laid out again, and the
        // nested list is redrawn as its child, so the same today reference now shows t1 first.
        item(list, 0).findViewById(R.id.qibpx).performClick();
        layout(list);
        assertEquals("t1", text(item(today, 0), R.id.title));

        // Tapping a note reopens the editor with that note loaded, which the title check confirms.
        item(today, 0).performClick();
        add = AppFlow.next(bj, AddBwlActivity.class);
        assertEquals("t1", ((EditText) add.findViewById(ViewIds.title)).getText().toString());
        deleteInEditor(add);
        list = resume(bj);
        today = item(list, 0).findViewById(R.id.rv);
        // One of today's two notes is gone, and the date row's wz counter drops from 2 to 1 to
        // match.
        assertEquals(1, today.getAdapter().getItemCount());
        assertEquals("t2", text(item(today, 0), R.id.title));
        assertEquals(1, LitePal.where("date = ?", TODAY).findFirst(DateModel.class).getWz());

        // editing the only note of an earlier day moves it to today and leaves no empty date row
        item((RecyclerView) item(list, 1).findViewById(R.id.rv), 0).performClick();
        // The editor is opened from the old day's only note, and only its title is changed before
        // saving.
        add = AppFlow.next(bj, AddBwlActivity.class);
        type(add, ViewIds.title, "old, edited");
        add.findViewById(ViewIds.save).performClick();
        list = resume(bj);
        // The earlier group disappears and today's group now holds both notes.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) item(list, 0).findViewById(R.id.rv)).getAdapter().getItemCount());
        assertNull(LitePal.where("date = ?", "2020/01/01").findFirst(DateModel.class));
    }

    @Test
    public void deletingTheLastNoteOfADayKeepsTheDateRowOnlyForLyOrSx() {
        // Three date rows, each counting one note. The first has ly set, the second has sx set,
        // and the third has neither, so the test can check which flag keeps a row alive.
        new DateModel("2020/01/01", 1, 1, 0).save();
        new DateModel("2020/01/02", 1, 0, 1).save();
        new DateModel("2020/01/03", 1, 0, 0).save();
        // For each day, a note is saved and its editor is opened directly with the note's id as
        // the "id" extra, skipping the list screen.
        for (String day : new String[]{"2020/01/01", "2020/01/02", "2020/01/03"}) {
            Intent edit = new Intent(RuntimeEnvironment.getApplication(), AddBwlActivity.class)
                    .putExtra("id", saveNote("n", day));
            deleteInEditor(Robolectric.buildActivity(AddBwlActivity.class, edit).setup().get());
        }
        DateModel ly = LitePal.where("date = ?", "2020/01/01").findFirst(DateModel.class);
        DateModel sx = LitePal.where("date = ?", "2020/01/02").findFirst(DateModel.class);
        // Rows with ly or sx survive with wz at 0 and their flag unchanged. The row with neither
        // flag is removed, and no note remains.
        assertEquals(0, ly.getWz());
        assertEquals(1, ly.getLy());
        assertEquals(0, sx.getWz());
        assertEquals(1, sx.getSx());
        assertNull(LitePal.where("date = ?", "2020/01/03").findFirst(DateModel.class));
        assertTrue(LitePal.findAll(WzbjModel.class).isEmpty());
    }

    @Test
    public void checkInsAreAddedCountedOncePerDayAndDeleted() {
        // The check-in list is reached from the home tab's qib2 tile.
        MainActivity main = AppFlow.toMain();
        DkAdactivity dk = open(main, R.id.qib2, DkAdactivity.class);
        AddDkActivity add = plus(dk, AddDkActivity.class);
        // A title of blanks counts as empty: the editor stays open and nothing is stored.
        type(add, ViewIds.titleEdit, "  ");
        add.findViewById(ViewIds.saveButton).performClick();
        assertFalse(add.isFinishing());
        assertTrue(LitePal.findAll(DkModel.class).isEmpty());
        for (String title : new String[]{"背单词", "跑步"}) {
            add = plus(dk, AddDkActivity.class);
            type(add, ViewIds.titleEdit, title);
            add.findViewById(ViewIds.saveButton).performClick();
            assertTrue(add.isFinishing());
            assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        }

        // A two-column grid; 跑步, added second, is shown first, so the newest check-in comes first.
        RecyclerView list = resume(dk);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals("跑步", text(item(list, 0), R.id.tv_title));
        assertEquals("还没有开始打卡", text(item(list, 0), R.id.tv_num));
        // Two taps on the same day both show one day, so a repeat tap on a day already counted
        // adds nothing.
        for (int tap = 0; tap < 2; tap++) {
            item(list, 0).findViewById(R.id.iv_dk).performClick();
            layout(list);
            assertEquals("已打卡1天", text(item(list, 0), R.id.tv_num));
        }
        DkModel stored = LitePal.where("title = ?", "跑步").findFirst(DkModel.class);
        // The stored row matches the screen: num is 1 and time is today.
        assertEquals(1, stored.num);
        assertEquals(TODAY, stored.time);

        // A long press asks for confirmation; the 确定 button is found by its label in the dialog's
        // view tree, and both idle calls let the dialog show and the delete finish.
        item(list, 0).performLongClick();
        AppFlow.idle();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        AppFlow.idle();
        List<DkModel> left = LitePal.findAll(DkModel.class);
        assertEquals(1, left.size());
        assertEquals("背单词", left.get(0).title);
        // Laying the list out again is enough to show the removal; no resume is needed.
        layout(list);
        assertEquals("背单词", text(item(list, 0), R.id.tv_title));
    }

    @Test
    public void checkInIconsCycleAndUpdateAllSpreadsOnlyTheLastIcon() {
        for (int i = 1; i <= 5; i++) {
            // Built directly, without the list screen, to save five check-ins in a row.
            AddDkActivity add = Robolectric.buildActivity(AddDkActivity.class).setup().get();
            type(add, ViewIds.titleEdit, "t" + i);
            add.findViewById(ViewIds.saveButton).performClick();
        }
        // Assumes findAll returns rows in save order. Icons go 1, 2, 3, 4 and then back to 1. All
        // five rows end with lasticon 1, the icon the fifth save got, and with time "1".
        List<DkModel> all = LitePal.findAll(DkModel.class);
        int[] icons = {1, 2, 3, 4, 1};
        for (int i = 0; i < 5; i++) {
            assertEquals(icons[i], all.get(i).icon);
            assertEquals("t" + (i + 1), all.get(i).title);
            assertEquals("1", all.get(i).time);
            assertEquals(1, all.get(i).lasticon);
        }
    }

    @Test
    public void aCheckInFromAnEarlierDayCountsAgainOnlyOnItsOwnRow() {
        // Two rows for the same earlier day, each already counted 3 times.
        for (String title : new String[]{"a", "b"}) {
            DkModel m = new DkModel();
            m.title = title;
            m.icon = 2;
            m.time = "2020/01/01";
            m.num = 3;
            m.save();
        }
        DkAdactivity dk = Robolectric.buildActivity(DkAdactivity.class).setup().get();
        RecyclerView list = dk.findViewById(R.id.list);
        // Layout is needed before item() can find a row; b, saved last, is at position 0.
        layout(list);
        item(list, 0).findViewById(R.id.iv_dk).performClick();
        layout(list);
        // A tap on b's earlier-day row raises it from 3 to 4 and moves its time to today. Row a
        // keeps 3 and its old date.
        assertEquals("已打卡4天", text(item(list, 0), R.id.tv_num));
        DkModel b = LitePal.where("title = ?", "b").findFirst(DkModel.class);
        DkModel a = LitePal.where("title = ?", "a").findFirst(DkModel.class);
        assertEquals(4, b.num);
        assertEquals(TODAY, b.time);
        assertEquals(3, a.num);
        assertEquals("2020/01/01", a.time);
    }

    /**
     * Title and content are the same text, and the time of day is fixed at 08:00. The returned
     * generated id is what the editor expects in its "id" extra.
     */
    private static long saveNote(String title, String day) {
        WzbjModel note = new WzbjModel();
        note.setTitle(title);
        note.setContent(title);
        note.setDate(day);
        note.setDateX("08:00");
        note.save();
        return note.getId();
    }

    /**
     * Opens a screen from the home tab (tab 0) by tapping the given button, via AppFlow.
     */
    private static <T extends Activity> T open(MainActivity main, int button, Class<T> screen) {
        return AppFlow.open(main, 0, HomeFrament.class, button, screen);
    }

    /** The list's + button runs the ad step, then opens the editor. */
    private static <T extends Activity> T plus(Activity list, Class<T> editor) {
        list.findViewById(R.id.topbar_right_btn).performClick();
        return AppFlow.next(list, editor);
    }

    /**
     * The top bar's right button asks for confirmation in an AlertDialog. The positive button
     * confirms, and idling runs the posted work before the test checks that the editor has
     * finished.
     */
    private static void deleteInEditor(AddBwlActivity add) {
        add.findViewById(R.id.topbar_right_btn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppFlow.idle();
        assertTrue(add.isFinishing());
    }

    /** Back on the list: onResume reloads it. */
    private static RecyclerView resume(Activity a) {
        // onResume is called through the instrumentation directly, so the list reloads without the
        // activity being paused first.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        RecyclerView list = a.findViewById(R.id.list);
        layout(list);
        return list;
    }

    /**
     * A fixed, exact 1080 by 1920 layout makes RecyclerView bind the holders of the rows that fit.
     * A row below that height would have no holder, and item() would then fail.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** The shown view of an adapter position (not one still animating out). */
    private static View item(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null when the list has not been laid out since
        // its data changed, so this throws in that case.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /**
     * A depth-first search in child order that returns the first TextView whose text equals s, or
     * null when none matches. contentEquals compares the text as any CharSequence, spans included.
     */
    private static View withText(View v, String s) {
        if (v instanceof TextView && s.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), s);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
