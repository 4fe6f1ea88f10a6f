/*
 * A bounded, thread-safe double-ended queue kept as a doubly linked list of Node cells, with one
 * ReentrantLock guarding the list, the count and both ends. Public operations take the lock,
 * directly or through the method they delegate to. They change the list only through the private
 * link and unlink helpers, which keep count, first and last in step and signal notEmpty or
 * notFull. Inserts fail when count reaches capacity instead of waiting, while takeFirst and take
 * wait on notEmpty. The Queue methods insert at the tail and remove at the head, and
 * ForwardIterator walks head to tail under the same lock.
 */
package com.tencent.tmgp.ylonline.utils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractQueue;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class BoundedLinkedDeque extends AbstractQueue
        implements Serializable {
    /**
     * Maximum element count, fixed at construction and always positive.
     */
    private final int capacity;
    /**
     * Package-visible so iterators lock the same monitor before reading node links.
     */
    final ReentrantLock lock;
    /**
     * Transient, so it is zero after default deserialization and readObject rebuilds it by
     * re-adding each element.
     */
    private transient int count;
    /**
     * Signalled on each insert so a thread waiting in takeFirst wakes and retries.
     */
    private final Condition notEmpty;
    private final Condition notFull;
    /**
     * Head node, null only when the deque is empty; first and last are either both null or both
     * non-null.
     */
    transient Node first;
    transient Node last;

    /**
     * Capacity Integer.MAX_VALUE, so inserts fail only at that count.
     */
    public BoundedLinkedDeque() {
        this(Integer.MAX_VALUE);
    }

    public BoundedLinkedDeque(int capacity) {
        this.lock = new ReentrantLock();
        this.notEmpty = lock.newCondition();
        this.notFull = lock.newCondition();
        // Zero or negative capacity is rejected.
        if (capacity <= 0) throw new IllegalArgumentException();
        this.capacity = capacity;
    }

    /**
     * Caller must hold the lock. When full it returns false and changes nothing, e.g. capacity 2
     * with count 2. Otherwise the node goes before the old head, and on an empty deque it also
     * becomes last.
     */
    private boolean linkFirst(Node node) {
        if (this.count >= this.capacity) return false;
        Node f = this.first;
        node.next = f;
        this.first = node;
        if (last == null) {
            this.last = node;
        } else {
            f.prev = node;
        }
        this.count += 1;
        this.notEmpty.signal();
        return true;
    }

    /**
     * Caller must hold the lock. Mirrors linkFirst at the tail: false when full, otherwise the
     * node follows the old last, and on an empty deque it also becomes first.
     */
    private boolean linkLast(Node node) {
        if (this.count >= this.capacity) return false;
        Node l = this.last;
        node.prev = l;
        this.last = node;
        if (first == null) {
            this.first = node;
        } else {
            l.next = node;
        }
        this.count += 1;
        this.notEmpty.signal();
        return true;
    }

    /**
     * Caller must hold the lock. Returns null on an empty deque; callers read that as empty
     * because null elements are never stored.
     */
    private Object unlinkFirst() {
        Object itemObject = null;
        Node f = this.first;
        if (f != null) {
            Node next = f.next;
            itemObject = f.item;
            // A null item marks the node as removed for iterators and drops the element reference.
            f.item = null;
            // The self-link tells an iterator holding this node that it left through the head, so
            // it restarts at the current first node.
            f.next = f;
            this.first = next;
            if (next == null) {
                this.last = null;
            } else {
                next.prev = null;
            }
            count -= 1;
            notFull.signal();
        }
        return itemObject;
    }

    /**
     * Caller must hold the lock. Tail counterpart of unlinkFirst, returning null on an empty
     * deque.
     */
    private Object unlinkLast() {
        Object itemObject = null;
        Node l = this.last;
        if (l != null) {
            Node prev = l.prev;
            itemObject = l.item;
            l.item = null;
            // Self-link on prev marks the removed tail node.
            l.prev = l;
            this.last = prev;
            if (prev == null) {
                first = null;
            } else {
                prev.next = null;
            }
            count -= 1;
            notFull.signal();
        }
        return itemObject;
    }

    /**
     * Null from pollFirst can only mean empty, so it becomes NoSuchElementException.
     */
    public Object removeFirst() {
        Object item = pollFirst();
        if (item == null) throw new NoSuchElementException();
        return item;
    }

    /**
     * Caller must hold the lock. A head or tail node goes through the matching end helper. A
     * middle node keeps its own prev and next links, so an iterator standing on it can still step
     * forward, and its null item marks it removed.
     */
    void unlink(Node node) {
        Node prev = node.prev;
        Node next = node.next;
        if (prev == null) {
            unlinkFirst();
            return;
        }
        if (next == null) {
            unlinkLast();
            return;
        }
        prev.next = next;
        next.prev = prev;
        node.item = null;
        this.count -= 1;
        this.notFull.signal();
    }

    public void addFirst(Object e) {
        if (!offerFirst(e)) throw new IllegalStateException("Deque full");
    }

    public boolean offerFirst(Object e) {
        // Nulls are refused because null is the empty result of poll, peek and the unlink helpers.
        if (e == null) throw new NullPointerException();
        Node node = new Node(e);
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            return linkFirst(node);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean add(Object e) {
        // Unlike offer, a full deque throws IllegalStateException here.
        addLast(e);
        return true;
    }

    public Object pollFirst() {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            return unlinkFirst();
        } finally {
            lock.unlock();
        }
    }

    public void addLast(Object e) {
        if (!offerLast(e)) throw new IllegalStateException("Deque full");
    }

    public boolean offerLast(Object e) {
        if (e == null) throw new NullPointerException();
        Node node = new Node(e);
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            return linkLast(node);
        } finally {
            lock.unlock();
        }
    }

    public Object takeFirst()
            throws InterruptedException {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            Object item;
            // await releases the lock while waiting; the loop retries after every wakeup because
            // another taker may have removed the element first.
            while ((item = unlinkFirst()) == null)
                this.notEmpty.await();
            return item;
        } finally {
            lock.unlock();
        }
    }

    public boolean removeFirstOccurrence(Object o) {
        // Null cannot be stored, so it is never found.
        if (o == null) return false;
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // Scans from the head and removes only the first element equal to o.
            for (Node node = this.first; node != null; node = node.next)
                if (o.equals(node.item)) {
                    unlink(node);
                    return true;
                }
        } finally {
            lock.unlock();
        }
        return false;
    }

    @Override
    public void clear() {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            Node next;
            // next is read before the node's links are cleared, so the walk can continue.
            for (Node node = this.first; node != null; node = next) {
                node.item = null;
                next = node.next;
                node.prev = null;
                node.next = null;
            }
            this.last = (this.first = null);
            this.count = 0;
            // signalAll because every slot frees at once.
            this.notFull.signalAll();
            return;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean contains(Object o) {
        if (o == null) return false;
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            for (Node node = this.first; node != null; node = node.next)
                if (o.equals(node.item)) return true;
        } finally {
            lock.unlock();
        }
        return false;
    }

    /**
     * Null from peekFirst means empty, since nulls are never stored.
     */
    public Object getFirst() {
        Object item = peekFirst();
        if (item == null) throw new NoSuchElementException();
        return item;
    }

    public Object peekFirst() {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            return this.first == null ? null : this.first.item;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public Object element() {
        return getFirst();
    }

    public Object take()
            throws InterruptedException {
        return takeFirst();
    }

    @Override
    public Iterator iterator() {
        return new ForwardIterator(this);
    }

    @Override
    public boolean offer(Object e) {
        return offerLast(e);
    }

    @Override
    public Object peek() {
        return peekFirst();
    }

    @Override
    public Object poll() {
        return pollFirst();
    }

    @Override
    public Object remove() {
        return removeFirst();
    }

    @Override
    public boolean remove(Object o) {
        return removeFirstOccurrence(o);
    }

    /**
     * Read under the lock so it matches the list other locked operations see.
     */
    @Override
    public int size() {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            return this.count;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public Object[] toArray() {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // Sized to count; the walk fills exactly count slots because both are read under the
            // same lock.
            Object[] array = new Object[this.count];
            int i = 0;
            Node node = this.first;
            while (node != null) {
                array[i] = node.item;
                node = node.next;
                i++;
            }
            return array;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public Object[] toArray(Object[] a) {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // A too-small array is replaced by a new one of the same component type, sized to
            // count.
            if (a.length < this.count)
                a = (Object[]) Array.newInstance(a.getClass().getComponentType(), this.count);
            int i = 0;
            for (Node node = this.first; node != null; node = node.next)
                a[(i++)] = node.item;
            // The slot after the last element is nulled when there is room, e.g. length 5 with 3
            // elements sets index 3 to null.
            if (a.length > i) a[i] = null;
            return a;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public String toString() {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            Node node = this.first;
            if (node == null) return "[]";
            StringBuilder sb = new StringBuilder();
            sb.append('[');
            Object item;
            while (true) {
                item = node.item;
                // Prints a placeholder when the deque holds itself, avoiding endless recursion
                // through toString.
                if (item == this) item = "(this Collection)";
                sb.append(item);
                node = node.next;
                if (node == null) break;
                sb.append(',').append(' ');
            }
            sb.append(']');
            return sb.toString();
        } finally {
            lock.unlock();
        }
    }

    /**
     * The nodes are transient, so the elements are written one by one after the capacity, ended
     * by a null, which is never stored.
     */
    private void writeObject(ObjectOutputStream s)
            throws IOException {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            s.defaultWriteObject();
            for (Node node = this.first; node != null; node = node.next)
                s.writeObject(node.item);
            s.writeObject(null);
        } finally {
            lock.unlock();
        }
    }

    private void readObject(ObjectInputStream s)
            throws IOException, ClassNotFoundException {
        // defaultReadObject leaves count at zero and first and last null; each element is then
        // re-linked at the tail through add until the null end marker. A stream holding more
        // elements than capacity makes add throw IllegalStateException.
        s.defaultReadObject();
        Object item;
        while ((item = s.readObject()) != null)
            add(item);
    }
}
