/*
 * Edits one text note and keeps the per-day DateModel rows in step with it. Opened with an id, it
 * loads that note, fills both fields and offers delete; otherwise it starts blank. Saving requires
 * both fields, restamps the note with today's date and time and marks today's row. Deleting or
 * moving a note off a day goes through leaveDate, which may clear or remove that day's row.
 */
package lear.with.boanerges.activty;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import lear.with.boanerges.R;
import lear.with.boanerges.ViewIds;
import lear.with.boanerges.ad.AdBaseActivity;
import lear.with.boanerges.camera.DateFormatUtil;
import lear.with.boanerges.entity.DateModel;
import lear.with.boanerges.entity.WzbjModel;

import org.litepal.LitePal;

public final class AddBwlActivity extends AdBaseActivity {
    /**
     * Starts as an unsaved note so the save path also works for new notes; it is replaced when an
     * id is passed.
     */
    private WzbjModel note = new WzbjModel();
    private long noteId;
    public final WzbjModel getNote() {
        return this.note;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bwl;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) this.findViewById(ViewIds.topBar)).setTitle("笔记");
        ((QMUITopBarLayout) findViewById(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(
                (view1) -> onBackClick(this, view1));
        if (getIntent().hasExtra("id")) {
            this.noteId = getIntent().getLongExtra("id", 0L);
            // The delete button is added only in this branch, so a note that was never saved
            // cannot be deleted here.
            note = LitePal.find(WzbjModel.class, this.noteId);
            ((EditText) findViewById(ViewIds.title)).setText(note.getTitle());
            ((EditText) findViewById(ViewIds.content)).setText(note.getContent());
            ((QMUITopBarLayout) findViewById(ViewIds.topBar))
                    .addRightTextButton("删除", R.id.topbar_right_btn)
                    .setOnClickListener((view1) -> onDeleteClick(this, view1));
        }

        ((QMUIAlphaTextView) this.findViewById(ViewIds.save)).setOnClickListener((view1) -> onSaveClick(this, view1));
        this.showBannerAd((FrameLayout) this.findViewById(ViewIds.bannerView),
                (FrameLayout) this.findViewById(ViewIds.bannerView2));
    }

    public void showDeleteDialog() {
        (new AlertDialog.Builder(this)).setTitle("提示").setMessage("是否确定删除？").setNegativeButton("取消",
                null).setPositiveButton("确定",
                (dialog, which) -> onDeleteConfirmed(this, dialog, which)).show();
    }

    private static final void onBackClick(AddBwlActivity $this, View it) {
        $this.finish();
    }

    private static final void onDeleteClick(AddBwlActivity $this, View it) {
        $this.showDeleteDialog();
    }

    private static final void onDeleteConfirmed(AddBwlActivity $this, DialogInterface dialog, int which) {
        $this.setResult(0);
        // Swapping leaveDate and delete would make the count 0 instead of 1 for a day's last note,
        // so that day's row would be kept.
        leaveDate($this.note.getDate());
        $this.note.delete();
        $this.finish();
    }

    /** Called while the note still stands under {@code day}, before it is deleted or moved. */
    private static void leaveDate(String day) {
        // Both queries run before the note leaves the date, so a count of 1 means this note is the
        // only one for the date.
        DateModel date = LitePal.where("date = ?", day).findFirst(DateModel.class);
        List<WzbjModel> notes = LitePal.where("date = ?", day).find(WzbjModel.class);
        // Only the day's last note affects the row; with two or more notes the row stays as it is.
        if (notes.size() == 1) {
            // If ly or sx is 1, the row is still needed, so only its wz flag is cleared; with both
            // at 0 the whole row is deleted.
            if (date.getLy() == 1 || date.getSx() == 1) {
                date.setWz(0);
                date.save();
            } else {
                date.delete();
            }
        }
    }

    private static final void onSaveClick(AddBwlActivity $this, View it) {
        // Title and content are both required; an empty one shows a toast and returns before
        // anything is saved.
        if (((EditText) $this.findViewById(ViewIds.title)).getText() == null
                || ((EditText) $this.findViewById(ViewIds.title)).getText().length() == 0) {
            Toast toast = Toast.makeText($this, "标题不能为空", Toast.LENGTH_SHORT);
            toast.show();
            return;
        }
        if (((EditText) $this.findViewById(ViewIds.content)).getText() == null
                || ((EditText) $this.findViewById(ViewIds.content)).getText().length() == 0) {
            Toast toast = Toast.makeText($this, "内容不能为空", Toast.LENGTH_SHORT);
            toast.show();
            return;
        }
        // Saving always restamps the note with the current date, so an edited note moves to today
        // and leaves its old date row as a delete would.
        String dateText = DateFormatUtil.formatDate("yyyy/MM/dd");
        String timeText = DateFormatUtil.formatDate("HH:mm");
        // A new note has a null date and skips this, and a note saved again on its own day stays
        // counted there, so leaveDate runs only when the day changes.
        if ($this.getNote().getDate() != null && !dateText.equals($this.getNote().getDate())) leaveDate($this.getNote().getDate());
        $this.getNote().setTitle(((EditText) $this.findViewById(ViewIds.title)).getText().toString());
        $this.getNote().setContent(((EditText) $this.findViewById(ViewIds.content)).getText().toString());
        $this.getNote().setDate(dateText);
        $this.getNote().setDateX(timeText);
        $this.getNote().save();
        // If today has no row, one is made from the date and three flag values; otherwise only wz
        // is set to 1 and the row's other flags stay as they were.
        DateModel date = LitePal.where("date = ?", dateText).findFirst(DateModel.class);
        if (date == null) {
            date = new DateModel(dateText, 1, 0, 0);
        } else {
            date.setWz(1);
        }
        date.save();
        $this.finish();
    }
}
