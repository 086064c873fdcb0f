// Stand-in for i.runlibrary.app.v.v7lb (missing runtime library): RecyclerView wrapper with the row list adapter.
package i.runlibrary.app.v;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import i.app.iActivity;
import i.runlibrary.app.sj;

public class v7lb extends kj<RecyclerView> {
	public v7lb(Activity a, RecyclerView v) {
		super(a, v);
	}

	/** Creates a list adapter whose rows are the given layout, bound by an instance of the item class, and sets it on this list. */
	public UserAdapter v7lbspq(Class<?> item, int layout) {
		UserAdapter u = new UserAdapter(a, item, layout);
		if (st.getLayoutManager() == null) st.setLayoutManager(new LinearLayoutManager(a));
		st.setAdapter(u);
		return u;
	}

	public static class UserAdapter extends RecyclerView.Adapter<UserAdapter.H> {
		private final Activity host;
		private final Class<?> item;
		private final int layout;
		/** Rows added so far (any thread); shown holds what the list displays since the last sx(). */
		private final List<Object[]> all = new ArrayList<>();
		private List<Object[]> shown = new ArrayList<>();

		UserAdapter(Activity host, Class<?> item, int layout) {
			this.host = host;
			this.item = item;
			this.layout = layout;
		}

		/** Appends a row: ids paired with values (negative ids are data only). Shown at the next sx(). */
		public void j(int[] ids, Object[] vals) {
			synchronized (all) {
				all.add(new Object[]{ids, vals});
			}
		}

		/** Publishes the added rows and refreshes the list. */
		public void sx() {
			synchronized (all) {
				shown = new ArrayList<>(all);
			}
			notifyDataSetChanged();
		}

		public int zs() {
			return shown.size();
		}

		/** Removes a row (gone from the list at the next sx()). */
		public void sc(int position) {
			synchronized (all) {
				all.remove(position);
			}
		}

		@Override
		public int getItemCount() {
			return shown.size();
		}

		@Override
		public H onCreateViewHolder(ViewGroup parent, int type) {
			H h = new H(LayoutInflater.from(host).inflate(layout, parent, false));
			try {
				h.item = (iActivity) item.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
			h.item._$_rtBindHost(host);
			return h;
		}

		@Override
		public void onBindViewHolder(H h, int position) {
			Object[] row = shown.get(position);
			int[] ids = (int[]) row[0];
			Object[] vals = (Object[]) row[1];
			View v = h.itemView;
			v.setTag(new sj.lb(position, ids, vals));
			for (int k = 0; k < ids.length; k++) {
				View c = ids[k] > 0 ? v.findViewById(ids[k]) : null;
				if (c instanceof TextView) ((TextView) c).setText(String.valueOf(vals[k]));
			}
			h.item._$_viewAutomaticSettingEvent(host, v);
		}

		static class H extends RecyclerView.ViewHolder {
			iActivity item;

			H(View v) {
				super(v);
			}
		}
	}
}
