/*
 * One panel of classic face emoticons, with its page count taken from EmoticonFace.pageCount.
 * bindItemView picks a view type for each page. Type 2010 pages are filled through
 * ClassicEmoticonPanelView. Type 2007 pages are driven by one shared EmoticonFacePager, built
 * lazily once with a delete cell and no setting or add cells. The face data is created on first
 * bind and reused for every page.
 */
package com.tencent.tmgp.ylonline.activity.aio.emoticon;

import android.content.Context;
import android.view.View;

import java.util.List;

public class FacePanel extends EmoticonViewFactory {
    private EmoticonCallback callBack;
    private EmoticonPager gridAdapter;
    private List faceData = null;
    private boolean deleteEnabled;

    public FacePanel(Context context, EmoticonCallback callBack, int layoutType, boolean deleteEnabled) {
        super(context, 7, layoutType);
        this.callBack = callBack;
        this.deleteEnabled = deleteEnabled;
    }

    @Override
    public int getCount() {
        return EmoticonFace.pageCount;
    }

    @Override
    protected int getViewType(int position) {
        // Type 2010 is used only when deleteEnabled is set and the page is within one of
        // layoutType. For example, layoutType 2 gives pages 1, 2 and 3 type 2010 and all others
        // 2007; with deleteEnabled false, every page is 2007.
        return position != this.layoutType && position != this.layoutType - 1 && position != this.layoutType + 1 || !this.deleteEnabled ? 2007 : 2010;
    }

    @Override
    public void release() {
        super.release();
        // Dropping the callback means views bound after release get null.
        this.callBack = null;
    }

    @Override
    protected void bindItemView(View view, int position) {
        if (view != null) {
            int viewType = this.getViewType(position);
            // Positions at or past getCount are left unbound.
            if (position < this.getCount()) {
                if (this.faceData == null) {
                    this.faceData = EmoticonFace.createAll();
                }

                if (viewType == 2007) {
                    if (this.gridAdapter == null) {
                        this.gridAdapter = new EmoticonFacePager(this, 2007);
                        this.gridAdapter.setGridMode(true);
                        this.gridAdapter.setHasSettingItem(false);
                        this.gridAdapter.setHasAddItem(false);
                        EmoticonInfo deleteItem = new EmoticonInfo();
                        deleteItem.type = "delete";
                        this.gridAdapter.setDeleteItem(deleteItem);
                    }

                    ((EmoticonLinearLayout) view).setCallBack(this.callBack);
                    ((EmoticonLinearLayout) view).setAdapter(this.gridAdapter);
                    // One adapter serves every 2007 page, so each bind re-points it: it gets this
                    // view's listener through setAdapter, then the grid, page and items, and
                    // finally notifyChanged.
                    this.gridAdapter.setGrid(3, 7);
                    this.gridAdapter.setPage(position);
                    this.gridAdapter.setItems(this.faceData);
                    this.gridAdapter.notifyChanged();
                }

                if (viewType == 2010) {
                    ((ClassicEmoticonPanelView) view).reset();
                    ((ClassicEmoticonPanelView) view).setData(this.faceData, position);
                    ((ClassicEmoticonPanelView) view).setCallback(this.callBack);
                }
            }

        }
    }
}
