/*
 * Checks BoundedLinkedDeque through its raw types: offers at either end stop at the bound and keep
 * order, removal takes one occurrence and frees room, a blocked take wakes when another thread
 * adds, and serialization keeps both the elements and the bound.
 */
package com.tencent.tmgp.ylonline.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class BoundedLinkedDequeTest {
	@Test
	public void offersStopAtCapacityAndKeepInsertionOrder() {
		BoundedLinkedDeque deque = new BoundedLinkedDeque(3);
		assertTrue(deque.offer("b"));
		assertTrue(deque.offer("c"));
		assertTrue(deque.offerFirst("a"));
		// At capacity 3 an offer returns false instead of throwing or waiting, at the tail and the
		// head alike.
		assertFalse(deque.offer("d"));
		assertFalse(deque.offerFirst("d"));
		List seen = new ArrayList();
		for (Object o : deque)
			seen.add(o);
		assertEquals(Arrays.asList("a", "b", "c"), seen);
		assertArrayEquals(new Object[] { "a", "b", "c" }, deque.toArray());
		assertArrayEquals(new String[] { "a", "b", "c" }, deque.toArray(new String[0]));
	}

	@Test
	public void removeFirstOccurrenceRemovesOneAndFreesRoom() {
		BoundedLinkedDeque deque = new BoundedLinkedDeque(3);
		deque.addAll(Arrays.asList("a", "b", "a"));
		// Only the first "a" goes, leaving [b, a].
		assertTrue(deque.removeFirstOccurrence("a"));
		assertArrayEquals(new Object[] { "b", "a" }, deque.toArray());
		// remove(Object) also takes the first occurrence; an absent element gives false.
		assertTrue(deque.remove("a"));
		assertFalse(deque.remove("c"));
		// Two removals out of three leave room for a new element.
		assertTrue(deque.offer("c"));
		assertEquals("[b, c]", deque.toString());
	}

	@Test
	public void takersWaitForAnElementAnotherThreadAdds() throws Exception {
		final BoundedLinkedDeque deque = new BoundedLinkedDeque();
		// Sleeps 200 ms first, so take() most likely blocks before anything is added.
		new Thread() {
			public void run() {
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
				}
				deque.add("first");
				deque.add("second");
			}
		}.start();
		assertEquals("first", deque.take());
		// The second element is still there after take() removed the head.
		assertEquals("second", deque.takeFirst());
		assertEquals(0, deque.size());
	}

	@Test
	public void aSerializedDequeComesBackWithItsElementsAndBound() throws Exception {
		BoundedLinkedDeque deque = new BoundedLinkedDeque(3);
		deque.addAll(Arrays.asList("a", "b"));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(deque);
		BoundedLinkedDeque back = (BoundedLinkedDeque) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals("[a, b]", back.toString());
		// The bound of 3 came back: with a and b held, c fits and d is refused.
		assertTrue(back.offer("c"));
		assertFalse(back.offer("d"));
		assertEquals("a", back.poll());
	}
}
