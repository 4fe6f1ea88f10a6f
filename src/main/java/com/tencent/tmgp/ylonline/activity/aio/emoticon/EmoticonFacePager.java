/*
 * Binds emoticon items to the cells of a panel page. bindView asks the inherited getItem for the
 * item at a position and stores it as the cell's tag so it can be read back from the view. It then
 * sizes the image by the item's popup style and the panel type, and fills the image from the
 * item's own drawable or from fixed resources chosen by item type.
 */
package com.tencent.tmgp.ylonline.activity.aio.emoticon;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.image.URLDrawable;
import com.tencent.image.URLDrawableDownListener;
import com.tencent.image.URLImageView;
import com.tencent.tmgp.ylonline.R;

class EmoticonFacePager extends EmoticonPager {
    URLDrawableDownListener downloadListener;
    private int emoImgSize;
    private int emoPushTabImgSize;
    private int emoTabImgSize;
    private int panelType;
    final EmoticonViewFactory owner;

    public EmoticonFacePager(EmoticonViewFactory owner, int panelType) {
        // A single listener is created per pager and attached to every image it binds.
        this.downloadListener = new EmoticonFacePagerDownloadListener(this);
        this.owner = owner;
        float density = owner.context.getResources().getDisplayMetrics().density;
        // Sizes are dp converted to pixels: at density 2.0 these are 60, 126 and 96 px.
        this.emoImgSize = (int) (30.0f * density);
        this.emoTabImgSize = (int) (63.0f * density);
        this.emoPushTabImgSize = (int) (density * 48.0f);
        this.panelType = panelType;
    }

    @Override
    public void bindView(int position, RelativeLayout entry, ViewGroup parent) {
        ImageView iv = (ImageView) entry.findViewById(R.id.emo_panel_image);
        iv.setVisibility(View.VISIBLE);
        iv.setTag(false);
        EmoticonInfo info = getItem(position);
        entry.setTag(info);
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) iv.getLayoutParams();
        float density = this.owner.context.getResources().getDisplayMetrics().density;
        if (info != null) {
            // Styles 1, 2 and 7 take the small size. Styles 6 and 9 take the push size except in
            // panel type 2009, where they fall through to the tab size. Any other style keeps the
            // size from the layout.
            if (info.popupStyle == 1 || info.popupStyle == 2 || info.popupStyle == 7) {
                param.width = this.emoImgSize;
                param.height = this.emoImgSize;
            } else if (this.panelType != 2009 && (info.popupStyle == 6 || info.popupStyle == 9)) {
                param.width = this.emoPushTabImgSize;
                param.height = this.emoPushTabImgSize;
            } else if ("setting".equals(info.type) || "add".equals(info.type) || "push".equals(info.type) || (this.panelType == 2009 && (info.popupStyle == 6 || info.popupStyle == 9))) {
                param.width = this.emoTabImgSize;
                param.height = this.emoTabImgSize;
            }
            // Popup style -1 marks the fixed delete, setting, add and push items, drawn from
            // resources. Every other style loads its own drawable.
            if (info.popupStyle != -1) {
                Drawable drawable = info.loadDrawable(this.owner.context, density);
                ((URLImageView) iv).setURLDrawableDownListener(this.downloadListener);
                if (drawable != null) {
                    iv.setImageDrawable(drawable);
                } else {
                    // INVISIBLE rather than GONE keeps the cell's space, so the grid does not
                    // shift.
                    iv.setVisibility(View.INVISIBLE);
                }
            } else if ("delete".equals(info.type)) {
                iv.setImageResource(R.drawable.delete_button);
            } else if ("setting".equals(info.type)) {
                iv.setImageDrawable(this.owner.context.getResources().getDrawable(R.drawable.qvip_emoji_magic_tab_setting_normal));
            } else if ("add".equals(info.type)) {
                iv.setImageDrawable(this.owner.context.getResources().getDrawable(R.drawable.qvip_emoji_magic_tab_more_normal));
            } else if ("push".equals(info.type)) {
                // Shows a loading drawable while fetching and lets GIFs animate.
                URLDrawable.URLDrawableOptions options = new URLDrawable.URLDrawableOptions();
                options.mLoadingDrawable = this.owner.context.getResources().getDrawable(R.drawable.qvip_emoji_aio_face_new_default);
                options.mPlayGifImage = true;
                String url = null;
                if (!TextUtils.isEmpty(url)) {
                    try {
                        Drawable drawable2 = URLDrawable.getDrawable(url, options);
                        iv.setImageDrawable(drawable2);
                        return;
                    } catch (IllegalArgumentException e) {
                        iv.setImageDrawable(null);
                        return;
                    }
                } else {
                    iv.setImageDrawable(null);
                    return;
                }
            } else {
                // An item with style -1 and an unrecognised type shows no image.
                iv.setImageDrawable(null);
            }
        } else {
            // A null item, for example at a position past the end of the list, leaves an empty,
            // hidden cell.
            iv.setImageDrawable(null);
            iv.setVisibility(View.INVISIBLE);
        }
    }
}
