/*
 * Shows one task: the task id is read from the text of wb3, then its details are requested from
 * the server on a worker thread. The name, introduction, address and answer are then written into
 * four views inside a Runnable handed to gj.jmxc. Clicking xxbj1 passes the address to wl.fw, and
 * clicking the kp2 card hands wb4 to gj.sc.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.cardview.widget.CardView;

import i.app.iActivity;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

public class lanzou_app_info_task_list extends iActivity {
	public final lanzou_app_info_task_list lei = this;
	public final lanzou_app_info_task_list 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lanzou_app_info_task_list);
		_$_viewAutomaticSettingEvent();
	}
@Override
	public void __layoutIsLoaded(Activity act, View contentView) {

	wb wb1 = st.wb(contentView,R.id.wb1);
	wb wb2 = st.wb(contentView,R.id.wb2);
	// The id is read once, so later changes to wb3 do not alter the request; for id 12 the URL
	// ends in task_get_list&id=12.
	final String task_id = st.wb(contentView,R.id.wb3).zf();
	wb wb4 = st.wb(contentView,R.id.wb4);
	wb wb5 = st.wb(contentView,R.id.wb5);
	wb wb6 = st.wb(contentView,R.id.wb6);
	wb wb7 = st.wb(contentView,R.id.wb7);
	wb wb8 = st.wb(contentView,R.id.wb8);
	
	wb6.zfys(index.color);
	wb7.zfys(index.color);
	wb8.zfys(index.color);
	kp kp1 = st.kp(contentView,R.id.kp1);
	kp kp2 = st.kp(contentView,R.id.kp2);
	kp kp3 = st.kp(contentView,R.id.kp3);
	kp2.kpbjys(index.color_dot);
	kp3.kpbjys(index.color_dot);
	xxbj xxbj1 = st.xxbj(contentView,R.id.xxbj1);
	xxbj1.bj(index.color_dot);
		
		// The request runs inside the Thread given to gj.xc, while view updates are deferred to
		// the Runnable given to gj.jmxc.
		gj.xc(new Thread() {
				@Override
				public void run() {
					final String result = wl.hq(main.url+"index.php?c=api&m=task_get_list&id="+task_id, "utf-8");
					// Without the success marker in result nothing else happens, and the views
					// keep their layout text.
					if (zf.cz(result,"获取成功")) {
						zf.json data = zf.json(result);
						// Every field is read from the object under the key data, using the keys
						// name, introduce, addr and answer.
						Object item = data.hq(data.json,"data");
						final Object name = data.hq(item,"name");
						final Object info = data.hq(item,"introduce");
						final Object task_url = data.hq(item,"addr");
						final Object task_pass = data.hq(item,"answer");
						gj.jmxc(new Runnable() {
							@Override
							public void run() {
								wb1.zf(name);
								wb2.zf(info);
								wb4.zf(task_url);
								wb5.zf(task_pass);
								xxbj1.sj.dj(new View.OnClickListener() {
										@Override
										public void onClick(View p1)
										{
											wl.fw(task_url);
										}
								});
							}
						});
					}
				}
			});
	}

	/**
	 * Adding 0.5 before the int cast rounds positive values to the nearest pixel: with density
	 * 2.75, 10 dp gives 27.5 + 0.5 = 28.
	 */
	public int dip2px(float dpValue) {
		final float scale = getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
	private View.OnClickListener copyClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onCopyClick(v);
		}
	};

	private void onCopyClick (View v) {
	// The lookup is rooted at the clicked view v, the kp2 card, not at the content view.
	wb wb4 = st.wb(v,R.id.wb4);
        gj.sc(wb4);
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
    public void _$_viewAutomaticSettingEvent(Activity act, View contentView) {
		EditText bjk1 = (EditText) findViewById(act, contentView, R.id.bjk1);
		CardView kp2 = (CardView) findViewById(act, contentView, R.id.kp2);
		kp2.setOnClickListener(copyClickListener);	
		
		// Called after the copy listener is set, so kp2 is already clickable when it gets restyled
		// there.
		__layoutIsLoaded(act,contentView);
	}
}
