package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.model.LanguageUpdata;
import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.LanguageManager;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.util.StringResUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lists "Auto detect" and then every language of the downloaded language list. A tap stores the
 * choice and reloads the language map (LanguageItemClickListener); the finish event closes the
 * loading view and refreshes the texts.
 */
public class LanguageFragment extends BaseFragment {

    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.common_bar_right)
    ImageView commonBarRight;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.choose_phone_zone_listview)
    ListView languageListview;
    private Unbinder unbinder;
    /**
     * Row texts, in the order the list shows them; LanguageItemClickListener indexes it by row.
     */
    String[] languageNames = new String[0];

    public static LanguageFragment newInstance() {
        return new LanguageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.time_zone_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void initData() {
        commonBarTitle.setLocalText("Language");
        commonBarRight.setVisibility(View.GONE);
        languageListview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        languageListview.setOnItemClickListener(new LanguageItemClickListener(this));
        Observable.create(new LanguageDataOnSubscribe(this))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(String current) {
                        showLanguages(current);
                    }
                });
    }

    /**
     * Builds languageNames from LanguageManager.languageList and returns the row text of the
     * current choice: the stored name, or "Auto detect" while the app follows the system language.
     */
    String createData() {
        ArrayList<String> names = new ArrayList<String>();
        String autoDetect = StringResUtils.getLocalizedString("Auto detect");
        names.add(autoDetect);
        if (LanguageManager.languageList != null && LanguageManager.languageList.get("Data") instanceof Map) {
            Iterator iter = ((Map) LanguageManager.languageList.get("Data")).entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                if (entry.getValue() instanceof Map) {
                    Object language = ((Map) entry.getValue()).get("Language");
                    if (language != null && !"default".equals(language)) {
                        names.add(language.toString());
                    }
                }
            }
        }
        languageNames = names.toArray(new String[names.size()]);
        String current = PreferenceUtils.Str(LanguageManager.currentLangKeyName);
        if (LanguageManager.useDefaultLang || current == null || "default".equals(current)) {
            return autoDetect;
        }
        return current;
    }

    private void showLanguages(String current) {
        if (languageListview == null) {
            return;
        }
        languageListview.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.choose_phone_zone_item,
                R.id.choose_phone_zone_text, languageNames));
        for (int i = 0; i < languageNames.length; i++) {
            if (languageNames[i].equals(current)) {
                languageListview.setItemChecked(i, true);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LanguageUpdata languageUpdata) {
        closeTimeOutLoadinFramgmentWithErrorAlert();
        commonBarTitle.setLocalText("Language");
        showLanguages(createData());
    }

    @OnClick(R.id.common_bar_back)
    public void close() {
        removeSelf();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
