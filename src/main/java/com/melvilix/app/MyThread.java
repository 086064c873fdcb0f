/*
 * Loads an image on a worker thread and shows it in an ImageView. The constructor builds a file
 * path from main.icon下载路径 plus the given path. run() reads that file's text with readFileAsString,
 * passes the text to Loadingpictures.getInternetPicture, and posts the resulting drawable through
 * the Handler so setImageDrawable runs on the handler's thread. The drawable field carries the
 * result from the worker thread to the posted Runnable.
 */
package com.melvilix.app;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.widget.ImageView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class MyThread extends Thread {
    private String urlpath;
    private Handler handler;
    private ImageView imageView;
    private BitmapDrawable drawable;
    public MyThread(Handler handler,String path,ImageView imageView)
    {
        this.urlpath=main.icon下载路径+path;
        this.imageView=imageView;
        this.handler=handler;

    }
    @Override
    public void run() {
        new Loadingpictures();
        // The file's contents, not its path, are passed to getInternetPicture; a missing file
        // means an empty string is passed.
        drawable= Loadingpictures.getInternetPicture(readFileAsString(urlpath));

        handler.post(new Runnable() {
            @Override
            public void run() {
                //开始向主线程发送请求，更新UI
               imageView.setImageDrawable(drawable);
            }
        });
    }
    /**
     * Reads the whole file as UTF-8, line by line, and ends every line with \n. Lines "a" and "b"
     * give "a\nb\n", and a last line with no newline still gains one. On errors the stack trace is
     * printed and whatever was read so far is returned.
     */
    public static String readFileAsString(String filePath) {

        File file = new File(filePath);
        BufferedReader reader = null;

        StringBuilder sb = new StringBuilder();

        try {
            reader = new BufferedReader(new InputStreamReader(
                    new FileInputStream(file), "UTF-8"));

            String tempString = null;
            while ((tempString = reader.readLine()) != null) {
                sb.append(tempString);
                sb.append("\n");
            }
        } catch (FileNotFoundException e) {

            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {

            // reader stays null when the file cannot be opened, so close is only attempted on a
            // reader that exists.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }
    }
