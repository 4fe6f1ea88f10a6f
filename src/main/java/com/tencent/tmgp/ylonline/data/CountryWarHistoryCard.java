/*
 * Filled by VoiceMessageHandler from a 20013 reply, one card per history entry.
 */
package com.tencent.tmgp.ylonline.data;

/**
 * A past country war; start_time is in seconds.
 */
public class CountryWarHistoryCard {
	public long start_time;
	public int attack_country_id;
	public int defend_country_id;
	public int win_country_id;
}
