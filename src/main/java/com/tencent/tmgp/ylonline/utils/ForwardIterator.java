/*
 * Walks the deque from head to tail by giving LinkedDequeIterator the head node and each node's
 * next link.
 */
package com.tencent.tmgp.ylonline.utils;

class ForwardIterator extends LinkedDequeIterator {
    final BoundedLinkedDeque deque;

    ForwardIterator(BoundedLinkedDeque deque) {
        super(deque);
        this.deque = deque;
    }

    @Override
    Node firstNode() {
        return queue.first;
    }

    @Override
    Node successor(Node node) {
        return node.next;
    }
}
