/*
 * Registration screen with a login helper. onCreate styles the xxbj1 panel, the kp4 button and two
 * labels, puts a random number into wb7, and wires the back and register clicks through
 * _$_viewAutomaticSettingEvent. onRegisterClick checks the input boxes in a fixed order and, when
 * the typed code passes the zf.dy test against wb7, posts user, pass and a QQ-mail address to the
 * register endpoint inside a Thread handed to gj.xc, then reacts to the reply inside Runnables
 * given to gj.jmxc. The user and pass fields are shared state: onRegisterClick stores them, and 登录
 * and the reply handlers read them.
 */
package com.melvilix.app;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.kongzue.dialogx.dialogs.PopTip;

import i.app.iActivity;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.zf;

import org.json.JSONObject;

public class register extends iActivity {

    public final register lei = this;
    public final register 类 = this;
    /**
     * Both fields are empty until the first register click, which overwrites them from bjk1 and
     * bjk2 before any validation runs.
     */
    public String user = "";
    public String pass = "";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.register);
        // Runs right after setContentView, so the layout is inflated before the click listeners
        // are attached and __layoutIsLoaded is called.
        _$_viewAutomaticSettingEvent();
        xt.pm().ztl("#00000000", 1);
        LinearLayout xxbj1 = st.xxbj(R.id.xxbj1).st;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // 设置圆角半径：左上、右上为60，右下、左下为0
        drawable.setCornerRadii(new float[]{60, 60, 60, 60, 0, 0, 0, 0});
        // 设置背景颜色
        drawable.setColor(Color.parseColor("#FFFFFF"));
        // 设置边框颜色和宽度
        int strokeWidthInPixels = 3; // 边框宽度，单位为像素
        String strokeColor = "#FFFFFF"; // 边框颜色
        drawable.setStroke(strokeWidthInPixels, Color.parseColor(strokeColor));
        // Fill and border use the same colour, so the 3-pixel stroke does not show as a separate
        // line around the panel.
        xxbj1.setBackgroundDrawable(drawable);


        kp kp4 = st.kp(R.id.kp4);
        kp4.kpbjys(index.color);
        kp4.bwxgys("#32FFFFFF");

        wb wb4= st.wb(R.id.wb4);
        wb wb6= st.wb(R.id.wb6);
        wb4.zfys(index.color);
        wb6.zfys(index.color);

        // The number put into wb7 here is what onRegisterClick later compares the bjk4 text
        // against.
        long randNum = zf.sjs(1000, 9999);

        st.wb(R.id.wb7).zf(randNum);//设定随机验证码



    }

    /**
     * Sends whatever user and pass hold, not fresh box contents. On the "成功" branch the reply's
     * data field goes to wj.xrwb with token.txt under main.file, and its string form goes into
     * index.token. Any other reply puts "登录失败" into wb3 and shows the server message.
     */
    public void 登录(){
        String url = main.url+"index.php?c=login&m=loginCheck";
        final String[] value = {"user="+user, "pass="+pass};
        // The reply is handled inside the Thread passed to gj.xc. Every view and file step is
        // wrapped in a Runnable for gj.jmxc.
        gj.xc(new Thread(){
            @Override
            public void run() {
                final String 输出 = wl.hq(url,value,"utf-8");
                zf.json json = zf.json(输出);
                JSONObject data = json.json;
                Object message = json.hq(data,"message");

                if(zf.cz(message,"成功")){//获取成功
                    Object token = json.hq(data,"data");
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            wj.xrwb(main.file+"token.txt",token);
                            gj.ts("登录成功");
                            index.token =String.valueOf(token);
                            PopTip.show("登录成功").iconSuccess();
                        }
                    });
                }else{
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            st.wb(R.id.wb3).zf("登录失败");
                            gj.ts(message);
                        }
                    });
                }
            }
        });
    }


    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackClick(v);
        }
    };

    private void onBackClick(View v) {
        gj.gb();
    }


    private View.OnClickListener registerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onRegisterClick(v);
        }
    };
    /**
     * The branches are tested in this order: empty user, empty pass, empty QQ number, the zf.dy
     * match of bjk4 against wb7, an empty bjk4, and finally a mismatch. Because the match test
     * comes before the empty-code test, the "请输入验证码" message is reached only when wb7 does not
     * match an empty entry.
     */
    private void onRegisterClick(View v) {
        user = st.bjk(R.id.bjk1).zf();
        pass = st.bjk(R.id.bjk2).zf();
        String email = st.bjk(R.id.bjk3).zf();
        String email2 = email+"@qq.com";
        String input_dat = st.bjk(R.id.bjk4).zf();
        String random_num = st.wb(R.id.wb7).zf();

        if(zf.dy(user,"")){
            gj.ts("请设置一个用户账户");
        }else if(zf.dy(pass,"")){
            gj.ts("请设置一个账户密码");
        } else if (zf.dy(email, "")) {
            gj.ts("请设置一个QQ号码，方面找回密码");
        }
        else if(zf.dy(input_dat,random_num)){
            // A new number replaces wb7 before the request goes out, so any later submission has
            // to type the new value, even if this one fails.
            long randNum = zf.sjs(1000, 9999);
            st.wb(R.id.wb7).zf(randNum);//设定随机验证码


            String url = main.url+"index.php?c=register&m=reg";
            // Values are joined as name=value pairs by plain concatenation, exactly as read from
            // the boxes.
            final String[] value = {"user="+user, "pass="+pass,"email="+email2};
            gj.xc(new Thread(){
                @Override
                public void run() {
                    final String 输出 = wl.hq(url,value,"utf-8");
                    zf.json json = zf.json(输出);
                    JSONObject data = json.json;
                    Object message = json.hq(data,"message");

                    if(zf.cz(message,"注册成功")){//获取成功
                        // The clearUser call receives the username and runs before the activation
                        // check. Its result is not read.
                        wl.hq(main.url + "index.php?c=api&m=clearUser&username=" + user); // 调用注册后删除

                        if (zf.cz(data,"user_register_active")) {
                            // The presence test looks at the whole reply, but the status is read
                            // from the nested data object. If the value is not an integer string,
                            // Integer.parseInt throws out of run().
                            int status = Integer.parseInt(String.valueOf(json.hq(json.hq(data, "data"),"user_register_active")));
                            // Only status 1 shows the activation notice. Any other status, and a
                            // reply without user_register_active, takes the path that shows the
                            // credentials, passes them to xt.jqbxr and passes user, pass and
                            // email2 to wj.xrwb under main.file.
                            if (status == 1) {
                                gj.jmxc(new Runnable() {//需要邮箱激活
                                    @Override
                                    public void run() {
                                        gj.ts(String.valueOf(message) + ",账号激活链接已发送到您的QQ邮箱，请注意查收！\n(如果收件箱未收到，请到垃圾箱查看)");
                                    }
                                });
                            } else {
                                gj.jmxc(new Runnable() {                  //成功，提示并记录账号密码
                                    @Override
                                    public void run() {
                                        gj.ts(String.valueOf(message)+"！\n你的账号是："+user+"，密码是"+pass+"，已为复制成功，请牢记！");
                                        xt.jqbxr("账号是："+user+"\n密码是"+pass);

                                        wj.xrwb(main.file+"user.txt", user);//记录用户
                                        wj.xrwb(main.file+"pass.txt", pass);//记录密码
                                        wj.xrwb(main.file+"email.txt", email2);//记录邮箱
                                    }
                                });
                            }
                        }
                        else {
                            gj.jmxc(new Runnable() {                  //成功，提示并记录账号密码
                                @Override
                                public void run() {
                                    gj.ts(String.valueOf(message)+"！\n你的账号是："+user+"，密码是"+pass+"，已为复制成功，请牢记！");
                                    xt.jqbxr("账号是："+user+"\n密码是"+pass);

                                    wj.xrwb(main.file+"user.txt", user);//记录用户
                                    wj.xrwb(main.file+"pass.txt", pass);//记录密码
                                    wj.xrwb(main.file+"email.txt", email2);//记录邮箱


                                }
                            });
                        }


                    }else{
                        // Any reply without "注册成功" shows the server message as it came back.
                        gj.jmxc(new Runnable() {                  //失败
                            @Override
                            public void run() {
                                gj.ts(message);
                            }
                        });
                    }
                }
            });
        }
        else if(zf.dy(input_dat, "")){
            gj.ts("请输入验证码！");
        }
        else if (!zf.dy(input_dat, random_num)) {
            gj.ts("验证码错误！");
        }

    }



    /**
     * Passes this activity and a null view to the two-argument hook.
     */
    private void _$_viewAutomaticSettingEvent() { _$_viewAutomaticSettingEvent(this, null); }
    
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        ((ImageView)findViewById(activity, view, R.id.tx2)).setOnClickListener(backClickListener);
        TextView wb3 = (TextView) this.findViewById(activity, view, R.id.wb3);
        ((CardView)findViewById(activity, view, R.id.kp4)).setOnClickListener(registerClickListener);

        ImageView tx1 = (ImageView) this.findViewById(activity, view, R.id.tx1);
        // Called last, after the back and register listeners are set.
        __layoutIsLoaded(activity, view);
    }
    
    
    
}
