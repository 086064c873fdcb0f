/*
 * Shows a header with two images loaded from the URL texts in wb3 and wb4, then fills the v7lb1
 * list with fresh_lanzou_list rows built from a server reply. A worker thread requests the list
 * for the id held in wb5. When zf.cz(resp,"获取成功") holds, it reads data.list and adds one row per
 * element. The adapter's sx call is wrapped in a Runnable passed to gj.jmxc once all rows are
 * added.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class fresh_lists extends iActivity {

public final fresh_lists lei=this;

public final fresh_lists 类=this;

@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
    setContentView(R.layout.fresh_lists);
    _$_viewAutomaticSettingEvent();
}

@Override
public void __layoutIsLoaded(Activity __thisActivity, View __contentView) {
// Layout Is Loaded
st.tx(__contentView,R.id.tx1).gkb(true);
Glide.with(__thisActivity).load(((TextView) __contentView.findViewById(R.id.wb3)).getText().toString()).into((ImageView) __contentView.findViewById(R.id.tx2));
Glide.with(__thisActivity).load(((TextView) __contentView.findViewById(R.id.wb4)).getText().toString()).into((ImageView) __contentView.findViewById(R.id.tx1));
String id=st.wb(__contentView,R.id.wb5).zf(); 
// The adapter is created before the thread so the worker can add rows to it, each row being a
// fresh_lanzou_list with its own layout.
v7lb.UserAdapter app_list=st.v7lb(__contentView,R.id.v7lb1).v7lbspq(fresh_lanzou_list.class, R.layout.fresh_lanzou_list);

// The Thread is never started here directly; it is handed to gj.xc after being built.
Thread xc=new Thread() {
	 @Override
	public void run() {
	// id is read from wb5 before the worker is built and is appended to the query text as it
	// stands.
	String resp=wl.hq(main.url+"index.php?c=api&m=lanzoucl_get_list&id="+id, "utf-8");
	if(zf.cz(resp,"获取成功")) {
	zf.json jsono=zf.json(resp);

	Object data=jsono.hq(jsono.json, "data");

	JSONArray lanzoucl_list=jsono.dxlb(data,"list");
	int len=jsono.cd(lanzoucl_list);
	for (int i = 0; i < len; i++) {
	JSONObject lanzoucl_json=jsono.dx(lanzoucl_list, i);
	Object cl_id=jsono.hq(lanzoucl_json, "id");
	Object title=jsono.hq(lanzoucl_json, "title");
	Object img=jsono.hq(lanzoucl_json, "icon");
	Object url=jsono.hq(lanzoucl_json, "url");
	Object status=jsono.hq(lanzoucl_json, "state");
	Object deco=jsono.hq(lanzoucl_json, "expand");
	// Values go to view ids by position: title to wb1, id to wb2, icon to wb3, url to wb4, state
	// to wb5 and expand to wb6. In the row class, wb3 is read as the image URL.
	app_list.j(new int[]{R.id.wb1,R.id.wb2,R.id.wb3,R.id.wb4,R.id.wb5,R.id.wb6},new Object[]{title,cl_id,img,url,status,deco});
	}
	
	// sx is called once after the loop rather than per row; when the reply check fails, no refresh
	// call is made at all.
	gj.jmxc(new Runnable() {
		 @Override
		public void run() {
		app_list.sx();
	
	
	}});
	}}};gj.xc(xc);

}

private void _$_viewAutomaticSettingEvent() {
	_$_viewAutomaticSettingEvent(this, getWindow().getDecorView());
}
@Override
public void _$_viewAutomaticSettingEvent(Activity __thisActivity, View __contentView) {
__layoutIsLoaded(__thisActivity, __contentView);

}
}
