/*
 * Runs two ListFlushTask instances against one StatEventDispatcher and checks that both lists'
 * items reach its sent list in run order. Only the task given true as its last argument empties
 * its list.
 */
package com.tencent.stat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ListFlushTaskTest {
	@Test
	public void flushesItsListAndClearsItOnlyWhenAsked() {
		StatEventDispatcher dispatcher = new StatEventDispatcher();
		List kept = new ArrayList(Arrays.asList("login", "chat"));
		List cleared = new ArrayList(Arrays.asList("sign"));
		new ListFlushTask(dispatcher, kept, true, false).run();
		new ListFlushTask(dispatcher, cleared, false, true).run();
		assertEquals(Arrays.asList("login", "chat", "sign"), dispatcher.sent);
		assertEquals(Arrays.asList("login", "chat"), kept);
		assertTrue(cleared.isEmpty());
	}
}
