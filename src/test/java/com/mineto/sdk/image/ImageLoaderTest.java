package com.mineto.sdk.image;

import android.app.Application;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.mineto.MinetoTestSupport;
import com.mineto.sdk.core.Sdk;
import com.mineto.sdk.url.UrlBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    private Application app;
    private final List<String> results = new ArrayList<>();

    private final ImageLoader.ImageLoadListener listener = new ImageLoader.ImageLoadListener() {
        @Override
        public void onSuccess(Bitmap bitmap) {
            results.add(bitmap == null ? "null" : bitmap.getWidth() + "x" + bitmap.getHeight());
        }

        @Override
        public void onError() {
            results.add("error");
        }
    };

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        MinetoTestSupport.resetSdk();
        MinetoTestSupport.server();
        Sdk.getInstance().init(app, "hills-key");
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void aDownloadedImageIsShownAndKeptInTheDiskCache() throws Exception {
        String url = UrlBuilder.buildImageUrl("/mineto/img/cover.png");
        final ImageView view = new ImageView(app);
        ImageLoader.getInstance(app).load(url).into(view, listener);
        MinetoTestSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.getDrawable() != null;
            }
        });
        assertEquals(Arrays.asList("16x9"), results);
        assertTrue(new File(app.getCacheDir(), url.hashCode() + ".png").isFile());
    }

    @Test
    public void aCachedImageNeedsNoServerAndAnEmptyUrlFails() throws Exception {
        String url = UrlBuilder.buildImageUrl("/mineto/img/not-on-the-server.png");
        Files.copy(new File("stubs/mineto/img/icon.png").toPath(), new File(app.getCacheDir(), url.hashCode() + ".png").toPath());
        ImageLoader.getInstance(app).load(url).into(new ImageView(app), listener);
        ImageLoader.getInstance(app).load("").into(new ImageView(app), listener);
        MinetoTestSupport.await(MinetoTestSupport.hasCalls(results, 2));
        assertTrue(results.toString(), results.contains("8x8") && results.contains("error"));
    }
}
