package com.tencent.tmgp.ylonline.activity.aio.emoticon;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a rendered page to its PNG path off the UI thread.
 */
class ClassicEmoticonPanelView$1
	implements Runnable
{
	final ClassicEmoticonPanelView view;
	final Bitmap bitmap;
	final int page;
	final int orientation;
	final StringBuilder path;
	
	ClassicEmoticonPanelView$1(ClassicEmoticonPanelView paramAnonymous, Bitmap paramBitmap_content, int paramInt_page, int paramInt_orientation, StringBuilder paramPath)
	{
		view = paramAnonymous;
		bitmap = paramBitmap_content;
		page = paramInt_page;
		orientation = paramInt_orientation;
		path = paramPath;				
	}

	@Override
	public void run() {
		if (bitmap != null) {
			long timestamp = System.currentTimeMillis();
			FileOutputStream os = null;
			StringBuilder localStringBuilder = new StringBuilder();
			// Removes page_N.png and page_N_orientation.png, names without the view size, so only
			// the size-keyed file is kept for this page.
			localStringBuilder.append(view.cacheDir).append("/").append("page_").append(page).append(".png");
			File file = new File(localStringBuilder.toString());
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
			// Writing to a .tmp file and then renaming it keeps onDraw from decoding a
			// half-written PNG.
			File tmpFile = new File(file.getAbsolutePath() + ".tmp");
			// On failure both files are removed; the page is simply rendered again on the next
			// cache miss.
			try{
				String parentpath = tmpFile.getParent();
				File localParent = new File(parentpath);
				if (!localParent.exists() || !localParent.isDirectory()) {
					localParent.mkdirs();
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
