/*
 * Shows one app's detail page and gets its download link. onCreate styles the views, reads app_id
 * and starts a Thread that fetches the app record from main.url. The Thread fills the horizontal
 * image list, then posts a Runnable that sets the texts, price badge and icon. Tapping the kp2
 * card sends the saved token to the server, buys with integral on a "purchase first" reply,
 * resolves the file link and opens it in the llq view or through wl.fw. Downloads started in that
 * WebView open a bottom sheet. app_id, app_author and download_url carry state between these
 * steps; vip and renovate_token are not called from within this class.
 */
package com.melvilix.app;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import i.app.iActivity;
import i.runlibrary.app.interfaces.onWebViewClient;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.llq;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

public class app_app extends iActivity {

	
	/**
	 * 定义组件
	 */
    public llq llq = null;
    /**
     * Holds the numeric "author" value of the fetched app; it is set only inside the UI Runnable
     * posted from onCreate, so it stays null until the record has loaded.
     */
    public Object app_author = null;
    /**
     * Filled in onCreate from sj.hqtz("app_id") before the fetch Thread starts, and sent as "id="
     * in the detail, download and purchase requests.
     */
    public Object app_id = null;
    /**
     * The last resolved download link, written just before it is loaded; vip reads it, so vip
     * depends on a download click having set it first.
     */
    public Object download_url = null;
    /**
     * Passes every URL to handleShouldOverrideUrlLoading; that method returns false, so the
     * WebView keeps loading each URL itself.
     */
    private onWebViewClient webViewClientListener = new onWebViewClient(){
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            return handleShouldOverrideUrlLoading(webView, url);
        }
    };
    /**
     * Registered on the llq1 WebView; any download the page starts goes to handleDownloadStart
     * with its URL.
     */
    private android.webkit.DownloadListener downloadListener = new DownloadListener(){
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            handleDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
        }
    };
    /**
     * Bound to the kp2 card in the auto-binding method; every tap runs the whole download flow
     * again.
     */
    private android.view.View.OnClickListener downloadClickListener = new android.view.View.OnClickListener(){
        @Override
        public void onClick(View v) {
            handleDownloadClick(v);
        }
    };
    /**
     * Bound to the xxbj2 layout in the auto-binding method.
     */
    private android.view.View.OnClickListener backClickListener = new android.view.View.OnClickListener(){
        @Override
        public void onClick(View v) {
            handleBackClick(v);
        }
    };


	//lei相当于this
	public final app_app lei = this;

	public final app_app 类 = this;
    
    /**
	 * - Activity生命周期函数
	 */
    @Override
	public void onCreate(Bundle savedInstanceState) {
        //后续代码必须书写在super.onCreate 之后
        super.onCreate(savedInstanceState);

        // The layout must be set before the binding call below, because that call looks its views
        // up by id.
        setContentView(R.layout.app_app);
        
        //引入视图自动设置方法
        _$_viewAutomaticSettingEvent();
        
        //状态栏设置
        xt.pm().ztl("00000000",1);
            
        //wb类调用
        st.wb(R.id.wb1).zfys(index.color);
        st.wb(R.id.wb19).zfys(index.color);
        st.wb(R.id.wb22).zfys(index.color);
        
        //kp类调用
        final kp kp2 = st.kp(R.id.kp2);
        // kp2 is the download card; it is final so the UI Runnable can later recolor it by the
        // author value.
        kp2.bwxgys("#FFFFFF");
        
        
        
        //tx类调用
        String color = index.color;
        // Color.parseColor throws IllegalArgumentException when index.color is not a valid color
        // string, and onCreate would stop here.
        st.tx(R.id.tx1).st.setColorFilter(Color.parseColor(color));
        st.tx(R.id.tx2).st.setColorFilter(Color.parseColor(color));
        
        
        
        
        //llq类调用
        llq = st.llq(R.id.llq1);
        
        
        
        // 拦截屏幕截屏和录制
        Window window = lei.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);  
        
       
		//v7lb类调用
		v7lb v7lb1= st.v7lb(R.id.v7lb1);
        // The adapter is final so the fetch Thread can add one row per screenshot to it.
        final v7lb.UserAdapter adapter = v7lb1.v7lbspq(default_app_img_list.class,R.layout.default_app_img_list);
		LinearLayoutManager mLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(lei);
		mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//0为横向，1为竖向
		v7lb1.st.setLayoutManager(mLayoutManager);//设置管理器
       
        
    	// Read before the Thread starts, because the request built inside it uses this value.
    	app_id = sj.hqtz("app_id");
		
		//thread线程任务
		gj.xc(new Thread() {
		    public void run() {
		        // The reply is read as JSON whose "data" object holds "path", "typeName" and the
		        // "app" record.
		        String url = main.url+"index.php?c=api&m=app&type=get_app";
				String[] data = {"id="+app_id};
		        String result = wl.hq(url,data,"utf-8");
				
		        //声明一个json数组解析
		        zf.json result_json = zf.json(result);
		        
		        
		        Object data_ = result_json.hq(result_json.json,"data");

		        Object path = result_json.hq(data_,"path");
		        Object typeName = result_json.hq(data_,"typeName");
		     
                //app信息
                Object app = result_json.hq(data_,"app");
                Object _id = result_json.hq(app,"id");
                Object name = result_json.hq(app,"name");
                Object group_id = result_json.hq(app,"group_id");
                Object integral = result_json.hq(app,"integral");
                Object tags = result_json.hq(app,"tags");
                Object icon = result_json.hq(app,"icon");

                // The icon URL is built from path plus "icon/" and the icon name, and then
                // rewritten below with main.url before it is used.
                String icon_url = path+"icon/"+icon;
                String jx_image_share_http = zf.qc(icon_url,"http://","/");
                String jx_image_share_http_prev = "http://"+jx_image_share_http+"/";
                String jx_image_share_http_last = zf.th(icon_url,jx_image_share_http_prev,main.url);
                icon_url = jx_image_share_http_last;
               
                Object image = result_json.hq(app,"image");
                // The "[", "]" and quote characters are each passed to zf.th with an empty string,
                // and the result then goes to zf.fg with ",".
                String image2 = zf.th(image,"[","");
                image2 = zf.th(image2,"]","");
                image2 = zf.th(image2,"\"","");
                
                final String[] image_arr = zf.fg(image2,",");
                
                
                //执行循环
                for(String value: image_arr){
                    //定义组建取id数组
					int[] ids = new int[]{R.id.wb1};
					
					
                    // Each entry becomes path + "images/" + entry, so three entries give three
                    // rows.
                    String image_url = path+"images/"+value;
					String[] values = new String[]{image_url};
					
					// Adds one row: the wb1 id and this image's URL, paired by position in the two
					// arrays.
					adapter.j(ids,values);
					
					// A refresh Runnable is posted once per image, so N images post N refreshes.
					gj.jmxc(new Runnable(){
						public void run() {
							
							adapter.sx();
							
							
		                }
				    });	
        		}

                final Object intro = result_json.hq(app,"intro");
                
                final Object file_size = result_json.hq(app,"file_size");
                // If zf.dy reports the author value against null as true, the Thread returns
                // before the UI Runnable is posted, so no text, badge or icon on the page is set.
                if (zf.dy(result_json.hq(app,"author"),null)) return;
                // Integer.parseInt throws NumberFormatException for a non-numeric value, which
                // also ends the Thread before the UI is filled.
                final int author = Integer.parseInt(String.valueOf(result_json.hq(app,"author")));
                final Object down_num = result_json.hq(app,"down_num");
                final Object read_num = result_json.hq(app,"read_num");
                final Object note = result_json.hq(app,"note");
                final Object create_time = result_json.hq(app,"create_time");
                
                // icon_url was reassigned above, so it is copied into a final local that the
                // anonymous Runnable can capture.
                final String icon_url_ = icon_url;
				
                //修改UI
				gj.jmxc(new Runnable(){
          			public void run() {		
              		
					    
                        // Stored on the UI side, so a download tap before this Runnable has run
                        // still sees null.
                        app_author = author;
                        
                        //其它信息
                        st.wb(R.id.wb2).zf(name);
                        st.wb(R.id.wb5).zf("＃"+typeName);

                        st.wb(R.id.wb7).zf(read_num);
                        st.wb(R.id.wb10).zf(down_num);
                        st.wb(R.id.wb13).zf(file_size);

                        st.wb(R.id.wb20).zf(intro);
                        st.wb(R.id.wb23).zf("更新时间："+create_time);
                        st.wb(R.id.wb24).zf(tags);
                        
                        // 公告
                        if(!zf.dy(note,"")){
                            st.wb(R.id.wb3).zf(note);
                        }else{
                            st.wb(R.id.wb3).zf("欢迎下载体验～");
                        }
                        
                          //wb16
                        wb wb16 = st.wb(R.id.wb16);
                        wb wb4 = st.wb(R.id.wb4);
                                                                
                        //分析看看是什么权限
                        if (author == 1) {
                            kp2.kpbjys("#22D59D");
                            wb4.zf("免费下载");
                            wb16.zfys("#22D59D");
                            wb16.zf("Free");
                        } else if (author == 2) {
                            kp2.kpbjys("#FE2C54");
                            wb4.zf("会员下载");
                            wb16.zfys("#FE2C54");
                            wb16.zf("Vip");
                        } else if (author == 3) {
                            kp2.kpbjys("#FFBA26");
                            wb4.zf("付费下载");
                            wb16.zfys("#FFBA26");
                            wb16.zf(integral+"金币");
                        }
                        
                        //获取
                        tx tx3 = st.tx(R.id.tx3);
                        ImageView imageView = tx3.st;
                        // Glide loads the rewritten icon URL into tx3's ImageView, with the
                        // request bound to this activity.
                        Glide.with(lei).load(icon_url_).into(imageView);
					}
				});
		    }
		});	
    }
  
    	//thread线程任务
	public void vip(){
	    // Sends index.token to getUser. When zf.cz(message, "成功") is false, nothing is shown to
	    // the user.
	    gj.xc(new Thread() {
		    public void run() {
		        String url = main.url+"index.php?c=api&m=getUser";
		        String[] data = {"token="+index.token};
				
		        String result = wl.hq(url,data,"utf-8");
				
		        //声明一个json数组解析
		        zf.json result_json = zf.json(result);
		        Object msg = result_json.hq(result_json.json,"message");
		        if (zf.cz(msg,"成功")) {
		            Object _data = result_json.hq(result_json.json,"data");

		            // is_member is final because the UI Runnable below reads it.
		            final Object is_vip = result_json.hq(_data,"is_member");
					
    	            //修改UI
    				gj.jmxc(new Runnable(){
              			public void run() {		
              			    // A member with a download_url that passes zf.cz with "lanzou" loads
              			    // it in the llq view; other links go to wl.fw. A non-member gets a
              			    // prompt and gj.tz("buy_vip").
              			    if (zf.dy(is_vip,"true")) {
                                // 启动下载
                                if (zf.cz(download_url,"lanzou")) {
                                    llq.zrwz(download_url);
                                }else{
                                    wl.fw(download_url);
                                }
              			    }else{
              			        gj.ts("会员验证失败,请先开通会员！");
              			        gj.tz("buy_vip");
              			    }
    					}
    				});
		        }
		    }
    	});
	}
	

    public void renovate_token(){
       // Both files are read on the calling thread before the login Thread starts; only the
       // request itself runs inside the Thread.
       String username_name = main.file+"user.txt";
       String password_name = main.file+"pass.txt";
       
       String username = wj.dqwb(username_name);
       String password = wj.dqwb(password_name);
      
       //配置Url
       final String url = main.url+"index.php?c=login&m=loginCheck";
       final String[] value = {"user="+username, "pass="+password};
        
       // 启动线程重新登录
       gj.xc(new Thread() {
           public void run() {
               String result = wl.hq(url,value,"utf-8");
       
               // json解析
               zf.json result_json = zf.json(result);	
               
               Object message = result_json.hq(result_json.json,"message"); 
               // Success is checked on the whole reply text, not on the "message" field read just
               // above.
               if (zf.cz(result,"成功")) {
                   final Object token = result_json.hq(result_json.json,"data"); 
                   // UI更新
                   gj.jmxc(new Runnable() {
                       public void run(){
                          // On success the token is written to token.txt and also set in
                          // index.token, so later requests here send it.
                          wj.xrwb(main.file+"token.txt",token);
                          index.token = String.valueOf(token);
          
                          gj.sc("刷新成功");
                      }    
                   });
               } else {
                   // The failure message is shown from the worker Thread, not through gj.jmxc as
                   // the success message is.
                   gj.sc("Token刷新："+message);   
               }
           } 
       });
    }
    

    /**
     * - 触发自返回点击时回调这个方法.
     */
    private void handleBackClick(android.view.View v) {
        gj.gb();
    }
    
    /**
     * Without a token only the login prompt is shown. With one, the work runs in a Thread: it
     * requests the link, buys with integral if needed, resolves links that pass the "lanzou" test,
     * and then loads the result.
     */
    private void handleDownloadClick(android.view.View v) {
        
        // For example, a tap before the record has loaded gives 0, because app_author is still
        // null.
        int author = app_author == null ? 0 : Integer.parseInt(String.valueOf(app_author));
        
        // Every request below sends index.token, so the flow starts only when zf.dy(index.token,
        // null) is false.
        if(!zf.dy(index.token,null)){
            
            final String[] b1 = {"token="+index.token,"id="+app_id};
            // b2 is b1 plus "type=2", and is used only for the integral purchase request.
            final String[] b2 = {"token="+index.token,"id="+app_id,"type=2"};
            
            gj.xc(new Thread() {
                public void run() {
                    String result = wl.hq(main.url+"index.php?c=api&m=app&type=app_down",b1,"utf-8");
        			
        			// The raw reply is passed to gj.sc from the worker Thread before any branch is
        			// taken.
        			gj.sc(result);
        			
        			// A "purchase first" reply sends the purchase request. Only a reply whose
        			// message contains "购买成功" leads to a second app_down request for the file
        			// link.
        			if (zf.cz(result,"购买后方可查看")) {
        			    String result2 = wl.hq(main.url+"index.php?c=api&m=commodity_integral_buy",b2,"utf-8");
        			    zf.json jx_json = zf.json(result2);
        			    Object message = jx_json.hq(jx_json.json,"message");
        			    if (zf.cz(message,"购买成功")) {
        			        gj.jmxc(new Runnable() {
        			            public void run() { 
        			                gj.ts(message);
        			            } 
    			            }); 
    			            
    			            String result3 = wl.hq(main.url+"index.php?c=api&m=app&type=app_down",b1,"utf-8");
        		            zf.json result3_json = zf.json(result3);
        		            Object result3_msg = result3_json.hq(result3_json.json,"message");
        	                if (zf.cz(result3_msg,"成功")) {
        	                    Object result3_data = result3_json.hq(result3_json.json,"data");
                    			final Object file_url = result3_json.hq(result3_data,"file_url");
        			            
        			            // 判断如果是蓝奏云地址就进行解析
                    			boolean jx_condition2 = zf.cz(file_url,"lanzou");
                    			// The link is rewritten from ".com/" to ".com/tp/" and fetched
                    			// with the header string below. The tedomain and domianload values
                    			// are then cut from the page and joined.
                    			if (jx_condition2) {
                    			    /* 解析蓝奏云 */
                                   	String file_to = zf.th(file_url,".com/",".com/tp/");
        
                    			    //直接进行UA伪装
                    			    String useragent = "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN";
        
                    				// The two 20000 arguments are timeout values passed to wl.hq
                    				// for this page fetch.
                    				String result4 = wl.hq(file_to,null,"utf-8",null,true,useragent,20000,20000,null);
                    				String tedomain = zf.qc(result4,"tedomain = '","';");
                    				String domianload = zf.qc(result4,"domianload = '","';");
        
                    				final String file_urls = tedomain+domianload;
        
                    				// The joined value is used only when it contains "file/?".
                    				// Otherwise main.lanzou_api is asked for a "fileUrl".
                    				boolean jx_glide = zf.cz(file_urls,"file/?");
                    				if (jx_glide) {
                        			    gj.jmxc(new Runnable() {
                        			        public void run() { 
                        			            download_url = file_urls;
                        			            // 启动下载
                                                llq.zrwz(download_url);
                        			        } 
                        			    }); 
                    			    }else{
                    			        // Here main.lanzou_api is joined directly with the
                    			        // original file_url.
                    			        String result5 = wl.hq(main.lanzou_api+""+file_url,"","utf-8",null,true,main.ua,20000,20000,null);
                    				    zf.json result5_json = zf.json(result5);
                    				    final Object fileUrl = result5_json.hq(result5_json.json,"fileUrl");
                    				    gj.jmxc(new Runnable() {
                        			        public void run() { 
                        			            // When zf.dy reports fileUrl against null as true,
                        			            // this purchase path falls back to loading the
                        			            // original file_url in the llq view.
                        			            boolean jx_glide2 = zf.dy(fileUrl,null);
                                				if (!jx_glide2) {
                                				    download_url = fileUrl;
                                				    // 启动下载
                                                    llq.zrwz(download_url);
                                				}else{
                                				    download_url = file_url;
                                				    // 启动下载
                                                    llq.zrwz(download_url);
                                				}
                        			        }    
                        			    }); 
                    			    }	
                    			}else{
                    			    // Links that fail the "lanzou" test skip resolution and go
                    			    // straight to wl.fw.
                    			    gj.jmxc(new Runnable() {
                    			        public void run() { 
                    			            download_url = file_url;
                    			            // 启动下载
                                            wl.fw(download_url);
                    			        } 
                    			    }); 
                    			}
        	                }else{
    			                // This branch runs when the retried app_down reply has no "成功"
    			                // message.
    			                gj.jmxc(new Runnable() {
        			            public void run() { 
        			                gj.ts(message+"，正在购买中…");
        			            } 
        			        });
        	                }
                        }else{
                            // The purchase failed; its message is shown and nothing is downloaded.
                            gj.jmxc(new Runnable() {
    			                public void run() { 
    			                    gj.ts(message);
    			                } 
    			            }); 
                        }
        			}else{
        			    // A members-only reply shows its message with a prompt and opens
        			    // "buy_vip".
        			    if (zf.cz(result,"仅会员可以下载")) {
        			        zf.json jx_json = zf.json(result);
        			        Object message = jx_json.hq(jx_json.json,"message");
        			        gj.jmxc(new Runnable() {
			                    public void run() { 
			                        gj.ts(message+",请先开通会员！");
			    				    gj.tz("buy_vip");
			                    } 
			                }); 
        			    }else{
        			        zf.json result_json = zf.json(result);
        			    	Object message = result_json.hq(result_json.json,"message");
        			    	// A direct reply without "成功" in its message ends here, with only the
        			    	// raw reply already passed to gj.sc.
        			    	if (zf.cz(message,"成功")) {
        				        Object _data = result_json.hq(result_json.json,"data");
        					    final Object file_url = result_json.hq(_data,"file_url");
        					    
        					    // 判断如果是蓝奏云地址就进行解析
                    			boolean jx_condition = zf.cz(file_url,"lanzou");
                    			// The same resolution as on the purchase path, with one
                    			// difference: the final fallback passes file_url to wl.fw and
                    			// leaves download_url unchanged.
                    			if (jx_condition) {
                    			    /* 解析蓝奏云 */
                                   	String file_to = zf.th(file_url,".com/",".com/tp/");
        
                    			    //直接进行UA伪装
                    			    String useragent = "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN";
        
                    				String result4 = wl.hq(file_to,null,"utf-8",null,true,useragent,20000,20000,null);
                    				String tedomain = zf.qc(result4,"tedomain = '","';");
                    				String domianload = zf.qc(result4,"domianload = '","';");
        
                    				final String file_urls = tedomain+domianload;
        
                    				boolean jx_glide = zf.cz(file_urls,"file/?");
                    				if (jx_glide) {
                        			    gj.jmxc(new Runnable() {
                        			        public void run() { 
                        			            download_url = file_urls;
                        			            // 启动下载
                                                llq.zrwz(download_url);
                        			        } 
                        			    }); 
                    			    }else{
                    			        String result5 = wl.hq(main.lanzou_api+""+file_url,"","utf-8",null,true,main.ua,20000,20000,null);
                    				    zf.json result5_json = zf.json(result5);
                    				    final Object fileUrl = result5_json.hq(result5_json.json,"fileUrl");
                    				    gj.jmxc(new Runnable() {
                        			        public void run() { 
                        			            boolean jx_glide2 = zf.dy(fileUrl,null);
                                				if (!jx_glide2) {
                                				    download_url = fileUrl;
                                				    // 启动下载
                                                    llq.zrwz(download_url);
                                				}else{
                                				    // The fallback here opens the original file_url
                                				    // through wl.fw instead of the llq view.
                                				    wl.fw(file_url);
                                				}
                        			        }    
                        			    }); 
                    			    }	
                    			}else{
                    			    gj.jmxc(new Runnable() {
    							        public void run() { 
    							            download_url = file_url;
    							            // 启动下载
                                            wl.fw(download_url);
    							        } 
    							    }); 
    							}
        			        }
        			    }
        			}
                }
            });
        }else{
            gj.ts("请先登录！");
        }
    }
    
    /**
     * - 触发下载回调这个方法.
     */
    private void handleDownloadStart(final String down_url, final String userAgent, final String contentDisposition, final String mimeType, final long contentLength) {
    	//创建bottomSheetDialog对象
		BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(lei);
		// The sheet is shown before its views are styled, so the styling below is applied to a
		// sheet that is already visible.
		View view_ = bottomSheetDialog.getLayoutInflater().inflate(R.layout.app_lanzou_down_type, null);//键盘组件内容布局
		bottomSheetDialog.setContentView(view_);//dialog侦布局
		bottomSheetDialog.show();//显示
                  
        // design_bottom_sheet is the Material sheet container; making it transparent lets the
        // rounded shape below show at the corners.
        View framelayout = bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
        framelayout.setBackgroundResource(android.R.color.transparent);
       
       
        xxbj xxbj1 = st.xxbj(view_,R.id.xxbj1);
        LinearLayout layout = xxbj1.st;
        
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // Android reads these as x/y radius pairs for the top-left, top-right, bottom-right and
        // bottom-left corners, so only the two top corners are rounded, by 50px.
        shape.setCornerRadii(new float[]{50, 50, 50, 50, 0, 0, 0, 0});
        shape.setColor(Color.parseColor("#F6F6F6"));
        shape.setStroke(3, Color.parseColor("#F6F6F6"));
        
        //绑定
        layout.setBackgroundDrawable(shape);
        
       
        
        
        kp kp1 = st.kp(view_,R.id.kp1);
        kp kp2 = st.kp(view_,R.id.kp2);
        kp kp3 = st.kp(view_,R.id.kp3); 
       
        kp1.bwxgys("#FFFFFF");
        kp1.kpbjys(index.color);
        
        // kp1 only closes the sheet.
        kp1.sj.dj(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
       
        
   
        kp2.bwxgys("#EEEEEE");
        // kp2 closes the sheet and passes the download URL to wl.fw.
        kp2.sj.dj(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                wl.fw(down_url);
            }
        });
  
        
        
        kp3.bwxgys("#EEEEEE");
        // kp3 closes the sheet, passes the URL to xt.jqbxr and tells the user to open it in a
        // browser.
        kp3.sj.dj(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                
                // 复制下载链接,使用浏览器进行下载
                xt.jqbxr(down_url);
                gj.ts("下载链接复制成功！\n使用浏览器访问即可");
            }
        });
        
    }

    /**
     * - 网页加载拦截时回调这个方法.
     */
    private boolean handleShouldOverrideUrlLoading(WebView webView, String url) {
        

        // Returning false lets the WebView load every URL itself; nothing is intercepted.
        return false;
    } 

    //自动生成的监听器绑定方法,我劝你不要去修改
    private void _$_viewAutomaticSettingEvent() {
        // Passes a null view, the same way the other screen binds its views.
        _$_viewAutomaticSettingEvent(this,null);
    } 
    
	//自动生成的监听器绑定方法,我劝你不要去修改
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity,View v) {
        ((LinearLayout) findViewById(activity,v, R.id.xxbj2)).setOnClickListener(backClickListener);
        ((CardView) findViewById(activity,v, R.id.kp2)).setOnClickListener(downloadClickListener);
        // Exceptions from csh are swallowed, so the download listener and client below are still
        // set if it fails.
        try {
            st.llq(R.id.llq1).csh();
        }catch (Exception e) {

        }
        WebView webView = (WebView) findViewById(activity,v, R.id.llq1);
        webView.setDownloadListener(downloadListener);
        webView.setWebViewClient(webViewClientListener);
  
    	// Called last, after every listener is attached.
    	__layoutIsLoaded(activity,v);
    }
}
