// Stands in for the LoopingViewPager library's adapter (not served), under R8's names: field a = the items,
// a(position, view) binds an item's view, c(container) makes one, d(list) replaces the items. When looping,
// a copy of the last item sits before the first and a copy of the first after the last.
package com.asksira.loopingviewpager;

import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import java.util.List;

public abstract class LoopingPagerAdapter<T> extends PagerAdapter {
    public List<T> a;
    boolean infinite = true;

    public LoopingPagerAdapter(List<T> itemList) { a = itemList; }

    protected abstract void a(int listPosition, View convertView);

    protected abstract View c(ViewGroup container);

    public void d(List<T> itemList) {
        a = itemList;
        notifyDataSetChanged();
    }

    public int getListCount() { return a == null ? 0 : a.size(); }

    boolean loops() { return infinite && getListCount() > 1; }

    /** The item shown at a pager position. */
    public int getListPosition(int position) {
        if (!loops()) return position;
        if (position == 0) return getListCount() - 1;
        if (position == getListCount() + 1) return 0;
        return position - 1;
    }

    @Override
    public int getCount() { return loops() ? getListCount() + 2 : getListCount(); }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = c(container);
        a(getListPosition(position), view);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) { return view == object; }

    @Override
    public int getItemPosition(@NonNull Object object) { return POSITION_NONE; }
}
