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
  private ArrayList items;
  final CountryWarInquiryFragment owner;

  private void bindItem(ItemViewHolder paramItemViewHolder, int paramInt)
  {
    if (getCount() > 0)
    {
      paramItemViewHolder.timeText.setText((String)((Map)this.items.get(paramInt)).get("country_war_time"));
      paramItemViewHolder.dateText.setText((String)((Map)this.items.get(paramInt)).get("country_war_time_date"));
      paramItemViewHolder.declareText.setText((String)((Map)this.items.get(paramInt)).get("declare_warring_states"));
      paramItemViewHolder.defenseText.setText((String)((Map)this.items.get(paramInt)).get("defense_warring_states"));
      if (paramInt < CountryWarInquiryFragment.todayCount)
      {
        if (paramInt == 0)
          paramItemViewHolder.topAxis.setVisibility(View.GONE);
        else
          paramItemViewHolder.topAxis.setVisibility(View.VISIBLE);
        paramItemViewHolder.centerBlueAxis.setVisibility(View.GONE);
        paramItemViewHolder.centerWhiteAxis.setVisibility(View.VISIBLE);
        paramItemViewHolder.timeText.setTextColor(this.owner.getResources().getColor(R.color.white));
        paramItemViewHolder.dateText.setTextColor(this.owner.getResources().getColor(R.color.white));
        paramItemViewHolder.declareText.setTextColor(this.owner.getResources().getColor(R.color.white));
        paramItemViewHolder.defenseText.setTextColor(this.owner.getResources().getColor(R.color.white));
      }
      else
      {
        if (paramInt == 0)
          paramItemViewHolder.topAxis.setVisibility(View.GONE);
        else
          paramItemViewHolder.topAxis.setVisibility(View.VISIBLE);
        paramItemViewHolder.centerBlueAxis.setVisibility(View.VISIBLE);
        paramItemViewHolder.centerWhiteAxis.setVisibility(View.GONE);
        paramItemViewHolder.timeText.setTextColor(this.owner.getResources().getColor(R.color.country_war_child_tab));
        paramItemViewHolder.dateText.setTextColor(this.owner.getResources().getColor(R.color.country_war_child_tab));
        paramItemViewHolder.declareText.setTextColor(this.owner.getResources().getColor(R.color.country_war_child_tab));
        paramItemViewHolder.defenseText.setTextColor(this.owner.getResources().getColor(R.color.country_war_child_tab));
      }
    }
  }

  private LayoutInflater inflater;

  public CountryWarAdapter(CountryWarInquiryFragment paramConutyWarFragment,Context paramContext)
  {
    this.owner = paramConutyWarFragment;
    this.inflater = LayoutInflater.from(paramContext);
  }

  public void setItems(ArrayList paramArrayList)
  {
    this.items = paramArrayList;
  }

  public int getCount()
  {
    int i = 0;
    if (this.items != null)
      i = this.items.size();
    return i;
  }

  public Object getItem(int paramInt)
  {
    Object localObject = null;
    if (this.items != null)
      localObject = this.items.get(paramInt);
    return localObject;
  }

  public long getItemId(int position)
  {
    return 0L;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
        ItemViewHolder itemViewHolder;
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
          convertView = this.inflater.inflate(R.layout.country_war_inquiry_listview_item, null);
          itemViewHolder.timeText = ((TextView)convertView.findViewById(R.id.country_war_time));
          itemViewHolder.dateText = ((TextView)convertView.findViewById(R.id.country_war_time_date));
          itemViewHolder.declareText = ((TextView)convertView.findViewById(R.id.declare_warring_states));
          itemViewHolder.defenseText = ((TextView)convertView.findViewById(R.id.defense_warring_states));
          itemViewHolder.topAxis = ((ImageView)convertView.findViewById(R.id.time_axis_top));
          itemViewHolder.centerBlueAxis = ((ImageView)convertView.findViewById(R.id.time_axis_center_b));
          itemViewHolder.centerWhiteAxis = ((ImageView)convertView.findViewById(R.id.time_axis_center_w));
          itemViewHolder.bottomAxis = ((ImageView)convertView.findViewById(R.id.time_axis_bottom));
          convertView.setTag(itemViewHolder);
      }
      bindItem(itemViewHolder, position);
      return convertView;
  }
}
