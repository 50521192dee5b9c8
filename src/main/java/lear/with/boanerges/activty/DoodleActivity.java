/*
 * A drawing screen: a fixed background image is loaded with Glide, wrapped in a CustomDoodleView
 * and placed in the doodle container, with pen and eraser tools, size seek bars and a colour
 * picker around it. The view reports its editing, drawing and pending-edit states through
 * DoodleStateListener. Those flags decide whether save goes ahead, and drawing hides the toolbar.
 * Saving asks for storage permission and then calls the view's save, whose onSaved callback writes
 * the bitmap on a new thread through SaveTask; SaveTask then closes the screen on the UI thread.
 * Static helpers take the activity as an argument so the inner listeners and SaveTask can reach
 * its fields.
 */
package lear.with.boanerges.activty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.hzw.doodle.DoodleColor;
import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleShape;
import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.IDoodleListener;
import cn.hzw.doodle.core.IDoodle;

import com.bumptech.glide.request.transition.Transition;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import com.quexin.pickmedialib.s;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import lear.with.boanerges.App;
import lear.with.boanerges.R;
import lear.with.boanerges.ViewIds;
import lear.with.boanerges.ad.AdBaseActivity;
import lear.with.boanerges.camera.PermissionUtil;
import lear.with.boanerges.view.ColorPickerDialog;
import lear.with.boanerges.view.CustomDoodleView;

@SuppressLint("SetTextI18n")
public final class DoodleActivity extends AdBaseActivity implements CustomDoodleView.DoodleStateListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Stays -1 until a background has loaded, and onSaveClick refuses to save while it is -1;
     * onBitmapLoaded sets it to 0.
     */
    private int selectedTemplate = -1;
    /**
     * Copied into selectedTemplate when a switch is confirmed in onConfirmSwitch.
     */
    private int pendingTemplate = -1;
    /**
     * Set by the doodle view's callbacks; save proceeds only when this flag or hasPendingEdit is
     * true.
     */
    private boolean isEditing;
    private boolean hasPendingEdit;
    /**
     * Null until the background bitmap arrives, which is why every use below checks it first.
     */
    private CustomDoodleView doodleView;
    /**
     * Starting paint colour, opaque black.
     */
    private int paintColor = Color.BLACK;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doodle;
    }

    @Override
    protected void initViews() {
        ((QMUIAlphaImageButton) findViewById(ViewIds.backButton)).setOnClickListener(view1 -> onBackClick(this, view1));
        ((QMUIAlphaImageButton) findViewById(ViewIds.saveButton)).setOnClickListener(view1 -> onSaveClick(this, view1));
        // Passing false loads the background straight away, with no confirmation dialog.
        switchTemplate(false);
        initPenControls();
        initEraserControls();
        showBannerAd((FrameLayout) findViewById(ViewIds.bannerView), (FrameLayout) findViewById(ViewIds.bannerView2));
    }

    @Override
    public void onEditingChanged(boolean editing) {
        this.isEditing = editing;
    }

    @Override
    public void onDrawingStateChanged(boolean drawing) {
        // hide the tools while drawing, show them again afterwards
        if (drawing) {
            // Tools are switched only on a change: the back button's state stands for
            // the whole toolbar, so the tools are only switched when they are not already in the
            // wanted state.
            if (((QMUIAlphaImageButton) findViewById(ViewIds.backButton)).getVisibility() != View.GONE) {
                setToolsVisibility(View.GONE);
            }
        } else if (((QMUIAlphaImageButton) findViewById(ViewIds.backButton)).getVisibility() != View.VISIBLE) {
            setToolsVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPendingEditChanged(boolean pendingEdit) {
        this.hasPendingEdit = pendingEdit;
    }

    /**
     * These static accessors give the anonymous listeners and SaveTask access to the activity's
     * private fields and dialog helpers.
     */
    public static final Context getContext(DoodleActivity doodleActivity) {
        return doodleActivity.context;
    }

    public static final int getPaintColor(DoodleActivity doodleActivity) {
        return doodleActivity.paintColor;
    }

    public static final CustomDoodleView getDoodleView(DoodleActivity doodleActivity) {
        return doodleActivity.doodleView;
    }

    public static final void dismissProgress(DoodleActivity doodleActivity) {
        doodleActivity.dismissTipDialog();
    }

    public static final void onBitmapLoaded(DoodleActivity doodleActivity, Bitmap bitmap) {
        // The background loaded at start is the one template, so it counts as chosen.
        doodleActivity.selectedTemplate = 0;
        // Builds a new doodle view around the bitmap, replacing any earlier one.
        doodleActivity.setupDoodleView(bitmap);
    }

    public static final void showTip(DoodleActivity doodleActivity, View view, String str) {
        doodleActivity.showDelayedTip(view, str);
    }

    public static final void showMessage(DoodleActivity doodleActivity, String str) {
        doodleActivity.showLoadingDialog(str);
    }

    private static final void onBackClick(DoodleActivity doodleActivity, View view) {
        doodleActivity.finish();
    }

    /**
     * Has three outcomes. With no template, it shows the "choose a template" tip. With a template
     * but neither edit flag set, it shows the "not drawn yet" tip. With any edit, it saves once
     * storage permission is granted. Both tips are anchored on the back button.
     */
    private static final void onSaveClick(DoodleActivity doodleActivity, View v) {
        QMUIAlphaImageButton button;
        String tip;
        if (doodleActivity.selectedTemplate == -1) {
            button = (QMUIAlphaImageButton) doodleActivity.findViewById(ViewIds.backButton);
            tip = "请先选择模板！";
        } else {
            if (doodleActivity.isEditing || doodleActivity.hasPendingEdit) {
                // The save runs only in the permission callback, so nothing is written unless the
                // request succeeds.
                PermissionUtil.requestPermissions(doodleActivity, () -> saveDoodle(doodleActivity),
                        "android.permission.MANAGE_EXTERNAL_STORAGE");
                return;
            }
            button = (QMUIAlphaImageButton) doodleActivity.findViewById(ViewIds.backButton);
            tip = "您还未开始绘制！";
        }
        doodleActivity.showDelayedMessage(button, tip);
    }

    /**
     * The view's save renders the drawing and hands the result to IDoodleListener.onSaved in
     * setupDoodleView.
     */
    private static final void saveDoodle(DoodleActivity doodleActivity) {
        DoodleView view = doodleActivity.doodleView;
        if (view != null) {
            view.save();
        }
    }

    private final void setupDoodleView(Bitmap bitmap) {
        ((FrameLayout) findViewById(ViewIds.doodleContainer)).removeAllViews();

        this.doodleView = new CustomDoodleView(this, bitmap, new IDoodleListener() {
            @Override
            public void onSaved(IDoodle doodle, final Bitmap bitmap, Runnable runnable) {
                System.out.println("onSaved");
                try {
                    // Shows the loading dialog before the thread starts; SaveTask dismisses it on
                    // success, and the catch block below dismisses it on failure.
                    showMessage(DoodleActivity.this, "正在保存...");
                    // write the image on a background thread
                    kotlin.concurrent.ThreadsKt.thread(true, false, null, null, -1, new SaveTask(DoodleActivity.this, bitmap));
                } catch (Exception e) {
                    // Only failures while showing the dialog or starting the thread end up here;
                    // an exception thrown inside SaveTask happens on the other thread and is not
                    // caught by this block.
                    e.printStackTrace();
                    dismissProgress(DoodleActivity.this);
                    showTip(DoodleActivity.this, (QMUIAlphaImageButton) findViewById(ViewIds.backButton), "保存失败！");
                }
            }

            @Override
            public void onReady(IDoodle doodle) {
                System.out.println("onReady");
                CustomDoodleView view = getDoodleView(DoodleActivity.this);
                if (view != null) {
                    view.setPen(DoodlePen.BRUSH);
                }

                view = getDoodleView(DoodleActivity.this);
                if (view != null) {
                    view.setEditMode(true);
                }

                view = getDoodleView(DoodleActivity.this);
                if (view != null) {
                    view.setShape(DoodleShape.HAND_WRITE);
                }

                view = getDoodleView(DoodleActivity.this);
                if (view != null) {
                    view.setSize(10f);
                }

                view = getDoodleView(DoodleActivity.this);
                if (view != null) {
                    view.setColor(new DoodleColor(getPaintColor(DoodleActivity.this)));
                }

            }
        });
        // Registers this activity for the editing, drawing and pending-edit callbacks before the
        // view is shown.
        this.doodleView.setListener(DoodleActivity.this);
        ((FrameLayout) findViewById(ViewIds.doodleContainer)).addView(this.doodleView);
    }

    private final void initPenControls() {
        ((QMUIAlphaImageButton) findViewById(ViewIds.penButton)).setOnClickListener(view1 -> onPenClick(this, view1));
        ((QMUIRadiusImageView2) findViewById(ViewIds.colorButton)).setOnClickListener(view1 -> onColorClick(this, view1));
        ((SeekBar) findViewById(ViewIds.penSeekBar)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ((TextView) findViewById(ViewIds.penSizeText)).setText(String.valueOf(progress + 10));
                CustomDoodleView view = getDoodleView(DoodleActivity.this);
                if (view != null) {
                    // The pen and eraser seek bars both set the view's single size, whichever tool
                    // is active.
                    view.setSize(progress + 10.0F);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Toggles the pen button's selected state and configures the view to match the new state.
     */
    private static final void onPenClick(DoodleActivity doodleActivity, View v) {
        QMUIAlphaImageButton penButton = (QMUIAlphaImageButton) doodleActivity.findViewById(ViewIds.penButton);
        penButton.setSelected(!penButton.isSelected());
        if (penButton.isSelected()) {
            // pen and eraser are mutually exclusive
            QMUIAlphaImageButton eraserButton = (QMUIAlphaImageButton) doodleActivity.findViewById(ViewIds.eraserButton);
            if (eraserButton.isSelected()) {
                // The simulated click runs onEraserClick's deselect branch, which sets edit mode
                // true, so it has to happen before the setEditMode(false) below or the pen would
                // start in the wrong mode.
                eraserButton.performClick();
            }

            CustomDoodleView view = doodleActivity.doodleView;
            if (view != null) {
                view.setPen(DoodlePen.BRUSH);
            }

            view = doodleActivity.doodleView;
            if (view != null) {
                // Takes the size from the pen seek bar, so switching back from the eraser restores
                // the pen's own size.
                view.setSize(((SeekBar) doodleActivity.findViewById(ViewIds.penSeekBar)).getProgress() + 10.0F);
            }

            view = doodleActivity.doodleView;
            if (view != null) {
                // While a tool is selected the view is kept out of edit mode; deselecting below
                // switches it back on.
                view.setEditMode(false);
            }

            ((LinearLayout) doodleActivity.findViewById(ViewIds.penLayout)).setVisibility(View.VISIBLE);
            ((QMUIAlphaImageButton) doodleActivity.findViewById(ViewIds.penButton))
                    .setColorFilter(ContextCompat.getColor(doodleActivity, R.color.colorPrimary));
        } else {
            CustomDoodleView view = doodleActivity.doodleView;
            if (view != null) {
                view.setEditMode(true);
            }

            ((LinearLayout) doodleActivity.findViewById(ViewIds.penLayout)).setVisibility(View.GONE);
            ((QMUIAlphaImageButton) doodleActivity.findViewById(ViewIds.penButton)).setColorFilter(0);
        }
    }

    /**
     * Opens the picker preset to the current colour; the colour the user chooses is handled by
     * onColorPicked.
     */
    private static final void onColorClick(DoodleActivity doodleActivity, View v) {
        ColorPickerDialog d = new ColorPickerDialog();
        d.setColor(doodleActivity.paintColor);
        d.setOnColorSelectedListener(color -> onColorPicked(doodleActivity, color));
        d.show(doodleActivity.getSupportFragmentManager(), "pickerColor");
    }

    private static final void onColorPicked(DoodleActivity doodleActivity, int color) {
        // Keeping the colour in the field means a doodle view built later in onReady starts with
        // it as well, not only the current view.
        doodleActivity.paintColor = color;
        ((QMUIRadiusImageView2) doodleActivity.findViewById(ViewIds.colorButton))
                .setBackgroundColor(doodleActivity.paintColor);
        DoodleView view = doodleActivity.doodleView;
        if (view != null) {
            view.setColor(new DoodleColor(doodleActivity.paintColor));
        }
    }

    /**
     * Same wiring as the pen controls, with the same progress-plus-10 size mapping, driving the
     * eraser size label.
     */
    private final void initEraserControls() {
        ((QMUIAlphaImageButton) findViewById(ViewIds.eraserButton)).setOnClickListener(view1 -> onEraserClick(this, view1));
        ((SeekBar) findViewById(ViewIds.eraserSeekBar)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ((TextView) findViewById(ViewIds.eraserSizeText)).setText(String.valueOf(progress + 10));
                CustomDoodleView view = getDoodleView(DoodleActivity.this);
                if (view != null) {
                    view.setSize(progress + 10.0F);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private static final void onEraserClick(DoodleActivity doodleActivity, View v) {
		QMUIAlphaImageButton button = (QMUIAlphaImageButton) doodleActivity.findViewById(ViewIds.eraserButton);
		button.setSelected(!button.isSelected());
		if (button.isSelected()) {
			QMUIAlphaImageButton penButton = (QMUIAlphaImageButton) doodleActivity.findViewById(ViewIds.penButton);
			if (penButton.isSelected()) {
				// Deselecting the pen through its own click handler sets edit mode true, so the
				// eraser's setEditMode(false) below must come after it.
				penButton.performClick();
			}
			CustomDoodleView customDoodleView = doodleActivity.doodleView;
			if (customDoodleView != null) customDoodleView.setPen(DoodlePen.ERASER);
			customDoodleView = doodleActivity.doodleView;
			if (customDoodleView != null) customDoodleView.setEditMode(false);
			customDoodleView = doodleActivity.doodleView;
			// The freehand shape is set again here because the pen click does not set a shape.
			if (customDoodleView != null) customDoodleView.setShape(DoodleShape.HAND_WRITE);
			customDoodleView = doodleActivity.doodleView;
			if (customDoodleView != null) {
				customDoodleView.setSize(((SeekBar) doodleActivity.findViewById(ViewIds.eraserSeekBar)).getProgress() + 10.0F);
			}
			((LinearLayout) doodleActivity.findViewById(ViewIds.eraserLayout)).setVisibility(View.VISIBLE);
			((QMUIAlphaImageButton) doodleActivity.findViewById(ViewIds.eraserButton))
					.setColorFilter(ContextCompat.getColor(doodleActivity, R.color.colorPrimary));
		} else {
			CustomDoodleView customDoodleView = doodleActivity.doodleView;
			if (customDoodleView != null) customDoodleView.setEditMode(true);
			((LinearLayout) doodleActivity.findViewById(ViewIds.eraserLayout)).setVisibility(View.GONE);
			((QMUIAlphaImageButton) doodleActivity.findViewById(ViewIds.eraserButton)).setColorFilter(0);
		}
	}

    /**
     * Decodes the packaged background image as a bitmap; when Glide delivers it, onBitmapLoaded
     * marks a template as chosen and builds the doodle view.
     */
    private final void loadBackground() {
        com.bumptech.glide.Glide.with(this).asBitmap().load(R.mipmap.kb).into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                onBitmapLoaded(DoodleActivity.this, resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /**
     * With true, the user must confirm in a dialog before the background is reloaded. With false,
     * which is what initViews passes, the background loads directly.
     */
    private final void switchTemplate(boolean isUserSwitch) {
        if (isUserSwitch) {
            com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder confirmDialog = new com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder(this);
            confirmDialog.setMessage("当前有正在编辑的，是否确定切换？");
            confirmDialog.addAction("取消", DoodleActivity::onCancelSwitch);
            confirmDialog.addAction("确定", (dialog, which) -> onConfirmSwitch(this, dialog, which));
            confirmDialog.show();
        } else {
            this.loadBackground();
        }

    }

    private static void onCancelSwitch(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int v) {
        dialog.dismiss();
    }

    /**
     * Clears both edit flags so save refuses until the user draws again. selectedTemplate takes
     * pendingTemplate, then goes back to 0 once the reloaded bitmap arrives through
     * onBitmapLoaded.
     */
    private static void onConfirmSwitch(DoodleActivity activity, com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int which) {
        dialog.dismiss();
        activity.selectedTemplate = activity.pendingTemplate;
        activity.hasPendingEdit = false;
        activity.isEditing = false;
        activity.loadBackground();
    }

    /**
     * Hiding covers the top buttons, the tool bar and both panels. Showing brings back the buttons
     * and tool bar but only the panels whose tool is selected.
     */
    private final void setToolsVisibility(int visibility) {
        ((QMUIAlphaImageButton) findViewById(ViewIds.backButton)).setVisibility(visibility);
        ((QMUIAlphaImageButton) findViewById(ViewIds.saveButton)).setVisibility(visibility);
        ((FrameLayout) findViewById(ViewIds.toolsLayout)).setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            // only bring back the panels of the selected tool
            if (((QMUIAlphaImageButton) findViewById(ViewIds.penButton)).isSelected()) {
                ((LinearLayout) findViewById(ViewIds.penLayout)).setVisibility(visibility);
            }

            // For example, with the pen selected and the eraser not, the pen panel is shown and
            // the method returns here, leaving the eraser panel hidden.
            if (!((QMUIAlphaImageButton) findViewById(ViewIds.eraserButton)).isSelected()) {
                return;
            }
        } else {
            ((LinearLayout) findViewById(ViewIds.penLayout)).setVisibility(visibility);
        }

        ((LinearLayout) findViewById(ViewIds.eraserLayout)).setVisibility(visibility);

    }

    /** Stores the doodle image, then reports the result on the UI thread. */
    private static final class SaveTask extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
        private final DoodleActivity activity;
        private final Bitmap bitmap;

        SaveTask(DoodleActivity activity, Bitmap bitmap) {
            // Arity 0 matches Function0, the no-argument block that the thread helper runs.
            super(0);
            this.activity = activity;
            this.bitmap = bitmap;
        }

        private static void onSaved(DoodleActivity activity) {
            dismissProgress(activity);
            Toast toast = Toast.makeText(activity, "保存成功~", Toast.LENGTH_SHORT);
            toast.show();
            // Closing the screen after a successful save returns the user to the previous screen.
            activity.finish();
        }

        public final void saveBitmap() {
            // Runs on the background thread started in onSaved, passing the activity's context,
            // the rendered bitmap and the app's picture directory.
            s.d(getContext(activity), bitmap, App.getInstance().getPictureDir());
            DoodleActivity target = activity;
            // The toast, dialog dismissal and finish must run on the UI thread, so they are posted
            // there once the write above has returned.
            target.runOnUiThread(() -> onSaved(target));
        }

        @Override
        public Unit invoke() {
            // The thread helper calls invoke, which simply runs saveBitmap.
            saveBitmap();
            return Unit.INSTANCE;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void launch(Context context) {
            // A null context is ignored; otherwise Anko starts DoodleActivity with no extras.
            if (context != null) {
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(context, DoodleActivity.class, new kotlin.Pair[0]);
            }

        }
    }
}
