/*
 * Filled by VoiceMessageHandler from a 20014 reply, one card per statistics entry.
 */
package com.tencent.tmgp.ylonline.data;

/**
 * The country war record of one country.
 */
public class CountryWarStatisticCard {
	public int country_id;
	public int win_num;
	public int lose_num;
	public int attack_city_win_num;
	public int city_be_captured_num;
}
