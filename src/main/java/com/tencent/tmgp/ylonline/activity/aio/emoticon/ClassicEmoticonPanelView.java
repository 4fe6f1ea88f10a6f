/*
 * Draws one page of up to 20 emoticons plus a delete button in a 7-column, 3-row grid, and turns
 * touches on that grid into click, delete and long-press preview callbacks. setData picks the
 * page's slice of the full list. onDraw draws that slice, reusing a whole-page bitmap from the
 * shared memory cache or from a PNG under cacheDir; otherwise it renders one and stores it in
 * both, writing the file on a separate thread. onTouchEvent maps touch points to cells with
 * pointToIndex. Once longPressed is set, moves show a floating preview window above the touched
 * cell, and hidePreview removes it on release or cancel.
 */
package com.tencent.tmgp.ylonline.activity.aio.emoticon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.app.BaseApplicationImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ClassicEmoticonPanelView extends View {

	/**
	 * Page slice set by setData, at most 20 entries. Entry n sits at column n % 7, row n / 7, and
	 * cell 20 is the delete button. It is null after reset, and then onDraw draws nothing.
	 */
	List pageItems;
	/**
	 * Last emoticon shown in the preview; it is passed as the previous item to onItemDropped and
	 * reported to onItemPreview when the preview closes.
	 */
	private EmoticonInfo selectedEmoticon;

	public EmoticonCallback callback;

	public int selectedIndex = -1; // -1 when nothing is selected

	/**
	 * Once run, it reschedules itself every 100 ms; ACTION_UP and ACTION_CANCEL remove it from the
	 * queue.
	 */
	Runnable repeatRunnable = new RepeatDeleteTask(this);
	
	/**
	 * Created on the first ACTION_DOWN that hits a cell and reused for later presses.
	 */
	private PendingPressRunnable longPressTask;
	
	//for preview selected icon
	private FrameLayout previewRoot;
	private FrameLayout previewFrame;
	private ImageView previewImage;
	/**
	 * True while previewRoot is attached to the window manager, so the window is added once and
	 * removed once.
	 */
	private boolean previewShowing;

	public int page;

	/**
	 * Field initializers run after the View constructor, so getContext() already returns the
	 * context here.
	 */
	private float density = getContext().getResources().getDisplayMetrics().density;
	/**
	 * Drawn side of each emoticon and width of the delete button: 30 dp, e.g. 60 px at density 2.
	 */
	private int cellSize = (int) (30 * density);
	private Paint paint = new Paint();
	/**
	 * Cleared on every ACTION_DOWN; while false, moves are ignored and ACTION_UP counts as a
	 * click.
	 */
	boolean longPressed;
	
	public String cacheDir;

	public ClassicEmoticonPanelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.paint.setAntiAlias(true);
		// Filtering matters because every bitmap is scaled into a cellSize square.
		paint.setFilterBitmap(true);

		// Context.getDir creates the private directory if it is missing.
		cacheDir = getContext().getDir("classic_emoticon", Context.MODE_PRIVATE).getPath();
	}

	/**
	 * 查询表情的index，即在7列、3行表格中的位置
	 */
	private int pointToIndex(float x, float y) {
		// Cells use integer sizes, and results are clamped only from above, so edge touches land
		// in the last column or row. For a 700x300 view, (350, 250) gives column 3, row 2, index
		// 17; x = 700 gives column 7, clamped to 6. Needs a measured width of at least 7 and
		// height of at least 3, or the division throws.
		int i = (int) (x / (getMeasuredWidth() / 7));

		int k = (int) (y / (getMeasuredHeight() / 3));
		if (k >= 3) {
			k = 2;
		}

		if (i >= 7) {
			i = 6;
		}

		return i + k * 7;
	}
	
	private void showPreview(int i) {
		// Out-of-range cells and items without a drawable leave the preview and selection as they
		// were.
		if (pageItems != null && i >= 0 && i < pageItems.size()) {
			EmoticonInfo info = (EmoticonInfo) pageItems.get(i);			
			if (info != null) {
				Drawable drawable = info.getDrawable(getContext(), density);
				if (drawable != null) {
					// The three views are built once and reused on later calls.
					if (previewRoot == null) { //初始化预览框架
						previewRoot = new FrameLayout(getContext());
						previewFrame = new FrameLayout(getContext());

						previewImage = new ImageView(getContext());
						previewImage.setAdjustViewBounds(false);
						previewImage.setScaleType(ImageView.ScaleType.FIT_CENTER);

						previewRoot.addView(previewFrame);
						previewFrame.addView(previewImage);
					}				

					previewImage.setImageDrawable(drawable);
				
					// The popup is larger than the 28 dp image it holds, with 5 dp padding around
					// it.
					int width = (int) (64 * density); //预览图标的宽度
					int height = (int) (71 * density); //预览图标的高度
	
					int padding = (int) (5 * density);
					previewFrame.setBackgroundResource(R.drawable.aio_face_popup_bg);
					previewFrame.setPadding(padding, padding, padding, padding);
	
					FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) previewImage.getLayoutParams();
					params.width = (int) (density * 28);
					params.height = (int) (density * 28);
					params.bottomMargin = (int) (6 * density);
					params.gravity = Gravity.CENTER;
	
					// The preview window fills the screen, so the frame is placed from this view's
					// on-screen position.
					Rect rect = new Rect();
					getGlobalVisibleRect(rect);
	
					FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) previewFrame.getLayoutParams();
					frameParams.gravity = Gravity.TOP | Gravity.LEFT;
	
					int cellWidth = getMeasuredWidth() / 7;
					int cellHeight = getMeasuredHeight() / 3;
	
					// Centers the wider frame on the cell, from the view's left on screen. At density
					// 2, left 0, cell width 100 and column 3: 300 - (128 - 100) / 2 = 286.
					frameParams.leftMargin = rect.left + i % 7 * cellWidth - (width - cellWidth) / 2;
					// At density 2, rect.top 1000, cell height 100 and i = 9 (row 1): 1000 + 100 -
					// 142 - 30 = 928, leaving the popup's bottom 15 dp above the cell.
					frameParams.topMargin = rect.top + i / 7 * cellHeight - height - (int) (15 * density);
	
					frameParams.width = width;
					frameParams.height = height;
					// If already attached, only the new margins and image need laying out.
					if (previewShowing) {
						previewFrame.requestLayout();
					} else {
						// When floating windows are disabled, nothing is added and previewShowing
						// stays false, but the selection and onItemDropped still update.
						if (!BaseApplicationImpl.getInstance().floatingWindowDisabled) {
							WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
							// The window is not focusable and not touchable, so touches keep
							// reaching this view.
							WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams(
									WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT,
									WindowManager.LayoutParams.TYPE_APPLICATION,
									WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
											| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
							
							wm.addView(previewRoot, windowParams);
							
							previewShowing = true;
						}
					}
					EmoticonInfo previous = selectedEmoticon;
					selectedEmoticon = info;
					
					if (callback != null) {
						callback.onItemDropped(previous, info, drawable);
					}
				}
			}
		}
	}

	/**
	 * 隐藏选中的表情预览
	 */
	public void hidePreview() {
		// Does nothing unless the preview is attached, so repeat calls are no-ops.
		if (previewFrame != null) {
			if (previewShowing) {
				WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
				wm.removeViewImmediate(previewRoot);
				
				if (callback != null) {
					// selectedEmoticon keeps the last previewed item after hiding.
					callback.onItemPreview(selectedEmoticon);
				} 
				previewShowing = false;
			}
		}
	}

	public void reset() {
		// RepeatDeleteTask checks callback, so clearing it stops repeated deletes at the next run.
		pageItems = null;
		callback = null;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		long currentTime = System.currentTimeMillis();
		
		// A null or empty page draws nothing at all.
		if ((pageItems != null) && (pageItems.size() != 0)) {
			
			//read from cache
			int widgetWidth = getMeasuredWidth();
			int widgetHeight = getMeasuredHeight();
			int screenOrientation = getResources().getConfiguration().orientation;	
			StringBuilder sb = new StringBuilder();
			// Example key: page 1, orientation 1, 720x300 gives "page_1_1_720_300". Size and
			// orientation in the key keep a bitmap from being reused at other dimensions.
			sb.append("page_").append(this.page).append("_").append(screenOrientation).append("_").append(widgetWidth).append("_").append(widgetHeight);
			
			StringBuilder layoutKey = new StringBuilder();
			layoutKey.append("AIOClassicEmoticon://").append(sb.toString());
			if(BaseApplicationImpl.imageCache != null){
				Bitmap bitmap = (Bitmap)BaseApplicationImpl.imageCache.get(layoutKey.toString());
				if(bitmap != null)
				{
					// Drawn unscaled at 0,0; the key guarantees matching dimensions.
					canvas.drawBitmap(bitmap, 0, 0, paint);
					return;
				}
			}
			
			StringBuilder cachePath = new StringBuilder();
			cachePath.append(cacheDir).append("/").append(sb.toString()).append(".png");
			File cacheFile = new File(cachePath.toString());
			Bitmap pageBitmap = null;
			if ((cacheFile != null) && (cacheFile.exists())) {
				try{
					pageBitmap = BitmapFactory.decodeFile(cacheFile.getAbsolutePath());
					// A null decode means an unreadable file; deleting it makes the next draw
					// re-render.
					if(pageBitmap == null)
					{
						//缓存文件读取异常，删除此文件
						cacheFile.delete();
					}
				}catch(OutOfMemoryError error){
					// Running out of memory falls through to rendering directly.
					pageBitmap = null;
				}
				
				if(pageBitmap != null)
				{
					canvas.drawBitmap(pageBitmap, 0, 0, paint);										
					if(BaseApplicationImpl.imageCache != null){
						// Next draw then skips the disk.
						BaseApplicationImpl.imageCache.put(layoutKey.toString(), pageBitmap);
					}
					return;
				}
			}
			pageBitmap = null;			
			try{
				// Offscreen copy for the caches; if allocation fails, the page is still drawn,
				// just not cached.
				pageBitmap = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			}catch(OutOfMemoryError error) { 
				pageBitmap = null;
			}
			Canvas bitmap_canvas = null;
			if(pageBitmap != null)
			{
				bitmap_canvas = new Canvas(pageBitmap);				
			}
			
			int cellWidth = widgetWidth / 7;
			int cellHeight = widgetHeight / 3;
			for (int h = 0; h < 3; h++) {
				for (int w = 0; w < 7; w++) {
					int index = h * 7 + w;
					// break leaves only the row loop; later rows hit the same test at w = 0, so
					// nothing past the last item is drawn.
					if (index == 20 || index >= pageItems.size()) {
						break;
					}
					
					EmoticonInfo info = (EmoticonInfo) pageItems.get(index);
					if (info != null) {
						Drawable drawable = info.getDrawable(getContext(), density); //加载图片
						if (drawable != null) {
							Bitmap bitmap = null;
							// Only BitmapDrawables are drawn; other drawable types are skipped.
							if (drawable instanceof BitmapDrawable) {
								bitmap = ((BitmapDrawable) drawable).getBitmap();
							} else {
								bitmap = null;
							}
							
							if (bitmap != null) {								
									
									Rect rect = new Rect();
									// Centers the icon in its cell: cell width 100, cellSize 60, w
									// = 2 gives left 200 + 20 = 220.
									rect.left = (cellWidth * w + (cellWidth - cellSize) / 2);
									rect.top = (cellHeight * h + (cellHeight - cellSize) / 2);
									rect.right = (rect.left + cellSize);
									rect.bottom = (rect.top + cellSize);
									// Each icon goes to the screen and, when available, to the
									// offscreen page bitmap.
									canvas.drawBitmap(bitmap, null, rect, paint);
									
									if(bitmap_canvas != null)
									{
										bitmap_canvas.drawBitmap(bitmap, null, rect, paint);
									}								
							}
						}
					}
				}
			}
			
			int deleteButtonWidth;
			int deleteButtonHeight;
			Drawable drawable = getContext().getResources().getDrawable(R.drawable.delete_button);
			if(drawable != null)
			{
				Bitmap deleteBitmap = null;
				if(drawable instanceof BitmapDrawable)
				{
					deleteBitmap = ((BitmapDrawable)drawable).getBitmap();
				}
				if(deleteBitmap != null)
				{						
					deleteButtonWidth = cellSize;
					// Keeps the aspect ratio: width 60 and an 80x60 bitmap give height 45.
					deleteButtonHeight = deleteButtonWidth * deleteBitmap.getHeight() / deleteBitmap.getWidth();
					
					Rect rect = new Rect();
					// Column 6, row 2 is cell 20, which ACTION_DOWN treats as delete.
					rect.left = (cellWidth * 6 + (cellWidth - deleteButtonWidth) / 2);
					rect.top = (cellHeight * 2 + (cellHeight - deleteButtonHeight) / 2);
					rect.right = (rect.left + deleteButtonWidth);
					rect.bottom = (rect.top + deleteButtonHeight);
					canvas.drawBitmap(deleteBitmap, null, rect, paint);
					
					if(bitmap_canvas != null)
					{
						bitmap_canvas.drawBitmap(deleteBitmap, null, rect, paint);
					}	
				}
			}
			
			//update icon cache mem&file
			if(pageBitmap != null){											
				final Bitmap bitmap_content = pageBitmap;
				final int pageIndex = this.page;
				if(BaseApplicationImpl.imageCache != null){
					// The memory cache is filled right away, before the file is written.
					BaseApplicationImpl.imageCache.put(layoutKey.toString(), bitmap_content);			
				}				
				// Uses the same file name the lookup above reads.
				Runnable saveTask = new SavePageTask(this, bitmap_content, pageIndex, screenOrientation, cachePath);
				final Thread saveThread = new Thread(saveTask);
				// onDraw does not wait for the write to finish.
				saveThread.start();
			}				
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// getAction is not masked, so pointer-down and pointer-up actions of extra fingers match
		// no case.
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			longPressed = false;			
			selectedIndex = pointToIndex(event.getX(), event.getY());
			if (selectedIndex != -1) {
				if (longPressTask == null) {
					longPressTask = new PendingPressRunnable(this);
				}
				longPressTask.saveAttachCount();
				
				// Fires after the system long-press timeout unless ACTION_UP or ACTION_CANCEL
				// removes it first.
				postDelayed(longPressTask, ViewConfiguration.getLongPressTimeout());
				
				// Delete fires on press, not release; ACTION_UP skips cell 20, so it is not also
				// clicked.
				if(selectedIndex == 20) //如果最后一个点中了，则响应删除事件
				{
					callback.onDeletePressed();					
				}					
			}
			break;
		case MotionEvent.ACTION_UP:

			// After a long press the task has already run, so there is nothing to remove.
			if ((!longPressed) && (longPressTask != null)) {
				removeCallbacks(longPressTask);
			}
			if ((selectedIndex != -1) && (!longPressed)) {
				sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED);
				playSoundEffect(SoundEffectConstants.CLICK);
				// Empty cells on a short page give no click: with 5 items, cell 10 is ignored.
				if (selectedIndex != 20 && selectedIndex < pageItems.size()) {
					EmoticonInfo info = (EmoticonInfo) pageItems.get(selectedIndex);
					if ((info != null) && (callback != null)) {
						callback.onItemClick(info);
					}
				}
			}
			// Every release hides the preview, clears the selection and stops repeated deletes.
			hidePreview();
			selectedIndex = -1;
			removeCallbacks(repeatRunnable);
			break;
		case MotionEvent.ACTION_MOVE:
			// Moves before a long press are ignored.
			if (longPressed) {
				selectedIndex = pointToIndex(event.getX(), event.getY());
				if (selectedIndex != -1){
					// On the delete cell, the preview is neither updated nor hidden, so the last
					// emoticon stays shown.
					if(selectedIndex != 20) //最后一个表情拖动过程中，不显示预览图像
					{
						showPreview(selectedIndex);
					}					
				}	
				else
				{
					hidePreview();
				}
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			// Same cleanup as ACTION_UP, but without a click.
			setPressed(false);
			if (longPressTask != null) {
				removeCallbacks(longPressTask);
			}
			removeCallbacks(repeatRunnable);
			
			hidePreview();
			selectedIndex = -1;
			break;
		}
		// Consuming every event keeps the rest of the gesture coming to this view.
		return true;
	}

	public void setCallback(EmoticonCallback callback) {
		this.callback = callback;
	}

	public void setData(List list, int page) {
		if (list != null) {
			// Page 2 of a 45-item list: start 40, end min(60, 45) = 45, giving 5 items.
			int start = page * 20;
			// A page past the end leaves pageItems and page unchanged.
			if (start < list.size()) {
				if (start < 0) {
					start = 0;
				}
				int i = start + 20;
				// subList is a view of the caller's list, so structural changes to that list
				// invalidate it.
				pageItems = list.subList(start, i >= list.size() ? list.size() : i);
				this.page = page;
			}
		}
	}

	/** getWindowAttachCount is protected; PendingPressRunnable reads it through this. */
	int windowAttachCount() {
		return getWindowAttachCount();
	}

	private static class SavePageTask
		implements Runnable
	{
		final ClassicEmoticonPanelView view;
		final Bitmap bitmap;
		final int page;
		final int orientation;
		final StringBuilder path;
	
		SavePageTask(ClassicEmoticonPanelView view, Bitmap bitmap, int page, int orientation, StringBuilder path)
		{
			this.view = view;
			this.bitmap = bitmap;
			this.page = page;
			this.orientation = orientation;
			this.path = path;				
		}

		@Override
		public void run() {
			if (bitmap != null) {
				long timestamp = System.currentTimeMillis();
				FileOutputStream os = null;
				StringBuilder oldPath = new StringBuilder();
				// Removes files for this page under two other name patterns before writing the
				// current one.
				oldPath.append(view.cacheDir).append("/").append("page_").append(page).append(".png");
				File file = new File(oldPath.toString());
				if(file != null && file.exists())
				{
					file.delete();								
				}
			
			
				StringBuilder sb = new StringBuilder();
				sb.append(view.cacheDir).append("/").append("page_").append(page).append("_").append(orientation).append(".png");
				file = new File(sb.toString());
				if(file != null && file.exists())
				{
					file.delete();
				}
			
				file = new File(path.toString());
				// Writing to .tmp and renaming means the final name appears only once the PNG is
				// complete.
				File tmpFile = new File(file.getAbsolutePath() + ".tmp");
				try{
					String parentpath = tmpFile.getParent();
					File parent = new File(parentpath);
					if (!parent.exists() || !parent.isDirectory()) {
						parent.mkdirs();
					}
					if ((!tmpFile.exists()) || (!tmpFile.isFile())) {
						tmpFile.createNewFile();									
					}
					os = new FileOutputStream(tmpFile);
					// PNG is lossless, so the quality argument has no effect.
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
					os.flush();
				
					tmpFile.renameTo(file);							
				}catch(IOException error){
					//创建目录或文件失败
					//就算没有创建成功，也没有关系，这里只不过是做些缓冲，不进行缓冲只是慢一点而已
					if(file != null && file.exists())
					{
						// A failed write only costs a re-render later, so both files are simply
						// removed.
						file.delete();
					}
				
					if(tmpFile != null && tmpFile.exists())
					{
						tmpFile.delete();
					}
				}finally{
					if(os != null)
					{									
						try{
							// A failed close also removes the renamed file, since its content
							// cannot be relied on.
							os.close();
						}catch(IOException error){
							if(file != null && file.exists())
							{
								file.delete();
							}
						
							if(tmpFile != null && tmpFile.exists())
							{
								tmpFile.delete();
							}
						}
					}
				}	
			}
		}
	}

	private static class RepeatDeleteTask
		implements Runnable
	{
		final ClassicEmoticonPanelView view;
	
		RepeatDeleteTask(ClassicEmoticonPanelView view)
		{
			this.view = view;
		}
	
		@Override
		public void run()
		{
			// Repeats every 100 ms until removed from the queue or until reset clears the
			// callback.
			if (view.callback != null)
			{
				view.callback.onDeletePressed();
				view.postDelayed(this, 100L);
			}
		}
	}
}
