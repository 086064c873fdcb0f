/*
 * Fills the forum, home and find screens from JSON returned by index.php endpoints under main.url.
 * Each request runs inside a Thread passed to gj.xc, and each row's values go into a v7lb adapter
 * through j. Runnables passed to gj.jmxc then call sx and finishRefresh or finishLoadMore on
 * index.bbs_sl or index.fresh_sl. Shared state lives in static fields of index (adapters, views,
 * end flags, scraped request parameters) and in page.ys, which supplies page numbers. bbs_new
 * stores the adapter that bbs_new_load appends to, and fresh stores what fresh_lanzou_load,
 * fresh_default_load and fresh_loading read, so each setup call has to run first.
 */
package com.melvilix.app;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import i.app.iClass;
import i.runlibrary.app.AppInfo;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.llq;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf.json;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Its only constructor takes an AppInfo and passes it to iClass. Nearly all list state is kept in
 * static fields of index rather than on the instance, so every instance reads and writes the same
 * adapters, flags and parameters.
 */
public class bbs_code extends iClass {
	/**
	 * Set only by bbs and fresh. find builds its LinearLayoutManager from this field, so find
	 * needs one of those two to have run on this instance first; otherwise the field still holds
	 * its default null.
	 */
	public Context ay;
	/**
	 * lei and 类 both hold this same instance; nothing else in this class reads either of them.
	 */
	public final bbs_code lei = this;
	public final bbs_code 类 = this;

	/**
	 * Sets up the forum page: a horizontal banner carousel and a group list, both inside
	 * index.bbs_ymgl[1]. Each list is loaded by its own Thread, so either one may finish first.
	 * The views taken from index.ymgl and index.bbs_ymgl must already exist before this runs.
	 */
	public void bbs(Context context) {
		this.ay = context;
		View v2 = index.ymgl[1];
		View v2yl1 = index.bbs_ymgl[0];
		View v2yl2 = index.bbs_ymgl[1];
		final kp kp2 = st.kp(v2, R.id.kp2);// 框架5
		st.wb(v2, R.id.wb2);

		// kp2 is given the shared index.color value here, before any data arrives.
		kp2.kpbjys(index.color);
		v7lb lb1 = st.v7lb(v2yl2, R.id.v7lb1);
		// The banner adapter is created empty. Rows are added later from the worker Thread, and
		// they show only once sx runs in the Runnable.
		v7lb.UserAdapter v2_spq = lb1.v7lbspq(bbs_banner_list.class, R.layout.bbs_banner_list);// 传递框架名和布局名即可
		// A horizontal manager is required because smoothScrollToPosition in the carousel loop
		// moves sideways through this list.
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);// 设置横向滑动
		lb1.st.setLayoutManager(linearLayoutManager);// 设置列表样式 默认：垂直单列
		gj.xc(new Thread() {
			@Override
			public void run() {
				// The banner request sends "type=1". The response is tested twice: first the raw
				// text for "成功", and after parsing, the JSONObject for "获取成功". The "站点暂时关闭" branch
				// is checked only when the raw text does not contain "成功".
				String[] para = { "type=1" };
				String hq = wl.hq(main.url + "index.php?c=api&m=get_figure", para, "utf-8");
				if (zf.cz(hq, "成功")) {
					json js = zf.json(hq);
					JSONObject so = js.json;
					if (zf.cz(so, "获取成功")) {
						// The banner array sits two levels deep: the outer "data" object holds a
						// second "data" key, which is read as the array.
						Object datas = js.hq(so, "data");
						JSONArray data = js.dxlb(datas, "data");
						int l = js.cd(data);
						// This loop form recurs throughout the file. ks = l - 1 and j runs while
						// ks >= j, so indices 0 through l - 1 are visited. With l = 0, ks is -1
						// and the body never runs.
						for (int j = 0, ks = (l - 1); ks >= j; j++) {
							JSONObject object1 = js.dx(data, j);
							Object image = js.hq(object1, "image");
							Object url = js.hq(object1, "url");
							Object title = js.hq(object1, "title");
							// View ids and values pair by position: image goes to wb1, url to wb2
							// and title to wb3.
							v2_spq.j(new int[] { R.id.wb1, R.id.wb2, R.id.wb3 }, new Object[] { image, url, title });
						}
						// sx is called once, after all rows are added, rather than after each row.
						gj.jmxc(new Runnable() {
							@Override
							public void run() {
								v2_spq.sx();
							}
						});
						// 轮播：每3秒滚动到下一项，到末尾后回到第一项
						for (int i = 1, ks = (l + 1); ks > i; i++) {
							if (i == (ks - 1)) { i = 0; }
							// The 3000 ms pause runs on the worker thread, so it never blocks the
							// UI thread; the scroll itself runs on the UI thread.
							gj.zt(3000);
							// i is reassigned inside the loop, so the anonymous Runnable cannot
							// capture it. This fixed copy is captured instead.
							final int position = i;
							gj.jmxc(new Runnable() {
								@Override
								public void run() {
									lb1.st.smoothScrollToPosition(position);
								}
							});
						}
					}
				} else if (zf.cz(hq, "站点暂时关闭")) {
					// Reached only when the raw text lacks "成功" but contains "站点暂时关闭". In that
					// case the banner adapter stays empty.
					gj.jmxc(new Runnable() {
						@Override
						public void run() {
							gj.ts("APP暂时关闭");
						}
					});
				}
			}
		});
		// The group list lives in the same page view as the banner (v2yl2) but is loaded by a
		// separate Thread. Its request sends no parameter array and is tested only for "获取成功".
		v7lb lb2 = st.v7lb(v2yl2, R.id.v7lb2);
		v7lb.UserAdapter v2yl2spq = lb2.v7lbspq(bbs_group_list.class, R.layout.bbs_group_list);// 传递框架名和布局名即可
		gj.xc(new Thread() {
			@Override
			public void run() {
				String hq = wl.hq(main.url + "index.php?c=api&m=get_bbs_group", "utf-8");
				if (zf.cz(hq, "获取成功")) {
					json js = zf.json(hq);
					JSONArray data = js.dxlb(js.json, "data");
					int l = js.cd(data);
					for (int j = 0, ks = (l - 1); ks >= j; j++) {
						JSONObject object = js.dx(data, j);
						Object id = js.hq(object, "id");
						Object title = js.hq(object, "title");
						Object icon = js.hq(object, "icon");
						// The icon becomes an absolute address: an icon value "a.png" gives
						// main.url + "public/bbs/assets/a.png". The raw id is passed along
						// unchanged.
						String icons = main.url + "public/bbs/assets/" + icon;
						Object forum_list = js.hq(object, "forum_list");
						// forum_list is passed to wb4 as the raw object read from the row, not
						// converted to a string.
						v2yl2spq.j(new int[] { R.id.wb1, R.id.wb2, R.id.wb3, R.id.wb4 }, new Object[] { title, id, icons, forum_list });
					}
					gj.jmxc(new Runnable() {
						@Override
						public void run() {
							v2yl2spq.sx();
						}
					});
				}
			}
		});
	}
	/**
	 * Builds the two lists on index.bbs_ymgl[0]. Both call bbs_post_list: the first asks for
	 * length=20 and reads the "all" array, the second asks for length=5 and reads the "top" array.
	 * The two Threads are independent.
	 */
	public void bbs_new() {
		View v0yl1 = index.bbs_ymgl[0];
		v7lb lb1 = st.v7lb(v0yl1, R.id.v7lb1);// ======定义第一列
		v7lb.UserAdapter spq1 = lb1.v7lbspq(bbs_new_list.class, // ====列表重复项spq
				R.layout.bbs_new_list);// =====注意应用自定义的适配器名
		v7lb lb2 = st.v7lb(v0yl1, R.id.v7lb2);// ======定义第二列
		v7lb.UserAdapter spq2 = lb2.v7lbspq(bbs_new_top_list.class, // ====列表重复项spq
				R.layout.bbs_new_top_list);// =====注意应用自定义的适配器名
		gj.xc(new Thread() {
			@Override
			public void run() {
				// Always requests page=0. Later pages come from bbs_new_load, which takes its page
				// number from page.ys.
				String[] para = { "sort=desc", "page=0", "length=20" };
				String hq = wl.hq(main.url + "index.php?c=api&m=bbs_post_list", para, "utf-8");
				if (zf.cz(hq, "获取成功")) {
					json js = zf.json(hq);
					Object datas = js.hq(js.json, "data");
					JSONArray data = js.dxlb(datas, "all");
					int l = js.cd(data);
					for (int j = 0, ks = (l - 1); ks >= j; j++) {
						JSONObject object = js.dx(data, j);
						Object issue_id = js.hq(object, "id");
						Object issue_user = js.hq(object, "issue_user");
						Object id = js.hq(issue_user, "id");
						Object username = js.hq(issue_user, "username");
						Object nickname = js.hq(issue_user, "nickname");
						// When zf.dy(nickname, "") holds, the label becomes "用户_" plus the user
						// id, so id 42 gives "用户_42". Otherwise the value is converted with
						// String.valueOf.
						if (zf.dy(nickname, "")) { nickname = "用户_" + id; }
						else { nickname = String.valueOf(nickname); }
						Object sex = js.hq(issue_user, "sex");
						Object member = js.hq(issue_user, "member");
						Object email = js.hq(issue_user, "email");
						Object avatar = js.hq(issue_user, "avatar");
						Object bgimg = js.hq(issue_user, "bgimg");

						Object title = js.hq(object, "title");
						Object cover = js.hq(object, "cover");
						Object description = js.hq(object, "content");
						Object appraise = js.hq(object, "onclick");
						Object zan = js.hq(object, "zan");
						Object comment_count = js.hq(object, "comment_count");

						Object forum = js.hq(object, "forum");
						Object forum_name = js.hq(forum, "name");

						Object time = js.hq(object, "time");
						Object top = js.hq(object, "top");
						Object pop = js.hq(object, "pop");
						Object ess = js.hq(object, "ess");

						// Ten ids pair with ten values by position. time is paired with -1 and
						// avatar with -2 instead of an R.id value. The counters become labels: an
						// onclick of 120 gives "120人看过", and the forum name gets a full-width "＃"
						// prefix.
						spq1.j(new int[] { R.id.wb1, R.id.wb3, R.id.wb4, R.id.wb5, R.id.wb6, -1, -2, R.id.wb9, R.id.wb10, R.id.wb11 }, new Object[] { title, description, cover, nickname , "＃" + forum_name, time, avatar, appraise + "人看过", comment_count + "个评论", zan + "个点赞" });
					}
					gj.jmxc(new Runnable() {
						@Override
						public void run() {
							// This Runnable is the only place index.bbs_new_spq1 is assigned.
							// Until it runs after a successful response, bbs_new_load appends to
							// whatever adapter the field held before. index.bbs_sl gets
							// finishRefresh only on this success path.
							spq1.sx();
							// 赋予全局变量
							index.bbs_new_spq1 = spq1;
							index.bbs_sl.finishRefresh();
						}
					});
				}
			}
		});
		gj.xc(new Thread() {
			@Override
			public void run() {
				// Only the "top" array of this response is used. The length=5 parameter goes to
				// the server, and whatever number of entries comes back is listed.
				String[] para = { "sort=desc", "page=0", "length=5" };
				String hq = wl.hq(main.url + "index.php?c=api&m=bbs_post_list", para, "utf-8");
				if (zf.cz(hq, "获取成功")) {
					json js = zf.json(hq);
					Object datas = js.hq(js.json, "data");
					JSONArray data = js.dxlb(datas, "top");
					int l = js.cd(data);
					for (int j = 0, ks = (l - 1); ks >= j; j++) {
						JSONObject object = js.dx(data, j);

						Object id = js.hq(object, "id");
						Object title = js.hq(object, "title");
						// Both values are turned into strings with + "", so a null title or id is
						// shown as the text "null".
						spq2.j(new int[] { R.id.wb2, R.id.wb3 }, new String[] { title + "", id + "" });
					}
					gj.jmxc(new Runnable() {
						@Override
						public void run() {
							spq2.sx();
						}
					});
				}
			}
		});
	}
	/**
	 * Appends the next page of posts to index.bbs_new_spq1. A page is constructed before the
	 * static page.ys is read, and ys is copied into pageIndex so the Thread uses the value from
	 * the moment of the call; ys 2 sends page=2.
	 */
	public void bbs_new_load() {
		new page(_APPINFO);
		int pageIndex = page.ys;
		gj.xc(new Thread() {
			@Override
			public void run() {
				String[] para = { "sort=desc", "page=" + pageIndex, "length=20" };
				String hq = wl.hq(main.url + "index.php?c=api&m=bbs_post_list", para, "utf-8");
				// A response without "获取成功" adds no rows and calls neither finishLoadMore nor
				// finishLoadMoreWithNoMoreData on index.bbs_sl.
				if (zf.cz(hq, "获取成功")) {
					json js = zf.json(hq);
					Object datas = js.hq(js.json, "data");
					JSONArray data = js.dxlb(datas, "all");
					// An empty "all" array sets bbs_new_list_end to 1, appends nothing and shows the
					// no-more-data footer.
					if (zf.dy(data, "[]")) {
						index.bbs_new_list_end = 1;
						gj.jmxc(new Runnable() {
							@Override
							public void run() {
								index.bbs_sl.finishLoadMoreWithNoMoreData();
							}
						});
					} else {
						int l = js.cd(data);
						// Rows go to the shared adapter stored by bbs_new, so they follow the rows
						// already there instead of replacing them.
						for (int j = 0, ks = (l - 1); ks >= j; j++) {
							JSONObject object = js.dx(data, j);
							Object issue_id = js.hq(object, "id");
							Object issue_user = js.hq(object, "issue_user");
							Object id = js.hq(issue_user, "id");
							Object username = js.hq(issue_user, "username");
							Object nickname = js.hq(issue_user, "nickname");
							// Uses the same nickname rule as bbs_new, so appended rows label users
							// the same way as the first page.
							if (zf.dy(nickname, "")) { nickname = "用户_" + id; } else { nickname = String.valueOf(nickname); }
							Object sex = js.hq(issue_user, "sex"); Object member = js.hq(issue_user, "member"); Object email = js.hq(issue_user, "email");
							Object avatar = js.hq(issue_user, "avatar"); Object bgimg = js.hq(issue_user, "bgimg");

							Object title = js.hq(object, "title");
							Object cover = js.hq(object, "cover");
							Object description = js.hq(object, "content");
							Object appraise = js.hq(object, "onclick");
							Object zan = js.hq(object, "zan");
							Object comment_count = js.hq(object, "comment_count");

							Object forum = js.hq(object, "forum");
							Object forum_name = js.hq(forum, "name");

							Object time = js.hq(object, "time");
							Object top = js.hq(object, "top"); Object pop = js.hq(object, "pop"); Object ess = js.hq(object, "ess");

							// The id and value order must stay identical to the one in bbs_new,
							// because both fill the same adapter and layout.
							index.bbs_new_spq1.j(new int[] { R.id.wb1, R.id.wb3, R.id.wb4, R.id.wb5, R.id.wb6, -1, -2, R.id.wb9, R.id.wb10, R.id.wb11 }, new Object[] { title, description, cover, nickname,  "＃" + forum_name, time, avatar, appraise + "人看过", comment_count + "个评论", zan + "个点赞" });
						}
						gj.jmxc(new Runnable() {
							@Override
							public void run() {
								index.bbs_new_spq1.sx();
								index.bbs_sl.finishLoadMore();
							}
						});
					}
				}
			}
		});
	}
	/**
	 * Sets up the home page: a horizontal category strip and a second list whose adapter class and
	 * layout manager are chosen from main.首_系统软件_状态 and main.首_显示样式. When main.lanzou_class_id
	 * qualifies, one Thread loads the categories and applies the first category's expand settings.
	 * That Thread then fills the second list either from the share page at the category url (状态
	 * "关") or from the app_lists API (状态 "开").
	 */
	public void fresh(Context context) {
		this.ay = context;
		View v5yl1 = index.bbs_ymgl[0];
		v7lb lb5 = st.v7lb(v5yl1, R.id.v7lb1);
		v7lb.UserAdapter v5spq1 = lb5.v7lbspq(fresh_class_list.class, R.layout.fresh_class_list);// 传递框架名和布局名即可

		LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(ay);
		linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
		// 设置横向滑动
		lb5.st.setLayoutManager(linearLayoutManager2);// 设置列表样式 默认：垂直单列
		// Publishes the strip and its adapter through index. index.end is reset to 0 here; the
		// share-list load methods set it to 1 when they get zt 2.
		index.fresh_lb1 = lb5; index.fresh_spq1 = v5spq1;
		index.end = 0;
		v7lb lb6 = st.v7lb(v5yl1, R.id.v7lb2);
		// Style table. With "关": styles 1 and 4 keep lb6's existing manager, 2 and 5 get a
		// 2-column grid, and 3 gets a 4-column grid. With "开" only 1, 2 and 5 are handled. For any
		// other combination, such as "开" with "3", index.fresh_spq2 keeps its previous value, and
		// fspq2 below takes that value.
		if (zf.dy(main.首_系统软件_状态, "关")) {
			if (zf.dy(main.首_显示样式, "1")) {
				index.fresh_spq2 = lb6.v7lbspq(fresh_lanzou_app_list.class, R.layout.fresh_lanzou_app_list);
			} else if (zf.dy(main.首_显示样式, "2")) {
				index.fresh_spq2 = lb6.v7lbspq(fresh_lanzou_app_list2.class, R.layout.fresh_lanzou_app_list2);
				GridLayoutManager gr = new GridLayoutManager(ay, 2);
				lb6.st.setLayoutManager(gr);
			} else if (zf.dy(main.首_显示样式, "3")) {
				index.fresh_spq2 = lb6.v7lbspq(fresh_lanzou_app_list3.class, R.layout.fresh_lanzou_app_list3);
				GridLayoutManager gr = new GridLayoutManager(ay, 4);
				lb6.st.setLayoutManager(gr);
			} else if (zf.dy(main.首_显示样式, "4")) {
				index.fresh_spq2 = lb6.v7lbspq(fresh_lanzou_app_list4.class, R.layout.fresh_lanzou_app_list4);
			} else if (zf.dy(main.首_显示样式, "5")) {
				index.fresh_spq2 = lb6.v7lbspq(fresh_lanzou_app_list5.class, R.layout.fresh_lanzou_app_list5);
				GridLayoutManager gr = new GridLayoutManager(ay, 2);
				lb6.st.setLayoutManager(gr);
			}
		} else if (zf.dy(main.首_系统软件_状态, "开")) {
			if (zf.dy(main.首_显示样式, "1")) {
				index.fresh_spq2 = lb6.v7lbspq(fresh_default_app_list.class, R.layout.fresh_default_app_list);
			} else if (zf.dy(main.首_显示样式, "2")) {
				index.fresh_spq2 = lb6.v7lbspq(fresh_default_app_list2.class, R.layout.fresh_default_app_list2);
				GridLayoutManager gr = new GridLayoutManager(ay, 2);
				lb6.st.setLayoutManager(gr);
			} else if (zf.dy(main.首_显示样式, "5")) {
				index.fresh_spq2 = lb6.v7lbspq(fresh_default_app_list5.class, R.layout.fresh_default_app_list5);
				GridLayoutManager gr = new GridLayoutManager(ay, 2);
				lb6.st.setLayoutManager(gr);
			}
		}
		// The adapter is copied into a final local before the Thread starts, so later writes to
		// index.fresh_spq2 do not redirect this load.
		final v7lb.UserAdapter fspq2 = index.fresh_spq2;
		// When zf.dy(main.lanzou_class_id, "") holds, no request is made at all. Only the adapters
		// and layout managers above are set.
		if (!zf.dy(main.lanzou_class_id, "")) {
			gj.xc(new Thread() {
				@Override
				public void run() {
					// The Throwable catch covers this whole Thread body, apart from the nested
					// app_lists Thread, which has its own catch. A failure is passed to gj.sc with
					// "首页分享列表：", and on that path index.fresh_sl gets no finish call from this
					// Thread.
					try {
					String lanzou_class_data_url = main.url + "index.php?c=api&m=lanzoucl_get_list&id=" + main.lanzou_class_id;
					String post = wl.hq(lanzou_class_data_url, "utf-8");
					// 去杂质，仅用于判断结果
					String cleaned = zf.th(post, "\"{", "{");
					cleaned = zf.th(cleaned, "}\"", "}");
					cleaned = zf.th(cleaned, "\\r\\n", "");
					cleaned = zf.th(cleaned, "\\", "");
					// cleaned is used only for this test. zf.json below is given the unmodified
					// post, so the four zf.th calls affect only whether this branch is taken.
					if (zf.cz(cleaned, "获取成功")) {
						json js = zf.json(post);
						Object datas = js.hq(js.json, "data");
						JSONArray data = js.dxlb(datas, "list");
						int l = js.cd(data);
						for (int j = 0, ks = (l - 1); ks >= j; j++) {
							JSONObject object = js.dx(data, j);
							Object id = js.hq(object, "id");
							Object title = js.hq(object, "title");
							Object icon = js.hq(object, "icon");
							Object url = js.hq(object, "url");
							Object sta = js.hq(object, "state");
							Object expand = js.hq(object, "expand");
							// Every value except title is forced to a string with "" +, so a
							// missing field reaches the row as "null".
							v5spq1.j(new int[] { R.id.wb1, R.id.wb2, R.id.wb3, R.id.wb4, R.id.wb5, R.id.wb6 }, new Object[] { title, "" + id, "" + icon, "" + url, "" + sta, "" + expand });
						}
						gj.jmxc(new Runnable() {
							@Override
							public void run() {
								v5spq1.sx();
							}
						});
						// 取第一个分类
						Object data1 = js.hq(data, "0");
						Object id = js.hq(data1, "id");
						Object title = js.hq(data1, "title");
						Object icon = js.hq(data1, "icon");
						Object url = js.hq(data1, "url");
						Object sta = js.hq(data1, "state");
						Object expand = js.hq(data1, "expand");
						Object cl = js.hq(data1, "cl");
						// expand is parsed as its own JSON text. The keys read from it are 会员
						// (with 类型 and 状态), 显示样式, 分享次数, and 系统软件 (with 状态 and 分类ID).
						json js1 = zf.json(expand);
						JSONObject o = js1.json;
						Object vip = js1.hq(o, "会员");
						index.会员_类型 = String.valueOf(js1.hq(vip, "类型")); index.会员_状态 = String.valueOf(js1.hq(vip, "状态"));
						// Set to 1 whenever this point is reached, whatever 会员 contained.
						index.会员_type = 1;
						Object 显示样式 = js1.hq(o, "显示样式"); Object 系统软件 = js1.hq(o, "系统软件");
						fresh_class_list.分享次数 = js1.hq(o, "分享次数");
						Object 状态 = js1.hq(系统软件, "状态");
						Object 分类ID = js1.hq(系统软件, "分类ID");
						// Stored for later: fresh_default_load and fresh_loading build their
						// app_lists address from default_app_class_id, and fresh_loading branches
						// on 系统软件_状态. String.valueOf turns a null 状态 into the text "null".
						index.default_app_class_id = 分类ID;
						index.系统软件_状态 = String.valueOf(状态);
						// These index fields are written inside a Runnable, but the code below on
						// this Thread uses the local url and sta rather than index.app_lanzou_url,
						// so it does not depend on when this Runnable runs. main.file +
						// "app/lanzou.txt" is passed to wj.sc before title is written to it with
						// wj.xrwb.
						gj.jmxc(new Runnable() {
							@Override
							public void run() {
								index.fresh_app_task_id = sta;
								index.app_lanzou_url = url;

								index.lanzou_app_info_推荐_url = url;
								String lanzou_url_file_路径 = main.file + "app/lanzou.txt";
								wj.sc(lanzou_url_file_路径);
								wj.xrwb(lanzou_url_file_路径, title);
							}
						});
						// The checks for "关" here and "开" below are separate ifs, not else-if, and
						// they choose the data source for fspq2. If 状态 matches neither, the second
						// list gets no rows and index.fresh_sl gets no finish call.
						if (zf.dy(状态, "关")) {
							String lzy_html = wl.hq(url, "", "utf-8", null, true, main.ua, 20000, 20000, null);
							String 蓝奏云_t = zf.qc(lzy_html, "s_post()", "dataType");
							// 蓝奏云 动态key
							String 蓝奏云_ =zf.qc(蓝奏云_t, "sign':'", "'");
							gj.jmxc(new Runnable() {
								@Override
								public void run() {
									// index.sign is assigned only here and is not read anywhere
									// else in this class.
									index.sign = 蓝奏云_;
								}
							});
							// 有公告时显示公告
							if (zf.cz(lzy_html, "user-radio-0\"></div>") == true) {
								String 蓝奏云取公告词条_温馨提示 = zf.qc(lzy_html, "user-radio-0\"></div>", "</div>");
								gj.jmxc(new Runnable() {
									@Override
									public void run() {
										index.fresh_kp1.kjd("visible");
										index.fresh_wb1.zf(蓝奏云取公告词条_温馨提示);
									}
								});
							} else {
								gj.jmxc(new Runnable() {
									@Override
									public void run() {
										index.fresh_kp1.kjd("gone");
									}
								});
							}

							// 含子文件夹的页面
							if (zf.cz(lzy_html, "<div id=\"folder\">")) {
								String 蓝奏前缀 = zf.qc(url, "com/", null); String 蓝奏前缀2 = zf.th(url, 蓝奏前缀, "");
								String 显示目录 = zf.qc(lzy_html, "<div id=\"folder\">", "<div id=\"infos\">");
								String ico = zf.qc(显示目录, "mbx mbxfolder", null);
								String[] ml = zf.fg(ico, "mbx mbxfolder");
								// folder.txt is first written with "" and then rebuilt: each
								// iteration reads it back with wj.dqwb and writes it again with
								// one more entry concatenated at the end. The file therefore holds
								// only this page's folders, each entry ending in a comma.
								String mh2 = main.file + "app/folder.txt";
								wj.xrwb(mh2, "");
								for (int js2 = 0, ks2 = ml.length; ks2 > js2; js2 ++) {
									String zs = ml[js2];
									// Each folder becomes JSON text with "icon" fixed to "folder",
									// "t" 0, "p_ico" 1 and empty size and time. id, name_all, duan
									// and ico are cut from the folder's HTML. The trailing comma
									// is why the zt 2 branch later passes ",]}" to zf.th.
									String icos = "{\"icon\":\"folder\",\"t\":0,\"id\":\"" + zf.qc(zs, "<a href=\"", "\"") + "\",\"name_all\":\"" + zf.qc(zs, "<div class=\"filename\">", "<div") + "\",\"size\":\"\",\"time\":\"\",\"duan\":\"" + zf.qc(zs, "<div class=\"filesize\">", "</div>") + "\",\"p_ico\":1,\"ico\":\"" + zf.qc(zs, "background:url(", ")") + "\"},";
									String nr = wj.dqwb(mh2);
									wj.xrwb(mh2, nr + icos);
								}
								String znr1 = zf.qc(lzy_html, "<script type=\"text/javascript\">", "</script>");
								String toUrl2 = zf.qc(znr1, "url : '", "',");
								String 蓝奏前缀3 = zf.qc(url, ".com/", null); String 蓝奏前缀4 = zf.th(url, 蓝奏前缀3, "");
								String toUrl3 = zf.th(url, 蓝奏前缀3, toUrl2);
								index.lx = zf.qc(znr1, "'lx':", ",");
								index.fid = zf.qc(znr1, "'fid':", ",");
								index.uid = zf.qc(znr1, "'uid':'", "',");
								index.rep = zf.qc(znr1, "'rep':'", "',");
								// tt is found in two steps. mk is taken between "'t':" and ",",
								// then the value is taken after "var " + mk + " = '" up to "';".
								// kk repeats the same steps with "'k':".
								String mk = zf.qc(znr1, "'t':", ",");
								index.tt = zf.qc(znr1, "var " + mk + " = '", "';");
								String mk2 = zf.qc(znr1, "'k':", ",");
								index.kk = zf.qc(znr1, "var " + mk2 + " = '", "';");
								index.up = zf.qc(znr1, "'up':", ",");
								index.vip = zf.qc(znr1, "'vip':'", "',");
								// Every parameter after the first carries its own "&" prefix. pg
								// is fixed at "1" and webfoldersign is empty. The same index
								// fields are reused by fresh_lanzou_load and fresh_loading for
								// later pages.
								String[] st1 = { "lx=" + index.lx, "&fid=" + index.fid, "&uid=" + index.uid, "&pg=" + "1", "&rep=" + index.rep, "&t=" + index.tt, "&k=" + index.kk, "&up=" + index.up, "&vip=" + index.vip, "&webfoldersign=" + "" };
								// 获取文件列表
								String listJson = wl.hq(toUrl3, st1, "utf-8", null, true, main.ua, 20000, 20000, null);
								json js3 = zf.json(listJson);
								// A missing or non-numeric zt throws NumberFormatException; the
								// catch around this thread logs it and the list is left as it is.
								JSONObject jss2 = js3.json; int zt = Integer.parseInt(String.valueOf(js3.hq(jss2, "zt")));
								// zt 1 lists the saved folders followed by the files from "text".
								// zt 2 lists only the saved folders. Any other zt adds nothing and
								// leaves index.fresh_sl without finishRefresh.
								if (zt == 1) {
									JSONArray jsona3 = js3.dxlb(jss2, "text");
									String s1 = wj.dqwb(main.file + "app/folder.txt");
									// s2 puts {"list":[ in front of the saved folder entries.
									// zf.th is called on the "text" array with "[{" and s2 + "{",
									// and a closing } is appended, so js5 is meant to hold one
									// object whose "list" key contains folders first and then
									// files.
									String s2 = "{\"list\":[" + s1;
									String icos = zf.th(jsona3, "[{", s2 + "{");
									String icos2 = icos + "}";
									json js5 = zf.json(icos2);
									JSONArray jsona4 = js5.dxlb(js5.json, "list");
									int l2 = js5.cd(jsona4);
									for (int j2 = 0, ks2 = (l2 - 1); ks2 >= j2; j2++) {
										JSONObject jso3 = js5.dx(jsona4, j2);
										Object ls1 = js5.hq(jso3, "icon");
										Object fileId = js5.hq(jso3, "id");
										Object name_all = js5.hq(jso3, "name_all");
										Object size = js5.hq(jso3, "size");
										Object time = js5.hq(jso3, "time");
										Object duan = js5.hq(jso3, "duan");
										Object p_ico = js5.hq(jso3, "p_ico");
										Object ico2 = js5.hq(jso3, "ico");
										String ll = main.lanzou_icon_url + ico2;
										String af;
										// The checks run in order: folder, zip, txt, ipa and exe
										// each map to 蓝奏前缀4 + "images/type/<name>.gif". Next,
										// zf.dy(ico2, null) picks apk.gif, and otherwise the icon
										// is main.lanzou_icon_url + ico2. A "zip" entry therefore
										// gets zip.gif whatever ico2 holds.
										if (zf.dy(ls1, "folder")) { af = 蓝奏前缀4 + "images/type/folder.gif"; } else if (zf.dy(ls1, "zip")) { af = 蓝奏前缀4 + "images/type/zip.gif"; } else if (zf.dy(ls1, "txt")) { af = 蓝奏前缀4 + "images/type/txt.gif"; } else if (zf.dy(ls1, "ipa")) { af = 蓝奏前缀4 + "images/type/ipa.gif"; } else if (zf.dy(ls1, "exe")) { af = 蓝奏前缀4 + "images/type/exe.gif"; } else if (zf.dy(ico2, null)) { af = 蓝奏前缀4 + "images/type/apk.gif"; } else { af = main.lanzou_icon_url + ico2; }
										// The id order places wb8 before wb7, so ls1 (the type)
										// goes to wb8 and duan goes to wb7.
										fspq2.j(new int[] { R.id.wb1, R.id.wb2, R.id.wb3, R.id.wb5, R.id.wb6, R.id.wb8, R.id.wb7 }, new Object[] { name_all, time, size, af, fileId, ls1, duan });
									}
									gj.jmxc(new Runnable() {
										@Override
										public void run() {
											fspq2.sx();
											index.fresh_sl.finishRefresh();
										}
									});
								} else if (zt == 2) {
									String mh3 = main.file + "app/folder.txt";
									// The folder entries are wrapped in {"list":[ and ]}. Because
									// each saved entry ends with a comma, the text ends in ",]}",
									// which is the pattern handed to zf.th before parsing.
									String txt1 = wj.dqwb(mh3); txt1 = "{\"list\":[" + txt1 + "]}";
									txt1 = zf.th(txt1, ",]}", "]}");
									json js5 = zf.json(txt1);
									JSONArray jsona4 = js5.dxlb(js5.json, "list");
									int l2 = js5.cd(jsona4);
									for (int j2 = 0, ks2 = (l2 - 1); ks2 >= j2; j2++) {
										JSONObject jso3 = js5.dx(jsona4, j2);
										Object ls1 = js5.hq(jso3, "icon");
										Object fileId = js5.hq(jso3, "id");
										Object name_all = js5.hq(jso3, "name_all");
										Object size = js5.hq(jso3, "size");
										Object time = js5.hq(jso3, "time");
										Object duan = js5.hq(jso3, "duan");
										Object p_ico = js5.hq(jso3, "p_ico");
										Object ico2 = js5.hq(jso3, "ico");
										String af = main.lanzou_icon_url + ico2;
										// Unlike the other branches, this one builds the folder
										// icon from 蓝奏前缀2 (derived with "com/"), and every
										// non-folder entry keeps main.lanzou_icon_url + ico2.
										if (zf.dy(ls1, "folder")) { af = 蓝奏前缀2 + "images/type/folder.gif"; }
										fspq2.j(new int[] { R.id.wb1, R.id.wb2, R.id.wb3, R.id.wb5, R.id.wb6, R.id.wb8, R.id.wb7 }, new Object[] { name_all, time, size, af, fileId, ls1, duan });
									}
									gj.jmxc(new Runnable() {
										@Override
										public void run() {
											fspq2.sx();
											index.fresh_sl.finishRefresh();
										}
									});
								}
							} else {
								// For a page without folders, the same script scrape builds the
								// same parameters, but rows come only from "text", with six values
								// (no duan). A zt other than 1 adds nothing and leaves
								// index.fresh_sl without finishRefresh.
								String znr1 = zf.qc(lzy_html, "<script type=\"text/javascript\">", "</script>");
								String toUrl2 = zf.qc(znr1, "url : '", "',");
								String 蓝奏前缀3 = zf.qc(url, ".com/", null); String 蓝奏前缀4 = zf.th(url, 蓝奏前缀3, "");
								String toUrl3 = zf.th(url, 蓝奏前缀3, toUrl2);
								index.lx = zf.qc(znr1, "'lx':", ",");
								index.fid = zf.qc(znr1, "'fid':", ",");
								index.uid = zf.qc(znr1, "'uid':'", "',");
								index.rep = zf.qc(znr1, "'rep':'", "',");
								String mk = zf.qc(znr1, "'t':", ",");
								index.tt = zf.qc(znr1, "var " + mk + " = '", "';");
								String mk2 = zf.qc(znr1, "'k':", ",");
								index.kk = zf.qc(znr1, "var " + mk2 + " = '", "';");
								index.up = zf.qc(znr1, "'up':", ",");
								index.vip = zf.qc(znr1, "'vip':'", "',");
								String[] st1 = { "lx=" + index.lx, "&fid=" + index.fid, "&uid=" + index.uid, "&pg=" + "1", "&rep=" + index.rep, "&t=" + index.tt, "&k=" + index.kk, "&up=" + index.up, "&vip=" + index.vip, "&webfoldersign=" + "" };
								// 获取文件列表
								String listJson = wl.hq(toUrl3, st1, "utf-8", null, true, main.ua, 20000, 20000, null);
								json js3 = zf.json(listJson);
								JSONObject jss2 = js3.json; int zt = Integer.parseInt(String.valueOf(js3.hq(jss2, "zt")));
								if (zt == 1) {
									JSONArray jsona3 = js3.dxlb(jss2, "text");
									int l2 = js3.cd(jsona3);
									for (int j2 = 0, ks2 = (l2 - 1); ks2 >= j2; j2++) {
										JSONObject jso3 = js3.dx(jsona3, j2);
										Object ls1 = js3.hq(jso3, "icon");
										Object fileId = js3.hq(jso3, "id");
										Object name_all = js3.hq(jso3, "name_all");
										Object size = js3.hq(jso3, "size");
										Object time = js3.hq(jso3, "time");
										Object p_ico = js3.hq(jso3, "p_ico");
										Object ico = js3.hq(jso3, "ico");
										String ll = main.lanzou_icon_url + ico;
										String af;
										if (zf.dy(ls1, "zip")) { af = 蓝奏前缀4 + "images/type/zip.gif"; } else if (zf.dy(ls1, "txt")) { af = 蓝奏前缀4 + "images/type/txt.gif"; } else if (zf.dy(ls1, "ipa")) { af = 蓝奏前缀4 + "images/type/ipa.gif"; } else if (zf.dy(ls1, "exe")) { af = 蓝奏前缀4 + "images/type/exe.gif"; } else if (zf.dy(ico, null)) { af = 蓝奏前缀4 + "images/type/apk.gif"; } else { af = main.lanzou_icon_url + ico; }
										fspq2.j(new int[] { R.id.wb1, R.id.wb2, R.id.wb3, R.id.wb5, R.id.wb6, R.id.wb8 }, new Object[] { name_all, time, size, af, fileId, ls1 });
									}
									gj.jmxc(new Runnable() {
										@Override
										public void run() {
											fspq2.sx();
											index.fresh_sl.finishRefresh();
										}
									});
								}
							}
						}
						// On "开", the announcement panel is hidden first. typeInfo from the
						// app_lists response may show it again with the category's own text.
						if (zf.dy(状态, "开")) {
							gj.jmxc(new Runnable() {
								@Override
								public void run() {
									index.fresh_kp1.kjd("gone");
								}
							});

							// This nested Thread has its own catch, so an error here is logged
							// under "首页系统软件列表：" and is not caught by the enclosing catch. The
							// request sends limit=20 and group_id but no page, so the server's
							// default page is used.
							gj.xc(new Thread() {
								@Override
								public void run() {

									try {
										String s1 = wl.hq(main.url + "index.php?c=api&m=app&type=app_lists&limit=20&group_id=" + 分类ID, "utf-8");
										if (zf.cz(s1, "成功")) {
											json js7 = zf.json(s1);
											Object datas = js7.hq(js7.json, "data");
											Object typeInfo = js7.hq(datas, "typeInfo");
											// When zf.dy(typeInfo, null) is false, typeInfo
											// becomes the text of fresh_wb1 and fresh_kp1 is
											// shown; otherwise fresh_kp1 is given "gone".
											if (zf.dy(typeInfo, null) == false) {
												gj.jmxc(new Runnable() {

													@Override
													public void run() {
														index.fresh_kp1.kjd("visible");
														index.fresh_wb1.zf(typeInfo);
													}
												});

											} else {
												gj.jmxc(new Runnable() {

													@Override
													public void run() {
														index.fresh_kp1.kjd("gone");
													}
												});

											}
											Object path = js7.hq(datas, "path");
											Object count = js7.hq(datas, "count");
											JSONArray lists = js7.dxlb(datas, "lists");// 定义所有列表的数组
											// Rows are added only when zf.cz(lists, "name") holds.
											// Otherwise the no-more path shows a message and sets
											// index.app_end to the string "1"; that path calls
											// neither finishRefresh nor finishLoadMore.
											if (zf.cz(lists, "name")) {
												int l2 = js7.cd(lists);
												for (int k = 0, ks = (l2 - 1); ks >= k; k++) {

													JSONObject indexj = js7.dx(lists, k);
													Object id = js7.hq(indexj, "id");
													Object name = js7.hq(indexj, "name");
													Object tags = js7.hq(indexj, "tags");
													Object icon = js7.hq(indexj, "icon");
													String ic = path + "icon/" + icon;
													String s2 = zf.qc(ic, "http://", "/");
													ic = zf.th(ic, "http://" + s2 + "/", main.url);

													Object intro = js7.hq(indexj, "intro");
													Object note = js7.hq(indexj, "note");
													Object image = js7.hq(indexj, "image");
													Object file_size = js7.hq(indexj, "file_size");
													Object author = js7.hq(indexj, "author");
													Object integral = js7.hq(indexj, "integral");
													Object down_num = js7.hq(indexj, "down_num");
													Object read_num = js7.hq(indexj, "read_num");

													// Eleven ids pair with eleven values by position:
													// wb13 gets the id, wb8 the "人看过" label and wb14
													// integral. fresh_default_load and fresh_loading use
													// the same order because they fill the same adapter.
													fspq2.j(new int[] { R.id.wb13, R.id.wb1, R.id.wb2, R.id.wb4, R.id.wb5, R.id.wb6, R.id.wb7, R.id.wb8, R.id.wb11, R.id.wb12, R.id.wb14 }, new Object[] { id, name, tags, ic, image, path, file_size, (read_num + "人看过"), author, intro, integral });
												}
												gj.jmxc(new Runnable() {
													@Override
													public void run() {
														// index.app_总数 is read from fspq2.zs() only after
														// sx, together with the server's count, so it
														// matches this refresh.
														fspq2.sx();
														index.fresh_sl.finishRefresh();
														index.default_app_count = count;
														index.app_总数 = fspq2.zs();
													}
												});
											} else {
												gj.jmxc(new Runnable() {
													@Override
													public void run() {
														gj.ts("已经没有更多了！");
														index.app_end = "1";
														gj.sc(index.app_end);
														// 无更多数据
													}
												});
											}
										}
									} catch (Throwable et) {
										gj.sc("首页系统软件列表：" + et);
									}
								}
							});
						}
					}
					} catch (Throwable et) {
						gj.sc("首页分享列表：" + et);
					}
				}

			});
		}
	}

	/**
	 * Loads the next share-list page into index.fresh_spq2. It fetches the page at
	 * index.app_lanzou_url again only to get the list address, and reuses the lx, fid, uid, rep,
	 * tt, kk, up and vip values that fresh scraped; only pg changes, taken from page.ys.
	 */
	public void fresh_lanzou_load() {
		Object url = index.app_lanzou_url;
		v7lb.UserAdapter spq = index.fresh_spq2;
		page p = new page(_APPINFO);
		int pageIndex = page.ys;
		gj.sc(url);
		gj.sc(pageIndex);
		gj.xc(new Thread() {
			@Override
			public void run() {
				try {
				String lzy_html = wl.hq(url, "", "utf-8", null, true, main.ua, 20000, 20000, null);
				String jscs = (zf.qc(lzy_html, "<script type=\"text/javascript\">", "</script>"));
				String toUrl2 = zf.qc(jscs, "url : '", "',");
				// The prefix here is derived with ".com/", like 蓝奏前缀3 and 4 in fresh, so the type
				// icons match that branch's rows.
				String 蓝奏前缀 = zf.qc(url, ".com/", null);
				String 蓝奏前缀2 = zf.th(url, 蓝奏前缀, "");
				String toUrl3 = zf.th(url, 蓝奏前缀, toUrl2);
				String[] st1 = { "lx=" + index.lx, "&fid=" + index.fid, "&uid=" + index.uid, "&pg=" + pageIndex, "&rep=" + index.rep, "&t=" + index.tt, "&k=" + index.kk, "&up=" + index.up, "&vip=" + index.vip, "&webfoldersign=" + "" };
				String hq = wl.hq(toUrl3, st1, "utf-8", null, true, main.ua, 20000, 20000, null);
				json js = zf.json(hq);
				// A missing or non-numeric zt makes parseInt throw. The catch at the end of this
				// Thread logs it, and index.fresh_sl gets no finishLoadMore.
				JSONObject jsos = js.json; int zt = Integer.parseInt(String.valueOf(js.hq(jsos, "zt")));
				Object info = js.hq(jsos, "info");
				if (zt == 1) {
					JSONArray jsona = js.dxlb(jsos, "text");
					int l = js.cd(jsona);
					for (int j = 0, ks = (l - 1); ks >= j; j++) {
						JSONObject jso = js.dx(jsona, j);
						Object ls1 = js.hq(jso, "icon");
						Object id = js.hq(jso, "id");
						Object name_all = js.hq(jso, "name_all");
						Object size = js.hq(jso, "size");
						Object time = js.hq(jso, "time");
						Object p_ico = js.hq(jso, "p_ico");
						Object ico = js.hq(jso, "ico");
						String ll = main.lanzou_icon_url + ico;
						String af;
						if (zf.dy(ls1, "zip")) { af = 蓝奏前缀2 + "images/type/zip.gif"; } else if (zf.dy(ls1, "txt")) { af = 蓝奏前缀2 + "images/type/txt.gif"; } else if (zf.dy(ls1, "ipa")) { af = 蓝奏前缀2 + "images/type/ipa.gif"; } else if (zf.dy(ls1, "exe")) { af = 蓝奏前缀2 + "images/type/exe.gif"; } else if (zf.dy(ico, null)) { af = 蓝奏前缀2 + "images/type/apk.gif"; } else { af = main.lanzou_icon_url + ico; }
						// Only five values are given here (no type and no duan), although fresh
						// fills the same adapter with seven or six. Rows added here therefore
						// leave wb8 and wb7 unset.
						spq.j(new int[] { R.id.wb1, R.id.wb2, R.id.wb3, R.id.wb5, R.id.wb6 }, new Object[] { name_all, time, size, af, id });
					}
					gj.jmxc(new Runnable() {
						@Override
						public void run() {
							spq.sx();
							index.fresh_sl.finishLoadMore();
						}
					});
				} else if (zt == 2) {
					// zt 2 ends the list: info is shown, index.end becomes 1 and
					// index.app_lanzou_count records the adapter's row count. Any other zt value
					// reaches neither branch, and index.fresh_sl gets no finishLoadMore.
					gj.jmxc(new Runnable() {
						@Override
						public void run() {
							gj.ts(info);
							index.end = 1;
							index.app_lanzou_count = spq.zs();
							index.fresh_sl.finishLoadMore();
						}
					});
				}
				} catch (Throwable et) {
					gj.sc("分享列表加载异常：" + et);
				}
			}

		});
	}

	/**
	 * Loads the next app_lists page into index.fresh_spq2. The address is built before the Thread
	 * starts, from page.ys and index.default_app_class_id, so ys 3 with class 7 requests
	 * page=3&group_id=7.
	 */
	public void fresh_default_load() {
		v7lb.UserAdapter sypq = index.fresh_spq2;
		new page(_APPINFO);
		int pageIndex = page.ys;
		String s1url = main.url + "index.php?c=api&m=app&type=app_lists&limit=20&page=" + pageIndex + "&group_id=" + index.default_app_class_id;
		gj.xc(new Thread() {
			@Override
			public void run() {
				try {
					String s1 = wl.hq(s1url, "utf-8");
					if (zf.cz(s1, "成功")) {
						json js6 = zf.json(s1);
						Object datas = js6.hq(js6.json, "data");
						Object path = js6.hq(datas, "path");
						Object count = js6.hq(datas, "count");
						JSONArray lists = js6.dxlb(datas, "lists");// 定义所有列表的数组
						if (zf.cz(lists, "name")) {
							int l2 = js6.cd(lists);
							for (int k = 0, ks = (l2 - 1); ks >= k; k++) {
								JSONObject indexj = js6.dx(lists, k);
								Object id = js6.hq(indexj, "id");
								Object name = js6.hq(indexj, "name");
								Object tags = js6.hq(indexj, "tags");
								Object icon = js6.hq(indexj, "icon");
								String ic = path + "icon/" + icon;
								String s2 = zf.qc(ic, "http://", "/");
								ic = zf.th(ic, "http://" + s2 + "/", main.url);

								Object intro = js6.hq(indexj, "intro");
								Object note = js6.hq(indexj, "note");
								Object image = js6.hq(indexj, "image");
								Object file_size = js6.hq(indexj, "file_size");
								Object author = js6.hq(indexj, "author");
								Object integral = js6.hq(indexj, "integral");
								Object down_num = js6.hq(indexj, "down_num");
								Object read_num = js6.hq(indexj, "read_num");

								sypq.j(new int[] { R.id.wb13, R.id.wb1, R.id.wb2, R.id.wb4, R.id.wb5, R.id.wb6, R.id.wb7, R.id.wb8, R.id.wb11, R.id.wb12, R.id.wb14 }, new Object[] { id, name, tags, ic, image, path, file_size, (read_num + "人看过"), author, intro, integral });
							}
							gj.jmxc(new Runnable() {
								@Override
								public void run() {
									sypq.sx();
									index.fresh_sl.finishLoadMore();
									index.default_app_count = count;
									index.app_总数 = sypq.zs();
								}
							});
						} else {
							// On the no-more path, app_end is set to "1" and finishLoadMore is
							// called, but unlike fresh_loading this method does not call
							// finishLoadMoreWithNoMoreData.
							gj.jmxc(new Runnable() {
								@Override
								public void run() {
									gj.ts("已经没有更多了！");
									index.app_end = "1";
									index.fresh_sl.finishLoadMore();
								}
							});
						}
					}
				} catch (Throwable et) {
					gj.sc("系统软件加载异常：" + et);
				}
			}
		});
	}

	/**
	 * pageIndex is page.ys + 1, read before a page is constructed, and it is passed as text to
	 * p1.he. pageIndex1 is read from page.ys again afterwards and is what the requests use. The
	 * branch is chosen by index.系统软件_状态, which fresh sets from the server's expand data, not by
	 * main.首_系统软件_状态.
	 */
	public void fresh_loading() {
		int pageIndex = page.ys + 1;
		page p1 = new page(_APPINFO);
		p1.he(String.valueOf(pageIndex));
		if (zf.dy(index.系统软件_状态, "开")) {
			v7lb.UserAdapter sypq = index.fresh_spq2;
			int pageIndex1 = page.ys;
			gj.sc("系统软件刷新页面：" + pageIndex1);
			String s1url = main.url + "index.php?c=api&m=app&type=app_lists&limit=20&page=" + pageIndex1 + "&group_id=" + index.default_app_class_id;
			gj.xc(new Thread() {
				@Override
				public void run() {
					try {
						String s1 = wl.hq(s1url, "utf-8");
						if (zf.cz(s1, "成功")) {
							json js6 = zf.json(s1);
							Object datas = js6.hq(js6.json, "data");
							Object path = js6.hq(datas, "path");
							Object count = js6.hq(datas, "count");
							JSONArray lists = js6.dxlb(datas, "lists");// 定义所有列表的数组
							if (zf.cz(lists, "name")) {
								int l2 = js6.cd(lists);
								for (int k = 0, ks = (l2 - 1); ks >= k; k++) {
									JSONObject indexj = js6.dx(lists, k);
									Object id = js6.hq(indexj, "id");
									Object name = js6.hq(indexj, "name");
									Object tags = js6.hq(indexj, "tags");
									Object icon = js6.hq(indexj, "icon");
									String ic = path + "icon/" + icon;
									String s2 = zf.qc(ic, "http://", "/");
									ic = zf.th(ic, "http://" + s2 + "/", main.url);

									Object intro = js6.hq(indexj, "intro");
									Object note = js6.hq(indexj, "note");
									Object image = js6.hq(indexj, "image");
									Object file_size = js6.hq(indexj, "file_size");
									Object author = js6.hq(indexj, "author");
									Object integral = js6.hq(indexj, "integral");
									Object down_num = js6.hq(indexj, "down_num");
									Object read_num = js6.hq(indexj, "read_num");

									sypq.j(new int[] { R.id.wb13, R.id.wb1, R.id.wb2, R.id.wb4, R.id.wb5, R.id.wb6, R.id.wb7, R.id.wb8, R.id.wb11, R.id.wb12, R.id.wb14 }, new Object[] { id, name, tags, ic, image, path, file_size, (read_num + "人看过"), author, intro, integral });
								}
								gj.jmxc(new Runnable() {
									@Override
									public void run() {
										sypq.sx();
										index.fresh_sl.finishLoadMore();
										index.default_app_count = count;
										index.app_总数 = sypq.zs();
									}
								});
							} else {
								// Both finish calls are made: finishLoadMore first, then
								// finishLoadMoreWithNoMoreData for the final page.
								gj.jmxc(new Runnable() {
									@Override
									public void run() {
										gj.ts("已经没有更多了！");
										index.app_end = "1";
										gj.sc("全部已经加载：" + index.app_end);

										index.fresh_sl.finishLoadMore();
										index.fresh_sl.finishLoadMoreWithNoMoreData();//-----底部关闭加载
										// 无更多数据
									}
								});

							}
						}
					} catch (Throwable et) {
						gj.sc("系统软件加载异常：" + et);
					}
				}

			});
		} else if (zf.dy(index.系统软件_状态, "关")) {
			// final so the anonymous Thread can capture it. It is read from index.app_lanzou_url
			// when this call is made.
			final Object url = index.app_lanzou_url;
			v7lb.UserAdapter spq = index.fresh_spq2;
			int pageIndex1 = page.ys;
			gj.xc(new Thread() {
				@Override
				public void run() {
					try {
					String lzy_html = wl.hq(url, "", "utf-8", null, true, main.ua, 20000, 20000, null);
					String jscs = (zf.qc(lzy_html, "<script type=\"text/javascript\">", "</script>"));
					String toUrl2 = zf.qc(jscs, "url : '", "',");
					String 蓝奏前缀 = zf.qc(url, ".com/", null);
					String 蓝奏前缀2 = zf.th(url, 蓝奏前缀, "");
					String toUrl3 = zf.th(url, 蓝奏前缀, toUrl2);
					String[] st1 = { "lx=" + index.lx, "&fid=" + index.fid, "&uid=" + index.uid, "&pg=" + pageIndex1, "&rep=" + index.rep, "&t=" + index.tt, "&k=" + index.kk, "&up=" + index.up, "&vip=" + index.vip, "&webfoldersign=" + "" };
					String hq = wl.hq(toUrl3, st1, "utf-8", null, true, main.ua, 20000, 20000, null);
					json js = zf.json(hq);
					JSONObject jsos = js.json; int zt = Integer.parseInt(String.valueOf(js.hq(jsos, "zt")));
					Object info = js.hq(jsos, "info");
					if (zt == 1) {
						JSONArray jsona = js.dxlb(jsos, "text");
						int l = js.cd(jsona);
						for (int j = 0, ks = (l - 1); ks >= j; j++) {
							JSONObject jso = js.dx(jsona, j);
							Object ls1 = js.hq(jso, "icon");
							Object id = js.hq(jso, "id");
							Object name_all = js.hq(jso, "name_all");
							Object size = js.hq(jso, "size");
							Object time = js.hq(jso, "time");
							Object p_ico = js.hq(jso, "p_ico");
							Object ico = js.hq(jso, "ico");
							String ll = main.lanzou_icon_url + ico;
							String af;
							if (zf.dy(ls1, "zip")) { af = 蓝奏前缀2 + "images/type/zip.gif"; } else if (zf.dy(ls1, "txt")) { af = 蓝奏前缀2 + "images/type/txt.gif"; } else if (zf.dy(ls1, "ipa")) { af = 蓝奏前缀2 + "images/type/ipa.gif"; } else if (zf.dy(ls1, "exe")) { af = 蓝奏前缀2 + "images/type/exe.gif"; } else if (zf.dy(ico, null)) { af = 蓝奏前缀2 + "images/type/apk.gif"; } else { af = main.lanzou_icon_url + ico; }
							spq.j(new int[] { R.id.wb1, R.id.wb2, R.id.wb3, R.id.wb5, R.id.wb6 }, new Object[] { name_all, time, size, af, id });
						}
						gj.jmxc(new Runnable() {
							@Override
							public void run() {
								spq.sx();
								index.fresh_sl.finishLoadMore();
							}
						});
					} else if (zt == 2) {
						gj.jmxc(new Runnable() {
							@Override
							public void run() {
								gj.ts(info);
								// On zt 2 a new page is constructed and he("1") is called on it
								// before index.end and the row count are recorded.
								new page(_APPINFO).he(String.valueOf(1));//-------设置当前页 归为一
								index.end = 1;
								index.app_lanzou_count = spq.zs();

								index.fresh_sl.finishLoadMore();
								index.fresh_sl.finishLoadMoreWithNoMoreData();//-----底部关闭加载
							}
						});
					}
					} catch (Throwable et) {
						gj.sc("分享列表加载异常：" + et);
					}
				}

			});
		}
	}

	/**
	 * Sets up the find page: a horizontal link strip in index.bbs_ymgl[1] and a web view that
	 * opens the first link. The strip's layout manager uses ay, so bbs or fresh must have set it.
	 * The list and adapter are stored in index before the Thread starts, which is why the Thread
	 * can use index.bbs_find_spq1.
	 */
	public void find() {
		View v3 = index.ymgl[1];
		View v3yl2 = index.bbs_ymgl[1];
		xxbj xxbj7 = st.xxbj(v3, R.id.xxbj7);
		st.xdbj(v3, R.id.xdbj1).kjd("gone");
		xxbj7.wbjxb("10dp");
		v7lb lb7 = st.v7lb(v3yl2, R.id.v7lb1);
		v7lb.UserAdapter v3yl1spq = lb7.v7lbspq(bbs_find_list.class, R.layout.bbs_find_list);// 传递框架名和布局名即可
		LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(ay);
		linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);// 设置横向滑动
		lb7.st.setLayoutManager(linearLayoutManager3);// 设置列表样式 默认：垂直单列
		index.bbs_find_lb1 = lb7;
		index.bbs_find_spq1 = v3yl1spq;
		// 列表1以及适配器
		gj.xc(new Thread() {
			@Override
			public void run() {
				// The link category comes from index.发现_链接分类ID. As in fresh, hqb4 is used only for
				// the success test, and zf.json receives the unmodified hq.
				String[] para = { "cl=" + index.发现_链接分类ID };
				String url1 = main.url + "index.php?c=api&m=url_url_list";
				String hq = wl.hq(url1, para, "utf-8");
				// 去杂质，仅用于判断结果
				String hqb = zf.th(hq, "\"{", "{");
				String hqb2 = zf.th(hqb, "}\"", "}");
				String hqb3 = zf.th(hqb2, "\\r\\n", "");
				String hqb4 = zf.th(hqb3, "\\", "");
				if (zf.cz(hqb4, "获取成功")) {
					json js = zf.json(hq);
					Object datas = js.hq(js.json, "data");
					JSONArray data = js.dxlb(datas, "url_url_data");
					int l = js.cd(data);
					for (int j = 0, ks = (l - 1); ks >= j; j++) {
						JSONObject object = js.dx(data, j);
						Object id = js.hq(object, "id");
						Object name = js.hq(object, "name");
						Object icon = js.hq(object, "icon");
						Object url2 = js.hq(object, "url");
						Object expand = js.hq(object, "expand");
						// id, icon, url and expand are forced to strings with "" +. The ids skip
						// wb5, so expand goes to wb6.
						index.bbs_find_spq1.j(new int[] { R.id.wb1, R.id.wb2, R.id.wb3, R.id.wb4, R.id.wb6 }, new Object[] { name, "" + id, "" + icon, "" + url2, "" + expand });
					}
					gj.jmxc(new Runnable() {
						@Override
						public void run() {
							index.bbs_find_spq1.sx();
						}
					});
					// 取第一个链接
					Object data1 = js.hq(data, "0");
					Object id = js.hq(data1, "id");
					Object name = js.hq(data1, "name");
					Object icon = js.hq(data1, "icon");
					Object url2 = js.hq(data1, "url");
					Object expand = js.hq(data1, "expand");
					Object cl = js.hq(data1, "cl");
					final Object name_final = name;
					final Object url_final = url2;
					gj.jmxc(new Runnable() {
						@Override
						public void run() {
							String mh = main.file + "bbs/" + "find_name.txt";
							wj.xrwb(mh, name_final);
							llq llq1 = st.llq(v3yl2, R.id.llq1);

							llq1.st.getSettings().setJavaScriptEnabled(true);// 启用js
							llq1.zrwz(url_final);
							llq1.st.getSettings().setJavaScriptEnabled(true);// 启用js
							llq1.st.getSettings().setDisplayZoomControls(false);
						}
					});
				}
			}
		});
	}

	/**
	 * Passes info straight to iClass. The instance itself keeps no state beyond ay.
	 */
	public bbs_code(AppInfo info) {
		super(info);
	}
}
