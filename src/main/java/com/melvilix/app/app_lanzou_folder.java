/*
 * Fills the folder screen from its intent extras, then reads the file list on a background thread.
 * The folder page is fetched once, and its script supplies the fields of the list request. That
 * request is sent with pg = 1, 2, 3 and so on until a reply fails the zt check. Each entry of a
 * reply's text array leads to one spq.j call, and spq.sx is called once, through gj.jmxc, after
 * the last page.
 */
package com.melvilix.app;

import android.os.Bundle;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Share-host folder opened from a folder row (extras title, lanzou, image, deco): shows its cover, title and
 * description and lists its files page by page the way the discovery tab lists a folder (folder page script,
 * then the file-list request); each file row opens lanzou_app_info.
 */
public class app_lanzou_folder extends iActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_lanzou_folder);
		st.wb(R.id.wb1).zf(sj.hqtz("title"));
		st.wb(R.id.wb2).zf(sj.hqtz("deco"));
		Glide.with(this).load(sj.hqtz("image")).into(st.tx(R.id.tx1).st);
		final String url = sj.hqtz("lanzou");
		final v7lb.UserAdapter spq = st.v7lb(R.id.v7lb1).v7lbspq(fresh_lanzou_app_list.class, R.layout.fresh_lanzou_app_list);
		gj.xc(new Thread() {
			@Override
			public void run() {
				String script = zf.qc(wl.hq(url, "", "utf-8", null, true, main.ua, 20000, 20000, null), "<script type=\"text/javascript\">", "</script>");
				String host = zf.th(url, zf.qc(url, ".com/", null), "");
				for (int pg = 1; ; pg++) {
					// Only pg changes between passes; every other field is read again from the
					// same script text on each pass. The pieces after the first begin with &, so
					// end to end they read lx=…&fid=…&pg=1&…&webfoldersign=.
					String[] cs = { "lx=" + zf.qc(script, "'lx':", ","), "&fid=" + zf.qc(script, "'fid':", ","), "&uid=" + zf.qc(script, "'uid':'", "',"), "&pg=" + pg, "&rep=" + zf.qc(script, "'rep':'", "',"), "&t=" + zf.qc(script, "var " + zf.qc(script, "'t':", ",") + " = '", "';"), "&k=" + zf.qc(script, "var " + zf.qc(script, "'k':", ",") + " = '", "';"), "&up=" + zf.qc(script, "'up':", ","), "&vip=" + zf.qc(script, "'vip':'", "',"), "&webfoldersign=" };
					zf.json js = zf.json(wl.hq(host + zf.qc(script, "url : '", "',"), cs, "utf-8", null, true, main.ua, 20000, 20000, null));
					// This is the loop's only exit: the first reply whose zt fails the check ends
					// the listing.
					if (!zf.dy(js.hq(js.json, "zt"), 1)) break;
					JSONArray text = js.dxlb(js.json, "text");
					for (int j = 0; j < js.cd(text); j++) {
						JSONObject f = js.dx(text, j);
						Object icon = js.hq(f, "icon"), ico = js.hq(f, "ico");
						// Row icon: when ico is null, the type picture under host is used, so icon
						// apk gives host + images/type/apk.gif. Otherwise ico is appended to
						// main.lanzou_icon_url.
						String ic = zf.dy(ico, null) ? host + "images/type/" + icon + ".gif" : main.lanzou_icon_url + ico;
						spq.j(new int[] { R.id.wb1, R.id.wb2, R.id.wb3, R.id.wb5, R.id.wb6, R.id.wb8 }, new Object[] { js.hq(f, "name_all"), js.hq(f, "time"), js.hq(f, "size"), ic, js.hq(f, "id"), icon });
					}
				}
				gj.jmxc(new Runnable() {
					@Override
					public void run() {
						spq.sx();
					}
				});
			}
		});
	}
}
