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

/**
 * A doubly linked queue that can also be used from the head, bounded by capacity and guarded by
 * one ReentrantLock. Nodes and their links, first, last and count are only touched while that lock
 * is held. Null elements are never stored, so a null from an unlink or poll always means the deque
 * was empty.
 */
public class BoundedLinkedDeque extends AbstractQueue
        implements Serializable {
    private final int capacity;
    final ReentrantLock lock;
    private transient int count;
    private final Condition notEmpty;
    private final Condition notFull;
    transient Node first;
    transient Node last;

    /**
     * With no bound given, offers only fail once Integer.MAX_VALUE elements are held.
     */
    public BoundedLinkedDeque() {
        this(Integer.MAX_VALUE);
    }

    public BoundedLinkedDeque(int capacityValue) {
        this.lock = new ReentrantLock();
        this.notEmpty = lock.newCondition();
        this.notFull = lock.newCondition();
        // A capacity of zero or less is rejected.
        if (capacityValue <= 0) throw new IllegalArgumentException();
        this.capacity = capacityValue;
    }

    /**
     * Caller must hold lock. When full this returns false and never waits for space.
     */
    private boolean linkFirst(Node paramNode) {
        if (this.count >= this.capacity) return false;
        Node f = this.first;
        paramNode.next = f;
        this.first = paramNode;
        if (last == null) {
            this.last = paramNode;
        } else {
            f.prev = paramNode;
        }
        this.count += 1;
        // Wakes one thread blocked in takeFirst.
        this.notEmpty.signal();
        return true;
    }

    private boolean linkLast(Node paramNode) {
        if (this.count >= this.capacity) return false;
        Node l = this.last;
        paramNode.prev = l;
        this.last = paramNode;
        if (first == null) {
            this.first = paramNode;
        } else {
            l.next = paramNode;
        }
        this.count += 1;
        this.notEmpty.signal();
        return true;
    }

    private Object unlinkFirst() {
        Object itemObject = null;
        Node f = this.first;
        if (f != null) {
            Node next = f.next;
            itemObject = f.item;
            f.item = null;
            // The removed head is made to point at itself so an iterator still holding it can tell
            // it was unlinked and restart from the current first node.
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

    private Object unlinkLast() {
        Object itemObject = null;
        Node l = this.last;
        if (l != null) {
            Node prev = l.prev;
            itemObject = l.item;
            l.item = null;
            // Mirror of unlinkFirst for the tail, with prev pointing at itself.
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

    public Object removeFirst() {
        Object localObject = pollFirst();
        // Null here can only mean empty, because null elements are rejected on insert.
        if (localObject == null) throw new NoSuchElementException();
        return localObject;
    }

    /**
     * Caller must hold lock. Head and tail go through unlinkFirst and unlinkLast so first and last
     * stay consistent. An interior node keeps its next link so an iterator standing on it can
     * still move on; the null item marks it as removed.
     */
    void unlink(Node paramNode) {
        Node localNode1 = paramNode.prev;
        Node localNode2 = paramNode.next;
        if (localNode1 == null) {
            unlinkFirst();
            return;
        }
        if (localNode2 == null) {
            unlinkLast();
            return;
        }
        localNode1.next = localNode2;
        localNode2.prev = localNode1;
        paramNode.item = null;
        this.count -= 1;
        this.notFull.signal();
    }

    public void addFirst(Object paramObject) {
        if (!offerFirst(paramObject)) throw new IllegalStateException("Deque full");
    }

    public boolean offerFirst(Object paramObject) {
        // Null is refused because null is the "empty" result of poll and unlink.
        if (paramObject == null) throw new NullPointerException();
        // The node is created before the lock is taken, so the allocation is not done while
        // holding it.
        Node localNode = new Node(paramObject);
        ReentrantLock localReentrantLock = this.lock;
        localReentrantLock.lock();
        try {
            boolean bool = linkFirst(localNode);
            return bool;
        } finally {
            localReentrantLock.unlock();
        }
    }

    /**
     * Throws IllegalStateException when full, as Queue.add requires, instead of returning false.
     */
    @Override
    public boolean add(Object paramE) {
        addLast(paramE);
        return true;
    }

    public Object pollFirst() {
        ReentrantLock localReentrantLock = this.lock;
        localReentrantLock.lock();
        try {
            Object localObject = unlinkFirst();
            return localObject;
        } finally {
            localReentrantLock.unlock();
        }
    }

    public void addLast(Object paramObject) {
        if (!offerLast(paramObject)) throw new IllegalStateException("Deque full");
    }

    public boolean offerLast(Object paramObject) {
        if (paramObject == null) throw new NullPointerException();
        Node localNode = new Node(paramObject);
        ReentrantLock localReentrantLock = this.lock;
        localReentrantLock.lock();
        try {
            boolean bool = linkLast(localNode);
            return bool;
        } finally {
            localReentrantLock.unlock();
        }
    }

    public Object takeFirst()
            throws InterruptedException {
        ReentrantLock localReentrantLock = this.lock;
        localReentrantLock.lock();
        try {
            Object localObject2;
            // The loop checks again after each wakeup, because another taker may have taken the
            // element first or the wait may wake without a signal.
            while ((localObject2 = unlinkFirst()) == null)
                this.notEmpty.await();
            return localObject2;
        } finally {
            localReentrantLock.unlock();
        }
    }

    public boolean removeFirstOccurrence(Object paramObject) {
        boolean bool = false;
        // Null is never stored, so it can never be found.
        if (paramObject == null) return bool;
        ReentrantLock localReentrantLock = this.lock;
        localReentrantLock.lock();
        try {
            for (Node localNode = this.first; localNode != null; localNode = localNode.next)
                if (paramObject.equals(localNode.item)) {
                    unlink(localNode);
                    return true;
                }
        } finally {
            localReentrantLock.unlock();
        }
        return bool;
    }

    @Override
    public void clear() {
        ReentrantLock localReentrantLock = this.lock;
        localReentrantLock.lock();
        try {
            Node localNode2;
            // Every node's links are cut. An iterator holding one of these nodes then sees no
            // successor and ends.
            for (Node localNode1 = this.first; localNode1 != null; localNode1 = localNode2) {
                localNode1.item = null;
                localNode2 = localNode1.next;
                localNode1.prev = null;
                localNode1.next = null;
            }
            this.last = (this.first = null);
            this.count = 0;
            // All space is freed at once, so every waiter is woken.
            this.notFull.signalAll();
            return;
        } finally {
            localReentrantLock.unlock();
        }
    }

    @Override
    public boolean contains(Object paramObject) {
        if (paramObject == null) return false;
        ReentrantLock localReentrantLock = this.lock;
        localReentrantLock.lock();
        try {
            for (Node localNode = this.first; localNode != null; localNode = localNode.next)
                if (paramObject.equals(localNode.item)) return true;
        } finally {
            localReentrantLock.unlock();
        }
        return false;
    }

    public Object getFirst() {
        Object localObject = peekFirst();
        if (localObject == null) throw new NoSuchElementException();
        return localObject;
    }

    public Object peekFirst() {
        ReentrantLock localReentrantLock = this.lock;
        localReentrantLock.lock();
        try {
            Object localObject = this.first == null ? null : this.first.item;
            return localObject;
        } finally {
            localReentrantLock.unlock();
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
    public boolean offer(Object paramE) {
        return offerLast(paramE);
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
    public boolean remove(Object paramObject) {
        return removeFirstOccurrence(paramObject);
    }

    @Override
    public int size() {
        ReentrantLock localReentrantLock = this.lock;
        localReentrantLock.lock();
        try {
            int i = this.count;
            return i;
        } finally {
            localReentrantLock.unlock();
        }
    }

    @Override
    public Object[] toArray() {
        ReentrantLock localReentrantLock = this.lock;
        localReentrantLock.lock();
        try {
            Object[] arrayOfObject1 = new Object[this.count];
            int i = 0;
            Node localNode = this.first;
            while (localNode != null) {
                arrayOfObject1[i] = localNode.item;
                localNode = localNode.next;
                i++;
            }
            Object[] arrayOfObject2 = arrayOfObject1;
            return arrayOfObject2;
        } finally {
            localReentrantLock.unlock();
        }
    }

    @Override
    public Object[] toArray(Object[] paramArrayOfObject) {
        ReentrantLock localReentrantLock = this.lock;
        localReentrantLock.lock();
        try {
            // Follows the toArray(T[]) contract. An array that is too small is replaced by a new
            // one with the same component type. An array that is larger gets a null right after
            // the last element.
            if (paramArrayOfObject.length < this.count)
                paramArrayOfObject = (Object[]) Array.newInstance(paramArrayOfObject.getClass().getComponentType(), this.count);
            int i = 0;
            for (Node localNode = this.first; localNode != null; localNode = localNode.next)
                paramArrayOfObject[(i++)] = localNode.item;
            if (paramArrayOfObject.length > i) paramArrayOfObject[i] = null;
            Object[] arrayOfObject = paramArrayOfObject;
            return arrayOfObject;
        } finally {
            localReentrantLock.unlock();
        }
    }

    @Override
    public String toString() {
        ReentrantLock localReentrantLock = this.lock;
        localReentrantLock.lock();
        try {
            Node localNode = this.first;
            if (localNode == null) return "[]";
            StringBuilder localStringBuilder = new StringBuilder();
            localStringBuilder.append('[');
            Object localObject;
            while (true) {
                localObject = localNode.item;
                // Prevents endless recursion when the deque contains itself.
                if (localObject == this) localObject = "(this Collection)";
                localStringBuilder.append(localObject);
                localNode = localNode.next;
                if (localNode == null) break;
                localStringBuilder.append(',').append(' ');
            }
            localStringBuilder.append(']');
            String str = localStringBuilder.toString();
            return str;
        } finally {
            localReentrantLock.unlock();
        }
    }

    /**
     * The nodes are transient, so the elements are written one by one after the capacity, ended
     * by a null, which is never stored.
     */
    private void writeObject(ObjectOutputStream paramObjectOutputStream)
            throws IOException {
        ReentrantLock localReentrantLock = this.lock;
        localReentrantLock.lock();
        try {
            paramObjectOutputStream.defaultWriteObject();
            for (Node localNode = this.first; localNode != null; localNode = localNode.next)
                paramObjectOutputStream.writeObject(localNode.item);
            paramObjectOutputStream.writeObject(null);
        } finally {
            localReentrantLock.unlock();
        }
    }

    private void readObject(ObjectInputStream paramObjectInputStream)
            throws IOException, ClassNotFoundException {
        paramObjectInputStream.defaultReadObject();
        Object localObject;
        while ((localObject = paramObjectInputStream.readObject()) != null)
            add(localObject);
    }
}
