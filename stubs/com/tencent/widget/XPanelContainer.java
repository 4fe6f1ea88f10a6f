// Stand-in for the maker's XPanelContainer (com.tencent.widget): the chat's vertical root layout.
// Panel 1 is the soft keyboard of the bound edit text; panel 2 is a view that the
// PanelChangeListener builds once and that is shown below the other children; 0 is neither.
package com.tencent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

public class XPanelContainer extends LinearLayout {
    private PanelChangeListener listener;
    private XEditText editText;
    private View panelView;
    private int currentPanel;

    public XPanelContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPanelChangeListener(PanelChangeListener listener) {
        this.listener = listener;
    }

    /** A touch on the edit text brings the keyboard back in place of a panel. */
    public void bindEditText(XEditText editText) {
        this.editText = editText;
        editText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && currentPanel != 1)
                    openPanel(1);
                return false;
            }
        });
    }

    public void openPanel(int panel) {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (panel == 1) {
            if (panelView != null)
                panelView.setVisibility(GONE);
            editText.requestFocus();
            inputMethodManager.showSoftInput(editText, 0);
        } else {
            inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
            if (panelView == null) {
                panelView = listener.createPanelView(panel);
                addView(panelView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (200 * getResources().getDisplayMetrics().density)));
            }
            panelView.setVisibility(VISIBLE);
        }
        currentPanel = panel;
    }

    public void hidePanel() {
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindowToken(), 0);
        if (panelView != null)
            panelView.setVisibility(GONE);
        currentPanel = 0;
    }

    public int getCurrentPanel() {
        return currentPanel;
    }

    public View getPanelView() {
        return panelView;
    }
}
