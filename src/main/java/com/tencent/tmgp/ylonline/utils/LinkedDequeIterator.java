/*
 * Iterator over a BoundedLinkedDeque that reads nodes under the deque's lock one step ahead,
 * caching the next item so next() can return it even if that node is removed meanwhile. Subclasses
 * choose the direction through firstNode and successor.
 */
package com.tencent.tmgp.ylonline.utils;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.locks.ReentrantLock;

abstract class LinkedDequeIterator implements Iterator {
    final BoundedLinkedDeque queue;
    private Node lastReturned;
    Node next;
    /**
     * Captured under the lock together with next, so an element removed afterwards is still
     * returned.
     */
    Object nextItem;

    LinkedDequeIterator(BoundedLinkedDeque deque) {
        this.queue = deque;
        ReentrantLock lock = deque.lock;
        lock.lock();
        try {
            this.next = firstNode();
            this.nextItem = (this.next == null ? null : this.next.item);
            return;
        } finally {
            lock.unlock();
        }
    }

    abstract Node firstNode();

    abstract Node successor(Node node);

    /**
     * Removed nodes have a null item and are passed over; a node linked to itself left through the
     * head, so the walk restarts at the current first node.
     */
    private Node skipDeleted(Node node) {
        while (true) {
            Node succ = successor(node);
            if (succ == null) return null;
            if (succ.item != null) return succ;
            if (succ == node) return firstNode();
            node = succ;
        }
    }

    void advance() {
        ReentrantLock lock = this.queue.lock;
        lock.lock();
        try {
            this.next = skipDeleted(this.next);
            this.nextItem = (this.next == null ? null : this.next.item);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean hasNext() {
        return this.next != null;
    }

    @Override
    public Object next() {
        if (this.next == null) throw new NoSuchElementException();
        this.lastReturned = this.next;
        Object item = this.nextItem;
        advance();
        return item;
    }

    @Override
    public void remove() {
        Node node = this.lastReturned;
        if (node == null) throw new IllegalStateException();
        this.lastReturned = null;
        ReentrantLock lock = this.queue.lock;
        lock.lock();
        try {
            // A null item means the node is already removed, so it is not unlinked twice.
            if (node.item != null) this.queue.unlink(node);
        } finally {
            lock.unlock();
        }
    }
}
