/*
 * Shows the user's list of complaints and decides whether a new one may be filed. 加载 runs from
 * onCreate and from every onResume. It posts the stored token to the opinion index endpoint on a
 * Thread handed to gj.xc, adds one adapter row per entry of "data", then calls sx through gj.jmxc.
 * Tapping card kp2 fetches the same endpoint again and opens user_complaint_submit only when no
 * entry is unresolved. Scroll callbacks on v7lb1 report reaching the top or bottom and change the
 * value given to wbjxb.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class user_complaint extends iActivity {
	
	/**
	 * Self-references that anonymous inner classes can use in place of this; 类 and lei point at
	 * the same object.
	 */
	public final user_complaint lei = this;
	
	public final user_complaint 类 = this;	
	
	@Override
	public void onCreate(Bundle s) {
		super.onCreate(s);
		setContentView(R.layout.user_complaint);
		// Views are looked up by id in the layout set just above, so this call has to come after
		// setContentView.
		_$_viewAutomaticSettingEvent();
		
		xt.pm().ztl("#00000000", 1);

		加载();
		
	}
	
	public void 加载() {
		// Taken before the Thread starts and kept final so the worker can add rows to it and the
		// later Runnable can call sx on it.
		final v7lb.UserAdapter v7lb1Adapter = st.v7lb(R.id.v7lb1).v7lbspq(user_complaint_list.class, R.layout.user_complaint_list);
		gj.xc(new Thread() { public void run() { try {
			String[] postData;
			String[] heads;
			String url;
			final String s;
			url = main.url + "index.php?c=opinion&m=index";
			// The form fields are fixed, so only the token header identifies the user.
			postData = new String[] {"name1=value1", "name2=value2"};
			heads = new String[] {"token="+index.token};
			s = wl.hq(url, postData, "utf-8", heads[0], true, "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN", 20000, 20000, null);
			
			// Unless the response text contains 获取成功, the method returns without adding rows and
			// without calling sx.
			if (!zf.cz(s, "获取成功"))
			{
				return;
			}
			final zf.json r = zf.json(s);
			final JSONArray data = r.dxlb(r.json, "data");
            int cd = r.cd(data);
            // i starts at -1 and is incremented before use, so it runs from 0 to cd-1; with cd=3
            // the rows are 0, 1, 2, and with cd=0 len is -1 and the body never runs.
            for(int i = -1, len = cd-1;i < len;){
                i++;
                JSONObject item = r.dx(data, i);
				Object
				id = r.hq(item, "id"),
				title = r.hq(item, "title"),
				content = r.hq(item, "content"),
				image = r.hq(item, "image"),
				opinion_type = r.hq(item, "opinion_type"),
				out_trade_no = r.hq(item, "out_trade_no"),
				call = r.hq(item, "call"),
				status = r.hq(item, "status"),
				uid = r.hq(item, "uid"),
				parent_id = r.hq(item, "parent_id"),
				user_ip = r.hq(item, "user_ip"),
				alert_time = r.hq(item, "alert_time"),
				create_time = r.hq(item, "create_time");

				// Ids and values pair up by position: wb1 title, wb2 content, wb5 status, wb4 id,
				// wb6 create_time, wb7 image, wb8 uid; reordering one array without the other puts
				// fields in the wrong views.
				v7lb1Adapter.j(new int[]{R.id.wb1, R.id.wb2, R.id.wb5, R.id.wb4, R.id.wb6, R.id.wb7, R.id.wb8}, new Object[] {
					title, content, status, id, create_time, image, uid});
			}
			// sx is called once, after every row has been added, and is posted through gj.jmxc
			// rather than called on the worker.
			gj.jmxc(new Runnable() { public void run() { 
				v7lb1Adapter.sx();
			}});
		} catch (Throwable e) {
			// Any failure in the request or parsing ends up here, so the list is never refreshed
			// for that load.
			gj.sc("首页弹窗异常：" + e);
		}}});
	}

	@Override
	public void onResume() {
		super.onResume();
		// onResume also runs right after onCreate on first start, so 加载 runs on that start as well
		// as on every return to this screen.
		加载();
	}


	// --------- 点击图片 时触发 ---------
	private void onImageClick(View view) {
		gj.gb();
	}

	

	// 是否滑动到底部或者顶部
	private void handleScrollStateChanged(RecyclerView rv, int newState) {
		// 是否滑动到底部或者顶部
		if (newState == RecyclerView.SCROLL_STATE_IDLE) {
			// 滑动到底部
			if (!rv.canScrollVertically(1)) {
				// Scrolling down is checked first, so a list too short to scroll reports bottom
				// and never top.
				gj.sc("到底部");
			}
			// 滑动到顶部
			else if (!rv.canScrollVertically(-1)) {
				gj.sc("到顶部");
			}
		}
	}

	private void handleScrolled(RecyclerView rv, int dx, int dy) {
		// 是否滑动到底部或者顶部
		v7lb v7lb1 = st.v7lb(R.id.v7lb1);
		// When zf.cz finds "-" for dy, 0dp goes to wbjxb; otherwise 80dp is set only once the list
		// cannot scroll further down, and mid-list moves change nothing.
		if (zf.cz(dy, "-")) {
			v7lb1.wbjxb("0dp");
		} else if (!rv.canScrollVertically(1)){
			v7lb1.wbjxb("80dp");
		}
	}

	// --------- 点击“提交反馈”卡片 时触发 ---------
	private void onComplaintCardClick(View view) {
		
		// 如果没有，正常执行，跳到“user_complaint_submit”界面
		gj.xc(new Thread() {
			public void run() {		
				String url;
				String[] postData;
				String[] heads;
				try {
					// This is the same endpoint and token that 加载 uses, so the check sees the same
					// entries the list shows.
					url = main.url + "index.php?c=opinion&m=index";
					postData = new String[] { "name1=value1", "name2=value2" };
					heads = new String[] { "token=" + index.token };
					final String response = wl.hq(url, postData, "utf-8", heads[0], true,
							"User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN", 20000, 20000, null);

					gj.jmxc(new Runnable() {
						public void run() {
							//判断status是否为1
							if (zf.cz(response, "data")) {
								// 判断 JSON 数据的结构
								try {
									// 将 response 转换为 JSONObject
									JSONObject jsonObject = new JSONObject(response);

									JSONArray dataArray = jsonObject.getJSONArray("data");
									boolean allStatusOne = true;

									// 遍历 "data" 中的所有项
									for (int i = 0; i < dataArray.length(); i++) {
										JSONObject item = dataArray.getJSONObject(i);

										// 检查每个项是否有 "status" 字段且为 "1"
										if (!item.getString("status").equals("1")) {
											allStatusOne = false;
											break;  // 如果有一个不满足条件，退出循环
										}
									}

									if (allStatusOne) {
										gj.tz("user_complaint_submit");
									} else {
										// 否则，弹出 Toast 并阻止页面跳转
										gj.ts("有反馈还未解决，无法提交新的投诉");
									}
								} catch (JSONException e) {
									gj.sc("JSON 解析错误: " + e.getMessage());
								}
							} else {
								gj.tz("user_complaint_submit");
							}

						}
					});
				} catch (Throwable e) {
					gj.sc("提交反馈判断异常：" + e);
				}
			}
		});
		
		
		
	
	}

	/**
	 * The listeners are kept as fields so that _$_viewAutomaticSettingEvent can attach them; each
	 * one only forwards to its private handler.
	 */
	private View.OnClickListener imageClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onImageClick(view);
		}
	};

	private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			handleScrollStateChanged(recyclerView, newState);
		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			handleScrolled(recyclerView, dx, dy);
		}
	};

	private View.OnClickListener complaintCardListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onComplaintCardClick(view);
		}
	};

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View _rootView) {
		ImageView tx1 = (ImageView) findViewById(activity, _rootView, R.id.tx1);
		tx1.setOnClickListener(imageClickListener);

		RecyclerView v7lb1 = (RecyclerView) findViewById(activity, _rootView, R.id.v7lb1);
		v7lb1.addOnScrollListener(scrollListener);

		TextView wb2 = (TextView) findViewById(activity, _rootView, R.id.wb2);
		CardView kp2 = (CardView) findViewById(activity, _rootView, R.id.kp2);
		kp2.setOnClickListener(complaintCardListener);

		// Called only after every listener has been attached.
		__layoutIsLoaded(activity, _rootView);
	}

	}
