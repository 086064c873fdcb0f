/*
 * Adapter that lists download tasks in a RecyclerView, one row per AbsEntity, and drives them
 * through the Aria download library. A map from download URL or key to row index lets updateState
 * and setProgress, which receive fresh entities, find and refresh the matching row. setData and
 * the delete path rebuild that map whenever rows are removed. Each bind fills the row from the
 * entity's state, sizes and speed. It also attaches a tap handler that starts, resumes, stops or
 * opens the task by state, and a long-press dialog that cancels and removes it. setData must run
 * before updateState or setProgress, which index into the list.
 */
package com.melvilix.app;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.util.CommonUtil;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.util.TextInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Uaoan_DownAdapter extends RecyclerView.Adapter {

    private List<AbsEntity> mData; //数据集
    /**
     * Lookup from URL or key to row index; it must follow mData's order, so each removal from
     * mData is followed by a full rebuild.
     */
    private Map<String, Integer> mPositions = new ConcurrentHashMap<>();//key为下载地址，value为位置
    private Context mContext;
    /**
     * Taken from UaoanDownActivity.mList when a holder is created, and used by the delete dialog
     * to refresh the list.
     */
    private RecyclerView rv;
    /**
     * Scratch row index written by updateState and setProgress while holding the adapter lock.
     */
    int position;
    /**
     * Static, so one listener serves every adapter instance; it must be set before a completed row
     * is tapped, since BtClickListener calls it without a null check.
     */
    private static OnClickListener clickListener;

    public Uaoan_DownAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the given list itself and records each entity's URL at its index; for example, URLs a
     * and b become a→0 and b→1. Every entity must be a DownloadEntity because of the cast.
     * Existing keys are not cleared here, so callers that shrink the list clear mPositions first.
     */
    public void setData(List<AbsEntity> data) {
        mData = data;
        int i = 0;
        for (AbsEntity entity : mData) {
            mPositions.put(((DownloadEntity) entity).getUrl(), i);
            i++;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uaoan_down_item, parent, false);//加载item视图
        rv= UaoanDownActivity.mList;
        return new ItemHolder(view);//返回ViewHolder类对象
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // setProgress's payload updates also arrive here, because the payload overload is not
        // overridden, so every update redraws the whole row.
        updateSpeed((ItemHolder) holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    /**
     * Called with a task's new state. State 7 removes the entity and renumbers all keys, since
     * later rows shift up. Any other state replaces the entity at its URL's row and redraws it,
     * and URLs not in the map are ignored.
     */
    public synchronized void updateState(AbsEntity entity) {
        if (entity.getState() == 7) {
            mData.remove(entity);
            mPositions.clear();
            int i = 0;
            for (AbsEntity entity1 : mData) {
                mPositions.put(((DownloadEntity) entity1).getUrl(), i);
                i++;
            }
            notifyDataSetChanged();
        } else {
            position = indexItem(((DownloadEntity) entity).getUrl());
            if (position == -1 || position >= mData.size()) {
                return;
            }
            mData.set(position, entity);
            notifyItemChanged(position);
        }
    }

    /**
     * Same in-place replacement as updateState, but looked up by getKey and with the entity passed
     * as a payload; unknown keys are ignored.
     */
    public synchronized void setProgress(AbsEntity entity) {
        position = indexItem(entity.getKey());
        if (position == -1 || position >= mData.size()) {
            return;
        }
        mData.set(position, entity);
        notifyItemChanged(position, entity);
    }

    /**
     * 更新下载速度
     */
    private void updateSpeed(ItemHolder holder, AbsEntity entity) {
        String tag = "";
        // Reset on each bind because holders are reused and a completed row hides the bar.
        holder.press.setVisibility(View.VISIBLE);
        // Picks the button label from the task state; states with no case keep an empty label.
        switch (entity.getState()) {
            case -1:
            case 0:
                tag = "开始";
                break;
            case 1:
                tag = "完成";
                holder.press.setVisibility(View.GONE);
                break;
            case 2:
                tag = "恢复";
                break;
            case 3:
                tag = "等待中";
                break;
            case 4:
            case 5:
            case 6:
                tag = "暂停";
                break;
        }
        long len = entity.getFileSize();//总字节
        long current = entity.getCurrentProgress();//当前下载文件大小
        // Guards against a zero size; for example, 512 of 2048 bytes gives 25, and multiplying
        // first keeps integer division from rounding down to 0.
        int p = len == 0 ? 0 : (int) (current * 100 / len);

        holder.press.setProgress(p);

        holder.bt.setText(tag);
        // A new listener per bind, so taps act on the entity now shown in this reused row.
        BtClickListener btClick = new BtClickListener(entity);
        holder.xxbj.setOnClickListener(btClick);
        holder.kbs.setText(covertCurrentSize(current) + "/" + CommonUtil.formatFileSize(len));
        String strName = "";
        // Single-file tasks show their file name, and group tasks show their alias.
        if (isSimpleDownload(entity)) {
            strName = ((DownloadEntity) entity).getFileName();
        } else {
            strName = ((DownloadGroupEntity) entity).getAlias();
        }
        holder.name.setText(strName);
        // The speed is cast to int and divided by 1024 to get KB before formatting.
        holder.speed.setText(speedFormat((int) entity.getSpeed() / 1024));
        // The icon is chosen by an extension found anywhere in the name; .apk names are passed to
        // MyThread along with a Handler on this thread and the icon view.
        if (strName.contains(".apk")) {
            Handler handler = new Handler();
            Thread thread = new MyThread(handler, strName, holder.ima);
            thread.start();
        } else if (strName.contains(".mp4") || strName.contains(".avi")
                || strName.contains(".flv")) {
            holder.ima.setImageResource(R.mipmap.video);
        } else if (strName.contains(".zip") || strName.contains(".jar")) {
            holder.ima.setImageResource(R.mipmap.zip);
        } else {
            holder.ima.setImageResource(R.mipmap.file);
        }
        holder.xxbj.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                MessageDialog dialog = new MessageDialog("删除", "是否删除该任务？？", "删除", "取消");
                dialog .setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        // Whether Aria knows the task is checked by key, while cancel(true) is
                        // then called by the entity's id.
                        if(Aria.download(mContext).taskExists(entity.getKey())) {
                            Aria.download(mContext).load(entity.getId()).cancel(true);
                        }
                        // The row index comes from the key index, which is rebuilt after the row
                        // is removed.
                        int index = indexItem(entity.getKey());
                        Aria.download(mContext).load(entity.getId()).cancel(true);
                        mData.remove(index);
                        mPositions.clear();
                        setData(mData);
                        // Notifies through rv, the list taken from UaoanDownActivity, then shows
                        // bjwb only when no tasks remain.
                        rv.getAdapter().notifyDataSetChanged();
                        TextView bjwb=UaoanDownActivity.bjwb;
                        if (mData.size()==0){
                            bjwb.setVisibility(View.VISIBLE);
                        }else {
                            bjwb.setVisibility(View.GONE);
                        }
                        return false;
                    }
                }).setOtherButton(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        return false;
                    }
                });
                dialog.setButtonOrientation(LinearLayout.HORIZONTAL);
                dialog.setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true));
                dialog.show();
                return true; }
        });
    }

    /**
     * 更新当前下载大小
     *
     * @param current 字节
     */
    private String covertCurrentSize(long current) {
        // Negative sizes print as 0 instead of being formatted.
        if (current < 0) return "0";
        return CommonUtil.formatFileSize(current);
    }

    /**
     * 读取文本文件
     */
    public static String readTextFile(String mFilePath){
        StringBuilder builder = new StringBuilder();
        BufferedReader bufferedReader = null;

        try {
            File file= new File(mFilePath);
            bufferedReader = new BufferedReader(new FileReader(file));
            String str;
            while ((str=bufferedReader.readLine())!=null){
                builder.append(str);
                builder.append("\n");
            }
        }catch (IOException e){
            e.printStackTrace();
        }finally {
            if (bufferedReader!=null){
                try {
                    bufferedReader.close();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
        }
        return builder.toString();
    }
    /**
     * 下载速度格式转换
     *
     * @param speed 速度
     */
    public static String speedFormat(int speed) {
        String str="";
        if (speed>1024){
           int mb=speed/1024;
           int fraction=speed-mb*1024;
           fraction=fraction*10/1024;
            str=mb+"."+fraction+"MB/S";
   }else {
        str=speed+"KB/S";
   }
        return str;
    }


    /**
     * 获取条目项所在适配器的位置
     */
    private synchronized int indexItem(String key) {
        for (String k : mPositions.keySet()) {
            if (k.equals(key)) {
                return mPositions.get(k);
            }
        }
        return -1;
    }

    /**
     * Looks the key up in main.li and falls back to 0 when it is missing.
     */
    private int indexItem2(String key) {
        int index = main.li.indexOf(key);
        if (index != -1) {
            return index;
        }
        return 0;
    }

    /**
     * 取消下载
     */
    private void cancel(AbsEntity entity) {
        // Does nothing for a null entity or an id of -1. Types 1 and 7 cancel through load, 2
        // through loadGroup, 3 through loadFtp and 4 through loadFtpDir, and other types are
        // ignored.
        if (!chekEntityValid(entity)) return;
        int taskType = entity.getTaskType();
        if (taskType == 1 || taskType == 7) {
            Aria.download(getContext()).load(entity.getId()).cancel(true);
        } else if (taskType == 2) {
            Aria.download(getContext()).loadGroup(entity.getId()).cancel(true);
        } else if (taskType == 3) {
            Aria.download(getContext()).loadFtp(entity.getId()).cancel(true);
        } else if (taskType == 4) {
            Aria.download(getContext()).loadFtpDir(entity.getId()).cancel(true);
        }
    }

    /**
     * 恢复下载
     */
    private void resume(AbsEntity entity) {
        // Uses the same type-to-loader mapping as cancel, but without the validity check.
        int taskType = entity.getTaskType();
        if (taskType == 1 || taskType == 7) {
            Aria.download(getContext()).load(entity.getId()).resume(true);
        } else if (taskType == 2) {
            Aria.download(getContext()).loadGroup(entity.getId()).resume(true);
        } else if (taskType == 3) {
            Aria.download(getContext()).loadFtp(entity.getId()).resume(true);
        } else if (taskType == 4) {
            Aria.download(getContext()).loadFtpDir(entity.getId()).resume(true);
        }
    }

    /**
     * 开始下载
     */
    private void start(AbsEntity entity) {
        // Creates a new task from the entity's key, or from the group's URL list for type 2; types
        // other than 1, 7, 2 and 3 are ignored.
        int taskType = entity.getTaskType();
        if (taskType == 1 || taskType == 7) {
            Aria.download(getContext())
                    .load(entity.getKey())
                    .create();
        } else if (taskType == 2) {
            Aria.download(getContext())
                    .loadGroup(((DownloadGroupEntity) entity).getUrls())
                    .create();
        } else if (taskType == 3) {
            Aria.download(getContext()).loadFtp(entity.getKey()).create();
        }
    }

    /**
     * 停止下载
     */
    private void stop(AbsEntity entity) {
        // Validated like cancel; type 4 has no branch here, so it is not stopped.
        if (!chekEntityValid(entity)) return;
        int taskType = entity.getTaskType();
        if (taskType == 1 || taskType == 7) {
            Aria.download(getContext()).load(entity.getId()).stop();
        } else if (taskType == 2) {
            Aria.download(getContext()).loadGroup(entity.getId()).stop();
        } else if (taskType == 3) {
            Aria.download(getContext()).loadFtp(entity.getId()).stop();
        }
    }

    private Context getContext() {
        return mContext;
    }

    private class BtClickListener implements View.OnClickListener {

        private AbsEntity entity;
        BtClickListener(AbsEntity entity) {
            this.entity = entity;
        }

        @Override
        public void onClick(View v) {
            // States -1, 0, 2, 3, 5 and 6 start the task when its id is below 0 and resume it
            // otherwise. State 4 stops it. State 1 passes the file path, or a group's alias, to
            // the static listener.
            switch (entity.getState()) {
                case -1:
                case 0:
                case 2:
                case 3: // 等待中
                case 5:
                case 6:
                    if (entity.getId() < 0) {
                        start(entity);
                    } else {
                        resume(entity);
                    }
                    break;
                case 4: // 执行中
                    stop(entity);
                    break;
                case 1: //完成
                    String filePath = isSimpleDownload(entity) ?
                            ((DownloadEntity) entity).getFilePath() : ((DownloadGroupEntity) entity).getAlias();
                    clickListener.onClick(filePath);
                    break;
            }

        }
    }

    public interface OnClickListener {
        void onClick(String filePath);
    }

    private boolean isSimpleDownload(AbsEntity entity) {
        return entity instanceof DownloadEntity;
    }

    private int dp2px(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources()
                .getDisplayMetrics());
    }

    /**
     * Finds each row's views once, when the row is inflated, so binds skip the lookups.
     */
    private class ItemHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private LinearLayout xxbj;
        private TextView speed, kbs, bt;
        private ProgressBar press;
        private ImageView ima;

        public ItemHolder(View itemView) {
            super(itemView);
            press = (ProgressBar) itemView.findViewById(R.id.press);
            bt = (TextView) itemView.findViewById(R.id.bt);
            kbs = (TextView) itemView.findViewById(R.id.kbs);
            name = (TextView) itemView.findViewById(R.id.name);
            speed = (TextView) itemView.findViewById(R.id.speed);
            xxbj = (LinearLayout) itemView.findViewById(R.id.uaoan_down_item_v);
            ima=(ImageView) itemView.findViewById(R.id.ima);
        }
    }
    /**
     * A null entity or an id of -1 counts as invalid; cancel and stop return early for these.
     */
    public static boolean chekEntityValid(AbsEntity entity) {
        return !(entity == null || entity.getId() == -1);
    }
    /**
     * Replaces the shared static listener for all adapters at once.
     */
    public static void setOnClickListener(OnClickListener onClickListener) {
        clickListener = onClickListener;
    }
}
