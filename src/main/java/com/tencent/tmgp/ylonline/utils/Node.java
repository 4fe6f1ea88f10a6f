/*
 * Doubly linked cell holding one deque element; a null item marks it removed.
 */
package com.tencent.tmgp.ylonline.utils;

final class Node {
    Node prev;
    Node next;
    Object item;

    Node(Object item) {
        this.item = item;
    }
}
