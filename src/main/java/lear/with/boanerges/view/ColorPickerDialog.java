/*
 * Builds its grid in code, with no layout: the fixed swatches in four columns, each a square view
 * with a GradientDrawable background. The colour given to setColor gets a thicker red frame and
 * the others a 1 px grey one. A tap passes that swatch's colour to the listener, if one is set,
 * and dismisses.
 */
package lear.with.boanerges.view;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.fragment.app.DialogFragment;

/**
 * A grid of colours; tapping one reports it and closes the dialog. The current colour is framed.
 */
public class ColorPickerDialog extends DialogFragment {
    private static final int[] COLORS = {
            0xFF000000, 0xFFFFFFFF, 0xFF9E9E9E, 0xFF795548,
            0xFFF44336, 0xFFFF9800, 0xFFFFEB3B, 0xFF4CAF50,
            0xFF00BCD4, 0xFF2196F3, 0xFF3F51B5, 0xFF9C27B0};

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    private int color;
    private OnColorSelectedListener listener;

    /**
     * Read only when the view is built, so it must be set before the dialog is shown for the
     * current colour to be framed.
     */
    public void setColor(int color) {
        this.color = color;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        float density = getResources().getDisplayMetrics().density;
        // Sizes are in dp: at density 2.0 a swatch is 96 px square, with 12 px margins and grid
        // padding.
        int size = (int) (48 * density);
        int margin = (int) (6 * density);
        GridLayout grid = new GridLayout(requireContext());
        grid.setColumnCount(4);
        grid.setPadding(margin, margin, margin, margin);
        for (int c : COLORS) {
            GradientDrawable swatch = new GradientDrawable();
            swatch.setColor(c);
            // The frame of the current colour is half the margin, 6 px at density 2.0, and a
            // colour not in the table frames nothing.
            swatch.setStroke(c == color ? margin / 2 : 1, c == color ? Color.RED : Color.GRAY);
            View view = new View(requireContext());
            view.setBackground(swatch);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onColorSelected(c);
                }
                dismiss();
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(margin, margin, margin, margin);
            grid.addView(view, params);
        }
        return grid;
    }
}
