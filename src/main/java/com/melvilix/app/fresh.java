/*
 * Activity screen whose RecyclerView v7lb2 triggers another page load once it is scrolled to its
 * end. onCreate inflates R.layout.fresh, then the no-argument setup call looks up both
 * RecyclerViews with a null view, attaches one scroll listener to v7lb2 and finally calls the
 * inherited __layoutIsLoaded. Scroll callbacks are forwarded to two private handlers. The state
 * handler passes the next page number to page and starts a load chosen by index.系统软件_状态, and the
 * scroll handler passes "0dp" or "60dp" to xxbj4.wbjxb.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import i.app.iActivity;
import i.runlibrary.app.v.xxbj;

public class fresh extends iActivity 
{

    
    /**
     * Created as a field initializer, so it already exists when the setup call run from onCreate
     * attaches it; each callback is forwarded with its arguments unchanged.
     */
    private RecyclerView.OnScrollListener $_on_addOnScrollListener_i957a973229 = new RecyclerView.OnScrollListener() { @Override public void onScrollStateChanged(RecyclerView p1, int p2) { $_onScrollStateChanged_i957a973229(p1,p2); } @Override public void onScrolled(RecyclerView p1, int p2, int p3) { $_onScrolled_i957a973229(p1,p2,p3); } };
        public final fresh lei = this;
        public final fresh 类 = this;
        @Override public void onCreate(Bundle _savedInstanceState) {
            super.onCreate(_savedInstanceState);
            setContentView(R.layout.fresh);
            _$_viewAutomaticSettingEvent();
        }

    /**
     * Acts only after scrolling stops (SCROLL_STATE_IDLE) and only when canScrollVertically(1) is
     * false. Status "开" leads to fresh_default_load and "关" to fresh_lanzou_load, and any other
     * status starts no load.
     */
    private void $_onScrollStateChanged_i957a973229(RecyclerView recyclerView, int _state) {
        if (_state == RecyclerView.SCROLL_STATE_IDLE) {
                // List came to rest at the bottom: load the next page
                if (!recyclerView.canScrollVertically(1)) {
                    if (zf.dy(index.系统软件_状态, "开")) {
                        // Worked example: with page.ys at 2, add is 3, and the (long) cast still
                        // yields the text "3", which is handed to page.he before the load call.
                        int add = page.ys+1;
                        new page(_APPINFO).he(String.valueOf((long)(add)));
                        new bbs_code(_APPINFO).fresh_default_load();
                    } else {
                        if (zf.dy(index.系统软件_状态, "关")) {
                            int add = page.ys+1;
                            new page(_APPINFO).he(String.valueOf((long)(add)));
                            new bbs_code(_APPINFO).fresh_lanzou_load();
                        }
                    }
                }
                else {
                    if (recyclerView.canScrollVertically(-1)) {
                    }
                }
            }
    }

    /**
     * Runs on every scroll step. If zf.cz(_dy, "-") holds, "0dp" is applied. Otherwise "60dp" is
     * applied only at the list end, and only when the end flag for the current status equals 1:
     * index.app_end under "开" and index.end under "关". xxbj4 is fetched from index.bbs_ymgl[0] on
     * each call, so that array must have an element before the list scrolls.
     */
    private void $_onScrolled_i957a973229(RecyclerView recyclerView, int _dx, int _dy) {
        xxbj xxbj4 =st.xxbj(index.bbs_ymgl[0],R.id.xxbj4);
        // Scrolling up resets the bottom margin; at the end of the list it is widened
        if (zf.cz(_dy, "-")) {
            xxbj4.wbjxb("0dp");
        }
        else {
            if (!recyclerView.canScrollVertically(1)) {
                if (zf.dy(index.系统软件_状态, "开")) {
                    if (zf.dy(index.app_end, 1)) {
                        xxbj4.wbjxb("60dp");
                    }
                }
                else {
                    if (zf.dy(index.系统软件_状态, "关")) {
                        if (index.end == 1) {
                            xxbj4.wbjxb("60dp");
                        }
                    }
                }
            }

        }
    }

    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this,null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity _thisactivity, View ___view_null___) {
        RecyclerView v7lb1=(RecyclerView)findViewById(_thisactivity,___view_null___,R.id.v7lb1);
        RecyclerView v7lb2=(RecyclerView)findViewById(_thisactivity,___view_null___,R.id.v7lb2);
        
        
        v7lb2.addOnScrollListener($_on_addOnScrollListener_i957a973229);
        
        // __layoutIsLoaded runs last, after the listener is attached.
        __layoutIsLoaded(_thisactivity, ___view_null___);
    }

    
        
}
