package nox.clean.core.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import java.util.Locale;

import nox.clean.R;
import unnamed.IntentFactory;
import unnamed.PrefsHelper;

/**
 * 语言设置：选中的语言存入"app_language"（空为跟随系统），应用到全局资源后从启动页重新打开应用
 */
public class LanguageSettingActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private String[] languageTags;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_setting);
        Toolbar toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setTitle(R.string.setting_language);
        setToolbar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        languageTags = getResources().getStringArray(R.array.language_tags);
        ListView list = (ListView) findViewById(R.id.language_list);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice,
                getResources().getStringArray(R.array.language_names)));
        String current = PrefsHelper.get(this, "app_language", "");
        for (int i = 0; i < languageTags.length; i++) {
            if (languageTags[i].equals(current)) {
                list.setItemChecked(i, true);
            }
        }
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PrefsHelper.put(this, "app_language", languageTags[position]);
        applyLanguage(getApplicationContext());
        Intent intent = IntentFactory.createLaunchIntent(this);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * 把保存的语言设到默认Locale和应用资源上（MyApp启动时也调用）
     */
    public static void applyLanguage(Context context) {
        String tag = PrefsHelper.get(context, "app_language", "");
        Locale locale = TextUtils.isEmpty(tag) ? Resources.getSystem().getConfiguration().locale : new Locale(tag);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
