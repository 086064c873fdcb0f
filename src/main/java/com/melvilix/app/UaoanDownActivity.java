/*
 * Shows the list of Aria download tasks, with controls to start all, pause all, delete all and set
 * how many tasks run at once. onCreate colours the header and status bar, wires the buttons and
 * DialogX bottom menus, initializes Aria and registers this activity with it, then copies the
 * existing tasks into mData, which a Uaoan_DownAdapter shows in mList. After that, the
 * DownloadTaskListener callbacks hand each changed task's entity to the adapter. The static bjwb
 * text is shown when the list is empty, and the static down_id records which concurrency option to
 * highlight.
 */
package com.melvilix.app;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadTaskListener;
import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.util.ALog;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.MenuItemTextInfoInterceptor;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.kongzue.dialogx.util.TextInfo;
import com.kongzue.dialogxmaterialyou.style.MaterialYouStyle;

import java.util.ArrayList;
import java.util.List;

public class UaoanDownActivity extends AppCompatActivity implements DownloadTaskListener
{
    /**
     * Static, so it holds the empty-list text view of the most recently created instance.
     */
    public static TextView bjwb;
    private Uaoan_DownAdapter mAdapter;
    final String theme_color=index.color;
    /**
     * Parsed when the instance is built; Color.parseColor throws IllegalArgumentException for a
     * string that is not a colour such as "#RRGGBB", so a bad index.color stops the activity from
     * being created.
     */
    private int colors = Color.parseColor(theme_color);
    private int color = colors;
    public static RecyclerView mList;
    private final String TAG = "Mutil";
    /**
     * Filled once in onCreate with Aria's task list and emptied by "删除全部".
     */
    private List<AbsEntity> mData = new ArrayList<>();
    /**
     * Index into the "同时缓存个数" menu, where index i stands for i+1 concurrent tasks. It starts at 1
     * ("2个") and changes only when the user picks an option, not when Aria's config changes. Being
     * static, it keeps its value across instances in the same process.
     */
    public static int down_id=1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uaoan_down);

        // Set before any dialog in this class is built, so every menu and message dialog here uses
        // this style.
        DialogX.globalStyle = MaterialYouStyle.style();//对话框主题


        Button ks=findViewById(R.id.ks);
        Button zt=findViewById(R.id.zt);
        TextView menu=findViewById(R.id.menu);
        bjwb = findViewById(R.id.bt);

        LinearLayout xxbj= findViewById(R.id.xxbj1);//修改顶部颜色
        xxbj.setBackgroundColor(color);


        ks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Aria.download(this).resumeAllTask();//全部开始
            }
        });
        zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Aria.download(this).stopAllTask();//全部暂停
            }
        });

        // Item 0 deletes every task after a confirmation dialog; item 1 opens a second menu for
        // the concurrency limit.
        menu.setOnClickListener((view)->{

            BottomMenu.show(new String[]{"删除全部", "同时缓存个数"})
                    .setMessage("菜单")
                    .setMenuItemTextInfoInterceptor(new MenuItemTextInfoInterceptor<BottomMenu>() {
                        @Override
                        public TextInfo menuItemTextInfo(BottomMenu dialog, int index, String menuItemText) {
                            // Only the destructive entry gets red bold text.
                            if (index == 0) {
                                //单独给某个选项设置颜色
                                return new TextInfo().setFontColor(Color.RED).setBold(true);
                            }
                            return null; //返回null保持原排版
                        }
                    }).setOnMenuItemClickListener(new OnMenuItemClickListener<BottomMenu>() {

                        @Override
                        public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
                            if (index==0)
                            {
                                MessageDialog dialog1=  new MessageDialog("删除全部", "是否删除全部任务？？", "删除", "取消")
                                        .setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
                                            @Override
                                            public boolean onClick(MessageDialog baseDialog, View v) {
                                                // After Aria drops every task, mData is emptied and
                                                // the adapter is refreshed so no stale rows remain,
                                                // and the empty-list text is shown.
                                                Aria.download(this).removeAllTask(true);//全部删除
                                                mData.clear();
                                                mList.getAdapter().notifyDataSetChanged();
                                                bjwb.setVisibility(View.VISIBLE);
                                                return false;
                                            }
                                        }).setOtherButton(new OnDialogButtonClickListener<MessageDialog>() {
                                            @Override
                                            public boolean onClick(MessageDialog baseDialog, View v) {
                                                //点击取消不更新UI
                                                return false;
                                            }
                                        }).setButtonOrientation(LinearLayout.HORIZONTAL);
                                // The delete button text is red and bold so it stands apart from
                                // 取消.
                                dialog1.setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true));
                                //设置已允许的提示板颜色（红色）
                                dialog1.show();

                            }
                            if (index==1)
                            {
                                BottomMenu.show(new String[]{"1个", "2个", "3个"})
                                        .setMessage("同时缓存个数")
                                        .setMenuItemTextInfoInterceptor(new MenuItemTextInfoInterceptor<BottomMenu>() {
                                            @Override
                                            public TextInfo menuItemTextInfo(BottomMenu dialog, int index, String menuItemText) {
                                                // The option matching down_id is drawn bold in the
                                                // theme colour, marking the limit chosen most
                                                // recently.
                                                if (index == down_id) {
                                                    //单独给某个选项设置颜色
                                                    return new TextInfo().setFontColor(color).setBold(true);

                                                }
                                                return null; //返回null保持原排版
                                            }
                                        }).setOnMenuItemClickListener(new OnMenuItemClickListener<BottomMenu>() {
                                            @Override
                                            public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
                                                // Each choice sets Aria's maximum task count to
                                                // index+1 and stores index in down_id. Picking "3个"
                                                // (index 2) calls setMaxTaskNum(3) and sets down_id
                                                // to 2, so "3个" is highlighted the next time this
                                                // menu opens.
                                                if (index==0)
                                                {
                                                    Aria.get(UaoanDownActivity.this).getDownloadConfig().setMaxTaskNum(1);
                                                    down_id=0;
                                                }
                                                if (index==1)
                                                {
                                                    Aria.get(UaoanDownActivity.this).getDownloadConfig().setMaxTaskNum(2);
                                                    down_id=1;
                                                }
                                                if (index==2)
                                                {
                                                    Aria.get(UaoanDownActivity.this).getDownloadConfig().setMaxTaskNum(3);
                                                    down_id=2;
                                                }
                                                return false;
                                            }
                                        });
                            }

                            return false;
                        }
                    });


        });


        // On API 21 and above the window draws its own bar backgrounds, with a transparent status
        // bar and translucent navigation, so the coloured header shows behind the status bar.
        // Older versions only get the translucent status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        setSupportActionBar(toolbar);
        // Shows the up arrow in the toolbar; tapping it finishes the activity.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Aria is initialized, and this activity registered for task events, before the task list
        // is read.
        Aria.init(this);
        //Api对外提供DownLoadReceiver 接受列表中的任务状态改变消息
        Aria.download(this).register();
        // Each task's state is logged under TAG before all the tasks are appended to mData.
        List<AbsEntity> allTasks = Aria.download(this).getTotalTaskList();
        if (allTasks != null && !allTasks.isEmpty()) {
            for (AbsEntity entity : allTasks) {
                ALog.d(TAG, "state = " + entity.getState());
            }
            mData.addAll(allTasks);
        }
        mList = (RecyclerView) findViewById(R.id.v7lb1);
        // The adapter is given this activity and the mData list that the delete action clears.
        Uaoan_DownAdapter adapter = new Uaoan_DownAdapter(this);
        mAdapter = adapter;
        adapter.setData(mData);
        mList.setLayoutManager(new LinearLayoutManager(this));
        mList.setAdapter(mAdapter);


        // The empty-list text is visible only when Aria returned no tasks.
        if (allTasks == null || allTasks.size()==0)
        {
            bjwb.setVisibility(View.VISIBLE);
        }
        else {
            bjwb.setVisibility(View.GONE);
        }


    }

    /**
     * The state callbacks below pass the task's entity to updateState on the adapter.
     */
    @Override public void onPre(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    /**
     * Left empty, so only onPre updates the list before a task starts.
     */
    @Override public void onTaskPre(DownloadTask task) {

    }

    @Override public void onTaskResume(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    @Override public void onTaskStart(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    @Override public void onTaskStop(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    @Override public void onTaskCancel(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    /**
     * Unlike the other callbacks, this one checks for a null task or entity before updating the
     * adapter.
     */
    @Override public void onTaskFail(DownloadTask task, Exception e) {
        if (task != null && task.getEntity() != null) {
            mAdapter.updateState(task.getEntity());
        }
    }

    @Override public void onTaskComplete(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    /**
     * Running updates go to setProgress rather than updateState.
     */
    @Override public void onTaskRunning(DownloadTask task) {
        mAdapter.setProgress(task.getEntity());
    }

    @Override public void onWait(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    /**
     * Left empty: nothing on this screen changes for this event.
     */
    @Override public void onNoSupportBreakPoint(DownloadTask task) {
    }

    /**
     * Not an override here; it does the same as onTaskCancel.
     */
    public void taskCancel(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    /**
     * Converts dp to pixels using the screen density and truncates the result to an int; at
     * density 2.0, 10 dp gives 20 px.
     */
    private int dp2px(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }


}
