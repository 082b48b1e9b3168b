// Stand-in for AndroidX's FragmentPagerAdapter: each page of a ViewPager is a fragment's view.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    public final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Calls getItem for every page shown, unlike AndroidX, which first reuses a fragment it
        // already holds.
        Fragment fragment = getItem(position);
        manager.attach(fragment);
        fragment.view = fragment.E(LayoutInflater.from(container.getContext()), container, null);
        container.addView(fragment.view);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((Fragment) object).view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).view == view;
    }
}
