package com.tencent.tmgp.ylonline.utils;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A weakly consistent iterator. The item to return next is read under the lock ahead of time, so
 * next() still returns it even if its node has since been removed. Subclasses pick the starting
 * node and the direction.
 */
abstract class LinkedDequeIterator implements Iterator {
    final BoundedLinkedDeque queue;
    private Node lastReturned;
    Node next;
    Object nextItem;

    LinkedDequeIterator(BoundedLinkedDeque paramBlockingDeque) {
        this.queue = paramBlockingDeque;
        ReentrantLock localReentrantLock = paramBlockingDeque.lock;
        localReentrantLock.lock();
        try {
            this.next = firstNode();
            this.nextItem = (this.next == null ? null : this.next.item);
            return;
        } finally {
            localReentrantLock.unlock();
        }
    }

    abstract Node firstNode();

    abstract Node successor(Node paramNode);

    /**
     * Caller holds the lock. Skips interior nodes whose item is null because they were removed. A
     * node that is its own successor was unlinked as head, so iteration restarts from firstNode().
     */
    private Node skipDeleted(Node paramNode) {
        while (true) {
            Node localNode = successor(paramNode);
            if (localNode == null) return null;
            if (localNode.item != null) return localNode;
            if (localNode == paramNode) return firstNode();
            paramNode = localNode;
        }
    }

    void advance() {
        ReentrantLock localReentrantLock = this.queue.lock;
        localReentrantLock.lock();
        try {
            this.next = skipDeleted(this.next);
            this.nextItem = (this.next == null ? null : this.next.item);
        } finally {
            localReentrantLock.unlock();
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
        Object localObject = this.nextItem;
        advance();
        return localObject;
    }

    @Override
    public void remove() {
        Node localNode = this.lastReturned;
        if (localNode == null) throw new IllegalStateException();
        this.lastReturned = null;
        ReentrantLock localReentrantLock = this.queue.lock;
        localReentrantLock.lock();
        try {
            // A null item means the node was already removed; unlinking it again would decrement
            // count twice.
            if (localNode.item != null) this.queue.unlink(localNode);
        } finally {
            localReentrantLock.unlock();
        }
    }
}
