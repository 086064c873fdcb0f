/*
 * Drives one card of the play-record list, with the same load step as the game list card: the wb3
 * image goes into tx1 and tx2 follows the login flag and the wb7 text. A tap stores the card's row
 * in lb and opens game_play with the wb5 text, either directly or after a membership request run
 * in a Thread given to gj.xc. The tap handler ends with one 记录 call, which rewrites main.file +
 * "game/record_list.txt" from lb and then calls home_code's game_record.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.zf;

import org.json.JSONObject;

public class game_record_list extends iActivity {
	/**
	 * Null until the first tap; onCardClick sets it before anything in the class reads it,
	 * including 记录.
	 */
	public sj.lb lb = null;
	private View.OnClickListener listen = new View.OnClickListener(){
		@Override
		public void onClick(View v){
			onCardClick(v);
		}};

	/**  此处为 创建 game_record_list.java 事件，请不要修改或删除 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_record_list);
		// 此处为运行代码入口！
		// 手动添加控件，请不要写到下面一行哦！
		_$_viewAutomaticSettingEvent();

	}

	/** __layoutIsLoaded 为 加载界面 事件，请不要修改或删除 */
	@Override
	public void __layoutIsLoaded(Activity $this,View $layoutView) {
		String txt_wb3=((TextView)$layoutView.findViewById(R.id.wb3)).getText().toString();
		ImageView tx_tx1=$layoutView.findViewById(R.id.tx1);
		Glide.with($this).load(txt_wb3).into(tx_tx1);
		st.wb($layoutView,R.id.wb4).zf();
		String txt_wb7=st.wb($layoutView,R.id.wb7).zf();
		// tx2 gets "visible" only when index.登录状态 and the wb7 text both match "开"; "gone" comes
		// from 登录状态 matching "关", or from it matching "开" while wb7 matches "关"; other values skip
		// kjd.
		if (zf.dy(index.登录状态, "关")) {
			st.tx($layoutView,R.id.tx2).kjd("gone");

		} else if (zf.dy(index.登录状态, "开")) {
			if (zf.dy(txt_wb7, "开")) {
				st.tx($layoutView,R.id.tx2).kjd("visible");

			} else if (zf.dy(txt_wb7, "关")) {
				st.tx($layoutView,R.id.tx2).kjd("gone");

			}
		}
	}

	public void 记录() {
		/**  生成本条记录并写入记录文件开头，已有的相同记录先去掉  */
		Object 游戏数据 = lb.lbcfsj(R.id.wb5);//wb5
		Object 游戏名称 = lb.lbcfsj(R.id.wb1);//wb1
		Object 游戏ID = lb.lbcfsj(R.id.wb2);//wb2
		Object 游戏图标 = lb.lbcfsj(R.id.wb3);//wb3
		Object 游戏类型 = lb.lbcfsj(R.id.wb4);//wb4
		Object 状态 = lb.lbcfsj(R.id.wb7);//wb7
		// Identical card fields give an identical string, so the checks below can find an earlier
		// copy by plain text matching.
		String record = "{\"id\":\"" + 游戏ID + "\",\"name\":\"" + 游戏名称 + "\",\"icon\":\"" + 游戏图标 + "\",\"url\":\"" + 游戏数据 + "\",\"类型\":\"" + 游戏类型 + "\",\"状态\":\"" + 状态 + "\"}";
		String record_file = main.file + "game/record_list.txt";
		boolean record_file_exist = wj.cz(record_file);
		//读取记录文件中的内容
		String record_file_txt = wj.dqwb(record_file);
		//判断记录文件内是否存在?
		if (zf.cz(record_file_txt, record)) {
			if (zf.ckt(record_file_txt, record)) {
				//两次记录相同
				gj.sc("两次记录相同，不记录");
			} else if (zf.cjw(record_file_txt, record)) {
				//开头或结尾相同，需要先去掉一个相同的，在进行记录操作
				gj.sc("头部和尾部记录相同，去掉尾部再记录");
				// A comma plus the record is the shape of a later entry; with old text "A,R" the
				// pattern is ",R" and the result of th follows "R," in the file.
				String txt = zf.th(record_file_txt, "," + record, "");
				if (record_file_exist) {
					wj.xrwb(record_file, record + "," + txt);
				} else {
					wj.xrwb(record_file, record);
				}
			} else {
				//剩下的就是中间部位相同，直接去掉带逗号的即可
				gj.sc("中间部分记录相同，取消再记录");
				// The record plus a comma is the shape of an entry with another after it, as R in
				// "A,R,B".
				String txt = zf.th(record_file_txt, record + ",", "");
				if (record_file_exist) {
					wj.xrwb(record_file, record + "," + txt);
				} else {
					wj.xrwb(record_file, record);
				}

			}
		} else {
			//不存在
			if (record_file_exist) {
				// The old text is kept whole behind the new record and one comma.
				wj.xrwb(record_file, record + "," + record_file_txt);
			} else {
				wj.xrwb(record_file, record);
			}
		}
		new home_code(_APPINFO).game_record();
	}

	/**
	 * The 记录 call after all the branches below runs on every tap, whether or not a game opened and
	 * without waiting for either membership thread.
	 */
	private void onCardClick(View view) {
		lb = sj.lb(view);
		//点击事件
		Object 游戏数据 = lb.lbcfsj(R.id.wb5);//wb5
		Object 游戏类型 = lb.lbcfsj(R.id.wb4);//wb4
		Object 状态 = lb.lbcfsj(R.id.wb7);//wb7
		// Login flag "关" opens the game with no checks; "开" lets wb7 decide between opening at
		// once ("关") and asking the server ("开"); other flag values open nothing.
		if (zf.dy(index.登录状态, "关")) {
			Object[] p_tz = new Object[1];
			p_tz[0] = 游戏数据;
			// The wb5 text travels under the key "url", which game_play reads with sj.hqtz.
			gj.tz("game_play", new String[]{"url"}, p_tz);
		} else if (zf.dy(index.登录状态, "开")) {
			if (!zf.dy(index.token, "")) {
				if (zf.dy(状态, "关")) {
					//直接打开
					Object[] p_tz = new Object[1];
					p_tz[0] = 游戏数据;
					gj.tz("game_play", new String[]{"url"}, p_tz);
				} else if (zf.dy(状态, "开")) {
					//判断是否是会员
					if (zf.dy(游戏类型, "默认")) {
						//判断会员
						gj.xc(new Thread() {
								@Override
								public void run() {
									String url = main.url + "index.php?c=api&m=getUser";
									String[] post = new String[1];
									post[0] = "token=" + index.token;
									String _results = wl.hq(url, post, "utf-8");
									zf.json json = zf.json(_results);
									JSONObject json_results = json.json;
									Object code = json.hq(json_results, "message");
									// Without "成功" in the message field nothing opens and no
									// prompt appears; with it, data.is_member must match "true"
									// for the game to open.
									if (zf.cz(code, "成功")) {
										Object data$ = json.hq(json_results, "data");
										Object is_member = json.hq(data$, "is_member");
										if (zf.dy(is_member, "true")) {
											//有会员，直接打开
											Object[] p_tz = new Object[1];
											p_tz[0] = 游戏数据;
											gj.tz("game_play", new String[]{"url"}, p_tz);
										} else {
											//没有会员
											gj.jmxc(new Runnable() {
													@Override
													public void run() {
														gj.ts("打开失败,请先开通会员！");
													}
												});
										}
									}
								}
							});
					} else {
						/**  判断自定义会员  */
						gj.xc(new Thread() {
								@Override
								public void run() {
									String url = main.url + "index.php?c=api&m=getUserMember";
									String[] post = new String[2];
									post[0] = "fieid=" + 游戏类型;
									post[1] = "token=" + index.token;
									String _results = wl.hq(url, post, "utf-8");
									// The raw reply is searched for "无当前会员" first, then "获取成功"; a
									// reply with neither phrase leads to nothing more in this
									// thread.
									if (zf.cz(_results, "无当前会员")) {
										//提示需要开通自定义会员
										gj.jmxc(new Runnable() {
												@Override
												public void run() {
													gj.ts("打开失败,请先开通" + index.云游戏_会员名称 + "！");
												}
											});

									} else if (zf.cz(_results, "获取成功")) {
										//有会员
										//解析json
										zf.json json = zf.json(_results);
										JSONObject json_object = json.json;
										Object data$ = json.hq(json_object, "data");
										Object start_date = json.hq(data$, "start_date");
										Object end_date = json.hq(data$, "end_date");
										gj.jmxc(new Runnable() {
												@Override
												public void run() {
													//直接打开
													Object[] p_tz = new Object[1];
													p_tz[0] = 游戏数据;
													gj.tz("game_play", new String[]{"url"}, p_tz);
												}
											});
									}
								}
							});

					}
				}
			} else gj.ts("请先登陆！");
		}
		/**   记录到文件；  */
		记录();
	}

	/** 自动生成代码，请不要修改 */
	private void _$_viewAutomaticSettingEvent(){
		((CardView)findViewById(this,null,R.id.kp1)).setOnClickListener(listen);
		TextView idname=(TextView)findViewById(this,null,R.id.wb1);
		__layoutIsLoaded(this,getWindow().getDecorView());
	}
	//方便对事件进行操作
	@Override
	public void _$_viewAutomaticSettingEvent(final Activity $this,View layoutView){
		((CardView)findViewById($this,layoutView,R.id.kp1)).setOnClickListener(listen);
		TextView idname=(TextView)findViewById($this,layoutView,R.id.wb1);
		__layoutIsLoaded($this,layoutView);
	}

	//自动生成代码，请不要随意删除或修改
	public final game_record_list lei = this;
	/** 自动生成代码，请不要使用 */ public final game_record_list 类 = this;

}
