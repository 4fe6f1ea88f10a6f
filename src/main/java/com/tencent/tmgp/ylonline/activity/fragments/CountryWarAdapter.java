/*
 * Feeds the country-war timeline list, where each row is a string map built by
 * CountryWarInquiryFragment.buildItems and read by key into an ItemViewHolder. getView reuses a
 * recycled row when its tag holds a holder, and otherwise inflates a new row and caches its views
 * in the tag. bindItem then fills the text and picks the timeline style. The item list is the
 * fragment's own list object, so rebuilding that list and calling notifyDataSetChanged is what
 * refreshes the rows.
 */
package com.tencent.tmgp.ylonline.activity.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.tmgp.ylonline.R;

import java.util.ArrayList;
import java.util.Map;

public class CountryWarAdapter extends BaseAdapter
{
  /**
   * Shared by reference with the fragment's list of row maps; while it is null the adapter reports
   * zero rows.
   */
  private ArrayList items;
  /**
   * Supplies the resources that bindItem uses for text colours.
   */
  final CountryWarInquiryFragment owner;

  /**
   * Row styling depends on the static todayCount: positions below it are treated as today's
   * entries, so today's rows must come first in the list. Example: with todayCount 2, rows 0 and 1
   * get white text and the white axis, and rows from 2 on get the child-tab colour and the blue
   * axis.
   */
  private void bindItem(ItemViewHolder holder, int position)
  {
    if (getCount() > 0)
    {
      holder.timeText.setText((String)((Map)this.items.get(position)).get("country_war_time"));
      holder.dateText.setText((String)((Map)this.items.get(position)).get("country_war_time_date"));
      holder.declareText.setText((String)((Map)this.items.get(position)).get("declare_warring_states"));
      holder.defenseText.setText((String)((Map)this.items.get(position)).get("defense_warring_states"));
      if (position < CountryWarInquiryFragment.todayCount)
      {
        // The top axis segment is hidden only on row 0, so the timeline line starts at the first
        // entry.
        if (position == 0)
          holder.topAxis.setVisibility(View.GONE);
        else
          holder.topAxis.setVisibility(View.VISIBLE);
        holder.centerBlueAxis.setVisibility(View.GONE);
        holder.centerWhiteAxis.setVisibility(View.VISIBLE);
        holder.timeText.setTextColor(this.owner.getResources().getColor(R.color.white));
        holder.dateText.setTextColor(this.owner.getResources().getColor(R.color.white));
        holder.declareText.setTextColor(this.owner.getResources().getColor(R.color.white));
        holder.defenseText.setTextColor(this.owner.getResources().getColor(R.color.white));
      }
      else
      {
        if (position == 0)
          holder.topAxis.setVisibility(View.GONE);
        else
          holder.topAxis.setVisibility(View.VISIBLE);
        holder.centerBlueAxis.setVisibility(View.VISIBLE);
        holder.centerWhiteAxis.setVisibility(View.GONE);
        holder.timeText.setTextColor(this.owner.getResources().getColor(R.color.country_war_child_tab));
        holder.dateText.setTextColor(this.owner.getResources().getColor(R.color.country_war_child_tab));
        holder.declareText.setTextColor(this.owner.getResources().getColor(R.color.country_war_child_tab));
        holder.defenseText.setTextColor(this.owner.getResources().getColor(R.color.country_war_child_tab));
      }
    }
  }

  private LayoutInflater inflater;

  public CountryWarAdapter(CountryWarInquiryFragment fragment,Context context)
  {
    this.owner = fragment;
    this.inflater = LayoutInflater.from(context);
  }

  public void setItems(ArrayList items)
  {
    this.items = items;
  }

  public int getCount()
  {
    int count = 0;
    if (this.items != null)
      count = this.items.size();
    return count;
  }

  public Object getItem(int position)
  {
    Object item = null;
    if (this.items != null)
      item = this.items.get(position);
    return item;
  }

  /**
   * Every row reports id 0, so ids cannot tell rows apart.
   */
  public long getItemId(int position)
  {
    return 0L;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
        ItemViewHolder itemViewHolder;
      // A recycled view is reused only if its tag is an ItemViewHolder; anything else is treated
      // as if there were no view, and a fresh row is inflated.
      if ((convertView != null) && ((convertView.getTag() instanceof ItemViewHolder)))
      {
        itemViewHolder = (ItemViewHolder)convertView.getTag();
      }
      else
      {
        itemViewHolder = null;
      }

      if (itemViewHolder == null)
      {
          itemViewHolder = new ItemViewHolder();
          // The row is inflated without a parent, so the layout params of the XML root are not
          // applied.
          convertView = this.inflater.inflate(R.layout.country_war_inquiry_listview_item, null);
          itemViewHolder.timeText = ((TextView)convertView.findViewById(R.id.country_war_time));
          itemViewHolder.dateText = ((TextView)convertView.findViewById(R.id.country_war_time_date));
          itemViewHolder.declareText = ((TextView)convertView.findViewById(R.id.declare_warring_states));
          itemViewHolder.defenseText = ((TextView)convertView.findViewById(R.id.defense_warring_states));
          itemViewHolder.topAxis = ((ImageView)convertView.findViewById(R.id.time_axis_top));
          itemViewHolder.centerBlueAxis = ((ImageView)convertView.findViewById(R.id.time_axis_center_b));
          itemViewHolder.centerWhiteAxis = ((ImageView)convertView.findViewById(R.id.time_axis_center_w));
          itemViewHolder.bottomAxis = ((ImageView)convertView.findViewById(R.id.time_axis_bottom));
          // Caching the holder in the tag lets later calls for a recycled row skip the
          // findViewById lookups.
          convertView.setTag(itemViewHolder);
      }
      bindItem(itemViewHolder, position);
      return convertView;
  }
}
