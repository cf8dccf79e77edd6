package unnamed;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdConfigLoaderTest {

    private Context context;

    @Before
    public void forgetLoadedConfig() throws Exception {
        context = RuntimeEnvironment.getApplication();
        Field instance = AdConfigLoader.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void readsTheCachedConfigAndFallsBackToTheAssetWhenTheCacheIsMalformed() {
        ConfigCache.saveConfig(context, "{\"ADSlot_Config\":[{\"slot_id\":\"30001\",\"slot_name\":\"cached\","
                + "\"flow\":[{\"platform\":\"admob\",\"type\":\"banner\",\"key\":\"k1\"}]}],"
                + "\"SDK_Config\":{\"facebook_status\":false,\"admob_status\":true,\"applovin_lifetime\":1234}}");
        AdConfigLoader loader = AdConfigLoader.getInstance(context);

        assertEquals("cached", loader.getAdNode("30001").slot_name);
        assertEquals("k1", loader.getAdNode("30001").flow.get(0).key);
        assertNull(loader.getAdNode("30002"));
        assertTrue(loader.isPlatformEnabled("admob"));
        assertFalse(loader.isPlatformEnabled("facebook"));
        assertEquals(1234, loader.getApplovinLifetime());

        ConfigCache.saveConfig(context, "{\"ADSlot_Config\":[{\"slot_id\":");
        loader.loadConfig();

        assertEquals("result_native", loader.getAdNode("30001").slot_name);
        assertEquals("quit_native", loader.getAdNode("30002").slot_name);
        assertTrue(loader.isPlatformEnabled("facebook"));
        assertEquals(1800000, loader.getApplovinLifetime());
    }
}
