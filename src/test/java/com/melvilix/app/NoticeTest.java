/*
 * Checks the notices tab: its list shows text rows and rows with an image, and tapping an image
 * opens picture with the image address, position and title.
 */
package com.melvilix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class NoticeTest {
	@Test
	public void noticesTabListsTextAndImageThatOpensPicture() {
		index i = Ui.startIndex();
		((View) i.findViewById(R.id.table_tx4).getParent()).performClick();
		RecyclerView list = index.ymgl[2].findViewById(R.id.v7lb1);
		assertTrue(Ui.until(() -> list.getChildCount() > 0, 10000));
		// Scrolls by one list height so that the second notice's row gets bound before it is
		// searched for by title.
		list.scrollBy(0, list.getHeight());
		assertTrue(Ui.until(() -> Ui.row(list, "会员活动") != null, 5000));
		View second = Ui.row(list, "会员活动");
		// Row texts are joined with " | ", so the type, the time, the title and the body are
		// checked in order.
		assertTrue(Ui.texts(second).startsWith("公告 | 2024-03-07 12:00:00 | 会员活动 | 会员限时优惠进行中。"));
		// A notice with no image keeps tx1 GONE.
		assertEquals(View.GONE, second.findViewById(R.id.tx1).getVisibility());
		// Scrolls back to the top, since the first row may have been recycled by the scroll.
		list.scrollToPosition(0);
		assertTrue(Ui.until(() -> Ui.row(list, "版本更新公告") != null, 5000));
		View first = Ui.row(list, "版本更新公告");
		assertTrue(Ui.texts(first).startsWith("公告 | 2024-03-01 10:00:00 | 版本更新公告 | 新版本上线，新增云游戏。"));
		View image = first.findViewById(R.id.tx1);
		assertEquals(View.VISIBLE, image.getVisibility());
		image.performClick();
		Intent shown = Ui.follow(i, picture.class, 5000).getIntent();
		assertEquals("http://images.melvilix.test/notice/1.png", shown.getStringExtra("img_url"));
		// All the extras are strings; the position is "0" for the notice's first image.
		assertEquals("0", shown.getStringExtra("img_position"));
		assertEquals("更新插图", shown.getStringExtra("title"));
	}

}
