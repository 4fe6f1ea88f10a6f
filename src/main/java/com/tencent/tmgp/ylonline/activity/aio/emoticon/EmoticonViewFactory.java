/*
 * getView asks the subclass for the view type at a position, takes a pooled view of that type or
 * creates one, caches it by position and has the subclass bind it. releaseView removes the cached
 * view and, for recyclable types, returns it to the pool for later getView calls. release drops
 * the context and empties the cache.
 */
package com.tencent.tmgp.ylonline.activity.aio.emoticon;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builds panel views by type and hands released ones to a pool of its own, for its own context.
 */
public abstract class EmoticonViewFactory extends EmoticonPanel {
    /**
     * Created on the first release of a recyclable view, so getView creates every view until then.
     */
    private ViewPool sharedPool;
    protected Context context;
    public int layoutType;
    protected SparseArray viewCache;

    public EmoticonViewFactory(Context context, int panelType, int type) {
        super(panelType);
        if (context == null) {
            // The context is required because createView builds every view with it.
            throw new IllegalArgumentException("Context MUST NOT be null!!!");
        }
        this.context = context;
        this.layoutType = type;
        this.viewCache = new SparseArray();
    }

    private boolean isRecyclable(int type) {
        boolean recyclable;
        switch (type) {
            // Only 2001 and 2006–2010 return to the pool; 2003–2005 are discarded on release.
            case 2001:
            case 2006:
            case 2007:
            case 2008:
            case 2009:
            case 2010:
                recyclable = true;
                break;
            default:
                recyclable = false;
                break;
        }
        return recyclable;
    }

    protected abstract void bindItemView(View view, int position);

    protected View createView(int type) {
        View view;
        System.currentTimeMillis();
        switch (type) {
            case 2001:
                view = null;
                break;
            case 2003:
                view = null;
                break;
            case 2004:
                view = null;
                break;
            case 2005:
                view = null;
                break;
            case 2006:
            case 2007:
            case 2008:
            case 2009:
                EmoticonLinearLayout emoLayout = new EmoticonLinearLayout(this.context, null);
                // Types 2006–2009 share one layout class and differ only in the type passed to it.
                emoLayout.setPanelViewType(type);
                view = emoLayout;
                break;
            case 2010:
                view = new ClassicEmoticonPanelView(this.context, null);
                // The classic panel fills its parent in both directions.
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                break;
            default:
                // Types 2001 and 2003–2005 and any unknown type yield null, which getView returns
                // without caching or binding.
                view = null;
                break;
        }
        return view;
    }

    public int getItemCount() {
        // Delegates to getCount, which is 0 unless a subclass overrides it.
        return getCount();
    }

    protected View getView(int position) {
        View view;
        int type = getViewType(position);
        if (sharedPool != null) {
            view = sharedPool.obtain(type);
        } else {
            view = null;
        }
        if (view == null) {
            view = createView(type);
        }
        if (view != null) {
            if (this.viewCache == null) {
                this.viewCache = new SparseArray();
            }
            // A second getView for the same position replaces the earlier entry, so that earlier
            // view can no longer be released into the pool.
            this.viewCache.put(position, view);
            bindItemView(view, position);
        }
        return view;
    }

    protected abstract int getViewType(int position);

    @Override
    public void release() {
        this.context = null;
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    public void releaseView(int position) {
        if (this.viewCache != null) {
            View v = (View) this.viewCache.get(position);
            if (v != null) {
                this.viewCache.remove(position);
                // The type is recomputed at release time, so getViewType must return the same type
                // it did when the view was built. Otherwise the view lands in the wrong pool list.
                int type = getViewType(position);
                if (isRecyclable(type)) {
                    if (sharedPool == null) {
                        sharedPool = new ViewPool();
                    }
                    // recycle returns false when that type already holds three views; the view
                    // then only leaves the cache.
                    if (!sharedPool.recycle(type, v)) {
                    }
                }
            }
        }
    }
}
