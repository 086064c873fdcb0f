/*
 * Opens a screen that only shows the app_download_type layout. onCreate sets the layout and runs
 * the binding method, which attaches no listeners and only calls __layoutIsLoaded.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class app_download_type extends iActivity {


	//lei相当于this
	public final app_download_type lei = this;

	public final app_download_type 类 = this;
    
    /**
	 * - Activity生命周期函数
	 */
    @Override
	public void onCreate(Bundle savedInstanceState) {
        //后续代码必须书写在super.onCreate 之后
        super.onCreate(savedInstanceState);

        setContentView(R.layout.app_download_type);
        
        //引入视图自动设置方法
        _$_viewAutomaticSettingEvent();
    }
    
    
    //自动生成的监听器绑定方法,我劝你不要去修改
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this,null);
    } 
    
	//自动生成的监听器绑定方法,我劝你不要去修改
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity,View v) {
  
    	// Called with this activity and a null view, as in the other screen's binding.
    	__layoutIsLoaded(activity,v);
    }
}
