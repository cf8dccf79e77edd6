package unnamed;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TMemoryBuffer;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ConfigStructTest {

    private static final String APP_CONFIG = "{\"file_ver\":\"7\",\"segment_id\":\"s1\",\"fullChaningShowIntervalS\":900,"
            + "\"charge\":{\"enable\":true,\"enforceCount\":2,\"enforce\":{\"autoEnforce\":1},\"show\":{\"max\":3,\"intervalS\":60}},"
            + "\"locker\":{\"enable\":1,\"daily_count_limit\":5,\"organic_open_ratio\":0.5,\"title\":\"Lock\"},"
            + "\"defender\":{\"enable\":1,\"time_period_limit\":[\"8-22\"]},"
            + "\"notification\":{\"show_on_home\":1,\"background_url\":\"http://127.0.0.1/bg\"},"
            + "\"promote\":{},\"ui\":{\"titleVisiable\":true,\"title\":\"Charging\"},"
            + "\"blacklist\":[\"com.b\"],\"priorityList\":[\"com.a\"],\"whiteCountryCodeList\":[\"US\"]}";

    @Test
    public void appConfigRoundTripsThroughJsonAndThrift() throws Exception {
        AppConfig config = new AppConfig();
        config.fromJson(new JSONObject(APP_CONFIG));

        JSONObject json = new JSONObject();
        config.toJson(json);
        AppConfig fromJson = new AppConfig();
        fromJson.fromJson(new JSONObject(json.toString()));
        assertEquals(config, fromJson);

        TMemoryBuffer buffer = new TMemoryBuffer(256);
        config.write(new TBinaryProtocol(buffer));
        AppConfig fromThrift = new AppConfig();
        fromThrift.read(new TBinaryProtocol(buffer));
        assertEquals(config, fromThrift);
        assertEquals("Lock", fromThrift.getLocker().getTitle());
    }

    @Test
    public void cleanerConfigKeepsAdmobCacheIntervalThroughThrift() throws Exception {
        FileSegmentInfo info = new FileSegmentInfo();
        info.fromJson(new JSONObject("{\"file_ver\":\"3\",\"autoClean\":{\"admob_ad_cache_time_interval\":30}}"));

        TMemoryBuffer buffer = new TMemoryBuffer(256);
        info.write(new TBinaryProtocol(buffer));
        FileSegmentInfo read = new FileSegmentInfo();
        read.read(new TBinaryProtocol(buffer));

        assertEquals(30, read.getAutoClean().getAdmobAdCacheTimeInterval());
    }
}
