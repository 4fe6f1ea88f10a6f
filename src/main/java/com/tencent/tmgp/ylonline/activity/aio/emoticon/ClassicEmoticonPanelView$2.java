package com.tencent.tmgp.ylonline.activity.aio.emoticon;

class ClassicEmoticonPanelView$2
	implements Runnable
{
	final ClassicEmoticonPanelView view;
	
	ClassicEmoticonPanelView$2(ClassicEmoticonPanelView paramAnonymous)
	{
		view = paramAnonymous;
	}
	
	@Override
	public void run()
	{
		// Calls onDeletePressed every 100 ms until removed or until the callback is cleared.
		if (view.callback != null)
		{
			view.callback.onDeletePressed();
			view.postDelayed(this, 100L);
		}
	}
}
