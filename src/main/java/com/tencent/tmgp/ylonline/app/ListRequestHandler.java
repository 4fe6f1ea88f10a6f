/*
 * Sends list requests 10007 and 10005 under a 5 s timeout and turns their replies, 20007 and
 * 20005, into listener events 2000 and 2001. Each request's timeout runnable is kept in the shared
 * pending-request map under this handler. Each byte reply removes and cancels that runnable before
 * it parses. Event 1000 carrying a ListRequestHandler reports a 2002 failure, which
 * ListReplyListener routes to onTimeout.
 */
package com.tencent.tmgp.ylonline.app;

import com.tencent.tmgp.ylonline.pb.DetailResponse;
import com.tencent.tmgp.ylonline.pb.QueryResponse;

public class ListRequestHandler extends BaseHandler {
	private DelayedTaskScheduler scheduler=null;
	protected ListRequestHandler(BaseApplicationImpl app) {
		super(app);
		this.scheduler=app.getTimeoutScheduler();
	}

	/**
	 * The test is by type, not identity, so any ListRequestHandler passed with event 1000 makes
	 * this instance report a 2002 failure with an empty string as the payload.
	 */
	private void cancelIfSelf(Object handler) {
		if (handler==null || !(handler instanceof ListRequestHandler))
			return;
		notifyResult(2002, false, "");
	}
	
	@Override
    protected Class getListenerClass() {
	    return ListReplyListener.class;
    }
	
	public void sendRequest(int type) {
		DelayedTask task = new DelayedTask();
		task.setType(2);
		task.setOwner(this);
		task.setCallback(this);
		// The timeout is 5*1000 = 5000 ms. The owner and callback are both this handler.
		Runnable r=scheduler.postDelayed(task, 5*1000);
		// The runnable that put returns is the one stored earlier for this handler. Cancelling it
		// keeps at most one timeout pending per handler.
		scheduler.getLooperHandler().removeCallbacks(getPendingRequests().put(this, r));

		// Any other type sends nothing, but the timeout registered above stays pending.
		if(type == 10007){
			BaseApplicationImpl.getInstance().sendRequest(10007, null);
		}else if(type == 10005){
			BaseApplicationImpl.getInstance().sendRequest(10005, null);
		}
	}
	
	@Override
    public void onReceive(int eventCode, Object arg) {
		switch(eventCode){
		// Any reply cancels the timeout. An empty reply, a parse exception or a non-zero result
		// reports failure with the raw bytes as the payload.
		case 20007:
			// An argument that is not a byte[] is ignored and leaves the timeout pending.
			if(null==arg || !(arg instanceof byte[]) ){
				return;
			}
			byte[] bb=(byte[])arg;
			if (bb==null || bb.length==0){
				scheduler.getLooperHandler().removeCallbacks(getPendingRequests().remove(this));
				notifyResult(2000,false,bb);
				return;
			}
			{
				Runnable r=getPendingRequests().remove(this);
				scheduler.getLooperHandler().removeCallbacks(r);
			}
			try {
				QueryResponse qr = QueryResponse.parseFrom(bb);
				// Only ret code 0 counts as success, with the parsed message as the payload.
				// Otherwise the raw bytes are passed on.
				if (qr.getHeader().getRetCode()==0)
					notifyResult(2000,true,qr);
				else
					notifyResult(2000,false,bb);
			} catch (Exception e1) {
				e1.printStackTrace();
				notifyResult(2000,false,bb);
			}					
			break;
		case 20005:
			if(null==arg || !(arg instanceof byte[]) ){
				return;
			}
			// Same steps as 20007, but with DetailResponse and listener event 2001.
			byte[] buff=(byte[])arg;
			if (buff==null || buff.length==0){
				scheduler.getLooperHandler().removeCallbacks(getPendingRequests().remove(this));
				notifyResult(2001,false,buff);
				return;
			}
			{
				Runnable r=getPendingRequests().remove(this);
				scheduler.getLooperHandler().removeCallbacks(r);
			}
			try {
				DetailResponse dr = DetailResponse.parseFrom(buff);
				if (dr.getHeader().getRetCode()==0)
					notifyResult(2001,true,dr);
				else
					notifyResult(2001,false,buff);
			} catch (Exception e1) {
				e1.printStackTrace();
				notifyResult(2001,false,buff);
			}
			break;
		// Event 1000 reports a timeout only when its argument is a ListRequestHandler.
		case 1000:
			cancelIfSelf(arg);
			break;
		}
    }
}
