package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import nox.clean.R;
import nox.clean.view.activity.CompleteAdActivity;

/**
 * Last page of the fragment scan: "safe", or how many problems the clean solved, over the result
 * animation; then the scan result with its ad (CompleteAdActivity type 1) replaces the scan screen.
 */
public class ScanAnimFragment extends Fragment {
    private LottieAnimationView animView;

    public static ScanAnimFragment newInstance(int problems, boolean cleaned) {
        ScanAnimFragment fragment = new ScanAnimFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("problems", problems);
        arguments.putBoolean("cleaned", cleaned);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.result_content_scan, container, false);
        int problems = getArguments().getInt("problems");
        final String title = getString(R.string.result_state_safety);
        final String subTitle = getArguments().getBoolean("cleaned") && problems != 0
                ? problems + " " + getString(R.string.card_state_problem) : getString(R.string.safe_state_secure_content);
        ((TextView) view.findViewById(R.id.result_title)).setText(title);
        ((TextView) view.findViewById(R.id.result_subtitle)).setText(subTitle);
        view.findViewById(R.id.result_title_layout).setVisibility(View.VISIBLE);
        animView = view.findViewById(R.id.result_anim);
        animView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Activity activity = getActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                AnalyticsReporter.getInstance().reportBaseEvent(activity, ScanAnimFragment.class.getName(), "AD_RESULT_CREATE_FROM_SCAN");
                Intent intent = new Intent(activity, CompleteAdActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("title", title);
                intent.putExtra("subTitle", subTitle);
                activity.startActivity(intent);
                activity.finish();
            }
        });
        animView.playAnimation();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        animView.cancelAnimation();
    }
}
