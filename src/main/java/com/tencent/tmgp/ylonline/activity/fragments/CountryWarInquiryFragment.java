package com.tencent.tmgp.ylonline.activity.fragments;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.app.BaseApplicationImpl;
import com.tencent.tmgp.ylonline.app.BaseFragment;
import com.tencent.tmgp.ylonline.app.CountryWarListviewHeader;
import com.tencent.tmgp.ylonline.app.DataCallback;
import com.tencent.tmgp.ylonline.app.RefreshListener;
import com.tencent.tmgp.ylonline.data.CountryWarInfoCard;
import com.tencent.tmgp.ylonline.data.ZoneNames;
import com.tencent.tmgp.ylonline.utils.DialogUtil;
import com.tencent.widget.CustomDialog;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class CountryWarInquiryFragment
  extends BaseFragment
{
  CountryWarAdapter adapter;
  int count = 0;
  ArrayList attackIds = new ArrayList();
  ArrayList defendIds = new ArrayList();
  ArrayList startTimes = new ArrayList();
  CountryWarHandler handler = new CountryWarHandler(this);
  private CustomDialog dialog = null;
  private ListView listView;
  private ArrayList items;
  public static int todayCount = 0;
  private View rootView;
  public CountryWarListviewHeader refreshHeader;

  DataCallback dataCallback = new DataCallback()
  {
      protected void onCountryWarInfo(boolean paramAnonymousBoolean, Object paramAnonymousObject) {
          ArrayList localArrayList;
          if (paramAnonymousBoolean)
          {
            try
            {
              localArrayList = new ArrayList();
              localArrayList = (ArrayList)paramAnonymousObject;
              CountryWarInquiryFragment.this.count = localArrayList.size();
              if (CountryWarInquiryFragment.this.count > 0)
              {
                CountryWarInquiryFragment.this.clearData();
                for (int i = 0; i < CountryWarInquiryFragment.this.count; i++)
                {
                  CountryWarInquiryFragment.this.startTimes.add(Long.valueOf(((CountryWarInfoCard)localArrayList.get(i)).start_time));
                  CountryWarInquiryFragment.this.attackIds.add(Integer.valueOf(((CountryWarInfoCard)localArrayList.get(i)).attack_id));
                  CountryWarInquiryFragment.this.defendIds.add(Integer.valueOf(((CountryWarInfoCard)localArrayList.get(i)).defend_id));
                }
                CountryWarInquiryFragment.this.handler.sendEmptyMessage(1001);
              }
              else
              {
                CountryWarInquiryFragment.this.showEmptyDialog();
              }
            }
            catch (Exception localException)
            {
              localException.printStackTrace();
              return;
            }
          }
          else
            CountryWarInquiryFragment.this.showEmptyDialog();
      }
  };

  // Day offset of a start time given in epoch seconds, counted in calendar days from today
  public static int getDayOffset(Long paramLong)
  {
    Calendar localCalendar = Calendar.getInstance();
    localCalendar.set(localCalendar.get(1), localCalendar.get(2), localCalendar.get(5), 0, 0, 0);
    localCalendar.set(14, 0);
    long l1 = localCalendar.getTimeInMillis() - paramLong.longValue() * 1000L;
    long l2 = (long)Math.ceil(l1 / 24L / 60L / 60L / 1000.0F);
    long l3 = (long)Math.ceil(l1 / 60L / 60L / 1000.0F);
    int i = 0;
    int j = Calendar.getInstance().get(5);
    Date localDate = new Date(paramLong.longValue() * 1000L);
    if (j != localDate.getDate())
    {
      java.util.Date localDate2 = new java.util.Date();
      Date localDate1 = new Date(paramLong.longValue() * 1000L);
      if (localDate1.before(localDate2))
      {
          if (l2 - 1L > 0L)
              i = -(int) l2;
          else
              i = -1;
      }
      else
      {
          if (-l2 - 1L > 0L)
              i = (int) -l2;
          else
              i = 1;
      }
    }
    else
    {
      if (l2 - 1L > 0L)
      {
        i = (int)l2;
      }
      else if (l3 - 1L > 0L)
      {
          if (l3 >= 24L)
              i = 1;
          else
              i = 0;
      }
    }
    return i;
  }

  final ArrayList buildItems()
  {
    if (!this.items.isEmpty())
      this.items.clear();
    todayCount = 0;
    int i = 0;
    while (true)
    {
      if (i >= this.count)
        return this.items;
      HashMap localHashMap = new HashMap();
      localHashMap.put("declare_warring_states", getResources().getString(ZoneNames.zoneNameResId(((Integer)this.attackIds.get(i)).intValue())));
      localHashMap.put("defense_warring_states", getResources().getString(ZoneNames.zoneNameResId(((Integer)this.defendIds.get(i)).intValue())));
      localHashMap.put("country_war_time", formatDate((Long)this.startTimes.get(i)));
      if (getDayOffset((Long)this.startTimes.get(i)) == 0)
      {
        localHashMap.put("country_war_time_date", getResources().getString(R.string.today));
        todayCount += 1;
      }
      else if (getDayOffset((Long)this.startTimes.get(i)) == 1)
        localHashMap.put("country_war_time_date", getResources().getString(R.string.tomorrow));
      else if (getDayOffset((Long)this.startTimes.get(i)) < 0)
        localHashMap.put("country_war_time_date", -1 * getDayOffset((Long)this.startTimes.get(i)) + getResources().getString(R.string.countey_inquiry_date_before));
      else
        localHashMap.put("country_war_time_date", getDayOffset((Long)this.startTimes.get(i)) + getResources().getString(R.string.countey_inquiry_date_end));
      this.items.add(localHashMap);
      i++;
    }
  }

  public View onCreateView(LayoutInflater paramLayoutInflater)
  {
      this.rootView = paramLayoutInflater.inflate(R.layout.country_war_inquiry, null, false);
      this.refreshHeader = ((CountryWarListviewHeader)this.rootView.findViewById(R.id.refreshable_view));
      this.listView = ((ListView)this.rootView.findViewById(R.id.country_war_content));
      this.refreshHeader.setOnRefreshListener(new RefreshListener() {
          public void onRefresh() {
              BaseApplicationImpl.getInstance().sendRequest(10012, "");
          }
      });
      this.items = new ArrayList();
      this.adapter = new CountryWarAdapter(this, getActivity());
      this.adapter.setItems(this.items);
      this.listView.setSelector(new ColorDrawable(0));
      this.listView.setAdapter(this.adapter);
      this.adapter.notifyDataSetChanged();
      return this.rootView;
  }

  public String formatDate(Long paramLong)
  {
    Date localDate = new Date(paramLong.longValue() * 1000L);
    return new SimpleDateFormat("yyyy年MM月dd日").format(localDate);
  }

  public void onResume2()
  {
    super.onResume2();
  }

  public void setVisible(boolean paramBoolean)
  {
    super.setVisible(paramBoolean);
    BaseApplicationImpl.getInstance().addListener(this.dataCallback, false);
    BaseApplicationImpl.getInstance().sendRequest(10012, "");
  }

  public void hide()
  {
    super.hide();
    BaseApplicationImpl.getInstance().removeListener(this.dataCallback);
  }

  public void onDestroy()
  {
    super.onDestroy();
    if (this.dialog != null)
    {
      this.dialog.dismiss();
      this.dialog = null;
    }
  }

  public void showEmptyDialog()
  {
    this.refreshHeader.onRefreshComplete();
    this.dialog = DialogUtil.createDialog(getActivity(), R.layout.yl_warning_dialog, getString2(R.string.dialog_warning_web), getString2(R.string.country_war_data_dialog_text), 0, R.string.button_ok, null, new DialogInterface.OnClickListener()
    {
      public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
      {
        paramAnonymousDialogInterface.dismiss();
      }
    });
    this.dialog.show();
  }

  public void clearData()
  {
    this.todayCount = 0;
    if (!this.startTimes.isEmpty())
      this.startTimes.clear();
    if (!this.attackIds.isEmpty())
      this.attackIds.clear();
    if (!this.defendIds.isEmpty())
      this.defendIds.clear();
  }
}
