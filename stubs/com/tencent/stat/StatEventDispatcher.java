// Stand-in for the statistics SDK's event dispatcher that ListFlushTask hands its events to; no
// statistics are sent: the flushed events are kept in sent.
package com.tencent.stat;

import java.util.ArrayList;
import java.util.List;

public class StatEventDispatcher {
	final List sent = new ArrayList();

	static void access$5600(StatEventDispatcher dispatcher, List events, boolean immediate) {
		dispatcher.sent.addAll(events);
	}
}
