/*
 * Runs a complaint form: on start it fetches the complaint types into lb1, takes the first one as
 * the default, and, depending on order and index.tousu, may open a bottom-sheet list of the user's
 * orders. Picking a picture through kp1 stores its path in image_path, and a tap on kp2 runs
 * image_up, which uploads that picture if one is set and then calls submit to check the fields and
 * post the form. Type id 2 is the order complaint: it needs an order number and a picture, while
 * other types send out_trade_no=0 and may skip the picture. Requests run inside Thread objects
 * handed to gj.xc, and view changes run inside Runnables handed to gj.jmxc. bindViewEvents has to
 * run first in onCreate, because it creates the popupDialog that the order list shows.
 */
package com.melvilix.app;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import i.app.iActivity;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.v7lb.UserAdapter;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class user_complaint_submit extends iActivity    {
    public final user_complaint_submit lei = this;
    public final user_complaint_submit 类 = this;
    /**
     * Filled by __layoutIsLoaded with the inflated buy_order_popup layout; order_list and
     * handleAfterTextChanged look up the popup's views inside it.
     */
    public View popupView = null;/*(buy_order_popup)底部弹窗容器*/
    /**
     * Static, so it is shared by every instance and replaced each time __layoutIsLoaded runs; a
     * show() before that first call would find it null.
     */
    public static BottomSheetDialog popupDialog;/*(buy_order_popup)底部弹窗*/
    
    /**
     * lb1 and spq1 hold the type list and its adapter; the loader thread in onCreate passes one
     * row per type to spq1.
     */
    public static v7lb lb1;
    public static UserAdapter spq1;
    /**
     * The chosen complaint type id; it stays 0 until the default type is parsed, and the value 2
     * switches image_up and submit to the order-complaint rules.
     */
    public static int type_id;
    /**
     * Sent as the title field by submit; empty until the first type is loaded.
     */
    public static String type_name = "";
    /**
     * Read in onCreate and tested in the default-type Runnable to choose between filling bjk1 and
     * opening the order list; submit uses its own local of the same name instead.
     */
    public static String order = "";
    /**
     * Empty means no picture. onActivityResult sets it, the long-press delete and a failed
     * non-order upload clear it, and image_up swaps in the server value only for the length of one
     * submit call.
     */
    public String image_path = "";/*记录所选图片路径*/
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_complaint_submit);
        
        // This must run before anything can show popupDialog, because it binds the listeners and,
        // through __layoutIsLoaded, creates the dialog and popupView.
        bindViewEvents();
        xt.pm().ztl("#00000000",1);
        // Because order is static, this replaces any value left by an earlier instance before the
        // default-type Runnable tests it.
        order = sj.hqtz("order");
        lb1 = st.v7lb(R.id.v7lb1);
        // The adapter starts empty here; rows are added from the loader thread below.
        spq1 = lb1.v7lbspq(user_complaint_submit_type_list.class,R.layout.user_complaint_submit_type_list);
        
        // The type request runs in the Thread handed to gj.xc; any Throwable thrown in it is
        // caught and passed to gj.sc with a prefix.
        gj.xc(new Thread(){
            public void run(){
                try{
                    String url = main.url + "index.php?c=opinion&m=get_opinion_type";
                    String[] cs = {"name1=value1","name2=value2"};
                    String cj = "token=" + index.token;
                    String res = wl.hq(url, cs, "utf-8", cj, true, "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN", 20000, 20000, null);
                    
                    // Nothing below runs unless zf.cz matches the success text in res; on another
                    // reply the type list stays empty and type_id keeps its previous value.
                    if(zf.cz(res,"获取成功")){//获取成功
                        zf.json json = zf.json(res);
                        JSONArray arr1 = json.dxlb(json.json,"data");
                        
                        //默认选项
                        final Object chg =json.hq(arr1, "0");
                        // The element at index "0" becomes the default type, so the form starts
                        // with the first type the server returns.
                        final Object chg_id =json.hq(chg, "id");
                        final Object chg_name =json.hq(chg, "name");
                        gj.jmxc(new Runnable(){
                            public void run(){
                                // parseInt needs the id to be a plain integer string; for example
                                // "2" turns on the order-complaint rules.
                                type_id = Integer.parseInt(String.valueOf(chg_id));
                                type_name = String.valueOf(chg_name);
                                
                                String file = main.file + "user/opinion_name.txt";
                                wj.xrwb(file, chg_name);
                                
                                /*有默认订单号且 index.tousu 为空时直接填入，否则打开订单列表*/
                                if(zf.dy(order,null) || !zf.dy(index.tousu,null)){
                                    order_list();
                                }else{
                                    // The number goes into bjk1 because submit reads the order
                                    // from that field, not from the static order.
                                    st.bjk(R.id.bjk1).zf(order);
                                    gj.ts("订单号已填入！");
                                }
                            }
                        });
                        
                        json.hq(chg, "name");
                        /*遍历列表*/
                        int sl = json.cd(arr1);
                        // Walks indexes 0 to sl-1: with sl = 3, i becomes 0, 1 and 2, and the test
                        // 2 > 2 then stops the loop; with sl = 0, j starts at -1 and no row is
                        // added.
                        for(int i = -1,j=sl-1;j>i;){
                            i++;
                            JSONObject obj = json.dx(arr1,i);
                            Object id = json.hq(obj,"id");
                            Object name1 = json.hq(obj,"name");
                            spq1.j(new int[]{R.id.wb1,R.id.wb3}, new Object[]{name1,id});
                        }
                        // The refresh is handed to gj.jmxc once, after every row has gone to
                        // spq1.j.
                        gj.jmxc(new Runnable(){
                            public void run(){
                                spq1.sx(); 
                            }
                        });
                    }
                }catch(Throwable e){
                    gj.sc("投诉类型列表异常：" + e);
                }
            }
        });
    }
    
    /*获取订单列表*/
    public void order_list(){
    
        /*订单列表*/  
        if(type_id == 2){
            // The order popup opens only for type 2 and only when index.token passes the zf.dy
            // check against null; otherwise the login prompt is shown and nothing else changes.
            if(!zf.dy(index.token,null)){
            
                // index.tousu is set before the popup shows; the default-type Runnable in onCreate
                // tests it when deciding whether to open this list.
                index.tousu = "1";
                // popupDialog must already exist here; __layoutIsLoaded builds it during
                // bindViewEvents.
                popupDialog.show();
                popupDialog.setCancelable(false);//禁止点击外部或返回键关闭
                // The Material bottom-sheet container is made transparent so that the rounded
                // white drawable set on xxbj1 below shows its corners.
                popupDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

                xxbj xxb1 = st.xxbj(popupView,R.id.xxbj1);
                LinearLayout xxb1lay = xxb1.st;

                GradientDrawable drawable1 = new GradientDrawable();
                drawable1.setShape(GradientDrawable.RECTANGLE);
                // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left,
                // so 50,50,50,50 rounds the two top corners by 50 pixels and 0,0,0,0 keeps the
                // bottom square.
                drawable1.setCornerRadii(new float[] { 50, 50, 50, 50, 0, 0, 0, 0 }); // 分别对应四个角的半径
                drawable1.setColor(Color.parseColor("#FFFFFF")); // 设置填充颜色
                drawable1.setStroke(3, Color.parseColor("#FFFFFF")); // 设置边框
                xxb1lay.setBackgroundDrawable(drawable1);

                /*弹窗关闭按钮*/
                st.wb(popupView,R.id.wb2).sj.dj(new android.view.View.OnClickListener(){
                    public void onClick(View view1){
                        // With setCancelable(false) in force, this button is the popup's own way
                        // to close.
                        popupDialog.dismiss();
                    }});
                
                /*弹窗中订单列表*/
                final v7lb v7lb = st.v7lb(popupView,R.id.v7lb1);
                // Nested scrolling is turned off for this view, so its scrolls are not passed up
                // to a nested-scrolling parent such as the bottom sheet.
                v7lb.st.setNestedScrollingEnabled(false);
                // v7lbspq is called again each time the popup opens, with the buy_order_list row
                // class and layout.
                final UserAdapter sp = v7lb.v7lbspq(buy_order_list.class,R.layout.buy_order_list);
                
                gj.xc(new Thread(){
                    public void run(){
                        try{
                            String cs = "token=" + index.token;
                            String url = main.url + "index.php?c=api&m=myOrder";
                            // Unlike the type request, this call passes the token inside the cs
                            // array.
                            String res = wl.hq(url, new String[]{cs}, "utf-8");
                            if(zf.cz(res,"获取成功")){//获取成功
                                zf.json json2 = zf.json(res);
                                Object data = json2.hq(json2.json,"data");
                                JSONArray lists = json2.dxlb(data,"lists");

                                /*遍历列表*/
                                int sl = json2.cd(lists);
                                // Walks the lists array from the last index down to 0: with 3
                                // orders, j becomes 2, 1 and 0, so rows reach sp.j in reverse
                                // array order; an empty array adds none.
                                for(int j=sl;j>0;){
                                    j--;
                                    
                                    JSONObject obj = json2.dx(lists,j);
                                    Object out_trade_no = json2.hq(obj,"out_trade_no");
                                    Object title = json2.hq(obj,"title");
                                    json2.hq(obj,"product_id");
                                    Object rmb = json2.hq(obj,"rmb");
                                    Object pay_type = json2.hq(obj,"pay_type");
                                    Object status = json2.hq(obj,"pay_status");
                                    Object time = json2.hq(obj,"pay_time");
                                    // An order with no pay_time shows the unpaid label in the time
                                    // column instead of a null value.
                                    if(zf.dy(time,null)){
                                        time = "未支付";
                                    }
                                    Object create_time = json2.hq(obj,"create_time");

                                    // The seven view ids and seven values pair up by position: wb1
                                    // gets the title, wb2 the order number with its label, wb3 the
                                    // amount with the ￥ sign, wb12 the pay type, wb13 the pay
                                    // status, wb9 the pay time and wb11 the create time.
                                    sp.j(new int[]{R.id.wb1,R.id.wb2,R.id.wb3,R.id.wb12,R.id.wb13,R.id.wb9,R.id.wb11}, new Object[]{title,"订单编号："+out_trade_no,"￥"+rmb,pay_type,status,time,create_time});        
                                    gj.jmxc(new Runnable(){
                                        public void run(){
                                            sp.sx();
                                        }
                                    });
                                }
                            }
                            
                        }catch(Throwable e){
                            gj.sc("订单列表异常：" + e);
                        }
                    }
                });
            }else{
                gj.ts("请先登录账户");
            }
        }
    }
    
    /*上传图片*/
    public void image_up(){
        // Type 2 needs a picture before anything is sent; other types upload one only if it is
        // set.
        if(type_id == 2){
            if(!zf.dy(image_path,"")){
                gj.xc(new Thread(){
                    public void run(){
                        try{
                            String url = main.url + "index.php?c=opinion&m=upload_img";
                            String[] cs = {"file=image_path","token=" + index.token};
                            String[] paths = {image_path};
                            String headers = "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)" + "||token=" + index.token + "||accept-language=zh-CN";
                            // image_path goes to wl.scwj in paths; its reply is parsed as JSON and
                            // its message and data fields are read.
                            String res = wl.scwj(url, cs, paths, "utf-8", headers);
                            gj.sc(res);
                            
                            zf.json json = zf.json(res);
                            JSONObject json1 = json.json;
                            final Object message = json.hq(json1,"message");
                            final Object obj = json.hq(json1,"data");
                            
                            // Success is judged from the message field of the reply, not from the
                            // raw text as in the list requests.
                            if(zf.cz(message,"成功")){//成功
                                gj.jmxc(new Runnable() {public void run(){
                                        // On success submit sends the server's data value in place
                                        // of the local file path; the path is kept afterwards, so a
                                        // tap after a failed check uploads the same file again.
                                        String local = image_path;
                                        image_path = String.valueOf(obj);
                                        submit();
                                        image_path = local;
                                    }});
                            }else{
                                // On a failure for type 2 only the message is shown and image_path
                                // is kept, so the next tap retries the same file.
                                gj.jmxc(new Runnable() {public void run(){gj.ts(message);}});
                            }
                        }catch(Throwable e){
                            gj.sc("订单投诉图片上传异常：" + e);
                        }
                    }
                });
            }else{
                gj.ts("请上传支付截图，方便客服处理！");
            }
        }else{
            // For other types a missing picture is allowed: the final else goes straight to
            // submit.
            if(!zf.dy(image_path,"")){
                gj.xc(new Thread(){
                    public void run(){
                        try{
                            String url = main.url + "index.php?c=opinion&m=upload_img";
                            String[] cs = {"file=image_path","token=" + index.token};
                            String[] paths = {image_path};
                            String headers = "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)" + "||token=" + index.token + "||accept-language=zh-CN";
                            String res = wl.scwj(url, cs, paths, "utf-8", headers);
                            gj.sc(res);
                            
                            zf.json json = zf.json(res);
                            JSONObject json1 = json.json;
                            final Object message = json.hq(json1,"message");
                            final Object obj = json.hq(json1,"data");
                            
                            if(zf.cz(message,"成功")){//成功
                                gj.jmxc(new Runnable() {public void run(){
                                        String local = image_path;
                                        image_path = String.valueOf(obj);
                                        submit();
                                        image_path = local;
                                    }});
                            }else{
                                gj.jmxc(new Runnable() {public void run(){
                                        gj.ts(message);
                                        // Unlike the type-2 branch, a failed upload here drops the
                                        // picture, so the next tap on kp2 reaches submit with no
                                        // image.
                                        image_path = "";
                                    }});
                            }
                        }catch(Throwable e){
                            gj.sc("订单投诉图片上传异常：" + e);
                        }
                    }
                });
            }else{
                // With no picture, submit runs while image_path is empty, so the image field is
                // sent empty.
                submit();
            }
        }
    }
    
    /*提交信息*/
    public void submit(){
        // This local shadows the static order, so the value sent is whatever bjk1 holds when
        // submit runs.
        final String order = st.bjk(R.id.bjk1).zf();//订单号
        st.bjk(R.id.bjk2).zf();
        final String content = st.bjk(R.id.bjk3).zf();//投诉原因
        final String call = st.bjk(R.id.bjk4).zf();//联系方式
        // image is copied before any Thread starts. image_up restores image_path as soon as submit
        // returns, and the request still sends the server value captured here.
        final String image = image_path;
        
        // The checks run in order and stop at the first empty field: type 2 tests order, then
        // content, then call, and each failure only shows a toast.
        if(type_id == 2){
            if(zf.dy(order,"")){
                gj.ts("请选择你投诉的订单！");
            }else{
                if(zf.dy(content,"")){
                    gj.ts("请填写10字以上的投诉原因以便我们核实情况！");
                }else{
                    if(zf.dy(call,"")){
                        gj.ts("请填写您的联系方式，方便与您直接取得联系！");
                    }else{
                        gj.xc(new Thread(){
                            public void run(){
                                try{
                                    String url = main.url + "index.php?c=opinion&m=edit";
                                    // The fields sent are the type id, the contact, the order
                                    // number, the reason, the type name as title, and the uploaded
                                    // image value or an empty string.
                                    String[] cs = {"opinion_type=" + type_id,"call=" + call,"out_trade_no=" + order,"content=" + content,"title=" + type_name,"image=" + image};
                                    String cj = "token=" + index.token;
                                    String res = wl.hq(url, cs, "utf-8", cj, true, "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN", 20000, 20000, null);
                                    gj.sc(res);
                                    
                                    zf.json json = zf.json(res);
                                    final Object message = json.hq(json.json,"message");
                                    
                                    gj.jmxc(new Runnable() {
                                            public void run() {
                                                gj.ts(message);
                                                // gj.gb is called only when zf.cz matches the
                                                // success text in message; on other replies the form
                                                // stays with its fields intact.
                                                if(zf.cz(message,"成功")){//成功
                                                    gj.gb();
                                                }
                                            }});
                                }catch(Throwable e){
                                    gj.sc("首页弹窗异常：" + e);
                                }
                            }
                        });
                    }
                }
            }
        }else{
            // Non-order types skip the order check and send out_trade_no=0 below.
            if(zf.dy(content,"")){
                gj.ts("请填写10字以上的投诉原因以便我们核实情况！");
            }else{
                if(zf.dy(call,"")){
                    gj.ts("请填写您的联系方式，方便与您直接取得联系！");
                }else{
                    gj.xc(new Thread(){
                        public void run(){
                            try{
                                String url = main.url + "index.php?c=opinion&m=edit";
                                String[] cs = {"opinion_type=" + type_id,"call=" + call,"out_trade_no=0","content=" + content,"title=" + type_name,"image=" + image};
                                String cj = "token=" + index.token;
                                String res = wl.hq(url, cs, "utf-8", cj, true, "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN", 20000, 20000, null);
                                gj.sc(res);
                                
                                zf.json json = zf.json(res);
                                final Object message = json.hq(json.json,"message");
                                
                                gj.jmxc(new Runnable() {
                                        public void run() {
                                            gj.ts(message);
                                            if(zf.cz(message,"成功")){//成功
                                                gj.gb();
                                            }
                                        }});
                            }catch(Throwable e){
                                gj.sc("首页弹窗异常：" + e);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void __layoutIsLoaded(Activity activity,View view){
        /*创建弹窗*/
        popupDialog = new BottomSheetDialog(activity);
        /*设置容器*/
        popupView = popupDialog.getLayoutInflater().inflate(R.layout.buy_order_popup, null);
        popupDialog.setContentView(popupView);
    }
	
	/*选择文件回调函数*/
	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker keeps the image chosen before and its preview.
		if(resultCode != RESULT_OK) return;
		// Any request code with RESULT_OK is taken as a picked image; the value sj.hquri returns
		// for data is shown in tx2 and stored as the path.
		String photoPath = sj.hquri(data);
		
		tx tx2 = st.tx(R.id.tx2);
		// These four values are the ones the long-press delete sets back to 20dp when it restores
		// the placeholder image.
		tx2.nbj("0dp","0dp","0dp","0dp");
		tx2.tx(photoPath);
        
        // The new path replaces any earlier one, so only the latest pick is uploaded.
        image_path = photoPath;
        gj.ts("选择图片成功，长按图片可取消！");
	}
    
    /**
     * The listener fields are assigned in instance initializers, which run before onCreate, so
     * they are set by the time bindViewEvents attaches them.
     */
    private View.OnClickListener uploadClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            user_complaint_submit.this.onUploadClick(v);
        }};
    private View.OnLongClickListener previewLongClickListener = new View.OnLongClickListener() {
        public boolean onLongClick(View v) {
            return user_complaint_submit.this.onPreviewLongClick(v);
        }};
    /**
     * Only afterTextChanged does any work; the other two callbacks forward to empty methods.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
            user_complaint_submit.this.handleAfterTextChanged(s);
        }
        public void onTextChanged(CharSequence s,int start, int before, int count) {
            user_complaint_submit.this.handleTextChanged(s, start, before, count);
        }
        public void beforeTextChanged (CharSequence s,int start, int count, int after) {
            user_complaint_submit.this.handleBeforeTextChanged(s, start, count, after);
        }};
    private View.OnClickListener previewClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            user_complaint_submit.this.onPreviewClick(v);
        }};
    /*选择图片*/
    private void onPreviewClick(View view){
            xt.gn().xcxz();
    }
    private boolean onPreviewLongClick(View v){
        // The first DialogInterface listener resets the picture; the second one only logs.
        st.tc("","", "是否删除这张图片", "删除", "取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    tx tx2 = st.tx(R.id.tx2);
                    tx2.nbj("20dp","20dp","20dp","20dp");
                    tx2.tx(R.mipmap.lovers_xj);
                    
                    // Clearing the path makes image_up treat the form as having no picture: type 2
                    // then asks for one, and other types submit without it.
                    user_complaint_submit.this.image_path = "";
                }}, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    gj.sc("取消");
                }});
        // Returning true consumes the long press, so the click listener does not open the picker
        // as well.
        return true;
    }
    private void onUploadClick(View view){
        // kp2 starts the whole send: image_up uploads the picture first if one is set, and then
        // submit runs.
        image_up();
    }

    private void handleAfterTextChanged(Editable s){
        wb wb16 = st.wb(R.id.wb16);
        // The popup opens when zf.dy matches wb16's text with "1"; the steps below repeat those of
        // order_list but are not tied to type_id.
        if(zf.dy(wb16.zf(),"1")){
            if(!zf.dy(index.token,null)){
            
                index.tousu = "1";
                popupDialog.show();
                popupDialog.setCancelable(false);//禁止点击外部或返回键关闭
                popupDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

                xxbj xxb1 = st.xxbj(popupView,R.id.xxbj1);
                LinearLayout xxb1lay = xxb1.st;

                GradientDrawable drawable1 = new GradientDrawable();
                drawable1.setShape(GradientDrawable.RECTANGLE);
                drawable1.setCornerRadii(new float[] { 50, 50, 50, 50, 0, 0, 0, 0 }); // 分别对应四个角的半径
                drawable1.setColor(Color.parseColor("#FFFFFF")); // 设置填充颜色
                drawable1.setStroke(3, Color.parseColor("#FFFFFF")); // 设置边框
                xxb1lay.setBackgroundDrawable(drawable1);

                /*弹窗关闭按钮*/
                st.wb(popupView,R.id.wb2).sj.dj(new android.view.View.OnClickListener(){
                        public void onClick(View view1){
                            // setCancelable(false) blocks outside taps and the back key, so this
                            // button is the way to close the popup.
                            popupDialog.dismiss();
                        }});
                
                /*弹窗中订单列表*/
                final v7lb v7lb = st.v7lb(popupView,R.id.v7lb1);
                v7lb.st.setNestedScrollingEnabled(false);
                final UserAdapter sp = v7lb.v7lbspq(buy_order_list.class,R.layout.buy_order_list);
                
                gj.xc(new Thread(){
                        public void run(){
                            try{
                                String cs = "token=" + index.token;
                                String url = main.url + "index.php?c=api&m=myOrder";
                                String res = wl.hq(url, new String[]{cs}, "utf-8");
                                if(zf.cz(res,"获取成功")){//获取成功
                                    zf.json json2 = zf.json(res);
                                    Object data = json2.hq(json2.json,"data");
                                    JSONArray lists = json2.dxlb(data,"lists");

                                    /*遍历列表*/
                                    int sl = json2.cd(lists);
                                    for(int j=sl;j>0;){
                                        j--;
                                        
                                        JSONObject obj = json2.dx(lists,j);
                                        Object out_trade_no = json2.hq(obj,"out_trade_no");
                                        Object title = json2.hq(obj,"title");
                                        json2.hq(obj,"product_id");
                                        Object rmb = json2.hq(obj,"rmb");
                                        Object pay_type = json2.hq(obj,"pay_type");
                                        Object status = json2.hq(obj,"pay_status");
                                        Object time = json2.hq(obj,"pay_time");
                                        if(zf.dy(time,null)){
                                            time = "未支付";
                                        }
                                        Object create_time = json2.hq(obj,"create_time");

                                        sp.j(new int[]{R.id.wb1,R.id.wb2,R.id.wb3,R.id.wb12,R.id.wb13,R.id.wb9,R.id.wb11}, new Object[]{title,"订单编号："+out_trade_no,"￥"+rmb,pay_type,status,time,create_time});        
                                        gj.jmxc(new Runnable(){
                                                public void run(){
                                                    sp.sx();
                                                }
                                            });
                                    }
                                }
                                
                            }catch(Throwable e){
                                gj.sc("订单列表异常：" + e);
                            }
                        }
                    });
            }else{
                gj.ts("请先登录账户");
            }
        }
    }

    /**
     * TextWatcher needs all three methods; this one and handleBeforeTextChanged hold no code.
     */
    private void handleTextChanged(CharSequence s, int start, int before, int count){

    }

    private void handleBeforeTextChanged(CharSequence s, int start, int count, int after){

    }

    private void bindViewEvents() {
        // Binding is done against the activity with no view passed.
        _$_viewAutomaticSettingEvent(this,null);
    }

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View view) {
		ImageView tx2=(ImageView)findViewById(activity,view, R.id.tx2);
        CardView kp1=(CardView)findViewById(activity,view, R.id.kp1);
        // kp1 takes a tap to pick an image and a long press to remove it.
        kp1.setOnClickListener(previewClickListener);
        kp1.setOnLongClickListener(previewLongClickListener);
        CardView kp2=(CardView)findViewById(activity,view, R.id.kp2);
        // kp2 is the send button, and it always goes through image_up first.
        kp2.setOnClickListener(uploadClickListener);
        TextView wb16=(TextView)findViewById(activity,view, R.id.wb16);
        // Text changes in wb16 run handleAfterTextChanged, which can open the order popup.
        wb16.addTextChangedListener(textWatcher);
        // Called last, so popupDialog and popupView exist once binding finishes.
        __layoutIsLoaded(activity,view);
	}
}
