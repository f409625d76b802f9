/*
 * Downloads an update file over HTTP on a background thread and reports to UpdateAppService's
 * handler by message code. Code 3 carries a percent, code 2 carries the finished File, and codes 0
 * or 4 carry an error text. It writes the service's apkFile and progress fields and stops copying
 * once finished is set. On success it also records the saved path in UserInfoStore.
 */
package com.evsarex.cleint.service;

import android.os.Message;

import com.evsarex.cleint.util.FileUtil;
import com.evsarex.cleint.user.UserInfoStore;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class DownloadThread extends Thread {
    final UpdateAppService service;
    private final String url;

    DownloadThread(UpdateAppService service, String url) {
        this.service = service;
        this.url = url;
    }

    @Override
    public void run() {
        // 连接网络
        HttpClient client = new DefaultHttpClient();
        FileOutputStream fos = null;
        try {
            HttpGet get = new HttpGet(url);
            HttpResponse response = client.execute(get);
            int statusCode = response.getStatusLine().getStatusCode();
            // Any non-2xx status ends the run with code 4 before the body is read.
            if (statusCode < 200 || statusCode >= 300) {
                Message msg = service.handler.obtainMessage(4, "下载更新文件失败");
                service.handler.sendMessage(msg);
                return;
            }
            HttpEntity entity = response.getEntity();
            // 获取文件字节数
            long length = entity.getContentLength();
            // 获取文件输入流
            InputStream is = entity.getContent();
            // 获取SD卡目录
            File fileDir = FileUtil.getDir();

            if (is != null) {
                if (fileDir != null) // 有SD卡存在时存入SD卡
                {
                    // Saves into a temp folder under FileUtil.getDir(). mkdir creates only that
                    // last level, so fileDir itself must already exist.
                    File fileParent = new File(fileDir, "//temp/");
                    if (!fileParent.exists() && !fileParent.isDirectory()) 
                    {
                        fileParent.mkdir();
                    }
                    // The file name is the URL text after the last slash, so a URL ending in
                    // /files/app.apk saves as app.apk.
                    service.apkFile = new File(fileDir, "//temp/" + url.substring(url.lastIndexOf("/") + 1));
                }
                else 
                    // 无SD卡时存入/temp/
                {
                    service.apkFile = new File("/temp/", url.substring(url.lastIndexOf("/") + 1));
                }
                // An old file with the same name is removed so the download starts from an empty
                // file.
                if (service.apkFile.exists()) 
                {
                    service.apkFile.delete();
                }
                
                service.apkFile.createNewFile();
    
                BufferedInputStream bis = new BufferedInputStream(is);
                fos = new FileOutputStream(service.apkFile);
                BufferedOutputStream bos = new BufferedOutputStream(fos);
    
                long tempLength = 0;// 记录当前已读取的文件长度
                byte[] buffer = new byte[1024 * 1];
                int readLength = -1;// 每次读取的字节数
                while ((readLength = bis.read(buffer)) != -1) 
                {
                    // Checked before each write, so a stop set by the handler ends the copy within
                    // one 1 KB chunk.
                    if(service.finished)
                        break;
                    
                    // 将读取的文件块写入文件
                    bos.write(buffer, 0, readLength);
                    tempLength += readLength;
                    // Example: with a length of 200,000, after 10,240 bytes this is 5.12,
                    // truncated to 5. With progress at 0 that is a 5-point step, so code 3 is
                    // sent. If the length is unknown (-1), the percent is negative and no progress
                    // message goes out.
                    int precent = (int) (((double) tempLength / length) * 100);
                    if (precent - service.progress >= 5) {
                        service.progress = precent;
                        Message msg = service.handler.obtainMessage(3, precent);
                        service.handler.sendMessage(msg);
                    }
                }
                bos.flush();
                bos.close();
                fos.flush();
                fos.close();
    
                is.close();
                bis.close();
            }
            // Completion is posted only if the copy was not stopped by the handler.
            if(!service.finished && service.apkFile != null )
            {
                   Message msg2 = service.handler.obtainMessage(2, service.apkFile);
                   service.handler.sendMessage(msg2);
                   //存入apk的文件路径
                   UserInfoStore.setApkFile(service.getApplicationContext(),service.apkFile.getAbsolutePath());
            }
        } catch (ClientProtocolException e) {
            Message msg = service.handler.obtainMessage(4, "下载更新文件失败");
            service.handler.sendMessage(msg);
        } catch (IOException e) {
            // Other I/O failures, including file creation and writes, report the storage message
            // with code 0.
            Message msg = service.handler.obtainMessage(0, "sdcard不存在或存储空间不足！");
            service.handler.sendMessage(msg);
        } catch (Exception e) {
            Message msg = service.handler.obtainMessage(4, "下载更新文件失败");
            service.handler.sendMessage(msg);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    // 忽略
                }
            }
            // Closes fos again in case an exception skipped the close above, and shuts down the
            // client's connections on every path.
            client.getConnectionManager().shutdown();
        }
    }
}
