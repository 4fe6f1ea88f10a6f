/*
 * Each branch parses the byte[] payload with the matching protobuf response type, reads success
 * from the header's ret code and copies fields into plain card objects. The result always goes out
 * through notifyResult under the same command, failure included. An unknown command matches no
 * branch and is notified with success false and a null result.
 */
package com.tencent.tmgp.ylonline.app;

import com.google.protobuf.InvalidProtocolBufferException;
import com.tencent.tmgp.ylonline.data.CountryWarHistoryCard;
import com.tencent.tmgp.ylonline.data.CountryWarInfoCard;
import com.tencent.tmgp.ylonline.data.CountryWarStatisticCard;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.pb.CountryWarHistory;
import com.tencent.tmgp.ylonline.pb.CountryWarInfo;
import com.tencent.tmgp.ylonline.pb.CountryWarStatistic;
import com.tencent.tmgp.ylonline.pb.GetCountryWarHistoryRsp;
import com.tencent.tmgp.ylonline.pb.GetCountryWarInfoRsp;
import com.tencent.tmgp.ylonline.pb.GetCountryWarStatisticRsp;
import com.tencent.tmgp.ylonline.pb.SetPushFlagRsp;

import java.util.ArrayList;

/**
 * Slot 7, the country-war handler despite its name: decodes the replies 20012-20014 into lists of
 * CountryWar*Card and 20015 into the role card's pushSetFlag, and hands them to the DataCallback
 * listeners under the reply's command. A reply whose head carries a ret code, or that does not
 * parse, is a failure.
 */
public class VoiceMessageHandler extends BaseHandler {

	/**
	 * Created only from this package, with the application whose listeners it notifies.
	 */
	VoiceMessageHandler(BaseApplicationImpl app) {
		super(app);
	}

	@Override
	protected Class getListenerClass() {
		return DataCallback.class;
	}

	@Override
	public void onReceive(int cmd, Object data) {
		// These defaults are what an unknown command or a parse error reports: failure with a null
		// result.
		boolean success = false;
		Object result = null;
		try {
			switch (cmd) {
			case 20012: {
				// The payload must be the raw byte[]; any other type throws ClassCastException,
				// which is not caught here.
				GetCountryWarInfoRsp rsp = GetCountryWarInfoRsp.parseFrom((byte[]) data);
				// The cards are built even when the ret code is nonzero, so a failed reply can
				// still carry a list.
				success = rsp.getHeader().getRetCode() == 0;
				ArrayList<CountryWarInfoCard> cards = new ArrayList<CountryWarInfoCard>();
				for (CountryWarInfo info : rsp.getInfosList()) {
					CountryWarInfoCard card = new CountryWarInfoCard();
					card.start_time = info.getStartTime();
					card.attack_id = info.getAttack().getCode();
					card.defend_id = info.getDefend().getCode();
					cards.add(card);
				}
				result = cards;
				break;
			}
			case 20013: {
				GetCountryWarHistoryRsp rsp = GetCountryWarHistoryRsp.parseFrom((byte[]) data);
				success = rsp.getHeader().getRetCode() == 0;
				ArrayList<CountryWarHistoryCard> cards = new ArrayList<CountryWarHistoryCard>();
				for (CountryWarHistory history : rsp.getHistorysList()) {
					CountryWarHistoryCard card = new CountryWarHistoryCard();
					card.start_time = history.getStartTime();
					card.attack_country_id = history.getAttack().getCode();
					card.defend_country_id = history.getDefend().getCode();
					// The winner is copied as a plain int, unlike attack and defend, which go
					// through getCode().
					card.win_country_id = history.getWinCountryId();
					cards.add(card);
				}
				result = cards;
				break;
			}
			case 20014: {
				GetCountryWarStatisticRsp rsp = GetCountryWarStatisticRsp.parseFrom((byte[]) data);
				success = rsp.getHeader().getRetCode() == 0;
				ArrayList<CountryWarStatisticCard> cards = new ArrayList<CountryWarStatisticCard>();
				for (CountryWarStatistic statistic : rsp.getStatisticsList()) {
					CountryWarStatisticCard card = new CountryWarStatisticCard();
					card.country_id = statistic.getCountryId();
					card.win_num = statistic.getWinNum();
					card.lose_num = statistic.getLoseNum();
					card.attack_city_win_num = statistic.getAttackCityWinNum();
					card.city_be_captured_num = statistic.getCityBeCapturedNum();
					cards.add(card);
				}
				result = cards;
				break;
			}
			case 20015: {
				SetPushFlagRsp rsp = SetPushFlagRsp.parseFrom((byte[]) data);
				success = rsp.getHeader().getRetCode() == 0;
				// Only a successful reply changes the stored flag, but the listener gets the
				// reply's flag either way.
				if (success)
					DataCenter.getInstance().createRoleCard().pushSetFlag = rsp.getFlag();
				result = rsp.getFlag();
				break;
			}
			}
		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
			success = false;
		}
		// Notified under cmd itself, which is the code DataCallback switches on.
		notifyResult(cmd, success, result);
	}
}
