package stub.backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * 替身：代替应用的服务器（后台接口），供测试与启动在本机使用。
 * 数据来自同目录的 data.json（楼盘、户型、优惠券、广告、金融产品、版本、种子用户），
 * 用户、短信验证码、关注、预约、领券、反馈、客户、金融客户都只存在内存里。
 * 接口：POST multipart/form-data（info = 请求实体 JSON，token，文件部分），按路径最后两段分派，
 * 回答 {code, msg, info 或 list}，键名就是实体的字段名；GET /files/... 提供回答里指向的图片、页面和安装包。
 * 短信网关的替身：验证码打印到标准输出，进程内测试可用 lastSmsCode(phone) 读取。
 */
public class BackendServer implements HttpHandler {
	private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?");
	private static final Gson GSON = new Gson();

	private final Map<String, List<Map<String, String>>> db;
	private final Map<String, String> smsCodes = new HashMap<String, String>();
	private final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
	private final Random random = new Random();
	private final ExecutorService executor = Executors.newCachedThreadPool();
	private HttpServer server;
	private int seq = 100;

	/** 在 127.0.0.1 的 port 端口启动（0 = 任一空闲端口） */
	public static BackendServer start(int port) throws IOException {
		BackendServer b = new BackendServer();
		b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		b.server.createContext("/", b);
		b.server.setExecutor(b.executor);
		b.server.start();
		return b;
	}

	public static void main(String[] args) throws IOException {
		BackendServer b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
		System.out.println("后台替身已启动：" + b.url());
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
		executor.shutdown();
	}

	public synchronized String lastSmsCode(String phone) {
		return smsCodes.get(phone);
	}

	private BackendServer() throws IOException {
		Reader r = new InputStreamReader(BackendServer.class.getResourceAsStream("data.json"), UTF_8);
		db = GSON.fromJson(r, new TypeToken<Map<String, List<Map<String, String>>>>() {}.getType());
		r.close();
		for (Map<String, String> b : db.get("buildings")) {
			for (Map.Entry<String, String> e : db.get("defaults").get(0).entrySet()) {
				b.putIfAbsent(e.getKey(), e.getValue());
			}
			b.put("BuildingImg", "~/b" + b.get("BuildingID") + ".png");
			b.put("Sort", b.get("BuildingID"));
			List<String> names = new ArrayList<String>();
			for (Map<String, String> t : where("houseTypes", "BuildingID", b.get("BuildingID"))) {
				names.add(t.get("HouseTypeName"));
			}
			b.put("HouseType", String.join(" ", names));
		}
		List<Map<String, String>> types = db.get("houseTypes");
		for (int i = 0; i < types.size(); i++) {
			Map<String, String> t = types.get(i);
			t.put("HouseTypeID", String.valueOf(i + 1));
			t.put("HouseTypeImg", "~/t" + (i + 1) + ".png");
			t.put("HouseTypeIntroduction", "南北通透，动静分区");
			t.put("HouseTypeState", "在售");
		}
		for (Map<String, String> p : db.get("financeProducts")) {
			p.put("imageUrl", "~/p" + p.get("id") + ".png");
		}
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		byte[] out;
		String type = "application/json;charset=utf-8";
		if (path.startsWith("/files/")) {
			String name = path.substring(7);
			out = file(name);
			type = name.endsWith(".html") ? "text/html;charset=utf-8" : name.endsWith(".png") ? "image/png"
					: "application/octet-stream";
		} else {
			Map<String, String> text = new HashMap<String, String>();
			Map<String, byte[]> files = new HashMap<String, byte[]>();
			parts(ex, text, files);
			Map<String, String> q = text.get("info") == null ? null : GSON.<Map<String, String>>fromJson(
					text.get("info"), new TypeToken<Map<String, String>>() {}.getType());
			String[] p = path.split("/");
			String op = p.length < 2 ? path : p[p.length - 2] + "/" + p[p.length - 1];
			String json = GSON.toJson(answer(op, q == null ? new HashMap<String, String>() : q, text, files));
			out = json.replace("\"~/", "\"" + url() + "/files/").getBytes(UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(out == null ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK, out == null || out.length == 0 ? -1 : out.length);
		if (out != null) {
			ex.getResponseBody().write(out);
		}
		ex.close();
	}

	/** 解析 multipart/form-data：文本部分进 text；文件部分的内容进 files，文件名进 text */
	private static void parts(HttpExchange ex, Map<String, String> text, Map<String, byte[]> files) throws IOException {
		String ct = ex.getRequestHeaders().getFirst("Content-Type");
		byte[] body = ex.getRequestBody().readAllBytes();
		if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) {
			for (String pair : new String(body, UTF_8).split("&")) {
				String[] kv = pair.split("=", 2);
				text.put(URLDecoder.decode(kv[0], UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], UTF_8));
			}
			return;
		}
		if (ct == null || !ct.contains("boundary=")) {
			return;
		}
		String boundary = ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "");
		for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
			int head = part.indexOf("\r\n\r\n");
			Matcher m = PART_NAME.matcher(part);
			if (head < 0 || !m.find() || m.start() > head) {
				continue;
			}
			byte[] value = part.substring(head + 4, part.length() - 2).getBytes(ISO_8859_1);
			if (m.group(3) != null) {
				files.put(m.group(1), value);
				text.put(m.group(1), m.group(3));
			} else {
				text.put(m.group(1), new String(value, UTF_8));
			}
		}
	}

	private synchronized Map<String, Object> answer(String op, Map<String, String> q, Map<String, String> text,
			Map<String, byte[]> files) {
		String phone = s(q, "phone");
		Map<String, String> user = find("users", "userID", s(q, "userID"));
		Map<String, String> building = find("buildings", "BuildingID", s(q, "buildingID"));
		switch (op) {
		case "datasearch/around":
			return around(text);
		case "home/checkVersion.do": {
			List<Map<String, String>> v = db.get("version");
			return info(v.get(v.size() - 1));
		}
		case "home/getTopSlide.do":
			return list(db.get("slides"));
		case "finance/getFinanceTopSlide.do":
			return list(db.get("financeSlides"));
		case "home/getNewBuildingList.do":
		case "home/getDiscountBuildingList.do": {
			String flag = op.contains("New") ? "IsNewBuilding" : "IsDiscountBuilding";
			List<Map<String, String>> r = new ArrayList<Map<String, String>>();
			for (Map<String, String> b : search(q)) {
				if ("1".equals(b.get(flag))) {
					r.add(b);
				}
			}
			return cards(page(r, q));
		}
		case "home/searchBuilding.do":
			return cards(page(search(q), q));
		case "home/getBuildingDetail.do":
			return building == null ? fail("楼盘不存在") : info(card(building));
		case "home/getHouseTypeByBuildingID.do":
			return list(page(where("houseTypes", "BuildingID", s(q, "buildingID")), q));
		case "home/getBuildingListBySamePrice.do":
		case "home/getBuildingListBySameArea.do": {
			if (building == null) {
				return fail("楼盘不存在");
			}
			double price = num(s(q, "price").isEmpty() ? building.get("Price") : q.get("price"));
			String area = s(q, "area").isEmpty() ? building.get("Area") : q.get("area");
			List<Map<String, String>> r = new ArrayList<Map<String, String>>();
			for (Map<String, String> b : db.get("buildings")) {
				// 同价位：均价相差不超过两成；同区域：同一个区
				boolean same = op.contains("Price") ? Math.abs(num(b.get("Price")) - price) <= price / 5
						: b.get("Area").equals(area);
				if (same && b != building) {
					r.add(b);
				}
			}
			return cards(page(r, q));
		}
		case "home/getArea.do": {
			List<Map<String, String>> r = new ArrayList<Map<String, String>>();
			for (String a : new LinkedHashSet<String>(column("buildings", "Area"))) {
				r.add(map("AreaName", a));
			}
			return list(r);
		}
		case "home/getCouponList.do": {
			List<Map<String, String>> r = new ArrayList<Map<String, String>>();
			for (Map<String, String> c : page(db.get("coupons"), q)) {
				r.add(withBuilding(c));
			}
			return list(r);
		}
		case "home/takeCoupon.do": {
			Map<String, String> c = find("coupons", "CouponID", s(q, "couponID"));
			if (user == null) {
				return fail("请先登录");
			} else if (c == null) {
				return fail("优惠券不存在");
			}
			for (Map<String, String> m : where("myCoupons", "UserID", user.get("userID"))) {
				if (m.get("CouponID").equals(c.get("CouponID"))) {
					return fail("您已领取过该优惠券");
				}
			}
			String id = id();
			db.get("myCoupons").add(map("MyCouponID", id, "UserID", user.get("userID"), "CouponID", c.get("CouponID"),
					"CouponNumber", "FY" + c.get("CouponID") + id, "IsUsed", "0", "CreateTime", now()));
			return ok("领取成功");
		}
		case "user/getSMS.do": {
			if (phone.isEmpty()) {
				return fail("请填写手机号");
			}
			String code = String.format("%06d", random.nextInt(1000000));
			smsCodes.put(phone, code);
			System.out.println("【短信】" + phone + " 验证码：" + code);
			return ok("验证码已发送");
		}
		case "user/registNewUser.do":
		case "user/resetPassword.do": {
			Map<String, String> u = find("users", "phone", phone);
			if (!codeOk(phone, s(q, "vCode"))) {
				return fail("验证码错误");
			} else if (op.startsWith("user/regist") && u != null) {
				return fail("该手机号已注册");
			} else if (op.startsWith("user/reset") && u == null) {
				return fail("该手机号未注册");
			}
			(u == null ? newUser(phone) : u).put("passWord", s(q, "passWord"));
			return ok(u == null ? "注册成功" : "密码已重置");
		}
		case "user/userLogin.do": {
			Map<String, String> u = find("users", "phone", phone);
			return u != null && s(q, "passWord").equals(u.get("passWord")) ? info(u) : fail("手机号或密码错误");
		}
		case "user/fastUserLogin.do": {
			if (!codeOk(phone, s(q, "code"))) {
				return fail("验证码错误");
			}
			Map<String, String> u = find("users", "phone", phone);
			return info(view(u == null ? newUser(phone) : u));
		}
		case "user/getAboutMe.do":
			return info(map("aboutMe", "~/about.html"));
		case "user/addFeedBack.do":
			if (s(q, "content").isEmpty()) {
				return fail("请输入您对我们的建议");
			}
			db.get("feedback").add(map("phone", phone, "content", q.get("content"), "CreateTime", now()));
			return ok("感谢您的建议");
		case "finance/getFinanceType.do":
			return list(db.get("financeTypes"));
		case "finance/getFinanceProductList.do": {
			String t = s(q, "financeType");
			return list(page(t.isEmpty() ? db.get("financeProducts") : where("financeProducts", "financeType", t), q));
		}
		case "finance/getFinanceProductDetail.do": {
			Map<String, String> p = find("financeProducts", "id", s(q, "financeProductID"));
			return p == null ? fail("产品不存在") : info(p);
		}
		}
		// 以下接口都要已登录的用户
		if (user == null) {
			// 看房日程：未登录时不给列表，页面据此显示“未登录”
			return op.equals("user/getViewHouseList.do") ? ok("未登录") : fail("请先登录");
		}
		String userID = user.get("userID");
		switch (op) {
		case "user/getUserInfo.do":
			return info(view(user));
		case "user/updateUserInfo.do":
			for (String k : new String[] { "realName", "carNumber", "sex" }) {
				if (q.get(k) != null) {
					user.put(k, q.get(k));
				}
			}
			return info(view(user));
		case "user/updateUserHeadPortrait.do": {
			byte[] pic = files.get("headPortrait");
			if (pic == null) {
				return fail("没有收到头像");
			}
			String name = text.get("headPortrait");
			name = "head" + id() + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".png");
			uploads.put(name, pic);
			user.put("headPortrait", "~/" + name);
			return info(map("headPortrait", "~/" + name, "smallHeadPortrait", "~/" + name));
		}
		case "user/followBuilding.do": {
			if (building == null) {
				return fail("楼盘不存在");
			}
			List<Map<String, String>> follows = db.get("follows");
			follows.removeAll(where("follows", "UserID", userID, "BuildingID", building.get("BuildingID")));
			if ("1".equals(q.get("like"))) {
				follows.add(map("MyFollowBuildingID", id(), "UserID", userID, "BuildingID", building.get("BuildingID")));
				return ok("关注成功");
			}
			return ok("已取消关注");
		}
		case "user/getMyFollowBuildingList.do":
			return listWithBuilding(page(where("follows", "UserID", userID), q));
		case "user/getMyCouponList.do": {
			List<Map<String, String>> r = new ArrayList<Map<String, String>>();
			for (Map<String, String> m : page(where("myCoupons", "UserID", userID), q)) {
				Map<String, String> c = withBuilding(find("coupons", "CouponID", m.get("CouponID")));
				c.putAll(m);
				r.add(c);
			}
			return list(r);
		}
		case "user/bookViewHouse.do":
		case "user/addConsumer.do": {
			if (building == null) {
				return fail("楼盘不存在");
			} else if (s(q, "realName").isEmpty() || phone.isEmpty() || s(q, "viewHouseTime").isEmpty()) {
				return fail("请填写姓名、电话和看房时间");
			}
			boolean book = op.equals("user/bookViewHouse.do");
			Map<String, String> v = map("ViewHouseID", id(), "userID", userID, "BuildingID", building.get("BuildingID"),
					"RealName", q.get("realName"), "ViewHouseTime", q.get("viewHouseTime"), "Status", "0",
					"StatusDsc", book ? "待看房" : "已报备", "Source", book ? "用户预约" : "经纪人报备",
					"CreateTime", now());
			if (book) {
				v.putAll(map("phone", phone, "AgentName", "置业顾问", "AgentPhone", building.get("SalesOfficesTel").split("\\|")[0]));
			} else {
				v.putAll(map("Phone", phone, "AgentName", s(user, "realName"), "AgentPhone", user.get("phone")));
			}
			db.get(book ? "bookings" : "customers").add(v);
			return ok(book ? "预约成功" : "报备成功");
		}
		case "user/getViewHouseList.do":
		case "user/getMyConsumerList.do": {
			String status = s(q, "status");
			List<Map<String, String>> r = status.isEmpty()
					? where(op.contains("View") ? "bookings" : "customers", "userID", userID)
					: where(op.contains("View") ? "bookings" : "customers", "userID", userID, "Status", status);
			return listWithBuilding(page(r, q));
		}
		case "finance/addFinanceConsumer.do": {
			Map<String, String> p = find("financeProducts", "id", s(q, "productID"));
			if (p == null) {
				return fail("产品不存在");
			} else if (s(q, "consumerName").isEmpty() || s(q, "consumerPhone").isEmpty()) {
				return fail("请填写客户姓名和电话");
			}
			Map<String, String> c = new LinkedHashMap<String, String>(q);
			c.putAll(map("financeConsumerID", id(), "financeProductName", p.get("financeProductName"),
					"financeConsumerStatus", "0", "createDate", now()));
			db.get("financeConsumers").add(c);
			List<Map<String, String>> r = new ArrayList<Map<String, String>>();
			r.add(finance(c));
			return list(r);
		}
		case "finance/getMyFinanceConsumerList.do": {
			String status = s(q, "financeConsumerStatus");
			List<Map<String, String>> r = new ArrayList<Map<String, String>>();
			for (Map<String, String> c : page(status.isEmpty() ? where("financeConsumers", "userID", userID)
					: where("financeConsumers", "userID", userID, "financeConsumerStatus", status), q)) {
				r.add(finance(c));
			}
			return list(r);
		}
		default:
			return fail("没有这个接口：" + op);
		}
	}

	/** 楼盘搜索：关键字、区域、价格区间、居室数、楼盘类型、装修、城市，再按 orderBy 排序 */
	private List<Map<String, String>> search(Map<String, String> q) {
		String rooms = s(q, "houseType");
		List<Map<String, String>> r = new ArrayList<Map<String, String>>();
		for (Map<String, String> b : db.get("buildings")) {
			boolean roomsOk = rooms.isEmpty();
			for (Map<String, String> t : where("houseTypes", "BuildingID", b.get("BuildingID"))) {
				int n = t.get("HouseTypeName").charAt(0) - '0';
				// "5" 表示五室以上
				roomsOk |= rooms.equals(String.valueOf(n)) || rooms.equals("5") && n > 5;
			}
			if ((b.get("BuildingName") + b.get("BuildingAddress") + b.get("Area")).contains(s(q, "keyword"))
					&& (s(q, "area").isEmpty() || b.get("Area").equals(q.get("area")))
					&& inPrice(num(b.get("Price")), s(q, "price")) && roomsOk
					&& b.get("BuildingType").contains(s(q, "buildingType"))
					&& b.get("DecorateType").contains(s(q, "decorateType"))
					&& (s(q, "city").isEmpty() || q.get("city").startsWith(b.get("City")))) {
				r.add(b);
			}
		}
		String[] order = s(q, "orderBy").split(" ");
		if (order.length == 2) {
			Comparator<Map<String, String>> c = order[0].equals("Price")
					? Comparator.comparingDouble((Map<String, String> b) -> num(b.get("Price")))
					: Comparator.comparing((Map<String, String> b) -> b.get("BuildingOpenTime"));
			r.sort(order[1].equalsIgnoreCase("desc") ? c.reversed() : c);
		}
		return r;
	}

	/** 云图周边检索：离中心点（"经度,纬度"）半径内的楼盘，由近到远，按 limit、page 分页；请求须带签名 in */
	private Map<String, Object> around(Map<String, String> q) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		if (s(q, "in").isEmpty() || s(q, "center").split(",").length != 2) {
			m.put("status", 0);
			m.put("info", s(q, "in").isEmpty() ? "INVALID_SIGNATURE" : "INVALID_PARAMS");
			return m;
		}
		String[] c = q.get("center").split(",");
		List<Map<String, String>> found = new ArrayList<Map<String, String>>();
		for (Map<String, String> b : db.get("buildings")) {
			long d = Math.round(distance(num(c[1]), num(c[0]), num(b.get("lat")), num(b.get("lng"))));
			if (d <= num(s(q, "radius"), 3000)) {
				found.add(map("_id", b.get("BuildingID"), "_name", b.get("BuildingName"), "_address",
						b.get("BuildingAddress"), "_location", b.get("lng") + "," + b.get("lat"), "_distance",
						String.valueOf(d), "BuildingID", b.get("BuildingID")));
			}
		}
		found.sort(Comparator.comparingDouble((Map<String, String> b) -> num(b.get("_distance"))));
		m.put("status", 1);
		m.put("info", "OK");
		m.put("count", found.size());
		m.put("datas", page(found, map("pageIndex", s(q, "page"), "pageSize", s(q, "limit"))));
		return m;
	}

	/** 两点间的球面距离（米） */
	private static double distance(double lat1, double lng1, double lat2, double lng2) {
		double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
		return 6371000 * 2 * Math.asin(Math.sqrt(a));
	}

	/** 价格区间："20000-30000"、"20000以下"、"50000以上"，可带“万” */
	private static boolean inPrice(double price, String range) {
		List<Double> n = new ArrayList<Double>();
		Matcher m = Pattern.compile("\\d+(\\.\\d+)?").matcher(range);
		while (m.find()) {
			n.add(Double.parseDouble(m.group()) * (range.contains("万") ? 10000 : 1));
		}
		if (n.isEmpty()) {
			return range.isEmpty();
		} else if (range.contains("以下")) {
			return price <= n.get(0);
		} else if (range.contains("以上")) {
			return price >= n.get(0);
		}
		return price >= n.get(0) && price <= n.get(n.size() - 1);
	}

	private synchronized byte[] file(String name) throws IOException {
		if (uploads.containsKey(name)) {
			return uploads.get(name);
		} else if (name.endsWith(".png")) {
			// 一张纯色小图，颜色由文件名决定
			BufferedImage img = new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = img.createGraphics();
			g.setColor(new Color(name.hashCode() & 0x7f7f7f | 0x404040));
			g.fillRect(0, 0, 32, 24);
			g.dispose();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ImageIO.write(img, "png", bos);
			return bos.toByteArray();
		} else if (name.endsWith(".apk")) {
			return ("房易安装包（替身）" + name).getBytes(UTF_8);
		}
		Map<String, String> p = find("pages", "name", name);
		return p == null ? null : ("<html><head><meta charset=\"utf-8\"><title>" + p.get("title")
				+ "</title></head><body><h3>" + p.get("title") + "</h3><p>" + p.get("text") + "</p></body></html>")
				.getBytes(UTF_8);
	}

	private boolean codeOk(String phone, String code) {
		return !code.isEmpty() && code.equals(smsCodes.get(phone));
	}

	private Map<String, String> newUser(String phone) {
		Map<String, String> u = map("userID", id(), "phone", phone, "pendingCommision", "0", "commisionSettled", "0");
		db.get("users").add(u);
		return u;
	}

	/** 回答里的用户不带密码（密码登录除外：应用见到 passWord 才记住密码） */
	private static Map<String, String> view(Map<String, String> user) {
		Map<String, String> u = new LinkedHashMap<String, String>(user);
		u.remove("passWord");
		return u;
	}

	/** 列表里的楼盘：标签由 "a|b" 变为 [{BuildingTagName}] */
	private static Map<String, Object> card(Map<String, String> b) {
		Map<String, Object> c = new LinkedHashMap<String, Object>(b);
		List<Map<String, String>> tags = new ArrayList<Map<String, String>>();
		for (String t : b.get("BuidingTags").split("\\|")) {
			tags.add(map("BuildingTagName", t));
		}
		c.put("BuidingTags", tags);
		return c;
	}

	private static Map<String, Object> cards(List<Map<String, String>> buildings) {
		List<Map<String, Object>> r = new ArrayList<Map<String, Object>>();
		for (Map<String, String> b : buildings) {
			r.add(card(b));
		}
		return list(r);
	}

	/** 记录加上它的楼盘的字段 */
	private Map<String, String> withBuilding(Map<String, String> record) {
		Map<String, String> m = new LinkedHashMap<String, String>(find("buildings", "BuildingID", record.get("BuildingID")));
		m.putAll(record);
		return m;
	}

	private Map<String, Object> listWithBuilding(List<Map<String, String>> records) {
		List<Map<String, String>> r = new ArrayList<Map<String, String>>();
		for (Map<String, String> m : records) {
			r.add(withBuilding(m));
		}
		return list(r);
	}

	private Map<String, String> finance(Map<String, String> c) {
		Map<String, String> u = find("users", "userID", c.get("userID"));
		Map<String, String> m = new LinkedHashMap<String, String>(c);
		m.putAll(map("productid", c.get("productID"), "userType", "1", "userRealName", s(u, "realName"),
				"userPhone", s(u, "phone")));
		return m;
	}

	private Map<String, String> find(String table, String key, String value) {
		List<Map<String, String>> r = where(table, key, value);
		return r.isEmpty() ? null : r.get(0);
	}

	/** table 中各键值对都相等的记录 */
	private List<Map<String, String>> where(String table, String... keyValues) {
		List<Map<String, String>> r = new ArrayList<Map<String, String>>();
		for (Map<String, String> m : db.get(table)) {
			boolean all = true;
			for (int i = 0; i < keyValues.length; i += 2) {
				all &= keyValues[i + 1].equals(m.get(keyValues[i]));
			}
			if (all) {
				r.add(m);
			}
		}
		return r;
	}

	private List<String> column(String table, String key) {
		List<String> r = new ArrayList<String>();
		for (Map<String, String> m : db.get(table)) {
			r.add(m.get(key));
		}
		return r;
	}

	/** 按 pageIndex（从 1 起）和 pageSize 取一页 */
	private static <T> List<T> page(List<T> all, Map<String, String> q) {
		int size = (int) num(s(q, "pageSize"), 10);
		int from = Math.max((int) num(s(q, "pageIndex"), 1) - 1, 0) * size;
		return new ArrayList<T>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
	}

	private String id() {
		return String.valueOf(++seq);
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private static String s(Map<String, String> m, String key) {
		return m == null || m.get(key) == null ? "" : m.get(key);
	}

	private static double num(String v) {
		return num(v, 0);
	}

	private static double num(String v, double orElse) {
		try {
			return Double.parseDouble(v);
		} catch (NumberFormatException e) {
			return orElse;
		}
	}

	private static Map<String, String> map(String... keyValues) {
		Map<String, String> m = new LinkedHashMap<String, String>();
		for (int i = 0; i < keyValues.length; i += 2) {
			m.put(keyValues[i], keyValues[i + 1]);
		}
		return m;
	}

	private static Map<String, Object> ok(String msg) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("code", "1");
		m.put("msg", msg);
		return m;
	}

	private static Map<String, Object> fail(String msg) {
		Map<String, Object> m = ok(msg);
		m.put("code", "0");
		return m;
	}

	private static Map<String, Object> info(Object info) {
		Map<String, Object> m = ok("成功");
		m.put("info", info);
		return m;
	}

	private static Map<String, Object> list(List<?> list) {
		Map<String, Object> m = ok("成功");
		m.put("list", list);
		return m;
	}
}
