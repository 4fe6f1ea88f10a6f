package com.tencent.tmgp.ylonline.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

public final class YlappProto {

    static Descriptors.FileDescriptor fileDescriptor;
    static final Descriptors.Descriptor rspHeadDescriptor;
    static GeneratedMessage.FieldAccessorTable rspHeadFieldAccessorTable;
    static final Descriptors.Descriptor reqHeadDescriptor;
    static GeneratedMessage.FieldAccessorTable reqHeadFieldAccessorTable;
    static final Descriptors.Descriptor heartBeatReqDescriptor;
    static GeneratedMessage.FieldAccessorTable heartBeatReqFieldAccessorTable;
    static final Descriptors.Descriptor heartBeatRspDescriptor;
    static GeneratedMessage.FieldAccessorTable heartBeatRspFieldAccessorTable;
    static final Descriptors.Descriptor kickClientDescriptor;
    static GeneratedMessage.FieldAccessorTable kickClientFieldAccessorTable;
    static final Descriptors.Descriptor friendDescriptor;
    static GeneratedMessage.FieldAccessorTable friendFieldAccessorTable;
    static final Descriptors.Descriptor getRoleListReqDescriptor;
    static GeneratedMessage.FieldAccessorTable getRoleListReqFieldAccessorTable;
    static final Descriptors.Descriptor simpleRoleDescriptor;
    static GeneratedMessage.FieldAccessorTable simpleRoleFieldAccessorTable;
    static final Descriptors.Descriptor getRoleListRspDescriptor;
    static GeneratedMessage.FieldAccessorTable getRoleListRspFieldAccessorTable;
    static final Descriptors.Descriptor roleLoginReqDescriptor;
    static GeneratedMessage.FieldAccessorTable roleLoginReqFieldAccessorTable;
    static final Descriptors.Descriptor roleLoginRspDescriptor;
    static GeneratedMessage.FieldAccessorTable roleLoginRspFieldAccessorTable;
    static final Descriptors.Descriptor memberDescriptor;
    static GeneratedMessage.FieldAccessorTable memberFieldAccessorTable;
    static final Descriptors.Descriptor memberChangeDescriptor;
    static GeneratedMessage.FieldAccessorTable memberChangeFieldAccessorTable;
    static final Descriptors.Descriptor disbandDescriptor;
    static GeneratedMessage.FieldAccessorTable disbandFieldAccessorTable;
    static final Descriptors.Descriptor getFamilyInfoReqDescriptor;
    static GeneratedMessage.FieldAccessorTable getFamilyInfoReqFieldAccessorTable;
    static final Descriptors.Descriptor getFamilyInfoRspDescriptor;
    static GeneratedMessage.FieldAccessorTable getFamilyInfoRspFieldAccessorTable;
    static final Descriptors.Descriptor getFactionInfoReqDescriptor;
    static GeneratedMessage.FieldAccessorTable getFactionInfoReqFieldAccessorTable;
    static final Descriptors.Descriptor getFactionInfoRspDescriptor;
    static GeneratedMessage.FieldAccessorTable getFactionInfoRspFieldAccessorTable;
    static final Descriptors.Descriptor signupReqDescriptor;
    static GeneratedMessage.FieldAccessorTable signupReqFieldAccessorTable;
    static final Descriptors.Descriptor signupDayDescriptor;
    static GeneratedMessage.FieldAccessorTable signupDayFieldAccessorTable;
    static final Descriptors.Descriptor signupRspDescriptor;
    static GeneratedMessage.FieldAccessorTable signupRspFieldAccessorTable;
    static final Descriptors.Descriptor signupInfoReqDescriptor;
    static GeneratedMessage.FieldAccessorTable signupInfoReqFieldAccessorTable;
    static final Descriptors.Descriptor signupInfoRspDescriptor;
    static GeneratedMessage.FieldAccessorTable signupInfoRspFieldAccessorTable;
    static final Descriptors.Descriptor roleOnlineStatusChangeDescriptor;
    static GeneratedMessage.FieldAccessorTable roleOnlineStatusChangeFieldAccessorTable;
    static final Descriptors.Descriptor friendChangeDescriptor;
    static GeneratedMessage.FieldAccessorTable friendChangeFieldAccessorTable;
    static final Descriptors.Descriptor speakPointDescriptor;
    static GeneratedMessage.FieldAccessorTable speakPointFieldAccessorTable;
    static final Descriptors.Descriptor speakDescriptor;
    static GeneratedMessage.FieldAccessorTable speakFieldAccessorTable;
    static final Descriptors.Descriptor recvSpeakDescriptor;
    static GeneratedMessage.FieldAccessorTable recvSpeakFieldAccessorTable;
    static final Descriptors.Descriptor speakReqDescriptor;
    static GeneratedMessage.FieldAccessorTable speakReqFieldAccessorTable;
    static final Descriptors.Descriptor speakRspDescriptor;
    static GeneratedMessage.FieldAccessorTable speakRspFieldAccessorTable;
    static final Descriptors.Descriptor getSpeakHistoryReqDescriptor;
    static GeneratedMessage.FieldAccessorTable getSpeakHistoryReqFieldAccessorTable;
    static final Descriptors.Descriptor getSpeakHistoryRspDescriptor;
    static GeneratedMessage.FieldAccessorTable getSpeakHistoryRspFieldAccessorTable;
    static final Descriptors.Descriptor setSpeakFlagReqDescriptor;
    static GeneratedMessage.FieldAccessorTable setSpeakFlagReqFieldAccessorTable;
    static final Descriptors.Descriptor setSpeakFlagRspDescriptor;
    static GeneratedMessage.FieldAccessorTable setSpeakFlagRspFieldAccessorTable;
    static final Descriptors.Descriptor getCountryWarInfoReqDescriptor;
    static GeneratedMessage.FieldAccessorTable getCountryWarInfoReqFieldAccessorTable;
    static final Descriptors.Descriptor countryDescriptor;
    static GeneratedMessage.FieldAccessorTable countryFieldAccessorTable;
    static final Descriptors.Descriptor countryWarInfoDescriptor;
    static GeneratedMessage.FieldAccessorTable countryWarInfoFieldAccessorTable;
    static final Descriptors.Descriptor getCountryWarInfoRspDescriptor;
    static GeneratedMessage.FieldAccessorTable getCountryWarInfoRspFieldAccessorTable;
    static final Descriptors.Descriptor getCountryWarHistoryReqDescriptor;
    static GeneratedMessage.FieldAccessorTable getCountryWarHistoryReqFieldAccessorTable;
    static final Descriptors.Descriptor countryWarHistoryDescriptor;
    static GeneratedMessage.FieldAccessorTable countryWarHistoryFieldAccessorTable;
    static final Descriptors.Descriptor getCountryWarHistoryRspDescriptor;
    static GeneratedMessage.FieldAccessorTable getCountryWarHistoryRspFieldAccessorTable;
    static final Descriptors.Descriptor getCountryWarStatisticReqDescriptor;
    static GeneratedMessage.FieldAccessorTable getCountryWarStatisticReqFieldAccessorTable;
    static final Descriptors.Descriptor countryWarStatisticDescriptor;
    static GeneratedMessage.FieldAccessorTable countryWarStatisticFieldAccessorTable;
    static final Descriptors.Descriptor getCountryWarStatisticRspDescriptor;
    static GeneratedMessage.FieldAccessorTable getCountryWarStatisticRspFieldAccessorTable;
    static final Descriptors.Descriptor setPushFlagReqDescriptor;
    static GeneratedMessage.FieldAccessorTable setPushFlagReqFieldAccessorTable;
    static final Descriptors.Descriptor setPushFlagRspDescriptor;
    static GeneratedMessage.FieldAccessorTable setPushFlagRspFieldAccessorTable;
    static final Descriptors.Descriptor getApolloVoiceAuthKeyReqDescriptor;
    static GeneratedMessage.FieldAccessorTable getApolloVoiceAuthKeyReqFieldAccessorTable;
    static final Descriptors.Descriptor getApolloVoiceAuthKeyRspDescriptor;
    static GeneratedMessage.FieldAccessorTable getApolloVoiceAuthKeyRspFieldAccessorTable;

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    static {
        // Serialized file descriptor of ylapp.proto
        String[] descriptorData = {"\n\u000bylapp.proto\u0012\u0005ylnet\"6\n\u0007RspHead\u0012\u000b\n\u0003seq\u0018\u0001 \u0001(\r\u0012\u000b\n\u0003ret\u0018\u0002 \u0001(\u0005\u0012\u0011\n\txgame_ret\u0018\u0003 \u0001(\u0005\":\n\u0007ReqHead\u0012\u000b\n\u0003seq\u0018\u0001 \u0001(\r\u0012\"\n\u0006client\u0018\u0002 \u0001(\u000e2\u0012.ylnet.CLIENT_TYPE\",\n\fHeartBeatReq\u0012\u001c\n\u0004head\u0018\u0001 \u0001(\u000b2\u000e.ylnet.ReqHead\"?\n\fHeartBeatRsp\u0012\u001c\n\u0004head\u0018\u0001 \u0001(\u000b2\u000e.ylnet.RspHead\u0012\u0011\n\ttimestamp\u0018\u0002 \u0001(\r\"\u001c\n\nKickClient\u0012\u000e\n\u0006reason\u0018\u0001 \u0001(\u0005\"o\n\u0006Friend\u0012\n\n\u0002id\u0018\u0001 \u0001(\u0004\u0012\f\n\u0004name\u0018\u0002 \u0001(\f\u0012\f\n\u0004face\u0018\u0003 \u0001(\u0005\u0012\u000e\n\u0006gender\u0018\u0004 \u0001(\u0005\u0012\r\n\u0005level\u0018\u0005 \u0001(\u0005\u0012\u000e\n\u0006mentor\u0018\u0006 \u0001(\u0005\u0012\u000e\n\u0006online\u0018\u0007 \u0001(\u0005\":\n\u000eGetRol",
                "eListReq\u0012\u001c\n\u0004head\u0018\u0001 \u0001(\u000b2\u000e.ylnet.ReqHead\u0012\n\n\u0002qq\u0018\u0002 \u0001(\r\"d\n\nSimpleRole\u0012\n\n\u0002id\u0018\u0001 \u0001(\u0004\u0012\f\n\u0004name\u0018\u0002 \u0001(\f\u0012\f\n\u0004face\u0018\u0003 \u0001(\u0005\u0012\r\n\u0005level\u0018\u0004 \u0001(\u0005\u0012\u000f\n\u0007country\u0018\u0005 \u0001(\u0005\u0012\u000e\n\u0006gender\u0018\u0006 \u0001(\u0005\"P\n\u000eGetRoleListRsp\u0012\u001c\n\u0004head\u0018\u0001 \u0001(\u000b2\u000e.ylnet.RspHead\u0012 \n\u0005roles\u0018\u0002 \u0003(\u000b2\u0011.ylnet.SimpleRole\"D\n\fRoleLoginReq\u0012\u001c\n\u0004head\u0018\u0001 \u0001(\u000b2\u000e.ylnet.ReqHead\u0012\n\n\u0002id\u0018\u0002 \u0001(\u0004\u0012\n\n\u0002qq\u0018\u0003 \u0001(\r\"\u00d9\u0002\n\fRoleLoginRsp\u0012\u001c\n\u0004head\u0018\u0001 \u0001(\u000b2\u000e.ylnet.RspHead\u0012\n\n\u0002id\u0018\u0002 \u0001(\u0004\u0012\u0013\n\u000bgame_status\u0018\u0003 \u0001(\u0005\u0012\f\n\u0004name\u0018\u0004 \u0001(\f\u0012\u000e",
                "\n\u0006gender\u0018\u0005 \u0001(\u0005\u0012\f\n\u0004work\u0018\u0006 \u0001(\u0005\u0012\u0011\n\tcurr_wold\u0018\u0007 \u0001(\u0005\u0012\f\n\u0004face\u0018\b \u0001(\u0005\u0012\u000f\n\u0007country\u0018\t \u0001(\u0005\u0012\r\n\u0005level\u0018\n \u0001(\u0005\u0012\u000f\n\u0007faction\u0018\u000b \u0001(\u0004\u0012\u000e\n\u0006family\u0018\f \u0001(\u0004\u0012\u0012\n\nspeak_flag\u0018\r \u0001(\u0005\u0012\u0019\n\u0011family_speak_time\u0018\u000e \u0001(\u0004\u0012\u001a\n\u0012faction_speak_time\u0018\u000f \u0001(\u0004\u0012\u001e\n\u0007friends\u0018\u0010 \u0003(\u000b2\r.ylnet.Friend\u0012\u0011\n\tpush_flag\u0018\u0011 \u0001(\u0005\"2\n\u0006Member\u0012\n\n\u0002id\u0018\u0001 \u0001(\u0004\u0012\f\n\u0004name\u0018\u0002 \u0001(\f\u0012\u000e\n\u0006online\u0018\u0003 \u0001(\u0005\"I\n\fMemberChange\u0012\n\n\u0002id\u0018\u0001 \u0001(\u0004\u0012\r\n\u0005event\u0018\u0002 \u0001(\u0005\u0012\u001e\n\u0007members\u0018\u0003 \u0003(\u000b2\r.ylnet.Member\"\u0015\n\u0007Disband\u0012\n\n\u0002id\u0018\u0001 \u0001",
                "(\r\"<\n\u0010GetFamilyInfoReq\u0012\u001c\n\u0004head\u0018\u0001 \u0001(\u000b2\u000e.ylnet.ReqHead\u0012\n\n\u0002id\u0018\u0002 \u0001(\u0004\"\u0091\u0001\n\u0010GetFamilyInfoRsp\u0012\u001c\n\u0004head\u0018\u0001 \u0001(\u000b2\u000e.ylnet.RspHead\u0012\n\n\u0002id\u0018\u0002 \u0001(\u0004\u0012\f\n\u0004name\u0018\u0003 \u0001(\f\u0012\u000f\n\u0007country\u0018\u0004 \u0001(\u0005\u0012\u0014\n\fintroduction\u0018\u0005 \u0001(\f\u0012\u001e\n\u0007members\u0018\u0006 \u0003(\u000b2\r.ylnet.Member\"=\n\u0011GetFactionInfoReq\u0012\u001c\n\u0004head\u0018\u0001 \u0001(\u000b2\u000e.ylnet.ReqHead\u0012\n\n\u0002id\u0018\u0002 \u0001(\u0004\"\u0092\u0001\n\u0011GetFactionInfoRsp\u0012\u001c\n\u0004head\u0018\u0001 \u0001(\u000b2\u000e.ylnet.RspHead\u0012\n\n\u0002id\u0018\u0002 \u0001(\u0004\u0012\f\n\u0004name\u0018\u0003 \u0001(\f\u0012\u000f\n\u0007country\u0018\u0004 \u0001(\u0005\u0012\u0014\n\fintroduction\u0018\u0005 \u0001(\f\u0012\u001e\n\u0007memb",
                "ers\u0018\u0006 \u0003(\u000b2\r.ylnet.Member\")\n\tSignupReq\u0012\u001c\n\u0004head\u0018\u0001 \u0001(\u000b2\u000e.ylnet.ReqHead\"'\n\tSignupDay\u0012\f\n\u0004item\u0018\u0001 \u0001(\u0005\u0012\f\n\u0004icon\u0018\u0002 \u0001(\f\"\u0083\u0001\n\tSignupRsp\u0012\u001c\n\u0004head\u0018\u0001 \u0001(\u000b2\u000e.ylnet.RspHead\u0012\r\n\u0005count\u0018\u0002 \u0001(\u0005\u0012\u0014\n\fenable_count\u0018\u0003 \u0001(\u0005\u0012\u0013\n\u000bmonth_count\u0018\u0004 \u0001(\u0005\u0012\u001e\n\u0004days\u0018\u0005 \u0003(\u000b2\u0010.ylnet.SignupDay\"-\n\rSignupInfoReq\u0012\u001c\n\u0004head\u0018\u0001 \u0001(\u000b2\u000e.ylnet.ReqHead\"\u0087\u0001\n\rSignupInfoRsp\u0012\u001c\n\u0004head\u0018\u0001 \u0001(\u000b2\u000e.ylnet.RspHead\u0012\r\n\u0005count\u0018\u0002 \u0001(\u0005\u0012\u0014\n\fenable_count\u0018\u0003 \u0001(\u0005\u0012\u0013\n\u000bmonth_count\u0018\u0004 \u0001(\u0005\u0012\u001e\n\u0004d",
                "ays\u0018\u0005 \u0003(\u000b2\u0010.ylnet.SignupDay\"A\n\u0016RoleOnlineStatusChange\u0012\n\n\u0002id\u0018\u0001 \u0001(\u0004\u0012\u000b\n\u0003svr\u0018\u0002 \u0001(\u0005\u0012\u000e\n\u0006status\u0018\u0003 \u0001(\u0005\"\u0084\u0001\n\fFriendChange\u0012\r\n\u0005event\u0018\u0001 \u0001(\u0005\u0012\n\n\u0002id\u0018\u0002 \u0001(\u0004\u0012\f\n\u0004name\u0018\u0003 \u0001(\f\u0012\u000e\n\u0006mentor\u0018\u0004 \u0001(\u0005\u0012\f\n\u0004face\u0018\u0005 \u0001(\u0005\u0012\u000e\n\u0006gender\u0018\u0006 \u0001(\u0005\u0012\u000e\n\u0006online\u0018\u0007 \u0001(\u0005\u0012\r\n\u0005level\u0018\b \u0001(\u0005\"p\n\nSpeakPoint\u0012\n\n\u0002id\u0018\u0001 \u0001(\u0004\u0012\u000f\n\u0004face\u0018\u0002 \u0001(\u0005:\u00010\u0012\u0011\n\u0006gender\u0018\u0003 \u0001(\u0005:\u00010\u0012\u0010\n\u0005level\u0018\u0004 \u0001(\u0005:\u00010\u0012\u0012\n\u0007country\u0018\u0005 \u0001(\u0005:\u00010\u0012\f\n\u0004name\u0018\u0006 \u0001(\f\"\u00b0\u0001\n\u0005Speak\u0012\f\n\u0004type\u0018\u0001 \u0001(\u0005\u0012\f\n\u0004time\u0018\u0002 \u0001(\u0004\u0012\u001e\n\u0003src\u0018\u0004 \u0001(\u000b2\u0011.yln",
                "et.SpeakPoint\u0012\u001f\n\u0004dest\u0018\u0005 \u0001(\u000b2\u0011.ylnet.SpeakPoint\u0012\u0011\n\u0007content\u0018\u0006 \u0001(\f:\0\u0012\u0010\n\u0006fileid\u0018\u0007 \u0001(\f:\0\u0012\u0013\n\bplaytime\u0018\b \u0001(\u0002:\u00010\u0012\u0010\n\bfilename\u0018\t \u0001(\t\"(\n\tRecvSpeak\u0012\u001b\n\u0005speak\u0018\u0001 \u0001(\u000b2\f.ylnet.Speak\"U\n\bSpeakReq\u0012\u001c\n\u0004head\u0018\u0001 \u0001(\u000b2\u000e.ylnet.ReqHead\u0012\u001b\n\u0005speak\u0018\u0002 \u0001(\u000b2\f.ylnet.Speak\u0012\u000e\n\u0006uniseq\u0018\u0003 \u0001(\u0004\"U\n\bSpeakRsp\u0012\u001c\n\u0004head\u0018\u0001 \u0001(\u000b2\u000e.ylnet.RspHead\u0012\u001b\n\u0005speak\u0018\u0002 \u0001(\u000b2\f.ylnet.Speak\u0012\u000e\n\u0006uniseq\u0018\u0003 \u0001(\u0004\"N\n\u0012GetSpeakHistoryReq\u0012\u001c\n\u0004head\u0018\u0001 \u0001(\u000b2\u000e.ylnet.ReqHead\u0012\f\n\u0004type\u0018\u0002",
                " \u0001(\u0005\u0012\f\n\u0004time\u0018\u0003 \u0001(\u0004\"P\n\u0012GetSpeakHistoryRsp\u0012\u001c\n\u0004head\u0018\u0001 \u0001(\u000b2\u000e.ylnet.RspHead\u0012\u001c\n\u0006speaks\u0018\u0002 \u0003(\u000b2\f.ylnet.Speak\"=\n\u000fSetSpeakFlagReq\u0012\u001c\n\u0004head\u0018\u0001 \u0001(\u000b2\u000e.ylnet.ReqHead\u0012\f\n\u0004flag\u0018\u0002 \u0001(\u0005\"=\n\u000fSetSpeakFlagRsp\u0012\u001c\n\u0004head\u0018\u0001 \u0001(\u000b2\u000e.ylnet.RspHead\u0012\f\n\u0004flag\u0018\u0002 \u0001(\u0005\"4\n\u0014GetCountryWarInfoReq\u0012\u001c\n\u0004head\u0018\u0001 \u0001(\u000b2\u000e.ylnet.ReqHead\"*\n\u0007Country\u0012\n\n\u0002id\u0018\u0001 \u0001(\r\u0012\u0013\n\tking_name\u0018\u0003 \u0001(\f:\0\"d\n\u000eCountryWarInfo\u0012\u0012\n\nstart_time\u0018\u0001 \u0001(\u0004\u0012\u001e\n\u0006attack\u0018\u0002 \u0001(\u000b2\u000e.ylnet.Country\u0012\u001e\n\u0006de",
                "fend\u0018\u0003 \u0001(\u000b2\u000e.ylnet.Country\"Z\n\u0014GetCountryWarInfoRsp\u0012\u001c\n\u0004head\u0018\u0001 \u0001(\u000b2\u000e.ylnet.RspHead\u0012$\n\u0005infos\u0018\u0002 \u0003(\u000b2\u0015.ylnet.CountryWarInfo\"7\n\u0017GetCountryWarHistoryReq\u0012\u001c\n\u0004head\u0018\u0001 \u0001(\u000b2\u000e.ylnet.ReqHead\"\u007f\n\u0011CountryWarHistory\u0012\u0012\n\nstart_time\u0018\u0001 \u0001(\u0004\u0012\u001e\n\u0006attack\u0018\u0002 \u0001(\u000b2\u000e.ylnet.Country\u0012\u001e\n\u0006defend\u0018\u0003 \u0001(\u000b2\u000e.ylnet.Country\u0012\u0016\n\u000ewin_country_id\u0018\u0004 \u0001(\r\"c\n\u0017GetCountryWarHistoryRsp\u0012\u001c\n\u0004head\u0018\u0001 \u0001(\u000b2\u000e.ylnet.RspHead\u0012*\n\bhistorys\u0018\u0002 \u0003(\u000b2\u0018.ylnet.CountryWarHi",
                "story\"9\n\u0019GetCountryWarStatisticReq\u0012\u001c\n\u0004head\u0018\u0001 \u0001(\u000b2\u000e.ylnet.ReqHead\"\u0087\u0001\n\u0013CountryWarStatistic\u0012\u0012\n\ncountry_id\u0018\u0001 \u0001(\r\u0012\u000f\n\u0007win_num\u0018\u0002 \u0001(\r\u0012\u0010\n\blose_num\u0018\u0003 \u0001(\r\u0012\u001b\n\u0013attack_city_win_num\u0018\u0004 \u0001(\r\u0012\u001c\n\u0014city_be_captured_num\u0018\u0005 \u0001(\r\"i\n\u0019GetCountryWarStatisticRsp\u0012\u001c\n\u0004head\u0018\u0001 \u0001(\u000b2\u000e.ylnet.RspHead\u0012.\n\nstatistics\u0018\u0002 \u0003(\u000b2\u001a.ylnet.CountryWarStatistic\"<\n\u000eSetPushFlagReq\u0012\u001c\n\u0004head\u0018\u0001 \u0001(\u000b2\u000e.ylnet.ReqHead\u0012\f\n\u0004flag\u0018\u0002 \u0001(\u0005\"<\n\u000eSetPushFlagRsp\u0012\u001c\n\u0004head\u0018\u0001 ",
                "\u0001(\u000b2\u000e.ylnet.RspHead\u0012\f\n\u0004flag\u0018\u0002 \u0001(\u0005\"8\n\u0018GetApolloVoiceAuthKeyReq\u0012\u001c\n\u0004head\u0018\u0001 \u0001(\u000b2\u000e.ylnet.ReqHead\"\u00e5\u0001\n\u0018GetApolloVoiceAuthKeyRsp\u0012\u001c\n\u0004head\u0018\u0001 \u0001(\u000b2\u000e.ylnet.RspHead\u0012\u0013\n\u000bmain_svr_id\u0018\u0002 \u0001(\r\u0012\u0015\n\rmain_svr_url1\u0018\u0003 \u0001(\r\u0012\u0015\n\rmain_svr_url2\u0018\u0004 \u0001(\r\u0012\u0014\n\fslave_svr_id\u0018\u0005 \u0001(\r\u0012\u0016\n\u000eslave_svr_url1\u0018\u0006 \u0001(\r\u0012\u0016\n\u000eslave_svr_url2\u0018\u0007 \u0001(\r\u0012\u0011\n\texpire_in\u0018\b \u0001(\r\u0012\u000f\n\u0007authkey\u0018\t \u0001(\f*1\n\u000bCLIENT_TYPE\u0012\u0012\n\u000eCLIENT_ANDROID\u0010\u0001\u0012\u000e\n\nCLIENT_IOS\u0010\u0002*\u0083\u0001\n\tPUSH_FLAG\u0012\u0015\n\u0011PUSH_FLA",
                "G_COUNTRY\u0010\u0001\u0012\u0014\n\u0010PUSH_FLAG_FAMILY\u0010\u0002\u0012\u0015\n\u0011PUSH_FLAG_FACTION\u0010\u0004\u0012\u0014\n\u0010PUSH_FLAG_DILING\u0010\b\u0012\u001c\n\u0018PUSH_FLAG_ALLIED_COUNTRY\u0010\u0010B\u001e\n\u001ccom.tencent.tmgp.ylonline.pb"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner(){

            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor descriptor) {
                fileDescriptor = descriptor;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        rspHeadDescriptor = YlappProto.getDescriptor().getMessageTypes().get(0);
        rspHeadFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(rspHeadDescriptor, new String[]{"Seq", "Ret", "XgameRet"});
        reqHeadDescriptor = YlappProto.getDescriptor().getMessageTypes().get(1);
        reqHeadFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(reqHeadDescriptor, new String[]{"Seq", "Client"});
        heartBeatReqDescriptor = YlappProto.getDescriptor().getMessageTypes().get(2);
        heartBeatReqFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(heartBeatReqDescriptor, new String[]{"Head"});
        heartBeatRspDescriptor = YlappProto.getDescriptor().getMessageTypes().get(3);
        heartBeatRspFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(heartBeatRspDescriptor, new String[]{"Head", "Timestamp"});
        kickClientDescriptor = YlappProto.getDescriptor().getMessageTypes().get(4);
        kickClientFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(kickClientDescriptor, new String[]{"Reason"});
        friendDescriptor = YlappProto.getDescriptor().getMessageTypes().get(5);
        friendFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(friendDescriptor, new String[]{"Id", "Name", "Face", "Gender", "Level", "Mentor", "Online"});
        getRoleListReqDescriptor = YlappProto.getDescriptor().getMessageTypes().get(6);
        getRoleListReqFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(getRoleListReqDescriptor, new String[]{"Head", "Qq"});
        simpleRoleDescriptor = YlappProto.getDescriptor().getMessageTypes().get(7);
        simpleRoleFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(simpleRoleDescriptor, new String[]{"Id", "Name", "Face", "Level", "Country", "Gender"});
        getRoleListRspDescriptor = YlappProto.getDescriptor().getMessageTypes().get(8);
        getRoleListRspFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(getRoleListRspDescriptor, new String[]{"Head", "Roles"});
        roleLoginReqDescriptor = YlappProto.getDescriptor().getMessageTypes().get(9);
        roleLoginReqFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(roleLoginReqDescriptor, new String[]{"Head", "Id", "Qq"});
        roleLoginRspDescriptor = YlappProto.getDescriptor().getMessageTypes().get(10);
        roleLoginRspFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(roleLoginRspDescriptor, new String[]{"Head", "Id", "GameStatus", "Name", "Gender", "Work", "CurrWold", "Face", "Country", "Level", "Faction", "Family", "SpeakFlag", "FamilySpeakTime", "FactionSpeakTime", "Friends", "PushFlag"});
        memberDescriptor = YlappProto.getDescriptor().getMessageTypes().get(11);
        memberFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(memberDescriptor, new String[]{"Id", "Name", "Online"});
        memberChangeDescriptor = YlappProto.getDescriptor().getMessageTypes().get(12);
        memberChangeFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(memberChangeDescriptor, new String[]{"Id", "Event", "Members"});
        disbandDescriptor = YlappProto.getDescriptor().getMessageTypes().get(13);
        disbandFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(disbandDescriptor, new String[]{"Id"});
        getFamilyInfoReqDescriptor = YlappProto.getDescriptor().getMessageTypes().get(14);
        getFamilyInfoReqFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(getFamilyInfoReqDescriptor, new String[]{"Head", "Id"});
        getFamilyInfoRspDescriptor = YlappProto.getDescriptor().getMessageTypes().get(15);
        getFamilyInfoRspFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(getFamilyInfoRspDescriptor, new String[]{"Head", "Id", "Name", "Country", "Introduction", "Members"});
        getFactionInfoReqDescriptor = YlappProto.getDescriptor().getMessageTypes().get(16);
        getFactionInfoReqFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(getFactionInfoReqDescriptor, new String[]{"Head", "Id"});
        getFactionInfoRspDescriptor = YlappProto.getDescriptor().getMessageTypes().get(17);
        getFactionInfoRspFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(getFactionInfoRspDescriptor, new String[]{"Head", "Id", "Name", "Country", "Introduction", "Members"});
        signupReqDescriptor = YlappProto.getDescriptor().getMessageTypes().get(18);
        signupReqFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(signupReqDescriptor, new String[]{"Head"});
        signupDayDescriptor = YlappProto.getDescriptor().getMessageTypes().get(19);
        signupDayFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(signupDayDescriptor, new String[]{"Item", "Icon"});
        signupRspDescriptor = YlappProto.getDescriptor().getMessageTypes().get(20);
        signupRspFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(signupRspDescriptor, new String[]{"Head", "Count", "EnableCount", "MonthCount", "Days"});
        signupInfoReqDescriptor = YlappProto.getDescriptor().getMessageTypes().get(21);
        signupInfoReqFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(signupInfoReqDescriptor, new String[]{"Head"});
        signupInfoRspDescriptor = YlappProto.getDescriptor().getMessageTypes().get(22);
        signupInfoRspFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(signupInfoRspDescriptor, new String[]{"Head", "Count", "EnableCount", "MonthCount", "Days"});
        roleOnlineStatusChangeDescriptor = YlappProto.getDescriptor().getMessageTypes().get(23);
        roleOnlineStatusChangeFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(roleOnlineStatusChangeDescriptor, new String[]{"Id", "Svr", "Status"});
        friendChangeDescriptor = YlappProto.getDescriptor().getMessageTypes().get(24);
        friendChangeFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(friendChangeDescriptor, new String[]{"Event", "Id", "Name", "Mentor", "Face", "Gender", "Online", "Level"});
        speakPointDescriptor = YlappProto.getDescriptor().getMessageTypes().get(25);
        speakPointFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(speakPointDescriptor, new String[]{"Id", "Face", "Gender", "Level", "Country", "Name"});
        speakDescriptor = YlappProto.getDescriptor().getMessageTypes().get(26);
        speakFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(speakDescriptor, new String[]{"Type", "Time", "Src", "Dest", "Content", "Fileid", "Playtime", "Filename"});
        recvSpeakDescriptor = YlappProto.getDescriptor().getMessageTypes().get(27);
        recvSpeakFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(recvSpeakDescriptor, new String[]{"Speak"});
        speakReqDescriptor = YlappProto.getDescriptor().getMessageTypes().get(28);
        speakReqFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(speakReqDescriptor, new String[]{"Head", "Speak", "Uniseq"});
        speakRspDescriptor = YlappProto.getDescriptor().getMessageTypes().get(29);
        speakRspFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(speakRspDescriptor, new String[]{"Head", "Speak", "Uniseq"});
        getSpeakHistoryReqDescriptor = YlappProto.getDescriptor().getMessageTypes().get(30);
        getSpeakHistoryReqFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(getSpeakHistoryReqDescriptor, new String[]{"Head", "Type", "Time"});
        getSpeakHistoryRspDescriptor = YlappProto.getDescriptor().getMessageTypes().get(31);
        getSpeakHistoryRspFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(getSpeakHistoryRspDescriptor, new String[]{"Head", "Speaks"});
        setSpeakFlagReqDescriptor = YlappProto.getDescriptor().getMessageTypes().get(32);
        setSpeakFlagReqFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(setSpeakFlagReqDescriptor, new String[]{"Head", "Flag"});
        setSpeakFlagRspDescriptor = YlappProto.getDescriptor().getMessageTypes().get(33);
        setSpeakFlagRspFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(setSpeakFlagRspDescriptor, new String[]{"Head", "Flag"});
        getCountryWarInfoReqDescriptor = YlappProto.getDescriptor().getMessageTypes().get(34);
        getCountryWarInfoReqFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(getCountryWarInfoReqDescriptor, new String[]{"Head"});
        countryDescriptor = YlappProto.getDescriptor().getMessageTypes().get(35);
        countryFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(countryDescriptor, new String[]{"Id", "KingName"});
        countryWarInfoDescriptor = YlappProto.getDescriptor().getMessageTypes().get(36);
        countryWarInfoFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(countryWarInfoDescriptor, new String[]{"StartTime", "Attack", "Defend"});
        getCountryWarInfoRspDescriptor = YlappProto.getDescriptor().getMessageTypes().get(37);
        getCountryWarInfoRspFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(getCountryWarInfoRspDescriptor, new String[]{"Head", "Infos"});
        getCountryWarHistoryReqDescriptor = YlappProto.getDescriptor().getMessageTypes().get(38);
        getCountryWarHistoryReqFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(getCountryWarHistoryReqDescriptor, new String[]{"Head"});
        countryWarHistoryDescriptor = YlappProto.getDescriptor().getMessageTypes().get(39);
        countryWarHistoryFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(countryWarHistoryDescriptor, new String[]{"StartTime", "Attack", "Defend", "WinCountryId"});
        getCountryWarHistoryRspDescriptor = YlappProto.getDescriptor().getMessageTypes().get(40);
        getCountryWarHistoryRspFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(getCountryWarHistoryRspDescriptor, new String[]{"Head", "Historys"});
        getCountryWarStatisticReqDescriptor = YlappProto.getDescriptor().getMessageTypes().get(41);
        getCountryWarStatisticReqFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(getCountryWarStatisticReqDescriptor, new String[]{"Head"});
        countryWarStatisticDescriptor = YlappProto.getDescriptor().getMessageTypes().get(42);
        countryWarStatisticFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(countryWarStatisticDescriptor, new String[]{"CountryId", "WinNum", "LoseNum", "AttackCityWinNum", "CityBeCapturedNum"});
        getCountryWarStatisticRspDescriptor = YlappProto.getDescriptor().getMessageTypes().get(43);
        getCountryWarStatisticRspFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(getCountryWarStatisticRspDescriptor, new String[]{"Head", "Statistics"});
        setPushFlagReqDescriptor = YlappProto.getDescriptor().getMessageTypes().get(44);
        setPushFlagReqFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(setPushFlagReqDescriptor, new String[]{"Head", "Flag"});
        setPushFlagRspDescriptor = YlappProto.getDescriptor().getMessageTypes().get(45);
        setPushFlagRspFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(setPushFlagRspDescriptor, new String[]{"Head", "Flag"});
        getApolloVoiceAuthKeyReqDescriptor = YlappProto.getDescriptor().getMessageTypes().get(46);
        getApolloVoiceAuthKeyReqFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(getApolloVoiceAuthKeyReqDescriptor, new String[]{"Head"});
        getApolloVoiceAuthKeyRspDescriptor = YlappProto.getDescriptor().getMessageTypes().get(47);
        getApolloVoiceAuthKeyRspFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(getApolloVoiceAuthKeyRspDescriptor, new String[]{"Head", "MainSvrId", "MainSvrUrl1", "MainSvrUrl2", "SlaveSvrId", "SlaveSvrUrl1", "SlaveSvrUrl2", "ExpireIn", "Authkey"});
    }
}
