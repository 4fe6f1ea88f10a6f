// Stand-in for the game server, its directory (tdir) service, the voice store and the QQ head-picture host:
// an in-process server over the small world in world.json beside this class. ShadowCTGCPAPI carries the
// app's packets here and pumps the replies and pushes back; tests and start drivers act through the
// public methods as another player or the operator would.
package standin;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.sun.net.httpserver.HttpServer;
import com.tencent.tmgp.ylonline.pb.YlappProto;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class GameServer {
	/** Error codes of the connection: the server is down (BaseActivity shows "stopped or busy"), no connection, refused, bad packet. */
	public static final int DOWN = -10, NOT_CONNECTED = 1, REFUSED = 2, BAD_PACKET = 3;

	public static class Account {
		public String openid, nick, head;
		public long qq, uid;
	}

	public static class Role {
		public long id, qq, family, faction;
		public int server, face, gender, work, level, country, online, speakFlag, pushFlag;
		public String name;
		/** friend id -> mentor flag */
		public final Map<Long, Integer> friends = new LinkedHashMap<>();
		/** days signed in, yyyy-MM-dd */
		public final Set<String> signins = new TreeSet<>();

		/** The family (type 2) or faction (type 3) id, 0 for none. */
		public long group(int type) {
			return type == 2 ? family : faction;
		}
	}

	public static class Group {
		public long id;
		public int country;
		public String name, intro;
		public final Set<Long> members = new LinkedHashSet<>();
	}

	/** A chat message: type 1 to a role, 2 to a family, 3 to a faction (dest is that id); time in microseconds. */
	public static class Speak {
		public int type;
		public long time, src, dest;
		public String content = "", filename;
		public byte[] fileid;
		public float playtime;
		final Set<Long> delivered = new HashSet<>();
	}

	static GameServer instance;
	static HttpServer http;

	final JSONObject world;
	final String host;
	final Map<String, Account> accounts = new LinkedHashMap<>();
	final Map<Long, Role> roles = new LinkedHashMap<>();
	final Map<Long, Group> families = new LinkedHashMap<>(), factions = new LinkedHashMap<>();
	final List<Speak> speaks = new ArrayList<>();
	final Map<String, byte[]> voices = new HashMap<>();
	final List<Object[]> outbox = new ArrayList<>();
	/** Requests (by command) that get no answer, as if lost on the way. */
	public final Set<Integer> unanswered = new HashSet<>();
	boolean down;
	String openid;
	JSONObject server;
	Role role;
	long lastTime;

	public static synchronized GameServer get() {
		if (instance == null)
			instance = new GameServer();
		return instance;
	}

	/** Drops all state: the next get() reads the world anew, with no client connected. Tests call it first. */
	public static void reset() {
		synchronized (GameServer.class) {
			instance = null;
		}
		ShadowAPOLLOVOICE.reset();
	}

	GameServer() {
		try (InputStream in = GameServer.class.getResourceAsStream("world.json")) {
			world = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			host = world.optString("host");
			for (JSONObject j : list(world, "accounts")) {
				Account a = fill(new Account(), j);
				accounts.put(a.openid, a);
			}
			for (JSONObject j : list(world, "roles")) {
				Role r = fill(new Role(), j);
				JSONArray days = j.optJSONArray("signins");
				for (int i = 0; i < days.length(); i++)
					r.signins.add(LocalDate.now().plusDays(days.optInt(i)).toString());
				roles.put(r.id, r);
			}
			JSONArray pairs = world.optJSONArray("friends");
			for (int i = 0; i < pairs.length(); i++)
				link(pairs.optJSONArray(i).optLong(0), pairs.optJSONArray(i).optLong(1), pairs.optJSONArray(i).optInt(2));
			for (int type = 2; type <= 3; type++)
				for (JSONObject j : list(world, type == 2 ? "families" : "factions")) {
					Group g = fill(new Group(), j);
					groups(type).put(g.id, g);
					JSONArray m = j.optJSONArray("members");
					for (int i = 0; i < m.length(); i++)
						setGroup(roles.get(m.optLong(i)), type, g);
				}
			for (JSONObject j : list(world, "speaks")) {
				Speak s = fill(new Speak(), j);
				s.dest = roles.get(s.src).group(s.type);
				s.time = (System.currentTimeMillis() - j.optLong("ago") * 1000) * 1000;
				speaks.add(s);
			}
		} catch (Exception e) {
			throw new IllegalStateException("world.json", e);
		}
	}

	// ---- the connection (ShadowCTGCPAPI) ----

	public synchronized boolean isDown() {
		return down;
	}

	/** Down: the directory and the server answer nothing, a live connection drops with DOWN. */
	public synchronized void setDown(boolean down) {
		this.down = down;
		if (down && server != null) {
			close();
			outbox.add(new Object[] { 0, DOWN });
		}
	}

	synchronized int connect(String addr, int port) {
		if (down)
			return DOWN;
		for (JSONObject s : servers())
			if (host.equals(addr) && s.optInt("port") == port && s.optInt("status") != 0) {
				server = s;
				role = null;
				return 0;
			}
		return REFUSED;
	}

	synchronized void close() {
		server = null;
		role = null;
		outbox.clear();
	}

	synchronized boolean canSend() {
		return server != null && !down;
	}

	synchronized void setOpenid(String openid) {
		this.openid = openid;
	}

	synchronized String accountUid() {
		Account a = accounts.get(openid);
		return a == null ? "" : String.valueOf(a.uid);
	}

	/** Replies and pushes waiting for the client: {cmd, String or byte[]}, or {0, error code} for a dropped connection. */
	synchronized List<Object[]> poll() {
		List<Object[]> l = new ArrayList<>(outbox);
		outbox.clear();
		return l;
	}

	/** The tdir server list: region -> server -> the node whose connectUrl (host:port) is dialled. */
	synchronized String serverList() {
		JSONArray list = new JSONArray();
		for (JSONObject r : list(world, "regions")) {
			list.put(node(r.optInt("id"), 0, r.optString("name"), 1, 0, ""));
			for (JSONObject s : list(r, "servers")) {
				list.put(node(s.optInt("id"), r.optInt("id"), s.optString("name"), s.optInt("status"), 1, ""));
				list.put(node(100000 + s.optInt("id"), s.optInt("id"), s.optString("name"), s.optInt("status"), 2,
						host + ":" + s.optInt("port")));
			}
		}
		return list.toString();
	}

	static JSONObject node(int id, int parent, String name, int status, int type, String url) {
		try {
			return new JSONObject().put("nodeID", id).put("parentID", parent).put("flag", 0).put("name", name)
					.put("status", status).put("nodeType", type).put("svrFlag", 0)
					.put("StaticInfo", new JSONObject().put("cltAttr", 0).put("cltAttr1", 0).put("appAttr", "")
							.put("curVersion", "").put("windowAttr", 0).put("appID", 0).put("cltFlag", 0)
							.put("bitmapMask", 0).put("virConnUrl", ""))
					.put("DynamicInfo", new JSONObject().put("appAttr", "").put("connectUrl", url).put("pingUrl", url));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** One packet from the client; 10009 and 1001 come as text, the rest as protobuf. */
	synchronized int receive(int cmd, String text, byte[] data) {
		if (down)
			return DOWN;
		if (server == null)
			return NOT_CONNECTED;
		try {
			if (cmd == 10009 || cmd == 1001) {
				Account a = accounts.get(openid);
				JSONObject j = new JSONObject().put("ret", a == null ? 1 : 0);
				if (cmd == 10009 && a != null)
					j.put("qq", a.qq);
				JSONObject update = world.optJSONObject("update");
				if (cmd == 1001 && update != null && !text.endsWith("=" + update.optString("version")))
					j.put("type", 1).put("url", update.optString("url"));
				else if (cmd == 1001)
					j.put("type", 0);
				outbox.add(new Object[] { cmd == 10009 ? 20009 : 1002, j.toString() });
			} else if (REQUESTS.containsKey(cmd) && !unanswered.contains(cmd)) {
				answer(cmd, DynamicMessage.parseFrom(type(REQUESTS.get(cmd)), data == null ? new byte[0] : data));
			}
			return 0;
		} catch (InvalidProtocolBufferException e) {
			return BAD_PACKET;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static final Map<Integer, String> REQUESTS = new HashMap<>();
	static {
		String[] names = { "HeartBeatReq", "GetRoleListReq", "RoleLoginReq", "GetFamilyInfoReq", "GetFactionInfoReq",
				"SignupReq", null, "SignupInfoReq", "GetSpeakHistoryReq", null, "SetSpeakFlagReq", "SpeakReq",
				"GetCountryWarInfoReq", "GetCountryWarHistoryReq", "GetCountryWarStatisticReq", "SetPushFlagReq",
				"GetApolloVoiceAuthKeyReq" };
		for (int i = 0; i < names.length; i++)
			if (names[i] != null)
				REQUESTS.put(10000 + i, names[i]);
	}

	void answer(int cmd, DynamicMessage req) throws Exception {
		String name = REQUESTS.get(cmd);
		DynamicMessage.Builder rsp = msg(name.substring(0, name.length() - 3) + "Rsp");
		DynamicMessage.Builder head = msg("RspHead", "ret", 0);
		Account account = accounts.get(openid);
		Role r = role;
		if (cmd == 10000) {
			put(head, "seq", get(get(req, "head"), "seq"));
			put(rsp, "timestamp", System.currentTimeMillis() / 1000);
		} else if (cmd == 10001) {
			if (account == null || (((Number) get(req, "qq")).longValue() & 0xFFFFFFFFL) != (account.qq & 0xFFFFFFFFL))
				put(head, "ret", 99995, "xgame_ret", 1);
			else
				for (Role o : roles.values())
					if (o.qq == account.qq && o.server == server.optInt("id"))
						put(rsp, "roles", msg("SimpleRole", "id", o.id, "name", o.name, "face", o.face, "level",
								o.level, "country", o.country, "gender", o.gender));
		} else if (cmd == 10002) {
			r = roles.get((Long) get(req, "id"));
			if (account == null || r == null || r.qq != account.qq || r.server != server.optInt("id")) {
				put(head, "ret", 99995, "xgame_ret", 13);
				r = null;
			} else {
				role = r;
				put(rsp, "id", r.id, "game_status", r.online, "name", r.name, "gender", r.gender, "work", r.work,
						"curr_wold", r.server, "face", r.face, "country", r.country, "level", r.level, "faction",
						r.faction, "family", r.family, "speak_flag", r.speakFlag, "family_speak_time",
						lastSpeak(2, r.family), "faction_speak_time", lastSpeak(3, r.faction), "push_flag", r.pushFlag);
				for (Map.Entry<Long, Integer> f : r.friends.entrySet())
					put(rsp, "friends", friend("Friend", roles.get(f.getKey()), f.getValue()));
			}
		} else if (r == null && cmd == 10007) {
			put(head, "xgame_ret", -1); // the sign-in service asks the client to log in again
		} else if (r == null) {
			put(head, "ret", 1);
		} else if (cmd == 10003 || cmd == 10004) {
			Group g = groups(cmd == 10003 ? 2 : 3).get((Long) get(req, "id"));
			if (g == null)
				put(head, "ret", 1);
			else
				put(rsp, "id", g.id, "name", g.name, "country", g.country, "introduction", g.intro, "members",
						members(g.members));
		} else if (cmd == 10005 || cmd == 10007) {
			String today = LocalDate.now().toString();
			if (cmd == 10005 && !r.signins.add(today))
				put(head, "xgame_ret", -1);
			YearMonth month = YearMonth.now();
			int count = 0;
			for (String d : r.signins)
				if (d.startsWith(month.toString()))
					count++;
			put(rsp, "count", count, "enable_count", r.signins.contains(today) ? 0 : 1, "month_count",
					month.lengthOfMonth());
			List<JSONObject> awards = list(world, "awards");
			for (int i = 0; i < month.lengthOfMonth(); i++) {
				JSONObject a = awards.get(i % awards.size());
				put(rsp, "days", msg("SignupDay", "item", a.optInt("item"), "icon", a.optString("icon")));
			}
		} else if (cmd == 10008) {
			int type = (Integer) get(req, "type");
			List<Speak> page = new ArrayList<>();
			for (Speak s : speaks)
				if (s.type == type && s.dest == r.group(type) && s.time <= (Long) get(req, "time")
						&& !s.delivered.contains(r.id))
					page.add(s);
			for (Speak s : page.subList(Math.max(0, page.size() - 20), page.size())) {
				s.delivered.add(r.id);
				put(rsp, "speaks", pb(s));
			}
		} else if (cmd == 10010 || cmd == 10015) {
			int flag = (Integer) get(req, "flag");
			if (cmd == 10010)
				r.speakFlag = flag;
			else
				r.pushFlag = flag;
			put(rsp, "flag", flag);
		} else if (cmd == 10011) {
			Message m = (Message) get(req, "speak");
			Speak s = new Speak();
			s.type = (Integer) get(m, "type");
			s.src = r.id;
			s.dest = s.type == 1 ? (Long) get((Message) get(m, "dest"), "id") : r.group(s.type);
			if (s.type == 1 ? !r.friends.containsKey(s.dest) : s.dest == 0) {
				put(head, "ret", 1);
			} else {
				s.content = ((ByteString) get(m, "content")).toStringUtf8();
				if (m.hasField(field(m, "fileid"))) {
					s.fileid = ((ByteString) get(m, "fileid")).toByteArray();
					s.playtime = (Float) get(m, "playtime");
					s.filename = (String) get(m, "filename");
				}
				store(s);
				s.delivered.add(r.id);
				put(rsp, "speak", pb(s));
			}
			put(rsp, "uniseq", get(req, "uniseq"));
		} else if (cmd == 10012 || cmd == 10013) {
			long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
			for (JSONObject w : list(world, "wars")) {
				long start = today + w.optLong("day") * 86400 + w.optLong("hour") * 3600;
				if (cmd == 10012 && !w.has("win") && start >= today)
					put(rsp, "infos", msg("CountryWarInfo", "start_time", start, "attack", country(w.optInt("attack")),
							"defend", country(w.optInt("defend"))));
				else if (cmd == 10013 && w.has("win"))
					put(rsp, "historys", msg("CountryWarHistory", "start_time", start, "attack",
							country(w.optInt("attack")), "defend", country(w.optInt("defend")), "win_country_id",
							w.optInt("win")));
			}
		} else if (cmd == 10014) {
			for (JSONObject c : list(world, "countries")) {
				int id = c.optInt("id"), win = 0, lose = 0, attackWin = 0, captured = 0;
				for (JSONObject w : list(world, "wars"))
					if (w.has("win") && (w.optInt("attack") == id || w.optInt("defend") == id)) {
						boolean won = w.optInt("win") == id;
						win += won ? 1 : 0;
						lose += won ? 0 : 1;
						attackWin += won && w.optInt("attack") == id ? 1 : 0;
						captured += !won && w.optInt("defend") == id ? 1 : 0;
					}
				put(rsp, "statistics", msg("CountryWarStatistic", "country_id", id, "win_num", win, "lose_num", lose,
						"attack_city_win_num", attackWin, "city_be_captured_num", captured));
			}
		} else if (cmd == 10016) {
			JSONObject v = world.optJSONObject("voice");
			put(rsp, "main_svr_id", v.optInt("mainId"), "slave_svr_id", v.optInt("slaveId"), "expire_in",
					v.optInt("expire"), "authkey", v.optString("key"));
		}
		put(rsp, "head", head);
		push(cmd == 10000 ? 10000 : cmd + 10000, rsp);
		if (cmd == 10002 && r != null)
			for (Speak s : speaks)
				if (s.type == 1 && s.dest == r.id && !s.delivered.contains(r.id))
					deliver(s);
	}

	// ---- what other players and the operator do ----

	/** A player says a text: type 1 to the role 'to', 2 to his family, 3 to his faction ('to' is then ignored). */
	public synchronized Speak say(long from, int type, long to, String text) {
		return speak(from, type, to, text, null, 0);
	}

	/** The same with a voice recording: its bytes go to the voice store under a new file id. */
	public synchronized Speak sayVoice(long from, int type, long to, byte[] voice, float seconds) {
		return speak(from, type, to, "", storeVoice(voice), seconds);
	}

	public synchronized void addFriend(long a, long b) {
		link(a, b, 0);
		friendChange(a, b, 1);
	}

	public synchronized void removeFriend(long a, long b) {
		friendChange(a, b, 2);
		roles.get(a).friends.remove(b);
		roles.get(b).friends.remove(a);
	}

	/** A role joins a family (type 2) or faction (type 3), leaving the one it had. */
	public synchronized void join(int type, long group, long roleId) {
		Role r = roles.get(roleId);
		if (r.group(type) != 0)
			leave(type, roleId);
		Group g = groups(type).get(group);
		setGroup(r, type, g);
		memberChange(type, g, 1, r);
	}

	public synchronized void leave(int type, long roleId) {
		Role r = roles.get(roleId);
		Group g = groups(type).get(r.group(type));
		memberChange(type, g, 2, r);
		g.members.remove(roleId);
		setGroup(r, type, null);
	}

	public synchronized void disband(int type, long group) {
		Group g = groups(type).remove(group);
		if (role != null && g.members.contains(role.id))
			push(21003 + type, msg("Disband", "id", (int) group));
		for (long id : g.members)
			setGroup(roles.get(id), type, null);
	}

	/** A role goes on or off line on server 1 (the game, online bit 2) or 2 (bit 1). */
	public synchronized void setOnline(long roleId, int svr, boolean on) {
		Role r = roles.get(roleId);
		int bit = svr == 1 ? 2 : 1;
		r.online = on ? r.online | bit : r.online & ~bit;
		if (role != null && (role.friends.containsKey(roleId) || r.family != 0 && r.family == role.family
				|| r.faction != 0 && r.faction == role.faction))
			push(21007, msg("RoleOnlineStatusChange", "id", roleId, "svr", svr, "status", on ? 1 : 0));
	}

	/** The operator kicks the client's role (reason 6: the role was removed); the session loses its role. */
	public synchronized void kick(int reason) {
		push(29999, msg("KickClient", "reason", reason));
		role = null;
	}

	/** The session's login expires: the connection stays, without a role. */
	public synchronized void expireLogin() {
		role = null;
	}

	/** From now on a client of another version is told to update from url (type 1). */
	public synchronized void announceUpdate(String version, String url) {
		try {
			world.put("update", new JSONObject().put("version", version).put("url", url));
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}

	// ---- state, for tests and the other stand-ins ----

	public synchronized Account account(String openid) {
		return accounts.get(openid);
	}

	public synchronized Role role(long id) {
		return roles.get(id);
	}

	/** The role the client is logged in as, or null. */
	public synchronized Role currentRole() {
		return role;
	}

	public synchronized List<Speak> speaks() {
		return new ArrayList<>(speaks);
	}

	public synchronized String voiceKey() {
		return world.optJSONObject("voice").optString("key");
	}

	public synchronized String storeVoice(byte[] data) {
		String id = UUID.randomUUID().toString();
		voices.put(id, data);
		return id;
	}

	public synchronized byte[] voice(String id) {
		return voices.get(id);
	}

	/** The address of the account's QQ head picture, served on this machine (started on first use). */
	public synchronized String headPicUrl(String openid) {
		Account a = accounts.get(openid);
		try {
			return a == null ? null : "http://" + host + ":" + httpPort(host) + "/head/" + a.qq;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	static synchronized int httpPort(String host) throws IOException {
		if (http == null) {
			http = HttpServer.create(new InetSocketAddress(host, 0), 0);
			http.createContext("/head/", ex -> {
				Account a = null;
				for (Account o : get().accounts.values())
					if (ex.getRequestURI().getPath().equals("/head/" + o.qq))
						a = o;
				byte[] png = a == null ? null : picture(a.head);
				ex.sendResponseHeaders(png == null ? 404 : 200, png == null ? -1 : png.length);
				try (OutputStream out = ex.getResponseBody()) {
					if (png != null)
						out.write(png);
				}
			});
			// The dispatcher thread takes the daemon flag of the thread that starts it.
			Thread t = new Thread(http::start);
			t.setDaemon(true);
			t.start();
			try {
				t.join();
			} catch (InterruptedException e) {
				throw new IOException(e);
			}
		}
		return http.getAddress().getPort();
	}

	/** A placeholder picture: the app's drawable of that name. */
	static byte[] picture(String name) throws IOException {
		File[] dirs = new File("src/main/res").listFiles();
		for (File d : dirs == null ? new File[0] : dirs)
			if (d.getName().startsWith("drawable") && new File(d, name + ".png").isFile())
				return Files.readAllBytes(new File(d, name + ".png").toPath());
		return null;
	}

	// ---- helpers ----

	Speak speak(long from, int type, long to, String text, String fileId, float seconds) {
		Speak s = new Speak();
		s.type = type;
		s.src = from;
		s.dest = type == 1 ? to : roles.get(from).group(type);
		s.content = text;
		if (fileId != null) {
			s.fileid = fileId.getBytes(StandardCharsets.UTF_8);
			s.playtime = seconds;
			s.filename = fileId + ".amr";
		}
		store(s);
		if (role != null && from != role.id && (type == 1 ? s.dest == role.id : s.dest == role.group(type)))
			deliver(s);
		return s;
	}

	void store(Speak s) {
		s.time = lastTime = Math.max(System.currentTimeMillis() * 1000, lastTime + 1);
		speaks.add(s);
	}

	void deliver(Speak s) {
		s.delivered.add(role.id);
		push(21001, msg("RecvSpeak", "speak", pb(s)));
	}

	void push(int cmd, DynamicMessage.Builder m) {
		if (server != null)
			outbox.add(new Object[] { cmd, m.build().toByteArray() });
	}

	void link(long a, long b, int mentor) {
		roles.get(a).friends.put(b, mentor);
		roles.get(b).friends.put(a, mentor);
	}

	void friendChange(long a, long b, int event) {
		if (role != null && (role.id == a || role.id == b)) {
			Role o = roles.get(role.id == a ? b : a);
			push(21002, put(friend("FriendChange", o, role.friends.getOrDefault(o.id, 0)), "event", event));
		}
	}

	void memberChange(int type, Group g, int event, Role r) {
		if (role != null && g.members.contains(role.id) || role == r)
			push(21001 + type, msg("MemberChange", "id", g.id, "event", event, "members", members(List.of(r.id))));
	}

	Map<Long, Group> groups(int type) {
		return type == 2 ? families : factions;
	}

	void setGroup(Role r, int type, Group g) {
		if (g != null)
			g.members.add(r.id);
		if (type == 2)
			r.family = g == null ? 0 : g.id;
		else
			r.faction = g == null ? 0 : g.id;
	}

	long lastSpeak(int type, long group) {
		long t = 0;
		for (Speak s : speaks)
			if (s.type == type && s.dest == group)
				t = Math.max(t, s.time);
		return t;
	}

	List<DynamicMessage.Builder> members(Collection<Long> ids) {
		List<DynamicMessage.Builder> l = new ArrayList<>();
		for (long id : ids)
			l.add(msg("Member", "id", id, "name", roles.get(id).name, "online", roles.get(id).online));
		return l;
	}

	DynamicMessage.Builder friend(String type, Role o, int mentor) {
		return msg(type, "id", o.id, "name", o.name, "face", o.face, "gender", o.gender, "level", o.level, "mentor",
				mentor, "online", o.online);
	}

	DynamicMessage.Builder point(int type, long id) {
		Role r = type == 1 ? roles.get(id) : null;
		Group g = r == null ? groups(type).get(id) : null;
		return r != null ? msg("SpeakPoint", "id", id, "face", r.face, "gender", r.gender, "level", r.level, "country",
				r.country, "name", r.name) : msg("SpeakPoint", "id", id, "name", g == null ? null : g.name);
	}

	DynamicMessage.Builder pb(Speak s) {
		return msg("Speak", "type", s.type, "time", s.time, "src", point(1, s.src), "dest", point(s.type, s.dest),
				"content", s.content, "fileid", s.fileid, "playtime", s.fileid == null ? null : s.playtime,
				"filename", s.filename);
	}

	DynamicMessage.Builder country(int id) throws Exception {
		for (JSONObject c : list(world, "countries"))
			if (c.optInt("id") == id)
				return msg("Country", "id", id, "king_name", c.optString("king"));
		return msg("Country", "id", id);
	}

	List<JSONObject> servers() {
		List<JSONObject> l = new ArrayList<>();
		for (JSONObject r : list(world, "regions"))
			l.addAll(list(r, "servers"));
		return l;
	}

	static List<JSONObject> list(JSONObject j, String name) {
		List<JSONObject> l = new ArrayList<>();
		JSONArray a = j.optJSONArray(name);
		for (int i = 0; a != null && i < a.length(); i++)
			l.add(a.optJSONObject(i));
		return l;
	}

	/** Copies the JSON values of the object's public number and text fields of the same name. */
	static <T> T fill(T o, JSONObject j) throws Exception {
		for (Field f : o.getClass().getFields())
			if (j.has(f.getName()) && f.getType() == String.class)
				f.set(o, j.optString(f.getName()));
			else if (j.has(f.getName()) && f.getType() == long.class)
				f.setLong(o, j.optLong(f.getName()));
			else if (j.has(f.getName()) && f.getType() == int.class)
				f.setInt(o, j.optInt(f.getName()));
		return o;
	}

	static Descriptor type(String name) {
		return YlappProto.getDescriptor().findMessageTypeByName(name);
	}

	static FieldDescriptor field(Object m, String name) {
		return (m instanceof Message ? ((Message) m).getDescriptorForType()
				: ((Message.Builder) m).getDescriptorForType()).findFieldByName(name);
	}

	static Object get(Object m, String name) {
		return ((Message) m).getField(field(m, name));
	}

	static DynamicMessage.Builder msg(String type, Object... values) {
		return put(DynamicMessage.newBuilder(type(type)), values);
	}

	/** Sets fields by name; null leaves a field unset, a collection adds to a repeated field. */
	static DynamicMessage.Builder put(DynamicMessage.Builder b, Object... values) {
		for (int i = 0; i < values.length; i += 2) {
			FieldDescriptor f = field(b, (String) values[i]);
			if (values[i + 1] instanceof Collection)
				for (Object v : (Collection<?>) values[i + 1])
					b.addRepeatedField(f, value(f, v));
			else if (values[i + 1] != null && f.isRepeated())
				b.addRepeatedField(f, value(f, values[i + 1]));
			else if (values[i + 1] != null)
				b.setField(f, value(f, values[i + 1]));
		}
		return b;
	}

	static Object value(FieldDescriptor f, Object v) {
		switch (f.getJavaType()) {
		case INT:
			return ((Number) v).intValue();
		case LONG:
			return ((Number) v).longValue();
		case FLOAT:
			return ((Number) v).floatValue();
		case BYTE_STRING:
			return v instanceof byte[] ? ByteString.copyFrom((byte[]) v) : ByteString.copyFromUtf8((String) v);
		case MESSAGE:
			return v instanceof Message.Builder ? ((Message.Builder) v).build() : v;
		default:
			return v;
		}
	}
}
