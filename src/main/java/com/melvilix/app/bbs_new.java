/*
 * Shows the newest-posts list and drives its paging from scroll events on the RecyclerView v7lb1.
 * onCreate inflates the layout and registers one scroll listener, and that listener's two
 * callbacks forward to scrollStateChanged and scrolled. Both methods read the shared static flag
 * index.bbs_new_list_end. While the flag is not 1, stopping at the bottom builds the next page
 * number from page.ys and calls bbs_code.bbs_new_load. Once the flag is 1, the load-more state of
 * index.bbs_sl is closed and the bottom hint gets 60dp.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import i.app.iActivity;
import i.runlibrary.app.v.xxbj;

/**
 * 动态最新页面Activity
 * 包含：分页加载、滚动状态监听
 */
public class bbs_new extends iActivity {
    // 滚动状态监听器
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            bbs_new.this.scrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            bbs_new.this.scrolled(recyclerView, dx, dy);
        }
    };

    public final bbs_new lei = this;
    public final bbs_new 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbs_new);
        _$_viewAutomaticSettingEvent();
    }

    /**
     * 滚动状态监听（idle时触发分页加载）
     */
    private void scrollStateChanged(RecyclerView recyclerView, int newState) {
        // Paging is checked only when scrolling comes to rest, so one fling starts at most one
        // load instead of one per frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            boolean canScrollDown = recyclerView.canScrollVertically(1); // 能否向下滚
            if (!canScrollDown) { // 滚到底了
                if (index.bbs_new_list_end != 1) {
                    // 未到最后一页，加载下一页
                    int nextPage = page.ys + 1;
                    // For example, with page.ys at 2 the text 3 is handed to he, and that page
                    // step is done before bbs_new_load runs.
                    page pager = new page(_APPINFO);
                    pager.he(String.valueOf(nextPage));
                    new bbs_code(_APPINFO).bbs_new_load();
                } else {
                    // 到最后一页
                    index.bbs_sl.finishLoadMore();
                    index.bbs_sl.finishLoadMoreWithNoMoreData();
                }
            } else { // 没滚到底
                if (recyclerView.canScrollVertically(-1) == false) {
                    // 滚到顶部
                }
            }
        }
    }

    /**
     * 滚动监听（控制底部提示布局的下边距）
     */
    private void scrolled(RecyclerView recyclerView, int dx, int dy) {
        View headerView = index.bbs_ymgl[0];
        xxbj loadHint = st.xxbj(headerView, R.id.xxbj4); // 底部提示布局
        if (zf.cz(dy, "-")) {
            // 向上滚动（dy为负）：隐藏提示
            loadHint.wbjxb("0dp");
        } else {
            // A scroll that is not upward applies 60dp only when the list cannot move further down
            // and the last page is reached; otherwise the hint keeps its current setting.
            boolean canScrollDown = recyclerView.canScrollVertically(1);
            if (!canScrollDown) { // 滚到底了
                if (index.bbs_new_list_end == 1) { // 最后一页
                    loadHint.wbjxb("60dp"); // 显示底部提示
                }
            }
        }
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity _Activity, View _View) {
        // 绑定滚动监听器
        ((RecyclerView) findViewById(_Activity, _View, R.id.v7lb1))
                .addOnScrollListener(scrollListener);
        __layoutIsLoaded(_Activity, _View);
    }

    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(bbs_new.this, null);
    }
}
