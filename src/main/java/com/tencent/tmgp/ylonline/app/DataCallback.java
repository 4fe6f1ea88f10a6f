/*
 * Base class for country-war listeners. Subclasses override only the hooks they need, and the
 * hooks do nothing by default. dispatchResult routes each code to one hook and ignores any other
 * code.
 */
package com.tencent.tmgp.ylonline.app;

/**
 * The country-war listener of slot 7 (VoiceMessageHandler), which notifies with the reply command:
 * 20012 the coming wars, 20013 the war history, 20014 the statistics (each an ArrayList of the
 * matching data.CountryWar*Card), 20015 the push flag now stored in the role card.
 */
public class DataCallback implements EventListener {

	/**
	 * When the reply fails to parse, success is false and data is null.
	 */
	protected void onCountryWarInfo(boolean success, Object data) {}
	protected void onGetCountryWarHistory(boolean success, Object data) {}
	protected void onGetCountryWarStatistic(boolean success, Object data) {}
	protected void onUpdate(boolean success, Object data) {}

	@Override
	public void dispatchResult(int code, boolean success, Object payload) {
		switch (code) {
		case 20012:
			onCountryWarInfo(success, payload);
			break;
		case 20013:
			onGetCountryWarHistory(success, payload);
			break;
		case 20014:
			onGetCountryWarStatistic(success, payload);
			break;
		case 20015:
			onUpdate(success, payload);
			break;
		}
	}
}
