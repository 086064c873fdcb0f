/*
 * Shows a single complaint ticket with its reply thread and lets the user reply to it or confirm
 * it resolved. onCreate reads the ticket id from sj.hqtz("id"), and 工单 and 加载 each post that id to
 * get_opinion with the token. 工单 fills the title, type, order number, status badge and image from
 * data.detail and sets status2. 加载 fills the reversed reply list from data.reply. status2 decides
 * whether replies are allowed. A successful reply reruns 加载, and a confirmed resolution goes
 * through ok, which reruns 工单.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class user_complaint_chat extends iActivity {
	
	public final user_complaint_chat lei = this;
	
	public final user_complaint_chat 类 = this;	
	/**
	 * Two-tap state for confirmation. null means no tap is pending, and 0 means one tap was made
	 * and the second will call ok.
	 */
	public Object out = null;
	/**
	 * Ticket id sent in every request made by this screen.
	 */
	public int id = 0;
	
	/**
	 * Holds 0 until 工单 has posted its update, so replying is allowed until the ticket has loaded.
	 */
	public int status2;

	@Override 
    public void onCreate(Bundle s) {
        super.onCreate(s);
        setContentView(R.layout.user_complaint_chat);
		_$_viewAutomaticSettingEvent();
		
		xt.pm().ztl("#00000000", 1);

		// Integer.parseInt throws if the passed id is missing or not numeric, and nothing in
		// onCreate catches it.
		id = Integer.parseInt(sj.hqtz("id"));
		
		//加载界面数据
		工单();
		// 工单 and 加载 issue separate requests to the same endpoint, one for the ticket details and
		// one for the replies.
		加载();
		
    }
	
	public void 工单() {
		gj.xc(new Thread() { public void run() { try {
			String[] postData;
			String[] heads;
			String url;
			url = main.url + "index.php?c=opinion&m=get_opinion";
			postData = new String[] {"id=" + id};
			heads = new String[] {"token="+index.token};
			final String s = wl.hq(url, postData, "utf-8", heads[0], true, "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN", 20000, 20000, null);
			if (!zf.cz(s, "获取成功"))
			{
				return;
			}
			final zf.json r = zf.json(s);
			// The ticket fields sit two levels down, in data.detail.
			final Object data = r.hq(r.json, "data");
			Object detail = r.hq(data, "detail");
			// These locals include an id that shadows the field inside this run method; postData
			// was already built from the field above.
			Object 
				id = r.hq(detail, "id"), 
				title = r.hq(detail, "title"), 
				content = r.hq(detail, "content"), 
				image = r.hq(detail, "image"), 
				opinion_type = r.hq(detail, "opinion_type"), 
				out_trade_no = r.hq(detail, "out_trade_no"), 
				call = r.hq(detail, "call"), 
				status = r.hq(detail, "status"), 
				uid = r.hq(detail, "uid"), 
				parent_id = r.hq(detail, "parent_id"), 
				user_ip = r.hq(detail, "user_ip"), 
				alert_time = r.hq(detail, "alert_time"), 
				create_time = r.hq(detail, "create_time");
			// A status that is not an integer string throws here and lands in the catch below, so
			// no view or status2 update is posted.
			final int status1 = Integer.parseInt(String.valueOf(status));
			gj.jmxc(new Runnable() { public void run() {
				status2 = status1;
				st.wb(R.id.wb3).zf(title);
				st.wb(R.id.wb5).zf("类型：" + opinion_type);
				st.wb(R.id.wb6).zf(content);
				st.wb(R.id.wb8).zf("订单编号：" + out_trade_no);
				st.wb(R.id.wb9).zf(create_time	);
				kp kp4 = st.kp(R.id.kp4);
				wb wb4 = st.wb(R.id.wb4);
				// Status 1 shows resolved in green and hides kp5, the confirm card. Status 2 shows
				// in progress. Any other value shows pending in grey.
				if (status1 == 1) {
					wb4.zf("已解决");
					kp4.kpbjys("#FF1DE89F");
					kp kp5 = st.kp(R.id.kp5);
					kp5.kjd("gone");
				} else if (status1 == 2) {
					wb4.zf("处理中");
					kp4.kpbjys("#FF1ADEFC");

				} else {
					wb4.zf("待处理");
					kp4.kpbjys("#757575");
				}
				tx imagex = st.tx(R.id.tx2);
				// With a non-empty image the URL is main.url plus public/opinion/image/ plus the
				// name, loaded by Glide into tx2's view and shown; otherwise tx2 is hidden.
				if (!zf.dy(image, "")) {
					// {{Web}}/public/opinion/image/{{image}}
					String url = main.url + "public/opinion/image/" + image;
					Glide.with(lei).load(url).into(imagex.st);
					imagex.kjd("visible");
				} else {
					imagex.kjd("gone");
				}
			}});

		} catch (Throwable e) {
			gj.sc("工单信息异常：" + e);
		}}});
	}

	

	public void 加载() {
		final v7lb v7lb1 = st.v7lb(R.id.v7lb1);
		final v7lb.UserAdapter v7lb1Adapter = v7lb1.v7lbspq(user_complaint_chat_list.class, R.layout.user_complaint_chat_list);
		final NestedScrollView qtgd1 = st.qtgd(R.id.qtgd1).st;

		//实现倒序显示
		final LinearLayoutManager layoutManager = new LinearLayoutManager(lei);
		// With reverse layout, adapter position 0 is drawn at the bottom of the list.
		layoutManager.setReverseLayout(true); // 设置倒序
		v7lb1.st.setLayoutManager(layoutManager);
		// 滑动到第一条消息
		v7lb1.st.scrollToPosition(0);

		gj.xc(new Thread() { public void run() { try {
			String[] postData;
			String[] heads;
			String url;
			url = main.url + "index.php?c=opinion&m=get_opinion";
			postData = new String[] {"id=" + id};
			heads = new String[] {"token="+index.token};
			final String s = wl.hq(url, postData, "utf-8", heads[0], true, "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN", 20000, 20000, null);
			if (!zf.cz(s, "获取成功"))
			{
				return;
			}
			final zf.json r = zf.json(s);
			final Object data = r.hq(r.json, "data");
			JSONArray reply = r.dxlb(data, "reply");
			int cd = r.cd(reply);
			// Same loop shape as in user_complaint: i takes the values 0 to cd-1, and nothing
			// happens for an empty reply array.
			for(int i = -1, len = cd-1;i < len;){
				i++;
				JSONObject item = r.dx(reply, i);
				Object i_content = r.hq(item, "content");
				Object i_uid = r.hq(item, "uid");
				Object i_create_time = r.hq(item, "create_time");
				
				// uid goes to wb5, content to wb6 and create_time to wb7, matched by position.
				v7lb1Adapter.j(new int[]{R.id.wb5, R.id.wb6, R.id.wb7}, new Object[] {i_uid, i_content, i_create_time});
			}
			gj.jmxc(new Runnable() { public void run() { 
				// 刷新列表并滚动到底部
				v7lb1Adapter.sx();
				// Scrolling to the measured height of the first child moves the NestedScrollView
				// to the end of its content after the refresh.
				qtgd1.smoothScrollTo(0, qtgd1.getChildAt(0).getMeasuredHeight());
			}});
		} catch (Throwable e) {
			gj.sc("工单聊天列表异常：" + e);
		}}});
	}


	public void ok() {
		gj.xc(new Thread() { public void run() { try {
			String[] postData;
			String[] heads;
			String url;
			url = main.url + "index.php?c=opinion&m=reply_success";
			postData = new String[] {"id=" + id};
			heads = new String[] {"token="+index.token};
			final String s = wl.hq(url, postData, "utf-8", heads[0], true, "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN", 20000, 20000, null);
			// Unlike 工单 and 加载, ok does not check for 获取成功; the result depends only on whether
			// message contains 成功.
			final zf.json r = zf.json(s);
			final Object message = r.hq(r.json, "message");
			gj.jmxc(new Runnable() { public void run() {
				if (zf.cz(message, "成功")) {
					gj.ts("已确认问题解决！");
					// Rerunning 工单 sets status2 to 1 and hides kp5 when the server now reports the
					// ticket resolved.
					工单();
				} else {
					gj.ts(message);
				}
			}});
		} catch (Throwable e) {
			gj.sc("首页弹窗异常：" + e);
		}}});
	}

	@Override
	public void onResume() {
		super.onResume();
		加载();
	}

	// --------- 点击“回复”时触发 ---------
	private void onReplyClick(View view) {
		bjk bjk1 = st.bjk(R.id.bjk1);
		// Once 工单 has stored status 1, the reply is refused before any request is made.
		if (status2 == 1) {
			gj.ts("问题已解决，请勿再回复！");
		} else {
			final String reply = bjk1.zf();
			// Empty input only shows a prompt, and no request is made.
			if (!zf.dy(reply, "")) {

				gj.xc(new Thread() { public void run() { try {

					String[] postData;
					String[] heads;
					String url;
					url = main.url + "index.php?c=opinion&m=opinion_reply";
					postData = new String[] {"id=" + id, "content=" + reply};
					heads = new String[] {"token="+index.token};
					final String s = wl.hq(url, postData, "utf-8", heads[0], true, "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN", 20000, 20000, null);
					final zf.json r = zf.json(s);
					final Object message = r.hq(r.json, "message");
					gj.jmxc(new Runnable() { public void run() {
						// The server message is shown in every case, but the input is cleared and
						// the list reloaded only when it contains 成功.
						gj.ts(message);
						if (zf.cz(message, "成功")) {
							bjk1.zf("");
							加载();
						}
					}});
				} catch (Throwable e) {
					gj.sc("首页弹窗异常：" + e);
				}}});
			} else {
				gj.ts("请先输入回复内容");
			}
		}
	}
	
	// --------- 点击“确认问题解决”时触发 ---------
	private void onConfirmClick(View view) {
		// On the first tap out becomes 0 and a Thread resets it to null after gj.zt(1500). A
		// second tap made while out is still 0 calls ok.
		if (zf.dy(out, null)) {
			out = 0;
			gj.ts("再次点击将确认问题已经解决！");
			gj.xc(new Thread() { public void run() {
				gj.zt(1500);
				out = null;
			}});
		} else {
			ok();
		}
		
	}

	private View.OnClickListener confirmClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onConfirmClick(view);
		}
	};

	private View.OnClickListener replyClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onReplyClick(view);
		}
	};

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View _rootView) {
		// kp2 triggers a reply and kp5 triggers the two-tap confirmation.
		CardView kp2 = (CardView) findViewById(activity, _rootView, R.id.kp2);
		kp2.setOnClickListener(replyClickListener);

		CardView kp5 = (CardView) findViewById(activity, _rootView, R.id.kp5);
		kp5.setOnClickListener(confirmClickListener);

		__layoutIsLoaded(activity, _rootView);
	}

	}
