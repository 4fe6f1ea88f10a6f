package com.tencent.tmgp.ylonline.utils;

/**
 * Walks from head to tail; both hooks are only called under the deque lock by the base class.
 */
class ForwardIterator extends LinkedDequeIterator {
    final BoundedLinkedDeque queue2;

    ForwardIterator(BoundedLinkedDeque paramBlockingDeque) {
        super(paramBlockingDeque);
        this.queue2 = paramBlockingDeque;
    }

    @Override
    Node firstNode() {
        return queue.first;
    }

    @Override
    Node successor(Node paramLinkedBlockingDeque$Node) {
        return paramLinkedBlockingDeque$Node.next;
    }
}
