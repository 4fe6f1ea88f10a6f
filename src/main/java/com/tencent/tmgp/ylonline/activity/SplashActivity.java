/*
 * Shows the splash screen and then moves on to login. onCreate jumps straight to MainActivity for
 * a logged-in user. Otherwise it sizes the background image and posts HANDLE_MSG_ANIM_START to
 * uiHandler, which plays the splash animation and initializes Logger. When the animation ends,
 * HANDLE_MSG_ANIM_END is posted, and enterNext opens LoginActivity with no transition and finishes
 * this activity.
 */
package com.tencent.tmgp.ylonline.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.app.BaseActivity;
import com.tencent.tmgp.ylonline.app.BaseApplicationImpl;
import com.tencent.tmgp.ylonline.utils.Logger;

import java.io.InputStream;

public class SplashActivity extends BaseActivity {
	public static final int HANDLE_MSG_ANIM_START = 0;
	public static final int HANDLE_MSG_ANIM_END = 1;

	/**
	 * Looked up in onCreate before the first message is posted, since resizeBgView and
	 * startSplashAnim both use it.
	 */
	ImageView background;
	
	/**
	 * Created with no Looper argument, the handler binds to the thread that builds the activity,
	 * so both messages are handled on the UI thread.
	 */
	Handler uiHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HANDLE_MSG_ANIM_START:
				startSplashAnim();
				Logger.init(BaseApplicationImpl.getInstance());
				break;
			case HANDLE_MSG_ANIM_END:
				enterNext();
				break;
			}
		}
	};

	final void enterNext() {
		Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		// Zero for both resources turns off the enter and exit animations, so the switch to login
		// is instant.
		overridePendingTransition(0, 0);
		finish();
	}

	private void resizeBgView() {
		try {
			// The raw image is opened only to read its intrinsic size; it is not set on the view
			// here.
			InputStream in = this.getResources().openRawResource(R.drawable.loginpage_image);
			Drawable drawable = new BitmapDrawable(this.getResources(), in);
			in.close();
			if (drawable != null) {

				background.setBackgroundColor(getResources().getColor(
						R.color.black));

				int sw = super.getResources().getDisplayMetrics().widthPixels;
				int sh = super.getResources().getDisplayMetrics().heightPixels;

				// The height is scaled to full screen width. Example: on a 1080x1920 screen, a
				// 720x1280 image gives 1080*1280/720 = 1920, which is within the screen, so FIT_XY
				// is used. A 720x1600 image gives 2400, which is taller, so CENTER_CROP is used.
				int imgViewHeight = (sw * drawable.getIntrinsicHeight() / drawable
						.getIntrinsicWidth());

				android.widget.RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						sw, imgViewHeight);
				background.setLayoutParams(params);

				if (imgViewHeight <= sh) {
					// 当图片的高度 小于 屏幕的高度的时候就用 FIT_XY,
					// 以保证图片正常显示，并且自动拉伸充满屏幕
					background.setScaleType(ImageView.ScaleType.FIT_XY);
				} else if (imgViewHeight > sh) {
					// 当图片的高度 大于 屏幕的高度的时候就用 CENTER_CROP,
					// 以保证图片正常显示，并且自裁剪两边使其宽度填充满屏幕
					background.setScaleType(ImageView.ScaleType.CENTER_CROP);
				}

			}
		}catch (Throwable e) {
			// Any failure, such as the resource failing to open, is printed, and the view keeps
			// its layout defaults.
			e.printStackTrace();
		}
	}

	final void startSplashAnim() {
		// Replaces the black background that resizeBgView set with the splash drawable.
		background.setBackgroundResource(R.drawable.splash);
		final Animation in = AnimationUtils.loadAnimation(this,
				R.anim.splash_anim);
		in.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				background.clearAnimation();
				background.setAnimation(null);
				// Clearing pending END messages first keeps one queued at most, so enterNext is
				// not triggered twice.
				uiHandler.removeMessages(HANDLE_MSG_ANIM_END);
				uiHandler.sendEmptyMessage(HANDLE_MSG_ANIM_END);
			}
		});

		background.startAnimation(in);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A logged-in user skips both splash and login, and the return keeps setContentView and
		// the animation from running.
		if(BaseApplicationImpl.getInstance().isLoggedIn()){
			startActivity(new Intent(SplashActivity.this,MainActivity.class));
			finish();
			return;
		}
		setContentView(R.layout.activity_splash);

		background = (ImageView) super.findViewById(R.id.splash_image);
		resizeBgView();

		uiHandler.sendEmptyMessage(HANDLE_MSG_ANIM_START);
		
	}

	@Override
	protected void onResume() {
		super.onResume();
	}


	@Override
	public void preloadUi() {
		super.preloadUi();
	}
}
