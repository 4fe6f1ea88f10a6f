/*
 * Filled by VoiceMessageHandler, one card per entry of a 20012 reply.
 */
package com.tencent.tmgp.ylonline.data;

/**
 * A declared country war; start_time is in seconds.
 */
public class CountryWarInfoCard {
	public long start_time;
	public int attack_id;
	public int defend_id;
}
