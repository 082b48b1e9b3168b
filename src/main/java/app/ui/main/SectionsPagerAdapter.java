/*
 * Feeds the routine and to-do fragments to the tabbed pager. getItem builds a new fragment each
 * time it is asked. getPageTitle and getCount both read TAB_TITLES, so the page count and the
 * titles stay in step with that array.
 */
package app.ui.main;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalnetec.timetable.R;

/**
 * Gives MainActivity's pager its two pages: the daily routine and the to-do list.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    private static final int[] TAB_TITLES = new int[]{R.string.tab_text_1, R.string.tab_text_2};
    public final Context context;

    public SectionsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            // Position 0 is the routine page; since getCount is 2, the only other position is 1,
            // the to-do page.
            return new app.tasks.TaskListFragment();
        }
        return new app.todo.TaskListFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0 and 1 would throw ArrayIndexOutOfBoundsException here.
        return context.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }
}
