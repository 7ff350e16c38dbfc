package com.melrovex.app.features.discovery.menu.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.melrovex.app.R;
import com.melrovex.app.features.discovery.home.listeners.DrawerItemClickListener;
import com.melrovex.app.features.discovery.menu.model.Menu;
import com.melrovex.app.features.dynamicUrl.CommonWebViewActivity;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.CommonUtils;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;
import com.melrovex.app.utils.LogUtils;

import java.util.ArrayList;

/**
 * Two-level drawer menu. Groups are the top-level Menu items and children are their data entries.
 * A child with its own data shows a nested ListView that opens in place. Only one group is kept
 * expanded at a time.
 */
public class HomeNavigationDrawerAdapter extends BaseExpandableListAdapter {
    private static final String TAG = "ExpandableListViewAdapt";
    RelativeLayout mRelativeLayoutChildExpand;
    AppCompatImageView mImageViewUpArrow;
    RelativeLayout layBackgroundParent;
    Activity context;
    ArrayList<Menu> parentArrayList;
    LayoutInflater inf;
    boolean isFromCategoryMenuScreen;
    /**
     * -1 means no group has been expanded or collapsed yet.
     */
    int previousGroup = -1;
    private ExpandableListView expandableListView;
    private DrawerItemClickListener drawerItemClickListener;

    public HomeNavigationDrawerAdapter(Activity context, ArrayList<Menu> menuHashMap, boolean isFromCategoryMenuScreen, ExpandableListView listView, DrawerItemClickListener drawerItemClickListener)
    {
        this.context = context;
        this.parentArrayList = menuHashMap;
        this.isFromCategoryMenuScreen = isFromCategoryMenuScreen;
        this.expandableListView = listView;
        this.drawerItemClickListener = drawerItemClickListener;
    }

    @Override
    public int getGroupCount() {
        return parentArrayList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group's data must be non-null here.
        return parentArrayList.get(groupPosition).data.size();
    }
    @Override
    public Object getGroup(int groupPosition) {
        return parentArrayList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return parentArrayList.get(groupPosition).data.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, so they stay stable only while parentArrayList keeps its order.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        try
        {
            Menu parentArrayItem = (Menu)getGroup(groupPosition);
            // The inflater is created on the first row and reused for both row types.
            if (inf == null)
                inf = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (convertView == null)
                convertView = inf.inflate(R.layout.row_item_navigation_drawer_menu_parent, parent, false);

            CustomViewTextView textviewCategoryName = (CustomViewTextView) convertView.findViewById(R.id.categoryName);
            AppCompatTextView textviewCategoryDesc = (AppCompatTextView) convertView.findViewById(R.id.categoryDescLabel);
            // A local variable; the field with the same name is not set here.
            RelativeLayout layBackgroundParent = (RelativeLayout) convertView.findViewById(R.id.layBackgroundParent);
            mImageViewUpArrow = (AppCompatImageView) convertView.findViewById(R.id.mImageViewUpArrow);

            LogUtils.logD("menuname====>", parentArrayItem.menuTarget.name+" url : "+parentArrayItem.menuTarget.uRL);
            if(parentArrayItem.data != null) {
                if(parentArrayItem.data.size()>0){
                    mImageViewUpArrow.setVisibility(View.VISIBLE);
                    // An expanded group
                    // gets the up chevron and top-rounded background; a collapsed one gets the
                    // down chevron and fully rounded background.
                    if (isExpanded) {
                        layBackgroundParent.setBackgroundResource(R.drawable.round_corners_two_up_group);
                        mImageViewUpArrow.setImageResource(R.drawable.chevron_up);
                    } else {
                        layBackgroundParent.setBackgroundResource(R.drawable.round_corners_four_group);
                        mImageViewUpArrow.setImageResource(R.drawable.chevron_down);
                    }
                }else {
                    // A group with no children shows a forward chevron, because expanding it opens
                    // a target instead (see onGroupExpanded).
                    layBackgroundParent.setBackgroundResource(R.drawable.round_corners_four_group);
                    mImageViewUpArrow.setImageResource(R.drawable.chevron_forward);
                }
            }else {
                layBackgroundParent.setBackgroundResource(R.drawable.round_corners_four_group);
                mImageViewUpArrow.setImageResource(R.drawable.chevron_forward);
            }


            textviewCategoryName.setText(parentArrayItem.name);

            if (parentArrayItem.desc != null && !parentArrayItem.desc.isEmpty()) {
                textviewCategoryDesc.setVisibility(View.VISIBLE);
            } else {
                textviewCategoryDesc.setVisibility(View.GONE);
            }
            // Set even when hidden, so a recycled row never shows a stale description.
            textviewCategoryDesc.setText(parentArrayItem.desc);
        }
        catch (Exception ex)
        {
            // Binding errors are only printed. The row is returned as it stands, and is still null
            // if inflation failed.
            ex.printStackTrace();
        }

        return convertView;
    }
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        try
        {

            final Menu child = (Menu)getChild(groupPosition, childPosition);

            if (inf == null)
                inf = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (convertView == null)
                convertView = inf.inflate(R.layout.row_item_category_level1, parent, false);

            final TextView tv = (TextView) convertView.findViewById(R.id.caption);
            tv.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/proximanova_light.ttf"));
            tv.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
            final AppCompatImageView mImageViewPlusMinus = (AppCompatImageView) convertView.findViewById(R.id.mImageViewPlusMinus);
            LinearLayout layChildBackground = (LinearLayout) convertView.findViewById(R.id.layChildBackground);
            mRelativeLayoutChildExpand = (RelativeLayout) convertView.findViewById(R.id.mRelativeLayoutChildExpand);
            final ListView listLevel1 = (ListView) convertView.findViewById(R.id.subSubLevel);
            listLevel1.setTag(child);
            // Hidden on every bind, so a recycled row never shows another child's open sublist.
            listLevel1.setVisibility(View.GONE);

            // Only a child whose menuTarget name is empty gets a nested adapter.
            if(!TextUtils.isEmpty(child.menuTarget.name)) {
                mImageViewPlusMinus.setImageResource(android.R.color.transparent);
            } else {
                ListViewAdapter adapterLevel1 = new ListViewAdapter(context, listLevel1, (ArrayList) child.data);
                    listLevel1.setAdapter(adapterLevel1);
                    // Runs after setAdapter so the height is computed from the new items.
                    CommonUtils.justifyListViewHeightBasedOnChildren(listLevel1);
            }

            // The tag records whether this child has a sublist.
            if(child.data != null && child.data.size()>0) {
                mImageViewPlusMinus.setImageResource(R.drawable.icon_plus);
                mImageViewPlusMinus.setTag(true);
            }else {
                mImageViewPlusMinus.setImageResource(android.R.color.transparent);
                mImageViewPlusMinus.setTag(false);
            }



            if (isLastChild){
                layChildBackground.setBackgroundResource(R.drawable.round_corners_two_bottom_group);
            } else {
                layChildBackground.setBackgroundResource(R.drawable.round_corners_0dp_group);
            }

            // A child with items toggles its sublist. A child with empty or null data is a leaf:
            // it is tracked and passed to the drawer listener.
            mRelativeLayoutChildExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(child.data != null){
                        if(child.data.size() > 0) {
                            if(listLevel1.getVisibility() == View.VISIBLE){
                                LogUtils.logD("menu===>", "1 =>"+child.menuTarget.name);
                                // Collapse: plus icon and normal weight again.
                                toggleAnimatedView(false, listLevel1);
                                tv.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
                                mImageViewPlusMinus.setImageResource(R.drawable.icon_plus);
                                tv.setTypeface(Typeface.create(tv.getTypeface(), Typeface.NORMAL));
                            }else  {
                                LogUtils.logD("menu===>", "2 ==>"+child.menuTarget.name);
                                tv.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
                                // Expand: minus icon and bold caption.
                                toggleAnimatedView(true, listLevel1);
                                mImageViewPlusMinus.setImageResource(R.drawable.icon_minus);
                                tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
                            }
						} else {
                            LogUtils.logD("menu===>", "3 ==>"+child.menuTarget.name);
                            LogUtils.logI(TAG, "onClick: child data size = 0 ; child name : "+child.menuTarget.name
                            +" url : "+child.menuTarget.uRL);

                            LogUtils.logD("namenav",child.menuTarget.name+" url : "+child.menuTarget.uRL);
                            OmnitureAnalytics.getInstance().trackActionCategoryMenuText(child.menuTarget.name);
                            drawerItemClickListener.onDrawerItemCLick(child);
                        }
                    }else {
                        OmnitureAnalytics.getInstance().trackActionCategoryMenuText(child.menuTarget.name);
                        drawerItemClickListener.onDrawerItemCLick(child);
                    }
                }
            });

            // Falls back to menuTarget.name when the child has no name.
            if(child.name != null)
            tv.setText(child.name);
            else
                tv.setText(child.menuTarget.name);

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }


        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

	private void toggleAnimatedView(final boolean animate, final View view)
	{
		// Visibility switches 200 ms after the animation starts, so a collapsing list stays laid
		// out while it scales out.
		final int duration = 200;
		Animation anim = AnimationUtils.loadAnimation(context, animate ? R.anim.scale_in_top_center
				: R.anim.scale_out_top_center);

		view.startAnimation(anim);
		view.postDelayed(new Runnable() {
			@Override
			public void run()
			{
				view.setVisibility(animate ? View.VISIBLE : View.GONE);
			}
		}, duration);
	}


	@Override
	public void onGroupExpanded(int groupPosition) {
		// Other groups are collapsed first. A group with no children is never expanded; it opens
		// its target through startGroupActivity instead.
		final Menu mGroup = (Menu)getGroup(groupPosition);
        closingOtherGroups(groupPosition);
		if(mGroup.data.size() >  0)
			super.onGroupExpanded(groupPosition);
		else
			startGroupActivity(mGroup);
	}

    private void startGroupActivity(Menu mGroup) {
        // Voice state is reset to 0 before any navigation from a group.
        PreferenceManager.getInstance(context).setActiveVoiceState(0);
        OmnitureAnalytics.getInstance().trackActionCategoryMenuText(mGroup.name);
        // The name is matched case-insensitively and opens a web view with fixed extras. Every
        // other leaf group goes to the drawer listener.
        if (mGroup.name.equalsIgnoreCase("About_us")) {
            context.startActivity(new Intent(context, CommonWebViewActivity.class)
                    .putExtra("webview", "shop.example/about_us?internal-storage=about_us")
                    .putExtra("action", "1"));
        } else {

            drawerItemClickListener.onDrawerItemCLick(mGroup);
        }
    }

    private void closingOtherGroups(int openGroup) {
        LogUtils.logI(TAG, "closingOtherGroups: ");
        // Example: with group 2 open, expanding group 5 collapses 2 and records 5. Re-expanding 5
        // collapses nothing.
        if (previousGroup != -1 && previousGroup != openGroup) {
            LogUtils.logI(TAG, "closingOtherGroups: position");
            expandableListView.collapseGroup(previousGroup);
        }
        // Assigned after collapseGroup, so openGroup is the value left recorded.
        previousGroup = openGroup;
    }


    @Override
	public void onGroupCollapsed(int groupPosition) {
        LogUtils.logI(TAG, "onGroupCollapsed: ");
		final Menu mGroup = (Menu)getGroup(groupPosition);
        // A collapse also records this group, so a later expand of another group does not try to
        // close it again.
        closingOtherGroups(groupPosition);
		// Childless groups skip the base call because they were never expanded.
		if(mGroup.data.size() >  0)
			super.onGroupCollapsed(groupPosition);
	}
}
