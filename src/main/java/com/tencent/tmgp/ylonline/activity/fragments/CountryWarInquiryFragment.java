/*
 * Shows the schedule of country wars as a timeline list. Becoming visible registers dataCallback
 * and sends request 10012, and pulling the refresh header sends the request again. A successful
 * reply is copied into three parallel lists (start time, attacker id, defender id) plus count.
 * Message 1001 then makes the handler call buildItems, which turns those lists into the row maps
 * the adapter shows and counts today's entries into the static todayCount. An empty or failed
 * reply ends the refresh and shows a warning dialog instead.
 */
package com.tencent.tmgp.ylonline.activity.fragments;

import android.content.DialogInterface;
import android.graphics.Color;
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
  /**
   * Number of entries in the last non-empty reply; buildItems reads exactly this many from each of
   * the three parallel lists.
   */
  int count = 0;
  ArrayList attackIds = new ArrayList();
  ArrayList defendIds = new ArrayList();
  ArrayList startTimes = new ArrayList();
  CountryWarHandler handler = new CountryWarHandler(this);
  private CustomDialog dialog = null;
  private ListView listView;
  private ArrayList items;
  /**
   * Static, so it is shared by every instance and read directly by CountryWarAdapter to style
   * today's rows.
   */
  public static int todayCount = 0;
  private View rootView;
  public CountryWarListviewHeader refreshHeader;

  DataCallback dataCallback = new DataCallback()
  {
      // The payload is cast to an ArrayList of CountryWarInfoCard; a wrong type throws inside the
      // try and is only printed.
      protected void onCountryWarInfo(boolean success, Object payload) {
          ArrayList infoList;
          if (success)
          {
            try
            {
              infoList = new ArrayList();
              infoList = (ArrayList)payload;
              CountryWarInquiryFragment.this.count = infoList.size();
              if (CountryWarInquiryFragment.this.count > 0)
              {
                // Old entries are cleared only when new ones arrive, so an empty reply leaves the
                // previous list on screen.
                CountryWarInquiryFragment.this.clearData();
                for (int i = 0; i < CountryWarInquiryFragment.this.count; i++)
                {
                  CountryWarInquiryFragment.this.startTimes.add(Long.valueOf(((CountryWarInfoCard)infoList.get(i)).start_time));
                  CountryWarInquiryFragment.this.attackIds.add(Integer.valueOf(((CountryWarInfoCard)infoList.get(i)).attack_id));
                  CountryWarInquiryFragment.this.defendIds.add(Integer.valueOf(((CountryWarInfoCard)infoList.get(i)).defend_id));
                }
                // Rebuilding is passed to the handler, so the list and adapter change on the
                // handler's looper rather than inside the callback.
                CountryWarInquiryFragment.this.handler.sendEmptyMessage(1001);
              }
              else
              {
                CountryWarInquiryFragment.this.showEmptyDialog();
              }
            }
            catch (Exception e)
            {
              e.printStackTrace();
              return;
            }
          }
          else
            CountryWarInquiryFragment.this.showEmptyDialog();
      }
  };

  // Day offset of a start time given in epoch seconds, counted in calendar days from today
  public static int getDayOffset(Long startTime)
  {
    Calendar today = Calendar.getInstance();
    today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
    today.set(Calendar.MILLISECOND, 0);
    // Milliseconds from the start time to local midnight today: positive for starts before today's
    // midnight, negative for starts after it.
    long millisSinceStart = today.getTimeInMillis() - startTime.longValue() * 1000L;
    // The long divisions truncate toward zero before the final float division, and ceil then
    // rounds up. Example: a start three days ago at 10:00 is 62 hours before midnight, 2.58 days,
    // so days is 3. A start tomorrow at 10:00 is -34 hours, -1.41 days, so days is -1.
    long days = (long)Math.ceil(millisSinceStart / 24L / 60L / 60L / 1000.0F);
    long hours = (long)Math.ceil(millisSinceStart / 60L / 60L / 1000.0F);
    int offset = 0;
    int dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    Date startDate = new Date(startTime.longValue() * 1000L);
    // When the day of month differs, a past start yields -days but at least -1 in size, and a
    // future start yields -days but at least 1. With the examples above, three days ago gives -3
    // and tomorrow at 10:00 gives 1.
    if (dayOfMonth != startDate.getDate())
    {
      java.util.Date now = new java.util.Date();
      Date start = new Date(startTime.longValue() * 1000L);
      if (start.before(now))
      {
          if (days - 1L > 0L)
              offset = -(int) days;
          else
              offset = -1;
      }
      else
      {
          if (-days - 1L > 0L)
              offset = (int) -days;
          else
              offset = 1;
      }
    }
    else
    {
      // When the day of month matches, a start later today, say at 20:00, gives days 0 and hours
      // -20, so neither test passes and the offset stays 0.
      if (days - 1L > 0L)
      {
        offset = (int)days;
      }
      else if (hours - 1L > 0L)
      {
          if (hours >= 24L)
              offset = 1;
          else
              offset = 0;
      }
    }
    return offset;
  }

  final ArrayList buildItems()
  {
    // Clears the list in place rather than replacing it, because the adapter holds this same
    // object.
    if (!this.items.isEmpty())
      this.items.clear();
    // Reset before counting, so todayCount covers only the rows built in this pass.
    todayCount = 0;
    int i = 0;
    while (true)
    {
      if (i >= this.count)
        return this.items;
      HashMap row = new HashMap();
      row.put("declare_warring_states", getResources().getString(ZoneNames.zoneNameResId(((Integer)this.attackIds.get(i)).intValue())));
      row.put("defense_warring_states", getResources().getString(ZoneNames.zoneNameResId(((Integer)this.defendIds.get(i)).intValue())));
      row.put("country_war_time", formatDate((Long)this.startTimes.get(i)));
      // Offsets map to labels: 0 means today and is counted, 1 means tomorrow, a negative n shows
      // its size with the before suffix, and larger values show the number with the end suffix.
      // getDayOffset is recomputed for each test.
      if (getDayOffset((Long)this.startTimes.get(i)) == 0)
      {
        row.put("country_war_time_date", getResources().getString(R.string.today));
        todayCount += 1;
      }
      else if (getDayOffset((Long)this.startTimes.get(i)) == 1)
        row.put("country_war_time_date", getResources().getString(R.string.tomorrow));
      else if (getDayOffset((Long)this.startTimes.get(i)) < 0)
        row.put("country_war_time_date", -1 * getDayOffset((Long)this.startTimes.get(i)) + getResources().getString(R.string.countey_inquiry_date_before));
      else
        row.put("country_war_time_date", getDayOffset((Long)this.startTimes.get(i)) + getResources().getString(R.string.countey_inquiry_date_end));
      this.items.add(row);
      i++;
    }
  }

  public View onCreateView(LayoutInflater inflater)
  {
      this.rootView = inflater.inflate(R.layout.country_war_inquiry, null, false);
      this.refreshHeader = ((CountryWarListviewHeader)this.rootView.findViewById(R.id.refreshable_view));
      this.listView = ((ListView)this.rootView.findViewById(R.id.country_war_content));
      // Pulling down resends request 10012; the reply reaches dataCallback only while setVisible
      // has it registered.
      this.refreshHeader.setOnRefreshListener(new RefreshListener() {
          public void onRefresh() {
              BaseApplicationImpl.getInstance().sendRequest(10012, "");
          }
      });
      // The list is created before the adapter receives it, and buildItems later fills this same
      // object.
      this.items = new ArrayList();
      this.adapter = new CountryWarAdapter(this, getActivity());
      this.adapter.setItems(this.items);
      this.listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
      this.listView.setAdapter(this.adapter);
      this.adapter.notifyDataSetChanged();
      return this.rootView;
  }

  /**
   * Start times are epoch seconds, hence the factor 1000; the date is formatted in the default
   * time zone as year, month and day with CJK unit characters.
   */
  public String formatDate(Long startTime)
  {
    Date date = new Date(startTime.longValue() * 1000L);
    return new SimpleDateFormat("yyyy年MM月dd日").format(date);
  }

  public void onResume()
  {
    super.onResume();
  }

  public void setVisible(boolean visible)
  {
    super.setVisible(visible);
    // Each time the fragment is shown, the callback is registered and the data requested again;
    // hide removes the callback.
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
    // Ends the refresh spinner first, so an empty or failed reply does not leave it running.
    this.refreshHeader.onRefreshComplete();
    // The dialog is kept in a field so that onDestroy can dismiss it; each call replaces the
    // reference with a new dialog.
    this.dialog = DialogUtil.createDialog(getActivity(), R.layout.yl_warning_dialog, getString(R.string.dialog_warning_web), getString(R.string.country_war_data_dialog_text), 0, R.string.button_ok, null, new DialogInterface.OnClickListener()
    {
      public void onClick(DialogInterface dialog, int which)
      {
        dialog.dismiss();
      }
    });
    this.dialog.show();
  }

  public void clearData()
  {
    // todayCount is reset along with the lists, so a stale count cannot style rows before
    // buildItems recounts.
    this.todayCount = 0;
    if (!this.startTimes.isEmpty())
      this.startTimes.clear();
    if (!this.attackIds.isEmpty())
      this.attackIds.clear();
    if (!this.defendIds.isEmpty())
      this.defendIds.clear();
  }
}
