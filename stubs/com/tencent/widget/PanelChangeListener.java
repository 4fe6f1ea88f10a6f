// Stand-in for the maker's PanelChangeListener (com.tencent.widget): builds the views of an
// XPanelContainer's panels.
package com.tencent.widget;

import android.view.View;

public interface PanelChangeListener {

    View createPanelView(int panelId);
}
