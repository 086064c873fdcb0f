/*
 * Runs the home screen: it attaches click handlers to three image buttons, the search card and the
 * ViewPager hdct1. When page 0 or 1 is selected, it restyles shared header views taken from
 * index.ymgl[0] and index.home_ymgl[0], not from this activity's own layout. Those static arrays
 * must therefore be filled before a page is selected. Page 0 gives white icons over a clear
 * header, and page 1 gives dark icons on white.
 */
package com.melvilix.app;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import i.app.iActivity;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;

public class home extends iActivity {
	/**
	 * lei and 类 both hold this same activity instance.
	 */
	public final home lei = this;
	public final home 类 = this;
	public Context ays;
	/**
	 * Starts at 2, becomes 1 when page 0 is selected (position + 1) and 6 when page 1 is selected
	 * (position + 5).
	 */
	public int pn0 = 2;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		_$_viewAutomaticSettingEvent();
	}
	@Override
	public void __layoutIsLoaded(Activity act, View contentView) {
		ays = act;
	}

	// ViewPager 页面变化监听
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			onPageSelectedHandler(position);
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			onPageScrolledHandler(position, positionOffset, positionOffsetPixels);
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			onPageScrollStateChangedHandler(state);
		}
	};

	private View.OnClickListener uaoanClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onUaoanClick(v);
		}
	};

	/**
	 * Starts UaoanDownActivity from ays, then installs a listener on Uaoan_DownAdapter that passes
	 * each clicked name to wj.dk. startActivity returns before the new activity is built, so this
	 * listener is in place before anything there can be clicked.
	 */
	private void onUaoanClick (View v) {
	ays.startActivity(new Intent(ays,
	UaoanDownActivity.class));
	Uaoan_DownAdapter.setOnClickListener(new
	Uaoan_DownAdapter.OnClickListener() {
	@Override
	public void onClick(String name) {
	wj.dk(name);
	}
	});
	}

    private View.OnClickListener devClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onDevClick(v);
        }
    };

	private void onDevClick (View v) {
    gj.ts("开发中");
	}

	private View.OnClickListener signClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onSignClick(v);
		}
	};

	private void onSignClick (View v) {
    // The address is main.url with the sign-in query appended, passed under the key url together
    // with the page name user_url_page.
    gj.tz("user_url_page",new String[]{"url"}, new String[]{main.url+"index.php?c=sign&m=in"});

	}

	private View.OnClickListener searchClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onSearchClick(v);
		}
	};

	private void onSearchClick (View v) {
		gj.tz("fresh_search");
	}

	private void onPageSelectedHandler(int position) {
		// Every view below comes from pageViews except xxbj5, which is found under
		// index.home_ymgl[0]; xxbj5_main is the same id looked up under pageViews.
		View pageViews = index.ymgl[0];
		hdct home_hdct = index.home_hdct;
		View home_ymgl = index.home_ymgl[0];
		
		View dbdhl1 = st.st(pageViews,R.id.dbdhl1);
		View dbdhl2 = st.st(pageViews,R.id.dbdhl2);
		tx tx1 = st.tx(pageViews,R.id.tx1);
		tx tx2 = st.tx(pageViews,R.id.tx2);
		tx tx3 = st.tx(pageViews,R.id.tx3);
		tx tx4 = st.tx(pageViews,R.id.tx4);
		kp kp1 = st.kp(pageViews,R.id.kp1);
		wb wb1 = st.wb(pageViews,R.id.wb1);
		xxbj xxbj5 = st.xxbj(home_ymgl,R.id.xxbj5);
		xxbj xxbj1 = st.xxbj(pageViews,R.id.xxbj1);
		xdbj xdbj2 = st.xdbj(pageViews,R.id.xdbj2);
		xxbj xxbj3 = st.xxbj(pageViews,R.id.xxbj3);
		xxbj xxbj4 = st.xxbj(pageViews,R.id.xxbj4);
		xxbj xxbj5_main = st.xxbj(pageViews,R.id.xxbj5);
		
		// Only positions 0 and 1 are handled; any other page leaves the views and pn0 unchanged.
		if (position == 0) {
			dbdhl1.setVisibility(View.VISIBLE);
			dbdhl2.setVisibility(View.GONE);
			xt.pm().ztl("#00000000", 0);
			tx1.st.setColorFilter(Color.parseColor("#FFFFFF"));
			tx2.st.setColorFilter(Color.parseColor("#FFFFFF"));
			tx3.st.setColorFilter(Color.parseColor("#FFFFFF"));
			tx4.st.setColorFilter(Color.parseColor("#FFFFFF"));
			wb1.zfys("#FFFFFF");
			wb1.zf("搜索");
			kp1.kpbjys("#30ffffff");
			xxbj5_main.kjd("visible");
			xxbj3.st.setBackgroundColor(0xFFFFFFFF);
			// ArgbEvaluator blends each channel, so halfway through the 200 ms fade from
			// 0xFFFFFFFF to 0x00FFFFFF only alpha has moved, to about 128. The default integer
			// evaluator would average the signed values -1 and 16777215 to 8388607 (0x007FFFFF), a
			// different color.
			ObjectAnimator colorAnim2 = ObjectAnimator.ofInt(xxbj3.st,
			"backgroundColor", 0xFFFFFFFF, 0x00FFFFFF);
			colorAnim2.setDuration(200);
			colorAnim2.setEvaluator(new ArgbEvaluator());
			colorAnim2.start();
			xxbj3.st.setBackgroundColor(0xFFFFFFFF);
			ObjectAnimator colorAnim3 = ObjectAnimator.ofInt(xxbj5.st,
			"backgroundColor", 0xFFFFFFFF, 0x00FFFFFF);
			colorAnim3.setDuration(200);
			colorAnim3.setEvaluator(new ArgbEvaluator());
			colorAnim3.start();
			pn0 = position + 1;
			// The search card's click handler is replaced only on page 0; the page 1 branch keeps
			// whatever handler is already set.
			kp1.sj.dj(new View.OnClickListener() {
					@Override
					public void onClick(View p1){
						gj.tz("fresh_search");
					}
				});
		
					// The branch taken on zf.dy(index.image_color, null) decides between parsing
					// index.color as a color string and casting image_color to an int color.
					if (zf.dy(index.image_color, null)) {
						xxbj1.st.setBackgroundColor(Color.parseColor(index.color));
					} else {
						xxbj1.st.setBackgroundColor((int)index.image_color);
					}
				
		} else if (position == 1) {
			dbdhl1.setVisibility(View.GONE);
			dbdhl2.setVisibility(View.VISIBLE);
			xt.pm().ztl("#00000000", 1);
			tx1.st.setColorFilter(Color.parseColor("#000000"));
			tx2.st.setColorFilter(Color.parseColor("#000000"));
			tx3.st.setColorFilter(Color.parseColor("#000000"));
			tx4.st.setColorFilter(Color.parseColor("#9E9E9E"));
			wb1.zfys("#9E9E9E");
			wb1.zf("小霸王街机，其乐无穷");
			kp1.kpbjys("#FFFFFF");
			xxbj1.bj("#00FFFFFF");
			xxbj3.bj("#00FFFFFF");
			xxbj4.kjd("visible");
			xxbj5_main.kjd("gone");
			xdbj2.kjd("visible");
			pn0 = position + 5;
		}
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity act, View contentView) {
		// Each lookup is cast to the type the layout must hold at that id; any other view type
		// there throws ClassCastException during onCreate.
		ImageView tx1 = (ImageView) findViewById(act, contentView, R.id.tx1);
		tx1.setOnClickListener(uaoanClickListener);
		ImageView tx2 = (ImageView) findViewById(act, contentView, R.id.tx2);
		tx2.setOnClickListener(devClickListener);
		ImageView tx3 = (ImageView) findViewById(act, contentView, R.id.tx3);
		tx3.setOnClickListener(signClickListener);
		CardView kp1 = (CardView) findViewById(act, contentView, R.id.kp1);
		kp1.setOnClickListener(searchClickListener);
		ViewPager hdct1 = (ViewPager) findViewById(act, contentView, R.id.hdct1);
		hdct1.setOnPageChangeListener(pageChangeListener);

		// Runs after every listener is attached; home's override stores act in ays, which
		// onUaoanClick needs.
		__layoutIsLoaded(act,contentView);
	}

	/**
	 * Scroll progress and scroll state are ignored; the header changes only on page selection.
	 */
	private void onPageScrolledHandler(int position, float positionOffset, int positionOffsetPixels) {

	}


	private void onPageScrollStateChangedHandler(int state)
	{
	}

}
