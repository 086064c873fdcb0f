// Stand-in for every server the app talks to, for tests only: its own backend (main.url + index.php?c=..&m=..,
// static files under public/), its update server and domain list, the cloud-drive share host (folder, share, detail
// and /tp/ pages, the folder file-list and search calls, direct downloads), the IP-location API and the screenshot
// image API. One in-process HTTP proxy on 127.0.0.1 (routing contract: system property melvilix.proxy), answers
// computed from the request and from what it holds: the seed file stand-in-seed.json, then what the app writes.
// Orders stay unpaid and nobody is a member unless a test calls markPaid / grantMembership; no HTTP call does either.
package com.melvilix.app.stub;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class StandInServer {
	private static final String JSON = "application/json; charset=utf-8";
	private static final String HTML = "text/html; charset=utf-8";
	private static final String DEFAULT_MEMBERSHIP = "默认";
	private static final int MEMBER_DAYS = 30;

	private final HttpServer http;
	private final ExecutorService pool;
	private final String proxy;
	private final Map<String, Object> seed;
	private final String salt = Long.toHexString(new SecureRandom().nextLong());
	private final Map<String, String> tokens = new HashMap<>();
	private final Map<String, Integer> counters = new HashMap<>();
	private final Map<String, byte[]> uploads = new HashMap<>();
	private final List<String> ranges = new ArrayList<>();
	private int seq;

	/** Starts the server on 127.0.0.1 (ephemeral port) and points the app's network at it (melvilix.proxy). */
	public static StandInServer start() {
		try {
			return new StandInServer();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private StandInServer() throws IOException {
		try (InputStream in = StandInServer.class.getResourceAsStream("/stand-in-seed.json")) {
			seed = map(Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
		}
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stand-in-server");
			t.setDaemon(true);
			return t;
		});
		http.setExecutor(pool);
		http.createContext("/", this::handle);
		http.start();
		proxy = "127.0.0.1:" + http.getAddress().getPort();
		System.setProperty("melvilix.proxy", proxy);
	}

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
		if (proxy.equals(System.getProperty("melvilix.proxy"))) System.clearProperty("melvilix.proxy");
	}

	/** Test-only: marks an order paid (its pay page then says 订单已支付). False if there is no such order. */
	public synchronized boolean markPaid(String outTradeNo) {
		for (Object o : list(seed.get("orders"))) {
			Map<String, Object> order = map(o);
			if (Objects.equals(s(order.get("out_trade_no")), outTradeNo)) {
				order.put("pay_status", 1L);
				order.put("pay_time", now());
				return true;
			}
		}
		return false;
	}

	/** Test-only: gives the user the default membership (getUser is_member "true") for 30 days. */
	public synchronized boolean grantMembership(String username) {
		return grantMembership(username, DEFAULT_MEMBERSHIP);
	}

	/** Test-only: gives the user a membership of the named type (getUserMember fieid=type) for 30 days. */
	public synchronized boolean grantMembership(String username, String type) {
		Map<String, Object> u = findUser(username);
		if (u == null) return false;
		LocalDate today = LocalDate.now();
		map(u.computeIfAbsent("_memberships", k -> new LinkedHashMap<String, Object>()))
				.put(type, m("start_date", today.toString(), "end_date", today.plusDays(MEMBER_DAYS).toString()));
		return true;
	}

	/** Test-only: sets a seed value by its dotted path (e.g. "config.发现.类型", or "closed" for a closed site; list items by number); returns the value it replaces. */
	public synchronized Object set(String path, Object value) {
		String[] k = path.split("\\.");
		Object at = seed;
		for (int i = 0; i < k.length - 1; i++) at = at instanceof List ? list(at).get(Integer.parseInt(k[i])) : map(at).get(k[i]);
		return map(at).put(k[k.length - 1], value);
	}

	/** Test-only: sets a field of the user's record (e.g. "integral", a Long, for the user's coins). False if there is no such user. */
	public synchronized boolean setUser(String username, String key, Object value) {
		Map<String, Object> u = findUser(username);
		if (u == null) return false;
		u.put(key, value);
		return true;
	}

	/** Test-only: the Range headers ("null" for none) of the file downloads served so far, in order. */
	public synchronized List<String> ranges() {
		return new ArrayList<>(ranges);
	}

	/** Test-only: staff answer the user's newest complaint (a reply with uid "0"), which puts it in progress (status "2"). */
	public synchronized boolean staffReply(String username, String content) {
		Map<String, Object> u = findUser(username);
		List<Object> mine = u == null ? new ArrayList<>() : opinionsOf(u);
		if (mine.isEmpty()) return false;
		list(map(mine.get(0)).get("reply")).add(0, m("content", content, "uid", "0", "create_time", now()));
		map(mine.get(0)).put("status", "2");
		return true;
	}

	/** Test-only: how many times the app reported the statistics counter (iptracker) with this id. */
	public synchronized int trackerCount(String id) {
		return counters.getOrDefault(id, 0);
	}

	// ---------------------------------------------------------------- dispatch

	private void handle(HttpExchange ex) throws IOException {
		Resp r;
		int rate = 0;
		try {
			Req q = new Req(ex);
			synchronized (this) {
				r = route(q);
				if (r.headers.containsKey("Accept-Ranges")) { // a file download: record its Range, pace it at the seed's download_rate (bytes/s)
					ranges.add(String.valueOf(q.headers.getFirst("Range")));
					rate = toInt(s(seed.get("download_rate")), 0);
				}
			}
		} catch (RuntimeException e) {
			r = new Resp(500, "text/plain", "stand-in error".getBytes(StandardCharsets.UTF_8));
		}
		Headers h = ex.getResponseHeaders();
		if (r.type != null) h.set("Content-Type", r.type);
		r.headers.forEach(h::set);
		if ("close".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Connection"))) h.set("Connection", "close"); // the client keeps a socket alive unless the answer says it closes
		if ("HEAD".equals(ex.getRequestMethod())) {
			h.set("Content-Length", String.valueOf(r.body.length));
			ex.sendResponseHeaders(r.code, -1);
		} else {
			ex.sendResponseHeaders(r.code, r.body.length == 0 ? -1 : r.body.length);
			if (r.body.length > 0) {
				try (OutputStream o = ex.getResponseBody()) {
					int step = rate > 0 ? Math.max(1, rate / 10) : r.body.length;
					for (int at = 0; at < r.body.length; at += step) {
						o.write(r.body, at, Math.min(step, r.body.length - at));
						if (rate > 0) {
							o.flush();
							try {
								Thread.sleep(100);
							} catch (InterruptedException e) {
								break;
							}
						}
					}
				}
			}
		}
		ex.close();
	}

	private Resp route(Req r) {
		String h = r.host;
		String site = s(seed.get("site"));
		if (h.startsWith(site + ".") && list(seed.get("domains")).contains(h.substring(site.length() + 1))) return backend(r);
		if (h.contains("lanzou")) return lanzou(r);
		if (h.equals("image.woozooo.com")) return png(r.path);
		if (h.equals("apis.map.qq.com")) return location(r);
		if (h.equals(URI.create(s(map(config().get("配置")).get("软件截图接口"))).getHost())) return imageApi(r);
		if (!"GET".equals(r.method) && !"HEAD".equals(r.method)) return notFound();
		if (r.path.endsWith("get") && r.q.containsKey("id") && r.q.containsKey("key")) return update(r);
		List<String> domains = new ArrayList<>();
		for (Object d : list(seed.get("domains"))) domains.add(s(d));
		return text(200, "text/plain; charset=utf-8", String.join(",", domains));
	}

	// ---------------------------------------------------------------- update server

	private Resp update(Req r) {
		Map<String, Object> u = map(seed.get("update"));
		String key = Base64.getEncoder().encodeToString(s(seed.get("site")).getBytes(StandardCharsets.UTF_8)).replace("=", "");
		if (!key.equals(r.q.get("key")) || !s(u.get("id")).equals(r.q.get("id"))) return json(fail("应用不存在"));
		Map<String, Object> data = new LinkedHashMap<>(u);
		data.remove("id");
		return json(ok("获取成功", data));
	}

	// ---------------------------------------------------------------- backend

	private Map<String, Object> config() {
		return map(seed.get("config"));
	}

	private Resp backend(Req r) {
		String site = "http://" + r.host + "/";
		if (r.path.startsWith("/public/")) return statics(r, site);
		if (!r.path.equals("/index.php")) return notFound();
		Object out;
		switch (r.q.get("c") + "." + r.q.get("m")) {
			case "api.get_api": out = Boolean.TRUE.equals(seed.get("closed")) ? m("code", 0, "message", "站点暂时关闭") : m("code", 1, "message", "数据正常"); break;
			case "api.getApi": out = ok("获取成功", config()); break;
			case "api.iptracker": out = iptracker(r); break;
			case "api.lanzoucl_get_list": out = lanzouClasses(r); break;
			case "api.get_figure": out = ok("获取成功", m("data", list(map(seed.get("figures")).get(r.p("type"))))); break;
			case "login.loginCheck": out = login(r); break;
			case "register.reg": out = register(r); break;
			case "api.clearUser": out = clearUser(r); break;
			case "api.getUser": out = getUser(r); break;
			case "api.getUserMember": out = getUserMember(r); break;
			case "api.user_alert_info": out = alterUser(r); break;
			case "api.app": out = app(r, site); break;
			case "api.commodity_integral_buy": out = buyApp(r); break;
			case "api.task_get_list": out = task(r); break;
			case "api.url_url_list": out = urlList(r); break;
			case "api.get_bbs_group": out = ok("获取成功", seed.get("bbs_groups")); break;
			case "api.bbs_post_list": out = posts(r, site); break;
			case "api.notice": out = notices(r); break;
			case "api.product": out = ok("获取成功", m("count", list(seed.get("products")).size(), "lists", seed.get("products"))); break;
			case "api.get_pay_ditch": out = ok("获取成功", seed.get("pay_ditch")); break;
			case "api.create_trade": out = createTrade(r); break;
			case "api.pay": return page("订单支付", payPage(r));
			case "api.myOrder": out = myOrders(r); break;
			case "opinion.index": out = opinionIndex(r); break;
			case "opinion.get_opinion": out = opinion(r); break;
			case "opinion.reply_success": out = opinionSolved(r); break;
			case "opinion.opinion_reply": out = opinionReply(r); break;
			case "opinion.get_opinion_type": out = ok("获取成功", seed.get("opinion_types")); break;
			case "opinion.upload_img": out = upload(r, "public/opinion/image/", false); break;
			case "opinion.edit": out = opinionEdit(r); break;
			case "box.config": out = user(r) == null ? fail("请先登录") : ok("获取成功", map(seed.get("box")).get("config")); break;
			case "box.upload": out = upload(r, "public/box/image/", true); break;
			case "box.put": out = boxPut(r); break;
			case "box.get": out = boxGet(r); break;
			case "sign.in": return page("每日签到", signIn(r));
			case "func.kami1": return page("卡密兑换", redeem(r));
			default: return notFound();
		}
		if (out instanceof Resp) return (Resp) out;
		return text(200, JSON, Json.write(out).replace("{site}", site));
	}

	private Object iptracker(Req r) {
		String id = r.p("id");
		if (empty(id)) return fail("参数错误");
		counters.merge(id, 1, Integer::sum);
		return ok("统计成功", m("id", id, "count", counters.get(id)));
	}

	private Object lanzouClasses(Req r) {
		Object classes = map(seed.get("lanzou_classes")).get(r.p("id"));
		if (classes == null) return m("code", 0, "message", "分类不存在", "data", m("list", new ArrayList<>()));
		List<Object> out = new ArrayList<>();
		for (Object o : list(classes)) {
			Map<String, Object> c = new LinkedHashMap<>(map(o));
			c.put("expand", Json.write(c.get("expand")));
			out.add(c);
		}
		return ok("获取成功", m("list", out));
	}

	private Object task(Req r) {
		Object t = map(seed.get("tasks")).get(r.p("id"));
		return t == null ? fail("任务不存在") : ok("获取成功", t);
	}

	private Object urlList(Req r) {
		String cl = r.p("cl");
		Object c = map(seed.get("url_classes")).get(cl);
		if (c == null) return fail("分类不存在");
		List<Object> links = new ArrayList<>();
		for (Object o : list(map(c).get("links"))) {
			Map<String, Object> l = new LinkedHashMap<>(map(o));
			l.put("expand", Json.write(l.get("expand")));
			l.put("cl", cl);
			links.add(l);
		}
		return ok("获取成功", m("url_cl_data", m("id", cl, "content", Json.write(map(c).get("content"))), "url_url_data", links));
	}

	private Object notices(Req r) {
		int limit = toInt(r.p("limit"), 100);
		List<Object> out = new ArrayList<>();
		for (Object o : list(seed.get("notices"))) {
			if (out.size() < limit && (r.p("type") == null || Objects.equals(s(map(o).get("type")), r.p("type")))) out.add(o);
		}
		return ok("获取成功", m("lists", out));
	}

	// ---------------------------------------------------------------- users

	private Map<String, Object> findUser(String username) {
		for (Object o : list(seed.get("users"))) {
			if (Objects.equals(s(map(o).get("username")), username)) return map(o);
		}
		return null;
	}

	private Map<String, Object> user(Req r) {
		String t = r.token();
		return t == null || !tokens.containsKey(t) ? null : findUser(tokens.get(t));
	}

	private static Map<String, Object> membership(Map<String, Object> u, String type) {
		Object all = u.get("_memberships");
		Map<String, Object> mm = all == null ? null : map(map(all).get(type));
		return mm != null && !LocalDate.parse(s(mm.get("end_date"))).isBefore(LocalDate.now()) ? mm : null;
	}

	private Object login(Req r) {
		Map<String, Object> u = findUser(r.p("user"));
		if (u == null || empty(r.p("pass")) || !Objects.equals(s(u.get("password")), r.p("pass"))) return fail("账号或密码错误");
		String token = mac("token:" + u.get("username") + ":" + (++seq));
		tokens.put(token, s(u.get("username")));
		u.put("login_time", now());
		u.put("token_expiration", LocalDateTime.now().plusDays(30).format(TIME));
		return ok("登录成功", token);
	}

	private Object register(Req r) {
		String name = r.p("user"), pass = r.p("pass");
		if (empty(name) || empty(pass)) return fail("账号和密码不能为空");
		if (findUser(name) != null) return fail("该账号已被注册");
		long id = 1000;
		for (Object o : list(seed.get("users"))) id = Math.max(id, ((Number) map(o).get("id")).longValue());
		list(seed.get("users")).add(m("id", id + 1, "username", name, "password", pass, "email", r.p("email"), "nickname", null,
				"sex", "0", "age", null, "city", null, "signature", null, "avatar", null, "bgimg", null, "integral", 0L,
				"create_time", now()));
		Object active = seed.get("user_register_active");
		return ok("注册成功", active == null ? null : m("user_register_active", active));
	}

	private Object clearUser(Req r) {
		String name = r.p("username");
		if (findUser(name) == null) return fail("用户不存在");
		tokens.values().removeIf(name::equals);
		return ok("清理成功", null);
	}

	private Object getUser(Req r) {
		Map<String, Object> u = user(r);
		if (u == null) return fail("登录已失效，请重新登录");
		Map<String, Object> def = membership(u, DEFAULT_MEMBERSHIP);
		Object left = def == null ? null : ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(s(def.get("end_date")))) + "天";
		return ok("获取成功", m("id", u.get("id"), "avatar", u.get("avatar"), "bgimg", u.get("bgimg"), "signature", u.get("signature"),
				"username", u.get("username"), "nickname", u.get("nickname"), "sex", u.get("sex"), "age", u.get("age"),
				"city", u.get("city"), "email", u.get("email"), "integral", u.get("integral"), "member", def == null ? "0" : "1",
				"login_time", u.get("login_time"), "create_time", u.get("create_time"), "state", "1",
				"token_expiration", u.get("token_expiration"), "is_member", def == null ? "false" : "true", "member_time", left,
				"session_id", r.token()));
	}

	private Object getUserMember(Req r) {
		Map<String, Object> u = user(r);
		if (u == null) return fail("登录已失效，请重新登录");
		Map<String, Object> mm = membership(u, r.p("fieid"));
		return mm == null ? fail("无当前会员") : ok("获取成功", mm);
	}

	private Object alterUser(Req r) {
		Map<String, Object> u = user(r);
		if (u == null) return fail("登录已失效，请重新登录");
		String field = r.p("field"), value = r.p("value");
		switch (String.valueOf(field)) {
			case "avatar":
				if (r.file == null) return fail("请选择图片");
				String name = "u" + u.get("id") + "_" + (++seq) + "." + ext(r.fileName);
				uploads.put("public/user/avatar/" + name, r.file);
				u.put("avatar", name);
				return ok("头像修改成功", null);
			case "sex":
				if (!"0".equals(String.valueOf(u.get("sex") == null ? "0" : u.get("sex")))) return fail("你已经设置过了！");
				if (!"1".equals(value) && !"2".equals(value)) return fail("性别参数错误");
				break;
			case "age":
				try {
					LocalDate.parse(String.valueOf(value), DateTimeFormatter.ofPattern("yyyy-M-d"));
				} catch (RuntimeException e) {
					return fail("日期格式错误");
				}
				break;
			case "nickname": case "city": case "signature":
				if (empty(value)) return fail("内容不能为空");
				break;
			default:
				return fail("不支持修改该字段");
		}
		u.put(field, value);
		return ok("修改成功", null);
	}

	// ---------------------------------------------------------------- apps, coins, downloads

	private Map<String, Object> findApp(String id) {
		for (Object o : list(seed.get("apps"))) {
			if (Objects.equals(s(map(o).get("id")), id)) return map(o);
		}
		return null;
	}

	private static Map<String, Object> appOut(Map<String, Object> a) {
		Map<String, Object> o = new LinkedHashMap<>();
		for (String k : new String[] {"id", "name", "group_id", "integral", "tags", "icon", "image", "intro", "file_size",
				"author", "down_num", "read_num", "note", "create_time"}) o.put(k, a.get(k));
		o.put("image", Json.write(a.get("image")));
		return o;
	}

	private Object app(Req r, String site) {
		String type = String.valueOf(r.p("type"));
		if (type.equals("app_lists")) {
			String gid = r.p("group_id");
			List<Object> all = new ArrayList<>();
			for (Object o : list(seed.get("apps"))) {
				if (Objects.equals(s(map(o).get("group_id")), gid)) all.add(appOut(map(o)));
			}
			int limit = Math.max(1, toInt(r.p("limit"), 20)), page = Math.max(1, toInt(r.p("page"), 1));
			Object group = map(seed.get("app_groups")).get(gid);
			return ok("获取成功", m("typeInfo", group == null ? null : map(group).get("typeInfo"), "path", site + "public/app/",
					"count", all.size(), "lists", slice(all, (page - 1) * limit, limit)));
		}
		Map<String, Object> a = findApp(r.p("id"));
		if (a == null) return fail("应用不存在");
		if (type.equals("get_app")) {
			a.put("read_num", ((Number) a.get("read_num")).longValue() + 1);
			Object group = map(seed.get("app_groups")).get(s(a.get("group_id")));
			return ok("获取成功", m("path", site + "public/app/", "typeName", group == null ? null : map(group).get("name"), "app", appOut(a)));
		}
		if (!type.equals("app_down")) return fail("参数错误");
		Map<String, Object> u = user(r);
		if (u == null) return fail("请先登录");
		int author = toInt(s(a.get("author")), 1);
		if (author == 2 && membership(u, DEFAULT_MEMBERSHIP) == null) return fail("仅会员可以下载");
		if (author == 3 && !list(u.computeIfAbsent("_bought", k -> new ArrayList<>())).contains(s(a.get("id")))) return fail("购买后方可查看");
		a.put("down_num", ((Number) a.get("down_num")).longValue() + 1);
		return ok("获取成功", m("file_url", site + "public/down/" + a.get("file")));
	}

	private Object buyApp(Req r) {
		Map<String, Object> u = user(r);
		if (u == null) return fail("请先登录");
		Map<String, Object> a = findApp(r.p("id"));
		if (a == null || !"2".equals(r.p("type"))) return fail("商品不存在");
		if (toInt(s(a.get("author")), 1) != 3) return fail("该应用无需购买");
		List<Object> bought = list(u.computeIfAbsent("_bought", k -> new ArrayList<>()));
		if (bought.contains(s(a.get("id")))) return fail("已购买，无需重复购买");
		long price = ((Number) a.get("integral")).longValue(), have = ((Number) u.get("integral")).longValue();
		if (have < price) return fail("金币不足，购买失败");
		u.put("integral", have - price);
		bought.add(s(a.get("id")));
		return ok("购买成功，扣除" + price + "金币", null);
	}

	// ---------------------------------------------------------------- forum

	private Object posts(Req r, String site) {
		List<Object> all = new ArrayList<>(list(seed.get("posts")));
		all.sort((x, y) -> s(map(x).get("time")).compareTo(s(map(y).get("time"))));
		if (!"asc".equals(r.p("sort"))) java.util.Collections.reverse(all);
		int length = Math.max(1, toInt(r.p("length"), 20)), page = Math.max(1, toInt(r.p("page"), 1));
		List<Object> out = new ArrayList<>(), top = new ArrayList<>();
		for (Object o : all) {
			Map<String, Object> p = map(o);
			Map<String, Object> u = null;
			for (Object x : list(seed.get("users"))) if (Objects.equals(s(map(x).get("id")), s(p.get("uid")))) u = map(x);
			String forum = null;
			for (Object g : list(seed.get("bbs_groups"))) for (Object f : list(map(g).get("forum_list"))) {
				if (Objects.equals(s(map(f).get("id")), s(p.get("forum_id")))) forum = s(map(f).get("name"));
			}
			Map<String, Object> issuer = u == null ? null : m("id", u.get("id"), "username", u.get("username"), "nickname",
					u.get("nickname") == null ? "" : u.get("nickname"), "sex", u.get("sex"),
					"member", membership(u, DEFAULT_MEMBERSHIP) == null ? "0" : "1", "email", u.get("email"),
					"avatar", u.get("avatar") == null ? null : site + "public/user/avatar/" + u.get("avatar"),
					"bgimg", u.get("bgimg") == null ? null : site + "public/user/avatar/" + u.get("bgimg"));
			Map<String, Object> row = m("id", p.get("id"), "issue_user", issuer, "title", p.get("title"), "cover", p.get("cover"),
					"content", p.get("content"), "onclick", p.get("onclick"), "zan", p.get("zan"), "comment_count", p.get("comment_count"),
					"forum", m("id", p.get("forum_id"), "name", forum), "time", p.get("time"), "top", p.get("top"), "pop", p.get("pop"),
					"ess", p.get("ess"));
			out.add(row);
			if (toInt(s(p.get("top")), 0) == 1 && top.size() < length) top.add(m("id", p.get("id"), "title", p.get("title")));
		}
		return ok("获取成功", m("all", slice(out, (page - 1) * length, length), "top", top));
	}

	// ---------------------------------------------------------------- shop

	private Object createTrade(Req r) {
		Map<String, Object> u = user(r);
		if (u == null) return fail("请先登录");
		Map<String, Object> product = null;
		for (Object o : list(seed.get("products"))) if (Objects.equals(s(map(o).get("id")), r.p("id"))) product = map(o);
		if (product == null) return fail("商品不存在");
		String channel = Map.of("wxpay", "wx", "alipay", "ali", "qqpay", "qq").get(String.valueOf(r.p("pay_type")));
		Map<String, Object> ditch = map(seed.get("pay_ditch"));
		Object tit = channel == null ? null : map(map(ditch.get("pay_type")).get(channel)).get("tit");
		if (channel == null || (toInt(s(ditch.get("pay_ditch_off")), 0) == 1 && tit == null)) return fail("该支付方式未开启");
		String no = "MX" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%06d", ++seq);
		list(seed.get("orders")).add(m("out_trade_no", no, "uid", u.get("id"), "title", product.get("title"),
				"product_id", product.get("id"), "rmb", product.get("price"), "pay_type", r.p("pay_type"), "pay_status", 0L,
				"pay_time", null, "create_time", now()));
		return ok("订单创建成功", m("out_trade_no", no));
	}

	private Object myOrders(Req r) {
		Map<String, Object> u = user(r);
		if (u == null) return fail("请先登录");
		List<Object> out = new ArrayList<>();
		for (Object o : list(seed.get("orders"))) {
			if (!Objects.equals(s(map(o).get("uid")), s(u.get("id")))) continue;
			Map<String, Object> order = new LinkedHashMap<>(map(o));
			order.remove("uid");
			out.add(order);
		}
		return ok("获取成功", m("lists", out));
	}

	private String payPage(Req r) {
		for (Object o : list(seed.get("orders"))) {
			Map<String, Object> order = map(o);
			if (!Objects.equals(s(order.get("out_trade_no")), r.p("out_trade_no"))) continue;
			boolean paid = toInt(s(order.get("pay_status")), 0) == 1;
			return "<p>订单编号：" + esc(order.get("out_trade_no")) + "</p><p>商品：" + esc(order.get("title")) + "</p><p>金额：￥"
					+ esc(order.get("rmb")) + "</p><p>支付方式：" + esc(order.get("pay_type")) + "</p><p>"
					+ (paid ? "订单已支付" : "订单未支付，请完成付款后刷新本页") + "</p>";
		}
		return "<p>订单不存在</p>";
	}

	// ---------------------------------------------------------------- complaints

	private List<Object> opinionsOf(Map<String, Object> u) {
		List<Object> out = new ArrayList<>();
		for (Object o : list(seed.get("opinions"))) if (Objects.equals(s(map(o).get("uid")), s(u.get("id")))) out.add(o);
		java.util.Collections.reverse(out);
		return out;
	}

	private Map<String, Object> opinionOf(Req r, Map<String, Object> u) {
		for (Object o : opinionsOf(u)) if (Objects.equals(s(map(o).get("id")), r.p("id"))) return map(o);
		return null;
	}

	private static Map<String, Object> opinionOut(Object o) {
		Map<String, Object> out = new LinkedHashMap<>(map(o));
		out.remove("reply");
		return out;
	}

	private Object opinionIndex(Req r) {
		Map<String, Object> u = user(r);
		if (!"POST".equals(r.method)) {
			if (u == null) return page("意见反馈", "<p>请先登录</p>");
			StringBuilder b = new StringBuilder();
			for (Object o : opinionsOf(u)) {
				String st = s(map(o).get("status"));
				b.append("<li>").append(esc(map(o).get("title"))).append("：").append(esc(map(o).get("content"))).append("（")
						.append("1".equals(st) ? "已解决" : "2".equals(st) ? "处理中" : "待处理").append("）</li>");
			}
			return page("意见反馈", b.length() == 0 ? "<p>暂无反馈</p>" : "<ul>" + b + "</ul>");
		}
		if (u == null) return fail("请先登录");
		List<Object> out = new ArrayList<>();
		for (Object o : opinionsOf(u)) out.add(opinionOut(o));
		return ok("获取成功", out);
	}

	private Object opinion(Req r) {
		Map<String, Object> u = user(r);
		Map<String, Object> o = u == null ? null : opinionOf(r, u);
		if (o == null) return fail(u == null ? "请先登录" : "反馈不存在");
		return ok("获取成功", m("detail", opinionOut(o), "reply", o.get("reply")));
	}

	private Object opinionSolved(Req r) {
		Map<String, Object> u = user(r);
		Map<String, Object> o = u == null ? null : opinionOf(r, u);
		if (o == null) return fail(u == null ? "请先登录" : "反馈不存在");
		o.put("status", "1");
		o.put("alert_time", now());
		return ok("操作成功", null);
	}

	private Object opinionReply(Req r) {
		Map<String, Object> u = user(r);
		Map<String, Object> o = u == null ? null : opinionOf(r, u);
		if (o == null) return fail(u == null ? "请先登录" : "反馈不存在");
		if ("1".equals(s(o.get("status")))) return fail("问题已解决，请勿再回复");
		if (empty(r.p("content"))) return fail("请输入回复内容");
		list(o.get("reply")).add(0, m("content", r.p("content"), "uid", s(u.get("id")), "create_time", now()));
		o.put("alert_time", now());
		return ok("回复成功", null);
	}

	private Object opinionEdit(Req r) {
		Map<String, Object> u = user(r);
		if (!"POST".equals(r.method)) return page("投诉反馈", u == null ? "<p>请先登录</p>" : "<p>账号：" + esc(u.get("username"))
				+ "</p><form method=\"post\" action=\"index.php?c=opinion&amp;m=edit\"><input type=\"hidden\" name=\"opinion_type\" value=\"2\">"
				+ "<input id=\"out_trade_no\" name=\"out_trade_no\" placeholder=\"订单号\"><textarea name=\"content\"></textarea>"
				+ "<input name=\"call\" placeholder=\"联系方式\"><button type=\"submit\">提交</button></form>");
		if (u == null) return fail("请先登录");
		for (Object o : opinionsOf(u)) if (!"1".equals(s(map(o).get("status")))) return fail("有反馈还未解决，无法提交新的投诉");
		if (empty(r.p("content")) || empty(r.p("call"))) return fail("请填写投诉内容和联系方式");
		String no = empty(r.p("out_trade_no")) ? "0" : r.p("out_trade_no");
		if (toInt(r.p("opinion_type"), 0) == 2) {
			boolean mine = false;
			for (Object o : list(seed.get("orders"))) {
				mine |= no.equals(s(map(o).get("out_trade_no"))) && Objects.equals(s(map(o).get("uid")), s(u.get("id")));
			}
			if (!mine) return fail("请选择你投诉的订单");
		}
		long id = 0;
		for (Object o : list(seed.get("opinions"))) id = Math.max(id, ((Number) map(o).get("id")).longValue());
		list(seed.get("opinions")).add(m("id", id + 1, "title", r.p("title"), "content", r.p("content"),
				"image", r.p("image") == null ? "" : r.p("image"), "opinion_type", toInt(r.p("opinion_type"), 0), "out_trade_no", no,
				"call", r.p("call"), "status", "0", "uid", u.get("id"), "parent_id", "0", "user_ip", r.remote, "alert_time", null,
				"create_time", now(), "reply", new ArrayList<>()));
		return ok("提交成功", null);
	}

	private Object upload(Req r, String dir, boolean src) {
		Map<String, Object> u = user(r);
		if (u == null) return fail("请先登录");
		if (r.file == null) return fail("请选择图片");
		String name = (src ? "b" : "o") + u.get("id") + "_" + (++seq) + "." + ext(r.fileName);
		uploads.put(dir + name, r.file);
		return ok("上传成功", src ? m("src", dir + name) : name);
	}

	// ---------------------------------------------------------------- drift-bottle box

	private String charge(Map<String, Object> u, String side) {
		Map<String, Object> c = map(map(seed.get("box")).get("config"));
		Map<String, Object> used = map(u.computeIfAbsent("_box_" + side, k -> m("day", "", "count", 0L)));
		if (!LocalDate.now().toString().equals(used.get("day"))) used.putAll(m("day", LocalDate.now().toString(), "count", 0L));
		long count = ((Number) used.get("count")).longValue();
		if (count >= toInt(s(c.get(side + "_free")), 0)) {
			String type = s(c.get(side + "_type"));
			if ("vip".equals(type) && membership(u, DEFAULT_MEMBERSHIP) == null) return "请先开通会员";
			if ("modvip".equals(type)) {
				String name = s(map(c.get(side + "_modvip_info")).get("member_name"));
				if (membership(u, name) == null) return "请先开通" + name;
			}
			if ("integral".equals(type)) {
				long price = toInt(s(c.get(side + "_pay_value")), 0), have = ((Number) u.get("integral")).longValue();
				if (have < price) return "金币不足，需要" + price + "金币";
				u.put("integral", have - price);
			}
		}
		used.put("count", count + 1);
		return null;
	}

	private static Map<String, Object> noteOut(Map<String, Object> n) {
		Map<String, Object> o = new LinkedHashMap<>(n);
		o.put("images", Json.write(n.get("images")));
		return o;
	}

	private Object boxPut(Req r) {
		Map<String, Object> u = user(r);
		if (u == null) return fail("请先登录");
		if (!"0".equals(r.p("sex")) && !"1".equals(r.p("sex"))) return fail("请选择纸条类型");
		if (empty(r.p("content"))) return fail("纸条内容不能为空");
		if (empty(r.p("wechat"))) return fail("联系方式不能为空");
		if (empty(r.p("images"))) return fail("请至少上传一张照片");
		String refused = charge(u, "in");
		if (refused != null) return fail(refused);
		List<Object> notes = list(map(seed.get("box")).get("notes"));
		long id = 0;
		for (Object o : notes) id = Math.max(id, ((Number) map(o).get("id")).longValue());
		notes.add(m("id", id + 1, "sex", r.p("sex"), "uid", u.get("id"), "position", r.p("position") == null ? "" : r.p("position"),
				"content", r.p("content"), "images", new ArrayList<Object>(Arrays.asList((Object[]) r.p("images").split(";"))),
				"wechat", r.p("wechat"), "create_time", now()));
		return ok("放入成功", new ArrayList<>());
	}

	private Object boxGet(Req r) {
		Map<String, Object> u = user(r);
		if (u == null) return fail("请先登录");
		List<Object> drawn = list(u.computeIfAbsent("_drawn", k -> new ArrayList<>()));
		Map<String, Object> pick = null;
		for (Object o : list(map(seed.get("box")).get("notes"))) {
			Map<String, Object> n = map(o);
			if (!Objects.equals(s(n.get("sex")), r.p("sex")) || Objects.equals(s(n.get("uid")), s(u.get("id")))) continue;
			if (!empty(r.p("position")) && !s(n.get("position")).contains(r.p("position"))) continue;
			if (pick == null || (drawn.contains(s(pick.get("id"))) && !drawn.contains(s(n.get("id"))))) pick = n;
		}
		if (pick == null) return fail("暂时没有纸条，请稍后再试");
		String refused = charge(u, "on");
		if (refused != null) return fail(refused);
		if (!drawn.contains(s(pick.get("id")))) drawn.add(s(pick.get("id")));
		return ok("抽取成功", m("note", noteOut(pick), "msg", "今日已抽取" + map(u.get("_box_on")).get("count") + "次"));
	}

	// ---------------------------------------------------------------- pages (WebView)

	private String signIn(Req r) {
		Map<String, Object> u = user(r);
		if (u == null) return "<p>请先登录后再签到</p>";
		boolean signed = LocalDate.now().toString().equals(u.get("_signed"));
		String msg = "";
		if ("POST".equals(r.method)) {
			if (signed) {
				msg = "<p>今日已签到，明天再来吧</p>";
			} else {
				long reward = toInt(s(seed.get("sign_reward")), 0);
				u.put("integral", ((Number) u.get("integral")).longValue() + reward);
				u.put("_signed", LocalDate.now().toString());
				signed = true;
				msg = "<p>签到成功，获得" + reward + "金币</p>";
			}
		}
		return msg + "<p>账号：" + esc(u.get("username")) + "</p><p>金币：" + u.get("integral") + "</p>"
				+ (signed ? "<p>今日已签到</p>" : "<form method=\"post\" action=\"index.php?c=sign&amp;m=in\"><button type=\"submit\">立即签到</button></form>");
	}

	private String redeem(Req r) {
		Map<String, Object> u = user(r);
		if (u == null) return "<p>请先登录后再兑换</p>";
		String msg = "";
		if ("POST".equals(r.method)) {
			msg = "<p>卡密不存在</p>";
			for (Object o : list(seed.get("kami"))) {
				Map<String, Object> k = map(o);
				if (!Objects.equals(s(k.get("code")), r.p("kami"))) continue;
				if (k.get("used_by") != null) {
					msg = "<p>卡密已被使用</p>";
				} else {
					k.put("used_by", u.get("username"));
					u.put("integral", ((Number) u.get("integral")).longValue() + ((Number) k.get("integral")).longValue());
					msg = "<p>兑换成功，获得" + k.get("integral") + "金币</p>";
				}
			}
		}
		return msg + "<p>账号：" + esc(u.get("username")) + "</p><p>金币：" + u.get("integral") + "</p>"
				+ "<form method=\"post\" action=\"index.php?c=func&amp;m=kami1\"><input name=\"kami\" placeholder=\"请输入卡密\">"
				+ "<button type=\"submit\">兑换</button></form>";
	}

	private Resp statics(Req r, String site) {
		String p = r.path.substring(1);
		byte[] up = uploads.get(p);
		if (up != null) return new Resp(200, "image/" + ext(p).replace("jpg", "jpeg"), up);
		String name = p.substring(p.lastIndexOf('/') + 1);
		if (p.startsWith("public/down/")) {
			for (Object o : list(seed.get("apps"))) {
				if (name.equals(s(map(o).get("file")))) return download(r, name, toInt(s(map(o).get("bytes")), 0));
			}
			return notFound();
		}
		if (p.startsWith("public/task/") && name.endsWith(".html")) {
			Object t = map(seed.get("tasks")).get(name.substring(0, name.length() - 5));
			return t == null ? notFound() : page(s(map(t).get("name")), "<p>" + esc(map(t).get("introduce")) + "</p><p>下载密码：" + esc(map(t).get("answer")) + "</p>");
		}
		if (name.endsWith(".html")) return page(name.substring(0, name.length() - 5), "<p>" + esc(site) + "</p>");
		if (name.matches("(?i).+\\.(png|jpe?g|gif|webp)")) return png(p);
		return notFound();
	}

	// ---------------------------------------------------------------- cloud-drive share host

	private Map<String, Object> lanzou() {
		return map(seed.get("lanzou"));
	}

	private Map<String, Object> lzFolder(String key, String value) {
		for (Object o : list(lanzou().get("folders"))) if (Objects.equals(s(map(o).get(key)), value)) return map(o);
		return null;
	}

	private Map<String, Object> lzFile(String id) {
		for (Object o : list(lanzou().get("files"))) if (Objects.equals(s(map(o).get("id")), id)) return map(o);
		return null;
	}

	private static String lzType(Object name) {
		String n = String.valueOf(name);
		return n.contains(".") ? n.substring(n.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "apk";
	}

	private static Map<String, Object> lzItem(Map<String, Object> f) {
		Map<String, Object> o = m("icon", lzType(f.get("name")), "t", 0, "id", f.get("id"), "name_all", f.get("name"),
				"size", f.get("size"), "time", f.get("time"), "duan", f.get("id"), "p_ico", f.get("ico") == null ? 0 : 1);
		if (f.get("ico") != null) o.put("ico", f.get("ico"));
		return o;
	}

	private Resp lanzou(Req r) {
		String p = r.path;
		if ("POST".equals(r.method) && p.endsWith("/search/s.php")) return json(lzSearch(r));
		if ("POST".equals(r.method) && p.endsWith("filemoreajax.php")) return json(lzList(r));
		if (p.startsWith("/images/")) return png(p);
		if (p.startsWith("/file/")) {
			Map<String, Object> f = lzFile(r.q.get("f"));
			if (f == null || !mac("file:" + f.get("id")).equals(r.q.get("k"))) return notFound();
			return download(r, s(f.get("name")), toInt(s(f.get("bytes")), 0));
		}
		String id = p.startsWith("/tp/") ? p.substring(4) : p.substring(1);
		Map<String, Object> f = lzFile(id);
		if (p.startsWith("/tp/")) return f == null ? lzGone() : text(200, HTML, tpPage(f));
		if (f != null) return text(200, HTML, sharePage(f));
		Map<String, Object> folder = lzFolder("id", id);
		return folder == null ? lzGone() : text(200, HTML, folderPage(folder, "http://" + r.host + "/"));
	}

	private Resp lzGone() {
		return text(404, HTML, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>文件取消分享了</title></head><body><div class=\"off\">来晚啦...文件取消分享了</div></body></html>");
	}

	private String folderPage(Map<String, Object> folder, String base) {
		StringBuilder b = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>")
				.append(esc(folder.get("name"))).append("</title></head>\n<body>\n");
		if (!empty(s(folder.get("notice")))) {
			b.append("<div class=\"user-title\"><div class=\"user-radio-0\"></div>").append(esc(folder.get("notice"))).append("</div>\n");
		}
		List<Object> subs = list(folder.get("folders"));
		if (!subs.isEmpty()) {
			b.append("<div id=\"folder\">\n");
			for (Object o : subs) {
				Map<String, Object> sub = lzFolder("id", s(o));
				b.append("<div class=\"mbx mbxfolder\"><a href=\"").append(sub.get("id")).append("\"><div class=\"filename\">")
						.append(esc(sub.get("name"))).append("<div class=\"filesize\">").append(esc(sub.get("desc")))
						.append("</div></div><div class=\"fileimg\" style=\"background:url(").append(base)
						.append("images/type/folder.gif)\"></div></a></div>\n");
			}
			b.append("</div>\n");
		}
		String t = String.valueOf(System.currentTimeMillis() / 1000);
		String fid = s(folder.get("fid"));
		b.append("<div id=\"infos\"></div>\n<script type=\"text/javascript\">\nvar pgs = 1;\nvar ib3kx = '").append(t)
				.append("';\nvar _h7sd = '").append(mac("folder:" + fid + ":" + t)).append("';\nfunction more(){\n\t$.ajax({\n")
				.append("\t\ttype : 'post',\n\t\turl : 'filemoreajax.php',\n\t\tdata : {\n\t\t\t'lx':2,\n\t\t\t'fid':").append(fid)
				.append(",\n\t\t\t'uid':'").append(lanzou().get("uid")).append("',\n\t\t\t'pg':pgs,\n\t\t\t'rep':'0',\n")
				.append("\t\t\t't':ib3kx,\n\t\t\t'k':_h7sd,\n\t\t\t'up':1,\n\t\t\t'vip':'0',\n\t\t\t'webfoldersign':'',\n\t\t},\n")
				.append("\t\tdataType : 'json'\n\t});\n}\n</script>\n<script type=\"text/javascript\">\nfunction s_post(){\n\t$.ajax({\n")
				.append("\t\ttype : 'post',\n\t\turl : '/search/s.php',\n\t\tdata : {'wd':document.getElementById('wd').value,'sign':'")
				.append(mac("sign:" + folder.get("id"))).append("'},\n\t\tdataType : 'json'\n\t});\n}\n</script>\n</body></html>\n");
		return b.toString();
	}

	private String sharePage(Map<String, Object> f) {
		String des = esc(f.get("intro")) + (f.get("cover") == null ? "" : "#" + esc(f.get("cover")));
		String icon = f.get("ico") == null ? "http://www.lanzoux.com/images/type/" + lzType(f.get("name")) + ".gif"
				: "http://image.woozooo.com/image/ico/" + f.get("ico");
		boolean apk = lzType(f.get("name")).equals("apk");
		return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + esc(f.get("name")) + " - 蓝奏云</title>\n"
				+ "<meta name=\"description\" content=\"" + esc(f.get("name")) + "|" + des + "\" />\n</head>\n<body>\n"
				+ "<div class=\"appico\" style=\"background:url(" + icon + ");\"></div>\n"
				+ "<div class=\"appname\">" + esc(f.get("name")) + "</div>\n"
				+ "<span class=\"appinfotime\">" + esc(f.get("time")) + "</span>\n"
				+ "<span class=\"" + (apk ? "appinfoapk\">安卓应用" : "appinfoempty\">其他文件") + "</span>\n"
				+ "<div class=\"appinfosize\" title=\"文件大小：" + esc(f.get("size")) + "\"></div>\n"
				+ "<div class=\"appdes\">" + des + "</div>\n"
				+ "<div class=\"user-name\">" + esc(f.get("publisher")) + "</div>\n</body></html>\n";
	}

	private String tpPage(Map<String, Object> f) {
		String key = "?f=" + f.get("id") + "&k=" + mac("file:" + f.get("id"));
		return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + esc(f.get("name")) + "</title></head>\n<body>\n"
				+ "<div class=\"mdo\">" + esc(f.get("intro")) + (f.get("cover") == null ? "" : "#" + esc(f.get("cover"))) + "</div>\n"
				+ "<script type=\"text/javascript\">\nvar tedomain = 'http://dl.lanzoux.com/file/';\nvar tedomaina = '" + key
				+ "';\nvar domianload = '" + key + "';\n</script>\n</body></html>\n";
	}

	private Object lzList(Req r) {
		Map<String, Object> folder = lzFolder("fid", r.p("fid"));
		if (folder == null || !mac("folder:" + folder.get("fid") + ":" + r.p("t")).equals(r.p("k"))) {
			return m("zt", 4, "info", "请刷新，重试", "text", null);
		}
		int size = toInt(s(lanzou().get("page_size")), 50), pg = Math.max(1, toInt(r.p("pg"), 1));
		List<Object> items = new ArrayList<>();
		for (Object id : slice(list(folder.get("files")), (pg - 1) * size, size)) items.add(lzItem(lzFile(s(id))));
		return items.isEmpty() ? m("zt", 2, "info", "没有了", "text", null) : m("zt", 1, "info", "sucess", "text", items);
	}

	private Object lzSearch(Req r) {
		Map<String, Object> folder = null;
		for (Object o : list(lanzou().get("folders"))) if (mac("sign:" + map(o).get("id")).equals(r.p("sign"))) folder = map(o);
		if (folder == null) return m("zt", 2, "msg", "搜索失败，请刷新页面后重试");
		String wd = r.p("wd");
		if (empty(wd)) return m("zt", 2, "msg", "请输入搜索内容");
		List<Object> items = new ArrayList<>();
		lzCollect(folder, wd.toLowerCase(Locale.ROOT), items);
		return items.isEmpty() ? m("zt", 2, "msg", "没有找到相关文件") : m("zt", 1, "msg", "搜索成功", "item", items);
	}

	private void lzCollect(Map<String, Object> folder, String wd, List<Object> items) {
		for (Object id : list(folder.get("files"))) {
			Map<String, Object> f = lzFile(s(id));
			if (s(f.get("name")).toLowerCase(Locale.ROOT).contains(wd)) items.add(lzItem(f));
		}
		for (Object id : list(folder.get("folders"))) {
			Map<String, Object> sub = lzFolder("id", s(id));
			if (s(sub.get("name")).toLowerCase(Locale.ROOT).contains(wd)) {
				items.add(m("icon", "folder", "t", 0, "id", sub.get("id"), "name_all", sub.get("name"), "size", "", "time", "",
						"duan", sub.get("desc"), "p_ico", 0));
			}
			lzCollect(sub, wd, items);
		}
	}

	// ---------------------------------------------------------------- IP location and screenshot API

	private Resp location(Req r) {
		Map<String, Object> out;
		if (!Objects.equals(r.q.get("key"), s(map(config().get("配置")).get("位置key")))) {
			out = m("status", 311, "message", "key格式错误");
		} else {
			Map<String, Object> places = map(seed.get("ip_locations"));
			// The place always comes from the caller's own address or the "default" entry, and any
			// ip query parameter is ignored; the public Tencent IP-location service takes an
			// optional ip parameter and locates that address instead.
			Map<String, Object> at = map(places.containsKey(r.remote) ? places.get(r.remote) : places.get("default"));
			// The nation is fixed to 中国 and the result holds only ip plus nation, province and
			// city, unlike the public Tencent IP-location service, whose result also carries
			// coordinates under location and more ad_info fields such as district and adcode.
			out = m("status", 0, "message", "Success", "result", m("ip", r.remote, "ad_info",
					m("nation", "中国", "province", at.get("province"), "city", at.get("city"))));
		}
		String cb = r.q.get("callback");
		boolean jsonp = "jsonp".equals(r.q.get("output")) && !empty(cb);
		return text(200, jsonp ? "application/javascript; charset=utf-8" : JSON, jsonp ? cb + "&&" + cb + "(" + Json.write(out) + ")" : Json.write(out));
	}

	private Resp imageApi(Req r) {
		if (!r.path.equals("/api.php")) return png(r.path);
		String name = r.q.get("name");
		List<Object> out = new ArrayList<>();
		for (Object o : list(seed.get("app_images"))) {
			String title = s(map(o).get("title"));
			if (!empty(name) && (title.contains(name) || name.contains(title))) out.add(o);
		}
		return json(out);
	}

	// ---------------------------------------------------------------- bodies

	private static Resp download(Req r, String name, int size) {
		byte[] all = new byte[size];
		long x = name.hashCode();
		for (int i = 0; i < size; i++) {
			x = x * 6364136223846793005L + 1442695040888963407L;
			all[i] = (byte) (x >>> 56);
		}
		String type = name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
		String range = r.headers.getFirst("Range");
		Resp res;
		Matcher mr = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range.trim());
		if (mr != null && mr.lookingAt() && !(mr.group(1).isEmpty() && mr.group(2).isEmpty())) {
			long start, end;
			if (mr.group(1).isEmpty()) {
				start = Math.max(0, size - Long.parseLong(mr.group(2)));
				end = size - 1;
			} else {
				start = Long.parseLong(mr.group(1));
				end = mr.group(2).isEmpty() ? size - 1 : Math.min(size - 1, Long.parseLong(mr.group(2)));
			}
			if (start >= size || end < start) {
				res = new Resp(416, type, new byte[0]);
				res.headers.put("Content-Range", "bytes */" + size);
				return res;
			}
			res = new Resp(206, type, Arrays.copyOfRange(all, (int) start, (int) end + 1));
			res.headers.put("Content-Range", "bytes " + start + "-" + end + "/" + size);
		} else {
			res = new Resp(200, type, all);
		}
		res.headers.put("Accept-Ranges", "bytes");
		res.headers.put("Content-Disposition", "attachment; filename*=UTF-8''" + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20"));
		return res;
	}

	/** A 16x16 PNG whose colour follows the requested path. */
	private static Resp png(String key) {
		int w = 16, h = 16, rgb = key.hashCode();
		byte[] raw = new byte[h * (1 + w * 3)];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int at = y * (1 + w * 3) + 1 + x * 3;
				raw[at] = (byte) (rgb >> 16);
				raw[at + 1] = (byte) (rgb >> 8);
				raw[at + 2] = (byte) rgb;
			}
		}
		try {
			ByteArrayOutputStream z = new ByteArrayOutputStream();
			try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
				d.write(raw);
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
			chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[] {8, 2, 0, 0, 0}).array());
			chunk(out, "IDAT", z.toByteArray());
			chunk(out, "IEND", new byte[0]);
			return new Resp(200, "image/png", out.toByteArray());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		out.write(ByteBuffer.allocate(4).putInt(data.length).array());
		out.write(t);
		out.write(data);
		out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
	}

	private static Resp page(String title, String body) {
		return text(200, HTML, "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
				+ esc(title) + "</title></head>\n<body><h3>" + esc(title) + "</h3>\n" + body + "\n</body></html>\n");
	}

	private static Resp json(Object o) {
		return text(200, JSON, Json.write(o));
	}

	private static Resp text(int code, String type, String body) {
		return new Resp(code, type, body.getBytes(StandardCharsets.UTF_8));
	}

	private static Resp notFound() {
		return text(404, "text/plain; charset=utf-8", "404 Not Found");
	}

	private static final class Resp {
		final int code;
		final String type;
		final byte[] body;
		final Map<String, String> headers = new LinkedHashMap<>();

		Resp(int code, String type, byte[] body) {
			this.code = code;
			this.type = type;
			this.body = body;
		}
	}

	// ---------------------------------------------------------------- requests

	/** One request: host and path from the absolute URI (proxy form) or the Host header; query, form or multipart fields. */
	private static final class Req {
		final String method, host, path, remote;
		final Headers headers;
		final Map<String, String> q = new HashMap<>(), f = new HashMap<>();
		byte[] file;
		String fileName;

		Req(HttpExchange ex) throws IOException {
			method = ex.getRequestMethod();
			headers = ex.getRequestHeaders();
			URI u = ex.getRequestURI();
			String h = u.getHost() != null ? u.getHost() : String.valueOf(headers.getFirst("Host"));
			h = h.toLowerCase(Locale.ROOT);
			host = h.indexOf(':') >= 0 ? h.substring(0, h.indexOf(':')) : h;
			path = decode(u.getRawPath() == null || u.getRawPath().isEmpty() ? "/" : u.getRawPath());
			pairs(u.getRawQuery(), q);
			remote = ex.getRemoteAddress().getAddress().getHostAddress();
			byte[] body = ex.getRequestBody().readAllBytes();
			String ct = String.valueOf(headers.getFirst("Content-Type"));
			if (ct.toLowerCase(Locale.ROOT).startsWith("multipart/") && ct.contains("boundary=")) {
				multipart(body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim());
			} else {
				pairs(new String(body, StandardCharsets.ISO_8859_1), f);
			}
		}

		String p(String k) {
			String v = f.get(k);
			return v != null ? v : q.get(k);
		}

		String token() {
			if (!empty(p("token"))) return p("token");
			if (!empty(headers.getFirst("token"))) return headers.getFirst("token");
			for (String c : String.valueOf(headers.getFirst("Cookie")).split(";")) {
				if (c.trim().startsWith("token=")) return c.trim().substring(6);
			}
			return null;
		}

		private static void pairs(String raw, Map<String, String> into) {
			if (raw == null) return;
			for (String part : raw.split("&")) {
				if (part.isEmpty()) continue;
				int eq = part.indexOf('=');
				into.put(decode(eq < 0 ? part : part.substring(0, eq)), eq < 0 ? "" : decode(part.substring(eq + 1)));
			}
		}

		private void multipart(byte[] b, String boundary) {
			byte[] d = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
			int pos = indexOf(b, d, 0);
			while (pos >= 0) {
				int start = pos + d.length;
				if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
				start += 2;
				int next = indexOf(b, d, start);
				if (next < 0) break;
				int sep = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
				if (sep >= 0 && sep < next) {
					String head = new String(b, start, sep - start, StandardCharsets.UTF_8);
					byte[] data = Arrays.copyOfRange(b, sep + 4, Math.max(sep + 4, next - 2));
					String name = attr(head, "name"), fn = attr(head, "filename");
					if (fn != null) {
						if (file == null) {
							file = data;
							fileName = fn;
						}
					} else if (name != null) {
						f.put(name, new String(data, StandardCharsets.UTF_8));
					}
				}
				pos = next;
			}
		}

		private static String attr(String head, String key) {
			Matcher mt = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
			return mt.find() ? mt.group(1) : null;
		}

		private static int indexOf(byte[] hay, byte[] needle, int from) {
			outer:
			for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
				for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
				return i;
			}
			return -1;
		}
	}

	/** Percent-decodes as UTF-8; characters up to U+00FF stand for raw bytes, '+' stays '+' (the app does not encode). */
	private static String decode(String s) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = 0; i < s.length(); ) {
			int c = s.codePointAt(i);
			if (c == '%' && i + 2 < s.length() && hex(s.charAt(i + 1)) >= 0 && hex(s.charAt(i + 2)) >= 0) {
				out.write(hex(s.charAt(i + 1)) * 16 + hex(s.charAt(i + 2)));
				i += 3;
				continue;
			}
			if (c < 256) out.write(c);
			else out.writeBytes(new String(Character.toChars(c)).getBytes(StandardCharsets.UTF_8));
			i += Character.charCount(c);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	private static int hex(char c) {
		return Character.digit(c, 16);
	}

	// ---------------------------------------------------------------- small helpers

	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	private static String now() {
		return LocalDateTime.now().format(TIME);
	}

	private String mac(String text) {
		try {
			byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + ":" + text).getBytes(StandardCharsets.UTF_8));
			StringBuilder b = new StringBuilder();
			for (int i = 0; i < 10; i++) b.append(String.format("%02x", d[i]));
			return b.toString();
		} catch (java.security.NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Map<String, Object> ok(String message, Object data) {
		return m("code", 1, "message", message, "data", data);
	}

	private static Map<String, Object> fail(String message) {
		return m("code", 0, "message", message, "data", null);
	}

	private static Map<String, Object> m(Object... kv) {
		Map<String, Object> o = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
		return o;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> map(Object o) {
		return (Map<String, Object>) o;
	}

	@SuppressWarnings("unchecked")
	private static List<Object> list(Object o) {
		return o == null ? new ArrayList<>() : (List<Object>) o;
	}

	private static List<Object> slice(List<Object> all, int from, int n) {
		return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + n)));
	}

	private static String s(Object o) {
		return o == null ? null : String.valueOf(o);
	}

	private static boolean empty(String v) {
		return v == null || v.isEmpty();
	}

	private static int toInt(String v, int fallback) {
		try {
			return Integer.parseInt(String.valueOf(v).trim());
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	private static String ext(String name) {
		String e = name == null || !name.contains(".") ? "" : name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
		return e.matches("png|jpe?g|gif|webp") ? e : "png";
	}

	private static String esc(Object o) {
		return String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
