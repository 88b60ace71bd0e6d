/*
 * Supplies fragments and their titles to a ViewPager, and builds custom tab views whose text
 * colour marks the selected tab. addFragment appends to two parallel lists, so a fragment and its
 * title share one index for getItem, getPageTitle and getTabView. Callers change a tab's look by
 * passing a view from getTabView to setSelectTabView.
 */
package com.quabenix.chcapp.others.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.quabenix.chcapp.R;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerCustomAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Titles indexed in step with mFragments; addFragment is the only method that grows both
     * lists.
     */
    private List<String> mStrings = new ArrayList<>();
    private List<Integer> mIdImage = new ArrayList<>();
    private Context context;
    /**
     * Holds a colour resource id, not a colour value. It is resolved through ContextCompat when a
     * tab is selected.
     */
    private int selectTextColor = R.color.white;

    public ViewPagerCustomAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mStrings.get(position);
    }

    public void addFragment(Fragment fragment, String s) {
        mFragments.add(fragment);
        mStrings.add(s);
    }

    public View getTabView(int position) {
        // Inflated without a parent, so the caller must attach the view, for example as a tab's
        // custom view.
        View view = LayoutInflater.from(context).inflate(R.layout.view_custom_tab_title_home, null);
        TextView textView = (TextView)view.findViewById(R.id.tabTitle_tvTitle);
        textView.setText(mStrings.get(position));
        return view;
    }

    public void setSelectTabView(View view, boolean isSelect) {
        TextView textView = (TextView)view.findViewById(R.id.tabTitle_tvTitle);
        int color;
        if (isSelect) {
            color = ContextCompat.getColor(context, selectTextColor);
        } else {
            // Unselected tabs always use the martini colour resource, whatever selectTextColor
            // holds.
            color = ContextCompat.getColor(context, R.color.martini);
        }
        textView.setTextColor(color);
    }

    public void setSelectedTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes the pager treat every page as changed on
        // notifyDataSetChanged, so all pages are rebuilt.
        return POSITION_NONE;
    }
}
