package com.evsarex.cleint.image;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.a.a.b.c.b_2;
import com.a.a.b.f.c_2;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 图片首次显示时淡入
 */
public class FadeInDisplayListener extends c_2 {

    /**
     * Static, so a URI fades in only on its first display in the process. Entries are never
     * removed.
     */
    static final List<String> displayedUrls = Collections.synchronizedList(new LinkedList<String>());

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        // A null bitmap neither fades nor is recorded, so a URI still fades when a later load
        // succeeds.
        if (loadedImage != null) {
            ImageView imageView = (ImageView) view;
            boolean firstDisplay = !displayedUrls.contains(imageUri);
            if (firstDisplay) {
                b_2.a(imageView, 500);
                displayedUrls.add(imageUri);
            }
        }
    }
}
