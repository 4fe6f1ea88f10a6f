/*
 * Base for pagers that map the cells of one page to emoticon items. getItem turns a cell position
 * into an item through resolveIndex, which combines page, itemsPerPage, the grid-mode flag and the
 * push and setting flags. setListener must come before setGrid, and setGrid before any lookup in
 * grid mode, because itemsPerPage starts at zero and is used as a modulus.
 */
package com.tencent.tmgp.ylonline.activity.aio.emoticon;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.List;

public abstract class EmoticonPager {
    EmoticonInfo addItem;
    EmoticonInfo deleteItem;
    boolean gridMode;
    boolean hasAddItem;
    boolean hasPushItem;
    boolean hasSettingItem;
    List items;
    PanelListener listener;
    EmoticonInfo pushItem;
    EmoticonInfo settingItem;
    int page;
    int rows;
    int columns;
    int itemsPerPage;

    public int getColumns() {
        return this.columns;
    }

    public int getRows() {
        return this.rows;
    }

    public abstract void bindView(int position, RelativeLayout entry, ViewGroup parent);

    /**
     * Maps a slot on the current page to an index into the item list; negative results
     * select the delete (-1), setting (-2), add (-3) or push (-4) item.
     */
    public int resolveIndex(int position) {
        int index = 0;
        if (this.gridMode) {
            // In grid mode the last cell of each page is the delete key, so each page holds
            // itemsPerPage - 1 items. With 7 x 3 = 21 cells, page 1 position 4 gives 4 + 1 * 20 =
            // 24, and position 20 gives -1.
            index = (position + 1) % this.itemsPerPage == 0 ? -1 : position + this.page * (this.itemsPerPage - 1);
        } else {
            // List mode needs items to be set. slotCount is the index of the last slot once the
            // push and setting cells are counted. For example, 5 items with push and setting give
            // 4 + 1 + 1 = 6.
            int lastIndex = this.items.size() - 1;
            int setting = 0;
            if (this.hasSettingItem) {
                setting = 1;
            }
            int slotCount = (this.hasPushItem ? 1 : 0) + lastIndex + setting;
            // The very first slot is the push item when there is one. Otherwise it is the setting
            // item only when the list is empty; if not, index stays 0, the first item.
            if (this.page + position == 0) {
                if (this.hasPushItem) {
                    index = -4;
                } else if (this.items.size() == 0 && this.hasSettingItem) {
                    index = -2;
                }
            } else if ((this.page * this.itemsPerPage) + position == slotCount) {
                if (this.hasSettingItem) {
                    index = -2;
                } else {
                    index = this.items.size() - 1;
                }
            } else if (this.hasPushItem) {
                // The push cell takes the first slot, so every later slot shifts back by one. In
                // the example, position 3 on page 0 gives index 2.
                index = ((this.page * this.itemsPerPage) + position) - 1;
            } else {
                index = (this.page * this.itemsPerPage) + position;
            }
        }
        return index;
    }

    public EmoticonInfo getItem(int position) {
        EmoticonInfo item;
        int index = resolveIndex(position);
        if (index == -1) {
            item = this.deleteItem;
        } else if (index == -2) {
            item = this.settingItem;
        } else if (index == -3) {
            item = this.addItem;
        } else if (index == -4) {
            item = this.pushItem;
        } else if (this.items == null || index >= this.items.size()) {
            item = null;
        } else {
            item = (EmoticonInfo) this.items.get(index);
        }
        return item;
    }

    public void notifyChanged() {
        if (this.listener != null) {
            this.listener.onChanged();
        }
    }

    public void setDeleteItem(EmoticonInfo deleteItem) {
        this.deleteItem = deleteItem;
    }

    public void setGrid(int columns, int rows) {
        this.columns = columns;
        this.rows = rows;
        this.itemsPerPage = columns * rows;
        // Calls the listener without a null check, so setListener must already have been called.
        this.listener.onGridChanged(columns, rows);
    }

    public void setGridMode(boolean gridMode) {
        this.gridMode = gridMode;
    }

    public void setItems(List list) {
        this.items = list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setHasAddItem(boolean hasAddItem) {
        this.hasAddItem = hasAddItem;
    }

    public void setHasSettingItem(boolean hasSettingItem) {
        this.hasSettingItem = hasSettingItem;
    }

    void setListener(PanelListener listener) {
        this.listener = listener;
    }
}
