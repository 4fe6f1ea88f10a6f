/*
 * Checks, message by message, that the app's pb classes read and write the same bytes as the
 * YlappProto schema. Requests are built with the app's builders and passed to sent. sent parses
 * their bytes as the named schema message and checks that the app's parser turns the schema's
 * re-encoding back into identical bytes. Replies are built as DynamicMessage by msg and parsed
 * with the app's class, and back checks that their encoding parses to an equal message. Assertions
 * pair each app getter with a schema field by position in two lists.
 */
package com.tencent.tmgp.ylonline.pb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Each command family goes through the pb classes as the app's callers use them, against
 * DynamicMessage of YlappProto's descriptor: requests are built and sent, replies are parsed and read,
 * and both are encoded back.
 */
public class PbRoundTripTest {

	static ByteString bytes(String s) {
		// Schema bytes fields hold ByteString, so expected values are built this way to compare
		// equal.
		return ByteString.copyFromUtf8(s);
	}

	/** A message of the schema, from pairs of field name and value; a String fills a bytes field. */
	static DynamicMessage msg(String type, Object... nameValues) {
		// An unknown type name gives a null descriptor here, and the builder call below fails.
		Descriptor d = YlappProto.getDescriptor().findMessageTypeByName(type);
		DynamicMessage.Builder b = DynamicMessage.newBuilder(d);
		// Names and values alternate; an odd count throws at nameValues[i + 1].
		for (int i = 0; i < nameValues.length; i += 2) {
			FieldDescriptor f = d.findFieldByName((String) nameValues[i]);
			Object v = nameValues[i + 1];
			// Only bytes fields convert a String; string fields such as filename take it as it is.
			if (f.getType() == FieldDescriptor.Type.BYTES && v instanceof String) v = bytes((String) v);
			// A repeated field takes a List whose elements are added in order; a single value
			// there throws ClassCastException.
			if (f.isRepeated()) {
				for (Object o : (List<?>) v) b.addRepeatedField(f, o);
			} else {
				// setField checks the Java type, so int fields need Integer and 64-bit fields
				// Long, which is why the tests write 5L and cast wide unsigned values to int.
				b.setField(f, v);
			}
		}
		return b.build();
	}

	/** The field at a dotted path, such as "speak.src.face". */
	static Object get(MessageOrBuilder m, String path) {
		Object v = m;
		// split takes a regex, so the dot is escaped.
		for (String name : path.split("\\.")) {
			MessageOrBuilder o = (MessageOrBuilder) v;
			// Every step but the last must reach a message; an unset message field gives its
			// default instance, so the walk goes on with default values.
			v = o.getField(o.getDescriptorForType().findFieldByName(name));
		}
		return v;
	}

	/** Decodes what the app sends as the schema's message; the app's class reads those bytes back alike. */
	static DynamicMessage sent(String type, Message m) throws Exception {
		byte[] data = m.toByteArray();
		DynamicMessage d = DynamicMessage.parseFrom(YlappProto.getDescriptor().findMessageTypeByName(type), data);
		// Re-encoding the schema's parse and parsing that with the app's parser must give the same
		// bytes, so neither side drops or changes a field the other writes.
		assertArrayEquals(data, m.getParserForType().parseFrom(d.toByteArray()).toByteArray());
		return d;
	}

	/** A reply the app parsed encodes back to the same fields. */
	static <T extends Message> T back(DynamicMessage d, T m) throws Exception {
		// DynamicMessage equality covers every field, unknown ones included, so a field the app's
		// class loses or alters fails here.
		assertEquals(d, DynamicMessage.parseFrom(d.getDescriptorForType(), m.toByteArray()));
		return m;
	}

	static DynamicMessage head(int seq, int ret, Integer xgameRet) {
		// A null xgameRet leaves the field unset, which is what hasErrCode reports in signIn.
		return xgameRet == null ? msg("RspHead", "seq", seq, "ret", ret) : msg("RspHead", "seq", seq, "ret", ret, "xgame_ret", xgameRet);
	}

	@Test
	public void heartbeat() throws Exception {
		HeaderBuilder hb = Header.newBuilder();
		hb.setSeq(7);
		hb.setClientType(ClientType.CLIENT_ANDROID);
		HeartBeatReqBuilder req = HeartBeatReqFactory.newBuilder();
		req.setHeader(hb.build());
		DynamicMessage d = sent("HeartBeatReq", req.build());
		assertEquals(7, get(d, "head.seq"));
		// Enum fields of a DynamicMessage read back as EnumValueDescriptor, compared here by name.
		assertEquals("CLIENT_ANDROID", ((com.google.protobuf.Descriptors.EnumValueDescriptor) get(d, "head.client")).getName());

		// 3000000000 s does not fit an int: the offset stays unsigned and the caller's arithmetic long.
		DynamicMessage rsp = msg("HeartBeatRsp", "head", head(7, 0, null), "timestamp", (int) 3000000000L);
		S2CTimeOffset s = back(rsp, S2CTimeOffset.parseFrom(rsp.toByteArray()));
		assertEquals(7, s.getHeader().getSeq());
		// (int) 3000000000L is -1294967296, the same 32 bits; the product must be
		// 3000000000000000, which holds only if getTimeOffset returns 3000000000 as a long.
		assertEquals(3000000000L * 1000000, s.getTimeOffset() * 1000000);
	}

	@Test
	public void roleListAndLogin() throws Exception {
		UinRequestBuilder uin = UinRequest.newBuilder();
		// 4294967295 masked to 32 bits and cast is -1, and the schema's qq reads back -1.
		uin.setUin((int) (4294967295L & 0xFFFFFFFFL));
		assertEquals(-1, get(sent("GetRoleListReq", uin.build()), "qq"));
		RangeRequestBuilder range = RangeRequest.newBuilder();
		// A start of 1L << 40 needs all 64 bits; start goes out as the schema's id and count as
		// qq.
		range.setStart(1L << 40);
		range.setCount(12345);
		DynamicMessage login = sent("RoleLoginReq", range.build());
		assertEquals(1L << 40, get(login, "id"));
		assertEquals(12345, get(login, "qq"));

		// ret 99995 and xgame_ret 7 read back through getRetCode and getErrCode; the second role
		// sets only its id yet still counts.
		DynamicMessage roles = msg("GetRoleListRsp", "head", head(1, 99995, 7), "roles", Arrays.asList(
				msg("SimpleRole", "id", 5L, "name", "a", "face", 2, "level", 30, "country", 4, "gender", 1),
				msg("SimpleRole", "id", 6L)));
		RoleListResponse list = back(roles, RoleListResponse.parseFrom(roles.toByteArray()));
		assertEquals(99995, list.getHeader().getRetCode());
		assertEquals(7, list.getHeader().getErrCode());
		assertEquals(2, list.getCount());
		RoleEntry e = list.getRole(0);
		assertEquals(Arrays.asList(5L, bytes("a"), 2, 30, 4, 1), Arrays.<Object>asList(e.getRoleId(), e.getRoleName(),
				e.getFaceId(), e.getLevel(), e.getCountryId(), e.getShGender()));

		DynamicMessage profile = msg("RoleLoginRsp", "head", head(2, 0, null), "id", 5L, "game_status", 1, "name", "a",
				"gender", 1, "work", 3, "curr_wold", 9, "face", 2, "country", 4, "level", 30, "faction", 11L, "family", 12L,
				"speak_flag", 3, "family_speak_time", 13L, "faction_speak_time", 14L, "push_flag", 31, "friends", Arrays.asList(
						msg("Friend", "id", 8L, "name", "b", "face", 1, "gender", 0, "level", 20, "mentor", 1, "online", 1)));
		ProfileData p = back(profile, ProfileData.parseFrom(profile.toByteArray()));
		assertEquals(0, p.getHeader().getRetCode());
		// Values follow the order of the msg call above, except family_speak_time (13) and
		// faction_speak_time (14), which getOffset and getTotal read. hasQuota is true because
		// speak_flag was set, and the last 1 is the single friend.
		assertEquals(Arrays.asList(5L, 1, bytes("a"), 1, 3, 9, 2, 4, 30, 11L, 12L, true, 3, 31, 13L, 14L, 1),
				Arrays.<Object>asList(p.getSequence(), p.getCode(), p.getPayload(), p.getSlot(), p.getRank(), p.getType(),
						p.getStatus(), p.getFlags(), p.getLimit(), p.getExpireTime(), p.getStartTime(), p.hasQuota(),
						p.getQuota(), p.getVersion(), p.getOffset(), p.getTotal(), p.getItemsCount()));
		FriendEntry f = p.getItemsList().get(0);
		// Friend fields map in the order id, name, face, gender, level, mentor, online.
		assertEquals(Arrays.asList(8L, bytes("b"), 1, 0, 20, 1, 1), Arrays.<Object>asList(f.getRoleId(), f.getRoleName(),
				f.getFaceId(), f.getGender(), f.getLevel(), f.getMentorFlag(), f.getGameOnline()));
	}

	@Test
	public void familyFactionAndPushes() throws Exception {
		ServerIdRequestBuilder family = ServerIdRequest.newBuilder();
		// Ids past 2^32 show that both requests keep 64 bits.
		family.setServerId(1L << 33);
		assertEquals(1L << 33, get(sent("GetFamilyInfoReq", family.build()), "id"));
		RoleQueryRequestBuilder faction = RoleQueryRequest.newBuilder();
		faction.setId(1L << 34);
		assertEquals(1L << 34, get(sent("GetFactionInfoReq", faction.build()), "id"));

		// One member list serves both replies; its id 3 reads back through getTime and its name
		// through getContent.
		List<DynamicMessage> members = Arrays.asList(msg("Member", "id", 3L, "name", "m", "online", 1));
		DynamicMessage fam = msg("GetFamilyInfoRsp", "head", head(3, 1, null), "id", 1L << 33, "name", "f", "country", 2,
				"introduction", "i", "members", members);
		FamilyInfo fi = back(fam, FamilyInfo.parseFrom(fam.toByteArray()));
		assertEquals(Arrays.asList(1, 1L << 33, bytes("f"), 2, bytes("i"), 1, 3L), Arrays.<Object>asList(
				fi.getHeader().getRetCode(), fi.getFamilyId(), fi.getName(), fi.getCountryId(), fi.getIntroduction(),
				fi.getMemberCount(), fi.getMembers().get(0).getTime()));
		DynamicMessage fac = msg("GetFactionInfoRsp", "head", head(4, 0, null), "id", 9L, "name", "g", "country", 3,
				"introduction", "j", "members", members);
		// The faction reply is read with LoginRequest: id through getTimestamp, name through
		// getPayload, country through getRetryCount and introduction through getSignature.
		LoginRequest li = back(fac, LoginRequest.parseFrom(fac.toByteArray()));
		Record r = li.getItemsList().get(0);
		assertEquals(Arrays.asList(0, 9L, bytes("g"), 3, bytes("j"), 1, 3L, bytes("m"), 1), Arrays.<Object>asList(
				li.getHeader().getRetCode(), li.getTimestamp(), li.getPayload(), li.getRetryCount(), li.getSignature(),
				li.getItemsCount(), r.getTime(), r.getContent(), r.getLevel()));

		DynamicMessage change = msg("MemberChange", "id", 9L, "event", 2, "members", members);
		RecordList rl = back(change, RecordList.parseFrom(change.toByteArray()));
		// MemberChange's id reads through getTime and its event through getLevel.
		assertEquals(Arrays.asList(9L, 2, 1), Arrays.<Object>asList(rl.getTime(), rl.getLevel(), rl.getItemsList().size()));
		// Disband's id is uint32: an id above 2^31 stays positive.
		DynamicMessage disband = msg("Disband", "id", (int) 0xF0000000L);
		// (int) 0xF0000000L is negative as an int, yet getFamilyId returns 4026531840.
		assertEquals(0xF0000000L, back(disband, FamilyIdMessage.parseFrom(disband.toByteArray())).getFamilyId());

		DynamicMessage fc = msg("FriendChange", "event", 1, "id", 8L, "name", "b", "mentor", 1, "face", 2, "gender", 1, "online", 1);
		FriendInfo fr = back(fc, FriendInfo.parseFrom(fc.toByteArray()));
		// FriendChange sets no level, so hasLevel must be false.
		assertEquals(Arrays.asList(1, 8L, bytes("b"), 1, 2, 1, 1, false), Arrays.<Object>asList(fr.getFriendStatus(),
				fr.getRoleId(), fr.getRoleName(), fr.getMentorFlag(), fr.getFaceId(), fr.getGender(), fr.getGameOnline(), fr.hasLevel()));
		DynamicMessage online = msg("RoleOnlineStatusChange", "id", 8L, "svr", 2, "status", 1);
		ProfileHeader ph = back(online, ProfileHeader.parseFrom(online.toByteArray()));
		// svr reads through getStatus and status through getLevel.
		assertEquals(Arrays.asList(8L, 2, 1), Arrays.<Object>asList(ph.getTimestamp(), ph.getStatus(), ph.getLevel()));
		DynamicMessage kick = msg("KickClient", "reason", 6);
		assertEquals(6, back(kick, Result.parseFrom(kick.toByteArray())).getValue());
	}

	@Test
	public void signIn() throws Exception {
		// A request with no fields set encodes to no bytes, and sent still checks that the schema
		// reads them.
		assertEquals(0, ListRequest.newBuilder().build().toByteArray().length);
		sent("SignupReq", ListRequest.newBuilder().build());
		sent("SignupInfoReq", StatusRequest.newBuilder().build());

		DynamicMessage signed = msg("SignupRsp", "head", head(5, 0, -1), "count", 3);
		DetailResponse dr = back(signed, DetailResponse.parseFrom(signed.toByteArray()));
		// An xgame_ret of -1 is present and survives as -1.
		assertTrue(dr.getHeader().hasErrCode());
		assertEquals(-1, dr.getHeader().getErrCode());
		DynamicMessage info = msg("SignupInfoRsp", "head", head(6, 0, null), "count", 3, "enable_count", 1, "month_count", 2,
				"days", Arrays.asList(msg("SignupDay", "item", 100, "icon", "x"), msg("SignupDay", "item", 101)));
		QueryResponse qr = back(info, QueryResponse.parseFrom(info.toByteArray()));
		// Left unset in head, xgame_ret reads as absent.
		assertFalse(qr.getHeader().hasErrCode());
		assertEquals(Arrays.asList(0, 3, 1, 2, 2), Arrays.<Object>asList(qr.getHeader().getRetCode(), qr.getTotalNum(),
				qr.getSignDays(), qr.getMonthDays(), qr.getSignDayList().size()));
		assertEquals(bytes("x"), qr.getSignDayList().get(0).getSignedItems());
		// The second day has no icon, so its item bytes come back empty.
		assertEquals(0, qr.getSignDayList().get(1).getSignedItems().size());
	}

	@Test
	public void chat() throws Exception {
		// As MessageHandler.sendMessage builds a voice message.
		PeerInfoBuilder begin = Stats.newBuilder();
		begin.setHead(3);
		begin.setRoleId(1L << 40);
		begin.setRoleName(bytes("me"));
		begin.setLevel(50);
		begin.setGender(1);
		PeerInfoBuilder end = Stats.newBuilder();
		end.setRoleId(2L);
		end.setRoleName(bytes("you"));
		ChatMsgInfoBuilder info = ReportData.newBuilder();
		info.setBegin(begin);
		info.setEnd(end);
		info.setContent(bytes("hi"));
		info.setFileName("v.amr");
		info.setFileId(bytes("file"));
		info.setPlayTime(2.5f);
		info.setType(1);
		EnvelopeBuilder eb = Envelope.newBuilder();
		eb.setMsgInfo(info);
		eb.setSeq(99L);
		DynamicMessage req = sent("SpeakReq", eb.build());
		assertEquals(Arrays.asList(99L, 1, 1L << 40, 3, 1, 50, bytes("me"), 2L, bytes("you"), bytes("hi"), bytes("file"), 2.5f, "v.amr"),
				Arrays.asList(get(req, "uniseq"), get(req, "speak.type"), get(req, "speak.src.id"), get(req, "speak.src.face"),
						get(req, "speak.src.gender"), get(req, "speak.src.level"), get(req, "speak.src.name"), get(req, "speak.dest.id"),
						get(req, "speak.dest.name"), get(req, "speak.content"), get(req, "speak.fileid"), get(req, "speak.playtime"),
						get(req, "speak.filename")));

		// The reply echoes the speak and uniseq; the handlers read the sender's face and gender.
		DynamicMessage speak = (DynamicMessage) get(req, "speak");
		DynamicMessage rsp = msg("SpeakRsp", "head", head(8, 0, null), "speak", speak, "uniseq", 99L);
		VoiceMsgNotify vn = back(rsp, VoiceMsgNotify.parseFrom(rsp.toByteArray()));
		ReportData rd = vn.getMsg();
		// On the parsed sender, getAreaId gives the face 3 and getLevel gives the gender 1, not
		// the level 50. hasTag is true because fileid was set, getRatio gives playtime and
		// getLabel gives filename.
		assertEquals(Arrays.asList(99L, 1, 1L << 40, 3, 1, bytes("me"), bytes("you"), bytes("hi"), true, bytes("file"), 2.5f, "v.amr"),
				Arrays.<Object>asList(vn.getTime(), rd.getCode(), rd.getBegin().getRoleId(), rd.getBegin().getAreaId(),
						rd.getBegin().getLevel(), rd.getBegin().getRoleNameBytes(), rd.getEnd().getRoleNameBytes(), rd.getNameBytes(),
						rd.hasTag(), rd.getTag(), rd.getRatio(), rd.getLabel()));
		DynamicMessage push = msg("RecvSpeak", "speak", speak);
		// A RecvSpeak push carries the same speak, read through SpeakResponse.
		assertEquals(1L << 40, back(push, SpeakResponse.parseFrom(push.toByteArray())).getMsg().getBegin().getRoleId());

		AckRequestBuilder ab = AckRequest.newBuilder();
		ab.setCmd(2);
		// A seq past int range checks that it is written as the schema's 64-bit time.
		ab.setSeq(123456789012L);
		DynamicMessage history = sent("GetSpeakHistoryReq", ab.build());
		assertEquals(Arrays.asList(2, 123456789012L), Arrays.asList(get(history, "type"), get(history, "time")));
		DynamicMessage speaks = msg("GetSpeakHistoryRsp", "head", head(9, 0, null), "speaks", Arrays.asList(speak,
				msg("Speak", "type", 2, "content", "t")));
		SvrMsgResponse sm = back(speaks, SvrMsgResponse.parseFrom(speaks.toByteArray()));
		assertEquals(2, sm.getMsgCount());
		// The second speak sets only type and content, so with no fileid hasTag is false, and
		// getNameBytes gives its content.
		assertFalse(sm.getMsgList().get(1).hasTag());
		assertEquals(bytes("t"), sm.getMsgList().get(1).getNameBytes());
	}

	@Test
	public void speakFlagAndVoiceKey() throws Exception {
		IntParamRequestBuilder flag = IntParamRequest.newBuilder();
		flag.setValue(3);
		// setValue becomes the schema's flag.
		assertEquals(3, get(sent("SetSpeakFlagReq", flag.build()), "flag"));
		DynamicMessage tips = msg("SetSpeakFlagRsp", "head", head(10, 0, null), "flag", 3);
		TipsResponse tr = back(tips, TipsResponse.parseFrom(tips.toByteArray()));
		assertEquals(Arrays.asList(0, 3), Arrays.asList(tr.getHeader().getRetCode(), tr.getRecvSpeakFlag()));

		// The voice key request carries no fields at all.
		assertEquals(0, sent("GetApolloVoiceAuthKeyReq", QueryRequest.newBuilder().build()).getAllFields().size());
		DynamicMessage key = msg("GetApolloVoiceAuthKeyRsp", "head", head(11, 0, null), "main_svr_id", 1, "main_svr_url1", 2,
				"main_svr_url2", 3, "slave_svr_id", 4, "slave_svr_url1", 5, "slave_svr_url2", 6, "expire_in", 7, "authkey", "k3y");
		SvrTalkResponse st = back(key, SvrTalkResponse.parseFrom(key.toByteArray()));
		// slave_svr_id and expire_in are not asserted, but back has already checked that they
		// survive the round trip.
		assertEquals(Arrays.asList(0, 1, 2, 3, 5, 6), Arrays.asList(st.getHeader().getRetCode(), st.getMainSvrId(),
				st.getMainSvrUrl1(), st.getMainSvrUrl2(), st.getSlaveSvrUrl1(), st.getSlaveSvrUrl2()));
		// authkey is bytes, read back here as UTF-8 text.
		assertEquals("k3y", st.getAuthkey().toStringUtf8());
	}

	@Test
	public void countryWar() throws Exception {
		// These three requests have no fields; sent checks each against its own schema message.
		sent("GetCountryWarInfoReq", ChannelRequest.newBuilder().build());
		sent("GetCountryWarHistoryReq", ProfileRequest.newBuilder().build());
		sent("GetCountryWarStatisticReq", GiftRequest.newBuilder().build());
		IntValueRequestBuilder push = IntValueRequest.newBuilder();
		push.setValue(1 | 4 | 16);
		// 1 | 4 | 16 is 21, sent as the flag.
		assertEquals(21, get(sent("SetPushFlagReq", push.build()), "flag"));

		// Country b sets only its id, so only attack carries a king_name, read through getData; a
		// country's id reads through getCode.
		DynamicMessage a = msg("Country", "id", 1, "king_name", "k"), b = msg("Country", "id", 2);
		DynamicMessage infos = msg("GetCountryWarInfoRsp", "head", head(12, 0, null), "infos",
				Arrays.asList(msg("CountryWarInfo", "start_time", 1700000000L, "attack", a, "defend", b)));
		CountryWarInfo ci = back(infos, GetCountryWarInfoRsp.parseFrom(infos.toByteArray())).getInfosList().get(0);
		assertEquals(Arrays.asList(1700000000L, 1, bytes("k"), 2), Arrays.<Object>asList(ci.getStartTime(),
				ci.getAttack().getCode(), ci.getAttack().getData(), ci.getDefend().getCode()));
		DynamicMessage historys = msg("GetCountryWarHistoryRsp", "head", head(13, 0, null), "historys",
				Arrays.asList(msg("CountryWarHistory", "start_time", 5L, "attack", a, "defend", b, "win_country_id", 2)));
		CountryWarHistory ch = back(historys, GetCountryWarHistoryRsp.parseFrom(historys.toByteArray())).getHistorysList().get(0);
		assertEquals(Arrays.asList(5L, 1, 2, 2), Arrays.<Object>asList(ch.getStartTime(), ch.getAttack().getCode(),
				ch.getDefend().getCode(), ch.getWinCountryId()));
		DynamicMessage stats = msg("GetCountryWarStatisticRsp", "head", head(14, 0, null), "statistics", Arrays.asList(msg(
				"CountryWarStatistic", "country_id", 3, "win_num", 4, "lose_num", 5, "attack_city_win_num", 6, "city_be_captured_num", 7)));
		GetCountryWarStatisticRsp sr = back(stats, GetCountryWarStatisticRsp.parseFrom(stats.toByteArray()));
		CountryWarStatistic cs = sr.getStatisticsList().get(0);
		// Each statistic maps field for field in the order set above.
		assertEquals(Arrays.asList(0, 3, 4, 5, 6, 7), Arrays.asList(sr.getHeader().getRetCode(), cs.getCountryId(),
				cs.getWinNum(), cs.getLoseNum(), cs.getAttackCityWinNum(), cs.getCityBeCapturedNum()));
		DynamicMessage flagRsp = msg("SetPushFlagRsp", "head", head(15, 0, null), "flag", 21);
		SetPushFlagRsp pf = back(flagRsp, SetPushFlagRsp.parseFrom(flagRsp.toByteArray()));
		// The reply's flag 21 matches the value the request sent.
		assertEquals(Arrays.asList(0, 21), Arrays.asList(pf.getHeader().getRetCode(), pf.getFlag()));
	}
}
