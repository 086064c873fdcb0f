package com.melvilix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	@Test
	public void startReachesIndexWithThemeAndTabs() {
		index i = Ui.startIndex();
		assertEquals(4, index.ymgl.length);
		assertEquals(2, index.home_ymgl.length);
		assertEquals(Color.parseColor(index.color), ((TextView) i.findViewById(R.id.table_wb1)).getCurrentTextColor());
	}
}
