/*
 * Abstract base for screens hosted inside a BaseActivity; it extends no platform class. The host
 * injects itself through setActivity and the content view through setView. The resource, string
 * and start-activity helpers forward to that host, so they work only after setActivity. Lifecycle,
 * result and configuration hooks are empty and meant to be overridden, and the default title,
 * full-screen and back-navigation answers can be overridden too.
 */
package com.tencent.tmgp.ylonline.app;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Fragment基类
 * 
 */
public abstract class BaseFragment {
	/**
	 * Set through setActivity. getResources, getString and both startActivity methods dereference
	 * it, so they need it set first.
	 */
	private BaseActivity activity;
	/**
	 * Set by setVisible and cleared by hide; nothing else in this class reads it.
	 */
	protected boolean visible;

	public Resources getResources() {
		return activity.getResources();
	}

	/**
	 * Filled only through setView; onCreateView's return value is not stored here.
	 */
	private View view;

	/**
	 * 用于创建View，默认返回null
	 */
	public View onCreateView(LayoutInflater inflater) {
		return null;
	}

	public View getView() {
		return view;
	}

	/**
	 * 获取宿主Activity实例
	 */
	public final BaseActivity getActivity() {
		return activity;
	}

	/**
	 * Fragment标题，默认为null
	 */
	public String getTitle() {
		return null;
	}

	public String getString(int resId) {
		return activity.getString(resId);
	}

	public void onResume() {

	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	public void startActivity(Intent intent) {
		activity.startActivity(intent);
	}

	public void startActivityForResult(Intent intent, int requestCode) {
		activity.startActivityForResult(intent, requestCode);
	}

	public void onConfigurationChanged(Configuration newConfig) {

	}

	public void setView(View view) {
		this.view = view;
	}

	public void setActivity(BaseActivity activity) {
		this.activity = activity;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isFullScreen() {
		return false;
	}

	public void hide() {
		visible = false;
	}

	/**
	 * Default true lets back navigation leave this screen; override to return false to block it.
	 */
	public boolean canGoBack() {
		return true;
	}

	public void onDestroy() {

	}
}
