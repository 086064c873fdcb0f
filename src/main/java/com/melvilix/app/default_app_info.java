/*
 * Shows the detail page for one app entry, picked by the "app_id" value from sj.hqtz, and runs its
 * download flow. onCreate sets the layout, wires the listeners and hands Thread objects to gj.xc:
 * one reports a view count, the other fetches the entry and fills text, icon, image carousel,
 * badge and the fields app_author, app_gold and app_note. Tapping kp14 opens a sheet that sets
 * download_type; confirming calls 登录判断, which sends app_author 1 to 任务 and every other value to
 * default_app_down_1. 任务 asks for shares through shareToQQ, counted against 要分享的次数 and rechecked
 * in onRestart, or for typed passwords, before calling 下载.
 */
package com.melvilix.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import i.app.iActivity;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.llq;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

public class default_app_info extends iActivity {
	// 分享开关：开/关
	public static String 分享状态 = "";
	// 需要分享的次数
	public static int 要分享的次数;
	private static final String TARGET_APP_NAME = "com.tencent.mobileqq";
	public static Object app_type;
	/**
	 * Static and reassigned on each pass through the task-list branch of 任务; the verify click
	 * handler there reads its rows through v7lb1.
	 */
	public static v7lb v7lb1;
	public static v7lb.UserAdapter spq1;
	/**
	 * Static strings read by 任务: share_ps fills the share explanation sheet, and share_center is
	 * the text passed to shareToQQ.
	 */
	public static String share_ps;
	public static String share_center;
	public String li;

	public View inflatedView = null;
	public BottomSheetDialog bottomSheet;
	public Context ays;
	public String icon;
	public String lj = "";
	/**
	 * Filled only by vip(), from the index fields chosen by index.会员_type; onCreate reads
	 * vip_state to colour the kp15/wb14 badge.
	 */
	public String vip_type = "";
	public String vip_state = "";
	/**
	 * Starts at 0 and is replaced by the runnable that applies the fetched entry. Until that runs,
	 * 登录判断 sends the user straight to default_app_down_1, and onDownloadClick changes no part of
	 * the price row.
	 */
	public int app_author = 0;// 0未知，1免费，2会员，3金币
	public String app_id = "";
	/**
	 * Holds "" until an option in the onDownloadClick sheet sets "1" to "4". It is never reset, so
	 * a later sheet keeps the last choice. default_app_down_1 acts only on "2" and "3".
	 */
	public String download_type = "";
	/**
	 * Both are set with String.valueOf, so a missing JSON value arrives here as the text "null"
	 * and not as "".
	 */
	public String app_gold = "";
	public String app_note = "";

	public Object local_des = null;
	public Object local_type = null;
	public Object local_user = null;
	public Object local_file_url = null;
	public Object 推荐_url = null;
	public llq llq = null;
	public Object lanzou_url = null;
	public Object download_url = null;
	public Object file_url = null;
	public Object name = null;
	public Object img = null;
	public String url = "https://files.example/app5/iApp.Yuv5.2023.4.21.apk";
	public Object app_name = null;
	/**
	 * Per-instance count of shareToQQ launches, starting at 0. 任务 and onRestart subtract it from
	 * the static 要分享的次数 to get the shares still owed.
	 */
	public int 分享次数 = 0;

	/**
	 * These listener fields only forward to private methods. _$_viewAutomaticSettingEvent attaches
	 * them to kp14, tx1 and the v7lb2 list.
	 */
	private View.OnClickListener downloadClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onDownloadClick(v);
		}
	};

	private View.OnClickListener backClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onBackClick(v);
		}
	};

	private RecyclerView.OnScrollListener imageScrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			handleScrollStateChanged(recyclerView, newState);
		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			handleScrolled(recyclerView, dx, dy);
		}
	};

	/**
	 * Both names refer to this activity, so code inside anonymous listeners and Runnables can pass
	 * the activity where plain "this" would be the inner object.
	 */
	public final default_app_info lei = this;
	public final default_app_info 类 = this;

	/**
	 * Copies one of two pairs of index fields into vip_type and vip_state: the module pair when
	 * index.会员_type is 0, the plain pair when it is 1. Any other value leaves both unchanged.
	 */
	public void vip() {
		if (index.会员_type == 0) {
			vip_type = index.会员_模块_类型;
			vip_state = index.会员_模块_状态;
		} else if (index.会员_type == 1) {
			vip_type = index.会员_类型;
			vip_state = index.会员_状态;
		}
	}

	/**
	 * Layout and listeners are set up before any lookups through st. Once the entry's data has
	 * been applied, its badge replaces the login-based one that is set here first.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.default_app_info);
		bindViewEvents();
		xt.pm().ztl("#00000000", 0);

		st.tx(R.id.tx5).gkb(true);

		// 图标上色白色
		final tx tx1 = st.tx(R.id.tx1);
		final tx tx2 = st.tx(R.id.tx2);
		final tx tx3 = st.tx(R.id.tx3);
		final tx tx4 = st.tx(R.id.tx4);
		tx1.st.setColorFilter(Color.parseColor("#FFFFFF"));
		tx2.st.setColorFilter(Color.parseColor("#FFFFFF"));
		tx3.st.setColorFilter(Color.parseColor("#FFFFFF"));
		tx4.st.setColorFilter(Color.parseColor("#FFFFFF"));

		// Opens UaoanDownActivity, then registers a callback on Uaoan_DownAdapter that passes each
		// reported filePath to wj.dk.
		tx3.sj.dj(new View.OnClickListener() {
			public void onClick(View _view) {
				startActivity(new Intent(lei, UaoanDownActivity.class));
				Uaoan_DownAdapter.setOnClickListener(new Uaoan_DownAdapter.OnClickListener() {
					public void onClick(String filePath) {
						wj.dk(filePath);

					}

				});

			}

		});

		// tv 顶部栏标题隐藏
		final xxbj xxbj1 = st.xxbj(R.id.xxbj1);
		final wb wb1 = st.wb(R.id.wb1);
		wb wb13 = st.wb(R.id.wb13);
		final kp kp14 = st.kp(R.id.kp14);
		kp14.bwxgys("#64FFFFFF");
		kp14.kpbjys(index.color);
		// Swaps the transparent header for a white one with dark icons once the user scrolls down,
		// and swaps back only at the very top.
		st.qtgd(R.id.qtgd1).st.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
			@Override
			public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				// Both tests must hold: for example, moving from 120 to 140 px turns the header
				// white, but moving from 50 to 80 does not. Scrolling back up to 30 keeps it
				// white.
				if (scrollY > oldScrollY && oldScrollY > 100) {
					xxbj1.st.setBackgroundColor(Color.parseColor("#FFFFFF"));
					xt.pm().ztl("#00000000", 1);
					wb1.kjd("visible");

					// 滚动隐藏的标题变色
					tx1.st.setColorFilter(Color.parseColor("#000000"));
					tx2.st.setColorFilter(Color.parseColor("#000000"));
					tx3.st.setColorFilter(Color.parseColor("#000000"));
					tx4.st.setColorFilter(Color.parseColor("#000000"));
				}
				// Only an exact 0 restores the transparent header, white icons and hidden wb1
				// title.
				if (scrollY == 0) {
					xt.pm().ztl("#00000000", 0);
					xxbj1.st.setBackgroundColor(0x00000000);
					wb1.kjd("gone");
					// 滚动隐藏的标题变色
					tx1.st.setColorFilter(Color.parseColor("#FFFFFF"));
					tx2.st.setColorFilter(Color.parseColor("#FFFFFF"));
					tx3.st.setColorFilter(Color.parseColor("#FFFFFF"));
					tx4.st.setColorFilter(Color.parseColor("#FFFFFF"));
				}
			}
		});

		// 禁止截屏
		getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE);

		// 访问次数
		gj.xc(new Thread() {
			public void run() {
				// 统计
				String urladdress = main.url + "index.php?c=api&m=getApi&name=Demouser";
				// The four zf.th steps on the reply run in order, each on the previous result, and
				// all finish before zf.json parses the text.
				String str = wl.hq(urladdress, "utf-8");

				str = zf.th(str, "\"{", "{");
				str = zf.th(str, "}\"", "}");
				str = zf.th(str, "'", "\"");
				str = zf.th(str, "\\", "");

				// The counter id is read from the path data → 配置 → 接口统计 → 浏览次数. If any level is
				// absent, the value is appended to the URL as it comes back.
				zf.json xlt = zf.json(str);
				Object data = xlt.hq(xlt.json, "data");
				Object 配置 = xlt.hq(data, "配置");
				Object 接口统计 = xlt.hq(配置, "接口统计");
				Object 浏览次数 = xlt.hq(接口统计, "浏览次数");

				final String urladdress5 = main.url + "index.php?c=api&m=iptracker&id=" + 浏览次数;
				wl.hq(urladdress5, "utf-8");

			}

		});

		// user 用户信息
		final kp kp15 = st.kp(R.id.kp15);
		final wb wb14 = st.wb(R.id.wb14);
		// Badge before the entry loads: the grey "免费" style unless index.登录状态 matches "开" and
		// vip_state matches "开".
		if (zf.dy(index.登录状态, "关")) {
			kp15.kpbjys("#E0E0E0");
			wb14.zfys("#BDBDBD");
			wb14.zf("免费");
		} else if (zf.dy(index.登录状态, "开")) {
			if (zf.dy(vip_state, "开")) {
				kp15.kpbjys("#FFE6D2B7");
				wb14.zfys("#FFA88E77");
				wb14.zf("VIP");
			} else if (zf.dy(vip_state, "关")) {
				kp15.kpbjys("#E0E0E0");
				wb14.zfys("#BDBDBD");
				wb14.zf("免费");
			}
		}

		/* app_img横向滚动列表 */
		v7lb v7lb2 = st.v7lb(R.id.v7lb2);
		// Each row of the carousel uses default_app_img_list. Rows are added later by the
		// entry-fetch thread.
		final v7lb.UserAdapter spq2 = v7lb2.v7lbspq(default_app_img_list.class,
				R.layout.default_app_img_list);
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(lei);// 新建一个布局管理器
		mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);// 设置布局管理器的展示方向
		v7lb2.st.setLayoutManager(mLayoutManager);
		// The snap helper stops each fling on a single page, so the first visible position tracks
		// the image being shown (see handleScrollStateChanged).
		PagerSnapHelper snapHelper = new PagerSnapHelper();
		snapHelper.attachToRecyclerView(v7lb2.st);

		// Read before the thread starts, and sent as "id=" + app_id in the get_app request.
		app_id = sj.hqtz("app_id");
		// 软件信息
		gj.xc(new Thread() {
			public void run() {
				String urladdress = main.url + "index.php?c=api&m=app&type=get_app";
				String[] Parameters = { "id=" + app_id };
				String str = wl.hq(urladdress, Parameters, "utf-8");
				zf.json xlt = zf.json(str);

				Object data = xlt.hq(xlt.json, "data");
				Object path = xlt.hq(data, "path");
				Object typeName = xlt.hq(data, "typeName");
				Object app = xlt.hq(data, "app");
				Object id = xlt.hq(app, "id");
				Object name = xlt.hq(app, "name");
				Object group_id = xlt.hq(app, "group_id");
				Object integral = xlt.hq(app, "integral");
				Object tags = xlt.hq(app, "tags");
				Object icon = xlt.hq(app, "icon");
				String icon_path = path + "icon/" + icon;

				String www = zf.qc(String.valueOf(icon_path), "http://", "/");
				String www2 = "http://" + www + "/";
				final String iconUrl = zf.th(String.valueOf(icon_path), www2, main.url);

				Object image = xlt.hq(app, "image");
				String image_1 = zf.th(image, "[", "");
				String image_2 = zf.th(image_1, "]", "");
				String image_3 = zf.th(image_2, "\"", "");
				// Each piece of image_t adds one carousel row bound to R.id.wb1, holding path +
				// "images/" + the piece. image_num is the number of pieces.
				String[] image_t = zf.fg(image_3, ",");
				final int image_num = image_t.length;
				for (String image_item : image_t) {
					String loadedImg = path + "images/" + image_item;
					int[] idd = { R.id.wb1 };
					String[] data1 = { loadedImg };
					spq2.j(idd, data1);
				}

				Object intro = xlt.hq(app, "intro");
				final String intro_txt = String.valueOf(intro);
				final Object file_size = xlt.hq(app, "file_size");
				Object author = xlt.hq(app, "author");
				// Integer.parseInt throws NumberFormatException on anything that is not a decimal
				// integer, including the text "null". In that case nothing after this line runs
				// and no fields are filled.
				final int app_author = Integer.parseInt(String.valueOf(author));
				Object down_num = xlt.hq(app, "down_num");
				Object read_num = xlt.hq(app, "read_num");
				Object note = xlt.hq(app, "note");
				Object create_time = xlt.hq(app, "create_time");

				// Everything that touches views or activity fields is placed in this Runnable.
				// Values are read from the JSON first so the Runnable only applies them.
				gj.jmxc(new Runnable() {
					public void run() {
						// 展示静态数据
						spq2.sx();
						// The total image count goes to wb19, next to the 1-based position that
						// handleScrollStateChanged writes to wb17.
						st.wb(R.id.wb19).zf(image_num);

						st.wb(R.id.wb1).zf(name);
						st.wb(R.id.wb2).zf(name);
						st.wb(R.id.wb3).zf(tags);
						tx tx6 = st.tx(R.id.tx6);
						ImageView iv = tx6.st;
						Glide.with(lei).load(iconUrl).into(iv);

						st.wb(R.id.wb6).zf("＃" + String.valueOf(typeName) + "");
						st.wb(R.id.wb7).zf(String.valueOf(read_num) + "人看过");
						st.wb(R.id.wb8).zf(String.valueOf(down_num) + "人下载");
						st.wb(R.id.wb15).zf(file_size);

						st.wb(R.id.wb10).zf(intro_txt);
						st.wb(R.id.wb16).zf("更新时间：" + String.valueOf(create_time));

						// The qualified names are needed because the local app_author shadows the
						// field. Without them the field would stay 0.
						default_app_info.this.app_author = app_author;
						default_app_info.this.app_gold = String.valueOf(integral);
						default_app_info.this.app_note = String.valueOf(note);
						final kp kp15 = st.kp(R.id.kp15);
						final wb wb14 = st.wb(R.id.wb14);
						// The price badge overrides the login-based one set earlier in onCreate.
						// Any value other than 1, 2 or 3 leaves the earlier badge in place.
						if (app_author == 1) {
							kp15.kpbjys("#E0E0E0");
							wb14.zf("免费");
							wb14.zfys("#BDBDBD");
						} else if (app_author == 2) {
							kp15.kpbjys("#E6D2B7");
							wb14.zf("VIP");
							wb14.zfys("#A88E77");
						} else if (app_author == 3) {
							kp15.kpbjys("#EF9A9A");
							wb14.zf(String.valueOf(integral) + "金币");
							wb14.zfys("#E57373");
						}
					}

				});

			}

		});

	}

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public int dip2px(float dpValue) {
		// Rounds to the nearest pixel for positive input. For example, 16 dp at density 2.75 gives
		// 44.0 + 0.5 = 44.5, which truncates to 44.
		final float scale = getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Sends the text through ACTION_SEND as text/plain, restricted by setPackage to one package.
	 * If no activity matches, startActivity throws ActivityNotFoundException and the count is not
	 * raised.
	 */
	private void shareToQQ(String content) {
		Intent qq = new Intent(Intent.ACTION_SEND);
		qq.setType("text/plain");
		qq.setPackage("com.tencent.mobileqq");
		qq.putExtra(Intent.EXTRA_TEXT, content);
		startActivity(qq);

		// Counted once startActivity returns, so each launch counts as one share whether or not
		// the user completes it.
		分享次数++;

	}

	/**
	 * Runs when the user comes back to this stopped activity, for example after a share, and
	 * refreshes wb13 with the shares still owed. Only task id "0" entries are checked.
	 */
	@Override
	public void onRestart() {
		super.onRestart();

		Object task_id = index.fresh_app_task_id;

		final wb wb1 = st.wb(R.id.wb13);

		// 检测是否完成分享
		if (zf.dy(task_id, "0") || zf.cz("," + task_id + ",", ",0,")) {
			// The "关" branch reloads the required count from fresh_class_list.分享次数 before
			// comparing. The "开" branch uses whatever the static already holds and does nothing
			// when it is 0.
			if (zf.dy(分享状态, "关")) {
				// Integer.parseInt throws NumberFormatException here if fresh_class_list.分享次数 is
				// not a decimal integer. Nothing in onRestart catches it.
				要分享的次数 = Integer.parseInt(String.valueOf(fresh_class_list.分享次数));
				if (要分享的次数 == 0) {
					// 在控制台输出要分享的次数
					gj.sc(要分享的次数);
				} else {
					// The remainder is required minus done. For example, 3 required and 1 done
					// shows "立即分享×2"; at 3 done it shows "立即下载".
					if (分享次数 != 要分享的次数) {
						// 应分享的次数不等于已分享的次数
						gj.ts("还需要分享" + String.valueOf(要分享的次数 - 分享次数) + "次");
						wb1.zf("立即分享×" + String.valueOf(要分享的次数 - 分享次数));
					} else if (分享次数 == 要分享的次数) {
						gj.ts("分享次数完成，可以下载了");
						wb1.zf("立即下载");
					}
				}
			} else if (zf.dy(分享状态, "开")) {
				if (要分享的次数 != 0) {
					if (分享次数 != 要分享的次数) {
						// 应分享的次数不等于已分享的次数
						gj.ts("还需要分享" + String.valueOf(要分享的次数 - 分享次数) + "次");
						wb1.zf("立即分享×" + String.valueOf(要分享的次数 - 分享次数));
					} else if (分享次数 == 要分享的次数) {
						gj.ts("分享次数完成，可以下载了");
						wb1.zf("立即下载");
					}
				}
			}
		}
	}

	/**
	 * Only the index.token test matters here. With a token, free items (app_author 1) go through
	 * 任务, and all others go straight to default_app_down_1, where the server reply decides what
	 * follows.
	 */
	public void 登录判断() {

		final kp kp15 = st.kp(R.id.kp15);
		final wb wb14 = st.wb(R.id.wb14);

		if (!zf.dy(index.token, "")) {
			if (app_author == 1) {// 免费资源需先完成任务
				任务();
			} else {
				default_app_down_1();
			}
		} else {
			gj.ts("请先登陆！");
		}

	}

	/**
	 * Sets index.会员_type to 1 before gj.gb(), so a later vip() reads the plain 会员 pair. The tx1
	 * back icon goes through onBackClick, which skips this step. Returning false for every key
	 * marks nothing as handled here.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			index.会员_type = 1;
			gj.gb();
		}
		return false;
	}

	/**
	 * Stores the activity as ays, which Glide uses for the task icon in 任务.
	 */
	@Override
	public void __layoutIsLoaded(Activity _activity, View _view) {
		// 布局已加载
		this.ays = _activity;
	}

	/**
	 * Attaches the carousel scroll listener, the back action on tx1 and the download sheet on
	 * kp14, then calls __layoutIsLoaded so ays is set before anything reads it.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity _activity, View _view) {
		// 自动生成代码、事件、监听

		RecyclerView v7lb2 = (RecyclerView) findViewById(_activity, _view, R.id.v7lb2);
		v7lb2.addOnScrollListener(imageScrollListener);

		LinearLayout xxbj2 = (LinearLayout) findViewById(_activity, _view, R.id.xxbj2);
		ImageView tx1 = (ImageView) findViewById(_activity, _view, R.id.tx1);
		tx1.setOnClickListener(backClickListener);

		ImageView tx3 = (ImageView) findViewById(_activity, _view, R.id.tx3);
		LinearLayout xxbj19 = (LinearLayout) findViewById(_activity, _view, R.id.xxbj19);
		CardView kp14 = (CardView) findViewById(_activity, _view, R.id.kp14);
		kp14.setOnClickListener(downloadClickListener);

		__layoutIsLoaded(_activity, _view);
	}

	/**
	 * Called in onCreate right after setContentView, so the ids looked up in
	 * _$_viewAutomaticSettingEvent exist in the layout.
	 */
	private void bindViewEvents() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	/**
	 * Chooses between a share task and a password task based on index.fresh_app_task_id. Every
	 * path that succeeds calls 下载.
	 */
	public void 任务() {
		final Object task_id = index.fresh_app_task_id;
		// Padding with commas makes ",0," appear only for a whole 0 entry. For example, "3,0,7"
		// becomes ",3,0,7,", which contains it, while "10,20" becomes ",10,20,", which does not.
		if (zf.dy(task_id, "0") || zf.cz("," + task_id + ",", ",0,")) {
			// The two branches differ only in the reload on the next line. Under "关" the required
			// count is re-read each time; under any other 分享状态 the static keeps its last value.
			if (zf.dy(分享状态, "关")) {
				要分享的次数 = Integer.parseInt(String.valueOf(fresh_class_list.分享次数));
				if (zf.dy(要分享的次数, "0")) {
					// 免任务清单
					下载();
				} else if (要分享的次数 == 分享次数) {
					// 分享完毕
					下载();
				} else if (分享次数 == 0) {
					// 未分享
					final BottomSheetDialog dog = new BottomSheetDialog(lei);
					// First share only: a sheet shows share_ps and the number still owed. kp5
					// shares and closes it. Later unfinished attempts skip the sheet and share
					// directly.
					View inflate2 = dog.getLayoutInflater().inflate(R.layout.lanzou_app_info_share_ps, null);
					dog.setContentView(inflate2);
					dog.show();
					dog.getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet)
							.setBackgroundResource(android.R.color.transparent);

					xxbj xxbj1 = st.xxbj(inflate2, R.id.xxbj1);
					// 圆角色
					GradientDrawable gd = new GradientDrawable();
					gd.setShape(GradientDrawable.RECTANGLE);
					// GradientDrawable takes x/y radius pairs in the order top-left, top-right,
					// bottom-right, bottom-left, so only the two top corners are rounded by 50 px.
					gd.setCornerRadii(new float[] { 50, 50, 50, 50, 0, 0, 0, 0 });
					gd.setColor(Color.parseColor("#FFFFFF"));
					gd.setStroke(3, Color.parseColor("#FFFFFF"));
					xxbj1.st.setBackgroundDrawable(gd);

					wb wb2 = st.wb(inflate2, R.id.wb2);
					wb2.zf(share_ps);

					wb wb7 = st.wb(inflate2, R.id.wb7);
					wb7.zf("立即分享×" + String.valueOf(要分享的次数 - 分享次数));

					tx tx2 = st.tx(inflate2, R.id.tx2);
					tx2.sj.dj(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dog.dismiss();
						}
					});

					kp kp5 = st.kp(inflate2, R.id.kp5);
					kp5.kpbjys(index.color);
					kp5.sj.dj(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							shareToQQ(share_center);
							dog.dismiss();
						}
					});

				} else {
					// 未分享或未完成
					shareToQQ(share_center);
				}
			} else {
				// Same flow as the branch above, but 要分享的次数 is not re-read. It keeps whatever an
				// earlier reload or onRestart left.
				if (zf.dy(要分享的次数, "0")) {
					// 免任务清单
					下载();
				} else if (要分享的次数 == 分享次数) {
					// 分享完毕
					下载();
				} else if (分享次数 == 0) {
					// 未分享
					final BottomSheetDialog dog = new BottomSheetDialog(lei);
					View inflate2 = dog.getLayoutInflater().inflate(R.layout.lanzou_app_info_share_ps, null);
					dog.setContentView(inflate2);
					dog.show();
					dog.getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet)
							.setBackgroundResource(android.R.color.transparent);

					xxbj xxbj1 = st.xxbj(inflate2, R.id.xxbj1);
					// 圆角色
					GradientDrawable gd = new GradientDrawable();
					gd.setShape(GradientDrawable.RECTANGLE);
					gd.setCornerRadii(new float[] { 50, 50, 50, 50, 0, 0, 0, 0 });
					gd.setColor(Color.parseColor("#FFFFFF"));
					gd.setStroke(3, Color.parseColor("#FFFFFF"));
					xxbj1.st.setBackgroundDrawable(gd);

					wb wb2 = st.wb(inflate2, R.id.wb2);
					wb2.zf(share_ps);

					wb wb7 = st.wb(inflate2, R.id.wb7);
					wb7.zf("立即分享×" + String.valueOf(要分享的次数 - 分享次数));

					tx tx2 = st.tx(inflate2, R.id.tx2);
					tx2.sj.dj(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dog.dismiss();
						}
					});

					kp kp5 = st.kp(inflate2, R.id.kp5);
					kp5.kpbjys(index.color);
					kp5.sj.dj(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							shareToQQ(share_center);
							dog.dismiss();
						}
					});

				} else {
					// 未分享或未完成
					shareToQQ(share_center);
				}
			}

		} else {
			// Password task: the sheet lists one row per comma-separated task id, shows index.任务标题
			// and index.任务图标, and its kp5 button checks the typed passwords.
			final BottomSheetDialog dog = new BottomSheetDialog(lei);
			View inflate2 = dog.getLayoutInflater().inflate(R.layout.lanzou_app_info_task, null);
			dog.setContentView(inflate2);
			dog.show();

			dog.getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet)
					.setBackgroundResource(android.R.color.transparent);

			xxbj xxbj1 = st.xxbj(inflate2, R.id.xxbj1);
			// 圆角色
			GradientDrawable gd = new GradientDrawable();
			gd.setShape(GradientDrawable.RECTANGLE);
			gd.setCornerRadii(new float[] { 50, 50, 50, 50, 0, 0, 0, 0 });
			gd.setColor(Color.parseColor("#FFFFFF"));
			gd.setStroke(3, Color.parseColor("#FFFFFF"));
			xxbj1.st.setBackgroundDrawable(gd);

			tx tx2 = st.tx(inflate2, R.id.tx2);
			tx2.sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dog.dismiss();
				}
			});

			wb wb2 = st.wb(inflate2, R.id.wb2);
			wb2.zf(index.任务标题);

			tx tx1 = st.tx(inflate2, R.id.tx1);
			ImageView iv = tx1.st;
			// Uses ays, which is set during bindViewEvents in onCreate, not lei.
			Glide.with(ays).load(index.任务图标).into(iv);

			final kp kp5 = st.kp(inflate2, R.id.kp5);
			kp5.kpbjys(index.color);

			// Stored in static fields so the verify handler, which runs later, reads the same
			// list.
			v7lb1 = st.v7lb(inflate2, R.id.v7lb1);
			spq1 = v7lb1.v7lbspq(lanzou_app_info_task_list.class, R.layout.lanzou_app_info_task_list);

			gj.xc(new Thread() {
				public void run() {
					// For each id, one row is added with the id bound to R.id.wb3, and a Runnable
					// that refreshes the list and sets kp5's handler is passed to gj.jmxc.
					String[] task_idd = zf.fg(task_id, ",");
					for (String task_id_item : task_idd) {
						int[] idd = { R.id.wb3 };
						String[] data1 = { task_id_item };
						spq1.j(idd, data1);

						gj.jmxc(new Runnable() {
							public void run() {
								spq1.sx();

								kp5.sj.dj(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										v7lb1.st.getChildCount();
										// 获取列表中的子项数量
										int childCount = v7lb1.st.getChildCount();
										boolean lastItem = false;
										boolean allMatch = true;
										// 遍历列表中的每个子项
										for (int i = 0; i < childCount; i++) {
											View childView = v7lb1.st.getChildAt(i);
											if (childView != null) {
												EditText bjk1 = childView.findViewById(R.id.bjk1);
												TextView qiwb_ps = childView.findViewById(R.id.wb5);
												TextView wb8 = childView.findViewById(R.id.wb8);
												LinearLayout xxbj1 = childView.findViewById(R.id.xxbj1);
												// Rows without a bjk1 field leave allMatch true, so
												// they count as passing.
												if (bjk1 != null) {
													String enteredWord = bjk1.getText().toString();
													String actualWord = qiwb_ps.getText().toString();
													// String.equals is exact: case and surrounding
													// spaces matter, so "abc " does not match "abc".
													if (enteredWord.equals(actualWord)) {
														// 填写的文字与实际文字相同
														wb8.setText("密码正确");
														wb8.setTextColor(Color.parseColor("#0ACF97"));
														xxbj1.setBackgroundColor(Color.parseColor("#D2F6EC"));
													} else {
														// 填写的文字与实际文字不匹配
														wb8.setText("密码错误");
														wb8.setTextColor(Color.parseColor("#FA5D7C"));
														xxbj1.setBackgroundColor(Color.parseColor("#FFE2E7"));
														allMatch = false;
													}
												}
											}

											// lastItem becomes true only if the loop ran at least
											// once. With no attached rows, neither a success nor a
											// failure message appears.
											if (i == (childCount - 1)) {
												lastItem = true;
											}
										}

										if (lastItem) {
											// For example, with three rows where the second is
											// wrong, rows one and three turn green, allMatch is
											// false, and only the failure message appears.
											if (allMatch) {
												下载();
												dog.dismiss();
												gj.ts("验证成功，正在下载");
											} else {
												gj.ts("验证失败，请检查密码");
											}
										}
									}
								});

							}

						});

					}
				}

			});

		}

	}

	/**
	 * Reports a download count, then requests the link with token and id. Purchase replies are
	 * bought and retried, and a fetched link is handled according to download_type. Failures and
	 * messages never throw out of the thread.
	 */
	public void default_app_down_1() {
		final String[] Parameters3 = { "token=" + index.token, "id=" + app_id };
		// Same pair as Parameters3 plus "type=2", used only for the commodity_integral_buy call.
		final String[] Parameters8 = { "token=" + index.token, "id=" + app_id, "type=2" };
		gj.xc(new Thread() {
			public void run() {
				try {
					// Same config lookup as in onCreate, but it reads 下载次数 for the iptracker id
					// instead of 浏览次数.
					String urladdress = main.url + "index.php?c=api&m=getApi&name=Demouser";
					String str8 = wl.hq(urladdress, "utf-8");

					str8 = zf.th(str8, "\"{", "{");
					str8 = zf.th(str8, "}\"", "}");
					str8 = zf.th(str8, "'", "\"");
					str8 = zf.th(str8, "\\", "");

					zf.json xlt8 = zf.json(str8);
					Object data8 = xlt8.hq(xlt8.json, "data");
					Object 配置8 = xlt8.hq(data8, "配置");
					Object 接口统计8 = xlt8.hq(配置8, "接口统计");
					Object 下载次数 = xlt8.hq(接口统计8, "下载次数");

					String urlgg = main.url + "index.php?c=api&m=iptracker&id=" + 下载次数;
					wl.hq(urlgg, "utf-8");

					String urladdress3 = main.url + "index.php?c=api&m=app&type=app_down";
					String str3 = wl.hq(urladdress3, Parameters3, "utf-8");
					zf.json xlt3 = zf.json(str3);

					final Object CODE3 = xlt3.hq(xlt3.json, "message");
					// The reply's message is matched against "获取成功" to take the link path, then
					// "购买后方可查看" to take the purchase path. Any other message is passed to gj.ts.
					if (zf.cz(CODE3, "获取成功")) {
						Object data3 = xlt3.hq(xlt3.json, "data");
						final Object file_url = xlt3.hq(data3, "file_url");// 下载地址
						// Only "2" and "3" lead anywhere. With "1", "4" or "" the fetched link is
						// not used.
						if (zf.dy(download_type, "2")) {
							gj.jmxc(new Runnable() {
								public void run() {
									if (!zf.dy(app_note, "")) {
										final BottomSheetDialog bottomSheet = new BottomSheetDialog(lei);
										View inflate2 = bottomSheet.getLayoutInflater().inflate(R.layout.home_popup, null);
										bottomSheet.setContentView(inflate2);
										bottomSheet.show();
										// setCancelable(false) stops back presses and outside taps
										// from closing the sheet, so only wb2 or kp2 dismiss it.
										bottomSheet.setCancelable(false);

										bottomSheet.getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet)
												.setBackgroundResource(android.R.color.transparent);

										LinearLayout xxbj1 = st.xxbj(inflate2, R.id.xxbj1).st;
										GradientDrawable gd = new GradientDrawable();
										gd.setShape(GradientDrawable.RECTANGLE);
										gd.setCornerRadii(new float[] { 50, 50, 50, 50, 0, 0, 0, 0 });
										gd.setColor(Color.parseColor("#FFFFFF"));
										gd.setStroke(3, Color.parseColor("#FFFFFF"));
										xxbj1.setBackgroundDrawable(gd);

										wb wb1 = st.wb(inflate2, R.id.wb1);
										wb1.zf("资源说明");

										wb wb2 = st.wb(inflate2, R.id.wb2);
										wb2.sj.dj(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												bottomSheet.dismiss();
											}
										});

										wb wb3 = st.wb(inflate2, R.id.wb3);
										wb3.zf(app_note);

										wb wb4 = st.wb(inflate2, R.id.wb4);
										wb4.zf("复制资源说明后，跳转下载");

										st.kp(inflate2, R.id.kp1);

										kp kp2 = st.kp(inflate2, R.id.kp2);
										kp2.bwxgys("#32FFFFFF");
										// Passes the labelled note to xt.jqbxr and the link to
										// wl.fw. wl.fw is reached only through this button or when
										// app_note matches "".
										kp2.sj.dj(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												xt.jqbxr("资源说明：\n\n" + app_note);
												gj.ts("下载链接、资源说明复制成功！");

												wl.fw(file_url);

												bottomSheet.dismiss();
											}
										});

									} else {
										wl.fw(file_url);
									}

								}

							});

						} else if (zf.dy(download_type, "3")) {
							// Like type "2", but kp2 passes link and note together to xt.jqbxr and
							// never calls wl.fw. An empty note sends the link alone with no sheet.
							gj.jmxc(new Runnable() {
								public void run() {
									if (!zf.dy(app_note, "")) {
										final BottomSheetDialog bottomSheet = new BottomSheetDialog(lei);
										View inflate2 = bottomSheet.getLayoutInflater().inflate(R.layout.home_popup, null);
										bottomSheet.setContentView(inflate2);
										bottomSheet.show();
										bottomSheet.setCancelable(false);

										bottomSheet.getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet)
												.setBackgroundResource(android.R.color.transparent);

										LinearLayout xxbj1 = st.xxbj(inflate2, R.id.xxbj1).st;
										GradientDrawable gd = new GradientDrawable();
										gd.setShape(GradientDrawable.RECTANGLE);
										gd.setCornerRadii(new float[] { 50, 50, 50, 50, 0, 0, 0, 0 });
										gd.setColor(Color.parseColor("#FFFFFF"));
										gd.setStroke(3, Color.parseColor("#FFFFFF"));
										xxbj1.setBackgroundDrawable(gd);

										wb wb1 = st.wb(inflate2, R.id.wb1);
										wb1.zf("资源说明");

										wb wb2 = st.wb(inflate2, R.id.wb2);
										wb2.sj.dj(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												bottomSheet.dismiss();
											}
										});

										wb wb3 = st.wb(inflate2, R.id.wb3);
										wb3.zf(app_note);

										wb wb4 = st.wb(inflate2, R.id.wb4);
										wb4.zf("复制：下载链接、资源说明");

										st.kp(inflate2, R.id.kp1);

										kp kp2 = st.kp(inflate2, R.id.kp2);
										kp2.bwxgys("#32FFFFFF");
										kp2.sj.dj(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												xt.jqbxr("下载链接：" + file_url + "\n\n资源说明：\n\n" + app_note);
												gj.ts("下载链接、资源说明复制成功！");
												bottomSheet.dismiss();
											}
										});

									} else {
										xt.jqbxr("下载链接：" + file_url);
										gj.ts("下载链接复制成功！");
									}

								}

							});
						}
					} else if (zf.cz(CODE3, "购买后方可查看")) {
						// Buys with Parameters8. On "购买成功" the whole method runs again, so the
						// download counter is reported a second time before the link is
						// re-requested.
						String urladdress8 = main.url + "index.php?c=api&m=commodity_integral_buy";
						String strBuy = wl.hq(urladdress8, Parameters8, "utf-8");
						gj.sc("购买返回" + strBuy);
						zf.json xltBuy = zf.json(strBuy);

						final Object message = xltBuy.hq(xltBuy.json, "message");
						if (zf.cz(message, "购买成功")) {
							gj.jmxc(new Runnable() {
								public void run() {
									gj.ts(message);
									default_app_down_1();// 购买成功后重新获取下载链接
								}

							});

						} else {
							gj.jmxc(new Runnable() {
								public void run() {
									gj.ts(message);
								}

							});
						}
					} else {
						gj.jmxc(new Runnable() {
							public void run() {

								gj.ts(CODE3);

							}

						});

					}
				} catch (Throwable e) {
					// Catches any Throwable from the thread, including JSON or network failures,
					// and hands only the text to gj.sc, so nothing appears on screen.
					gj.sc("默认软件免费下载获取链接异常：" + e);
				}
			}
		});

	}

	/**
	 * Alias for default_app_down_1. Both task paths in 任务 end by calling it.
	 */
	public void 下载() {
		default_app_down_1();
	}

	/**
	 * Builds the download-type sheet. Its content is set and shown only when index.token passes
	 * the null test; otherwise the dialog is created but never shown.
	 */
	private void onDownloadClick(View _v) {

		final BottomSheetDialog bottomSheet = new BottomSheetDialog(lei);
		if (!zf.dy(index.token, null)) {
			View inflate2 = bottomSheet.getLayoutInflater().inflate(R.layout.app_download_type, null);
			bottomSheet.setContentView(inflate2);
			bottomSheet.show();
			bottomSheet.getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet)
					.setBackgroundResource(android.R.color.transparent);

			xxbj xxbj1 = st.xxbj(inflate2, R.id.xxbj1);
			GradientDrawable gd = new GradientDrawable();
			gd.setShape(GradientDrawable.RECTANGLE);
			gd.setCornerRadii(new float[] { 50, 50, 50, 50, 0, 0, 0, 0 });
			gd.setColor(Color.parseColor("#FFFFFF"));
			gd.setStroke(3, Color.parseColor("#FFFFFF"));
			xxbj1.st.setBackgroundDrawable(gd);

			// The ids are one higher than the variable names: xdbj1 is R.id.xdbj2, and so on up to
			// xdbj4 as R.id.xdbj5.
			xdbj xdbj1 = st.xdbj(inflate2, R.id.xdbj2);
			xdbj xdbj2 = st.xdbj(inflate2, R.id.xdbj3);
			xdbj xdbj3 = st.xdbj(inflate2, R.id.xdbj4);
			xdbj xdbj4 = st.xdbj(inflate2, R.id.xdbj5);

			xxbj xxbj3 = st.xxbj(inflate2, R.id.xxbj3);

			final tx tx2 = st.tx(inflate2, R.id.tx2);
			final tx tx4 = st.tx(inflate2, R.id.tx4);
			final tx tx6 = st.tx(inflate2, R.id.tx6);
			final tx tx8 = st.tx(inflate2, R.id.tx8);
			final wb wb9 = st.wb(inflate2, R.id.wb9);
			wb wb10 = st.wb(inflate2, R.id.wb10);
			wb wb11 = st.wb(inflate2, R.id.wb11);
			wb wb12 = st.wb(inflate2, R.id.wb12);
			wb wb13 = st.wb(inflate2, R.id.wb13);

			// The price row follows app_author. A value of 0, meaning the entry has not loaded
			// yet, matches no branch and keeps the layout's defaults.
			if (app_author == 3) {// 金币
				xxbj3.kjd("visible");
				wb11.zf(app_gold);
				wb13.kjd("visible");
			} else if (app_author == 2) {// 会员
				xxbj3.kjd("visible");
				wb10.zf("需要");
				wb11.zf("会员");
				wb11.zfys("#E6D2B7");
				wb12.zf("身份");
				wb13.kjd("gone");
			} else if (app_author == 1) {// 免费
				xxbj3.kjd("gone");
			}

			// xdbj1 ("1") and xdbj4 ("4") are hidden, so only options "2" and "3", the two that
			// default_app_down_1 handles, can be picked.
			xdbj1.kjd("gone");
			xdbj1.sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					tx2.tx(R.mipmap.login_select_ok);
					tx4.tx(R.mipmap.login_select_no2);
					tx6.tx(R.mipmap.login_select_no2);
					tx8.tx(R.mipmap.login_select_no2);
					wb9.zf("立即下载");
					download_type = "1";
				}
			});

			xdbj2.sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					tx2.tx(R.mipmap.login_select_no2);
					tx4.tx(R.mipmap.login_select_ok);
					tx6.tx(R.mipmap.login_select_no2);
					tx8.tx(R.mipmap.login_select_no2);
					wb9.zf("立即下载");
					download_type = "2";
				}
			});

			xdbj3.sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					tx2.tx(R.mipmap.login_select_no2);
					tx4.tx(R.mipmap.login_select_no2);
					tx6.tx(R.mipmap.login_select_ok);
					tx8.tx(R.mipmap.login_select_no2);
					wb9.zf("立即复制");
					download_type = "3";
				}
			});

			xdbj4.kjd("gone");
			xdbj4.sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					tx2.tx(R.mipmap.login_select_no2);
					tx4.tx(R.mipmap.login_select_no2);
					tx6.tx(R.mipmap.login_select_no2);
					tx8.tx(R.mipmap.login_select_ok);
					wb9.zf("立即复制");
					download_type = "4";
				}
			});

			wb wb2 = st.wb(inflate2, R.id.wb2);
			wb2.sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					bottomSheet.dismiss();
				}
			});

			kp kp4 = st.kp(inflate2, R.id.kp4);
			kp4.sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// download_type keeps the last pick from any earlier sheet, so confirming in a
					// reopened sheet proceeds without a new choice.
					if (zf.dy(download_type, "")) {
						gj.ts("请先选择一种下载方式");
					} else {
						gj.ts("请稍等...");
						登录判断();
						bottomSheet.dismiss();
					}
				}
			});

		}

	}

	/**
	 * Calls gj.gb() directly, without the index.会员_type change that onKeyDown makes for the back
	 * key.
	 */
	private void onBackClick(View _v) {

		gj.gb();

	}

	private void handleScrolled(RecyclerView recyclerView, int dx, int dy) {

	}

	/**
	 * Writes the 1-based number of the image in view to wb17, on every scroll-state change.
	 */
	private void handleScrollStateChanged(RecyclerView recyclerView, int newState) {
		final wb wb17 = st.wb(R.id.wb17);
		LinearLayoutManager linearManager = (LinearLayoutManager) recyclerView.getLayoutManager();
		// findFirstVisibleItemPosition is 0-based and returns -1 when nothing is visible. The
		// second image therefore shows 2, and an empty carousel shows 0.
		int fristItem = linearManager.findFirstVisibleItemPosition();
		wb17.zf((fristItem + 1));
	}

}
