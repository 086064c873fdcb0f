/*
 * Drives a user screen: onCreate sets R.layout.user, then the wiring method looks up fourteen
 * views by id, casts each to its widget type and attaches one listener per view, and finally calls
 * __layoutIsLoaded, which stores the activity in ei. Each listener is an anonymous object in a
 * field that only forwards to a private handler. Most handlers branch on zf.dy(index.token, ""),
 * passing a string key to gj.tz on one branch; several pass the text 请先登录账户 (log in first) to
 * gj.ts on the other, and some add a "url" value built from main.url plus a query string.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import i.app.iActivity;

public class user extends iActivity {

    /**
     * Null until __layoutIsLoaded runs at the end of wiring; on the onCreate path it then holds
     * this same instance, since the no-argument wiring passes this.
     */
    public Activity ei;

    /**
     * Both final fields hold this instance from construction on and never change.
     */
    public final user lei = this;
    public final user 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate to be called; it runs here before the layout is set.
        super.onCreate(savedInstanceState);

        // The layout is set before wiring so the id lookups have inflated views to find; swapping
        // these two lines would leave the lookups without the layout's views.
        setContentView(R.layout.user);
        // The listener fields are already assigned, because field initializers run during
        // construction, before onCreate.
        _$_viewAutomaticSettingEvent();
    }

    @Override
    public void __layoutIsLoaded(Activity activity, View rootLayoutRef) {
        this.ei = activity;

    }

    /**
     * Acts only on the true branch of the check; when zf.dy returns false the click does nothing.
     */
    private void onTx5Click(View $view) {
        // An empty token means no user is logged in
        if (zf.dy(index.token, "")) {
            gj.tz("login");
        }
        
    }

    /**
     * Same as onTx5Click: passes "login" only when the check is true.
     */
    private void onWb2Click(View $view) {
        if (zf.dy(index.token, "")) {
            gj.tz("login");
        }
        
    }

    /**
     * Unlike onTx5Click, the test is negated: a false check passes "buy_vip", a true one passes
     * the log-in-first text.
     */
    private void onKp6Click(View $view) {
        
        if (!zf.dy(index.token, "")) {
            gj.tz("buy_vip");
        } else {
            gj.ts("请先登录账户");
        }

    }

    private void onXxbj8Click(View $view) {
        
        if (!zf.dy(index.token, "")) {
            // Keys and values are parallel arrays, pairing "url" at index 0 with the address; with
            // main.url as "X/" the value is "X/index.php?c=sign&m=in", so main.url needs a
            // trailing slash for the path to join.
            String[] $keys = new String[] {"url"};
            String[] $values = new String[] {(main.url + "index.php?c=sign&m=in")};
            gj.tz("user_url_page", $keys, $values);
        } else {
            gj.ts("请先登录账户");
        }

    }

    /**
     * Has no token check, so every click passes "buy_gold".
     */
    private void onXxbj9Click(View $view) {

        gj.tz("buy_gold");

    }

    /**
     * Builds the same key and value as onXxbj8Click, so both views lead to the same call.
     */
    private void onXxbj35Click(View $view) {
        if (!zf.dy(index.token, "")) {
            String[] $keys = new String[] {"url"};
            String[] $values = new String[] {(main.url + "index.php?c=sign&m=in")};
            gj.tz("user_url_page", $keys, $values);
        } else {
            gj.ts("请先登录账户");
        }

    }

    /**
     * Only passes 开发中 (under development); onTx1Click and onTx2Click do the same.
     */
    private void onXxbj36Click(View $view) {

        gj.ts("开发中");

    }

    /**
     * Shares its query c=func&m=kami1 with onXxbj10Click.
     */
    private void onXxbj37Click(View $view) {

        if (!zf.dy(index.token, "")) {
            String[] $keys = new String[] {"url"};
            String[] $values = new String[] {(main.url + "index.php?c=func&m=kami1")};
            gj.tz("user_url_page", $keys, $values);
        } else {
            gj.ts("请先登录账户");
        }

    }

    /**
     * Same shape as onXxbj8Click, with the query c=opinion&m=index.
     */
    private void onXxbj38Click(View $view) {
        if (!zf.dy(index.token, "")) {
            String[] $keys = new String[] {"url"};
            String[] $values = new String[] {(main.url + "index.php?c=opinion&m=index")};
            gj.tz("user_url_page", $keys, $values);
        } else {
            gj.ts("请先登录账户");
        }

    }

    /**
     * Uses the one-argument gj.tz form, with no key/value arrays.
     */
    private void onXxbj11Click(View $view) {
        if (!zf.dy(index.token, "")) {
            gj.tz("user_complaint");
        } else {
            gj.ts("请先登录账户");
        }

    }

    private void onXxbj10Click(View $view) {
        if (!zf.dy(index.token, "")) {
            String[] $keys = new String[] {"url"};
            String[] $values = new String[] {(main.url + "index.php?c=func&m=kami1")};
            gj.tz("user_url_page", $keys, $values);
        } else {
            gj.ts("请先登录账户");
        }

    }

    private void onTx1Click(View $view) {

        gj.ts("开发中");

    }

    private void onTx2Click(View $view) {

        gj.ts("开发中");

    }

    /**
     * Reverses the usual else branch: a false check passes "user_set", a true one passes "login"
     * instead of a message.
     */
    private void onTx3Click(View $view) {
        if (!zf.dy(index.token, "")) {
            gj.tz("user_set");
        } else {
            gj.tz("login");
        }

    }

    /**
     * Each listener field wraps one private handler so it can be attached as a
     * View.OnClickListener; handler logic can change without touching these.
     */
    private View.OnClickListener tx3ClickListener = new View.OnClickListener() {
            @Override
			public void onClick(View $view) {
                onTx3Click($view);
            }
        };

    private View.OnClickListener tx2ClickListener = new View.OnClickListener() {
            @Override
			public void onClick(View $view) {
                onTx2Click($view);
            }
        };

    private View.OnClickListener tx1ClickListener = new View.OnClickListener() {
            @Override
			public void onClick(View $view) {
                onTx1Click($view);
            }
        };

    private View.OnClickListener xxbj10ClickListener = new View.OnClickListener() {
            @Override
			public void onClick(View $view) {
                onXxbj10Click($view);
            }
        };

    private View.OnClickListener xxbj11ClickListener = new View.OnClickListener() {
            @Override
			public void onClick(View $view) {
                onXxbj11Click($view);
            }
        };

    private View.OnClickListener xxbj38ClickListener = new View.OnClickListener() {
            @Override
			public void onClick(View $view) {
                onXxbj38Click($view);
            }
        };

    private View.OnClickListener xxbj37ClickListener = new View.OnClickListener() {
            @Override
			public void onClick(View $view) {
                onXxbj37Click($view);
            }
        };

    private View.OnClickListener xxbj36ClickListener = new View.OnClickListener() {
            @Override
			public void onClick(View $view) {
                onXxbj36Click($view);
            }
        };

    private View.OnClickListener xxbj35ClickListener = new View.OnClickListener() {
            @Override
			public void onClick(View $view) {
                onXxbj35Click($view);
            }
        };

    private View.OnClickListener xxbj9ClickListener = new View.OnClickListener() {
            @Override
			public void onClick(View $view) {
                onXxbj9Click($view);
            }
        };

    private View.OnClickListener xxbj8ClickListener = new View.OnClickListener() {
            @Override
			public void onClick(View $view) {
                onXxbj8Click($view);
            }
        };

    private View.OnClickListener kp6ClickListener = new View.OnClickListener() {
            @Override
			public void onClick(View $view) {
                onKp6Click($view);
            }
        };

    private View.OnClickListener wb2ClickListener = new View.OnClickListener() {
            @Override
			public void onClick(View $view) {
                onWb2Click($view);
            }
        };

    private View.OnClickListener tx5ClickListener = new View.OnClickListener() {
            @Override
			public void onClick(View $view) {
                onTx5Click($view);
            }
        };

    /**
     * Overload for the activity itself: passes this and a null root view.
     */
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    /**
     * Looks up each view through the inherited findViewById($a, $v, id), casts it and attaches its
     * listener; a ClassCastException follows if the layout uses a different widget type, and a
     * null lookup throws NullPointerException at setOnClickListener, leaving the later views
     * unwired.
     */
    @Override
    public void _$_viewAutomaticSettingEvent(Activity $a, View $v) {
        ImageView tx5 = (ImageView) findViewById($a, $v, R.id.tx5);
        tx5.setOnClickListener(tx5ClickListener);
        TextView wb2 = (TextView) findViewById($a, $v, R.id.wb2);
        wb2.setOnClickListener(wb2ClickListener);
        CardView kp6 = (CardView) findViewById($a, $v, R.id.kp6);
        kp6.setOnClickListener(kp6ClickListener);
        LinearLayout xxbj8 = (LinearLayout) findViewById($a, $v, R.id.xxbj8);
        xxbj8.setOnClickListener(xxbj8ClickListener);
        LinearLayout xxbj9 = (LinearLayout) findViewById($a, $v, R.id.xxbj9);
        xxbj9.setOnClickListener(xxbj9ClickListener);
        LinearLayout xxbj35 = (LinearLayout) findViewById($a, $v, R.id.xxbj35);
        xxbj35.setOnClickListener(xxbj35ClickListener);
        LinearLayout xxbj36 = (LinearLayout) findViewById($a, $v, R.id.xxbj36);
        xxbj36.setOnClickListener(xxbj36ClickListener);
        LinearLayout xxbj37 = (LinearLayout) findViewById($a, $v, R.id.xxbj37);
        xxbj37.setOnClickListener(xxbj37ClickListener);
        LinearLayout xxbj38 = (LinearLayout) findViewById($a, $v, R.id.xxbj38);
        xxbj38.setOnClickListener(xxbj38ClickListener);
        LinearLayout xxbj11 = (LinearLayout) findViewById($a, $v, R.id.xxbj11);
        xxbj11.setOnClickListener(xxbj11ClickListener);
        LinearLayout xxbj10 = (LinearLayout) findViewById($a, $v, R.id.xxbj10);
        xxbj10.setOnClickListener(xxbj10ClickListener);
        ImageView tx1 = (ImageView) findViewById($a, $v, R.id.tx1);
        tx1.setOnClickListener(tx1ClickListener);
        ImageView tx2 = (ImageView) findViewById($a, $v, R.id.tx2);
        tx2.setOnClickListener(tx2ClickListener);
        ImageView tx3 = (ImageView) findViewById($a, $v, R.id.tx3);
        tx3.setOnClickListener(tx3ClickListener);
        
		// Runs only after every listener is attached; here it stores $a in ei.
		__layoutIsLoaded($a, $v);
    }

}
