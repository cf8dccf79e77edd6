/*
 * Shows the terms layout with a back button that finishes the activity, and adds a banner ad,
 * built at runtime, into the layoutViewAdd container. The container is shown when the ad loads and
 * hidden when loading fails. Until either callback runs, its visibility comes from the layout
 * file.
 */
package nox.allfileremover.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import java.util.Random;

import nox.clean.R;

import unnamed.AdEventAdapter;
import unnamed.AdRequestParams;
import unnamed.BannerSize;
import unnamed.Constants;

public class TermsConditionActivity extends AppCompatActivity {
    ImageView backButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_condition);
        // loadAd runs before the back button is bound. Both rely on setContentView above, since
        // each one looks up views in that layout.
        loadAd();
        bindBackButton();
        setBackListener();
    }

    private void bindBackButton(){
        backButton = findViewById(R.id.ic_back);
    }

    private void setBackListener(){
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void  loadAd(){

        int adKey = new Random().nextInt(5);
        final AdView mAdView;


        // The banner is created in code and added to the container before the load request is
        // made, so it takes up space only once the container is visible.
        mAdView = new AdView(this);
        mAdView.setAdSize(BannerSize.BANNER);
        final LinearLayout layout = findViewById(R.id.layoutViewAdd);

        switch (adKey){
            case 0:mAdView.setAdUnitId(Constants.BANNER_AD_UNIT_ID);break;
            default: mAdView.setAdUnitId(Constants.BANNER_AD_UNIT_ID);
        }


        layout.addView(mAdView);
        // Seven device IDs are registered through addTestDevice before the request is built.
        AdRequestParams.AdRequestBuilder adRequestBuilder = new AdRequestParams.AdRequestBuilder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("EAB084D3071E8E4E9A5F3FFF0F04A95C")
                .addTestDevice("5CCFF6A0E18DB2A49C41BC56ABB0C94A")
                .addTestDevice("6EBDEC7FBC42F2BEF5DA2F25DEAC65D5")
                .addTestDevice("28A99DFB298BBC5377501E1C5A90E2EE")
                .addTestDevice("3C61AA36003C407DBAE9DF4532246C29")
                .addTestDevice("79B8E876A8F384F41C9E69420F0BDC81");
        mAdView.loadAd(adRequestBuilder.build());
        // Only two callbacks change anything: a loaded ad shows the container, and a failed load
        // hides it so no empty space remains. The other overrides only call super.
        mAdView.setAdListener(new AdEventAdapter() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                layout.setVisibility(View.GONE);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                layout.setVisibility(View.VISIBLE);
            }
        });

    }

}
