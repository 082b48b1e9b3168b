/*
 * Main screen: inflates the layout, tints the navigation bar in night mode, then wires a tabbed
 * ViewPager. The pager gets its adapter before the TabLayout is attached, because
 * setupWithViewPager builds the tabs from the adapter's pages.
 */
package com.jalnetec.timetable;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import b.b.c.h_2;
import b.h.i.l;

import app.ui.insets.ViewPagerInsetsListener;
import app.ui.main.SectionsPagerAdapter;

import com.google.android.material.tabs.TabLayout;

public class MainActivity extends h_2 {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    
    // Masking uiMode keeps only the night bits. Only the night-yes case changes the window; the
    // other two cases just print to standard output.
    int nightModeFlags = getApplicationContext().getResources().getConfiguration().uiMode &
            Configuration.UI_MODE_NIGHT_MASK;
        switch (nightModeFlags) {
            case Configuration.UI_MODE_NIGHT_YES:
                getWindow().setNavigationBarColor(getResources().getColor(R.color.navigation));
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                System.out.println("daymode");
                break;
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                System.out.println("kya pta");
                break;
        }


    // Create an instance of the tab layout from the view.
    // Set the viewpager for the tab layout.
    SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(this, l());
    ViewPager viewPager = findViewById(R.id.view_pager);
    viewPager.setAdapter(sectionsPagerAdapter);
    // Window insets for the pager go to a ViewPagerInsetsListener built around that same pager.
    l.setOnApplyWindowInsetsListener(viewPager, new ViewPagerInsetsListener(viewPager));
    TabLayout tabs = findViewById(R.id.tabs);
    tabs.setupWithViewPager(viewPager);

  }
}
