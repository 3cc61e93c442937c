package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the QMUI library's top bar: a row of left buttons, the title and right buttons.
 * Only the members that the app calls.
 */
public class QMUITopBarLayout extends LinearLayout {
    private final TextView title;

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public TextView setTitle(String text) {
        title.setText(text);
        return title;
    }

    /** The back button, left of the title. */
    public Button addLeftBackImageButton() {
        // The library returns an image button with a back icon; this stub returns a text Button
        // instead.
        Button back = new Button(getContext());
        back.setText("返回");
        addView(back, indexOfChild(title));
        return back;
    }

    public ImageButton addLeftImageButton(int drawable, int id) {
        return addImageButton(drawable, id, indexOfChild(title));
    }

    public ImageButton addRightImageButton(int drawable, int id) {
        return addImageButton(drawable, id, getChildCount());
    }

    private ImageButton addImageButton(int drawable, int id, int index) {
        ImageButton button = new ImageButton(getContext());
        button.setImageResource(drawable);
        button.setId(id);
        addView(button, index);
        return button;
    }
}
