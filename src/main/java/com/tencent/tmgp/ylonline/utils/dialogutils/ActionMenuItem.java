/*
 * An immutable pair of a menu id and its title, both set once in the constructor.
 */
package com.tencent.tmgp.ylonline.utils.dialogutils;

/**
 * One entry of a chat item's long-press menu: the id handed back to onMenuAction, and its title.
 */
public class ActionMenuItem {
    public final int id;
    public final String title;

    public ActionMenuItem(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
