/*
 * Called during the touch event; the header stays shown until onRefreshComplete.
 */
package com.tencent.tmgp.ylonline.app;

/**
 * Called by CountryWarListviewHeader when the list is pulled down and let go.
 */
public interface RefreshListener {
	void onRefresh();
}
