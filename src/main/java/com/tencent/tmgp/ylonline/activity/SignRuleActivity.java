/*
 * Shows the sign-in rules layout, opened from the award screen's award info text. Its only
 * behaviour is that tapping the return image finishes the activity. The three rule text views are
 * looked up and kept, but nothing is written to them.
 */
package com.tencent.tmgp.ylonline.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.tmgp.ylonline.R;

public class SignRuleActivity extends Activity 
{
	private TextView rule1Text;
	private TextView rule2Text;
	private TextView rule3Text;
	private ImageView returnButton;
	
	
	//~~event 区域
	
	private View.OnClickListener backClickListener = new View.OnClickListener()
	{
    @Override
    public void onClick(View v)
    {
        finish();
    }
  };

  //~~系统生命周期
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.signrule);
      
      this.returnButton = (ImageView)this.findViewById(R.id.return_sigin);
      this.rule1Text = (TextView) this.findViewById(R.id.signin_rule1);
      this.rule2Text = (TextView) this.findViewById(R.id.signin_rule2);
      this.rule3Text = (TextView) this.findViewById(R.id.signin_rule3);
      // Finishing returns to whichever screen started this one.
      this.returnButton.setOnClickListener(backClickListener);
  }
	
	
}
