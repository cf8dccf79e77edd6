package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowProcessMemory.class, ShadowRealSleep.class})
public class ScanTimerTest {
    private Context context;

    private static class Result implements ScanDataListener {
        final CountDownLatch done = new CountDownLatch(1);
        List<String> viruses;
        List<String> dangerApps;
        int memory;

        @Override
        public void onListReady(List<String> list) {
            viruses = list;
        }

        @Override
        public void onListWithCountReady(List<String> list, int count) {
            dangerApps = list;
        }

        @Override
        public void onCountReady(int count) {
            memory = count;
            done.countDown();
        }
    }

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        TestDevice.install("com.example.infected", "Infected", false, apk("infected.apk", "infected apk"));
        TestDevice.install("com.example.clean", "Clean", false, apk("clean.apk", "clean apk"));
        SQLiteDatabase db = TestDevice.junkDatabase();
        ContentValues virus = new ContentValues();
        virus.put("md5", "FF8A6C54B7DC73AE7A083732FD11265E");
        db.insert("viruses", null, virus);
        db.close();
    }

    private String apk(String name, String content) throws Exception {
        File file = new File(context.getFilesDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(content.getBytes("UTF-8"));
        out.close();
        return file.getPath();
    }

    private Result scan() throws Exception {
        Result result = new Result();
        new ScanTimer(context, result, 10000).start();
        assertTrue(result.done.await(10, TimeUnit.SECONDS));
        return result;
    }

    @Test
    public void scanFlagsTheInfectedAppAndTheAppAskingForSmsAndSumsTheirMemory() throws Exception {
        TestDevice.install("com.example.sms", "Sms", false, null, "android.permission.INTERNET", "android.permission.SEND_SMS");
        ShadowProcessMemory.startProcess("com.example.sms", 5151, 3072);

        Result result = scan();

        assertEquals(Collections.singletonList("com.example.infected"), result.viruses);
        assertEquals(Collections.singletonList("com.example.sms"), result.dangerApps);
        assertEquals(3072 * 1024, result.memory);
    }

    @Test
    public void anInfectedAppTheUserIgnoredIsNotFlaggedAgain() throws Exception {
        assertEquals(Arrays.asList("com.example.infected"), scan().viruses);
        // Ignore, as the scan result screen stores it
        Set<String> ignored = StringSetStore.getStringSet(context, "SP_VIRUS_APP_IGNORE_LIST");
        ignored.add("com.example.infected");
        StringSetStore.putStringSet(context, "SP_VIRUS_APP_IGNORE_LIST", ignored);

        assertEquals(Collections.<String>emptyList(), scan().viruses);
    }

    @Test
    public void anAppFoundCleanIsFlaggedOnceAnUpdateBringsAnInfectedApk() throws Exception {
        assertEquals(Arrays.asList("com.example.infected"), scan().viruses);
        apk("clean.apk", "infected apk");

        assertTrue(scan().viruses.contains("com.example.clean"));
    }
}
