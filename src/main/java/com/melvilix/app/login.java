/*
 * Runs the login screen: onCreate styles the header and the login card, then fills both input
 * fields when both saved files are present. Tapping login reads the two fields and posts them to
 * the loginCheck endpoint on a worker thread. On a message containing the success text, it saves
 * the results, stores the token in index.token and calls gj.gb(); otherwise it shows the server
 * message. The back and register buttons call gj.gb() and open the register page.
 */
package com.melvilix.app;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.kongzue.dialogx.dialogs.PopTip;

import i.app.iActivity;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import org.json.JSONObject;

public class login extends iActivity {
	public final login lei = this;
	public final login 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		// The setup hook runs first so the listeners are attached before the views are restyled
		// below.
		_$_viewAutomaticSettingEvent();
		xt.pm().ztl("#00000000", 1);
		xxbj xxbj1 = st.xxbj(R.id.xxbj1);
		GradientDrawable gd = new GradientDrawable();
		gd.setShape(GradientDrawable.RECTANGLE);
		// The pairs give x and y radii for top-left, top-right, bottom-right and bottom-left, so
		// only the top two corners are rounded at 60 px.
		float[] radius = {60,60,60,60,0,0,0,0};
		gd.setCornerRadii(radius);
		gd.setColor(Color.parseColor("#FFFFFF"));
		gd.setStroke(3, Color.parseColor("#FFFFFF"));
		xxbj1.st.setBackgroundDrawable(gd);
		kp kp4 = st.kp(R.id.kp4);
		kp4.kpbjys(index.color); 
		kp4.bwxgys("#32FFFFFF");
        final String user_loc = main.file + "user.txt";
        final String pass_loc = main.file + "pass.txt";
        boolean user = wj
		.cz(user_loc);
		boolean pass = wj
		.cz(pass_loc);		
		// Both files must be present; with only one present, neither field is filled.
		if (user && pass) {
			String user_txt = wj.dqwb(user_loc);
			String pass_txt = wj.dqwb(pass_loc);
			st.bjk(R.id.bjk1).zf(user_txt);
			st.bjk(R.id.bjk2).zf(pass_txt);
            gj.ts("检测到上次登录信息，已为你填充");
		}
	}

	private View.OnClickListener registerClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onRegisterClick(v);
		}
	};

	private void onRegisterClick (View v) {
		gj.tz("register");
	}

	private View.OnClickListener loginClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onLoginClick(v);
		}
	};

	private void onLoginClick (View v) {
	wb wb3 = st.wb(R.id.wb3);
	wb3.zf("登录中...");
    final String user = st.bjk(R.id.bjk1).zf();
    final String pass = st.bjk(R.id.bjk2).zf();
	final String user_loc = main.file + "user.txt";
	final String pass_loc = main.file + "pass.txt";
	final String token_loc = main.file + "token.txt";
	// The account is checked before the password, so when both checks fail only the account
	// message appears.
	if (zf.dy(user, "")) {
        gj.ts("请填写账号");
	} else if (zf.dy(pass, "")) {
        gj.ts("请填写密码");
    } else {
		final String url = main.url+"index.php?c=login&m=loginCheck";	
		String data1 = "user=" + user;
		String data2 = "pass=" + pass;
		// Each entry is a ready key=value pair, for example "user=demo", and the two are passed as
		// one array.
		final String[] data = {data1, data2};
		gj.xc(new Thread() {
				@Override
				public void run() {
					String response = wl.hq(url, data, "utf-8");
					zf.json login_json = zf.json(response);
					final JSONObject json = login_json.json;
					final Object message = login_json.hq(json, "message");
					// The token is taken from the data key only in this branch; any other message
					// goes to the failure path.
					if (zf.cz(message, "成功")) {
						final Object token = login_json.hq(json, "data");
						// user, pass and token are final so this Runnable can capture them; all
						// file writes and view changes happen inside it.
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									wj.xrwb(user_loc, user);
									wj.xrwb(pass_loc, pass);
									wj.xrwb(token_loc, token);
                                    wb wb3 = st.wb(R.id.wb3);
                                    wb3.zf("登录成功");
                                // String.valueOf turns a null token into the text "null", not a
                                // null reference.
                                index.token = String.valueOf(token);
				PopTip.show("登录成功").iconSuccess();
                                    gj.gb();
								}
							});
					} else {
                        gj.jmxc(new Runnable() {
								@Override
								public void run() {
									wb wb3 = st.wb(R.id.wb3);
									wb3.zf("登录失败");
									// The raw server message is shown as it came, with no text of
									// its own added.
									gj.ts(message);
								}
							});

					}
				}
			});
	}
	}

	private View.OnClickListener backClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onBackClick(v);
		}
	};

	private void onBackClick (View v) {
	    // Same gj.gb() call that the success path makes after login.
	    gj.gb();
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
    public void _$_viewAutomaticSettingEvent(Activity act, View contentView) {
		// Only tx2, kp4 and kp9 receive listeners: back, login and register.
		ImageView tx2 = (ImageView) findViewById(act, contentView, R.id.tx2);
		tx2.setOnClickListener(backClickListener);
 TextView wb3 = (TextView) findViewById(act, contentView, R.id.wb3);
		CardView kp4 = (CardView) findViewById(act, contentView, R.id.kp4);
		kp4.setOnClickListener(loginClickListener);	
		ImageView tx1 = (ImageView) findViewById(act, contentView, R.id.tx1);
		CardView kp9 = (CardView) findViewById(act, contentView, R.id.kp9);
		kp9.setOnClickListener(registerClickListener);	
		
		__layoutIsLoaded(act,contentView);
	}
}
