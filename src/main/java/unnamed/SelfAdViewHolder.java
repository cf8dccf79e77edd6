package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import nox.adcore.ad.internal.ad.bean.SelfFlow;
import nox.clean.R;

/**
 * Builds the in-slot view of a self-ad: its texts and images, and a tap on the call to action,
 * icon or cover opening its link.
 */
public class SelfAdViewHolder {

    public View getSelfAdView(final Context context, int layoutRes, final SelfFlow flow, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        TextView title = (TextView) view.findViewById(R.id.ad_title_text);
        TextView subtitle = (TextView) view.findViewById(R.id.ad_subtitle_Text);
        TextView callToAction = (TextView) view.findViewById(R.id.calltoaction_text);
        ImageView cover = (ImageView) view.findViewById(R.id.ad_cover_image_mopub);
        ImageView icon = (ImageView) view.findViewById(R.id.icon_image_native_mopub);
        title.setText(flow.title);
        subtitle.setText(flow.description);
        callToAction.setText(flow.calltoaction_description);
        Glide.with(context).load(flow.background_url).placeholder(R.drawable.ad_cover_back_new).into(cover);
        Glide.with(context).load(flow.icon_url).placeholder(R.drawable.ad_cover_back_new).into(icon);
        View.OnClickListener open = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(context, flow);
            }
        };
        callToAction.setOnClickListener(open);
        cover.setOnClickListener(open);
        icon.setOnClickListener(open);
        return view;
    }

    /**
     * The store link when the Play Store is installed and the flow has one, else the web link.
     */
    private void openLink(Context context, SelfFlow flow) {
        String link = flow.link_url;
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            if (!TextUtils.isEmpty(flow.gp_link_url)) {
                link = flow.gp_link_url;
            }
        } catch (PackageManager.NameNotFoundException e) {
            AdLog.debug(AdLog.defaultTag, "no play store");
        }
        if (TextUtils.isEmpty(link)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
