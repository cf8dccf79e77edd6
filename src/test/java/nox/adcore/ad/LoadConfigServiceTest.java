package nox.adcore.ad;

import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;
import unnamed.ConfigCache;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LoadConfigServiceTest {

    private static final String PATH = "/config/country_code.json";
    private Context context;

    @Before
    public void startServer() throws Exception {
        StandInServer.start();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void startedServiceStoresTheCountryCode() {
        Intent intent = new Intent(context, LoadConfigService.class);
        Robolectric.buildIntentService(LoadConfigService.class, intent).create().get().onHandleIntent(intent);

        assertEquals("US", ConfigCache.getString(context, "APP_COUNTRY_CODE", " "));
    }

    @Test
    public void storedCodeStaysOnEmptyBodyServerErrorAndBadJson() {
        ConfigCache.putString(context, "APP_COUNTRY_CODE", "DE");
        try {
            StandInServer.answer(PATH, 200, "");
            LoadConfigService.loadCountryCode(context);
            assertEquals("DE", ConfigCache.getString(context, "APP_COUNTRY_CODE", " "));

            StandInServer.answer(PATH, 500, "{\"countryCode\":\"FR\"}");
            LoadConfigService.loadCountryCode(context);
            assertEquals("DE", ConfigCache.getString(context, "APP_COUNTRY_CODE", " "));

            StandInServer.answer(PATH, 200, "{\"countryCode\":");
            LoadConfigService.loadCountryCode(context);
            assertEquals("DE", ConfigCache.getString(context, "APP_COUNTRY_CODE", " "));
        } finally {
            StandInServer.unmount(PATH);
        }
    }
}
