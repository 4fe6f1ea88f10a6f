/*
 * Keeps menu items in a list and hands them out as an array.
 */
package com.tencent.tmgp.ylonline.utils.dialogutils;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the entries of a long-press menu in the order they are added.
 */
public class ActionMenu {
    private final List<ActionMenuItem> items = new ArrayList<ActionMenuItem>();

    public void add(int id, String title) {
        items.add(new ActionMenuItem(id, title));
    }

    public ActionMenuItem[] getItems() {
        // Returns a new array on each call, so callers cannot change the list through it.
        return items.toArray(new ActionMenuItem[items.size()]);
    }
}
