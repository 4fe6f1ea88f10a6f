// Stand-in for the statistics SDK's event dispatcher that ListFlushTask hands its events to; no
// statistics are sent.
package com.tencent.stat;

import java.util.List;

public class StatEventDispatcher {
	static void access$5600(StatEventDispatcher dispatcher, List events, boolean immediate) {
	}
}
